/*
 * Reads device details for a given Context: the IP address, Wi-Fi MAC, serial, subscriber ID,
 * Android ID, GMT offset, a root check and the operator name. Most methods check a permission or
 * API level first, and they return a caller-given default, null or an empty string when a check or
 * lookup fails. The ConnectivityManager.getActiveNetworkInfo and Settings.Secure.getString calls
 * are routed through MethodAspect around advice, using static join points built once in the static
 * block. Each method pairs an ANRTrace.e call on entry with an ANRTrace.a call carrying the same
 * number before each return.
 */
package com.renvozo.library.device.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.elrovio.beautyplus.aspect.MethodAspect;
import com.renvozo.library.permission.PermissionHelper;
import com.res.ANRTrace;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.io.File;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * 设备信息工具类，可以根据传入的 [Context] 获取设备相关信息，包括网络地址，运营商，唯一标识等。
 */
class DeviceInfoUtil {

    static {
        // Class initialization runs this before any method can read the join point fields that
        // getIpAddress2 and getAndroidId pass to Factory.makeJP.
        ANRTrace.e(49401);
        initJoinPoints();
        ANRTrace.a(49401);
    }

    private static JoinPoint.StaticPart activeNetworkInfoPointcut;

    private static void initJoinPoints() {
        ANRTrace.e(49404);
        Factory factory = new Factory("DeviceInfoUtil.java", DeviceInfoUtil.class);
        // Describes a call to ConnectivityManager.getActiveNetworkInfo that takes no arguments and
        // returns NetworkInfo; getIpAddress2 builds its join point from this.
        activeNetworkInfoPointcut = factory.makeSJP("method-call",  factory.makeMethodSig("1","getActiveNetworkInfo","android.net.ConnectivityManager","","","","android.net.NetworkInfo"),50);
        settingsStringPointcut = factory.makeSJP("method-call",  factory.makeMethodSig("9","getString","android.provider.Settings$Secure","android.content.ContentResolver:java.lang.String","resolver:name","","java.lang.String"),205);
        ANRTrace.a(49404);
    }

    /**
     * Makes the plain getActiveNetworkInfo call. The joinPoint argument is not read, and a null cm
     * throws NullPointerException.
     */
    static final NetworkInfo queryActiveNetworkInfo(ConnectivityManager cm, JoinPoint joinPoint) {
        ANRTrace.e(49402);
        NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
        ANRTrace.a(49402);
        return activeNetworkInfo;
    }


    /**
     * Returns dotted IPv4 text, or null when there is no connected active network, the network is
     * neither mobile nor Wi-Fi, no address is found, or listing interfaces fails.
     */
    public static String getIpAddress2(Context ctx) {
        ANRTrace.e(49392);
        ConnectivityManager connectivityManager = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Records connectivityManager as the call target, with no this object and no arguments.
        JoinPoint joinPoint = Factory.makeJP(activeNetworkInfoPointcut, null, connectivityManager);
        // the call goes through the aspect's around advice
        NetworkInfo networkInfo = (NetworkInfo) MethodAspect.aspectOf()
                .aroundGetActiveNetworkInfo(new PermissionCallback(new Object[]{connectivityManager, joinPoint}).linkClosureAndJoinPoint(16));
        String info = null;
        if (networkInfo != null && networkInfo.isConnected()) {
            if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                try {
                    // Returns the first non-loopback IPv4 address in interface order from inside
                    // the loop; IPv6 addresses are skipped, so a device with only IPv6 addresses
                    // yields null.
                    for (Enumeration en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                        NetworkInterface intf = (NetworkInterface) en.nextElement();
                        for (Enumeration enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                            InetAddress inetAddress = (InetAddress) enumIpAddr.nextElement();
                            if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {
                                String hostAddress = inetAddress.getHostAddress();
                                ANRTrace.a(49392);
                                return hostAddress;
                            }
                        }
                    }
                } catch (SocketException ex) {
                    // The trace is only printed, and the method falls through to return null.
                    ex.printStackTrace();
                }
            } else if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                WifiManager wifiMgr = (WifiManager) ctx.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                WifiInfo wifiInfo = wifiMgr.getConnectionInfo();
                // WifiInfo packs the address into an int whose lowest byte is the first octet,
                // which is the order formatIpAddress reads it in.
                int ipAddress = wifiInfo.getIpAddress();
                info = formatIpAddress(ipAddress);
            }
        }
        ANRTrace.a(49392);
        return info;
    }

    public static String getWifiMacAddress(Context context, String defaultValue) {
        ANRTrace.e(49397);
        if (Build.VERSION.SDK_INT < 29) {
            ANRTrace.a(49397);
            return null;
        }
        // From here every failure returns defaultValue, including exceptions from the permission
        // check or WifiManager.
        if (context == null) {
            ANRTrace.a(49397);
            return defaultValue;
        }
        String mac;
        try {
            if (!PermissionHelper.hasPermission(context, Manifest.permission.ACCESS_WIFI_STATE)) {
                ANRTrace.a(49397);
                return defaultValue;
            }
            WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            if (wifi == null) {
                ANRTrace.a(49397);
                return defaultValue;
            }
            WifiInfo info = wifi.getConnectionInfo();
            if (info == null) {
                ANRTrace.a(49397);
                return defaultValue;
            }
            mac = info.getMacAddress();
        } catch (Exception e) {
            ANRTrace.a(49397);
            return defaultValue;
        }
        ANRTrace.a(49397);
        // A null MAC falls back to defaultValue; an empty string is returned as it is.
        return mac != null ? mac : defaultValue;
    }

    /**
     * Has no initializer, because static initializers run in text order and one here would
     * overwrite the value set earlier by initJoinPoints.
     */
    private static JoinPoint.StaticPart settingsStringPointcut;

    static final String getSecureString(ContentResolver resolver, String name, JoinPoint joinPoint) {
        ANRTrace.e(49403);
        String string = Settings.Secure.getString(resolver, name);
        ANRTrace.a(49403);
        return string;
    }

    /**
     * Returns an empty string on API 29 and above or without READ_PHONE_STATE, and null if reading
     * the serial throws. Otherwise it reads Build.getSerial on API 26 to 28 and Build.SERIAL below
     * 26.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getSerial(Context context) {
        ANRTrace.e(49399);
        if (Build.VERSION.SDK_INT >= 29) {
            ANRTrace.a(49399);
            return "";
        }
        String serial;
        try {
            if (!PermissionHelper.hasPermission(context, Manifest.permission.READ_PHONE_STATE)) {
                ANRTrace.a(49399);
                return "";
            }
            serial = Build.VERSION.SDK_INT >= 26 ? Build.getSerial() : Build.SERIAL;
        } catch (Exception ignored) {
            ANRTrace.a(49399);
            return null;
        }
        ANRTrace.a(49399);
        return serial;
    }

    /**
     * Returns defaultValue on API 29 and above, without READ_PHONE_STATE, with no
     * TelephonyManager, on any exception, or when the ID is null or empty.
     */
    public static String getSubscriberId(Context context, String defaultValue) {
        ANRTrace.e(49400);
        if (Build.VERSION.SDK_INT >= 29) {
            ANRTrace.a(49400);
            return defaultValue;
        }
        String subscriberId;
        try {
            if (!PermissionHelper.hasPermission(context, Manifest.permission.READ_PHONE_STATE)) {
                ANRTrace.a(49400);
                return defaultValue;
            }
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm == null) {
                ANRTrace.a(49400);
                return defaultValue;
            }
            subscriberId = tm.getSubscriberId();
        } catch (Exception ignored) {
            ANRTrace.a(49400);
            return defaultValue;
        }
        ANRTrace.a(49400);
        return subscriberId != null && subscriberId.length() != 0 ? subscriberId : defaultValue;
    }

    /**
     * Any exception, including a NullPointerException from a null context, is printed and leaves
     * id null; a null or empty id gives defaultValue.
     */
    public static String getAndroidId(Context context, String defaultValue) {
        ANRTrace.e(49398);
        String id = null;
        try {
            ContentResolver resolver = context.getContentResolver();
            // There is no this or target because getString is static; the two arguments are the
            // resolver and the ANDROID_ID key.
            JoinPoint joinPoint = Factory.makeJP(settingsStringPointcut, null, null, resolver, Settings.Secure.ANDROID_ID);
            // the call goes through the aspect's around advice
            id = (String) MethodAspect.aspectOf()
                    .aroundSecureSettingsGetString(new PermissionRequestBuilder(new Object[]{resolver, Settings.Secure.ANDROID_ID, joinPoint}).linkClosureAndJoinPoint(0));
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        ANRTrace.a(49398);
        return id == null || id.length() == 0 ? defaultValue : id;
    }

    /**
     * Each byte is masked with 0xFF so negative ints still give 0 to 255, lowest byte first; for
     * example 0x0100A8C0 gives 192.168.0.1.
     */
    private static String formatIpAddress(int ipInt) {
        ANRTrace.e(49393);
        String address = (ipInt & 0xFF) + "." +
                ((ipInt >> 8) & 0xFF) + "." +
                ((ipInt >> 16) & 0xFF) + "." +
                (ipInt >> 24 & 0xFF);
        ANRTrace.a(49393);
        return address;
    }

    /**
     * getRawOffset excludes daylight saving, and TimeUnit.convert truncates toward zero, so
     * minutes are dropped. For example, +5:30 (19800000 ms) gives GMT+5, -3:30 gives GMT-3 and
     * zero gives GMT+0.
     */
    public static String getGmtOffset() {
        ANRTrace.e(49396);
        TimeZone tz = TimeZone.getDefault();
        if (tz == null) {
            ANRTrace.a(49396);
            return null;
        }
        int mss = tz.getRawOffset();
        final int hours = (int) TimeUnit.HOURS.convert(mss, TimeUnit.MILLISECONDS);
        char sign = '+';
        int offset = hours;
        if (hours < 0) {
            sign = '-';
            offset = -hours;
        }
        String gmtOffset = "GMT" + sign + offset;
        ANRTrace.a(49396);
        return gmtOffset;
    }

    /**
     * True when an su binary exists at either fixed path; without WRITE_EXTERNAL_STORAGE it
     * returns false without checking.
     */
    public static boolean isRooted(Context context) {
        ANRTrace.e(49395);
        if (!PermissionHelper.hasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            ANRTrace.a(49395);
            return false;
        }
        boolean rooted = new File("/system/bin/su").exists() || new File("/system/xbin/su").exists();
        ANRTrace.a(49395);
        return rooted;
    }

    /**
     * Returns the name only while the SIM state is READY; an empty name is returned as it is, and
     * every other failure gives defaultValue.
     */
    public static String getNetworkOperatorName(Context context, String defaultValue) {
        ANRTrace.e(49394);
        try {
            if (!PermissionHelper.hasPermission(context, Manifest.permission.READ_PHONE_STATE)) {
                ANRTrace.a(49394);
                return defaultValue;
            }
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (manager == null) {
                ANRTrace.a(49394);
                return defaultValue;
            }
            if (manager.getSimState() == TelephonyManager.SIM_STATE_READY) {
                String operatorName = manager.getNetworkOperatorName();
                if (operatorName != null) {
                    ANRTrace.a(49394);
                    return operatorName;
                }
            }
        } catch (Exception e) {
            ANRTrace.a(49394);
            return defaultValue;
        }
        ANRTrace.a(49394);
        return defaultValue;
    }
}
