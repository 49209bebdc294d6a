/*
 * Every check comes down to the active network that the ConnectivityManager reports. The boolean
 * and int methods differ only in how they report that one answer, and most of the like-named
 * methods are aliases of isNetworkAvailable, getNetworkState or isWifi. A null context, a missing
 * service or a missing permission gives the no-network answer rather than an exception.
 */
package com.renvozo.library.util.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Connectivity checks. A network state or status of 1 means a network is up; a network type of 1
 * means Wi-Fi, 2 a mobile network and 0 none.
 */
public class NetworkUtils {
    public static final int STATE_AVAILABLE = 1;
    public static final int STATE_UNAVAILABLE = -1;
    public static final int TYPE_NONE = 0;
    public static final int TYPE_WIFI = 1;
    public static final int TYPE_MOBILE = 2;

    /**
     * Goes through the application context. The SecurityException, thrown when the app lacks
     * network-state permission, counts as no network.
     */
    private static NetworkInfo activeNetwork(Context context) {
        if (context == null) {
            return null;
        }
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            return manager == null ? null : manager.getActiveNetworkInfo();
        } catch (SecurityException e) {
            return null;
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeNetwork(context);
        // A network that is known but not yet connected, for example one still connecting, counts
        // as unavailable.
        return info != null && info.isConnected();
    }

    public static boolean isNetworkConnected(Context context) {
        return isNetworkAvailable(context);
    }

    public static boolean isConnected(Context context) {
        return isNetworkAvailable(context);
    }

    public static boolean canNetwork(Context context) {
        return isNetworkAvailable(context);
    }

    public static boolean isNetworkEnabled(Context context) {
        return isNetworkAvailable(context);
    }

    public static boolean isNetworkUnavailable(Context context) {
        return !isNetworkAvailable(context);
    }

    public static int getNetworkState(Context context) {
        // An unavailable network maps to -1, not to TYPE_NONE's 0, so a state value and a type
        // value cannot stand in for each other.
        return isNetworkAvailable(context) ? STATE_AVAILABLE : STATE_UNAVAILABLE;
    }

    public static int getNetworkStatus(Context context) {
        return getNetworkState(context);
    }

    public static int checkNetworkState(Context context) {
        return getNetworkState(context);
    }

    public static int getNetworkType(Context context) {
        NetworkInfo info = activeNetwork(context);
        if (info == null || !info.isConnected()) {
            return TYPE_NONE;
        }
        // Any connected network other than Wi-Fi, such as Ethernet or Bluetooth, is reported as
        // TYPE_MOBILE (2).
        return info.getType() == ConnectivityManager.TYPE_WIFI ? TYPE_WIFI : TYPE_MOBILE;
    }

    public static boolean isWifi(Context context) {
        return getNetworkType(context) == TYPE_WIFI;
    }

    public static boolean isWifiConnected(Context context) {
        return isWifi(context);
    }

    public static boolean isWifiAvailable(Context context) {
        return isWifi(context);
    }

    /** Whether the current network may cost the user: mobile data, or a metered hotspot. */
    public static boolean isMeteredNetwork(Context context) {
        // With no connected network the answer is false, so nothing counts as metered while
        // offline.
        if (context == null || !isNetworkAvailable(context)) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The system can also mark a Wi-Fi hotspot as metered, so this can be true while isWifi is
        // true too.
        return manager != null && manager.isActiveNetworkMetered();
    }
}
