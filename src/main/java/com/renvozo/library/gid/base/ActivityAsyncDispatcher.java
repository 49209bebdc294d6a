/*
 * Moves activity lifecycle notifications off the calling thread. enqueueState wraps an ActivityKey
 * and a state code in a DispatchTask and posts it to the shared GidThreadExecutor. When the task
 * runs, it picks the matching static call* bridge, which forwards to a private dispatch* method
 * that invokes create, onStart, onStop or onDestroy on GidContext's cache.
 */
package com.renvozo.library.gid.base;

import com.renvozo.library.gid.base.proxy.EventHolder;
import com.renvozo.library.gid.base.proxy.activity.ActivityKey;
import com.renvozo.library.gid.base.thread.GidThreadExecutor;

/**
 * 主要是用于使用子线程队列化Activity的状态改变；
 */
final class ActivityAsyncDispatcher {

    private static final String TAG = "ActivityAsyncDispatcher";

    /**
     * Inner (non-static) task, so it can pass the enclosing dispatcher to the static bridges. The
     * key is wrapped in its EventHolder at construction, on the posting thread.
     */
    private class DispatchTask implements Runnable {
        EventHolder<ActivityKey> event;
        // 1:create 2:start 3:stop 4:destroy
        int     state;

        DispatchTask(ActivityKey key, int state) {
            event = new EventHolder<>(key);
            this.state = state;
        }

        @Override
        public void run() {
            // Only codes 1 to 4 reach the cache; any other code just logs a warning when the task
            // runs.
            int state = this.state;
            if (state == 1) {
                ActivityAsyncDispatcher.callCreate(ActivityAsyncDispatcher.this, event);
            } else if (state == 2) {
                ActivityAsyncDispatcher.callStart(ActivityAsyncDispatcher.this, event);
            } else if (state == 3) {
                ActivityAsyncDispatcher.callStop(ActivityAsyncDispatcher.this, event);
            } else if (state == 4) {
                ActivityAsyncDispatcher.callDestroy(ActivityAsyncDispatcher.this, event);
            } else {
                Logger.warn(TAG, "What are you want todo?");
            }
        }
    }

    /**
     * These static bridges let DispatchTask reach the private dispatch methods through an explicit
     * dispatcher instance.
     */
    static void callCreate(ActivityAsyncDispatcher self, EventHolder<ActivityKey> holder) {
        self.dispatchCreate(holder);
    }

    static void callStart(ActivityAsyncDispatcher self, EventHolder<ActivityKey> holder) {
        self.dispatchStart(holder);
    }

    static void callStop(ActivityAsyncDispatcher self, EventHolder<ActivityKey> holder) {
        self.dispatchStop(holder);
    }

    static void callDestroy(ActivityAsyncDispatcher self, EventHolder<ActivityKey> holder) {
        self.dispatchDestroy(holder);
    }

    private void dispatchCreate(EventHolder<ActivityKey> holder) {
        GidContext.getInstance().getCache().create(holder);
    }

    private void dispatchStart(EventHolder<ActivityKey> holder) {
        GidContext.getInstance().getCache().onStart(holder);
    }

    private void dispatchStop(EventHolder<ActivityKey> holder) {
        GidContext.getInstance().getCache().onStop(holder);
    }

    private void dispatchDestroy(EventHolder<ActivityKey> holder) {
        GidContext.getInstance().getCache().onDestroy(holder);
    }

    /**
     * Returns as soon as the task is posted; the cache sees the event later on the executor's
     * thread. A null key, as keyOf yields for a null activity, is passed through unchanged.
     */
    public void enqueueState(ActivityKey key, int state) {
        DispatchTask task = new DispatchTask(key, state);
        GidThreadExecutor.getInstance().post(task);
    }
}
