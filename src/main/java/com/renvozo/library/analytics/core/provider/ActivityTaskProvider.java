/*
 * Receives page lifecycle calls as content provider inserts, keyed by session id and page hash
 * code, records each page's state in a shared cache and feeds the transition to one state machine.
 * The state machine's result becomes the process-wide app state, and a change between known states
 * is broadcast as a numeric command on a notify URI through the content resolver. Each insert
 * answers with a URI whose query holds the page counts and page states before and after. A stop
 * may be queued on the executor as a pending runnable, which the next start or destroy runs early.
 * A crash delete replays stop and destroy for a session's live pages.
 */
package com.renvozo.library.analytics.core.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;
import android.os.Process;
import android.util.Log;
import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvozo.library.analytics.data.EventInfo;
import com.renvozo.library.analytics.log.AnalyticsLog;
import com.renvozo.library.analytics.sdk.db.EventStoreManager;
import com.renvozo.library.analytics.thread.AnalyticsExecutor;

public final class ActivityTaskProvider extends ContentProvider {
    private static final int CODE_CREATE = 1;
    private static final int CODE_DESTROY = 2;
    private static final int CODE_START = 3;
    private static final int CODE_STOP = 4;
    private static final int CODE_CRASH = 5;
    public static final String SESSION_ID_EXTRA = "EXTRA_SESSION_ID";

    private static final int CODE_SET_START_SOURCE = 6;
    private static final int CODE_SET_AUTO_EVENT_PARAMS = 7;

    public static final String ACTION_SESSION_START = "com.renvozo.library.analytics.ACTION_SESSION_START";
    public static final String ACTION_SESSION_END = "com.renvozo.library.analytics.ACTION_SESSION_END";

    public static final String SESSION_ROW_ID_EXTRA = "EXTRA_SESSION_ROW_ID";

    private static final String LOG_TAG = "ActivityTaskProvider";
    static final String AUTHORITY_SUFFIX = ".analytics.activityTaskProvider";
    /**
     * Cache, state machine and app state are static, so every instance of this provider in the
     * process shares them.
     */
    private static final TaskStateCache taskStateCache = new TaskStateCache();
    private static final AppAnalyzerImpl stateMachine = new AppAnalyzerImpl();
    /**
     * Last value passed to changeAppState; it starts as background, so the first foreground result
     * produces command 101.
     */
    private static int appState = ActivityStateHandler.STATE_BACKGROUND;
    private final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    /**
     * The single queued invisible step, set by the PageInvisibleDelayRunnable constructor and
     * cleared when it runs; access is guarded by this provider's monitor.
     */
    @Nullable
    private Runnable pendingRunnable;

    /**
     * Encodes the transition for the caller as query parameters on the "return" URI; for example,
     * the first create of a page in an empty cache yields prevSize=0, nowSize=1, prevState=0,
     * nowState=1.
     */
    private Uri buildResultUri(int prevSize, int nowSize, int prevState, int nowState) {
        return Uri.parse(ProviderUris.buildUri(getContext(), "return"))
                .buildUpon()
                .appendQueryParameter("prevSize", String.valueOf(prevSize))
                .appendQueryParameter("nowSize", String.valueOf(nowSize))
                .appendQueryParameter("prevState", String.valueOf(prevState))
                .appendQueryParameter("nowState", String.valueOf(nowState))
                .build();
    }

    private ActivityTaskParam createTaskParam(int hashCode, int prevSize, int nowSize, int prevState,
                                              int nowState, ContentValues values) {
        // getAsLong returns a boxed Long that is unboxed here, so values must contain a "time"
        // entry; name and intent may be absent and then become null.
        final long time = values.getAsLong("time");
        return new ActivityTaskParam(prevSize, nowSize, prevState, nowState, hashCode,
                values.getAsString("name"), values.getAsString("intent"), time);
    }

    private Uri handleCreate(int sessionId, int hashCode,
                             ContentValues values) {
        int prevSize = taskStateCache.countPages();

        // A page not yet stored reports background as its previous state; the page is now recorded
        // as foreground.
        int prevState = taskStateCache.putPageState(sessionId, hashCode,
                ActivityStateHandler.STATE_FOREGROUND, ActivityStateHandler.STATE_BACKGROUND);
        int nowSize = taskStateCache.countPages();

        ActivityTaskParam param = createTaskParam(hashCode, prevSize, nowSize, prevState,
                ActivityStateHandler.STATE_FOREGROUND, values);
        int newState = stateMachine.onPageCreate(param);
        changeAppState(newState);
        return buildResultUri(prevSize, nowSize, prevState, ActivityStateHandler.STATE_FOREGROUND);
    }

    private Uri handleDestroy(int sessionId, int hashCode, ContentValues values) {
        int prevSize = taskStateCache.countPages();

        // Drops the page from its session and returns the state it had, or background if it was
        // never stored; that value goes into the param as the previous state.
        int nowState = taskStateCache
                .removePageState(sessionId, hashCode, ActivityStateHandler.STATE_BACKGROUND);
        int nowSize = taskStateCache.countPages();

        // Any queued invisible step is run before the destroy reaches the state machine, so the
        // two are applied in lifecycle order.
        flushPendingRunnable("onDestroy");
        ActivityTaskParam param = createTaskParam(hashCode, prevSize, nowSize, nowState,
                ActivityStateHandler.STATE_BACKGROUND, values);
        int newState = stateMachine.onPageDestroy(param);
        changeAppState(newState);
        return buildResultUri(prevSize, nowSize, nowState, ActivityStateHandler.STATE_BACKGROUND);
    }

    private Uri handleStart(int sessionId, int hashCode, ContentValues values) {

        int prevSize = taskStateCache.countPages();

        // Records the page as started; after a create the returned previous state is foreground
        // (1), and for a page not in the cache it is background (0).
        int prevState = taskStateCache.putPageState(sessionId, hashCode,
                ActivityStateHandler.STATE_STARTED, ActivityStateHandler.STATE_BACKGROUND);
        int nowSize = taskStateCache.countPages();

        ActivityTaskParam param = createTaskParam(hashCode, prevSize, nowSize, prevState,
                ActivityStateHandler.STATE_STARTED, values);
        int newState = stateMachine.onPageStart(param);
        changeAppState(newState);
        // The queued invisible step of an earlier stop is flushed only after this start has been
        // applied, so the state machine sees the new page's start first.
        flushPendingRunnable("onStart");

        return buildResultUri(prevSize, nowSize, prevState, ActivityStateHandler.STATE_STARTED);
    }

    /**
     * 如果当前状态为STATE_FOREGROUND则延迟处理，否则立即处理
     */
    private Uri handleStop(int sessionId, int hashCode, ContentValues values) {
        int prevSize = taskStateCache.countPages();
        // A stopped page goes back to foreground in the cache, matching the Started to Foreground
        // rule; nowState holds the state stored before this call.
        int nowState = taskStateCache.putPageState(sessionId, hashCode,
                ActivityStateHandler.STATE_FOREGROUND, ActivityStateHandler.STATE_BACKGROUND);
        int nowSize = taskStateCache.countPages();
        ActivityTaskParam param = createTaskParam(hashCode, prevSize, nowSize, nowState,
                ActivityStateHandler.STATE_FOREGROUND, values);
        // When the state machine reports foreground, the invisible step is queued on the executor
        // instead of run now, and stays pending until it runs or a later start or destroy flushes
        // it.
        if (stateMachine.getCurrentState() == ActivityStateHandler.STATE_FOREGROUND) {
            AnalyticsLog.infoFormat(LOG_TAG, "PageInvisibleDelayRunnable submit with:[%s]", param);
            AnalyticsExecutor.getInstance().post(new PageInvisibleDelayRunnable(param));
        } else {
            int newState = stateMachine.onPageInvisible(param);
            changeAppState(newState);
        }
        return buildResultUri(prevSize, nowSize, nowState, ActivityStateHandler.STATE_FOREGROUND);
    }

    private Uri handleAutoEvent(String event, ContentValues values) {
        int currentSize = taskStateCache.countPages();
        // Only "app_start" and "app_end" pass their values to the state machine; any other event
        // is ignored, and the result still reports the unchanged page count with background for
        // both states.
        if ("app_start".equals(event)) {
            stateMachine.setLaunchValues(values);
        } else if ("app_end".equals(event)) {
            stateMachine.setStopValues(values);
        }
        return buildResultUri(currentSize, currentSize, ActivityStateHandler.STATE_BACKGROUND, ActivityStateHandler.STATE_BACKGROUND);
    }

    private Uri handleSetStartSource(ContentValues values) {
        int currentSize = taskStateCache.countPages();
        // Stores the startSource string as given, which may be null; the page cache is not
        // touched.
        stateMachine.setLaunchSource(values.getAsString("startSource"));
        return buildResultUri(currentSize, currentSize, ActivityStateHandler.STATE_BACKGROUND, ActivityStateHandler.STATE_BACKGROUND);
    }

    /**
     * Cancels the queued copy and runs it on the calling thread. The outer null check skips
     * locking when nothing is pending and the inner one rechecks under the lock; run() clears
     * pendingRunnable, so a second flush does nothing.
     */
    private void flushPendingRunnable(String message) {
        if (pendingRunnable != null) {
            synchronized (ActivityTaskProvider.this) {
                if (pendingRunnable != null) {
                    AnalyticsExecutor.getInstance().removeCallbacks(pendingRunnable);
                    AnalyticsLog.infoFormat(LOG_TAG, "PageInvisibleDelayRunnable ahead with:[%s]", message);
                    pendingRunnable.run();
                }
            }
        }
    }

    /**
     * Maps the old and new app state to a command: equal states give 0 and send nothing,
     * background to foreground 101, foreground to started 102, started to foreground 103,
     * foreground to background 104. Any other pair, such as background to started, gives -1, is
     * logged as an error and sends nothing, though appState is still updated.
     */
    private void changeAppState(int newState) {
        final int oldState = appState;
        appState = newState;
        int notifyCommand;
        if (newState == oldState) {
            notifyCommand = 0;
        } else if (oldState == ActivityStateHandler.STATE_BACKGROUND && newState == ActivityStateHandler.STATE_FOREGROUND) {
            notifyCommand = 101;
        } else if (oldState == ActivityStateHandler.STATE_FOREGROUND && newState == ActivityStateHandler.STATE_STARTED) {
            notifyCommand = 102;
        } else if (oldState == ActivityStateHandler.STATE_STARTED && newState == ActivityStateHandler.STATE_FOREGROUND) {
            notifyCommand = 103;
        } else if (oldState == ActivityStateHandler.STATE_FOREGROUND && newState == ActivityStateHandler.STATE_BACKGROUND) {
            notifyCommand = 104;
        } else {
            notifyCommand = -1;
        }
        if (notifyCommand == -1) {
            AnalyticsLog.errorFormat(LOG_TAG, "App ChangedState calculate warring with:[%s, %s]", oldState, newState);
        } else {
            AnalyticsLog.debugFormat(LOG_TAG, "App ChangedState with:[%s, %s]->[%s]", oldState, newState, notifyCommand);
            if (notifyCommand != 0) {
                notifyStateChange(notifyCommand);
            }
        }
    }

    /**
     * Without a context nothing is sent. Observers of the "notify" URI receive the command as its
     * key parameter, e.g. key=101; an exception from notifyChange is only printed.
     */
    private void notifyStateChange(int command) {
        final Context context = getContext();
        if (context == null) {
            return;
        }
        Uri uri = Uri.parse(ProviderUris.buildUri(getContext(), "notify")).buildUpon()
                .appendQueryParameter("key", String.valueOf(command))
                .build();

        try {
            context.getContentResolver().notifyChange(uri, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void postStateCheck() {
        // resetLaunchTime runs later on the executor thread, not during onCreate itself.
        AnalyticsExecutor.getInstance().post(new Runnable() {
            @Override
            public void run() {
                stateMachine.resetLaunchTime();
            }
        });
    }

    @Override
    public boolean onCreate() {
        Log.i(LOG_TAG, "On Create with pid:" + Process.myPid());
        // All paths are registered under this package's authority; a URI from another authority
        // does not match and insert rejects it.
        String autoRecordAuth = ProviderUris.getAuthority(getContext());
        uriMatcher.addURI(autoRecordAuth, "create", CODE_CREATE);
        uriMatcher.addURI(autoRecordAuth, "destroy", CODE_DESTROY);
        uriMatcher.addURI(autoRecordAuth, "start", CODE_START);
        uriMatcher.addURI(autoRecordAuth, "stop", CODE_STOP);
        uriMatcher.addURI(autoRecordAuth, "crash", CODE_CRASH);
        uriMatcher.addURI(autoRecordAuth, "setStartSource", CODE_SET_START_SOURCE);
        uriMatcher.addURI(autoRecordAuth, "setAutoEventParams", CODE_SET_AUTO_EVENT_PARAMS);
        postStateCheck();
        return true;
    }

    @Nullable
    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection,
                        @Nullable String selection, @Nullable String[] selectionArgs,
                        @Nullable String sortOrder) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Nullable
    @Override
    public String getType(@NonNull Uri uri) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    /**
     * Every insert, including setStartSource and setAutoEventParams, must carry a key query
     * parameter of the form sessionId:hashCode, e.g. "12:345" gives session 12 and page 345; a
     * missing key, fewer than two parts or a non-integer part throws before dispatch.
     */
    public Uri insert(@NonNull Uri uri, ContentValues values) {
        final int code = uriMatcher.match(uri);
        AnalyticsLog.debugFormat(LOG_TAG, "OnAction:%s with:%s", code, uri);
        final String key = uri.getQueryParameter("key");
        final String[] keyArray = key.split(":");
        final int sessionId = Integer.parseInt(keyArray[0]);
        final int activityHashCode = Integer.parseInt(keyArray[1]);
        switch (code) {
            case CODE_CREATE:
                return handleCreate(sessionId, activityHashCode, values);

            case CODE_DESTROY:
                return handleDestroy(sessionId, activityHashCode, values);

            case CODE_START:
                return handleStart(sessionId, activityHashCode, values);

            case CODE_STOP:
                return handleStop(sessionId, activityHashCode, values);

            case CODE_SET_START_SOURCE:
                return handleSetStartSource(values);

            case CODE_SET_AUTO_EVENT_PARAMS:
                return handleAutoEvent(uri.getQueryParameter("event"), values);

            // The crash path is matched but served by delete, so inserting to it ends here as
            // well.
            default:
                throw new UnsupportedOperationException("Unsupported URL " + uri);
        }
    }

    /**
     * 收到crash事件时，对该会话内尚未销毁的页面模拟调用onStop/onDestroy。
     */
    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        final int code = uriMatcher.match(uri);
        AnalyticsLog.debugFormat(LOG_TAG, "OnDelete:%s with:%s", code, uri);
        final String sessionStr = uri.getQueryParameter("key");
        int sessionId;
        try {
            // Here key is the session id alone; a missing or non-numeric key returns -1.
            sessionId = Integer.parseInt(sessionStr);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return -1;
        }
        // Session 0 or any path other than crash returns -2 without changing anything.
        if (sessionId == 0 || code != CODE_CRASH) {
            return -2;
        }

        final String summary = uri.getQueryParameter("summary");
        final String detail = uri.getQueryParameter("detail");
        // A crash_info event is stored only when both summary and detail are present; the page
        // replay below runs either way.
        if (summary != null && detail != null) {
            EventInfo eventInfo = new EventInfo.EventInfoBuilder()
                    .setEventId("crash_info")
                    .setTime(System.currentTimeMillis())
                    .setEventType(5)
                    .setEventSource(1)
                    .addParam("summary", summary)
                    .addParam("detail", detail)
                    .build();
            EventStoreManager.insertEvent(getContext(), eventInfo);
        }

        // A cloned snapshot is iterated because handleStop and handleDestroy change the live cache
        // during the loop; an unknown session returns 0.
        SparseIntArray pageStates = taskStateCache.copyPageStates(sessionId);
        if (pageStates == null) {
            return 0;
        }
        // Values for the replayed calls: the current time, which createTaskParam requires, and
        // empty name and intent.
        ContentValues zeroValues = new ContentValues();
        zeroValues.put("time", System.currentTimeMillis());
        zeroValues.put("name", "");
        zeroValues.put("intent", "");

        for (int i = 0, size = pageStates.size(); i < size; i++) {
            int hashCode = pageStates.keyAt(i);
            int oldState = pageStates.valueAt(i);
            // Background entries are only removed and never reach the state machine. A started
            // page first gets a stop, which may queue an invisible step; the destroy that follows
            // flushes it before destroying.
            if (oldState == ActivityStateHandler.STATE_BACKGROUND) {
                taskStateCache.removePageState(sessionId, hashCode,
                        ActivityStateHandler.STATE_BACKGROUND);
            } else {
                if (oldState == ActivityStateHandler.STATE_STARTED) {
                    handleStop(sessionId, hashCode, zeroValues);
                }
                handleDestroy(sessionId, hashCode, zeroValues);
            }
        }
        final int size = pageStates.size();
        AnalyticsLog.infoFormat(LOG_TAG, "Destroy %s page on crash.", size);
        // The count covers every page in the snapshot, background ones included; e.g. two started
        // pages and one background page return 3.
        return size;
    }

    @Override
    public int update(@NonNull Uri uri, ContentValues values, @Nullable String selection,
                      @Nullable String[] selectionArgs) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    /**
     * Carries the param of one stop so onPageInvisible can be applied later on the executor or
     * early by a flush.
     */
    private class PageInvisibleDelayRunnable implements Runnable {
        private final ActivityTaskParam task;

        /**
         * Creating the runnable registers it as the pending one, replacing any earlier
         * registration.
         */
        PageInvisibleDelayRunnable(ActivityTaskParam param) {
            this.task = param;
            synchronized (ActivityTaskProvider.this) {
                ActivityTaskProvider.this.pendingRunnable = this;
            }
        }

        @Override
        public void run() {

            synchronized (ActivityTaskProvider.this) {
                // Only the currently registered runnable proceeds; one that was replaced, or
                // already run by a flush, returns here. Clearing the field under the lock makes
                // the step run at most once.
                if (pendingRunnable != this) {
                    AnalyticsLog.warn(LOG_TAG, "PageInvisibleDelayRunnable cancel:[Cache isn't self!]");
                    return;
                }
                pendingRunnable = null;
            }
            AnalyticsLog.debugFormat(LOG_TAG, "PageInvisibleDelayRunnable real operation:[%s]", task);

            final int newState = stateMachine.onPageInvisible(task);
            changeAppState(newState);
        }
    }
}
