/*
 * Collects the push SDK's start-up settings as a fluent builder: every setter stores its value and
 * returns this so calls chain, and the getters read the values back, each method wrapped in
 * ANRTrace enter and exit markers with its own number. Two members reach beyond the instance:
 * setOpenTest writes the static MeituPush.isOpenTest at once, and getShowLog also consults the
 * Android log level. Fields left unset keep their defaults: null strings, uid 0, both hours -1,
 * flags false and an empty lazy-init list.
 */
package com.renvozo.pushkit.sdk;

import android.util.Log;

import com.renvozo.pushkit.sdk.info.PushChannel;
import com.res.ANRTrace;

import java.util.LinkedList;
import java.util.List;

/**
 * 初始化参数
 */

public class InitOptions {

    private String appLang;

    private String country;

    private String flavor;

    private String gid;

    private String imei;

    private long uid;

    private boolean showLog;

    private boolean useHttpSig = false;

    /**
     * LinkedList keeps channels in the order they were added, and addLazyInit keeps the entries
     * unique.
     */
    private List<PushChannel> listLazyInit = new LinkedList<>();

    /**
     * -1 in startHour and endHour means no notification window was set.
     */
    private int startHour = -1;

    private int endHour = -1;

    private boolean useJPush = false;

    private boolean isAppAllowSelfWake = false;

    public String getCountry() {
        ANRTrace.e(47549);
        String country = this.country;
        ANRTrace.a(47549);
        return country;
    }

    public String getFlavor() {
        ANRTrace.e(47547);
        String flavor = this.flavor;
        ANRTrace.a(47547);
        return flavor;
    }

    public List<PushChannel> getLazyInitList() {
        ANRTrace.e(47545);
        // Returns the live list, not a copy, so changes the caller makes alter these options.
        List<PushChannel> listLazyInit = this.listLazyInit;
        ANRTrace.a(47545);
        return listLazyInit;
    }

    public boolean getShowLog() {
        ANRTrace.e(47551);
        // Logging is on if either the flag was set or the tag pushkit.mlog is loggable at VERBOSE,
        // e.g. after adb shell setprop log.tag.pushkit.mlog VERBOSE; setting the flag to false
        // cannot switch it off in that case.
        boolean show = showLog || Log.isLoggable("pushkit.mlog", Log.VERBOSE);
        ANRTrace.a(47551);
        return show;
    }

    public long getUid() {
        ANRTrace.e(47553);
        long uid = this.uid;
        ANRTrace.a(47553);
        return uid;
    }

    public String getImei() {
        ANRTrace.e(47555);
        String imei = this.imei;
        ANRTrace.a(47555);
        return imei;
    }

    public String getGID() {
        ANRTrace.e(47557);
        String gid = this.gid;
        ANRTrace.a(47557);
        return gid;
    }

    public String getAppLang() {
        ANRTrace.e(47559);
        String appLang = this.appLang;
        ANRTrace.a(47559);
        return appLang;
    }

    public boolean isUseHttpSig() {
        ANRTrace.e(47563);
        boolean useHttpSig = this.useHttpSig;
        ANRTrace.a(47563);
        return useHttpSig;
    }

    public int getStartHour() {
        ANRTrace.e(47565);
        int startHour = this.startHour;
        ANRTrace.a(47565);
        return startHour;
    }

    public int getEndHour() {
        ANRTrace.e(47566);
        int endHour = this.endHour;
        ANRTrace.a(47566);
        return endHour;
    }

    public boolean isUseJPush() {
        ANRTrace.e(47568);
        boolean useJPush = this.useJPush;
        ANRTrace.a(47568);
        return useJPush;
    }

    public boolean isAppAllowSelfWake() {
        ANRTrace.e(47570);
        boolean isAppAllowSelfWake = this.isAppAllowSelfWake;
        ANRTrace.a(47570);
        return isAppAllowSelfWake;
    }

    public InitOptions addLazyInit(PushChannel pushChannel) {
        ANRTrace.e(47546);
        // Duplicates are detected with contains, i.e. PushChannel.equals, so adding the same
        // channel twice leaves one entry.
        if(!listLazyInit.contains(pushChannel)) {
            listLazyInit.add(pushChannel);
        }
        ANRTrace.a(47546);
        return this;
    }

    public InitOptions setCountry(String country) {
        ANRTrace.e(47550);
        this.country = country;
        ANRTrace.a(47550);
        return this;
    }

    public InitOptions setImei(String imei) {
        ANRTrace.e(47556);
        this.imei = imei;
        ANRTrace.a(47556);
        return this;
    }

    public InitOptions setUid(long uid) {
        ANRTrace.e(47554);
        this.uid = uid;
        ANRTrace.a(47554);
        return this;
    }

    public InitOptions setGID(String gid) {
        ANRTrace.e(47558);
        this.gid = gid;
        ANRTrace.a(47558);
        return this;
    }

    public InitOptions setUseHttpSig(boolean useHttpSig) {
        ANRTrace.e(47562);
        this.useHttpSig = useHttpSig;
        ANRTrace.a(47562);
        return this;
    }

    public InitOptions setAppLang(String appLang) {
        ANRTrace.e(47560);
        this.appLang = appLang;
        ANRTrace.a(47560);
        return this;
    }

    public InitOptions setEnableNotificationHours(int start, int end) {
        ANRTrace.e(47564);
        // Both hours are stored as given, with no range check and no start-before-end rule applied
        // here.
        this.startHour = start;
        this.endHour = end;

        ANRTrace.a(47564);
        return this;
    }

    public InitOptions setUseJPush(boolean useJPush) {
        ANRTrace.e(47567);
        this.useJPush = useJPush;
        ANRTrace.a(47567);
        return this;
    }

    public InitOptions setAppSelfWakePermission(boolean allowSelfWake) {
        ANRTrace.e(47569);
        this.isAppAllowSelfWake = allowSelfWake;
        ANRTrace.a(47569);
        return this;
    }

    public InitOptions setShowLog(boolean showLog) {
        ANRTrace.e(47552);
        this.showLog = showLog;
        ANRTrace.a(47552);
        return this;
    }

    public InitOptions setOpenTest(boolean isOpenTest) {
        ANRTrace.e(47561);
        // This goes to a static field, so it takes effect immediately and for every InitOptions,
        // and no getter here reports it back.
        MeituPush.isOpenTest = isOpenTest;
        ANRTrace.a(47561);
        return this;
    }

    public InitOptions setFlavor(String flavor) {
        ANRTrace.e(47548);
        this.flavor = flavor;
        ANRTrace.a(47548);
        return this;
    }
}
