/*
 * Plain data holder for one session with public mutable fields; toString prints every field,
 * including state and abCodes, under snake_case keys after a SessionEntity prefix.
 */
package com.renvozo.library.analytics.report.payload;

import com.res.ANRTrace;

/**
 * 会话实体.
 */

public class SessionEntity {


    /** 会话ID*/
    public String sessionId;
    /** 开始时间*/
    public long startTime;
    /** 结束时间*/
    public long endTime;

    /** 会话状态*/
    public int state = 0;

    /** 应用版本*/
    public String appVersion;

    /** 网络*/
    public String network;

    /**
     * Printed as ab_codes by toString; it starts null, which StringBuilder appends as the text
     * null.
     */
    public String abCodes;

    @Override
    public String toString() {
        ANRTrace.e(54217);
        final StringBuilder sb = new StringBuilder();
        sb.append("SessionEntity{");
        sb.append("session_id='").append(sessionId).append('\'');
        sb.append(", start_time=").append(startTime);
        sb.append(", end_time=").append(endTime);
        sb.append(", state=").append(state);
        sb.append(", app_version='").append(appVersion).append('\'');
        sb.append(", network='").append(network).append('\'');
        sb.append(", ab_codes='").append(abCodes).append('\'');
        sb.append('}');
        // Built before ANRTrace.a(54217) so that the closing call pairs with the opening one.
        String str = sb.toString();
        ANRTrace.a(54217);
        return str;
    }
}
