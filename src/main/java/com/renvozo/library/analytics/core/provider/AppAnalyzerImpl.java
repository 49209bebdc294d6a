/*
 * Tracks which pages are visible to tell when the app comes to the foreground or goes to the
 * background, and turns those moments into launch start and stop records and session start and end
 * events. Page callbacks keep a count of visible pages keyed by each page's hashCode. When the
 * count reaches one, startSession runs and then storeLaunchStart; when it drops to zero,
 * storeLaunchStop runs and then stopSession. stopSession posts a delayed SessionEndTask, and a
 * foreground start before it fires cancels it and keeps the same session id. Session fields are
 * guarded by locking sessionState.
 */
package com.renvozo.library.analytics.core.provider;

import android.content.ContentValues;
import android.content.Intent;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.renvozo.library.analytics.log.AnalyticsLog;
import com.renvozo.library.analytics.thread.AnalyticsExecutor;
import com.renvozo.library.analytics.app.util.RandomStringUtil;
import com.renvozo.library.analytics.sdk.content.TeemoContext;

import java.lang.ref.SoftReference;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

class AppAnalyzerImpl implements ActivityStateHandler {

    private static final String TAG = "AppAnalyzerImpl";

    /**
     * Passed to the tracker's getSessionTime, which returns the delay between going to the
     * background and ending the session.
     */
    private static final int STOP_DELAY_MS = 10000; //10秒

    private final AtomicBoolean pendingFirstOpen = new AtomicBoolean(true);
    private final AtomicBoolean pendingFirstClose = new AtomicBoolean(true);

    /**
     * True until the first foreground start of this instance; its getAndSet(false) value becomes
     * the apkFirstLaunch flag, so only the first launch start gets true.
     */
    private final AtomicBoolean pendingLaunchStart = new AtomicBoolean(true);
    /**
     * Same one-shot rule for the first launch stop of this instance.
     */
    private final AtomicBoolean pendingLaunchStop = new AtomicBoolean(true);
    /**
     * Set when startSession creates a new session id and consumed by storeLaunchStart, so only the
     * launch record that opened the session reports first_start as 1.
     */
    private final AtomicBoolean pendingNewSession = new AtomicBoolean(false);

    /**
     * Number of distinct pages counted as visible; openedIds holds their hash codes so a repeated
     * start or stop of the same page does not change the count twice.
     */
    private AtomicInteger activeCount = new AtomicInteger(0);

    //缓存第一个App启动的页面参数
    private SoftReference<ActivityTaskParam> firstPageRef;

    private static final int INITIAL_CAPACITY = 8;
    private final Set<Integer> openedIds = new HashSet<>(INITIAL_CAPACITY);
    private final SessionState sessionState = new SessionState();

    //当前App运行状态
    private int state = ProviderUris.STATE_NONE;
    private String launchSource = null;
    private ContentValues launchValues = null;
    private ContentValues stopValues = null;

    private final SessionStore sessionStore = new DbSessionStore();
    private final LaunchRecorder launchCollector = new LaunchCollector();

    /**
     * Current session: sessionId is null or empty when no session is open, startTime holds the
     * value returned by the last insertSession call, and active is set by stopSession while a
     * delayed end is pending.
     */
    private static class SessionState {
        public String sessionId;
        public boolean active;
        public long startTime;
    }

    /**
     * Delayed job that ends the session it was created for; it compares its captured id with the
     * current one, so an end posted for an earlier session does nothing once another id has
     * replaced it.
     */
    private class SessionEndTask implements Runnable {
        private long startTime;
        private String sessionId;

        SessionEndTask(long startTime, String sessionId) {
            this.startTime = startTime;
            this.sessionId = sessionId;
        }

        @Override
        public void run() {
            // Clears the pending slot first so a later startSession does not try to remove a task
            // that has already run.
            pendingSessionEnd.set(null);
            synchronized (sessionState) {
                final String lastSessionId = sessionState.sessionId;
                if (TextUtils.equals(sessionId, lastSessionId)) {
                    sessionState.active = false;
                    sessionState.sessionId = null;
                    // A row with an empty id marks the end, and its result is broadcast together
                    // with the id of the session that just ended.
                    sessionState.startTime = sessionStore.insertSession("");
                    sendSessionBroadcast("com.renvozo.library.analytics.ACTION_SESSION_END", sessionState.startTime, lastSessionId);
                }
            }
        }
    }

    /**
     * Holds the task posted by stopSession so startSession can remove it from the executor if the
     * app returns before the delay elapses.
     */
    private final AtomicReference<SessionEndTask> pendingSessionEnd = new AtomicReference<>();

    /**
     * Returns the visible-page count, not the state field that the page callbacks return.
     */
    @Override
    public int getCurrentState() {
        return activeCount.get();
    }

    @Override
    public int onPageInvisible(ActivityTaskParam pageInfo) {
        // Starts from the current count, so a page that was never counted leaves it unchanged; the
        // background branch then runs whenever the count is already zero.
        int removeCount = activeCount.get();
        if (openedIds.contains(pageInfo.hashCode)) {
            openedIds.remove(pageInfo.hashCode);
            removeCount = activeCount.decrementAndGet();
        }
        // Example: pages A and B started give a count of 2; stopping B gives 1 and nothing else
        // happens, stopping A gives 0 and takes this branch.
        if (removeCount == 0) {
            //APP退出
            firstPageRef = null;
            storeLaunchStop(pendingLaunchStop.getAndSet(false), pageInfo);
            stopSession(pageInfo);

            state = ProviderUris.STATE_ONE;

        }
        return state;
    }

    @Override
    public int onPageDestroy(ActivityTaskParam pageInfo) {
        // Only the change from one living page to none resets the state to STATE_NONE; visibility
        // plays no part here.
        if (pageInfo.nowSize == 0 && pageInfo.prevSize == 1) {
            //最后一个页面销毁
            pendingFirstClose.getAndSet(false);
            state = ProviderUris.STATE_NONE;
        }
        return state;
    }

    @Override
    public int onPageCreate(ActivityTaskParam pageInfo) {
        if (pageInfo.prevSize == 0 && pageInfo.nowSize == 1) {
            //首个页面创建
            pendingFirstOpen.getAndSet(false);
            state = ProviderUris.STATE_ONE;
        }
        // The first page created while no page is counted visible and whose intent string is
        // non-empty is cached for storeLaunchStart; the garbage collector may clear the soft
        // reference, which storeLaunchStart treats as no cached page.
        if (firstPageRef == null && activeCount.get() == 0 && !TextUtils.isEmpty(pageInfo.intent)) {
            firstPageRef = new SoftReference<>(pageInfo);
            AnalyticsLog.debugFormat(TAG, "Save first opened PageInfo[%s]", pageInfo);
        }
        return state;
    }

    @Override
    public int onPageStart(ActivityTaskParam pageInfo) {
        int addCount = activeCount.get();
        if (!openedIds.contains(pageInfo.hashCode)) {
            openedIds.add(pageInfo.hashCode);
            addCount = activeCount.incrementAndGet();
        }
        //当前为打开
        if (addCount == 1) {
            //App启动
            final boolean apkFirstLaunch = pendingLaunchStart.getAndSet(false);
            // startSession must run before storeLaunchStart because it sets pendingNewSession,
            // which the launch record reads.
            startSession(pageInfo);
            storeLaunchStart(apkFirstLaunch, pageInfo);
            state = ProviderUris.STATE_TWO;
        }
        return state;
    }

    /**
     * Inserts an empty-id row and keeps its result as startTime only when no session id is held,
     * so an open session keeps its stored value.
     */
    public void resetLaunchTime() {
        synchronized (sessionState) {
            if (TextUtils.isEmpty(sessionState.sessionId)) {
                sessionState.startTime = sessionStore.insertSession("");
            }
        }
    }

    private void startSession(ActivityTaskParam pageInfo) {
        // Removing the pending end task lets a return to the foreground within the delay continue
        // the current session.
        final SessionEndTask pending = pendingSessionEnd.getAndSet(null);
        if (pending != null) {
            AnalyticsExecutor.getInstance().removeCallbacks(pending);
        }
        synchronized (sessionState) {
            sessionState.active = false;
            // With no id a new 32-character alphanumeric session is created, stored and announced;
            // with an id still held, because the end task was cancelled, the existing row is
            // updated with the same startTime and id.
            if (TextUtils.isEmpty(sessionState.sessionId)) {
                pendingNewSession.set(true);
                sessionState.sessionId = RandomStringUtil.randomAlphanumeric(32);
                AnalyticsLog.debug(TAG, "Start new session:" + sessionState.sessionId);
                sessionState.startTime = sessionStore.insertSession(sessionState.sessionId);
                if (sessionState.startTime <= 0) {
                    AnalyticsLog.error(TAG, "Failed store session start:" + sessionState.startTime);
                }
                sendSessionBroadcast("com.renvozo.library.analytics.ACTION_SESSION_START", sessionState.startTime, sessionState.sessionId);
            } else {
                sessionStore.updateSession(sessionState.startTime, sessionState.sessionId);
            }
        }
    }

    private void stopSession(ActivityTaskParam pageInfo) {
        synchronized (sessionState) {
            // active is true while an end task is already pending, so a second background
            // transition schedules no other.
            if (sessionState.active) {
                return;
            }
            if (TextUtils.isEmpty(sessionState.sessionId)) {
                AnalyticsLog.warn(TAG, "current session is already empty!");
                return;
            }

            TeemoContext teemoContext = TeemoContext.getInstance();
            if (teemoContext == null) {
                return;
            }
            final int delay = teemoContext.getTracker().getSessionTime(STOP_DELAY_MS);
            // An empty-id row is inserted now; a result above zero is needed to post the end task,
            // otherwise the failure is logged, active stays true and no task is posted.
            sessionState.startTime = sessionStore.insertSession("");
            sessionState.active = true;
            if (sessionState.startTime > 0) {
                final SessionEndTask task = new SessionEndTask(sessionState.startTime, sessionState.sessionId);
                pendingSessionEnd.set(task);
                AnalyticsExecutor.getInstance().postDelayed(task, delay);
                AnalyticsLog.debug(TAG, "Stop Session delay:" + delay);
            } else {
                AnalyticsLog.error(TAG, "Stop Session failed:" + sessionState.sessionId);
            }
        }
    }

    /**
     * Sends an in-process local broadcast with the session id and the value returned by
     * insertSession; nothing is sent when no TeemoContext instance exists.
     */
    private void sendSessionBroadcast(String action, long sessionRowId, String sessionId) {
        TeemoContext teemoContext = TeemoContext.getInstance();
        if (teemoContext == null) {
            return;
        }
        Intent sessionIntent = new Intent(action);
        sessionIntent.putExtra("EXTRA_SESSION_ID", sessionId);
        sessionIntent.putExtra("EXTRA_SESSION_ROW_ID", sessionRowId);
        LocalBroadcastManager.getInstance(teemoContext.getContext()).sendBroadcast(sessionIntent);
    }

    private void storeLaunchStart(boolean apkFirstLaunch, ActivityTaskParam pageInfo) {
        String pageIntent = pageInfo.intent;
        SoftReference<ActivityTaskParam> pageInfoRef = firstPageRef;
        ActivityTaskParam pageInfoInner = (pageInfoRef != null) ? pageInfoRef.get() : null;
        boolean launchPageIntentEmpty = (pageInfoInner == null || TextUtils.isEmpty(pageInfoInner.intent));
        boolean currPageIntentEmpty = TextUtils.isEmpty(pageInfo.intent);
        // Example: the first page was created with a non-empty intent X and the page being started
        // has an empty intent, so X is recorded instead.
        if (!launchPageIntentEmpty && currPageIntentEmpty) {
            pageIntent = pageInfoInner.intent;
            AnalyticsLog.debugFormat(TAG, "Override page started info[%s]", pageIntent);
        }
        // getAndSet consumes the flag so only one launch record per new session sees it.
        boolean newSession = pendingNewSession.getAndSet(false);
        long id = launchCollector.recordLaunchStart(apkFirstLaunch, newSession, pageInfo.time, pageIntent, launchSource, launchValues);
        // launchValues apply to a single launch start; launchSource stays set until the next stop
        // clears it.
        launchValues = null;
        if (id <= 0L) {
            AnalyticsLog.error(TAG, "Failed store launch start:" + id);
        }
    }

    private void storeLaunchStop(boolean apkFirstLaunch, ActivityTaskParam pageInfo) {
        // A stop clears every launch extra so values set for one foreground period do not carry
        // into the next.
        launchSource = null;
        long id = launchCollector.recordLaunchEnd(apkFirstLaunch, pageInfo.time, pageInfo.intent, stopValues);
        stopValues = null;
        launchValues = null;
        if (id <= 0L) {
            AnalyticsLog.error(TAG, "Failed store launch stop:" + id);
        }
    }

    /**
     * Used by each launch start until the app next goes to the background; null lets
     * LaunchCollector derive the source from the page intent.
     */
    public void setLaunchSource(String launchSource) {
        this.launchSource = launchSource;
    }

    public void setLaunchValues(ContentValues values) {
        this.launchValues = values;
    }

    public void setStopValues(ContentValues values) {
        this.stopValues = values;
    }
}
