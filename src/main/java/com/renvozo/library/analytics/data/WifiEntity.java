/*
 * Holds a mutable record with public id, session id, name, time and extra fields; toString prints
 * each of them except extra.
 */
package com.renvozo.library.analytics.data;

import com.res.ANRTrace;

public class WifiEntity {
    public long _id;
    public String extra;
    public String name;
    public String sessionId;
    public long time;

    @Override
    public String toString() {
        try {
            ANRTrace.begin(54425);
            return "WifiEntity{_id=" + this._id + ", sessionId='" + this.sessionId + '\'' + ", name='" + this.name + '\'' + ", time=" + this.time + '}';
        } finally {
            ANRTrace.end(54425);
        }
    }
}
