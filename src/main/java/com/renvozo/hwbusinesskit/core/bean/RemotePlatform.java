/*
 * Describes one ad platform within a slot: its name, which RemoteAdSlot.getPlatformByName matches
 * exactly, a type string, two show counts, a view type code and a number. Each method only reads
 * or writes one field, with no validation and no checks between fields.
 */
package com.renvozo.hwbusinesskit.core.bean;

import com.res.ANRTrace;

import java.io.Serializable;

public class RemotePlatform implements Serializable {
    private String platform;
    /**
     * Defaults to "native" when no type is set, while all the int fields default to 0.
     */
    private String type="native";
    private int show_times;
    /**
     * Nothing here keeps show_times at or below max_show_times; both are stored exactly as given.
     */
    private int max_show_times;
    /**
     * 广告 view 类型
     */
    private int ad_view_type;
    private int number;

    public String getPlatform() {
        ANRTrace.e(61039);
        String platform = this.platform;
        ANRTrace.a(61039);
        return platform;
    }

    /**
     * This name is the lookup key, so changing it changes which getPlatformByName call finds this
     * entry. A null name is never matched.
     */
    public void setPlatform(String platform) {
        ANRTrace.e(61040);
        this.platform = platform;
        ANRTrace.a(61040);
    }

    public int getShow_times() {
        ANRTrace.e(61041);
        int show_times = this.show_times;
        ANRTrace.a(61041);
        return show_times;
    }

    public void setShow_times(int show_times) {
        ANRTrace.e(61042);
        this.show_times = show_times;
        ANRTrace.a(61042);
    }

    public String getType() {
        ANRTrace.e(61043);
        String type = this.type;
        ANRTrace.a(61043);
        return type;
    }

    public void setType(String type) {
        ANRTrace.e(61044);
        this.type = type;
        ANRTrace.a(61044);
    }

    public int getMaxShowTimes() {
        ANRTrace.e(61045);
        int max_show_times = this.max_show_times;
        ANRTrace.a(61045);
        return max_show_times;
    }

    public void setMaxShowTimes(int max_show_times) {
        ANRTrace.e(61046);
        this.max_show_times = max_show_times;
        ANRTrace.a(61046);
    }

    public int getAdViewType() {
        ANRTrace.e(61047);
        int ad_view_type = this.ad_view_type;
        ANRTrace.a(61047);
        return ad_view_type;
    }

    public void setAdViewType(int ad_view_type) {
        ANRTrace.e(61048);
        this.ad_view_type = ad_view_type;
        ANRTrace.a(61048);
    }

    public int getNumber() {
        ANRTrace.e(61049);
        int number = this.number;
        ANRTrace.a(61049);
        return number;
    }

    public void setNumber(int number) {
        ANRTrace.e(61050);
        this.number = number;
        ANRTrace.a(61050);
    }
}
