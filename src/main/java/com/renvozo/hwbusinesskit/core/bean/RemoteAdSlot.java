/*
 * Holds one ad slot's remotely supplied settings: an on/off switch, a mode, timing values in
 * seconds, an interval count, a link, tag and style strings, and a list of per-platform
 * RemotePlatform entries. Callers find one platform's entry with getPlatformByName, which scans
 * that list for an exact name match. Every other method just reads or writes a single field.
 * Because the class is Serializable, its field names and types are what Java serialization writes
 * and reads back.
 */
package com.renvozo.hwbusinesskit.core.bean;

import android.text.TextUtils;

import com.res.ANRTrace;

import java.io.Serializable;
import java.util.ArrayList;

public class RemoteAdSlot implements Serializable {
    /**
     * Starts false, so a slot whose switch is never set counts as off.
     */
    private boolean ad_switch = false;
    /**
     * Defaults to 2 until setMode runs; nothing here checks its range.
     */
    private int mode = 2;
    private String ad_config;
    private int diff_time_second;
    /**
     * 间断次数
     */
    private long interval_times = -1;
    /**
     * Stays null until setPlatforms runs; getPlatformByName treats a null list as having no match
     * and returns null.
     */
    private ArrayList<RemotePlatform> platforms;
    private int show_time_second;
    private int wait_time_second;
    private String link;
    /**
     * tag and style start as empty strings, so reading them before a setter runs yields "" rather
     * than null; link and ad_config start as null.
     */
    private String tag = "";
    private String style = "";
    /**
     * 获取对应的平台的配置
     *
     * @param platform 平台名称
     * @return 远程配置
     */
    public RemotePlatform getPlatformByName(String platform) {
        ANRTrace.e(61230);
        // A null or empty name, or a missing list, returns null without scanning.
        if (TextUtils.isEmpty(platform) || platforms == null) {
            ANRTrace.a(61230);
            return null;
        }
        // Scans in list order, and the first entry whose name equals the argument wins: with names
        // ["x", "y", "x"], a lookup for "x" returns the entry at index 0. Matching is
        // case-sensitive, and an entry with a null name never matches because
        // platform.equals(null) is false.
        for (RemotePlatform cfg : platforms) {
            if (platform.equals(cfg.getPlatform())) {
                ANRTrace.a(61230);
                return cfg;
            }
        }
        // No match gives the same null as bad input, so callers must check for null before using
        // the result.
        ANRTrace.a(61230);
        return null;
    }

    public boolean isAd_switch() {
        ANRTrace.e(61231);
        boolean ad_switch = this.ad_switch;
        ANRTrace.a(61231);
        return ad_switch;
    }

    public void setAd_switch(boolean ad_switch) {
        ANRTrace.e(61232);
        this.ad_switch = ad_switch;
        ANRTrace.a(61232);
    }

    public String getAd_config() {
        ANRTrace.e(61233);
        String ad_config = this.ad_config;
        ANRTrace.a(61233);
        return ad_config;
    }

    public int getMode() {
        ANRTrace.e(61234);
        int mode = this.mode;
        ANRTrace.a(61234);
        return mode;
    }

    public void setMode(int mode) {
        ANRTrace.e(61235);
        this.mode = mode;
        ANRTrace.a(61235);
    }

    public String getTag() {
        ANRTrace.e(61236);
        String tag = this.tag;
        ANRTrace.a(61236);
        return tag;
    }

    public void setTag(String tag) {
        ANRTrace.e(61237);
        this.tag = tag;
        ANRTrace.a(61237);
    }

    public ArrayList<RemotePlatform> getPlatforms() {
        ANRTrace.e(61238);
        // Returns the stored list itself, not a copy, so changes made through it affect later
        // getPlatformByName lookups.
        ArrayList<RemotePlatform> platforms = this.platforms;
        ANRTrace.a(61238);
        return platforms;
    }

    public void setPlatforms(ArrayList<RemotePlatform> platforms) {
        ANRTrace.e(61239);
        // Keeps the caller's list by reference; passing null makes every later lookup return null.
        this.platforms = platforms;
        ANRTrace.a(61239);
    }

    public long getInterval_times() {
        ANRTrace.e(61240);
        long interval_times = this.interval_times;
        ANRTrace.a(61240);
        return interval_times;
    }

    public void setInterval_times(long interval_times) {
        ANRTrace.e(61241);
        this.interval_times = interval_times;
        ANRTrace.a(61241);
    }

    public int getShowTimeSecond() {
        ANRTrace.e(61242);
        int show_time_second = this.show_time_second;
        ANRTrace.a(61242);
        return show_time_second;
    }

    public void setShowTimeSecond(int show_time_second) {
        ANRTrace.e(61243);
        this.show_time_second = show_time_second;
        ANRTrace.a(61243);
    }

    public int getDiffTimeSecond() {
        ANRTrace.e(61244);
        int diff_time_second = this.diff_time_second;
        ANRTrace.a(61244);
        return diff_time_second;
    }

    public void setDiffTimeSecond(int diff_time_second) {
        ANRTrace.e(61245);
        this.diff_time_second = diff_time_second;
        ANRTrace.a(61245);
    }

    public int getWaitTimeSecond() {
        ANRTrace.e(61246);
        int wait_time_second = this.wait_time_second;
        ANRTrace.a(61246);
        return wait_time_second;
    }

    public void setWaitTimeSecond(int wait_time_second) {
        ANRTrace.e(61247);
        this.wait_time_second = wait_time_second;
        ANRTrace.a(61247);
    }

    public String getLink() {
        ANRTrace.e(61248);
        String link = this.link;
        ANRTrace.a(61248);
        return link;
    }

    public void setLink(String link) {
        ANRTrace.e(61249);
        this.link = link;
        ANRTrace.a(61249);
    }

    public String getStyle() {
        ANRTrace.e(61250);
        String style = this.style;
        ANRTrace.a(61250);
        return style;
    }

    public void setStyle(String style) {
        ANRTrace.e(61251);
        this.style = style;
        ANRTrace.a(61251);
    }
}
