/*
 * Reports the mobile data network type, replacing LTE with NETWORK_TYPE_5G when the service state
 * shows NR. getNetWorkType asks the default data subscription through a reflective
 * getDataNetworkType(int) call, falls back to getNetworkType(), and for LTE hands off to
 * resolveNetworkType5G, which obtains a ServiceState the same way and tests its text. Each
 * reflective call is wrapped in a closure (DataNetworkTypeClosure or ServiceStateClosure) together
 * with a join point built from the static parts set up in the static initializer, and is passed to
 * MethodAspect; the closures call back into invokeDataNetworkType or invokeServiceState.
 */
package com.renvozo.library.analytics.app.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.telephony.ServiceState;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.RestrictTo;

import com.elrovio.beautyplus.aspect.MethodAspect;
import com.renvozo.library.analytics.log.AnalyticsLog;
import com.res.ANRTrace;

import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class NetworkTypeUtil {


    /**
     * Returned in place of LTE when NR is found; it equals the platform's
     * TelephonyManager.NETWORK_TYPE_NR.
     */
    public static final int NETWORK_TYPE_5G = 20;

    /**
     * Describe the two Method.invoke call sites; the static initializer sets them through
     * initJoinPoints before any method of the class can run, so they are non-null when the join
     * points are built.
     */
    private static JoinPoint.StaticPart GET_DATA_NETWORK_TYPE_JP;
    private static JoinPoint.StaticPart GET_SERVICE_STATE_JP;

    static {
        ANRTrace.enter(54931);
        initJoinPoints();
        ANRTrace.exit(54931);
    }

    /**
     * Returns the data network type of the default data subscription, reporting 5G when an LTE
     * connection has NR attached.
     */
    @SuppressLint("MissingPermission")
    public static int getNetWorkType(Context context, int preNetworkType) {

        ANRTrace.enter(54927);

        long start = System.currentTimeMillis();
        TelephonyManager mTelephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        // Without READ_PHONE_STATE, no telephony query is made and the caller's previous value
        // comes back unchanged.
        if (!SystemUtils.hasPermission(context, Manifest.permission.READ_PHONE_STATE)) {
            ANRTrace.exit(54927);
            return preNetworkType;
        }
        // NETWORK_TYPE_UNKNOWN is 0 and stays the result if every lookup fails.
        int networkType = TelephonyManager.NETWORK_TYPE_UNKNOWN;
        try {

            // -1 means no usable subscription id, which is always the case below API 24.
            int subId = getDefaultDataSubscriptionId();
            if (subId != -1) {
                try {
                    // A missing method, a failed invocation or a null result (the Integer cast and
                    // unboxing fail) all throw here and are swallowed, leaving networkType at 0.
                    Method hMethod = TelephonyManager.class.getDeclaredMethod(
                            "getDataNetworkType",
                            int.class);
                    hMethod.setAccessible(true);
                    Object[] typeArgs = {subId};
                    // The state order (method, target, args, join point) must match what
                    // DataNetworkTypeClosure.run casts by position.
                    networkType = (Integer) MethodAspect.getInstance().aroundReflectInvoke(
                            new DataNetworkTypeClosure(new Object[]{
                                    hMethod,
                                    mTelephonyManager,
                                    typeArgs,
                                    Factory.makeJP(GET_DATA_NETWORK_TYPE_JP, null, hMethod, mTelephonyManager, typeArgs)})
                                    .linkClosureAndJoinPoint(16));
                } catch (Throwable th) {
                    // fall back to getNetworkType() below
                }

                // Both a failed reflective call and a real unknown report fall back to
                // getNetworkType(); e.g. reflection returns 0, getNetworkType returns 13, and the
                // result is 13.
                if (networkType == 0) {
                    try {
                        networkType = mTelephonyManager.getNetworkType();
                    } catch (Throwable th) {
                        networkType = 0;
                    }
                }
            } else {
                // Without a subscription id, the default getNetworkType() is the only source.
                networkType = mTelephonyManager.getNetworkType();
            }

        } catch (Throwable th) {
        }

        // Only LTE (13) is checked for NR: 13 with an NR state becomes 20, and any other type is
        // returned as it is.
        if (networkType == TelephonyManager.NETWORK_TYPE_LTE) {
            networkType = resolveNetworkType5G(context, networkType);
        }

        long end = System.currentTimeMillis();

        AnalyticsLog.debug("", "getNetWorkType cost: " + (end - start));

        ANRTrace.exit(54927);
        return networkType;
    }

    /**
     * 获取默认流量卡id
     */
    private static int getDefaultDataSubscriptionId() {
        ANRTrace.enter(54929);
        int i;
        // SubscriptionManager.getDefaultDataSubscriptionId needs API 24, so older releases report
        // no id.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            i = -1;
        } else {
            i = SubscriptionManager.getDefaultDataSubscriptionId();
        }
        ANRTrace.exit(54929);
        return i;
    }

    /**
     * Function used to resolve whether network type is 5G or not.
     */
    @SuppressLint("MissingPermission")
    private static int resolveNetworkType5G(Context context, int preNetworkType) {

        ANRTrace.enter(54928);
        // Below API 29, or without READ_PHONE_STATE, preNetworkType is returned unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (SystemUtils.hasPermission(context, Manifest.permission.READ_PHONE_STATE)) {

                try {
                    ServiceState serviceState = null;

                    TelephonyManager mTelephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                    int subId = getDefaultDataSubscriptionId();
                    if (subId != -1) {
                        try {
                            // Same pattern as getDataNetworkType: any reflective failure leaves
                            // serviceState null for the fallback below.
                            Method hMethod = TelephonyManager.class.getDeclaredMethod("getServiceStateForSubscriber", int.class);
                            hMethod.setAccessible(true);

                            Object[] typeArgs = {subId};
                            serviceState = (ServiceState) MethodAspect.getInstance().aroundReflectInvoke(
                                    new ServiceStateClosure(new Object[]{
                                            hMethod,
                                            mTelephonyManager,
                                            typeArgs,
                                            Factory.makeJP(GET_SERVICE_STATE_JP, null, hMethod, mTelephonyManager, typeArgs)})
                                            .linkClosureAndJoinPoint(16));

                        } catch (Throwable ex) {
                            // fall back to getServiceState() below
                        }

                        // Falls back to the service state of the default subscriber when the
                        // per-subscription query gave nothing.
                        if (serviceState == null)
                            serviceState = mTelephonyManager.getServiceState();
                    } else {
                        serviceState = mTelephonyManager.getServiceState();
                    }

                    if (serviceState != null) {
                        // NR is detected from the ServiceState text, so either
                        // "nrState=NOT_RESTRICTED" or "nrState=CONNECTED" in toString() counts as
                        // 5G.
                        if (is5GNrState(serviceState.toString())) {
                            preNetworkType = NETWORK_TYPE_5G;
                        }
                    }
                } catch (Throwable e) {
                    // Any failure keeps preNetworkType; the log level only chooses which message
                    // is written.
                    if (AnalyticsLog.getLevel() > Log.DEBUG) {
                        AnalyticsLog.debug("Network", e.toString());
                    } else {
                        AnalyticsLog.warn("Network", "get n type failure!");
                    }
                }
            }
        }
        ANRTrace.exit(54928);
        return preNetworkType;
    }

    /**
     * To check whether device is 5G-connected or not.
     *
     * @param content A string must check.
     */
    private static boolean is5GNrState(String content) {
        ANRTrace.enter(54930);
        boolean connected = false;
        // A plain substring test; null or empty text is never reported as 5G.
        if ((!TextUtils.isEmpty(content)) && ((content.contains("nrState=NOT_RESTRICTED")) || (content.contains("nrState=CONNECTED")))) {
            connected = true;
        }
        ANRTrace.exit(54930);
        return connected;
    }

    private static void initJoinPoints() {
        ANRTrace.enter(54934);
        // The Factory is bound to this class; the last argument of each makeSJP is the source line
        // recorded in that static part.
        Factory factory = new Factory("NetworkFor5GUtil.java", NetworkTypeUtil.class);
        // Both static parts describe a call to Method.invoke(Object, Object[]) declared to throw
        // the three reflective exceptions; they differ only in the recorded line.
        GET_DATA_NETWORK_TYPE_JP = factory.makeSJP("method-call"
                , factory.makeMethodSig("181"
                        , "invoke"
                        , "java.lang.reflect.Method"
                        , "java.lang.Object:[Ljava.lang.Object;"
                        , "arg0:arg1"
                        , "java.lang.IllegalAccessException:java.lang.IllegalArgumentException:java.lang.reflect.InvocationTargetException"
                        , "java.lang.Object")
                , 51);
        GET_SERVICE_STATE_JP = factory.makeSJP("method-call"
                , factory.makeMethodSig("181"
                        , "invoke"
                        , "java.lang.reflect.Method"
                        , "java.lang.Object:[Ljava.lang.Object;"
                        , "arg0:arg1"
                        , "java.lang.IllegalAccessException:java.lang.IllegalArgumentException:java.lang.reflect.InvocationTargetException"
                        , "java.lang.Object")
                , 94);
        ANRTrace.exit(54934);
    }


    /**
     * Called by DataNetworkTypeClosure.run; returns the raw reflective result, and any throwable,
     * including InvocationTargetException, is rethrown as is and reaches the catch in
     * getNetWorkType.
     */
    static final Object invokeDataNetworkType(Method method, Object target, Object[] args, JoinPoint joinPoint) {
        try {
            ANRTrace.enter(54932);
            Object obj = method.invoke(target, args);
            ANRTrace.exit(54932);
            return obj;
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * Called by ServiceStateClosure.run; failures propagate unchanged to the catch in
     * resolveNetworkType5G.
     */
    static final Object invokeServiceState(Method method, Object target, Object[] args, JoinPoint joinPoint) {
        try {
            ANRTrace.enter(54933);
            Object obj = method.invoke(target, args);
            ANRTrace.exit(54933);
            return obj;
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    // Rethrows any throwable unchecked, so reflective failures propagate unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so checked throwables pass the compiler; this never returns
        // normally, and the RuntimeException return type lets callers write "throw rethrow(ex)".
        throw (T) thrown;
    }
}
