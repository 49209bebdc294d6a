/*
 * Reports whether the device has a connected active network, sending the
 * ConnectivityManager.getActiveNetworkInfo call through MethodAspect instead of calling it
 * directly. A static join-point descriptor is built once at class load. Each check wraps the
 * manager and a fresh JoinPoint in an ActiveNetworkInfoClosure, whose run calls back into
 * getActiveNetworkInfo here.
 */
package com.renvozo.library.abtesting.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.elrovio.beautyplus.aspect.MethodAspect;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class NetworkUtils {

    /**
     * Built once in the static block and shared as the static part of every JoinPoint made in
     * isNetworkConnected.
     */
    private static JoinPoint.StaticPart networkInfoJoinPoint;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("NetworkUtil.java", NetworkUtils.class);
        networkInfoJoinPoint= factory.makeSJP("method-call", factory.makeMethodSig("1", "getActiveNetworkInfo", "android.net.ConnectivityManager", "", "", "", "android.net.NetworkInfo"), 26);

    }

    public static boolean isNetworkConnected(Context context) {
        if (context == null) {
            return false;
        }

        final ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo activeNetworkInfo = null;
        try {
            // getActiveNetworkInfo is routed through the app's aspect
            Object[] state = new Object[]{connectivityManager, Factory.makeJP(networkInfoJoinPoint, null, connectivityManager)};
            // Any exception on this path is printed and leaves the info null, so the method then
            // returns false.
            activeNetworkInfo = (NetworkInfo) MethodAspect.getInstance().aroundActiveNetworkInfo(new ActiveNetworkInfoClosure(state).linkClosureAndJoinPoint(16));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return (activeNetworkInfo != null && activeNetworkInfo.isConnected());
    }


    /**
     * The closure's run lands here with the manager and join point it was given.
     */
    static final NetworkInfo getActiveNetworkInfo(ConnectivityManager connectivityManager, JoinPoint joinPoint) {
        return connectivityManager.getActiveNetworkInfo();
    }
}
