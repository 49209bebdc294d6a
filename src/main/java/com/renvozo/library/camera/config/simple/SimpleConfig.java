/*
 * Reads scalar camera-environment settings from entries under camera_simpleConfig_: logging and
 * reporting switches, a test version, and video recording options such as HEVC, asynchronous
 * encoding and a pending-frame limit. Every getter calls getBooleanOrDefault, getLongOrDefault or
 * getStringOrDefault with getName() plus its key and a null target and scene. Getters with a
 * primitive return type turn a null lookup into false or -1. Those returning Boolean, Long or
 * String pass null through.
 */
package com.renvozo.library.camera.config.simple;

import androidx.annotation.Nullable;

import com.renvozo.library.camera.config.ConfigReader;
import com.renvozo.remote.config.ConfigValue;
import com.res.ANRTrace;

import java.util.Map;

/**
 * 相机环境的一些基础配置
 */
public class SimpleConfig extends ConfigReader {

    public static final String SIMPLE_CONFIG_PREFIX = "camera_simpleConfig_";
    public static final String SIMPLE_CONFIG_NAME = "simpleConfig";
    /**
     * This is the only key here that gets a value from CameraConfigFactory.getDefaults: false for
     * tDef-sDef.
     */
    private static final String INFO_COLLECTION_OPEN_KEY = "infoCollectionOpen";
    private static final String BUGLY_LOG_OPEN_KEY = "buglyLogOpen";
    private static final String PAUSE_LOG_OPEN_KEY = "pauseLogOpen";
    private static final String BUGLY_REPORT_OOT_TIME_KEY = "buglyReportOOTTime";
    private static final String TEST_VERSION_KEY = "testVersion";
    private static final String BUGLY_REPORT_PRIMARY_KEY = "buglyReportPrimaryKey";
    private static final String REPORT_TO_TEEMO_LIST_KEY = "reportToTeemoList";
    private static final String HEVC_RECORD_KEY = "hevcRecord";
    private static final String ASYNC_RECORD_KEY = "asyncRecord";
    private static final String ASYNC_RECORD_FENCE_KEY = "asyncRecordFence";
    private static final String MAX_RECORD_PENDING_COUNT_KEY = "maxRecordPendingCount";

    public SimpleConfig(Map<String, ConfigValue> configs) {
        super(SIMPLE_CONFIG_PREFIX, configs);
    }

    /**
     * 获取是否开启视频异步编码。
     */
    public Boolean isAsyncRecord() {
        ANRTrace.e(47266);
        // Target and scene are null, as in every getter here. A null lookup reaches the caller
        // unchanged, unlike in isPauseLogOpen.
        Boolean result = getBooleanOrDefault(getName() + ASYNC_RECORD_KEY, null, null);
        ANRTrace.a(47266);
        return result;
    }

    /**
     * 获取异步视频编码前，是否需要做 Fence 操作。
     */
    public Boolean isAsyncRecordFence() {
        ANRTrace.e(47267);
        Boolean result = getBooleanOrDefault(getName() + ASYNC_RECORD_FENCE_KEY, null, null);
        ANRTrace.a(47267);
        return result;
    }

    /**
     * 获取视频是否编码为 Hevc 格式。
     */
    public Boolean isHevcRecord() {
        ANRTrace.e(47265);
        Boolean result = getBooleanOrDefault(getName() + HEVC_RECORD_KEY, null, null);
        ANRTrace.a(47265);
        return result;
    }

    /**
     * 获取最大录制待编码帧数。
     */
    public Long getMaxRecordPendingCount() {
        ANRTrace.e(47268);
        // Returned as Long, so a null from getLongOrDefault reaches the caller, unlike
        // getBuglyReportOOTTime, which maps null to -1.
        Long result = getLongOrDefault(getName() + MAX_RECORD_PENDING_COUNT_KEY, null, null);
        ANRTrace.a(47268);
        return result;
    }

    /**
     * 获取远程配置中 pauseLogOpen 的值。
     *
     * @return true if pauseLogOpen is true. otherwise, false
     */
    public boolean isPauseLogOpen() {
        ANRTrace.e(47261);
        Boolean isPauseLogOpen = getBooleanOrDefault(getName() + PAUSE_LOG_OPEN_KEY, null, null);
        // Unboxing null would throw NullPointerException, so null is mapped to false first.
        boolean result = isPauseLogOpen == null ? false : isPauseLogOpen;
        ANRTrace.a(47261);
        return result;
    }

    /**
     * 获取远程配置中 reportToTeemoList 的值。
     *
     * @return reportToTeemoList 的值
     */
    @Nullable
    public String getReportToTeemoList() {
        ANRTrace.e(47259);
        // A null from getStringOrDefault is passed through unchanged, so callers need a null
        // check.
        String result = getStringOrDefault(getName() + REPORT_TO_TEEMO_LIST_KEY, null, null);
        ANRTrace.a(47259);
        return result;
    }

    /**
     * 获取测试版本号
     *
     * @return 版本号
     */
    public String getTestVersion() {
        ANRTrace.e(47263);
        // Same lookup pattern as getReportToTeemoList, and null is not handled here either.
        String result = getStringOrDefault(getName() + TEST_VERSION_KEY, null, null);
        ANRTrace.a(47263);
        return result;
    }

    /**
     * 获取远程配置中 buglyLogOpen 的值。
     *
     * @return true if buglyLogOpen is true. otherwise, false
     */
    public boolean isBuglyLogOpen() {
        ANRTrace.e(47260);
        Boolean isBuglyLogOpen = getBooleanOrDefault(getName() + BUGLY_LOG_OPEN_KEY, null, null);
        boolean result = isBuglyLogOpen == null ? false : isBuglyLogOpen;
        ANRTrace.a(47260);
        return result;
    }

    /**
     * 获取 Bugly 的上报主键。
     *
     * @return Bugly 的上报主键
     */
    public String getBuglyReportPrimaryKey() {
        ANRTrace.e(47264);
        String result = getStringOrDefault(getName() + BUGLY_REPORT_PRIMARY_KEY, null, null);
        ANRTrace.a(47264);
        return result;
    }

    /**
     * 获取远程配置中 buglyReportOOTTime 的值。
     *
     * @return buglyReportOOTTime 的值，未配置时为 -1
     */
    public long getBuglyReportOOTTime() {
        ANRTrace.e(47262);
        Long buglyReportOOTTime = getLongOrDefault(getName() + BUGLY_REPORT_OOT_TIME_KEY, null, null);
        // Null becomes -1L before unboxing; for example, a missing key yields -1 and a configured
        // 300 yields 300.
        long result = buglyReportOOTTime == null ? -1L : buglyReportOOTTime;
        ANRTrace.a(47262);
        return result;
    }

    /**
     * 获取远程配置中 infoCollectionOpen 的值。
     *
     * @return true if info collection is open. otherwise, false.
     */
    public boolean isInfoCollectionOpen() {
        ANRTrace.e(47258);
        Boolean isInfoCollectionOpen = getBooleanOrDefault(getName() + INFO_COLLECTION_OPEN_KEY, null, null);
        // getDefaults gives false, and null also maps to false here, so the result is true only
        // when the configured value is true.
        boolean result = isInfoCollectionOpen == null ? false : isInfoCollectionOpen;
        ANRTrace.a(47258);
        return result;
    }
}
