/*
 * Holds a versioned collection of AdSlot entries in a copy-on-write list and offers lookup by slot
 * id, insertion that skips ids already present, and a flattened list of all slots' platforms.
 * addNewAdSlot relies on getAdSlotById for its duplicate check, and clone deep-copies the slots
 * through AdSlot.clone.
 */
package com.renvozo.hwbusinesskit.core.bean;

import android.text.TextUtils;

import com.renvozo.hwbusinesskit.core.utils.TestLog;
import com.res.ANRTrace;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

public class Business implements Serializable,Cloneable {

    @Override
    public Business clone() {
        ANRTrace.e(61336);
        Business bussine = null;
        try {
            // super.clone shares the ads list, so it is replaced by a new list of cloned slots;
            // config_version is a primitive and is copied as is.
            bussine = (Business) super.clone(); // Object 中的clone()识别出你要复制的是哪一个对象。
            if (this.ads != null) {
                CopyOnWriteArrayList<AdSlot> cloneAds = new CopyOnWriteArrayList<>();
                for (AdSlot item : this.ads) {
                    item = item.clone();
                    cloneAds.add(item);
                }
                bussine.setAds(cloneAds);
            }
        } catch (CloneNotSupportedException e) {
        }
        ANRTrace.a(61336);
        return bussine;
    }



    private int config_version;
    private CopyOnWriteArrayList<AdSlot> ads;

    public int getConfig_version() {
        ANRTrace.e(61342);
        int result = config_version;
        ANRTrace.a(61342);
        return result;
    }

    public void setConfig_version(int config_version) {
        ANRTrace.e(61343);
        this.config_version = config_version;
        ANRTrace.a(61343);
    }


    public CopyOnWriteArrayList<AdSlot> getAds() {
        ANRTrace.e(61337);
        CopyOnWriteArrayList<AdSlot> result = ads;
        ANRTrace.a(61337);
        return result;
    }

    public void setAds(CopyOnWriteArrayList<AdSlot> ads) {
        ANRTrace.e(61338);
        this.ads = ads;
        ANRTrace.a(61338);
    }

    /**
     * 根据广告slot id获取对应的广告位配置。
     *
     * @param adSlotId 广告位id
     * @return 对应的广告位，没有时为null
     */
    public AdSlot getAdSlotById(String adSlotId) {
        ANRTrace.e(61339);
        // An empty id or a missing list returns null without scanning.
        if (TextUtils.isEmpty(adSlotId) || ads == null) {
            ANRTrace.a(61339);
            return null;
        }


            // The first slot with an equal id is returned, so later slots with the same id are
            // never reached; any exception during the scan is logged and treated as not found.
            try {
                for (AdSlot item : ads) {
                    if (adSlotId.equals(item.getAd_slot_id())) {
                        ANRTrace.a(61339);
                        return item;
                    }
                }
            } catch (Exception e) {
                TestLog.log(e);
            }


        ANRTrace.a(61339);
        return null;
    }

    /**
     * 将单个广告位添加到Business中
     * @param adSlot 要添加的广告位
     * @return 已添加为true，已存在同id的广告位时为false
     */
    public boolean addNewAdSlot(AdSlot adSlot) {
        ANRTrace.e(61340);
        // A null list is not created here, so adding returns false until setAds supplies a list.
        if (adSlot == null || ads == null) {
            ANRTrace.a(61340);
            return false;
        } else if (getAdSlotById(adSlot.getAd_slot_id()) == null) {
            ads.add(adSlot);
            ANRTrace.a(61340);
            return true;
        }
        ANRTrace.a(61340);
        return false;
    }

    public ArrayList<Platform> getAllPlatforms() {
        ANRTrace.e(61341);
        if (ads == null) {
            ANRTrace.a(61341);
            return null;
        }

        // Stays null when no slot has a platform list, so callers get null rather than an empty
        // list in that case as well.
        ArrayList<Platform> platforms = null;
        for (AdSlot adslot : ads) {
            if (adslot.getPlatforms() != null) {
                if (platforms == null) {
                    platforms = new ArrayList<>();
                }
                // Adds the same Platform objects, not copies, in slot order, and repeated entries
                // are kept.
                platforms.addAll(adslot.getPlatforms());
            }
        }
        ANRTrace.a(61341);
        return platforms;
    }
}
