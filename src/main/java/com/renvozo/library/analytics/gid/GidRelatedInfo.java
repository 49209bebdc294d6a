/*
 * Holds the gid request history: the first and last successful request times, the time of the
 * latest request, its result state and its HTTP code. GidRelatedInfoFetcher builds it from JSON
 * with GsonHelper after adding an httpCode key. toString renders the three times as local
 * date-time strings.
 */
package com.renvozo.library.analytics.gid;

import androidx.annotation.Keep;

import com.res.ANRTrace;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Gid request相关信息
 *
 */
@Keep
public class GidRelatedInfo {
    /**
     * 第一次申请时间
     */
    private long firstTime;
    /**
     * 最后成功请求时间
     */
    private long lastTime;
    /**
     * 最后一次创建申请的时间
     */
    private long requestTime;
    /**
     * 最后一次创建申请的结果
     */
    private int state;

    /**
     * 最后一次创建申请的http返回值
     */
    private int httpCode;

    /**
     * A new formatter is created on each call, using the pattern yyyy-MM-dd HH:mm:ss in the
     * default time zone.
     */
    private String getFormattedFirstTime() {
        ANRTrace.enter(52517);
        String result = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(firstTime));
        ANRTrace.exit(52517);
        return result;
    }

    private String getFormattedLastTime() {
        ANRTrace.enter(52518);
        String result = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(lastTime));
        ANRTrace.exit(52518);
        return result;
    }

    private String getFormattedRequestTime() {
        ANRTrace.enter(52519);
        String result = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(requestTime));
        ANRTrace.exit(52519);
        return result;
    }

    /**
     * The times are milliseconds since the epoch, the unit Date expects in the formatters.
     */
    public long getFirstTime() {
        ANRTrace.enter(52507);
        long result = firstTime;
        ANRTrace.exit(52507);
        return result;
    }

    public int getHttpCode() {
        ANRTrace.enter(52515);
        int result = httpCode;
        ANRTrace.exit(52515);
        return result;
    }

    public long getLastTime() {
        ANRTrace.enter(52509);
        long result = lastTime;
        ANRTrace.exit(52509);
        return result;
    }

    public long getRequestTime() {
        ANRTrace.enter(52511);
        long result = requestTime;
        ANRTrace.exit(52511);
        return result;
    }

    public int getState() {
        ANRTrace.enter(52513);
        int result = state;
        ANRTrace.exit(52513);
        return result;
    }

    /**
     * The setters assign plain values with no check, so any long or int is accepted.
     */
    public void setFirstTime(long firstTime) {
        ANRTrace.enter(52508);
        this.firstTime = firstTime;
        ANRTrace.exit(52508);
    }

    public void setHttpCode(int httpCode) {
        ANRTrace.enter(52516);
        this.httpCode = httpCode;
        ANRTrace.exit(52516);
    }

    public void setLastTime(long lastTime) {
        ANRTrace.enter(52510);
        this.lastTime = lastTime;
        ANRTrace.exit(52510);
    }

    public void setRequestTime(long requestTime) {
        ANRTrace.enter(52512);
        this.requestTime = requestTime;
        ANRTrace.exit(52512);
    }

    public void setState(int state) {
        ANRTrace.enter(52514);
        this.state = state;
        ANRTrace.exit(52514);
    }

    /**
     * The times are printed through the formatters, so an unset time shows as the epoch in local
     * time rather than as 0.
     */
    @Override
    public String toString() {
        ANRTrace.enter(52520);
        String result = "GidRelatedInfo{" +
                "firstTime=" + getFormattedFirstTime() +
                ", lastTime=" + getFormattedLastTime() +
                ", requestTime=" + getFormattedRequestTime() +
                ", state=" + state +
                ", httpCode=" + httpCode +
                '}';
        ANRTrace.exit(52520);
        return result;
    }
}
