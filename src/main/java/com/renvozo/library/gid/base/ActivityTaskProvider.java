/*
 * Content provider that receives per-activity lifecycle events as insert calls and derives an
 * app-level state from them. insert matches the URI path (create, destroy, start, stop) and parses
 * a "pack:hash" key. Each handler records the activity's state in the static SparseIntStore and
 * builds a StateChange from total sizes and previous/new states. The static AppStateAnalyzerImpl
 * computes the new app state, and onStateChanged turns the transition into a code from 101 to 104
 * broadcast through notifyChange. A stop arriving while the analyzer reports state 1 is deferred
 * to the executor, and a later start or destroy runs it early through flushPendingRunnable.
 */
package com.renvozo.library.gid.base;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import androidx.annotation.NonNull;

import com.renvozo.library.gid.base.thread.GidThreadExecutor;

/**
 * 监听Activity的状态改版，并维护App状态机的模块；
 */
public final class ActivityTaskProvider extends ContentProvider {
    /**
     * Per-activity state codes: 1 after create or stop, 2 after start; an entry is removed on
     * destroy. Being static, it is shared by every provider instance in the process.
     */
    private static final SparseIntStore sizeTracker = new SparseIntStore();
    private static final AppStateAnalyzerImpl stateMachine = new AppStateAnalyzerImpl();
    private static final String TAG = "ActivityTaskProvider";
    // App状态：0 后台(无Activity)，1 前台，2 页面不可见
    private static int appState = 0;
    /**
     * Empty until onCreate registers the paths, so before that every URI matches NO_MATCH.
     */
    private final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
    /**
     * Guarded by this provider's monitor. A PendingStateRunnable sets it when constructed and
     * clears it when it actually runs.
     */
    private Runnable pendingRunnable; // 记录待处理的状态切换到bg的runnable；
    public static final String AUTHORITY_SUFFIX = ".gid.activityTaskProvider";
    private static final int MATCH_CREATE = 1;
    private static final int MATCH_DESTROY = 2;
    private static final int MATCH_START = 3;
    private static final int MATCH_STOP = 4;
    private static final int MATCH_CRASH = 5;
    private static final int MATCH_SET_START_SOURCE = 6;
    private static final int MATCH_SET_AUTO_EVENT_PARAMS = 7;

    public ActivityTaskProvider() {

    }

    /**
     * Echoes the bookkeeping of one event back to the inserter; e.g. a create that took the total
     * from 2 to 3 yields prevSize=2, nowSize=3, prevState=<previous code>, nowState=1.
     */
    private Uri buildResultUri(int preSize, int nowSize, int preState, int nowState) {
        return Uri.parse(ProviderContract.buildUri(getContext(), "return")).buildUpon()
                .appendQueryParameter("prevSize", String.valueOf(preSize))
                .appendQueryParameter("nowSize", String.valueOf(nowSize))
                .appendQueryParameter("prevState", String.valueOf(preState))
                .appendQueryParameter("nowState", String.valueOf(nowState))
                .build();
    }

    private StateChange createStateChange(int preSize, int nowSize, int preState, int nowState) {
        StateChange stateChange = new StateChange(preSize, nowSize, preState, nowState);
        return stateChange;
    }

    /**
     * Double-checked under the monitor. The posted copy is removed from the executor and the
     * runnable runs synchronously on the caller's thread. Its run re-enters the same monitor (Java
     * locks are reentrant) and clears the field, so the deferred stop is applied exactly once.
     */
    private void flushPendingRunnable(String tag) {
        if (pendingRunnable != null) {
            synchronized (this) {
                if (pendingRunnable != null) {
                    GidThreadExecutor.getInstance().removeCallbacks(pendingRunnable);
                    Logger.infoFormat(TAG, "PageInvisibleDelayRunnable ahead with:[%s]", tag);
                    pendingRunnable.run();
                }
            }
        }
    }

    private Uri handleCreate(int pack, int hash, ContentValues values) {
        final SparseIntStore sizeTracker = ActivityTaskProvider.sizeTracker;
        int preSize = sizeTracker.totalSize();
        // preState is whatever the store reports for this activity before code 1 is recorded.
        int preState = sizeTracker.putAndGet(pack, hash, 1, 0);
        int nowSize = sizeTracker.totalSize();
        final StateChange stateChange = createStateChange(preSize, nowSize, preState, 1);
        final AppStateAnalyzerImpl stateMachine = ActivityTaskProvider.stateMachine;
        int nowAppState = stateMachine.markBackground(stateChange);
        onStateChanged(nowAppState);
        return buildResultUri(preSize, nowSize, preState, 1);
    }

    private Uri handleDestroy(int pack, int hash, ContentValues values) {
        final SparseIntStore sizeTracker = ActivityTaskProvider.sizeTracker;
        int preSize = sizeTracker.totalSize();
        // The entry is dropped; nowState 0 in the StateChange marks the activity as gone.
        int preState = sizeTracker.getAndRemove(pack, hash, 0);
        int nowSize = sizeTracker.totalSize();
        // Runs any deferred stop before the destroy is analysed, so the analyzer sees the stop
        // transition first.
        flushPendingRunnable("onDestroy");
        final StateChange stateChange = createStateChange(preSize, nowSize, preState, 0);
        final AppStateAnalyzerImpl stateMachine = ActivityTaskProvider.stateMachine;
        int nowAppState = stateMachine.resetIfNew(stateChange);
        onStateChanged(nowAppState);
        return buildResultUri(preSize, nowSize, preState, 0);
    }

    /**
     * Does nothing without a context. Otherwise it notifies observers of the "notify" URI with the
     * transition code as "key"; a failure from notifyChange is printed and swallowed.
     */
    private void notifyStateChanged(int key) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        Uri uri = Uri.parse(ProviderContract.buildUri(getContext(), "notify")).buildUpon()
                .appendQueryParameter("key", String.valueOf(key))
                .build();
        try {
            context.getContentResolver().notifyChange(uri, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private Uri handleStart(int pack, int hash, ContentValues values) {
        final SparseIntStore sizeTracker = ActivityTaskProvider.sizeTracker;
        int preSize = sizeTracker.totalSize();
        // Code 2 marks the activity as started; this replaces the 1 left by create or stop.
        int preState = sizeTracker.putAndGet(pack, hash, 2, 0);
        int nowSize = sizeTracker.totalSize();
        final StateChange stateChange = createStateChange(preSize, nowSize, preState, 2);
        final AppStateAnalyzerImpl stateMachine = ActivityTaskProvider.stateMachine;
        int nowAppState = stateMachine.onActivityStarted(stateChange);
        onStateChanged(nowAppState);
        // Unlike handleDestroy, the flush comes after the start has been analysed, so a deferred
        // stop's onActivityStopped reaches the analyzer after onActivityStarted.
        flushPendingRunnable("onStart");
        return buildResultUri(preSize, nowSize, preState, 2);
    }

    private Uri handleStop(int pack, int hash, ContentValues values) {
        final SparseIntStore sizeTracker = ActivityTaskProvider.sizeTracker;
        int preSize = sizeTracker.totalSize();
        // Stop writes back code 1, the same code as create.
        int preState = sizeTracker.putAndGet(pack, hash, 1, 0);
        int nowSize = sizeTracker.totalSize();
        final StateChange stateChange = createStateChange(preSize, nowSize, preState, 1);
        final AppStateAnalyzerImpl stateMachine = ActivityTaskProvider.stateMachine;
        // Only while the analyzer reports state 1 is the transition deferred; in any other state
        // it is applied at once.
        if (stateMachine.getState() == 1) {
            // Constructing PendingStateRunnable replaces pendingRunnable, so an earlier deferred
            // stop still in the queue finds it is no longer current and returns without acting.
            Logger.infoFormat(TAG, "PageInvisibleDelayRunnable submit with:[%s]", stateChange);
            // App处于前台时，状态迁移延时到子线程执行；onStart/onDestroy会提前执行该任务；
            GidThreadExecutor.getInstance().post(new PendingStateRunnable(stateChange));
        } else {
            int nowAppState = stateMachine.onActivityStopped(stateChange);
            onStateChanged(nowAppState); // 执行App的状态迁移；
        }
        return buildResultUri(preSize, nowSize, preState, 1);
    }

    /**
     * appState is overwritten before the pair is checked, so even an unlisted transition is
     * stored. Example: previous 1, now 2 gives push 102 and a notification; an equal pair gives 0
     * and no notification; a pair such as 0 to 2 logs an error and sends nothing.
     */
    private void onStateChanged(int nowAppState) {
        int push = -1;
        final int preAppState = ActivityTaskProvider.appState;
        ActivityTaskProvider.appState = nowAppState;
        if (nowAppState == preAppState) {
            push = 0; // 不需要进行任何的消息切换；
        } else if (preAppState == 0 && nowAppState == 1) {
            push = 101; // DAEMON_NO_ACTIVITY->FOREG
        } else if (preAppState == 1 && nowAppState == 2) {
            push = 102; // FOREG->PAGE_INVISIBLE
        } else if (preAppState == 2 && nowAppState == 1) {
            push = 103; // PAGE_INVISIBLE->FOREG
        } else if (preAppState == 1 && nowAppState == 0) {
            push = 104; // FOREG->DAEMON_NO_ACTIVITY
        }
        if (push == -1) {
            Logger.errorFormat(TAG, "App ChangedState calculate warring with:[%s, %s]", preAppState, nowAppState);
            return;
        }
        Logger.debugFormat(TAG, "App ChangedState with:[%s, %s]->[%s]", preAppState, nowAppState, push);
        if (push != 0) {
            notifyStateChanged(push);
        }
    }

    /**
     * 延时执行Activity stop后App状态迁移的Runnable；
     */
    private class PendingStateRunnable implements Runnable {
        /**
         * The snapshot taken at stop time; it is analysed later, whatever has happened in between.
         */
        private final StateChange stateChange;

        /**
         * Registration happens in the constructor, before the runnable is posted, so a flush can
         * never miss it.
         */
        PendingStateRunnable(StateChange stateChange) {
            this.stateChange = stateChange;
            synchronized (ActivityTaskProvider.this) {
                ActivityTaskProvider.this.pendingRunnable = this;
            }
        }

        /**
         * Whichever of the executor or flushPendingRunnable gets here first clears the field and
         * applies the transition; the other sees a different pendingRunnable and returns.
         */
        @Override
        public void run() {
            final ActivityTaskProvider provider = ActivityTaskProvider.this;
            synchronized (provider) {
                if (provider.pendingRunnable != this) {
                    Logger.warn(TAG, "PageInvisibleDelayRunnable cancel:[Cache isn't self!]");
                    return;
                }
                provider.pendingRunnable = null;
            }
            Logger.debugFormat(TAG, "PageInvisibleDelayRunnable real operation:[%s]", stateChange);
            final AppStateAnalyzerImpl stateMachine = ActivityTaskProvider.stateMachine;
            int nowAppState = stateMachine.onActivityStopped(stateChange);
            ActivityTaskProvider.updateState(provider, nowAppState); // 执行App的状态迁移；
        }
    }

    static Runnable getPendingRunnable(ActivityTaskProvider activityTaskProvider) {
        return activityTaskProvider.pendingRunnable;
    }

    static Runnable setPendingRunnable(ActivityTaskProvider activityTaskProvider, Runnable runnable) {
        return activityTaskProvider.pendingRunnable = runnable;
    }

    static AppStateAnalyzerImpl getStateMachine() {
        return stateMachine;
    }

    /**
     * Gives the inner runnable a route to the private onStateChanged.
     */
    static void updateState(ActivityTaskProvider provider, int nowAppState) {
        provider.onStateChanged(nowAppState);
    }

    /**
     * Deletes nothing and always returns -2.
     */
    @Override
    public int delete(@NonNull Uri uri, String selection, String[] selectionArgs) {
        return -2;
    }

    @Override
    public String getType(@NonNull Uri uri) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    /**
     * The "key" query parameter must be "pack:hash" with two ints, e.g. "12:345" gives pack 12 and
     * hash 345. A missing key, a missing colon or a non-integer part throws before the match is
     * checked.
     */
    @Override
    public Uri insert(@NonNull Uri uri, ContentValues values) {
        final int matchId = uriMatcher.match(uri);
        Logger.debugFormat(TAG, "OnAction:%s with:%s", matchId, uri);
        final String[] splitKey     = uri.getQueryParameter("key").split(":");
        final int pack              = Integer.parseInt(splitKey[0]);
        final int hash              = Integer.parseInt(splitKey[1]);
        // Only the four lifecycle codes are handled; any other match, including NO_MATCH, falls
        // through to the exception.
        switch (matchId) {
            case MATCH_CREATE:
                return handleCreate(pack, hash, values);
            case MATCH_DESTROY:
                return handleDestroy(pack, hash, values);
            case MATCH_START:
                return handleStart(pack, hash, values);
            case MATCH_STOP:
                return handleStop(pack, hash, values);
            default:
                break;
        }
        throw new UnsupportedOperationException("Unsupported URL " + uri);
    }

    @Override
    public boolean onCreate() {
        Log.i(TAG, "On Create with pid:" + android.os.Process.myPid());
        // The authority comes from ProviderContract, which also builds the result and notify URIs,
        // so the registered paths and those URIs share one authority.
        String authority = ProviderContract.getAuthority(getContext());
        uriMatcher.addURI(authority, "create", MATCH_CREATE);
        uriMatcher.addURI(authority, "destroy", MATCH_DESTROY);
        uriMatcher.addURI(authority, "start", MATCH_START);
        uriMatcher.addURI(authority, "stop", MATCH_STOP);
        uriMatcher.addURI(authority, "crash", MATCH_CRASH);
        uriMatcher.addURI(authority, "setStartSource", MATCH_SET_START_SOURCE);
        uriMatcher.addURI(authority, "setAutoEventParams", MATCH_SET_AUTO_EVENT_PARAMS);
        return true;
    }

    @Override
    public Cursor query(@NonNull Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public int update(@NonNull Uri uri, ContentValues values, String selection,
                      String[] selectionArgs) {
        throw new UnsupportedOperationException("Not yet implemented");
    }
}
