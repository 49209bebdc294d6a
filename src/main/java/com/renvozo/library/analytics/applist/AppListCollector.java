package com.renvozo.library.analytics.applist;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import org.aspectj.lang.JoinPoint;

import com.renvozo.library.analytics.core.api.Tracker;
import com.renvozo.library.analytics.data.EventInfo;
import com.renvozo.library.analytics.log.AnalyticsLog;
import com.renvozo.library.analytics.observer.ActivityEvent;
import com.renvozo.library.analytics.observer.InfoEvent;
import com.renvozo.library.analytics.sdk.content.Switcher;
import com.renvozo.library.analytics.sdk.content.TeemoContext;
import com.renvozo.library.analytics.sdk.db.EventStoreManager;
import com.renvozo.library.analytics.storage.StorageKey;
import com.renvozo.library.analytics.thread.AnalyticsExecutor;

import java.util.List;
import java.util.Set;

/**
 * Records the list of installed apps as an "app_list" event, at most once a day, when the app
 * comes to the foreground and both the app's APP_LIST switch and the cloud settings allow it. The
 * cloud black list removes packages, a non-empty white list keeps only its packages; system apps
 * are left out.
 */
public class AppListCollector implements ActivityEvent, InfoEvent {
    private static final String TAG = "AppListCollector";
    /**
     * One day in milliseconds: 24 * 60 * 60 * 1000 = 86,400,000.
     */
    private static final long INTERVAL_MILLIS = 24L * 60 * 60 * 1000;

    @Override
    public void onForeground() {
        // Collection runs on the SDK's worker thread, so the foreground callback returns at once
        // and the package query and event insert happen there.
        AnalyticsExecutor.getInstance().post(new Runnable() {
            @Override
            public void run() {
                collectIfDue();
            }
        });
    }

    @Override
    public void onBackground() {
    }

    @Override
    public void onEventTracked(int code) {
    }

    @Override
    public void onStateChanged(int state) {
    }

    /**
     * Records the list only if the APP_LIST switch and the cloud setting allow it and a day has
     * passed since the stored time; with no stored time it records at once.
     */
    void collectIfDue() {
        TeemoContext teemo = TeemoContext.getInstance();
        if (teemo == null || !teemo.isSwitcherEnabled(Switcher.APP_LIST)) {
            return;
        }
        Tracker tracker = teemo.getTracker();
        if (tracker == null || !tracker.isAppListEnabled()) {
            return;
        }
        long now = System.currentTimeMillis();
        Long last = teemo.getStorage().getValue(StorageKey.KEY_LAST_TIME_GET_APPS);
        // A clock set back makes now - last negative, so nothing is recorded until the clock
        // passes the stored time plus a day.
        if (last != null && now - last < INTERVAL_MILLIS) {
            return;
        }
        Context context = teemo.getContext();
        Set<String> black = tracker.getAppBlackList();
        Set<String> white = tracker.getAppWhiteList();
        StringBuilder packages = new StringBuilder();
        List<PackageInfo> installed = context.getPackageManager().getInstalledPackages(0);
        for (PackageInfo info : installed) {
            // A package without applicationInfo is kept, as it can't be told to be a system app.
            if (info.applicationInfo != null && (info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                continue;
            }
            String name = info.packageName;
            // The black list wins over the white list; a null or empty white list keeps every
            // package.
            if ((black != null && black.contains(name)) || (white != null && !white.isEmpty() && !white.contains(name))) {
                continue;
            }
            // Names are joined with commas and no trailing comma, e.g. "a.b,c.d"; if every package
            // is filtered out, the event still goes in with an empty "apps" value.
            if (packages.length() > 0) {
                packages.append(',');
            }
            packages.append(name);
        }
        EventInfo event = new EventInfo.EventInfoBuilder()
                .setEventId("app_list")
                .setTime(now)
                .setEventType(3)
                .setEventSource(1)
                .addParam("apps", packages.toString())
                .build();
        // The time is stored only when the insert reports a row, so a failed insert is tried again
        // on the next foreground.
        if (EventStoreManager.insertEvent(context, event) > 0) {
            teemo.getStorage().setValue(StorageKey.KEY_LAST_TIME_GET_APPS, now);
        }
        AnalyticsLog.info(TAG, "App list recorded.");
    }

    /**
     * The package-list call an intercepted {@code PackageManager.getInstalledPackages(flags)}
     * stands for; its closure runs it when the interceptor lets the call proceed (the join point
     * only describes the call site).
     */
    static List<PackageInfo> getInstalledPackages(PackageManager manager, int flags, JoinPoint joinPoint) {
        return manager.getInstalledPackages(flags);
    }

    /**
     * The launcher-activity query an intercepted call stands for: every activity that shows in
     * the launcher (MAIN / LAUNCHER).
     */
    static List<ResolveInfo> getLaunchableApps(PackageManager manager, int flags, JoinPoint joinPoint) {
        Intent launcher = new Intent(Intent.ACTION_MAIN, null);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        return manager.queryIntentActivities(launcher, flags);
    }

    /**
     * The application-list call an intercepted {@code PackageManager.getInstalledApplications(flags)}
     * stands for.
     */
    static List<ApplicationInfo> getRunningApps(PackageManager manager, int flags, JoinPoint joinPoint) {
        return manager.getInstalledApplications(flags);
    }
}
