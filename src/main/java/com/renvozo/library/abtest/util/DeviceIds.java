/*
 * Reads the Android ID and the device's IMEI, MEID or device ID. A caller-supplied fallback is
 * returned whenever ABTestCore's privacy check, the OS version, a missing permission or an error
 * rules out a real value. getAndroidId does not call Settings directly: it packs the resolver, the
 * key and a JoinPoint into a SettingStringCall and hands that to MethodAspect, which supplies the
 * returned value. Running the closure ends in getSecureSetting, which calls
 * Settings.Secure.getString. The static JoinPoint part used for this is built once, when
 * DeviceIdHelper is loaded.
 */
package com.renvozo.library.abtest.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import androidx.annotation.RestrictTo;

import com.elrovio.beautyplus.aspect.MethodAspect;
import com.renvozo.library.abtest.ABTestCore;
import com.renvozo.library.analytics.sdk.content.PrivacyControl;
import com.renvozo.library.abtest.permission.PermissionHelper;
import com.res.ANRTrace;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 设备信息获取工具
 *
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public interface DeviceIds {

    final class DeviceIdHelper {
        /**
         * Built once by the static initializer, and getAndroidId needs it set before making each
         * call's JoinPoint.
         */
        private static JoinPoint.StaticPart settingsJoinPoint;

        static {
            ANRTrace.e(50478);
            initJoinPoints();
            ANRTrace.a(50478);
        }

        private static void initJoinPoints() {
            ANRTrace.e(50480);
            Factory factory = new Factory("DeviceUtil.java", DeviceIdHelper.class);
            // Describes a call to Settings.Secure.getString(ContentResolver, String) returning a
            // String, matching the arguments later passed in getAndroidId.
            settingsJoinPoint = factory.makeSJP("method-call",
                factory.makeMethodSig("9", "getString", "android.provider.Settings$Secure",
                    "android.content.ContentResolver:java.lang.String", "resolver:name", "", "java.lang.String"),
                88);
            ANRTrace.a(50480);
        }

        /**
         * 获取 AndroidId
         *
         * @param context 上下文
         * @param value   获取失败时返回的默认值
         * @return AndroidId
         */
        public static String getAndroidId(Context context, String value) {
            ANRTrace.e(50477);
            String androidId = null;
            ABTestCore core = ABTestCore.getInstance();
            // A null context or core, or a denied privacy check, skips the lookup and returns the
            // fallback unchanged.
            if (context != null && core != null && core.isPrivacyAllowed(PrivacyControl.C_ANDROID_ID)) {
                try {
                    ContentResolver contentResolver = context.getContentResolver();
                    JoinPoint joinPoint = Factory.makeJP(settingsJoinPoint, null,
                        null, contentResolver, "android_id");
                    // The Object[] order (resolver, key, joinPoint) must match what
                    // SettingStringCall.run reads by index.
                    androidId = (String) MethodAspect.getInstance().aroundSecureSettingsGetString(
                        new SettingStringCall(
                            new Object[]{contentResolver, "android_id", joinPoint}).linkClosureAndJoinPoint(0));

                } catch (Exception e) {
                    e.printStackTrace();
                }

                String result;
                // A null or empty ID, including one left null by a caught exception, falls back to
                // value.
                if (androidId != null && androidId.length() != 0) {
                    result = androidId;
                } else {
                    result = value;
                }
                ANRTrace.a(50477);
                return result;
            }
            ANRTrace.a(50477);
            return value;
        }

        /**
         * Reached through SettingStringCall.run. The joinPoint argument is not read here.
         */
        static final String getSecureSetting(ContentResolver resolver, String key, JoinPoint joinPoint) {
            ANRTrace.e(50479);
            String string = Settings.Secure.getString(resolver, key);
            ANRTrace.a(50479);
            return string;
        }

        @SuppressLint("MissingPermission")
        public static String getImei(Context context, String value) {
            ANRTrace.e(50476);
            ABTestCore core = ABTestCore.getInstance();
            if (core != null && core.isPrivacyAllowed(PrivacyControl.C_IMEI)) {
                // From Android 10 (API 29) on, the fallback is returned without trying any
                // telephony call.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    ANRTrace.a(50476);
                    return value;
                }
                try {
                    if (!PermissionHelper.isPermissionGranted(context, Manifest.permission.READ_PHONE_STATE)) {
                        ANRTrace.a(50476);
                        return value;
                    }
                    TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                    String deviceId;
                    // On API 26 to 28 the IMEI is tried first, and the MEID only when the IMEI is
                    // null or empty. Older releases use getDeviceId.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        String imei = telephonyManager.getImei();
                        if (imei != null && imei.length() != 0) {
                            deviceId = imei;
                        } else {
                            deviceId = telephonyManager.getMeid();
                        }
                    } else {
                        deviceId = telephonyManager.getDeviceId();
                    }
                    if (deviceId != null) {
                        if (deviceId.length() != 0) {
                            ANRTrace.a(50476);
                            return deviceId;
                        }
                    }

                    ANRTrace.a(50476);
                    return value;
                } catch (Exception e) {
                    ANRTrace.a(50476);
                    return value;
                }
            }
            ANRTrace.a(50476);
            return value;
        }
    }
}
