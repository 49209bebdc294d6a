/*
 * Gathers device, hardware, identifier, battery, memory, storage and network details for
 * analytics, as static methods grouped into nested classes. Nearly every getter first asks the
 * shared TeemoContext singleton whether the matching PrivacyControl switch is on, then checks a
 * runtime permission. On any refusal or failure it mostly returns a caller-supplied default or a
 * fixed label instead of throwing. Several values are cached in static fields for the process: the
 * resolution, both IMEIs, the MAC address and the battery intent. Some platform calls
 * (Settings.Secure.getString, reflective Method.invoke, getActiveNetworkInfo) are routed through
 * MethodAspect, using AspectJ join points whose static parts are built in each class's static
 * initializer.
 */
package com.renvozo.library.analytics.app.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.StatFs;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.elrovio.beautyplus.aspect.MethodAspect;
import com.renvozo.library.analytics.log.AnalyticsLog;
import com.renvozo.library.analytics.permission.PermissionHelper;
import com.renvozo.library.analytics.storage.StorageKey;
import com.renvozo.library.analytics.storage.StorageManager;
import com.renvozo.library.analytics.sdk.content.PrivacyControl;
import com.renvozo.library.analytics.sdk.content.TeemoContext;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.NetworkInterface;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.UUID;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 设备信息
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface DeviceUtil {

    /**
     * build信息
     */
    final class BuildInfo {

        /**
         * Holds the "HxW" text from the first successful getResolution call; it stays null until
         * then.
         */
        private static String sResolution = null;

        /**
         * 获取系统版本号
         *
         * @return 系统版本
         */
        public static String getOsVersion() {
            // Returns the empty string, not null, when TeemoContext is absent or the
            // hardware-accessories switch is off, so callers can append the result directly.
            // Otherwise the release string, for example "10", comes straight from Build.
            TeemoContext teemoContext = TeemoContext.getInstance();
            if (teemoContext == null || !teemoContext.isPrivacyControlEnabled(PrivacyControl.C_HARDWARE_ACCESSORIES)) {
                return "";
            }
            return Build.VERSION.RELEASE;
        }

        /**
         * 获取当前手机分辨率
         */
        @NonNull
        public static String getResolution(Context context) {
            // The privacy check runs before the cache lookup, so turning the switch off makes
            // later calls return "0x0" even after a value was cached.
            TeemoContext teemoContext = TeemoContext.getInstance();
            if (teemoContext == null || !teemoContext.isPrivacyControlEnabled(PrivacyControl.C_HARDWARE_ACCESSORIES)) {
                return "0x0";
            }
            // The first computed resolution is cached for the process, including results from a
            // different context. The "0x0" fallbacks are never cached, so they are retried on the
            // next call.
            if (!TextUtils.isEmpty(sResolution)) {
                return sResolution;
            }
            if (context == null) {
                return "0x0";
            }
            final WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            if (wm == null) {
                return "0x0";
            }
            final Display display = wm.getDefaultDisplay();
            if (display == null) {
                return "0x0";
            }
            DisplayMetrics dm = new DisplayMetrics();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                display.getRealMetrics(dm);
                int[] size = getRealScreenSize(dm);
                // Reported as height x width, for example "2340x1080" for a 1080 by 2340 portrait
                // panel.
                sResolution = size[1] + "x" + size[0];
            } else {
                display.getMetrics(dm);
                // Before API 17 the metrics omit the system bars, so their heights are added back
                // to approximate the physical height.
                sResolution = "" + (dm.heightPixels + getStatusBarHeight(context) + getNavigationBarHeight(context)) + "x" + dm.widthPixels;
            }
            return sResolution;
        }

        /**
         * 获取Nav 高度
         */
        private static int getNavigationBarHeight(Context context) {
            // getIdentifier returns 0 when the dimen is absent; getDimensionPixelSize then throws,
            // and nothing here catches that.
            Resources resources = context.getResources();
            int resourceId = resources.getIdentifier("navigation_bar_height", "dimen",
                    "android");
            return resources.getDimensionPixelSize(resourceId);
        }

        /**
         * 获取状态高度
         */
        private static int getStatusBarHeight(Context context) {
            // This is the same name-based framework dimen lookup as getNavigationBarHeight, here
            // for status_bar_height; the result is already in device pixels.
            Resources resources = context.getResources();
            int resourceId = resources.getIdentifier("status_bar_height", "dimen",
                    "android");
            return resources.getDimensionPixelSize(resourceId);
        }

        /**
         * 获取真实分辨率，反射实现
         */
        private static int[] getRealScreenSize(DisplayMetrics dm) {
            // Index 0 is the width and index 1 the height. A null dm returns {0, 0}, which
            // getResolution would format as "0x0".
            int[] realSizes = new int[2];
            if (null == dm) {
                return realSizes;
            }

            try {
                // The hidden noncompat fields are read by reflection. Any failure, such as a field
                // that is absent or inaccessible, falls back to the public width and height.
                Field mWidthField = dm.getClass().getDeclaredField("noncompatWidthPixels");
                mWidthField.setAccessible(true);
                // The unboxing cast expects the field to hold an int; a field of another type
                // throws ClassCastException, which the catch below also handles.
                realSizes[0] = (Integer) mWidthField.get(dm);

                Field mHeightField = dm.getClass().getDeclaredField("noncompatHeightPixels");
                mHeightField.setAccessible(true);
                realSizes[1] = (Integer) mHeightField.get(dm);
            } catch (Exception e) {
                realSizes[0] = dm.widthPixels;
                realSizes[1] = dm.heightPixels;
            }

            return realSizes;
        }

        /**
         * 能用
         *
         * @return 手机型号
         */
        public static String getModel() {
            // Uses the same privacy gate and empty-string fallback as getOsVersion; Build.MODEL is
            // returned as the platform reports it.
            TeemoContext teemoContext = TeemoContext.getInstance();
            if (teemoContext == null || !teemoContext.isPrivacyControlEnabled(PrivacyControl.C_HARDWARE_ACCESSORIES)) {
                return "";
            }
            return Build.MODEL;
        }

        /**
         * 能用
         *
         * @return 手机品牌
         */
        public static String getBrand() {
            // Gated on the same hardware-accessories switch as getModel; the brand comes from
            // Build.BRAND unchanged.
            TeemoContext teemoContext = TeemoContext.getInstance();
            if (teemoContext == null || !teemoContext.isPrivacyControlEnabled(PrivacyControl.C_HARDWARE_ACCESSORIES)) {
                return "";
            }
            return Build.BRAND;
        }

    }

    /**
     * 设备id信息,大致也可以分为广告id，imei，安卓id等
     */
    final class DeviceIds {

        /**
         * 需要权限
         * 广告id
         */
        @NonNull
        public static String getGoogleAdvertisingId(Context context) {
            // Returns the advertising id read from the Google Play services binder, or an empty
            // string on any refusal or failure; it never returns null. The privacy check and the
            // thread check share one try, so even an exception inside TeemoContext ends as an
            // empty string.
            try {
                TeemoContext teemoContext = TeemoContext.getInstance();
                if (teemoContext == null || !teemoContext.isPrivacyControlEnabled(PrivacyControl.C_ADVERTISING_ID)) {
                    return "";
                }
                // The lookup blocks while it waits for the service binder, whose connection
                // callback is delivered on the main thread, so a main-thread caller always gets an
                // empty string.
                if (Thread.currentThread().getId() == Looper.getMainLooper().getThread().getId()) {
                    return "";
                }
            } catch (Throwable t) {
                return "";
            }

            // 仅探测 Play 商店是否安装，结果不影响后续流程
            try {
                // The result of this probe is ignored; a missing Play Store package is swallowed
                // here and does not stop the bind attempt below.
                context.getPackageManager().getPackageInfo(VENDING_PACKAGE, 0);
            } catch (Throwable playPackageE) {
            }

            // Declared outside the try so that the same connection object reaches the unbind in
            // the later finally.
            AdServiceConnection connection;
            try {
                // setPackage makes the intent explicit, which bindService requires on API 21 and
                // later. It also limits the action to that one package.
                Intent intent = new Intent(AD_ID_SERVICE_ACTION);
                intent.setPackage(GMS_PACKAGE);
                connection = new AdServiceConnection();
                // A false result from bindService means the system will not connect, so the
                // exception routes straight to the empty-string return without waiting.
                if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
                    throw new IOException("Google Play connection failed");
                }
            } catch (Throwable t) {
                return "";
            }

            // The unbind in finally runs whether takeBinder times out (null binder, then a failure
            // inside getId), succeeds, or throws; every failure becomes an empty string.
            try {
                String id;
                try {
                    // takeBinder may return null after its 1000 ms timeout; the wrapper then fails
                    // on transact, which getId turns into a null id, returned here as an empty
                    // string.
                    AdIdInterface adInterface = new AdIdInterface(connection.takeBinder());
                    id = adInterface.getId();
                } finally {
                    context.unbindService(connection);
                }
                return id == null ? "" : id;
            } catch (Throwable t) {
                return "";
            }
        }

        /**
         * 通过ANDROID_ID拿到DEVICE_ID
         */
        public static String getAndroidId(Context context, String originValue) {
            // With TeemoContext absent or the Android-id switch off, originValue is returned
            // untouched and the content resolver is never read.
            TeemoContext teemoContext = TeemoContext.getInstance();
            if (teemoContext == null || !teemoContext.isPrivacyControlEnabled(PrivacyControl.C_ANDROID_ID)) {
                return originValue;
            }
            String androidId = null;
            try {
                ContentResolver cr = context.getContentResolver();
                // The Settings.Secure read goes through the method aspect with a prepared join
                // point, so the aspect sees the resolver and key and decides the result. Any
                // exception leaves androidId null.
                JoinPoint joinPoint = Factory.makeJP(settingsGetStringJoinPoint, null, null, cr, Settings.Secure.ANDROID_ID);
                androidId = (String) MethodAspect.getInstance().aroundSecureSettingsGetString(
                        new SettingStringClosure(new Object[]{cr, Settings.Secure.ANDROID_ID, joinPoint})
                                .linkClosureAndJoinPoint(0));
            } catch (Exception e) {
            }
            // An empty or null id falls back to the caller's value, so the result is never empty
            // unless originValue is.
            if (androidId == null || androidId.length() == 0) {
                androidId = originValue;
            }
            return androidId;
        }

        /**
         * 生成一个随机的uuid标记
         */
        public static String getGuuid(Context context, String defaultValue) {
            // Passes hasTry false, so a stored id is reused and a new one is made only when
            // storage holds none.
            return getOrCreateGuuid(context, defaultValue, false);
        }

        /**
         * 读取存储的uuid，为空或强制重建时生成新的uuid并保存
         */
        public static String getOrCreateGuuid(Context context, String defaultValue, boolean hasTry) {
            // Without a TeemoContext there is no storage to read, so defaultValue comes back and
            // nothing is generated. Unlike the other id getters, no PrivacyControl switch is
            // consulted.
            final TeemoContext strongContext = TeemoContext.getInstance();
            if (null == strongContext) {
                return defaultValue;
            }
            try {
                final StorageKey key = StorageKey.KEY_D_G_UUID;
                final StorageManager storageManager = strongContext.getStorage();
                String value = (String) storageManager.getValue(key);
                // When hasTry is true, the stored id is always replaced, even a non-empty one;
                // otherwise only a null or empty value triggers creation. The new 36-character
                // hyphenated UUID string is written back under the same key so later calls reuse
                // it. If setValue throws, defaultValue is returned and the generated id is
                // discarded.
                if (hasTry || TextUtils.isEmpty(value)) {
                    value = UUID.randomUUID().toString();
                    Log.e("DeviceUtil", "guuid ->" + value);
                    strongContext.getStorage().setValue(key, value);
                }
                return value;
            } catch (Exception e) {
                return defaultValue;
            }
        }

        /**
         * 序列号 SerialNumber
         * 有权限
         */
        @SuppressLint({"MissingPermission", "HardwareIds"})
        public static String getSerialNumber(Context context) {
            // Callers must handle two kinds of empty result: null when the switch is off or the
            // read throws, and "" on API 29 and later or without READ_PHONE_STATE.
            TeemoContext teemoContext = TeemoContext.getInstance();
            if (teemoContext == null || !teemoContext.isPrivacyControlEnabled(PrivacyControl.C_HARDWARE_SERIAL_NUMBER)) {
                return null;
            }
            // From API 29 up the identifier is not read at all and an empty string is returned.
            if (Build.VERSION.SDK_INT >= 29) {
                return "";
            }
            try {
                if (PermissionHelper.hasPermission(context, Manifest.permission.READ_PHONE_STATE)) {
                    final String serialNumber;
                    // Build.getSerial replaces the Build.SERIAL field from API 26; either one is
                    // read only after the permission check has passed.
                    if (Build.VERSION.SDK_INT >= 26) {
                        serialNumber = Build.getSerial();
                    } else {
                        serialNumber = Build.SERIAL;
                    }
                    return serialNumber;
                } else {
                    return "";
                }
            } catch (Exception ex) {
                return null;
            }
        }

        /**
         * ICCID
         */
        public static String getIccid(Context context, String originValue) {
            // Every refusal or failure, including a null or empty SIM serial, returns originValue,
            // so the result is originValue whenever the real value is unavailable.
            TeemoContext teemoContext = TeemoContext.getInstance();
            if (teemoContext == null || !teemoContext.isPrivacyControlEnabled(PrivacyControl.C_ICCID)) {
                return originValue;
            }
            if (Build.VERSION.SDK_INT >= 29) {
                return originValue;
            }
            try {
                if (!PermissionHelper.hasPermission(context, Manifest.permission.READ_PHONE_STATE)) {
                    return originValue;
                }
                final TelephonyManager tm = (TelephonyManager)
                        context.getSystemService(Context.TELEPHONY_SERVICE);
                if (tm == null) {
                    return originValue;
                }
                final String id = tm.getSimSerialNumber();
                return (id != null && id.length() != 0) ? id : originValue;
            } catch (Exception ex) {
                return originValue;
            }
        }

        /**
         * IMSI
         */
        public static String getImsi(Context context, String originValue) {
            // Follows the same gate, API-level, permission and fallback sequence as getIccid, but
            // reads the subscriber id instead of the SIM serial.
            TeemoContext teemoContext = TeemoContext.getInstance();
            if (teemoContext == null || !teemoContext.isPrivacyControlEnabled(PrivacyControl.C_IMSI)) {
                return originValue;
            }
            if (Build.VERSION.SDK_INT >= 29) {
                return originValue;
            }
            try {
                if (!PermissionHelper.hasPermission(context, Manifest.permission.READ_PHONE_STATE)) {
                    return originValue;
                }
                final TelephonyManager tm = (TelephonyManager)
                        context.getSystemService(Context.TELEPHONY_SERVICE);
                if (tm == null) {
                    return originValue;
                }
                final String id = tm.getSubscriberId();
                return (id != null && id.length() != 0) ? id : originValue;
            } catch (Exception ex) {
                return originValue;
            }
        }

        /**
         * Per-slot IMEI caches for getImei and getImeiSecondary. An empty value means the slot is
         * not yet resolved, so the next call runs the lookup again.
         */
        private static String sIMEI_0 = "";
        private static String sIMEI_1 = "";

        /**
         * 需要权限
         * 获取IMEI，兼容双卡, 第一张卡
         */
        public static String getImei(Context context, String originValue) {
            // The cache is seeded with originValue before any check. With a non-empty originValue,
            // a first call refused by privacy, API level or permission still leaves the cache
            // filled, and later calls return that value at once without checking again. With an
            // empty originValue the cache stays empty and each call repeats the checks.
            if (TextUtils.isEmpty(sIMEI_0)) {
                sIMEI_0 = originValue;

                TeemoContext teemoContext = TeemoContext.getInstance();
                if (teemoContext == null || !teemoContext.isPrivacyControlEnabled(PrivacyControl.C_IMEI)) {
                    return originValue;
                }
                try {
                    // From API 29 the device id is not read; the seeded originValue is returned.
                    if (Build.VERSION.SDK_INT >= 29) {
                        return sIMEI_0;
                    }
                    // The permission is checked before the reflective call; without it the seeded
                    // originValue is returned.
                    if (PermissionHelper.hasPermission(context, Manifest.permission.READ_PHONE_STATE)) {
                        // Slot 0 is passed as the single argument of the reflected
                        // getDeviceId(int). A null result keeps originValue in the cache.
                        Object value = invokeTelephonyMethod(0, "getDeviceId", context);
                        if (value != null) {
                            sIMEI_0 = (String) value;
                        }
                    } else {
                        return sIMEI_0;
                    }
                } catch (Throwable ex) {
                    //Ignore this
                }
                // Reached after a completed lookup or after an exception; in both cases the cache
                // holds either the device id or the seeded originValue.
                return sIMEI_0;
            } else {
                return sIMEI_0;
            }
        }

        /**
         * 需要权限
         * 获取IMEI，兼容双卡, 第2张卡
         */
        public static String getImeiSecondary(Context context, String originValue) {
            // Mirrors getImei for the second slot, passing 1 to getDeviceId and caching in
            // sIMEI_1. The two caches are independent, so one can hold a device id while the other
            // holds originValue.
            if (TextUtils.isEmpty(sIMEI_1)) {
                sIMEI_1 = originValue;

                TeemoContext teemoContext = TeemoContext.getInstance();
                if (teemoContext == null || !teemoContext.isPrivacyControlEnabled(PrivacyControl.C_IMEI)) {
                    return originValue;
                }
                try {
                    if (Build.VERSION.SDK_INT >= 29) {
                        return sIMEI_1;
                    }
                    if (PermissionHelper.hasPermission(context, Manifest.permission.READ_PHONE_STATE)) {
                        Object value = invokeTelephonyMethod(1, "getDeviceId", context);
                        if (value != null) {
                            sIMEI_1 = (String) value;
                        }
                    } else {
                        return sIMEI_1;
                    }
                } catch (Throwable ex) {
                    // Ignore this
                }
                return sIMEI_1;
            } else {
                return sIMEI_1;
            }
        }

        /**
         * Scans TelephonyManager's declared methods for the name and stops at the first overload
         * that has one or more parameters. If only zero-parameter overloads match, the empty array
         * of the last one is returned; if none match, the result is null. A reflection failure
         * returns whatever had been found so far.
         */
        @Nullable
        private static Class[] getMethodParameterTypes(String methodName) {
            Class[] types = null;
            try {
                for (Method method : TelephonyManager.class.getDeclaredMethods()) {
                    if (methodName.equals(method.getName())
                            && (types = method.getParameterTypes()).length >= 1) {
                        break;
                    }
                }
            } catch (Throwable ex) {
                // Ignore this
            }
            return types;
        }

        /**
         * Static part for the Method.invoke call site, set once by initJoinPoints.
         * invokeTelephonyMethod combines it with the method, target and arguments into a runtime
         * join point.
         */
        private static JoinPoint.StaticPart reflectInvokeJoinPoint;

        /**
         * 获取Telephony Method
         */
        public static Object invokeTelephonyMethod(int simId, String methodName, Context context) {
            // Returns null for a negative simId, a null TelephonyManager or any failure, including
            // a method whose parameter types do not fit the single argument. Only one argument is
            // ever passed: the boxed simId.
            try {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context
                        .TELEPHONY_SERVICE);
                if (tm != null && simId >= 0) {
                    // getMethod searches the public methods of the runtime class, using the
                    // parameter types found on TelephonyManager; a null types array is treated as
                    // no parameters.
                    Method telephonyMethod = tm.getClass().getMethod(methodName,
                            getMethodParameterTypes(methodName));
                    Object[] methodParams = {simId};
                    // The reflective invoke is routed through the method aspect; invokeReflective
                    // performs the actual call when the aspect proceeds.
                    JoinPoint joinPoint = Factory.makeJP(reflectInvokeJoinPoint, null, telephonyMethod, tm, methodParams);
                    Object result = MethodAspect.getInstance().aroundMethodInvoke(
                            new ReflectInvokeClosure(new Object[]{telephonyMethod, tm, methodParams, joinPoint})
                                    .linkClosureAndJoinPoint(16));
                    return result;
                }
            } catch (Throwable ex) {
            }
            return null;
        }

        /**
         * Calls the method with the given arguments. An exception thrown by the called method
         * arrives wrapped in InvocationTargetException, and an access problem raises
         * IllegalAccessException; both are left to the caller.
         */
        static final Object invokeReflective(Method telephonyMethod, Object target, Object[] methodParams, JoinPoint joinPoint)
                throws IllegalAccessException, InvocationTargetException {
            Object it = telephonyMethod.invoke(target, methodParams);
            return it;
        }

        /**
         * 获取伪造的uuid(根据硬件信息)
         */
        public static String getPseudoUniqueId() {

            // Builds a 15-character digit string: the fixed prefix "35" followed by one digit for
            // each of thirteen Build fields, each digit being the field's length modulo 10. For
            // example, a six-character BOARD contributes 6 and a twelve-character MANUFACTURER
            // contributes 2. Devices whose fields have the same lengths produce the same result.
            TeemoContext teemoContext = TeemoContext.getInstance();
            if (teemoContext == null || !teemoContext.isPrivacyControlEnabled(PrivacyControl.C_PSEUDO_UNIQUE_ID)) {
                return "";
            }
            // 与Build的各个部分长度和有关
            StringBuilder sb = new StringBuilder();
            sb.append("35");
            sb.append(Build.BOARD.length() % 10).append(Build.BRAND.length() % 10);
            sb.append(Build.CPU_ABI.length() % 10).append(Build.DEVICE.length() % 10);
            sb.append(Build.DISPLAY.length() % 10).append(Build.HOST.length() % 10);
            sb.append(Build.ID.length() % 10).append(Build.MANUFACTURER.length() % 10);
            sb.append(Build.MODEL.length() % 10).append(Build.PRODUCT.length() % 10);
            sb.append(Build.TAGS.length() % 10).append(Build.TYPE.length() % 10);
            sb.append(Build.USER.length() % 10);

            return sb.toString();
        }

        /**
         * Plain Settings.Secure.getString read for the given key; the joinPoint argument does not
         * change the result.
         */
        static final String secureSettingString(ContentResolver contentResolver, String key, JoinPoint joinPoint) {
            String str = Settings.Secure.getString(contentResolver, key);
            return str;
        }

        /**
         * Static part for the Settings.Secure.getString call site, created in initJoinPoints and
         * used by getAndroidId.
         */
        private static JoinPoint.StaticPart settingsGetStringJoinPoint;

        static {
            // The join point static parts must exist before any getter that builds a join point
            // runs, so they are created in the class initializer.
            initJoinPoints();
        }

        /**
         * One Factory, tied to this file name and to DeviceIds, builds both static parts as
         * method-call signatures. One is Method.invoke taking an Object and an Object array, and
         * the other is Settings.Secure.getString taking a resolver and a name.
         */
        private static void initJoinPoints() {
            Factory factory = new Factory("DeviceUtil.java", DeviceIds.class);

            reflectInvokeJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("181", "invoke", "java.lang.reflect.Method", "java.lang.Object:[Ljava.lang.Object;", "arg0:arg1", "java.lang.IllegalAccessException:java.lang.IllegalArgumentException:java.lang.reflect.InvocationTargetException", "java.lang.Object"), 438);
            settingsGetStringJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("9", "getString", "android.provider.Settings$Secure", "android.content.ContentResolver:java.lang.String", "resolver:name", "", "java.lang.String"), 477);
        }

        /**
         * The check is gated on WRITE_EXTERNAL_STORAGE and returns false without it. Only the two
         * fixed su paths are tested.
         */
        public static boolean isRooted(Context context) {
            if (!PermissionHelper.hasPermission(context, Manifest.permission
                    .WRITE_EXTERNAL_STORAGE)) {
                return false;
            }
            String suPathA = "/system/bin/su";
            String suPathB = "/system/xbin/su";
            // The check short-circuits, so the second path is tested only when the first is
            // absent. The result reflects only whether a file exists.
            boolean root = new File(suPathA).exists() || new File(suPathB).exists();
            return root;
        }

        /**
         * The action bound by getGoogleAdvertisingId; together with GMS_PACKAGE it forms an
         * explicit intent.
         */
        private static final String AD_ID_SERVICE_ACTION =
                "com.google.android.gms.ads.identifier.service.START";
        /**
         * Written as the interface token at the start of each getId request parcel.
         */
        private static final String AD_ID_SERVICE_DESCRIPTOR =
                "com.google.android.gms.ads.identifier.internal." + "IAdvertisingIdService";
        private static final String GMS_PACKAGE = "com.google.android.gms";
        /**
         * Used only by the package probe in getGoogleAdvertisingId, whose result is ignored.
         */
        private static final String VENDING_PACKAGE = "com.android.vending";

        /**
         * Google 广告id服务
         */
        static class AdIdInterface implements IInterface {
            /**
             * The binder comes from AdServiceConnection.takeBinder and is null when that wait
             * timed out; getId then returns null.
             */
            private IBinder remote;

            public AdIdInterface(IBinder binder) {
                remote = binder;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            /**
             * Hand-built binder call: the interface token, then transaction code 1, with the reply
             * read as an optional exception followed by the id string. Any failure, including a
             * remote exception, yields null, and both parcels are recycled in every case.
             */
            public String getId() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                String id;
                try {
                    data.writeInterfaceToken(AD_ID_SERVICE_DESCRIPTOR);
                    // Flags 0 makes this a two-way call, so the thread waits for the reply before
                    // reading it.
                    remote.transact(1, data, reply, 0);
                    // Must come before readString, because the reply starts with the exception
                    // header written by the service.
                    reply.readException();
                    id = reply.readString();
                } catch (Exception e) {
                    id = null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return id;
            }
        }

        /**
         * Passes the binder from the connection callback to the thread that called bindService
         * through a blocking queue, bridging the two threads. Each instance serves one bind and
         * one takeBinder call.
         */
        static class AdServiceConnection implements ServiceConnection {
            private final LinkedBlockingQueue<IBinder> binderQueue;
            /**
             * Set by the first takeBinder call and never reset, so the connection cannot be reused
             * for another lookup.
             */
            private boolean connectionUsed = false;

            public AdServiceConnection() {
                // Capacity 1 matches the single binder expected per bind; a second
                // onServiceConnected would block in put until the first binder is taken.
                binderQueue = new LinkedBlockingQueue<IBinder>(1);
            }

            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                try {
                    // put blocks rather than dropping the binder when the queue is already full.
                    // An interrupt while waiting is swallowed, and that binder is lost.
                    this.binderQueue.put(service);
                } catch (Throwable tt) {
                }
            }

            /**
             * Nothing is done on disconnect: the binder, if any, was already handed over through
             * the queue, and a late disconnect leaves the one-shot queue untouched.
             */
            @Override
            public void onServiceDisconnected(ComponentName name) {
            }

            /**
             * One-shot: the first call waits at most 1000 ms for the binder and returns null on
             * timeout; any later call throws IllegalStateException, so each connection must be
             * used for exactly one lookup.
             */
            public IBinder takeBinder() throws InterruptedException {
                if (!connectionUsed) {
                    connectionUsed = true;
                    return binderQueue.poll(1000, TimeUnit.MILLISECONDS);
                } else {
                    throw new IllegalStateException();
                }
            }
        }
    }

    /**
     * Reads CPU facts from procfs and sysfs text files. Each read is gated on the
     * hardware-accessories switch and WRITE_EXTERNAL_STORAGE, and returns a fixed label instead of
     * throwing.
     */
    final class CpuInfo {
        private static final String cpuInfoPath = "/proc/cpuinfo";
        /**
         * Only cpu0's limits are read, so the other cores' frequencies do not affect the result.
         */
        private static final String maxFreqPath = "/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq";
        private static final String minFreqPath = "/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_min_freq";
        private static final String kernelMaxPath = "/sys/devices/system/cpu/kernel_max";

        /**
         * Formats with one decimal place and a "GHz" suffix; for example, 1.7856 formats as
         * "1.8GHz".
         */
        private static final DecimalFormat ghzFormat = new DecimalFormat("0.0GHz");

        private CpuInfo() {
        }

        /**
         * 获取CPU默认abi
         * <p>
         * 无权限
         */
        public static String getAbis() {
            // Returns the ABI list as Arrays.toString text, such as "[arm64-v8a, armeabi-v7a,
            // armeabi]", or "" when refused. Before API 21 the list is exactly the two legacy
            // Build fields.
            TeemoContext teemoContext = TeemoContext.getInstance();
            if (teemoContext == null || !teemoContext.isPrivacyControlEnabled(PrivacyControl.C_HARDWARE_ACCESSORIES)) {
                return "";
            }
            String[] abis = null;
            if (Build.VERSION.SDK_INT >= 21) {
                abis = Build.SUPPORTED_ABIS;
            } else {
                abis = new String[]{Build.CPU_ABI, Build.CPU_ABI2};
            }
            return Arrays.toString(abis);
        }

        /**
         * 获取CPU最大频率
         * <p>
         * 需要权限,
         */
        public static String getMaxFreq(Context context) {
            // Any failed precondition or read error returns the same unknown-frequency label, so
            // callers cannot tell a refusal from a read error.
            TeemoContext teemoContext = TeemoContext.getInstance();
            if (teemoContext == null || !teemoContext.isPrivacyControlEnabled(PrivacyControl.C_HARDWARE_ACCESSORIES)) {
                return "未知频率";
            }
            BufferedReader bufferedReader = null;
            try {
                // The permission gate is WRITE_EXTERNAL_STORAGE; without it the sysfs file is
                // never opened.
                if (PermissionHelper.hasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    File file = new File(maxFreqPath);
                    // The sysfs value is read as kHz and divided by 1,000,000 to give GHz, for
                    // example 2841600 becomes "2.8GHz". A non-numeric or null line lands in the
                    // catch.
                    if (file.exists()) {
                        // Only the first line is read. closeQuietly in the finally releases the
                        // reader on every path, including a parse failure.
                        bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
                        String lines = bufferedReader.readLine();
                        float freq = Long.parseLong(lines) / 1000000f;
                        return ghzFormat.format(freq);
                    } else {
                        return "未知频率";
                    }
                } else {
                    return "未知频率";
                }
            } catch (Exception e1) {
                return "未知频率";
            } finally {
                StreamUtil.closeQuietly(bufferedReader);
            }
        }

        /**
         * 获取CPU最小频率
         * <p>
         * 需要权限,
         */
        public static String getMinFreq(Context context) {
            // Mirrors getMaxFreq, using the cpu0 minimum-frequency file and the same labels.
            TeemoContext teemoContext = TeemoContext.getInstance();
            if (teemoContext == null || !teemoContext.isPrivacyControlEnabled(PrivacyControl.C_HARDWARE_ACCESSORIES)) {
                return "未知频率";
            }
            BufferedReader bufferedReader = null;
            try {
                if (PermissionHelper.hasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    File file = new File(minFreqPath);
                    // Same kHz-to-GHz conversion as getMaxFreq, applied to the minimum frequency.
                    if (file.exists()) {
                        bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
                        String lines = bufferedReader.readLine();
                        float freq = Long.parseLong(lines) / 1000000f;
                        return ghzFormat.format(freq);
                    } else {
                        return "未知频率";
                    }
                } else {
                    return "未知频率";
                }
            } catch (Exception e1) {
                return "未知频率";
            } finally {
                StreamUtil.closeQuietly(bufferedReader);
            }
        }

        /**
         * 获取几核
         * <p>
         * 需要权限
         */
        public static String getCoreCount(Context context) {
            // Returns text such as "8核" or the unknown-count label. The count comes from
            // kernel_max, not from the number of online cores.
            TeemoContext teemoContext = TeemoContext.getInstance();
            if (teemoContext == null || !teemoContext.isPrivacyControlEnabled(PrivacyControl.C_HARDWARE_ACCESSORIES)) {
                return "未知数目";
            }
            BufferedReader bufferedReader = null;
            try {
                if (PermissionHelper.hasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    File file = new File(kernelMaxPath);
                    if (file.exists()) {
                        bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
                        // An empty file gives a null line, and Integer.parseInt(null) throws
                        // NumberFormatException, which the catch turns into the unknown label.
                        String count = bufferedReader.readLine();
                        // kernel_max holds the highest CPU index, so the count is that index plus
                        // one; for example 7 gives "8核".
                        int countInt = Integer.parseInt(count);
                        return (countInt + 1) + "核";
                    } else {
                        return "未知数目";
                    }
                } else {
                    return "未知数目";
                }
            } catch (Exception e) {
                return "未知数目";
            } finally {
                StreamUtil.closeQuietly(bufferedReader);
            }
        }

        /**
         * 获取CPU型号
         * <p>
         * 需要权限
         */
        public static String getHardware(Context context) {
            // The sources are tried in order: the Hardware value from /proc/cpuinfo, then
            // Build.BOARD, then the text after the first line's colon. Without the storage
            // permission, Build.BOARD is returned directly when it is non-empty; otherwise the
            // final return gives the unknown-model label.
            TeemoContext teemoContext = TeemoContext.getInstance();
            if (teemoContext == null || !teemoContext.isPrivacyControlEnabled(PrivacyControl.C_HARDWARE_ACCESSORIES)) {
                return "未知型号";
            }
            BufferedReader bufferedReader = null;
            String hardware = null;
            String processor = null;
            try {
                if (PermissionHelper.hasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    File file = new File(cpuInfoPath);
                    if (file.exists()) {
                        bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
                        String line = bufferedReader.readLine();

                        // The first line is kept as a fallback processor description, and the scan
                        // stops at the first non-empty Hardware value. A Hardware line without ":
                        // " followed by whitespace throws on the [1] index and yields the unknown
                        // label.
                        while (line != null) {
                            if (processor == null) {
                                processor = line;
                            }
                            if (line.startsWith("Hardware")) {
                                // The limit of 2 splits only at the first separator, so a value
                                // that itself contains ": " stays whole; for example, "Hardware\t:
                                // ABC123" gives "ABC123".
                                hardware = line.split(":\\s+", 2)[1];
                            }
                            if (hardware != null && hardware.length() > 0) {
                                break;
                            }
                            line = bufferedReader.readLine();
                        }

                        if (hardware != null && hardware.length() > 0) {
                            return hardware;
                        } else if (Build.BOARD != null && Build.BOARD.length() > 0) {
                            return Build.BOARD;
                        } else if (processor != null && processor.length() > 0) {
                            // A first line such as "Processor\t: AArch64 Processor rev 4" yields
                            // "AArch64 Processor rev 4". A first line with no colon throws here
                            // and yields the unknown label.
                            processor = processor.split(":\\s+", 2)[1];
                            return processor;
                        }
                    } else {
                        return "未知型号";
                    }
                } else if (Build.BOARD != null && Build.BOARD.length() > 0) {
                    // 无权限时退回到主板名
                    return Build.BOARD;
                }
            } catch (Exception e) {
                return "未知型号";
            } finally {
                StreamUtil.closeQuietly(bufferedReader);
            }
            // Reached when the file exists but all three sources are empty, or when the permission
            // is absent and Build.BOARD is empty.
            return "未知型号";
        }
    }

    /**
     * 电池相关
     */
    final class BatteryInfo {
        /**
         * Multiplies by 100 and rounds to a whole percent; for example, 0.574 becomes "57%".
         */
        private static final DecimalFormat percentFormat = new DecimalFormat("##0%");
        /**
         * Gives one decimal place and no unit; getTemperatureText appends the degree sign.
         */
        private static final DecimalFormat temperatureFormat = new DecimalFormat("##0.0");

        /**
         * The last battery intent, shared by every getter in this class. lastQueryTime below holds
         * the wall-clock time, in milliseconds, of the last refresh.
         */
        private static Intent lastIntent;
        private static long lastQueryTime;

        /**
         * 获取电池状态
         */
        public static String getStatusText(Context context) {
            // Maps EXTRA_STATUS to a label. BATTERY_STATUS_NOT_CHARGING and any other status
            // without a case fall through default to the unknown label.
            TeemoContext teemoContext = TeemoContext.getInstance();
            if (teemoContext == null || !teemoContext.isPrivacyControlEnabled(PrivacyControl.C_HARDWARE_ACCESSORIES)) {
                return "未知状态";
            }
            final Intent intent = getBatteryIntent(context);
            if (intent == null) {
                return "未知状态";
            }
            int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS,
                    BatteryManager.BATTERY_STATUS_UNKNOWN);

            switch (status) {
                case BatteryManager.BATTERY_STATUS_CHARGING:
                    return "充电状态";
                case BatteryManager.BATTERY_STATUS_DISCHARGING:
                    return "放电状态";
                case BatteryManager.BATTERY_STATUS_FULL:
                    return "满电状态";
                case BatteryManager.BATTERY_STATUS_UNKNOWN:
                default:
                    return "未知状态";
            }
        }

        /**
         * 获取电池健康状态
         */
        public static String getHealthText(Context context) {
            // Any health code without its own case, and a missing extra, end at the unknown label.
            TeemoContext teemoContext = TeemoContext.getInstance();
            if (teemoContext == null || !teemoContext.isPrivacyControlEnabled(PrivacyControl.C_HARDWARE_ACCESSORIES)) {
                return "未知状态";
            }
            final Intent intent = getBatteryIntent(context);
            if (intent == null) {
                return "未知状态";
            }
            int health = intent.getIntExtra(BatteryManager.EXTRA_HEALTH,
                    BatteryManager.BATTERY_HEALTH_UNKNOWN);

            switch (health) {
                case BatteryManager.BATTERY_HEALTH_COLD:
                    return "电池过冷";
                case BatteryManager.BATTERY_HEALTH_DEAD:
                    return "电池没电";
                case BatteryManager.BATTERY_HEALTH_GOOD:
                    return "状态良好";
                case BatteryManager.BATTERY_HEALTH_OVERHEAT:
                    return "电池过热";
                case BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE:
                    return "电压过高";
                case BatteryManager.BATTERY_HEALTH_UNKNOWN:
                case BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE:
                default:
                    return "未知状态";
            }
        }

        /**
         * 获取充电来源
         */
        public static int getPluggedType(Context context) {
            // Unlike the text getters, this has no privacy check. It returns -1 when no battery
            // intent is available or the extra is absent.
            final Intent intent = getBatteryIntent(context);
            if (intent == null) {
                return -1;
            }
            // Returns the raw EXTRA_PLUGGED value, such as BatteryManager.BATTERY_PLUGGED_USB; 0
            // means unplugged.
            int plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
            return plugged;
        }

        /**
         * 获取电池当前电量百分比
         */
        public static String getLevelPercent(Context context) {
            TeemoContext teemoContext = TeemoContext.getInstance();
            if (teemoContext == null || !teemoContext.isPrivacyControlEnabled(PrivacyControl.C_HARDWARE_ACCESSORIES)) {
                return "未知电量";
            }
            final Intent intent = getBatteryIntent(context);
            if (intent == null) {
                return "未知电量";
            }
            int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
            // A missing extra makes level or scale -1; for example, level 57 with scale 100
            // formats as "57%", while a missing scale gives a negative or meaningless percentage.
            return percentFormat.format(level / (float) scale);
        }

        /**
         * 电池是否充电中
         */
        public static boolean isCharging(Context context) {
            // No privacy check is made here; an absent status counts as not charging.
            final Intent intent = getBatteryIntent(context);
            if (intent == null) {
                return false;
            }
            // A BATTERY_STATUS_FULL status also returns false, even while the device is plugged
            // in.
            int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
            boolean isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING;
            return isCharging;
        }

        /**
         * 电池的温度
         */
        public static String getTemperatureText(Context context) {
            TeemoContext teemoContext = TeemoContext.getInstance();
            if (teemoContext == null || !teemoContext.isPrivacyControlEnabled(PrivacyControl.C_HARDWARE_ACCESSORIES)) {
                return "未知温度";
            }
            final Intent intent = getBatteryIntent(context);
            if (intent == null) {
                return "未知温度";
            }
            int temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, -1);
            // The extra is in tenths of a degree, so 315 becomes "31.5℃"; a missing extra gives
            // "-0.1℃".
            return temperatureFormat.format(temperature / (float) 10) + "℃";
        }

        /**
         * 电池电压
         */
        public static String getVoltageText(Context context) {
            TeemoContext teemoContext = TeemoContext.getInstance();
            if (teemoContext == null || !teemoContext.isPrivacyControlEnabled(PrivacyControl.C_HARDWARE_ACCESSORIES)) {
                return "未知电压";
            }
            final Intent intent = getBatteryIntent(context);
            if (intent == null) {
                return "未知电压";
            }
            int voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, -1);
            // A reading of 4123 becomes "4123mV"; a missing extra gives "-1mV".
            return voltage + "mV";
        }

        @Nullable
        private static Intent getBatteryIntent(Context context) {
            // The sticky battery broadcast is re-read at most every 10 s. Registering with a
            // receiver returns the current sticky intent directly, and the receiver is
            // unregistered at once, so cacheIntent runs only if a broadcast arrives in between.
            if (lastIntent == null || System.currentTimeMillis() - lastQueryTime > 10000) {
                // The time is stamped before registering. So if registerReceiver throws while an
                // older intent is cached, that attempt still counts as a refresh for 10 s; the
                // exception propagates to the calling getter.
                lastQueryTime = System.currentTimeMillis();
                final IntentFilter filter = new IntentFilter((Intent.ACTION_BATTERY_CHANGED));
                BroadcastReceiver receiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        cacheIntent(intent);
                    }
                };
                // A null result, meaning no sticky battery intent, leaves lastIntent null, so the
                // next call retries immediately.
                lastIntent = context.registerReceiver(receiver, filter);
                context.unregisterReceiver(receiver);
                AnalyticsLog.debugFormat("BatteryUtil", "getNowIntent:%s", lastIntent);
            }
            return lastIntent;
        }

        private BatteryInfo() {
        }

        /**
         * Called from the temporary receiver's onReceive. It replaces the shared cached intent and
         * returns it unchanged, without touching lastQueryTime.
         */
        static Intent cacheIntent(Intent intent) {
            lastIntent = intent;
            return intent;
        }
    }

    /**
     * 存储信息 -- 内存信息---内置内存(手机硬盘）
     */
    final class MemoryStorageInfo {
        private static final String MEMINFO_PATH = "/proc/meminfo";

        private MemoryStorageInfo() {
        }

        /**
         * 获取内存信息：总内存与剩余内存
         */
        public static String[] getMemoryInfo(Context context) {

            // Returns a two-element array, total then free. Each entry starts as the unknown-size
            // label and is replaced only by a line that parses.
            TeemoContext teemoContext = TeemoContext.getInstance();
            // 总内存, 剩余内存
            String[] memorys = new String[]{"未知大小", "未知大小"};
            if (teemoContext == null || !teemoContext.isPrivacyControlEnabled(PrivacyControl.C_HARDWARE_ACCESSORIES)) {
                return memorys;
            }
            FileInputStream istream = null;
            InputStreamReader inputStreamReader = null;
            BufferedReader bufferedReader = null;
            try {
                // Gated on WRITE_EXTERNAL_STORAGE; without it both entries stay at the unknown
                // label.
                if (PermissionHelper.hasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    File file = new File(MEMINFO_PATH);
                    if (file.exists()) {
                        istream = new FileInputStream(file);
                        inputStreamReader = new InputStreamReader(istream, "UTF-8");
                        bufferedReader = new BufferedReader(inputStreamReader);
                        String memLine = bufferedReader.readLine();
                        // Only the first two meminfo lines are taken, as total and free; each
                        // keeps its value text with the unit, for example "3801248 kB".
                        if (memLine != null) {
                            // A line without a colon followed by whitespace throws here. If that
                            // happens on the second line, the first entry keeps the value already
                            // parsed.
                            memorys[0] = memLine.split(":\\s+", 2)[1];
                        }
                        memLine = bufferedReader.readLine();
                        if (memLine != null) {
                            memorys[1] = memLine.split(":\\s+", 2)[1];
                        }
                    }
                }
            } catch (Exception e) {
            } finally {
                // Closes the buffered reader, the stream reader and the file stream in that order;
                // any of them may still be null if opening failed.
                StreamUtil.closeQuietly(bufferedReader, inputStreamReader, istream);
            }
            return memorys;
        }

        /**
         * 内部存储空间（KB）
         *
         * @return 总容量与可用容量
         */
        public static String[] getInternalStorageInfo(Context context) {

            // Both the read and write external-storage permissions are required. Each entry is a
            // decimal KB string or the unknown label.
            TeemoContext teemoContext = TeemoContext.getInstance();

            String[] spaces = new String[]{"未知大小", "未知大小"};
            if (teemoContext == null || !teemoContext.isPrivacyControlEnabled(PrivacyControl.C_HARDWARE_ACCESSORIES)) {
                return spaces;
            }
            // 需要存储读写权限
            if (!PermissionHelper.hasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                return spaces;
            }
            if (!PermissionHelper.hasPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                return spaces;
            }
            try {
                File path = Environment.getDataDirectory();
                // StatFs is built on the data directory's path, so the figures describe the
                // partition that holds app data.
                StatFs stat = new StatFs(path.getAbsolutePath());
                //区块大小
                long blockSize = stat.getBlockSize();
                //区块总数
                long totalBlocks = stat.getBlockCount();
                // Block count times block size, in bytes, divided by 1024 gives KB; for example
                // 1,000,000 blocks of 4096 bytes is 4,000,000 KB. Both factors are long, so the
                // product does not overflow int.
                spaces[0] = totalBlocks * blockSize / 1024 + "";
                //剩余区块
                long availableBlocks = stat.getAvailableBlocks();
                // Available blocks count only the space usable by apps, not every free block.
                spaces[1] = availableBlocks * blockSize / 1024 + "";
            } catch (Exception e) {
            }
            return spaces;
        }

        /**
         * 需要SD卡
         * 外存储
         */
        public static String[] getExternalStorageInfo(Context context) {
            // Returns total then available KB for the primary external storage. The unknown label
            // means the request was refused; the other two labels are set in the branches below.
            TeemoContext teemoContext = TeemoContext.getInstance();
            String[] spaces = new String[]{"未知大小", "未知大小"};
            if (teemoContext == null || !teemoContext.isPrivacyControlEnabled(PrivacyControl.C_HARDWARE_ACCESSORIES)) {
                return spaces;
            }
            // 需要存储读写权限
            if (!PermissionHelper.hasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                return spaces;
            }
            if (!PermissionHelper.hasPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                return spaces;
            }
            // 判断sdcard上的空间
            try {
                // Any storage that is not mounted is reported as no SD card; an exception is
                // reported as no permission, whatever its actual cause.
                if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                    File sdcardDir = Environment.getExternalStorageDirectory();
                    StatFs sf = new StatFs(sdcardDir.getAbsolutePath());
                    long blockSize = sf.getBlockSize();
                    long blockCount = sf.getBlockCount();
                    long availCount = sf.getAvailableBlocks();
                    spaces[0] = blockCount * blockSize / 1024 + "";
                    spaces[1] = availCount * blockSize / 1024 + "";
                } else {
                    spaces[0] = "没有SD卡";
                    spaces[1] = "没有SD卡";
                }
            } catch (Exception e) {
                spaces[0] = "没有SD卡权限";
                spaces[1] = "没有SD卡权限";
            }
            return spaces;
        }
    }

    /**
     * 网络信息
     */
    final class NetworkUtil {
        /**
         * The fixed results of getNetworkType: WIFI and NoNetwork come from the connection state,
         * and the generation strings come from mapSubtypeToGeneration.
         */
        private static final String NETWORK_WIFI = "WIFI";
        private static final String NETWORK_2G = "2G";
        private static final String NETWORK_3G = "3G";
        private static final String NETWORK_4G = "4G";
        private static final String NETWORK_5G = "5G";
        private static final String NETWORK_NONE = "NoNetwork";

        /**
         * Cached MAC text for getMacAddress2; an empty or null value means it has not been found
         * yet, so the lookup runs again.
         */
        private static String sMacAddress = "";


        /**
         * Two static parts for the same call, kept apart so that isNetworkConnected and
         * getNetworkType each pass their own.
         */
        private static JoinPoint.StaticPart activeNetworkJoinPoint;
        private static JoinPoint.StaticPart activeNetworkJoinPointSecondary;

        /**
         * Returns the manager's active network directly; the joinPoint argument does not affect
         * the result. The Secondary variant below behaves the same.
         */
        final static NetworkInfo queryActiveNetworkInfo(ConnectivityManager manager, JoinPoint joinPoint) {
            return manager.getActiveNetworkInfo();
        }

        final static NetworkInfo queryActiveNetworkInfoSecondary(ConnectivityManager manager, JoinPoint joinPoint) {
            return manager.getActiveNetworkInfo();
        }

        private static final int GPRS = 1;
        private static final int EDGE = 2;
        private static final int UMTS = 3;
        private static final int CDMA = 4;
        private static final int EVDO_0 = 5;
        private static final int EVDO_A = 6;
        private static final int ONE_XRTT = 7;
        private static final int HSDPA = 8;
        private static final int HSUPA = 9;
        private static final int HSPA = 10;
        private static final int IDEN = 11;
        private static final int EVDO_B = 12;
        private static final int LTE = 13;
        private static final int EHRPD = 14;
        private static final int HSPAP = 15;
        private static final int GSM = 16;
        private static final int TD_SCDMA = 17;
        private static final int IWLAN = 18;
        private static final int LTE_CA = 19;
        /**
         * NR is both a switch case and the value getConfiguredSubtype must return for an LTE
         * connection to count as 5G.
         */
        private static final int NR = 20;

        /**
         * 获取网络运营商,如中国联通、中国移动、中国电信
         */
        public static String getNetworkOperatorName(Context context, String defaultValue) {
            // Shares the network-type privacy switch; the name is read only with READ_PHONE_STATE
            // and a ready SIM. A null name keeps defaultValue, but an empty name replaces it, so
            // "" can be returned.
            try {
                TeemoContext teemoContext = TeemoContext.getInstance();
                if (teemoContext == null || !teemoContext.isPrivacyControlEnabled(PrivacyControl.C_NETWORK_TYPE)) {
                    return defaultValue;
                }
                if (PermissionHelper.hasPermission(context, Manifest.permission.READ_PHONE_STATE)) {
                    TelephonyManager telephonyManager =
                            (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                    if (telephonyManager == null) {
                        return defaultValue;
                    }
                    // 获取网络运营商名称
                    if (telephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY) {
                        String networkOperatorName = telephonyManager.getNetworkOperatorName();
                        if (networkOperatorName != null) {
                            defaultValue = networkOperatorName;
                        }
                    }
                }
            } catch (Exception e) {
            }
            return defaultValue;
        }

        /**
         * 局域网ip
         * 需要 WIFI 权限
         */
        public static String getLocalIpAddress(Context context, String defaultValue) {
            // Gated on isConfigEnabled rather than on a PrivacyControl switch. Without
            // ACCESS_WIFI_STATE the permission branch is skipped and the final return gives
            // defaultValue.
            if (context == null) {
                return defaultValue;
            }
            try {
                TeemoContext manager = TeemoContext.getInstance();
                if (manager == null) {
                    return defaultValue;
                }
                if (!manager.isConfigEnabled()) {
                    return defaultValue;
                }
                if (PermissionHelper.hasPermission(context, Manifest.permission.ACCESS_WIFI_STATE)) {
                    WifiManager wifiManager = (WifiManager)
                            context.getSystemService(Context.WIFI_SERVICE);
                    //检查Wifi状态
                    if (wifiManager == null) {
                        return defaultValue;
                    }
                    // 获取WifiInfo实例
                    WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                    if (wifiInfo == null) {
                        return defaultValue;
                    }
                    //获取32位整型IP地址
                    int ipAddress = wifiInfo.getIpAddress();
                    //返回整型地址转换成“*.*.*.*”地址
                    if (ipAddress == 0) {
                        return defaultValue;
                    }
                    // The WifiInfo address is little-endian, so the low byte is the first octet;
                    // for example 0x0101A8C0 becomes 192.168.1.1. A value of 0 means no address
                    // and returns defaultValue.
                    return ((ipAddress & 0xff)
                            + "." + (ipAddress >> 8 & 0xff)
                            + "." + (ipAddress >> 16 & 0xff)
                            + "." + (ipAddress >> 24 & 0xff));
                }
            } catch (Exception e) {
                return defaultValue;
            }

            return defaultValue;
        }

        /**
         * 获取 wlan0 的 MAC 地址，结果会被缓存
         *
         * @param need 获取失败时返回的默认值
         */
        public static String getMacAddress2(Context context, String need) {
            try {
                // A non-empty MAC is cached for the process and returned before any privacy or
                // config check. When the privacy switch is off, the cached value, possibly empty,
                // is returned instead of need.
                if (!TextUtils.isEmpty(sMacAddress)) {
                    return sMacAddress;
                }
                TeemoContext teemoContext = TeemoContext.getInstance();
                if (teemoContext == null || !teemoContext.isPrivacyControlEnabled(PrivacyControl.C_MAC_ADDR)) {
                    return sMacAddress;
                }
                if (!teemoContext.isConfigEnabled()) {
                    return need;
                }
                // From API 23 the address is read from the wlan0 network interface; older releases
                // ask WifiManager for it.
                if (Build.VERSION.SDK_INT >= 23) {
                    Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
                    // Every interface is scanned; the last wlan0 entry with a hardware address
                    // wins, and if none has one, sMacAddress stays empty and that empty string is
                    // returned, not need.
                    while (networkInterfaces.hasMoreElements()) {
                        NetworkInterface networkInterface = networkInterfaces.nextElement();
                        if ("wlan0".equalsIgnoreCase(networkInterface.getName())) {
                            byte[] macs = networkInterface.getHardwareAddress();
                            if (macs == null || macs.length == 0) {
                                continue;
                            }
                            StringBuilder macSb = new StringBuilder();
                            int length = macs.length;
                            // Each byte is formatted as two uppercase hex digits with a trailing
                            // colon, and the final colon is removed, for example
                            // "02:00:00:00:00:00".
                            for (int i = 0; i < length; i++) {
                                // %02X on a Byte prints the value unsigned, so -92 becomes "A4"
                                // instead of a sign-extended value.
                                macSb.append(String.format("%02X:", macs[i]));
                            }
                            if (macSb.length() > 0) {
                                macSb.deleteCharAt(macSb.length() - 1);
                            }
                            sMacAddress = macSb.toString();
                        }
                    }
                } else {
                    if (context == null) {
                        return need;
                    }
                    if (!PermissionHelper.hasPermission(context, Manifest.permission.ACCESS_WIFI_STATE)) {
                        // Thrown only to reach the catch, which returns need.
                        throw new RuntimeException("ACCESS_WIFI_STATE PERMISSION not granted");
                    }
                    WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                    // A null WifiManager or connection info throws here, and the catch returns
                    // need. A null MAC is stored and turned into need below, and because the cache
                    // is then empty, the next call repeats the lookup.
                    sMacAddress = wm.getConnectionInfo().getMacAddress();
                }
                return (sMacAddress == null ? need : sMacAddress);
            } catch (Exception e) {
                return need;
            }
        }

        /**
         * 获取网络类型
         * Wifi
         * 2G
         * 3G
         * 4G
         * 5G
         * NoNetwork
         * <p>
         * 需要在 AndroidManifest 配置权限
         * <uses-permission android:name="android.permission.ACCESS_NETWORK_STATE"/>
         * <uses-permission android:name="android.permission.INTERNET" />
         */
        public static String getNetworkType(@NonNull Context context, String defaultValue) {
            // Requires both ACCESS_NETWORK_STATE and INTERNET, and each refusal returns
            // defaultValue. An exception anywhere also ends at defaultValue.
            try {
                TeemoContext teemoContext = TeemoContext.getInstance();
                if (teemoContext == null || !teemoContext.isPrivacyControlEnabled(PrivacyControl.C_NETWORK_TYPE)) {
                    return defaultValue;
                }
                if (context == null) {
                    return defaultValue;
                }
                if (!PermissionHelper.hasPermission(context, Manifest.permission.ACCESS_NETWORK_STATE)) {
                    return defaultValue;
                }
                //权限检测
                if (!PermissionHelper.hasPermission(context, Manifest.permission.INTERNET)) {
                    return defaultValue;
                }
                ConnectivityManager manager =
                        (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                if (manager == null) {
                    return defaultValue;
                }
                // The active-network query goes through the method aspect with this join point;
                // queryActiveNetworkInfoSecondary performs the actual call.
                JoinPoint joinPoint = Factory.makeJP(activeNetworkJoinPointSecondary, null, manager);
                NetworkInfo networkInfo =
                        (NetworkInfo) MethodAspect.getInstance().aroundActiveNetworkInfo(new NetworkInfoClosure(new Object[]{manager, joinPoint}).linkClosureAndJoinPoint(16));
                // A disconnected or absent network gives "NoNetwork", while a connected type other
                // than mobile or Wi-Fi gives defaultValue.
                if (networkInfo != null && networkInfo.isConnected()) {
                    int networkType = networkInfo.getType();
                    // Only mobile connections go through subtype mapping, so a mobile subtype
                    // absent from the switch yields defaultValue.
                    if (networkType == ConnectivityManager.TYPE_MOBILE) {
                        int networkSubType = networkInfo.getSubtype();
                        return mapSubtypeToGeneration(networkSubType, defaultValue);
                    } else if (networkType == ConnectivityManager.TYPE_WIFI) {
                        return NETWORK_WIFI;
                    } else {
                        return defaultValue;
                    }
                }
                return NETWORK_NONE;
            } catch (Exception e) {
                //ignore
            }
            return defaultValue;
        }

        /**
         * The constants mirror TelephonyManager NETWORK_TYPE values, so an unlisted subtype
         * returns defaultValue.
         */
        private static String mapSubtypeToGeneration(int networkSubType, String defaultValue) {
            switch (networkSubType) {
                //2G
                case GPRS:
                case EDGE:
                case CDMA:
                case ONE_XRTT:
                case IDEN:
                case GSM:
                    return NETWORK_2G;

                //3G
                case UMTS:
                case EVDO_0:
                case EVDO_A:
                case HSDPA:
                case HSUPA:
                case HSPA:
                case EVDO_B:
                case EHRPD:
                case HSPAP:
                case TD_SCDMA:
                    return NETWORK_3G;

                //4G
                case LTE:
                case LTE_CA:
                    // LTE subtypes are upgraded to 5G when the configured type reports NR; without
                    // a context the check defaults to LTE and yields 4G.
                    int susPported = getConfiguredSubtype();
                    if (susPported == NR) {
                        return NETWORK_5G;
                    }
                    return NETWORK_4G;
                //5G
                case NR:
                    return NETWORK_5G;

                default:
                    return defaultValue;
            }
        }

        /**
         * 需要动态权限
         * Check connected network is mobile
         *
         * @param context Context.
         *
         * @return True if connected network is mobile, like `CMWAP`, `CMNET` being used, otherwise
         * false.
         */
        public static boolean isMobileConnected(Context context) {
            // No privacy switch is consulted. It reads the mobile network's own state directly
            // rather than the active network, and not through the aspect.
            boolean isMobile = false;
            if (context == null) {
                return isMobile;
            }
            try {
                if (!PermissionHelper.hasPermission(context, Manifest.permission.ACCESS_NETWORK_STATE)) {
                    return isMobile;
                }
                if (!PermissionHelper.hasPermission(context, Manifest.permission.INTERNET)) {
                    return isMobile;
                }
                ConnectivityManager manager =
                        (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                if (manager == null) {
                    return isMobile;
                }
                NetworkInfo networkInfo =
                        manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                if (networkInfo == null) {
                    return isMobile;
                } else {
                    isMobile = networkInfo.isConnected();
                }
            } catch (Exception e) {
                return false;
            }

            return isMobile;
        }

        /**
         * 动态权限
         *
         * @param context Context.
         *
         * @return True if connected network is available, otherwise
         * false.
         */
        public static boolean isNetworkConnected(Context context) {
            // Reports whether the active network, of any type, is connected. A null context or
            // manager, a refused permission, no active network, or any exception gives false.
            boolean isMobile = false;
            if (context == null) {
                return isMobile;
            }
            try {
                if (!PermissionHelper.hasPermission(context, Manifest.permission.ACCESS_NETWORK_STATE)) {
                    return isMobile;
                }
                if (!PermissionHelper.hasPermission(context, Manifest.permission.INTERNET)) {
                    return isMobile;
                }
                ConnectivityManager manager =
                        (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                if (manager == null) {
                    return isMobile;
                }
                JoinPoint joinPoint = Factory.makeJP(activeNetworkJoinPoint, null, manager);
                // Same aspect-routed active-network query as getNetworkType, but with its own join
                // point.
                NetworkInfo info = (NetworkInfo) MethodAspect.getInstance().aroundActiveNetworkInfo(new ActiveNetworkInfoClosure(new Object[]{manager, joinPoint}).linkClosureAndJoinPoint(16));
                if (info == null) {
                    return isMobile;
                } else {
                    isMobile = info.isConnected();
                }
            } catch (Exception e) {
                return false;
            }
            return isMobile;
        }

        /**
         * 是否有wifi连接
         *
         * @param context Context
         */
        public static boolean isWifiConnected(Context context) {
            // Reads the Wi-Fi network's own state directly, like isMobileConnected, with no
            // privacy switch and no aspect routing.
            boolean isWifi = false;
            if (context == null) {
                return isWifi;
            }
            try {
                if (!PermissionHelper.hasPermission(context, Manifest.permission.ACCESS_NETWORK_STATE)) {
                    return isWifi;
                }
                if (!PermissionHelper.hasPermission(context, Manifest.permission.INTERNET)) {
                    return isWifi;
                }
                ConnectivityManager manager =
                        (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                if (manager == null) {
                    return isWifi;
                }
                NetworkInfo networkInfo =
                        manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                if (networkInfo == null) {
                    return isWifi;
                } else {
                    isWifi = networkInfo.isConnected();
                }
            } catch (Exception e) {
                return false;
            }
            return isWifi;
        }

        static {
            // Runs when NetworkUtil is first initialized, before any method can build a join point
            // from the two static parts.
            initJoinPoints();
        }

        private static void initJoinPoints() {
            Factory factory = new Factory("DeviceUtil.java", NetworkUtil.class);

            // Two separate static parts describe the same getActiveNetworkInfo call, one for each
            // calling method, and the two join points are kept distinct.
            activeNetworkJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "getActiveNetworkInfo", "android.net.ConnectivityManager", "", "", "", "android.net.NetworkInfo"), 1040);
            activeNetworkJoinPointSecondary = factory.makeSJP("method-call", factory.makeMethodSig("1", "getActiveNetworkInfo", "android.net.ConnectivityManager", "", "", "", "android.net.NetworkInfo"), 1145);
        }

        /**
         * 获取配置的网络类型
         */
        private static int getConfiguredSubtype() {
            // Uses the TeemoContext's stored context, so callers need not pass one; LTE is handed
            // to NetworkTypeUtil as the second argument.
            TeemoContext instance = TeemoContext.getInstance();
            if (instance != null && instance.getContext() != null) {
                int netWorkType = NetworkTypeUtil.getNetWorkType(instance.getContext(), LTE);
                return netWorkType;
            }
            return LTE;
        }
    }
}
