/*
 * Describes one ad network entry of an AdSlot: the network name, ad type, display counts, client
 * and test ids, and a list of AdId entries. getAdId and getAdIdByStyleAndMode pick one AdId from
 * that list, either by position or by matching style and cache mode. Both return an empty string
 * when the list is null or empty. clone copies the AdId list element by element so that a copy can
 * be edited on its own.
 */
package com.renvozo.hwbusinesskit.core.bean;

import android.text.TextUtils;

import com.res.ANRTrace;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 广告平台。即AdSlot下挂的一个个的渠道。
 * ad_ids数组的下标为cache_mode的值，数组的值为真正的广告位id。
 */
public class Platform implements Serializable,Cloneable {
    public static final String PLATFORM_MOPUB = "mopub";
    public static final String PLATFORM_ADMOB = "admob";
    public static final String PLATFORM_DFP = "dfp";
    public static final String PLATFORM_MT = "mt";
    public static final String PLATFORM_ADX = "adx";
    public static final String PLATFORM_DISPLAY = "display";
    public static final String PLATFORM_S2S = "s2s";
    public static final String PLATFORM_HUAWEI = "hw";
    public static final String PLATFORM_KIIP = "kiip_api";
    public static final String PLATFORM_SPOTX = "spotx";
    public static final String PLATFORM_ADMOB_MEDIATION = "admob_mediation";
    public static final String PLATFORM_MOPUB_MEDIATION = "mopub_mediation";
    public static final String PLATFORM_MEITU_ADX = "meitu_adx";

    @Override
    public Platform clone() {
        ANRTrace.e(60769);
        Platform platform = null;
        try {
            // super.clone shares ad_ids, so that list is replaced by one holding each element's
            // clone; the String and int fields are immutable values and stay shared.
            platform = (Platform) super.clone(); // Object 中的clone()识别出你要复制的是哪一个对象。
            if (this.ad_ids != null) {
                ArrayList<AdId> cloneAds = new ArrayList<>();
                for (AdId item : this.ad_ids) {
                    item = item.clone();
                    cloneAds.add(item);
                }
                platform.setAd_ids(cloneAds);
            }
        } catch (CloneNotSupportedException e) {
        }
        ANRTrace.a(60769);
        return platform;
    }



    private String platform;//广告平台
    private int number;//媒体投放的数量
    private String type="native";//广告类型
    private int show_times=1;//该平台的广告一次播放展示几条广告
    /**
     * Defaults to 0; AdSlot.hasSamePlatform compares it together with show_times.
     */
    private int max_show_times;
    private String custom_id="";//客户端id
    private String test_id;//测试id
    private String test_custom_id="";//测试客户端id
    private ArrayList<AdId> ad_ids;

    public String getAdId() {
        ANRTrace.e(60748);
        if (ad_ids == null || ad_ids.isEmpty()) {
            ANRTrace.a(60748);
            return "";
        }
        // Always takes the first entry, whatever its style or cache mode.
        String result = ad_ids.get(0).getAd_id();
        ANRTrace.a(60748);
        return result;
    }

    public String getAdId(int cache_mode) {
        ANRTrace.e(60750);
        if (ad_ids == null || ad_ids.isEmpty()) {
            ANRTrace.a(60750);
            return "";
        }
        // An index past the end falls back to the first entry: with two ids, a cache_mode of 3
        // reads index 0.
        if (cache_mode >= ad_ids.size()) {
            cache_mode = 0;
        }
        String result = ad_ids.get(cache_mode).getAd_id();
        ANRTrace.a(60750);
        return result;
    }


    /**
     * 根据样式和cache类型选择拿出应该拿出的Id
     *
     * @param wantStyle
     * @param wantCacheType
     * @param neednumber 是否按投放数量取id
     * @return 为空表示失败，不空表示成功。
     */
    public String getAdIdByStyleAndMode(String wantStyle, int wantCacheType,boolean neednumber) {
        ANRTrace.e(60749);
        // When neednumber is false, -1 is passed to AdId.getAdId instead of number.
        int number_=-1;
        if(neednumber){
            number_=number;
        }
        if (ad_ids == null || ad_ids.isEmpty()) {
            ANRTrace.a(60749);
            return "";
        }
        // The first pass returns the earliest entry that is either a plain default (no style,
        // cache mode 0) or an exact match (same style ignoring case, and a non-zero cache mode
        // equal to wantCacheType). List order decides between the two kinds. With [{style "", mode
        // 0}, {style "big", mode 1}], asking for ("big", 1) returns the plain first entry. A
        // wantCacheType of 0 can never be an exact match, because that branch needs a non-zero
        // cache mode.
        for (AdId adid : ad_ids) {
            if (TextUtils.isEmpty(adid.getStyle())
                    && adid.getCache_mode() == 0) {
                String result = adid.getAdId(number_);
                ANRTrace.a(60749);
                return result;
            } else if (!TextUtils.isEmpty(adid.getStyle())
                    && adid.getCache_mode() != 0
                    && adid.getStyle().equalsIgnoreCase(wantStyle)
                    && adid.getCache_mode() == wantCacheType) {
                String result = adid.getAdId(number_);
                ANRTrace.a(60749);
                return result;
            }
        }
        // The second pass accepts partial matches: the same style with cache mode 0, or no style
        // with a non-zero cache mode equal to wantCacheType. It only runs when no plain default
        // exists, because the first pass returns any such entry.
        for (AdId adid : ad_ids) {

            if (!TextUtils.isEmpty(adid.getStyle())
                    && adid.getCache_mode() == 0
                    && adid.getStyle().equalsIgnoreCase(wantStyle)) {
                String result = adid.getAdId(number_);
                ANRTrace.a(60749);
                return result;
            } else if (TextUtils.isEmpty(adid.getStyle())
                    && adid.getCache_mode() != 0
                    && adid.getCache_mode() == wantCacheType) {
                String result = adid.getAdId(number_);
                ANRTrace.a(60749);
                return result;
            }
        }
        // Nothing matched in either pass, so the first entry is used whatever its style and mode.
        // For example, with [{style "big", mode 1}] and a request for ("small", 2), that entry is
        // returned.
        String result = ad_ids.get(0).getAdId(number_);
        ANRTrace.a(60749);
        return result;
    }

    public int getMaxShowTimes() {
        ANRTrace.e(60761);
        int result = max_show_times;
        ANRTrace.a(60761);
        return result;
    }

    public void setMaxShowTimes(int max_show_times) {
        ANRTrace.e(60762);
        this.max_show_times = max_show_times;
        ANRTrace.a(60762);
    }

    public String getTest_id() {
        ANRTrace.e(60757);
        String result = test_id;
        ANRTrace.a(60757);
        return result;
    }

    public void setTest_id(String test_id) {
        ANRTrace.e(60758);
        this.test_id = test_id;
        ANRTrace.a(60758);
    }

    public String getTest_custom_id() {
        ANRTrace.e(60759);
        String result = test_custom_id;
        ANRTrace.a(60759);
        return result;
    }

    public void setTest_custom_id(String test_custom_id) {
        ANRTrace.e(60760);
        this.test_custom_id = test_custom_id;
        ANRTrace.a(60760);
    }


    public int getShow_times() {
        ANRTrace.e(60755);
        int result = show_times;
        ANRTrace.a(60755);
        return result;
    }

    public void setShow_times(int show_times) {
        ANRTrace.e(60756);
        this.show_times = show_times;
        ANRTrace.a(60756);
    }

    public String getType() {
        ANRTrace.e(60753);
        String result = type;
        ANRTrace.a(60753);
        return result;
    }

    public void setType(String type) {
        ANRTrace.e(60754);
        this.type = type;
        ANRTrace.a(60754);
    }
    public ArrayList<AdId> getAd_ids() {
        ANRTrace.e(60765);
        ArrayList<AdId> result = ad_ids;
        ANRTrace.a(60765);
        return result;
    }

    public void setAd_ids(ArrayList<AdId> ad_ids) {
        ANRTrace.e(60766);
        this.ad_ids = ad_ids;
        ANRTrace.a(60766);
    }


    public String getCustom_id() {
        ANRTrace.e(60763);
        String result = custom_id;
        ANRTrace.a(60763);
        return result;
    }

    public void setCustom_id(String custom_id) {
        ANRTrace.e(60764);
        this.custom_id = custom_id;
        ANRTrace.a(60764);
    }


    public int getNumber() {
        ANRTrace.e(60767);
        int result = number;
        ANRTrace.a(60767);
        return result;
    }

    public void setNumber(int number) {
        ANRTrace.e(60768);
        this.number = number;
        ANRTrace.a(60768);
    }

    public String getPlatform() {
        ANRTrace.e(60751);
        String result = platform;
        ANRTrace.a(60751);
        return result;
    }

    public void setPlatform(String platform) {
        ANRTrace.e(60752);
        this.platform = platform;
        ANRTrace.a(60752);
    }

}
