/*
 * HandlerThread at background priority that lets callers block until its looper exists or be
 * called back once it does. started and pendingCallbacks are guarded by lock; onLooperPrepared,
 * running on the new thread, sets started, wakes blocked getLooper callers and runs queued
 * callbacks.
 */
package com.renvozo.library.gid.base.thread;

import android.os.HandlerThread;
import android.os.Looper;
import android.os.Process;

import java.util.ArrayList;
import java.util.List;

class LooperThread extends HandlerThread {

    private boolean started = false;
    private final Object lock = new Object();
    private List<ReadyCallback> pendingCallbacks;

    LooperThread(String name) {
        super(name, Process.THREAD_PRIORITY_BACKGROUND);
    }

    @Override
    public Looper getLooper() {
        // Waits once on lock until onLooperPrepared notifies; if interrupted, the trace is printed
        // and it falls through to the base getLooper.
        if (!started) {
            synchronized (lock) {
                if (!started) {
                    try {
                        lock.wait();
                    } catch (InterruptedException ie) {
                        ie.printStackTrace();
                    }
                }
            }
        }
        return super.getLooper();
    }

    @Override
    protected void onLooperPrepared() {
        super.onLooperPrepared();
        synchronized (lock) {
            started = true;
            lock.notifyAll();
            if (pendingCallbacks != null) {
                List<ReadyCallback> callbacks = pendingCallbacks;
                pendingCallbacks = null;
                // Callbacks run on this thread while lock is still held.
                for (ReadyCallback callback : callbacks) {
                    callback.onReady(this);
                }
            }
        }
    }

    public interface ReadyCallback {
        void onReady(HandlerThread thread);
    }

    void whenReady(ReadyCallback callback) {
        synchronized (lock) {
            if (started) {
                // After start the callback runs at once on the caller's thread; before start,
                // equal callbacks are queued only once.
                callback.onReady(this);
            } else {
                List<ReadyCallback> callbacks = pendingCallbacks;
                if (callbacks == null) {
                    callbacks = new ArrayList<>();
                }
                if (!callbacks.contains(callback)) {
                    callbacks.add(callback);
                }
                pendingCallbacks = callbacks;
            }
        }
    }
}
