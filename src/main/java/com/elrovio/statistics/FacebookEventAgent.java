/*
 * Forwards named events to the Facebook AppEventsLogger, with an optional parameter bundle or
 * numeric value, and echoes each one to the debug log. All three public methods share one static
 * logger that obtainLogger creates on first need. They silently drop the event when the context is
 * null, when the event name is null or empty, or when the logger cannot be created yet. The logger
 * is created only once FacebookSdk reports that it is initialized, so events sent earlier are
 * discarded, not queued.
 */
package com.elrovio.statistics;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.renvozo.library.util.Debug.Debug;
import com.res.ANRTrace;

public class FacebookEventAgent {

    private static String TAG;

    private static AppEventsLogger logger;

    static {
        ANRTrace.enter(13411);
        TAG = "MTFacebookAgent";
        logger = null;
        ANRTrace.exit(13411);
    }

    private static AppEventsLogger obtainLogger(Context context) {
        ANRTrace.enter(13407);
        // The outer check is the fast path without locking. The second null check inside the lock
        // stops concurrent first calls from creating two loggers. The context is used only for
        // that first creation, so the contexts passed on later calls are ignored.
        if (logger == null) {
            try {
                synchronized (FacebookEventAgent.class) {
                    if (logger == null && FacebookSdk.isInitialized() && context != null) {
                        logger = AppEventsLogger.newLogger(context);
                    }
                }
            } catch (Throwable e) {
                // Exit is called before rethrowing so the trace pair stays balanced when logger
                // creation fails.
                ANRTrace.exit(13407);
                throw e;
            }
        }
        AppEventsLogger appEventsLogger = logger;
        ANRTrace.exit(13407);
        return appEventsLogger;
    }

    /**
     * 事件
     */
    public static void logEvent3(Context context, String event) {
        ANRTrace.enter(13408);
        if (context == null) {
            ANRTrace.exit(13408);
            return;
        }
        if (TextUtils.isEmpty(event)) {
            ANRTrace.exit(13408);
            return;
        }
        if (obtainLogger(context) != null) {
            Debug.e(TAG, event);
            // obtainLogger is called a second time here. Once the first call returns non-null the
            // static field is set, so both calls give the same logger.
            obtainLogger(context).logEvent(event);
        }
        ANRTrace.exit(13408);
    }

    public static void logEventWithBundle(Context context, String event, Bundle bundle) {
        ANRTrace.enter(13409);
        if (context == null) {
            ANRTrace.exit(13409);
            return;
        }
        if (TextUtils.isEmpty(event)) {
            ANRTrace.exit(13409);
            return;
        }
        if (obtainLogger(context) != null) {
            // A null bundle falls back to the overload that takes only the name, so null is never
            // passed on to the logger.
            if (bundle != null) {
                obtainLogger(context).logEvent(event, bundle);
                Debug.e(TAG, event + ":" + bundle);
            } else {
                obtainLogger(context).logEvent(event);
                Debug.e(TAG, event);
            }
        }
        ANRTrace.exit(13409);
    }

    public static void logEventWithValue(Context context, String event, double valueToSum, Bundle bundle) {
        ANRTrace.enter(13410);
        if (context == null) {
            ANRTrace.exit(13410);
            return;
        }
        if (TextUtils.isEmpty(event)) {
            ANRTrace.exit(13410);
            return;
        }
        if (obtainLogger(context) != null) {
            if (bundle != null) {
                // valueToSum is sent in both branches; only the bundle is optional.
                obtainLogger(context).logEvent(event, valueToSum, bundle);
                Debug.e(TAG, event + ":" + bundle);
            } else {
                obtainLogger(context).logEvent(event, valueToSum);
                Debug.e(TAG, event);
            }
        }
        ANRTrace.exit(13410);
    }

}
