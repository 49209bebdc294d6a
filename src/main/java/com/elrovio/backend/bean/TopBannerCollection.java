/*
 * Carries the top banner ads as an update string and two TopBannerAd lists. One is the main list
 * and the other is read from the subscribe_list key. Both are returned by reference without
 * copying.
 */
package com.elrovio.backend.bean;

import com.google.gson.annotations.SerializedName;
import com.res.ANRTrace;

import java.io.Serializable;
import java.util.ArrayList;

public class TopBannerCollection implements Serializable{
    private String update;
    private ArrayList<TopBannerAd> list;
    /**
     * Only a getter exists for this list, so code outside this class cannot replace it; it stays
     * null unless deserialization supplies the key.
     */
    @SerializedName("subscribe_list")
    private ArrayList<TopBannerAd> subscribeList;

    public String getUpdate() {
        ANRTrace.e(17016);
        String update = this.update;
        ANRTrace.a(17016);
        return update;
    }

    public void setUpdate(String update) {
        ANRTrace.e(17017);
        this.update = update;
        ANRTrace.a(17017);
    }

    public ArrayList<TopBannerAd> getList() {
        ANRTrace.e(17018);
        ArrayList<TopBannerAd> list = this.list;
        ANRTrace.a(17018);
        return list;
    }

    public void setList(ArrayList<TopBannerAd> list) {
        ANRTrace.e(17019);
        this.list = list;
        ANRTrace.a(17019);
    }

    public ArrayList<TopBannerAd> getSubscribeList() {
        ANRTrace.e(17020);
        ArrayList<TopBannerAd> subscribeList = this.subscribeList;
        ANRTrace.a(17020);
        return subscribeList;
    }
}
