/*
 * Reports whether a network is connected, labels it 2G, 3G, 4G, 5G, WIFI or NoNetwork, and reads
 * the operator name. getNetworkType and isNetworkConnected check permissions, then get the active
 * NetworkInfo through MethodAspect's around advice. Each uses its own static join point and
 * closure class, whose run calls back into queryActiveNetworkInfoAlt or queryActiveNetworkInfo.
 * The join points are built once in the static block before any method uses them. Failures give a
 * caller-supplied value or false instead of propagating.
 */
package com.renvozo.library.device.util;

import android.Manifest;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.elrovio.beautyplus.aspect.MethodAspect;
import com.renvozo.library.permission.PermissionHelper;
import com.res.ANRTrace;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 网络相关信息获取工具。
 */
public class NetworkUtil {

    private static final String NETWORK_2G   = "2G";
    private static final String NETWORK_3G   = "3G";
    private static final String NETWORK_4G   = "4G";
    private static final String NETWORK_5G   = "5G";
    private static final String NETWORK_WIFI = "WIFI";
    private static final String NETWORK_NONE = "NoNetwork";

    /**
     * These mirror the TelephonyManager NETWORK_TYPE_* values that NetworkInfo.getSubtype returns
     * for mobile networks.
     */
    private static final int SUBTYPE_GPRS     = 1;
    private static final int SUBTYPE_EDGE     = 2;
    private static final int SUBTYPE_UMTS     = 3;
    private static final int SUBTYPE_CDMA     = 4;
    private static final int SUBTYPE_EVDO_0   = 5;
    private static final int SUBTYPE_EVDO_A   = 6;
    private static final int SUBTYPE_1XRTT    = 7;
    private static final int SUBTYPE_HSDPA    = 8;
    private static final int SUBTYPE_HSUPA    = 9;
    private static final int SUBTYPE_HSPA     = 10;
    private static final int SUBTYPE_IDEN     = 11;
    private static final int SUBTYPE_EVDO_B   = 12;
    private static final int SUBTYPE_LTE      = 13;
    private static final int SUBTYPE_EHRPD    = 14;
    private static final int SUBTYPE_HSPAP    = 15;
    private static final int SUBTYPE_GSM      = 16;
    private static final int SUBTYPE_TD_SCDMA = 17;
    /**
     * IWLAN has no case in mapSubtypeToGeneration, so it maps to the unknown value.
     */
    private static final int SUBTYPE_IWLAN    = 18;
    private static final int SUBTYPE_LTE_CA   = 19;
    private static final int SUBTYPE_NR       = 20;

    static {
        ANRTrace.e(49573);
        initJoinPoints();
        ANRTrace.a(49573);
    }

    /**
     * Used by isNetworkConnected. Neither field has an initializer, so the values assigned in the
     * static block above are kept.
     */
    private static JoinPoint.StaticPart queryInfoPointcut;
    /**
     * Used by getNetworkType.
     */
    private static JoinPoint.StaticPart queryInfoAltPointcut;

    private static void initJoinPoints() {
        ANRTrace.e(49576);
        Factory factory = new Factory("NetworkUtil.java", NetworkUtil.class);
        // Both static parts describe the same no-argument getActiveNetworkInfo call and differ
        // only in the last number passed to makeSJP.
        queryInfoPointcut = factory.makeSJP("method-call",  factory.makeMethodSig("1","getActiveNetworkInfo","android.net.ConnectivityManager","","","","android.net.NetworkInfo"),71);
        queryInfoAltPointcut = factory.makeSJP("method-call",  factory.makeMethodSig("1","getActiveNetworkInfo","android.net.ConnectivityManager","","","","android.net.NetworkInfo"),134);
        ANRTrace.a(49576);
    }

    /**
     * NetworkInfoClosure.run calls this for the plain getActiveNetworkInfo call; joinPoint is not
     * read.
     */
    static final NetworkInfo queryActiveNetworkInfo(ConnectivityManager cm, JoinPoint joinPoint) {
        ANRTrace.e(49574);
        NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
        ANRTrace.a(49574);
        return activeNetworkInfo;
    }

    /**
     * NetworkInfoAltClosure.run calls this; it has the same body as queryActiveNetworkInfo.
     */
    static final NetworkInfo queryActiveNetworkInfoAlt(ConnectivityManager cm, JoinPoint joinPoint) {
        ANRTrace.e(49575);
        NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
        ANRTrace.a(49575);
        return activeNetworkInfo;
    }


    /**
     * Returns the operator name only while the SIM is READY; an empty name is returned as it is,
     * and any other failure gives defaultValue.
     */
    public static String getNetworkOperatorName(Context context, String defaultValue) {
        ANRTrace.e(49570);
        try {
            if (!PermissionHelper.hasPermission(context, Manifest.permission.READ_PHONE_STATE)) {
                ANRTrace.a(49570);
                return defaultValue;
            }
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (manager == null) {
                ANRTrace.a(49570);
                return defaultValue;
            }
            if (manager.getSimState() == TelephonyManager.SIM_STATE_READY) {
                String operatorName = manager.getNetworkOperatorName();
                if (operatorName != null) {
                    ANRTrace.a(49570);
                    return operatorName;
                }
            }
        } catch (Exception e) {
            ANRTrace.a(49570);
            return defaultValue;
        }
        ANRTrace.a(49570);
        return defaultValue;
    }

    /**
     * Example: 13 (LTE) gives "4G" and 20 (NR) gives "5G"; 0, 18 and any unlisted value give
     * unknownValue.
     */
    private static String mapSubtypeToGeneration(int subType, String unknownValue) {
        ANRTrace.e(49572);
        switch (subType) {
            case SUBTYPE_GPRS:
            case SUBTYPE_EDGE:
            case SUBTYPE_CDMA:
            case SUBTYPE_1XRTT:
            case SUBTYPE_IDEN:
            case SUBTYPE_GSM:
                ANRTrace.a(49572);
                return NETWORK_2G;
            case SUBTYPE_UMTS:
            case SUBTYPE_EVDO_0:
            case SUBTYPE_EVDO_A:
            case SUBTYPE_HSDPA:
            case SUBTYPE_HSUPA:
            case SUBTYPE_HSPA:
            case SUBTYPE_EVDO_B:
            case SUBTYPE_EHRPD:
            case SUBTYPE_HSPAP:
            case SUBTYPE_TD_SCDMA:
                ANRTrace.a(49572);
                return NETWORK_3G;
            case SUBTYPE_LTE:
            case SUBTYPE_LTE_CA:
                ANRTrace.a(49572);
                return NETWORK_4G;
            case SUBTYPE_NR:
                ANRTrace.a(49572);
                return NETWORK_5G;
            default:
                ANRTrace.a(49572);
                return unknownValue;
        }
    }

    /**
     * Returns unknownValue for a null context, a missing ACCESS_NETWORK_STATE or INTERNET
     * permission, no ConnectivityManager, a type other than mobile or Wi-Fi, or any exception.
     */
    public static String getNetworkType(Context context, String unknownValue) {
        ANRTrace.e(49571);
        if (context == null) {
            ANRTrace.a(49571);
            return unknownValue;
        }
        try {
            if (!PermissionHelper.hasPermission(context, Manifest.permission.ACCESS_NETWORK_STATE)) {
                ANRTrace.a(49571);
                return unknownValue;
            }
            if (!PermissionHelper.hasPermission(context, Manifest.permission.INTERNET)) {
                ANRTrace.a(49571);
                return unknownValue;
            }
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager == null) {
                ANRTrace.a(49571);
                return unknownValue;
            }
            // Uses queryInfoAltPointcut, which pairs with NetworkInfoAltClosure below.
            JoinPoint joinPoint = Factory.makeJP(queryInfoAltPointcut, null, connectivityManager);
            // the call goes through the aspect's around advice
            NetworkInfo info = (NetworkInfo) MethodAspect.aspectOf()
                    .aroundGetActiveNetworkInfo(new NetworkInfoAltClosure(new Object[]{connectivityManager, joinPoint}).linkClosureAndJoinPoint(16));
            // NoNetwork is returned only after every check has passed, which sets it apart from
            // the unknownValue failures.
            if (info == null || !info.isConnected()) {
                ANRTrace.a(49571);
                return NETWORK_NONE;
            }
            int type = info.getType();
            if (type == ConnectivityManager.TYPE_MOBILE) {
                int subtype = info.getSubtype();
                String generation = mapSubtypeToGeneration(subtype, unknownValue);
                ANRTrace.a(49571);
                return generation;
            } else if (type == ConnectivityManager.TYPE_WIFI) {
                ANRTrace.a(49571);
                return NETWORK_WIFI;
            } else {
                ANRTrace.a(49571);
                return unknownValue;
            }
        } catch (Exception e) {
            ANRTrace.a(49571);
            return unknownValue;
        }
    }

    /**
     * True only when both permissions are held and the active network reports connected; a null
     * context, a missing manager or any exception gives false.
     */
    public static boolean isNetworkConnected(Context context) {
        ANRTrace.e(49569);
        if (context == null) {
            ANRTrace.a(49569);
            return false;
        }
        boolean ret = false;
        try {
            if (!PermissionHelper.hasPermission(context, Manifest.permission.ACCESS_NETWORK_STATE)) {
                ANRTrace.a(49569);
                return false;
            }
            if (!PermissionHelper.hasPermission(context, Manifest.permission.INTERNET)) {
                ANRTrace.a(49569);
                return false;
            }
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager == null) {
                ANRTrace.a(49569);
                return false;
            }
            // Uses queryInfoPointcut, which pairs with NetworkInfoClosure below.
            JoinPoint joinPoint = Factory.makeJP(queryInfoPointcut, null, connectivityManager);
            // the call goes through the aspect's around advice
            NetworkInfo info = (NetworkInfo) MethodAspect.aspectOf()
                    .aroundGetActiveNetworkInfo(new NetworkInfoClosure(new Object[]{connectivityManager, joinPoint}).linkClosureAndJoinPoint(16));
            if (info != null && info.isConnected()) ret = true;
        } catch (Exception e) {
            ANRTrace.a(49569);
            return false;
        }
        ANRTrace.a(49569);
        return ret;
    }
}
