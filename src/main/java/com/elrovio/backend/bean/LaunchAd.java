/*
 * Adds launch-specific delays, an ad type and show and end times to the shared ad fields. All of
 * these are plain ints that the accessors store and return without checks.
 */
package com.elrovio.backend.bean;

import com.res.ANRTrace;

public class LaunchAd extends BaseOperationAd {
    private int delay;

    private int video_delay;
    private int ad_type;
    /**
     * These start at 0, the same as the int default, so an ad that never receives these values
     * reports 0 for both.
     */
    private int show_ad_time = 0;
    private int end_ad_time = 0;

    public int getDelay() {
        ANRTrace.e(14121);
        int delay = this.delay;
        ANRTrace.a(14121);
        return delay;
    }

    public void setDelay(int delay) {
        ANRTrace.e(14122);
        this.delay = delay;
        ANRTrace.a(14122);
    }

    public int getShowAdTime() {
        ANRTrace.e(14123);
        int showAdTime = show_ad_time;
        ANRTrace.a(14123);
        return showAdTime;
    }

    public void setShowAdTime(int show_ad_time) {
        ANRTrace.e(14124);
        this.show_ad_time = show_ad_time;
        ANRTrace.a(14124);
    }

    public int getEndAdTime() {
        ANRTrace.e(14125);
        int endAdTime = end_ad_time;
        ANRTrace.a(14125);
        return endAdTime;
    }

    public void setEndAdTime(int end_ad_time) {
        ANRTrace.e(14126);
        this.end_ad_time = end_ad_time;
        ANRTrace.a(14126);
    }

    public int getVideo_delay() {
        ANRTrace.e(14130);
        // getVideo_delay and getAd_type keep the underscore in their names, unlike the other
        // accessors, so callers must use these exact spellings.
        int videoDelay = video_delay;
        ANRTrace.a(14130);
        return videoDelay;
    }

    public void setVideo_delay(int video_delay) {
        ANRTrace.e(14129);
        this.video_delay = video_delay;
        ANRTrace.a(14129);
    }

    public int getAd_type() {
        ANRTrace.e(14127);
        int adType = ad_type;
        ANRTrace.a(14127);
        return adType;
    }

    public void setAd_type(int ad_type) {
        ANRTrace.e(14128);
        this.ad_type = ad_type;
        ANRTrace.a(14128);
    }
}
