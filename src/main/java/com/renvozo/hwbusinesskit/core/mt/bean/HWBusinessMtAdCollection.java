/*
 * Wraps the ad list; the getter returns the stored list itself, so edits through it change this
 * object, and it is null until set.
 */
package com.renvozo.hwbusinesskit.core.mt.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 广告集合
 */
public class HWBusinessMtAdCollection implements Serializable {
    private ArrayList<HWBusinessMtAd> launchAds;

    public ArrayList<HWBusinessMtAd> getLaunchAds() {
        return launchAds;
    }

    public void setLaunchAds(ArrayList<HWBusinessMtAd> launchAds) {
        this.launchAds = launchAds;
    }
}
