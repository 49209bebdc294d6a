/*
 * Reads SIM details from the telephony service. Each method gives the caller's default value when
 * READ_PHONE_STATE is not granted, the service is absent, the platform returns null or an
 * exception is thrown. The operator name and country code are read only while the SIM state is
 * ready, and exceptions are swallowed without logging.
 */
package com.renvozo.library.optimus.apm.util;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * Various utilities for querying the state of local telephony.
 */
public class TelephonyUtils {

    /**
     * Returns the SIM serial number.
     *
     * @param context 上下文
     * @return the SIM serial number or defaultValue.
     */
    public static String getSimSerialNumber(Context context, String defaultValue) {
        // With a null context every path still ends in defaultValue: the permission check returns
        // false, or an exception is thrown and caught here.
        try {
            if (SystemUtils.hasPermission(context, android.Manifest.permission.READ_PHONE_STATE)) {
                TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                if (manager == null) {
                    return defaultValue;
                }
                String simSerialNumber = manager.getSimSerialNumber();
                return simSerialNumber != null ? simSerialNumber : defaultValue;
            }

        } catch (Exception e) {
            return defaultValue;
        }
        return defaultValue;

    }

    /**
     * SIM卡信息
     *
     * @param context 上下文
     * @return SIM卡信息
     */
    public static String getSimOperatorName(Context context, String defaultValue) {
        try {
            if (SystemUtils.hasPermission(context, android.Manifest.permission.READ_PHONE_STATE)) {
                TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                if (manager == null) {
                    return defaultValue;
                }

                // Any SIM state other than ready skips the lookup and returns defaultValue.
                if (manager.getSimState() == TelephonyManager.SIM_STATE_READY) {
                    String operatorName = manager.getNetworkOperatorName();
                    return operatorName != null ? operatorName : defaultValue;
                }
            }

        } catch (Exception e) {
            return defaultValue;
        }
        return defaultValue;
    }

    /**
     * SIM卡所属国家
     *
     * @param context 上下文
     * @return ISO国家码
     */
    public static String getSimCountryIso(Context context, String defaultValue) {
        try {
            if (SystemUtils.hasPermission(context, android.Manifest.permission.READ_PHONE_STATE)) {
                TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                if (manager == null) {
                    return defaultValue;
                }

                // Same readiness gate as getSimOperatorName; a non-null ISO code is returned as
                // the platform gives it.
                if (manager.getSimState() == TelephonyManager.SIM_STATE_READY) {
                    String iso = manager.getSimCountryIso();
                    return iso != null ? iso : defaultValue;
                }
            }

        } catch (Exception e) {
            return defaultValue;
        }
        return defaultValue;
    }

}
