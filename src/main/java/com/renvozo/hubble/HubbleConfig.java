/*
 * Holds the settings that Hubble reads. Some values belong to each instance: app key, uid,
 * channel, enabled, wifi-only and the forced-submit interval. Others are class-wide static flags:
 * debug, strict, realtime, timing, background, session timeout, pre-connection and stack-trace
 * upload. Setters for the class-wide flags write the static fields even when called on an
 * instance, so a change through any HubbleConfig is seen by every instance and by the static
 * getters. The setters return this for chaining, except setAppKey. The static block supplies the
 * class-wide defaults: realtime on, the other booleans off, a 180000 ms session timeout,
 * pre-connection on and stack-trace upload off.
 */
package com.renvozo.hubble;

import android.util.AndroidRuntimeException;

import com.res.ANRTrace;

/**
 * Simple configuration for {link Hubble}
 */

public class HubbleConfig {

    public static final String VERSION = "3.0.18";

    public static final String NETWORK = "network";

    /**
     * the interval for forced submit request
     */
    long interval = 60 * 1000;

    /**
     * send timing tag
     */
    static boolean timing;

    /**
     * send realtime tag
     */
    static boolean realtime;


    /**
     * aka application id
     */
    String appKey;
    /**
     * user id
     */
    String uid = "";

    /**
     * Empty by default. setChannel stores whatever it is given, null included.
     */
    String channel = "";

    boolean enabled = false;
    /**
     * network limit, only allow send data when user connect the wifi.
     */
    boolean wifiOnly = false;
    /**
     * output verbose logs.
     */
    static boolean debug;

    /**
     * check if the input is valid.
     */
    static boolean strict;
    /**
     * time interval of session timeout, default 3 minutes.
     */
    public static long sessionTimeout;
    /**
     * stat with background
     */
    static boolean background;

    static {
        // Runs once when the class loads. Later changes made through the setters or the
        // two-argument constructor stay in effect for the rest of the process.
        ANRTrace.e(24);
        debug = false;
        strict = false;
        realtime = true;
        timing = false;
        // 3 * 60 * 1000 = 180000 ms.
        sessionTimeout = 3 * 60 * 1000;
        background = false;
        ANRTrace.a(24);
    }

    /**
     * Sets uid to null, overriding the "" initializer, so getUid returns null until setUid runs.
     * The interval and enabled values repeat their initializers.
     */
    public HubbleConfig() {
        interval = 60 * 1000;
        uid = null;
        enabled = false;
        appKey = null;
    }

    /**
     * Also changes the static strict and debug flags, which affects every instance. uid stays ""
     * and interval stays 60000 ms.
     */
    public HubbleConfig(String appKey, boolean strict, boolean debug) {
        this.appKey = appKey;
        this.strict = strict;
        this.debug = debug;
    }

    public static boolean isRealtime() {
        ANRTrace.e(16);
        boolean realtime = HubbleConfig.realtime;
        ANRTrace.a(16);
        return realtime;
    }

    public static boolean isTiming() {
        ANRTrace.e(18);
        boolean timing = HubbleConfig.timing;
        ANRTrace.a(18);
        return timing;
    }

    public static boolean isStrict() {
        ANRTrace.e(15);
        boolean strict = HubbleConfig.strict;
        ANRTrace.a(15);
        return strict;
    }

    public static boolean isDebug() {
        ANRTrace.e(14);
        boolean debug = HubbleConfig.debug;
        ANRTrace.a(14);
        return debug;
    }

    /**
     * The tags are passed to Hubble.addIgnoredHosts. This config stores none of them.
     */
    public HubbleConfig addTags(String... tags) {
        ANRTrace.e(7);
        Hubble.addIgnoredHosts(tags);
        ANRTrace.a(7);
        return this;
    }

    /**
     * Writes the static flag, so isRealtime returns the new value for all callers.
     */
    public HubbleConfig setRealtime(boolean realtime) {
        ANRTrace.e(8);
        this.realtime = realtime;
        ANRTrace.a(8);
        return this;
    }

    public String getChannel() {
        ANRTrace.e(13);
        String channel = this.channel;
        ANRTrace.a(13);
        return channel;
    }

    public long getInterval() {
        ANRTrace.e(11);
        long interval = this.interval;
        ANRTrace.a(11);
        return interval;
    }

    public String getAppKey() {
        ANRTrace.e(9);
        String appKey = this.appKey;
        ANRTrace.a(9);
        return appKey;
    }

    public String getUid() {
        ANRTrace.e(12);
        String uid = this.uid;
        ANRTrace.a(12);
        return uid;
    }

    public boolean isWifiOnly() {
        ANRTrace.e(22);
        boolean wifiOnly = this.wifiOnly;
        ANRTrace.a(22);
        return wifiOnly;
    }

    public boolean isEnabled() {
        ANRTrace.e(19);
        boolean enabled = this.enabled;
        ANRTrace.a(19);
        return enabled;
    }

    public boolean isBackground() {
        ANRTrace.e(20);
        boolean background = HubbleConfig.background;
        ANRTrace.a(20);
        return background;
    }

    public HubbleConfig setBackground(boolean background) {
        ANRTrace.e(21);
        this.background = background;
        ANRTrace.a(21);
        return this;
    }

    public HubbleConfig setTiming(boolean timing) {
        ANRTrace.e(17);
        this.timing = timing;
        ANRTrace.a(17);
        return this;
    }

    public HubbleConfig setChannel(String channel) {
        ANRTrace.e(2);
        this.channel = channel;
        ANRTrace.a(2);
        return this;
    }

    public HubbleConfig setWifiOnly(boolean wifiOnly) {
        ANRTrace.e(6);
        this.wifiOnly = wifiOnly;
        ANRTrace.a(6);
        return this;
    }

    /**
     * Clamps to a minimum of 60000 ms. 30000 becomes 60000, while 120000 is kept as is.
     */
    public HubbleConfig setInterval(long interval) {
        ANRTrace.e(1);
        this.interval = Math.max(60 * 1000, interval);
        ANRTrace.a(1);
        return this;
    }

    public HubbleConfig setDebug(boolean debug) {
        ANRTrace.e(4);
        this.debug = debug;
        ANRTrace.a(4);
        return this;
    }

    public void setAppKey(String app_id) {
        ANRTrace.e(10);
        this.appKey = app_id;
        ANRTrace.a(10);
    }

    public HubbleConfig setEnabled(boolean enabled) {
        ANRTrace.e(5);
        this.enabled = enabled;
        ANRTrace.a(5);
        return this;
    }

    /**
     * Stores the value in Hubble.debugEnabled, not in this config.
     */
    public HubbleConfig setAutoCollect(boolean autoCollect) {
        ANRTrace.e(23);
        Hubble.debugEnabled = autoCollect;
        ANRTrace.a(23);
        return this;
    }

    /**
     * Whether bad input is rejected depends on the static strict flag at the moment of the call.
     * strict must therefore be set, for example through the three-argument constructor, before
     * setUid if rejection is wanted.
     */
    public HubbleConfig setUid(String uid) {
        ANRTrace.e(3);
        if (uid == null || "0".equals(uid) || "-1".equals(uid)) {
            // When strict is on, null, "0" and "-1" throw AndroidRuntimeException and the stored
            // uid is left unchanged.
            if (strict) {
                AndroidRuntimeException e = new AndroidRuntimeException("Please input valid uid or empty string '\"\"'. '0' or '-1' is forbidden.");
                ANRTrace.a(3);
                throw e;
            }
            // When strict is off, any of these three values is replaced by "", so "-1" is stored
            // as "".
            uid = "";
        }
        this.uid = uid;
        ANRTrace.a(3);
        return this;
    }


    /**
     * Pre-connection to the hosts seen in requests; on until the strategy server turns it off.
     */
    static boolean enableBuildConnection = true;

    /**
     * Failed requests carry their stack trace in the report when the strategy server asks for it.
     */
    static boolean uploadStacktrace = false;

    /**
     * Reads the static flag directly, with no trace calls around it, unlike the other getters
     * here.
     */
    public static boolean isBuildConnectionEnabled() {
        return enableBuildConnection;
    }
}
