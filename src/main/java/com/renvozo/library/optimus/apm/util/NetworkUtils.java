/*
 * Reads the device's network state through Android system services and reduces it to strings or
 * booleans. Each public method gives the caller's default value, or false, for a null context, a
 * missing permission, a missing service or any exception. Each one checks permissions through
 * SystemUtils.hasPermission before touching a service. Caught exceptions are logged through
 * ApmLogger only when it is enabled. getNetworkType hands a mobile connection's subtype to
 * getNetworkGeneration for a generation label. Two package-private methods wrap
 * getActiveNetworkInfo so that a null manager gives null.
 */
package com.renvozo.library.optimus.apm.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

/**
 * Various utilities for querying the state of local network.
 */
public class NetworkUtils {
    /**
     * Labels returned by getNetworkType; NETWORK_NONE is returned for an absent or disconnected
     * active network, which lets callers tell that case apart from their own default value.
     */
    private static final String NETWORK_2G = "2G";
    private static final String NETWORK_3G = "3G";
    private static final String NETWORK_4G = "4G";
    private static final String NETWORK_WIFI = "WIFI";
    private static final String NETWORK_NONE = "NoNetwork";

    /**
     * Raw subtype values read from NetworkInfo.getSubtype, matched only by number in
     * getNetworkGeneration; a value outside 1 to 15 has no constant and falls through to the
     * default.
     */
    private final static int NETWORK_SUBTYPE_1 = 1;
    private final static int NETWORK_SUBTYPE_2 = 2;
    private final static int NETWORK_SUBTYPE_3 = 3;
    private final static int NETWORK_SUBTYPE_4 = 4;
    private final static int NETWORK_SUBTYPE_5 = 5;
    private final static int NETWORK_SUBTYPE_6 = 6;
    private final static int NETWORK_SUBTYPE_7 = 7;
    private final static int NETWORK_SUBTYPE_8 = 8;
    private final static int NETWORK_SUBTYPE_9 = 9;
    private final static int NETWORK_SUBTYPE_10 = 10;
    private final static int NETWORK_SUBTYPE_11 = 11;
    private final static int NETWORK_SUBTYPE_12 = 12;
    private final static int NETWORK_SUBTYPE_13 = 13;
    private final static int NETWORK_SUBTYPE_14 = 14;
    private final static int NETWORK_SUBTYPE_15 = 15;

    /**
     * 获取局域网IP
     *
     * @param context 上下文
     * @return 局域网IP地址
     */
    public static String getLanIp(Context context, String defaultValue) {
        if (context == null) {
            return defaultValue;
        }
        try {
            // Without ACCESS_WIFI_STATE the service is never queried and control drops to the
            // final return of defaultValue.
            if (SystemUtils.hasPermission(context, Manifest.permission.ACCESS_WIFI_STATE)) {
                WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                if (wifiManager == null) {
                    return defaultValue;
                }

                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                if (wifiInfo == null) {
                    return defaultValue;
                }

                int ipAddress = wifiInfo.getIpAddress();
                if (ipAddress == 0) {
                    return defaultValue;
                }

                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(ipAddress & 0xff).append(".");
                stringBuilder.append((ipAddress >> 8) & 0xff).append(".");
                stringBuilder.append((ipAddress >> 16) & 0xff).append(".");
                stringBuilder.append((ipAddress >> 24) & 0xff);
                return stringBuilder.toString();
            }

        } catch (Exception e) {
            if (ApmLogger.isEnabled()) {
                ApmLogger.error("getLanIp errors.", e);
            }
            return defaultValue;
        }
        return defaultValue;
    }


    /**
     * 获取MAC地址
     *
     * @param context 上下文
     * @return MAC地址
     */
    public static String getMacAddress(Context context, String defaultValue) {
        if (context == null) {
            return defaultValue;
        }
        try {
            if (SystemUtils.hasPermission(context, Manifest.permission.ACCESS_WIFI_STATE)) {
                // Unlike getLanIp, this takes the Wi-Fi service from the application context.
                WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService
                        (Context.WIFI_SERVICE);
                if (wifiManager == null) {
                    return defaultValue;
                }

                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                if (wifiInfo == null) {
                    return defaultValue;
                }

                String macAddress = wifiInfo.getMacAddress();
                // A null MAC from the platform becomes defaultValue; any non-null string is
                // returned as given.
                return macAddress != null ? macAddress : defaultValue;
            }

        } catch (Exception e) {
            if (ApmLogger.isEnabled()) {
                ApmLogger.error("isMacEnable errors.", e);
            }
            return defaultValue;
        }
        return defaultValue;
    }

    /**
     * Buckets a mobile subtype into "2G", "3G" or "4G" by its raw number: 13 gives "4G" and 11
     * gives "2G", while 0 or 16 match no case and return defaultValue.
     */
    private static String getNetworkGeneration(int subType, String defaultValue) {
        switch (subType) {
            case NETWORK_SUBTYPE_1:
            case NETWORK_SUBTYPE_2:
            case NETWORK_SUBTYPE_4:
            case NETWORK_SUBTYPE_7:
            case NETWORK_SUBTYPE_11:
                return NETWORK_2G;

            case NETWORK_SUBTYPE_3:
            case NETWORK_SUBTYPE_5:
            case NETWORK_SUBTYPE_6:
            case NETWORK_SUBTYPE_8:
            case NETWORK_SUBTYPE_9:
            case NETWORK_SUBTYPE_10:
            case NETWORK_SUBTYPE_12:
            case NETWORK_SUBTYPE_14:
            case NETWORK_SUBTYPE_15:
                return NETWORK_3G;

            case NETWORK_SUBTYPE_13:
                return NETWORK_4G;

            default:
                break;
        }
        return defaultValue;
    }

    /**
     * 获得网络类型
     * <pre>
     * 网络类型：3G/2G/4G/WIFI/NoNetwork
     * 移动网络子类型：1，2，4，7，11（2G），
     * 3，5，6，8，9，10，12，14，15（3G），13（4G）
     * </pre>
     *
     * @param context 上下文
     * @return 网络类型
     */
    public static String getNetworkType(Context context, String defaultValue) {
        if (context == null) {
            return defaultValue;
        }

        try {
            // Both ACCESS_NETWORK_STATE and INTERNET must be granted; if either is missing,
            // nothing is queried and defaultValue is returned.
            if (SystemUtils.hasPermission(context, Manifest.permission.ACCESS_NETWORK_STATE)) {
                if (SystemUtils.hasPermission(context, android.Manifest.permission.INTERNET)) {
                    ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService
                            (Context.CONNECTIVITY_SERVICE);
                    // A missing connectivity service gives defaultValue, whereas a missing or
                    // disconnected active network below gives "NoNetwork".
                    if (connectivityManager == null) {
                        return defaultValue;
                    }

                    NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                    if (networkInfo == null) {
                        return NETWORK_NONE;
                    }

                    if (!networkInfo.isConnected()) {
                        return NETWORK_NONE;
                    }

                    int type = networkInfo.getType();
                    // Only the Wi-Fi and mobile types get a label; any other type leaves the
                    // switch without returning and reaches the final defaultValue.
                    switch (type) {
                        case ConnectivityManager.TYPE_WIFI:
                            return NETWORK_WIFI;
                        case ConnectivityManager.TYPE_MOBILE:
                            int subType = networkInfo.getSubtype();
                            // A mobile subtype outside the known buckets yields the caller's
                            // default, not "NoNetwork".
                            return getNetworkGeneration(subType, defaultValue);
                    }
                }
            }

        } catch (Exception e) {
            if (ApmLogger.isEnabled()) {
                ApmLogger.error("getNetworkType errors.", e);
            }
            return defaultValue;
        }

        return defaultValue;
    }

    /**
     * 当前网络是否可用
     *
     * @param context 上下文
     * @return true，可用；false，不可用
     */
    @SuppressLint("MissingPermission")
    public static boolean isNetworkConnected(Context context) {
        if (context == null) {
            return false;
        }
        try {
            if (SystemUtils.hasPermission(context, Manifest.permission.ACCESS_NETWORK_STATE)) {
                if (SystemUtils.hasPermission(context, android.Manifest.permission.INTERNET)) {
                    ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService
                            (Context.CONNECTIVITY_SERVICE);
                    if (connectivityManager == null) {
                        return false;
                    }

                    // This asks about the active network, so a connected Wi-Fi or mobile network
                    // both count.
                    NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                    return networkInfo != null && networkInfo.isConnected();

                }
            }

        } catch (Exception e) {
            if (ApmLogger.isEnabled()) {
                ApmLogger.error("isNetworkEnable errors.", e);
            }
            return false;
        }
        return false;

    }

    /**
     * 当前WIFI网络是否可用
     *
     * @param context 上下文
     * @return true，可用；false，不可用
     */
    public static boolean isWifiConnected(Context context) {
        if (context == null) {
            return false;
        }

        try {
            if (SystemUtils.hasPermission(context, Manifest.permission.ACCESS_NETWORK_STATE)) {
                if (SystemUtils.hasPermission(context, android.Manifest.permission.INTERNET)) {
                    ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService
                            (Context.CONNECTIVITY_SERVICE);
                    if (connectivityManager == null) {
                        return false;
                    }

                    // Queries the Wi-Fi network by type rather than the active network, so the
                    // answer reflects Wi-Fi alone, whichever network is active.
                    NetworkInfo networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                    return networkInfo != null && networkInfo.isConnected();
                }
            }

        } catch (Exception e) {
            if (ApmLogger.isEnabled()) {
                ApmLogger.error("isWifiEnable errors.", e);
            }
            return false;
        }
        return false;
    }

    /**
     * 当前移动网络是否可用
     *
     * @param context 上下文
     * @return true，可用；false，不可用
     */
    public static boolean isMobileConnected(Context context) {
        if (context == null) {
            return false;
        }

        try {
            if (SystemUtils.hasPermission(context, Manifest.permission.ACCESS_NETWORK_STATE)) {
                if (SystemUtils.hasPermission(context, android.Manifest.permission.INTERNET)) {
                    ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService
                            (Context.CONNECTIVITY_SERVICE);
                    if (connectivityManager == null) {
                        return false;
                    }

                    // Same check as isWifiConnected, but for the mobile network type.
                    NetworkInfo networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                    return networkInfo != null && networkInfo.isConnected();
                }
            }

        } catch (Exception e) {
            if (ApmLogger.isEnabled()) {
                ApmLogger.error("isMobileEnable errors.", e);
            }
            return false;
        }
        return false;

    }

    /**
     * The call an intercepted {@code ConnectivityManager.getActiveNetworkInfo()} stands for: the
     * network-info closure runs it when the interceptor lets the call proceed. The join point
     * only describes the call site.
     */
    @SuppressLint("MissingPermission")
    static NetworkInfo queryActiveNetworkInfo(ConnectivityManager manager, org.aspectj.lang.JoinPoint joinPoint) {
        // A null manager yields null instead of an exception, so callers get null both in that
        // case and when there is no active network.
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    /**
     * Same call as {@link #queryActiveNetworkInfo(ConnectivityManager, org.aspectj.lang.JoinPoint)}
     * for the traced call site.
     */
    @SuppressLint("MissingPermission")
    static NetworkInfo queryActiveNetworkInfoTraced(ConnectivityManager manager, org.aspectj.lang.JoinPoint joinPoint) {
        // Behaves exactly like queryActiveNetworkInfo: null for a null manager, otherwise the
        // active network info.
        return manager == null ? null : manager.getActiveNetworkInfo();
    }
}
