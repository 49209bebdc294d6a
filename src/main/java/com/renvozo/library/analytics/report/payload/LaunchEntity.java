/*
 * Plain data holder for one launch record with public mutable fields; toString prints every field
 * except rowId, prefixed with the class name.
 */
package com.renvozo.library.analytics.report.payload;

import com.res.ANRTrace;

/**
 * 启动数据.
 */

public class LaunchEntity {
    public long rowId;
    /** 开始时间*/
    public long startTime;
    /** 结束时间*/
    public long endTime;
    /** 会话ID*/
    public String sessionId;
    /** 时长*/
    public double duration;

    /** 启动来源*/
    public String source;

    @Override
    public String toString() {
        ANRTrace.e(54122);
        final StringBuilder sb = new StringBuilder();
        sb.append("LaunchEntity{");
        sb.append("start_time=").append(startTime);
        sb.append(", end_time=").append(endTime);
        sb.append(", session_id='").append(sessionId).append('\'');
        sb.append(", duration=").append(duration);
        sb.append(", source='").append(source).append('\'');
        sb.append('}');
        // The text is built before ANRTrace.a(54122), so this closing call, which matches the
        // opening ANRTrace.e, runs before the return.
        String str = sb.toString();
        ANRTrace.a(54122);
        return str;
    }
}
