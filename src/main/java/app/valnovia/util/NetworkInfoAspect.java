package app.valnovia.util;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.aspectj.lang.JoinPoint;

/**
 * The woven bodies of the two calls to ConnectivityManager.getActiveNetworkInfo() that the aspect
 * runs through ActiveNetworkInfoTask and NetworkInfoTask.
 */
final class NetworkInfoAspect {

    private NetworkInfoAspect() {
    }

    /**
     * The join point is not used; both bodies only make the call, so they behave the same.
     */
    static NetworkInfo aroundBody0(ConnectivityManager connectivityManager, JoinPoint joinPoint) {
        return connectivityManager.getActiveNetworkInfo();
    }

    static NetworkInfo aroundBody2(ConnectivityManager connectivityManager, JoinPoint joinPoint) {
        return connectivityManager.getActiveNetworkInfo();
    }
}
