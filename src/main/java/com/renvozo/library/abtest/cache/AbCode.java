/*
 * Holds one experiment code with a hit count, a last-access time and a status, and converts it to
 * and from JSON. fromJson reads two layouts: the stored one that writeTo produces, and a server
 * one with different key names. A stored entry therefore round-trips through writeTo and
 * fromJson(jo, true). isRefreshDue both tests and advances the last-access time, so a second call
 * right after a true result returns false.
 */
package com.renvozo.library.abtest.cache;

import com.res.ANRTrace;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

public class AbCode { 
    private static final String LAST_ACCESS_KEY = "lr";
    private static final String AB_CODE_KEY = "ab_code";
    private static final String HIT_COUNT_KEY = "hit_count";
    
    public static final int STATUS_NORMAL = 1;
    public static final int STATUS_BLOCKED = 5;
    
    protected static final String STATUS_KEY = "status";
    private static final String CODE_KEY = "code";
    private static final String COUNT_KEY = "count";
    
    private int code;
    private int count;
    /**
     * Zero makes the first isRefreshDue call return true, because the gap from the epoch is more
     * than an hour.
     */
    private long lastAccess = 0; 
    private int status = STATUS_NORMAL;
    
    private AbCode() {
    }
    
    public AbCode(int code) {
        this.code = code;
        status = STATUS_NORMAL;
    }
    
    protected AbCode(int code, int count, int status) {
        this.code = code;
        this.count = count;
        this.status = status;
    }
    
    /**
     * Returns null instead of throwing when jo is null or the code key is missing, and status
     * defaults to 1 (normal). The server layout (forStorage false) uses ab_code and hit_count and
     * carries no timestamp, so lastAccess stays 0.
     */
    public static AbCode fromJson(JSONObject jo, boolean forStorage) {
        ANRTrace.e(50644);
        AbCode c = null;
        try {
            c = new AbCode();
            c.status = jo.optInt(STATUS_KEY, 1);
            if (forStorage) {
                c.code = jo.getInt(CODE_KEY);
                c.count = jo.optInt(COUNT_KEY, 0);
                c.lastAccess = jo.optLong(LAST_ACCESS_KEY, 0);
            } else {
                c.code = jo.getInt(AB_CODE_KEY);
                c.count = jo.optInt(HIT_COUNT_KEY, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
            c = null;
        }
        ANRTrace.a(50644);
        return c;
    }
    
    /**
     * Writes the stored layout, which has the same four keys that fromJson reads when forStorage
     * is true. A JSONException is printed and may leave the stringer partway through an object.
     */
    public void writeTo(JSONStringer js) {
        ANRTrace.e(50654);
        try {
            js.object();
            
            // code
            js.key(CODE_KEY).value(code);
            // count
            js.key(COUNT_KEY).value(count);
            // status
            js.key(STATUS_KEY).value(status);
            // last access timestamp
            js.key(LAST_ACCESS_KEY).value(lastAccess);
            
            js.endObject();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ANRTrace.a(50654);
    }

    public int getCode() {
        ANRTrace.e(50645);
        int code2 = code;
        ANRTrace.a(50645);
        return code2;
    }
    
    /**
     * Returns true when more than an hour has passed in either direction, or when the hour of the
     * UTC day differs; in both cases lastAccess moves to now. Example: a last access at 10:59:00
     * and now at 11:00:30 are only 90 seconds apart, but hour 10 differs from 11, so the method
     * returns true.
     */
    public boolean isRefreshDue() {
        ANRTrace.e(50650);
        long now = System.currentTimeMillis();
        if (Math.abs(now - lastAccess) > 1 * 60 * 60 * 1000L) {
            lastAccess = now;
            ANRTrace.a(50650);
            return true;
        }            
        if ((now % (24 * 60 * 60 * 1000L)) / (60 * 60 * 1000L) != (lastAccess % (24 * 60 * 60 * 1000L)) / (60 * 60 * 1000L)) {
            lastAccess = now;
            ANRTrace.a(50650);
            return true;
        }
        ANRTrace.a(50650);
        return false;
    }
    
    public int getCount() {
        ANRTrace.e(50646);
        int count2 = count;
        ANRTrace.a(50646);
        return count2;
    }

    public long getLastAccess() {
        ANRTrace.e(50649);
        long lastAccess2 = lastAccess;
        ANRTrace.a(50649);
        return lastAccess2;
    }

    public int getStatus() {
        ANRTrace.e(50651);
        int status2 = status;
        ANRTrace.a(50651);
        return status2;
    }

    public void incrementCount() {
        ANRTrace.e(50647);
        count++;
        ANRTrace.a(50647);
    }
    
    public boolean isBlocked() {
        boolean z;
        ANRTrace.e(50653);
        // Only status 5 counts as blocked; every other value, including unknown ones, does not.
        if (status == STATUS_BLOCKED) {
            z = true;
        } else {
            z = false;
        }
        ANRTrace.a(50653);
        return z;
    }

    /**
     * Keeps code and status, and zeroing lastAccess makes the next isRefreshDue call return true.
     */
    public void reset() {
        ANRTrace.e(50648);
        count = 0;
        lastAccess = 0;
        ANRTrace.a(50648);
    }

    public void setStatus(int status) {
        ANRTrace.e(50652);
        this.status = status;
        ANRTrace.a(50652);
    }
}
