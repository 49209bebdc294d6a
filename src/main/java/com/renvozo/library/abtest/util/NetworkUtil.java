/*
 * Reports whether the active network is connected. The getActiveNetworkInfo call is routed through
 * MethodAspect's around advice: a static join point describing the call is built once at class
 * load, and each check wraps the manager and a fresh JoinPoint in a NetworkInfoProxy, whose run
 * ends in queryActiveNetworkInfo.
 */
package com.renvozo.library.abtest.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.annotation.RestrictTo;

import com.elrovio.beautyplus.aspect.MethodAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Network utilities
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public class NetworkUtil {

    private static JoinPoint.StaticPart NETWORK_INFO_JOIN_POINT;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("NetworkUtil.java", NetworkUtil.class);

        NETWORK_INFO_JOIN_POINT = factory.makeSJP("method-call", factory.makeMethodSig("1", "getActiveNetworkInfo", "android.net.ConnectivityManager", "", "", "", NetworkInfo.class.getName()), 27);

    }

    /**
     * Check if your network is turned on
     *
     * @param context Context
     * @return true: The network is available, false: The network is unavailable
     */
    public static boolean isNetworkConnected(Context context) {

        // A null context, a missing connectivity service, or any exception from the advised call
        // all end in false.
        if (context == null) {
            return false;
        }
        final ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo activeNetwork = null;
        try {
            JoinPoint joinPoint = Factory.makeJP(NETWORK_INFO_JOIN_POINT, null, manager);
            // The cast expects the advice to return the proxy's NetworkInfo result; a null result
            // counts as not connected.
            activeNetwork = (NetworkInfo) MethodAspect.getInstance().aroundActiveNetworkInfo(new NetworkInfoProxy(new Object[]{manager, joinPoint}).linkClosureAndJoinPoint(16));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return activeNetwork != null && activeNetwork.isConnected();
    }

    final static NetworkInfo queryActiveNetworkInfo(ConnectivityManager manager, JoinPoint joinPoint) {
        return manager.getActiveNetworkInfo();
    }

}
