/*
 * Plain data holder for one event: public mutable fields, including an attribute list that starts
 * empty, and a toString that renders only the session, event id and timing under snake_case keys.
 */
package com.renvozo.library.analytics.report.payload;

import com.res.ANRTrace;

import java.util.ArrayList;
import java.util.List;

/**
 * 事件内容.
 */

public class EventEntity {
    /** 行Id*/
    public long rowId;

    /** 会话ID */
    public String sessionId;
    /** 事件Id*/
    public String eventId;
    public String eventType;

    /** 开始时间*/
    public long startTime;
    /** 结束时间*/
    public long endTime;

    /** 时长*/
    public double duration;


    public String abCodes;

    /** 事件包含的属性*/
    public List<EventAttribute> items = new ArrayList<>();

    /**
     * Omits rowId, eventType, abCodes and items; the body runs between ANRTrace.e and ANRTrace.a,
     * both called with the same number 54126.
     */
    @Override
    public String toString() {
        ANRTrace.e(54126);
        final StringBuilder sb = new StringBuilder();
        sb.append("{session_id='").append(sessionId).append('\'');
        sb.append(", event_id='").append(eventId).append('\'');
        sb.append(", start_time=").append(startTime);
        sb.append(", end_time=").append(endTime);
        sb.append(", duration=").append(duration);
        sb.append('}');
        String str = sb.toString();
        ANRTrace.a(54126);
        return str;
    }
}
