/*
 * Watches the device's image MediaStore collections and logs a "page_screenshot" analytics event
 * when the newest image looks like a screenshot. register() attaches one ScreenShotObserver to the
 * internal images URI and one to the external images URI, then subscribes this manager to the
 * owner's lifecycle. ON_RESUME and ON_PAUSE switch each observer's resumed flag, and ON_DESTROY
 * clears it and unregisters both observers. On a change, an observer queries its URI on a
 * background task for the most recently added image path. It reports only if the observer is
 * resumed, the file exists, the path contains "screen" and the SPM top model has a page.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.ipar;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;

import com.elrovio.statistics.AnalyticsAgent2;
import com.elrovio.util.TaskExecutor;
import com.elrovio.util.NamedTask;
import com.renvozo.library.hwanalytics.spm.SPMManager;
import com.renvozo.library.hwanalytics.spm.model.PositionModel;
import com.res.ANRTrace;

import kotlin.text.StringsKt;

import app.settings.SubscribeManager;
import app.core.context.AppContext;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;

/**
 * @Description 监听手机截屏
 */
public final class ScreenShotManager implements LifecycleObserver {

    /**
     * Both observers are null until register() runs, which is why every lifecycle callback
     * null-checks them.
     */
    private ScreenShotObserver internalObserver;
    private ScreenShotObserver externalObserver;
    /**
     * new Handler() binds to the constructing thread's Looper, so the manager must be created on a
     * Looper thread; onChange callbacks are delivered on that thread.
     */
    private final Handler handler;

    @NonNull
    private final LifecycleOwner lifecycleOwner;

    private final MutableLiveData<String> screenshotLiveData;

    public ScreenShotManager(@NonNull LifecycleOwner owner) {
        lifecycleOwner = owner;
        screenshotLiveData = new MutableLiveData<>();
        handler = new Handler();
    }

    @NonNull
    public final LifecycleOwner getLifecycleOwner() {
        ANRTrace.e(20133);
        LifecycleOwner owner = lifecycleOwner;
        ANRTrace.a(20133);
        return owner;
    }

    @NonNull
    public final MutableLiveData<String> getScreenshotLiveData() {
        ANRTrace.e(20129);
        MutableLiveData<String> liveData = screenshotLiveData;
        ANRTrace.a(20129);
        return liveData;
    }

    /**
     * Call once per manager: each call registers two new observers and replaces these fields, and
     * onDestroy unregisters only the ones currently held.
     */
    @NonNull
    public final ScreenShotManager register() {
        ANRTrace.e(20128);
        ScreenShotObserver internalObserver =  new ScreenShotObserver(
                MediaStore.Images.Media.INTERNAL_CONTENT_URI, handler);
        // On API 29 and above, notifyForDescendants is true, so changes to item URIs under the
        // collection also reach the observer.
        AppContext.getContext().getContentResolver().registerContentObserver(
                MediaStore.Images.Media.INTERNAL_CONTENT_URI, Build.VERSION.SDK_INT >= 29, internalObserver);
        internalObserver.setLastPath(internalObserver.getLastPath());
        this.internalObserver = internalObserver;

        ScreenShotObserver externalObserver =  new ScreenShotObserver(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, handler);
        AppContext.getContext().getContentResolver().registerContentObserver(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Build.VERSION.SDK_INT >= 29, externalObserver);
        externalObserver.setLastPath(externalObserver.getLastPath());
        this.externalObserver = externalObserver;

        // Added last, after both observers exist; the lifecycle registry replays events up to the
        // owner's current state, so registering while the owner is resumed calls onResume at once
        // and enables reporting.
        lifecycleOwner.getLifecycle().addObserver(this);
        ANRTrace.a(20128);
        return this;
    }

    /**
     * LifecycleOwner onDestroy
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void onDestroy() {
        // The resumed flags are cleared before unregistering, so a background task that has not
        // yet reached its resumed check returns without reporting.
        ANRTrace.e(20132);
        ScreenShotObserver internalObserver = this.internalObserver;
        if (internalObserver != null) {
            internalObserver.setResumed(false);
        }

        ScreenShotObserver externalObserver = this.externalObserver;
        if (externalObserver != null) {
            externalObserver.setResumed(false);
        }

        if (internalObserver != null) {
            AppContext.getContext().getContentResolver().unregisterContentObserver(internalObserver);
        }

        if (externalObserver != null) {
            AppContext.getContext().getContentResolver().unregisterContentObserver(externalObserver);
        }
        ANRTrace.a(20132);
    }

    /**
     * LifecycleOwner onPause
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public final void onPause() {
        // Changes that arrive while paused are dropped rather than queued; the task checks the
        // flag and exits.
        ANRTrace.e(20131);

        ScreenShotObserver internalObserver = this.internalObserver;
        if (internalObserver != null) {
            internalObserver.setResumed(false);
        }

        ScreenShotObserver externalObserver = this.externalObserver;
        if (externalObserver != null) {
            externalObserver.setResumed(false);
        }

        ANRTrace.a(20131);
    }

    /**
     * LifecycleOwner onResume
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public final void onResume() {
        // Re-enables reporting for later change notifications; images added while paused are not
        // reported retroactively.
        ANRTrace.e(20130);

        ScreenShotObserver internalObserver = this.internalObserver;
        if (internalObserver != null) {
            internalObserver.setResumed(true);
        }

        ScreenShotObserver externalObserver = this.externalObserver;
        if (externalObserver != null) {
            externalObserver.setResumed(true);
        }
        ANRTrace.a(20130);
    }

    /**
     * One instance per collection URI; onChange runs on the manager's Handler thread and hands the
     * query off to TaskExecutor.
     */
    private static final class ScreenShotObserver extends ContentObserver {

        @Nullable
        private String lastPath;
        private final Uri contentUri;
        /**
         * Starts false, so notifications before the first ON_RESUME produce no event.
         */
        private boolean resumed;
        private boolean pending;

        public ScreenShotObserver(@NonNull Uri mContentUri, @Nullable Handler handler) {
            super(handler);
            contentUri = mContentUri;
        }

        /**
         * 用户标签
         */
        public static String userLabelOf(ScreenShotObserver observer) {
            ANRTrace.e(4270);
            String userLabel = observer.buildUserLabel();
            ANRTrace.a(4270);
            return userLabel;
        }

        /**
         * The three subscription states are exclusive; for example, a non-subscriber with
         * isUserPaid() true gets "付费过,未订阅".
         */
        private String buildUserLabel() {
            ANRTrace.e(4269);
            String labelString;
            if (SubscribeManager.isSubscribed()) {
                labelString = "已订阅";
            } else if (SubscribeManager.isHistorySubscriber()) {
                labelString = "订阅过";
            } else {
                labelString = "未订阅";
            }
            if (SubscribeManager.isUserPaid()) {
                String paidLabel;
                // The paid marker goes after the "订阅过" label and before the other two, e.g.
                // "订阅过,付费过" but "付费过,已订阅".
                if ("订阅过".equals(labelString)) {
                    paidLabel = labelString + ",付费过";
                } else {
                    paidLabel = "付费过," + labelString;
                }
                ANRTrace.a(4269);
                return paidLabel;
            }
            ANRTrace.a(4269);
            return labelString;
        }

        private final void reportLatestScreenshot(Uri contentUri) {
            ANRTrace.e(4268);
            TaskExecutor.execute(new NamedTask("") {
                @Override
                public void execute() {
                    ANRTrace.e(14926);
                    // The flag is read once, at task start; a pause after this point does not stop
                    // the current report.
                    if (!ScreenShotObserver.this.isResumed()) {
                        ANRTrace.a(14926);
                        return;
                    }
                    Cursor cursor = null;
                    try {
                        // Both branches ask for the single most recently added row, sorted by
                        // DATE_ADDED descending with a limit of 1. API 30+ passes this through
                        // query-argument keys, while older versions append "limit 1" to the sort
                        // string.
                        if (Build.VERSION.SDK_INT >= 30) {
                            Bundle queryArgs = new Bundle();
                            queryArgs.putStringArray(ContentResolver.QUERY_ARG_SORT_COLUMNS,
                                    new String[]{MediaStore.Images.ImageColumns.DATE_ADDED});
                            queryArgs.putInt(ContentResolver.QUERY_ARG_SORT_DIRECTION,
                                    ContentResolver.QUERY_SORT_DIRECTION_DESCENDING);
                            queryArgs.putInt(ContentResolver.QUERY_ARG_LIMIT, 1);
                            cursor = AppContext.getContext().getContentResolver().query(contentUri,
                                    new String[]{MediaStore.Images.Media.DATA}, queryArgs, null);
                        } else {
                            cursor = AppContext.getContext().getContentResolver().query(contentUri,
                                    new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.ImageColumns.DATE_ADDED + " desc limit 1");
                        }
                        if (cursor != null) {
                            // moveToFirst's result is not checked; on an empty cursor getString
                            // throws, and the catch block absorbs it.
                            cursor.moveToFirst();
                            String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA));
                            if (path != null) {
                                // Skips rows whose file no longer exists on disk.
                                if (new File(path).exists()) {
                                    String lowerLocalPath = path.toLowerCase(Locale.ROOT);
                                    // The path is lowercased first, so "Screenshot_1.png" becomes
                                    // "screenshot_1.png" and matches "screen".
                                    if (StringsKt.contains(lowerLocalPath, "screen", false)) {
                                        // The page comes from the SPM top position model; without
                                        // a model or page, no event is sent.
                                        PositionModel positionModel = SPMManager.Companion.getInstance().getTopModel();
                                        if (positionModel != null) {
                                            String page = positionModel.getPage();
                                            if (page != null) {
                                                HashMap<String, String> params = new HashMap<>(4);
                                                params.put("page", page);
                                                String userLabel = ScreenShotObserver.userLabelOf(ScreenShotObserver.this);
                                                params.put("user_label", userLabel);
                                                // 埋点 page_screenshot 事件
                                                AnalyticsAgent2.logEventInternal("page_screenshot", params);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        // Any failure is printed and swallowed, so a failed query or lookup just
                        // means no event.
                        e.printStackTrace();
                    } finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                        ANRTrace.a(14926);
                    }
                }
            });
            ANRTrace.a(4268);
        }

        @Nullable
        public final String getLastPath() {
            ANRTrace.e(4263);
            String path = lastPath;
            ANRTrace.a(4263);
            return path;

        }

        public final boolean isPending() {
            ANRTrace.e(4265);
            boolean isPending = pending;
            ANRTrace.a(4265);
            return isPending;

        }

        public final boolean isResumed() {
            ANRTrace.e(4261);
            boolean isResumed = resumed;
            ANRTrace.a(4261);
            return isResumed;
        }

        public final void setPending(boolean pending) {
            ANRTrace.e(4266);
            this.pending = pending;
            ANRTrace.a(4266);

        }

        public final void setLastPath(@Nullable String lastPath) {
            ANRTrace.e(4264);
            this.lastPath = lastPath;
            ANRTrace.a(4264);

        }

        public final void setResumed(boolean resumed) {
            ANRTrace.e(4262);
            this.resumed = resumed;
            ANRTrace.a(4262);

        }

        @Override
        public void onChange(boolean selfChange) {
            ANRTrace.e(4267);
            super.onChange(selfChange);
            // Each notification schedules one query, whether or not selfChange is set.
            reportLatestScreenshot(contentUri);
            ANRTrace.a(4267);
        }
    }
}
