/*
 * Turns provider change notifications into activity-state and app foreground/background callbacks.
 * The constructor registers this observer on the provider's "notify" URI. onChange reads an
 * integer "key" query parameter and posts matching callbacks to AnalyticsExecutor on two event
 * buses. The buses arrive later via subscribe, for activity state, and via the listener returned
 * by getLifecycleListener, for app state. Until a bus is set or has observers, notifications for
 * it are ignored.
 */
package com.renvozo.library.analytics.activity;

import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;
import android.text.TextUtils;

import com.renvozo.library.analytics.log.AnalyticsLog;
import com.renvozo.library.analytics.observer.ActivityEvent;
import com.renvozo.library.analytics.observer.EventBus;
import com.renvozo.library.analytics.observer.EventSubscriber;
import com.renvozo.library.analytics.observer.InfoEvent;
import com.renvozo.library.analytics.thread.AnalyticsExecutor;
import com.renvozo.library.analytics.core.provider.ProviderUris;
import com.res.ANRTrace;

/**
 * The lifecycle observer based on the IPC data observer.
 *
 */
public class AppLifecycleMonitor extends ContentObserver implements EventSubscriber<InfoEvent> {
    private static final String TAG = "AppLifecycleMonitor";

    /**
     * Set by subscribe; read from the executor thread inside the posted runnable.
     */
    private EventBus<InfoEvent> activityCallbacks;
    private EventBus<ActivityEvent> appCallbacks;

    /**
     * Separate subscriber because this class can implement EventSubscriber for only one type
     * argument; it captures the app-state bus.
     */
    private final EventSubscriber<ActivityEvent> lifecycleListener = new EventSubscriber<ActivityEvent>() {

        @Override
        public void subscribe(EventBus<ActivityEvent> bus) {
            ANRTrace.e(52051);
            appCallbacks = bus;
            ANRTrace.a(52051);
        }
    };

    /**
     * Create a new {@link AppLifecycleMonitor}.
     *
     * @param context
     *         The context used to monitor app lifecycle.
     */
    @SuppressWarnings("WeakerAccess")
    public AppLifecycleMonitor(Context context) {
        // With a null handler, ContentObserver delivers onChange without posting to a looper.
        super(null);
        ContentResolver resolver = context.getContentResolver();
        Uri uri = Uri.parse(ProviderUris.buildUri(context, "notify"));
        // A registration failure is printed and swallowed, leaving a monitor that never receives
        // changes.
        try {
            resolver.registerContentObserver(uri, false, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void dispatchAppState(final boolean foreground) {
        ANRTrace.e(52195);
        // Checked at dispatch time only; the bus field is read again when the runnable runs.
        if (appCallbacks == null || appCallbacks.getObserverCount() <= 0) {
            ANRTrace.a(52195);
            return;
        }
        AnalyticsExecutor.getInstance().post(new Runnable() {
            @Override
            public void run() {
                ANRTrace.e(52178);
                if (foreground) {
                    appCallbacks.getObserverProxy().onForeground();
                } else {
                    appCallbacks.getObserverProxy().onBackground();
                }
                ANRTrace.a(52178);
            }
        });
        ANRTrace.a(52195);
    }

    private void dispatchActivityState(final int state) {
        ANRTrace.e(52194);
        if (activityCallbacks == null || activityCallbacks.getObserverCount() <= 0) {
            ANRTrace.a(52194);
            return;
        }
        AnalyticsExecutor.getInstance().post(new Runnable() {
            @Override
            public void run() {
                ANRTrace.e(52246);
                activityCallbacks.getObserverProxy().onStateChanged(state);
                ANRTrace.a(52246);
            }
        });
        ANRTrace.a(52194);
    }

    @Override
    public void subscribe(EventBus<InfoEvent> bus) {
        ANRTrace.e(52191);
        this.activityCallbacks = bus;
        ANRTrace.a(52191);
    }

    /**
     * Get the lifecycle listener to listen application lifecycle callbacks.
     *
     * @return The lifecycle listener.
     */
    public EventSubscriber<ActivityEvent> getLifecycleListener() {
        ANRTrace.e(52192);
        EventSubscriber<ActivityEvent> listener = this.lifecycleListener;
        ANRTrace.a(52192);
        return listener;
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        ANRTrace.e(52193);
        AnalyticsLog.debugFormat(TAG, "On provider changed:%s", uri);
        if (uri == null) {
            ANRTrace.a(52193);
            return;
        }
        String key = uri.getQueryParameter("key");
        if (TextUtils.isEmpty(key)) {
            ANRTrace.a(52193);
            return;
        }
        try {
            int activityState = Integer.parseInt(key);
            // Key 102 sends state 102 and foreground; key 103 sends state 101 and background. Any
            // other number, or text that is not a number, sends nothing.
            if (activityState == 102) {
                dispatchActivityState(102);
                dispatchAppState(true);
            } else if (activityState == 103) {
                dispatchActivityState(101);
                dispatchAppState(false);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        ANRTrace.a(52193);
    }
}
