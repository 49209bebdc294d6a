/*
 * Holds the configuration of one ad slot: its id, on/off switch, cache mode, timing values and an
 * ordered list of Platform entries, with an optional explicit list of slot types. Lookups all work
 * over the platform list: getPlatform finds an entry by name and type or by index, containsType
 * checks the declared types before falling back to the platforms' own types, and hasSamePlatform
 * compares two slots entry by entry. clone copies the platform list element by element through
 * Platform.clone and copies the type list, so changes to those lists in a copy stay in the copy.
 */
package com.renvozo.hwbusinesskit.core.bean;

import android.text.TextUtils;

import com.res.ANRTrace;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * 广告位
 */
public class AdSlot implements Serializable,Cloneable {
    public static final String TYPE_BANNER = "banner";
    public static final String TYPE_REWARDED_VIDEO = "rewarded_video";
    public static final String TYPE_INTERSTITIAL = "interstitial";
    public static final String TYPE_NATIVE = "native";
    public static final String TYPE_VIDEO = "video";
    public static final String TYPE_DFP_TEMPLATE = "template";
    public static final String TYPE_BRAND = "brand";
    public static final String TYPE_APPWALL = "appwall";
    public static final String TYPE_NATIVE_BANNER = "native_banner";
    public static final String TYPE_BANNER_320_50 = "banner_320*50";
    public static final String TYPE_BANNER_300_250 = "banner_300*250";
    /**
     * Default for interval_times, kept until setInterval_times stores another value.
     */
    public static final long INVALID_INTERVAL_TIMES = -1;
    /**
     * Starts as an empty string rather than null, so Business.getAdSlotById can compare it with
     * equals without a null check on this side.
     */
    private String ad_slot_id = "";
    private boolean ad_switch = false;
    /**
     * Read only by isAd_waterfall; there is no getter, so the raw value is visible only through
     * that comparison.
     */
    private String ad_config;
    private String link;
    private String mt_ad_type;
    public static final String WATER_FALL = "waterfall";
    /** 启动广告 */
    public static final String MT_AD_TYPE_LAUNCH = "launch_ad";
    /**
     * When non-null, containsType answers from this list alone and ignores the platforms' types;
     * when null, containsType derives the types from the platforms.
     */
    private ArrayList<String> ad_slot_types;

    @Override
    public AdSlot clone() {
        ANRTrace.e(61108);
        AdSlot adSlot = null;
        try {
            // super.clone copies every field by reference, so the two lists below are replaced to
            // avoid sharing them with the original; the String and primitive fields can stay
            // shared because they are immutable values.
            adSlot = (AdSlot) super.clone(); // Object 中的clone()识别出你要复制的是哪一个对象。
            if (this.platforms != null) {
                ArrayList<Platform> clonePlats = new ArrayList<>();
                for (Platform plat : this.platforms) {
                    // Each Platform is cloned too, which also copies its ad id list, so changes to
                    // a copy's entries do not reach the original slot.
                    plat = plat.clone();
                    clonePlats.add(plat);
                }
                adSlot.setPlatforms(clonePlats);
            }
            if (this.ad_slot_types != null) {
                ArrayList<String> clonetypes = new ArrayList<>();
                // Strings are immutable, so a new list holding the same elements is enough for an
                // independent copy.
                clonetypes.addAll(ad_slot_types);
                adSlot.setAd_Slot_Types(clonetypes);
            }
        } catch (CloneNotSupportedException e) {
        }
        ANRTrace.a(61108);
        return adSlot;
    }

    public static final int MODE_CACHE = 1;
    public static final int MODE_NO_CACHE = 2;
    /**
     * Starts at 2, which is MODE_NO_CACHE; setMode stores any int without checking it against the
     * two constants.
     */
    private int mode = 2;
    private ArrayList<Platform> platforms;
    private String tag = "";
    private String style = "";
    private long interval_times = INVALID_INTERVAL_TIMES;
    private int wait_time_second;
    private int show_time_second;
    private int diff_time_second;

    public String getMt_ad_type() {
        ANRTrace.e(61111);
        String result = mt_ad_type;
        ANRTrace.a(61111);
        return result;
    }

    public void setMt_ad_type(String mt_ad_type) {
        ANRTrace.e(61112);
        this.mt_ad_type = mt_ad_type;
        ANRTrace.a(61112);
    }

    public String getStyle() {
        ANRTrace.e(61113);
        String result = style;
        ANRTrace.a(61113);
        return result;
    }

    public void setStyle(String style) {
        ANRTrace.e(61114);
        this.style = style;
        ANRTrace.a(61114);
    }

    public String getLink() {
        ANRTrace.e(61109);
        String result = link;
        ANRTrace.a(61109);
        return result;
    }

    public void setLink(String link) {
        ANRTrace.e(61110);
        this.link = link;
        ANRTrace.a(61110);
    }

    public int getWaitTimeSecond() {
        ANRTrace.e(61106);
        int result = wait_time_second;
        ANRTrace.a(61106);
        return result;
    }

    public void setWaitTimeSecond(int wait_time) {
        ANRTrace.e(61107);
        this.wait_time_second = wait_time;
        ANRTrace.a(61107);
    }

    public int getShowTimeSecond() {
        ANRTrace.e(61102);
        int result = show_time_second;
        ANRTrace.a(61102);
        return result;
    }

    public void setShowTimeSecond(int show_second) {
        ANRTrace.e(61103);
        this.show_time_second = show_second;
        ANRTrace.a(61103);
    }


    public int getDiffTimeSecond() {
        ANRTrace.e(61104);
        int result = diff_time_second;
        ANRTrace.a(61104);
        return result;
    }

    public void setDiffTimeSecond(int show_second) {
        ANRTrace.e(61105);
        this.diff_time_second = show_second;
        ANRTrace.a(61105);
    }

    public long getInterval_times() {
        ANRTrace.e(61094);
        long result = interval_times;
        ANRTrace.a(61094);
        return result;
    }

    public void setInterval_times(long interval_times) {
        ANRTrace.e(61095);
        this.interval_times = interval_times;
        ANRTrace.a(61095);
    }

    public int getMode() {
        ANRTrace.e(61092);
        int result = mode;
        ANRTrace.a(61092);
        return result;
    }

    public void setMode(int mode) {
        ANRTrace.e(61093);
        this.mode = mode;
        ANRTrace.a(61093);
    }

    public String getTag() {
        ANRTrace.e(61098);
        String result = tag;
        ANRTrace.a(61098);
        return result;
    }

    public void setTag(String tag) {
        ANRTrace.e(61099);
        this.tag = tag;
        ANRTrace.a(61099);
    }

    public ArrayList<Platform> getPlatforms() {
        ANRTrace.e(61096);
        // Returns the live list, not a copy, so callers that add or remove entries change this
        // slot directly.
        ArrayList<Platform> result = platforms;
        ANRTrace.a(61096);
        return result;
    }

    public void setPlatforms(ArrayList<Platform> platforms) {
        ANRTrace.e(61097);
        this.platforms = platforms;
        ANRTrace.a(61097);
    }

    public ArrayList<String> getAd_Slot_Types(){
        ANRTrace.e(61100);
        ArrayList<String> result = ad_slot_types;
        ANRTrace.a(61100);
        return result;
    }

    public void setAd_Slot_Types(ArrayList<String> types){
        ANRTrace.e(61101);
        this.ad_slot_types=types;
        ANRTrace.a(61101);
    }


    /**
     * 根据广告平台名称和广告类型获取对应的平台配置实例
     *
     * @param platformName 广告平台名称
     * @param type 广告类型
     * @return 类型一致的平台；没有时返回名称一致的平台，否则为null
     */
    public Platform getPlatform(String platformName, String type) {
        ANRTrace.e(61082);
        // target keeps the last name-only match seen, because each entry with a matching name
        // overwrites it before its type is checked. For entries [admob/native, admob/banner],
        // asking for admob/banner returns the second entry at once, while admob/video returns
        // admob/banner as the last entry with that name.
        Platform target = null;
        // An empty name or type gives null even when entries would match by name.
        if (TextUtils.isEmpty(platformName) || TextUtils.isEmpty(type)) {
            // Every exit calls ANRTrace.a with the same number that was passed to ANRTrace.e on
            // entry, so any new return path needs the same pairing.
            ANRTrace.a(61082);
            return null;
        }
        if (platforms != null) {
            for (Platform platform : platforms) {
                if (platformName.equals(platform.getPlatform())) {
                    target = platform;
                    if (type.equals(platform.getType())) {
                        ANRTrace.a(61082);
                        return platform;
                    }
                }
            }
        }
        ANRTrace.a(61082);
        return target;
    }


    public Platform getPlatform(int pos) {
        ANRTrace.e(61083);
        // The field is read once into a local, so the bounds check and the get both use the same
        // list even if setPlatforms replaces the field in between.
        ArrayList<Platform> platformsLocal = this.platforms;
        if (platformsLocal == null || pos < 0 || pos >= platformsLocal.size()) {
            ANRTrace.a(61083);
            return null;
        }
        Platform result = platformsLocal.get(pos);
        ANRTrace.a(61083);
        return result;
    }

    public boolean hasSamePlatform(AdSlot target) {
        ANRTrace.e(61084);
        if (target == null) {
            ANRTrace.a(61084);
            return false;
        }
        if (this == target) {
            ANRTrace.a(61084);
            return true;
        }
        // The comparison is positional and looks only at platform name, show_times and
        // max_show_times; type, ids and all other fields may differ. For example, [admob, mt]
        // against [mt, admob] gives false because order counts.
        ArrayList targetPlats = target.getPlatforms();
        boolean targetHasPlat = (targetPlats != null && !targetPlats.isEmpty());
        boolean selfHasPlat = (platforms != null && !platforms.isEmpty());
        // A null list and an empty list count as equal, so two slots without platforms are treated
        // as the same.
        if (!selfHasPlat && !targetHasPlat) {
            ANRTrace.a(61084);
            return true;
        }
        if (selfHasPlat != targetHasPlat) {
            ANRTrace.a(61084);
            return false;
        }
        // Reaching here means both lists are non-empty, so neither platforms nor targetPlats is
        // null.
        int len = platforms.size();
        if (len == targetPlats.size()) {
            for (int i = 0; i < len; i++) {
                Platform thisplat = platforms.get(i);
                Platform tplat = (Platform) targetPlats.get(i);
                if (!thisplat.getPlatform().equals(tplat.getPlatform()) || thisplat.getShow_times() != tplat.getShow_times()
                        || thisplat.getMaxShowTimes() != tplat.getMaxShowTimes()) {
                    ANRTrace.a(61084);
                    return false;
                }
            }
            ANRTrace.a(61084);
            return true;
        }
        ANRTrace.a(61084);
        return false;
    }

    public boolean containsType(String type) {
        ANRTrace.e(61085);
        // The explicit type list is used only for a non-empty query; a null or empty type skips to
        // the platform scan, where it can never match because empty types are not collected.
        if (ad_slot_types != null && !TextUtils.isEmpty(type)){
            boolean contains = ad_slot_types.contains(type);
            ANRTrace.a(61085);
            return contains;
        }
        if (platforms != null) {
            // With platforms typed [native, banner] and no explicit type list,
            // containsType("banner") is true and containsType("video") is false.
            Set<String> typesSet = new HashSet<>();
            for (Platform plat : platforms) {
                if (!TextUtils.isEmpty(plat.getType())) {
                    typesSet.add(plat.getType());
                }
            }
            boolean contains = typesSet.contains(type);
            ANRTrace.a(61085);
            return contains;
        }
        ANRTrace.a(61085);
        return false;
    }

    public String getAd_slot_id() {
        ANRTrace.e(61086);
        String result = ad_slot_id;
        ANRTrace.a(61086);
        return result;
    }

    public void setAd_slot_id(String ad_slot_id) {
        ANRTrace.e(61087);
        this.ad_slot_id = ad_slot_id;
        ANRTrace.a(61087);
    }

    public boolean isAd_switch() {
        ANRTrace.e(61088);
        boolean result = ad_switch;
        ANRTrace.a(61088);
        return result;
    }

    public void setAd_switch(boolean ad_switch) {
        ANRTrace.e(61089);
        this.ad_switch = ad_switch;
        ANRTrace.a(61089);
    }

    public boolean isAd_waterfall() {
        ANRTrace.e(61090);
        // True only for the exact, case-sensitive value "waterfall"; a null ad_config gives false
        // because equals is called on the constant.
        boolean result = WATER_FALL.equals(ad_config);
        ANRTrace.a(61090);
        return result;
    }

    public void setAd_config(String ad_config) {
        ANRTrace.e(61091);
        this.ad_config = ad_config;
        ANRTrace.a(61091);
    }

}
