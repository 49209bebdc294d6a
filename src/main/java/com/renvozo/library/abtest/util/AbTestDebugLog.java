/*
 * Writes debug log lines only when ABTestCore reports a test environment; in that case each call
 * first logs the device's Android ID and IMEI, looked up afresh through DeviceInfoHelper, and then
 * logs the given message, both under the ABTestTAG tag.
 */
package com.renvozo.library.abtest.util;

import androidx.annotation.RestrictTo;

import com.renvozo.library.abtest.ABTestCore;
import com.renvozo.library.abtest.log.Logger;
import com.res.ANRTrace;

/**
 * 测试环境的打印日志工具类
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public class AbTestDebugLog {
    public static final String logTag = "ABTestTAG";

    /**
     * 测试环境的打印日志
     *
     * @param log log内容
     */
    public static void logDeviceInfo(String log) {
        ANRTrace.e(50188);
        if (ABTestCore.getInstance().isTestEnv()) {
            final String imei = DeviceInfoHelper.getImei(ABTestCore.getInstance());
            final String androidId = DeviceInfoHelper.getAndroidId(ABTestCore.getInstance());
            Logger.debug(logTag, "androidId: " + androidId + ", IMEI: " + imei);
            Logger.debug(logTag, log);
        }
        ANRTrace.a(50188);
    }

}
