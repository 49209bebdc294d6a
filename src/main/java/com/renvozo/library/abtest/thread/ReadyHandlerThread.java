/*
 * A HandlerThread at background priority that signals when its looper is ready. It does this by
 * unblocking getLooper callers and by invoking registered listeners. The ready flag, the listener
 * list and the wait/notify share one lock. A listener is therefore either queued before
 * preparation and called then, or called at once when added afterward.
 */
package com.renvozo.library.abtest.thread;

import android.os.HandlerThread;
import android.os.Looper;
import android.os.Process;

import androidx.annotation.RestrictTo;

import com.res.ANRTrace;

import java.util.ArrayList;
import java.util.List;

@RestrictTo(RestrictTo.Scope.LIBRARY)
class ReadyHandlerThread extends HandlerThread {
    private List<ReadyListener> listeners;
    private boolean ready = false;
    private final Object lock = new Object();

    ReadyHandlerThread(String name) {
        // 使用后台线程的优先级
        super(name, Process.THREAD_PRIORITY_BACKGROUND);
    }

    public interface ReadyListener {
        void onReady(HandlerThread thread);
    }

    void addListener(ReadyListener listener) {
        ANRTrace.enter(50296);
        synchronized (lock) {
            if (ready) {
                listener.onReady(this);
                ANRTrace.exit(50296);
                return;
            }

            List<ReadyListener> readyListeners = listeners;
            if (readyListeners == null) {
                readyListeners = new ArrayList<>();
            }

            // Adding the same listener twice still gets it called only once.
            if (!readyListeners.contains(listener)) {
                readyListeners.add(listener);
            }
            listeners = readyListeners;
        }
        ANRTrace.exit(50296);
    }

    @Override
    public Looper getLooper() {
        ANRTrace.enter(50295);
        if (!ready) {
            synchronized (lock) {
                // The flag is checked again under the lock so that a notifyAll fired between the
                // outer check and acquiring the lock is not missed.
                if (!ready) {
                    try {
                        //noinspection WaitNotInLoop
                        lock.wait();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        Looper looper = super.getLooper();
        ANRTrace.exit(50295);
        return looper;
    }

    @Override
    protected void onLooperPrepared() {
        ANRTrace.enter(50294);
        super.onLooperPrepared();

        synchronized (lock) {
            ready = true;
            lock.notifyAll();

            if (listeners != null) {
                List<ReadyListener> buffer = listeners;
                // Detaching the list first makes each queued listener run once. Listeners run on
                // this thread while the lock is held.
                listeners = null;

                for (ReadyListener listener : buffer) {
                    listener.onReady(ReadyHandlerThread.this);
                }
            }
        }
        ANRTrace.exit(50294);
    }
}
