/*
 * Holds the list of share adverts as one Serializable object, behind a single getter and setter
 * pair that wraps each field access in two ANRTrace calls.
 */
package com.elrovio.beautyplus.advert;

import com.res.ANRTrace;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Function:服务器返回的实体
 */
public class AdvertCollection implements Serializable {

    /**
     * Stores whatever list is set, null included, and the getter hands back this same instance
     * rather than a copy.
     */
    private ArrayList<ShareAdvert> share_ad;


    public ArrayList<ShareAdvert> getShareAd() {
        try {
            ANRTrace.e(12057);
            return share_ad;
        } finally {
            ANRTrace.a(12057);
        }
    }

    public void setShareAd(ArrayList<ShareAdvert> share_ad) {
        try {
            ANRTrace.e(12058);
            this.share_ad = share_ad;
        } finally {
            ANRTrace.a(12058);
        }
    }

}
