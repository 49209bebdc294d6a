/*
 * Reports whether the device has a connected active network, passing the getActiveNetworkInfo()
 * lookup through an AspectJ around advice. A static initializer builds the join-point description
 * once. Each isNetworkConnected call pairs that description with the ConnectivityManager in an
 * ActiveNetworkCall closure. When the advice proceeds, the closure calls queryActiveNetworkInfo.
 */
package com.renvozo.library.appcia.storage;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.annotation.RestrictTo;

import com.elrovio.beautyplus.aspect.MethodAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class NetworkUtils {

    /**
     * Static description of the getActiveNetworkInfo() call site, filled in by the static
     * initializer before any method of this class runs.
     */
    private static JoinPoint.StaticPart joinPoint;

    static {
        initJoinPoints();
    }

    private NetworkUtils() {
        throw new UnsupportedOperationException("error");
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("NetworkUtils.java",
                NetworkUtils.class);
        joinPoint = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "getActiveNetworkInfo",
                        "android.net.ConnectivityManager",
                        "", "", "", "android.net.NetworkInfo"), 27);
    }

    public static boolean isNetworkConnected(Context context) {
        // A null Context, a missing connectivity service, a thrown exception or a null NetworkInfo
        // all give false.
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo ni = null;
        try {
            // The active network lookup is routed through the aspect's around advice
            JoinPoint jp = Factory.makeJP(joinPoint, null, cm);
            ni = (NetworkInfo) MethodAspect.getInstance().aroundActiveNetworkInfo(new ActiveNetworkCall(
                    new Object[]{cm, jp}).linkClosureAndJoinPoint(16));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ni != null && ni.isConnected();
    }


    static final NetworkInfo queryActiveNetworkInfo(ConnectivityManager cm, JoinPoint jp) {
        return cm.getActiveNetworkInfo();
    }
}
