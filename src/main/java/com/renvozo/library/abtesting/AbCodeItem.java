/*
 * Holds one A/B test code together with its hit count, last hit time, status and experiment type,
 * and converts it to and from JSON. fromJson reads either the stored shape (code, count, lr) or
 * the incoming shape (ab_code, hit_count). writeTo always writes the stored shape plus status, so
 * an item it writes can be read back with completed set to true. Callers count hits with
 * incrementHitCount, use isNewHour to find out when a new clock hour has begun since the last
 * recorded hit, and call reset to clear the counters while keeping the status.
 */
package com.renvozo.library.abtesting;

import com.renvozo.library.analytics.log.AnalyticsLog;
import com.res.ANRTrace;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

class AbCodeItem {

    /**
     * Only this value makes isActive return true; any other status, STATUS_DEFAULT included,
     * counts as inactive.
     */
    public static final int STATUS_ACTIVE = 5;

    public static final int STATUS_DEFAULT = 1;

    private static final String KEY_AB_CODE = "ab_code";

    private static final String KEY_HIT_COUNT = "hit_count";

    private static final String KEY_EXPERIMENT_TYPE = "experiment_type";

    protected static final String KEY_STATUS = "status";

    private static final String KEY_CODE = "code";
    private static final String KEY_COUNT = "count";
    private static final String KEY_LAST_HIT_TIME = "lr";
    /**
     * Holds the same string as KEY_EXPERIMENT_TYPE, so both JSON shapes keep the experiment type
     * under one key.
     */
    private static final String KEY_EXPERIMENT_TYPE_MD5 = "experiment_type";
    private int code;

    /* The currently known hit count of this code. */
    private int hitCount;

    /* The time of last hit. */
    private long lastHitTime = 0;

    /* The status code, see STATUS_* for details. */
    private int status;

    /* 实验类型，默认为0 */
    private int experimentType;

    /**
     * Private, so only fromJson creates items this way, and it overwrites each field it parses.
     * lastHitTime stays 0 unless the stored shape supplies lr.
     */
    private AbCodeItem() {
        this(0, 0, STATUS_DEFAULT, 0);
    }

    /**
     * Create a new <tt>AbCodeItem</tt> instance with given code and initial
     * hit count 0.
     */
    public AbCodeItem(int code, int experiment_type) {
        this(code, 0, STATUS_DEFAULT, experiment_type);
    }

    /**
     * Lets AbTestingCache.copyFrom rebuild an item with an existing hit count and status;
     * lastHitTime always starts at 0 here.
     */
    protected AbCodeItem(int code, int hitCount, int status,
                         int experiment_type) {
        this.code = code;
        this.hitCount = hitCount;
        this.status = status;
        this.experimentType = experiment_type;
    }

    /**
     * Return a new <tt>AbCodeItem</tt> instance created from given json
     * object, or null if it can not be parsed.
     *
     * @param completed true for the stored format ({code}, {count}, {lr}),
     *                  false for the format with {ab_code} and {hit_count}.
     */
    public static AbCodeItem fromJson(JSONObject jsonObject, boolean completed) {
        ANRTrace.enter(51701);
        AbCodeItem result = null;

        try {
            result = new AbCodeItem();
            // Status is optional in both shapes and falls back to STATUS_DEFAULT when absent.
            result.status = jsonObject.optInt(KEY_STATUS, STATUS_DEFAULT);
            if (completed) {
                // getInt throws when the code key is missing or not numeric, and the catch below
                // then turns the whole item into null. The other fields fall back to opt defaults
                // instead.
                result.code = jsonObject.getInt(KEY_CODE);
                result.hitCount = jsonObject.optInt(KEY_COUNT, 0);
                result.lastHitTime = jsonObject.optLong(KEY_LAST_HIT_TIME, 0);
                result.experimentType = jsonObject.optInt(KEY_EXPERIMENT_TYPE_MD5, 0);
            } else {
                result.code = jsonObject.getInt(KEY_AB_CODE);
                result.hitCount = jsonObject.optInt(KEY_HIT_COUNT, 0);
                result.experimentType = jsonObject.optInt(KEY_EXPERIMENT_TYPE, 0);
            }
        } catch (Exception e) {
            AnalyticsLog.warnFormat("SI", "e", e);
            // Any failure, including a null jsonObject, yields null so that callers can skip the
            // entry.
            result = null;
        }

        ANRTrace.exit(51701);
        return result;
    }

    public void writeTo(JSONStringer js) {
        ANRTrace.enter(51713);
        try {
            // lastHitTime is written under lr, so fromJson with completed true restores it along
            // with the other four fields.
            js.object()
                    .key(KEY_CODE)
                    .value(code)
                    .key(KEY_COUNT)
                    .value(hitCount)
                    .key(KEY_EXPERIMENT_TYPE_MD5)
                    .value(experimentType)
                    .key(KEY_STATUS)
                    .value(status)
                    .key(KEY_LAST_HIT_TIME)
                    .value(lastHitTime)
                    .endObject();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ANRTrace.exit(51713);
    }

    public int getCode() {
        ANRTrace.enter(51702);
        int i = code;
        ANRTrace.exit(51702);
        return i;
    }

    public int getExperimentType() {
        ANRTrace.enter(51710);
        int i = experimentType;
        ANRTrace.exit(51710);
        return i;
    }

    public int getHitCount() {
        ANRTrace.enter(51703);
        int i = hitCount;
        ANRTrace.exit(51703);
        return i;
    }

    public long getLastHitTime() {
        ANRTrace.enter(51706);
        long j = lastHitTime;
        ANRTrace.exit(51706);
        return j;
    }

    public int getStatus() {
        ANRTrace.enter(51708);
        int i = status;
        ANRTrace.exit(51708);
        return i;
    }

    /**
     * Only counts; lastHitTime is updated by isNewHour, not here.
     */
    public void incrementHitCount() {
        ANRTrace.enter(51704);
        hitCount++;
        ANRTrace.exit(51704);
    }

    public boolean isActive() {
        ANRTrace.enter(51712);
        boolean bool = status == STATUS_ACTIVE;
        ANRTrace.exit(51712);
        return bool;
    }

    /**
     * Returns true and stamps lastHitTime with the current time when the two times are more than
     * an hour apart in either direction, or when they fall in different hours of the day.
     * Otherwise lastHitTime is left unchanged and the method returns false.
     */
    public boolean isNewHour() {
        ANRTrace.enter(51707);
        long currentTime = System.currentTimeMillis();
        // Math.abs also catches a clock that moved backwards by more than an hour.
        if (Math.abs(currentTime - lastHitTime) > 3600 * 1000) {
            lastHitTime = currentTime;
            ANRTrace.exit(51707);
            return true;
        } else {
            // The hour comes from epoch milliseconds modulo one day, so it is the UTC hour and not
            // the device's local hour. For example, a last hit at 10:59 UTC and a call at 11:01
            // UTC are two minutes apart but give hours 10 and 11, so the method returns true.
            long cuHour = currentTime % (3600 * 1000 * 24) / (3600 * 1000); //当前时间的小时
            long oldHour = lastHitTime % (3600 * 1000 * 24) / (3600 * 1000); //历史时间的小时

            if (cuHour != oldHour) {
                lastHitTime = currentTime;
                ANRTrace.exit(51707);
                return true;
            }
        }
        ANRTrace.exit(51707);
        return false;
    }

    /**
     * Reset the hit count and the last hit time of this code.
     */

    public void reset() {
        ANRTrace.enter(51705);
        // Because lastHitTime becomes 0, the next isNewHour call returns true.
        this.hitCount = 0;
        this.lastHitTime = 0;
        // we do NOT reset its state, leave it present.
        ANRTrace.exit(51705);
    }

    public void setExperimentType(int experimentType) {
        ANRTrace.enter(51711);
        this.experimentType = experimentType;
        ANRTrace.exit(51711);
    }

    public void setStatus(int status) {
        ANRTrace.enter(51709);
        this.status = status;
        ANRTrace.exit(51709);
    }

}
