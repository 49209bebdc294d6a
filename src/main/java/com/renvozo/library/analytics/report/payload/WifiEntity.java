/*
 * Plain row object for stored wifi records, carrying a session id, a name, extra info and a
 * timestamp.
 */
package com.renvozo.library.analytics.report.payload;

import com.res.ANRTrace;

/**
 * wifi 数据表结构
 */
public class WifiEntity {

    public long rowId;
    public String sessionId;
    public String name;
    public String extraInfo;

    public long time;

    /**
     * Prints the row id under the label _id and leaves extraInfo out of the text.
     */
    @Override
    public String toString() {
        ANRTrace.enter(54215);
        final StringBuilder sb = new StringBuilder();
        sb.append("WifiEntity{");
        sb.append("_id=").append(rowId);
        sb.append(", sessionId='").append(sessionId).append('\'');
        sb.append(", name='").append(name).append('\'');
        sb.append(", time=").append(time);
        sb.append('}');
        String result = sb.toString();
        ANRTrace.exit(54215);
        return result;
    }
}
