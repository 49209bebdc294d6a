/*
 * One shared instance, created when the class loads, holds step times, two counts, a url and a
 * duration that other code sets and reads. TimingLog.logTimings reads the five time fields from
 * it. Every field starts at zero or null until its setter runs, and each setter simply overwrites
 * the previous value.
 */
package com.renvozo.mtlab.timing;

import com.res.ANRTrace;

/**
 * 时间统计类
 */
public class TimingStats {
    //单例
    private static final TimingStats INSTANCE;

    static {
        ANRTrace.e(56235);
        INSTANCE = new TimingStats();
        ANRTrace.a(56235);
    }

    //图片压缩时间
    private long compressTime;
    //图片上传时间
    private long uploadTime;
    //获取信息接口时间
    private long infoTime;
    //获取图片Url时间
    private long urlTime;
    //sdk总共耗时时间
    private long totalTime;
    private int pageCount;
    private int requestCount;
    //当前url
    private String url;
    //开始到结束统计时间（毫秒）
    private int durationMillis;

    /**
     * The private constructor leaves INSTANCE as the only object, so callers reach it through
     * getInstance.
     */
    private TimingStats() {
    }

    /**
     * Returns the same object on every call. It is built in the static initializer, so it already
     * exists before the first call.
     */
    public static TimingStats getInstance(){
        ANRTrace.e(56216);
        TimingStats instance = INSTANCE;
        ANRTrace.a(56216);
        return instance;
    }

    public int getPageCount() {
        ANRTrace.e(56219);
        int pageCount = this.pageCount;
        ANRTrace.a(56219);
        return pageCount;
    }

    public int getRequestCount() {
        ANRTrace.e(56217);
        int requestCount = this.requestCount;
        ANRTrace.a(56217);
        return requestCount;
    }

    public long getCompressTime() {
        ANRTrace.e(56223);
        long compressTime = this.compressTime;
        ANRTrace.a(56223);
        return compressTime;
    }

    public long getUrlTime() {
        ANRTrace.e(56229);
        long urlTime = this.urlTime;
        ANRTrace.a(56229);
        return urlTime;
    }

    public long getInfoTime() {
        ANRTrace.e(56225);
        long infoTime = this.infoTime;
        ANRTrace.a(56225);
        return infoTime;
    }

    public long getUploadTime() {
        ANRTrace.e(56227);
        long uploadTime = this.uploadTime;
        ANRTrace.a(56227);
        return uploadTime;
    }

    public String getUrl() {
        ANRTrace.e(56221);
        String url = this.url;
        ANRTrace.a(56221);
        return url;
    }

    /**
     * Integer division drops the remainder. For example, 2500 ms gives 2, and any value from -999
     * to 999 gives 0.
     */
    public int getDurationSeconds() {
        ANRTrace.e(56234);
        int durationSeconds = durationMillis/1000;
        ANRTrace.a(56234);
        return durationSeconds;
    }

    public long getTotalTime() {
        ANRTrace.e(56231);
        long totalTime = this.totalTime;
        ANRTrace.a(56231);
        return totalTime;
    }

    public void setPageCount(int pageCount) {
        ANRTrace.e(56220);
        this.pageCount = pageCount;
        ANRTrace.a(56220);
    }

    public void setRequestCount(int requestCount) {
        ANRTrace.e(56218);
        this.requestCount = requestCount;
        ANRTrace.a(56218);
    }

    public void setCompressTime(long compressTime) {
        ANRTrace.e(56224);
        this.compressTime = compressTime;
        ANRTrace.a(56224);
    }

    public void setUrlTime(long urlTime) {
        ANRTrace.e(56230);
        this.urlTime = urlTime;
        ANRTrace.a(56230);
    }

    public void setInfoTime(long infoTime) {
        ANRTrace.e(56226);
        this.infoTime = infoTime;
        ANRTrace.a(56226);
    }

    public void setUploadTime(long uploadTime) {
        ANRTrace.e(56228);
        this.uploadTime = uploadTime;
        ANRTrace.a(56228);
    }

    public void setUrl(String url) {
        ANRTrace.e(56222);
        this.url = url;
        ANRTrace.a(56222);
    }

    /**
     * Stored as int milliseconds and read only through getDurationSeconds, which converts to whole
     * seconds.
     */
    public void setDurationMillis(int durationMillis) {
        ANRTrace.e(56233);
        this.durationMillis = durationMillis;
        ANRTrace.a(56233);
    }

    /**
     * Stored separately from the step times; nothing here adds them up, so the total is whatever
     * the caller sets.
     */
    public void setTotalTime(long totalTime) {
        ANRTrace.e(56232);
        this.totalTime = totalTime;
        ANRTrace.a(56232);
    }
}
