/*
 * Plain data holder for one page visit within a session; toString prints every field except rowId,
 * and SessionPages embeds this output when it lists its pages.
 */
package com.renvozo.library.analytics.report.payload;

import com.res.ANRTrace;

/**
 * 页面数据.
 */

public class PageEntity {

    /** 行Id*/
    public long rowId;
    /** 当前会话Id*/
    public String sessionId;
    /** 页面ID*/
    public String pageId;

    /** 开始时间*/
    public long startTime;
    /** 结束时间*/
    public long endTime;

    @Override
    public String toString() {
        // Opens with ANRTrace.e(54125), which ANRTrace.a(54125) closes after the string is built.
        ANRTrace.e(54125);
        final StringBuilder sb = new StringBuilder();
        sb.append("{session_id='").append(sessionId).append('\'');
        sb.append(", page_id='").append(pageId).append('\'');
        sb.append(", start_time=").append(startTime);
        sb.append(", end_time=").append(endTime);
        sb.append("}");
        String str = sb.toString();
        ANRTrace.a(54125);
        return str;
    }
}
