/*
 * Static helpers that gather device and app details. These cover connectivity, a permission check
 * and the app version name, plus a map of app version, OS level, model and language code. They
 * also read the SIM serial, device id, wlan0 MAC address and SIM country code. Most helpers throw
 * NullPointerException on a null context but return null, false or an empty string when the
 * platform call fails. The connectivity check routes ConnectivityManager.getActiveNetworkInfo
 * through an AspectJ around advice via NetworkInfoTask. NetworkInfoTask then calls back into
 * getActiveNetworkInfo here, using a static join point built once in the class initializer.
 */
package com.renvozo.countrylocation.location;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.elrovio.beautyplus.aspect.MethodAspect;
import com.res.ANRTrace;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Locale;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class LocationUtil {
    /**
     * Describes the intercepted call. It is set once by the static initializer, so it exists
     * before isNetworkConnected first runs.
     */
    private static JoinPoint.StaticPart activeNetworkJoinPoint;

    static {
        ANRTrace.e(59859);
        initJoinPoints();
        ANRTrace.a(59859);
    }

    private static void initJoinPoints() {
        ANRTrace.e(59861);
        Factory joinPointFactory = new Factory("LocationUtil.java", LocationUtil.class);
        activeNetworkJoinPoint = joinPointFactory.makeSJP("method-call", joinPointFactory.makeMethodSig("1", "getActiveNetworkInfo", "android.net.ConnectivityManager", "", "", "", "android.net.NetworkInfo"), 38);
        ANRTrace.a(59861);
    }

    /**
     * Performs the real platform call when NetworkInfoTask.run lets the advice proceed; returns
     * null when no network is active.
     */
    static final NetworkInfo getActiveNetworkInfo(ConnectivityManager connectivityManager, JoinPoint joinPoint) {
        ANRTrace.e(59860);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        ANRTrace.a(59860);
        return activeNetworkInfo;
    }

    public static boolean isNetworkConnected(Context context) {
        ANRTrace.e(59851);
        boolean z = false;
        if (context != null) {
            try {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
                // A fresh join point per call, with a null this and the connectivity manager as
                // target.
                JoinPoint joinPoint = Factory.makeJP(activeNetworkJoinPoint, null, connectivityManager);
                // The state array order, manager first and join point second, must match the
                // indexes NetworkInfoTask.run casts. Otherwise the casts there fail.
                NetworkInfo activeNetworkInfo = (NetworkInfo) MethodAspect.getInstance().aroundActiveNetworkInfo(new NetworkInfoTask(new Object[]{connectivityManager, joinPoint}).linkClosureAndJoinPoint(16));
                // A null NetworkInfo, meaning no active network, leaves the result false.
                if (activeNetworkInfo != null) {
                    z = activeNetworkInfo.isConnected();
                }
                if (z) {
                    ANRTrace.a(59851);
                    return true;
                }
                ANRTrace.a(59851);
                return false;
            } catch (Exception e) {
                e.printStackTrace();
                ANRTrace.a(59851);
                return false;
            }
        }
        NullPointerException nullPointerException = new NullPointerException("context == null");
        ANRTrace.a(59851);
        throw nullPointerException;
    }

    public static boolean hasPermission(Context context, String str) {
        ANRTrace.e(59858);
        // 0 is PackageManager.PERMISSION_GRANTED; any other result gives false. A null context
        // throws here, with no explicit check.
        boolean z = context.getPackageManager().checkPermission(str, context.getPackageName()) == 0;
        ANRTrace.a(59858);
        return z;
    }

    public static String getAppVersionName(Context context) {
        ANRTrace.e(59852);
        if (context != null) {
            String str;
            try {
                str = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            } catch (Exception e) {
                e.printStackTrace();
                // On lookup failure the result is an empty string rather than null.
                str = "";
            }
            ANRTrace.a(59852);
            return str;
        }
        NullPointerException nullPointerException = new NullPointerException("context == null");
        ANRTrace.a(59852);
        throw nullPointerException;
    }

    public static HashMap<String, Object> getDeviceInfo(Context context) {
        ANRTrace.e(59857);
        // Raw map whose values are all strings. A null context throws from getAppVersionName on
        // the first put.
        HashMap hashMap = new HashMap();
        hashMap.put("version", getAppVersionName(context));
        // Build.VERSION.SDK is the API level as a string, for example "28".
        hashMap.put("osversion", android.os.Build.VERSION.SDK);
        hashMap.put("device", android.os.Build.MODEL);
        String str = "";
        String str2 = "zh";
        Locale locale = Locale.getDefault();
        // Locale.CHINA (zh_CN) maps to "zh", JAPAN or JAPANESE to "jp", KOREA or KOREAN to "kor",
        // TAIWAN to "tw". Anything else uses the language code, so en_US gives "en", and zh_HK
        // also falls through to "zh".
        if (locale != null) {
            if (Locale.CHINA.equals(locale)) {
                str = str2;
            } else if (!(Locale.JAPAN.equals(locale) || Locale.JAPANESE.equals(locale))) {
                if (Locale.KOREA.equals(locale) || Locale.KOREAN.equals(locale)) {
                    str = "kor";
                } else if (Locale.TAIWAN.equals(locale)) {
                    str = "tw";
                } else {
                    str = locale.getLanguage();
                }
            } else {
                str = "jp";
            }
        }
        hashMap.put("lang", str);
        ANRTrace.a(59857);
        return hashMap;
    }

    public static String getSimSerialNumber2(Context context) {
        ANRTrace.e(59854);
        if (context != null) {
            String simSerialNumber;
            try {
                // Failures such as a SecurityException without the phone-state permission are
                // logged and give null.
                simSerialNumber = ((TelephonyManager) context.getSystemService("phone")).getSimSerialNumber();
            } catch (Exception e) {
                e.printStackTrace();
                ANRTrace.a(59854);
                return null;
            }
            ANRTrace.a(59854);
            return simSerialNumber;
        }
        NullPointerException nullPointerException = new NullPointerException("context == null");
        ANRTrace.a(59854);
        throw nullPointerException;
    }

    public static String getDeviceId2(Context context) {
        ANRTrace.e(59853);
        if (context != null) {
            String deviceId;
            try {
                // Same handling as getSimSerialNumber2: any exception is logged and null is
                // returned.
                deviceId = ((TelephonyManager) context.getSystemService("phone")).getDeviceId();
            } catch (Exception e) {
                e.printStackTrace();
                ANRTrace.a(59853);
                return null;
            }
            ANRTrace.a(59853);
            return deviceId;
        }
        NullPointerException nullPointerException = new NullPointerException("context == null");
        ANRTrace.a(59853);
        throw nullPointerException;
    }

    /**
     * Reads the address file through a cat child process. Returns the trimmed first line, or null
     * if the output is empty or reading throws IOException.
     */
    public static String getWlanMacAddress() {
        ANRTrace.e(59855);
        String macAddress = null;
        String line = "";
        LineNumberReader lineNumberReader = null;
        try {
            lineNumberReader = new LineNumberReader(new InputStreamReader(Runtime.getRuntime().exec("cat /sys/class/net/wlan0/address").getInputStream(), Charset.defaultCharset()));
            // Only the first line of the file is used
            while (line != null) {
                line = lineNumberReader.readLine();
                if (line != null) {
                    macAddress = line.trim();
                    break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closing the reader also closes the process output stream it wraps.
            if (lineNumberReader != null) {
                try {
                    lineNumberReader.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
            ANRTrace.a(59855);
        }
        return macAddress;
    }

    public static String getSimCountryIso(Context context) {
        ANRTrace.e(59856);
        if (context != null) {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("telephonyManager.getSimState() = ");
            stringBuilder.append(telephonyManager.getSimState());
            // Logs the raw SIM state at verbose level before getSimState is read again for the
            // check.
            Log.v("LocationUtil", stringBuilder.toString());
            String simCountryIso;
            int simState = telephonyManager.getSimState();
            // 0 and 1 are SIM_STATE_UNKNOWN and SIM_STATE_ABSENT, giving null. Any other state
            // returns the SIM's ISO country code, for example "us", which may be empty.
            if (simState == 0 || 1 == simState) {
                ANRTrace.a(59856);
                return null;
            }
            simCountryIso = telephonyManager.getSimCountryIso();
            ANRTrace.a(59856);
            return simCountryIso;
        }
        NullPointerException nullPointerException = new NullPointerException("context == null");
        ANRTrace.a(59856);
        throw nullPointerException;
    }
}
