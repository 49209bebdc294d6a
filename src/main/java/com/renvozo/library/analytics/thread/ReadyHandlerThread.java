/*
 * A HandlerThread at background priority that notifies listeners once its looper is prepared and
 * whose getLooper blocks until then. A started flag guarded by lock separates the phases. Before
 * it is set, addListener stores listeners without duplicates. onLooperPrepared, on the new thread,
 * sets the flag, wakes getLooper waiters, then invokes and drops the stored listeners; later
 * addListener calls invoke the listener at once on the caller's thread.
 */
package com.renvozo.library.analytics.thread;

import android.os.HandlerThread;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * 可以发出Ready事件的HandlerThread
 */
class ReadyHandlerThread extends HandlerThread {
    private final Object lock;

    /**
     * Created on the first stored listener and set back to null once fired, so each stored
     * listener is called at most once.
     */
    private List<ThreadStartListener> listeners;

    private boolean started;

    ReadyHandlerThread(String name) {
        super(name, android.os.Process.THREAD_PRIORITY_BACKGROUND);
        started = false;
        lock = new Object();
    }

    void addListener(ThreadStartListener listener) {
        try {
            com.res.ANRTrace.e(54939);
            synchronized (lock) {
                if (started) {
                    listener.onThreadStarted(this);
                    return;
                }

                List<ThreadStartListener> listeners = this.listeners;
                if (listeners == null) {
                    listeners = new ArrayList<>();
                }
                if (!listeners.contains(listener)) {
                    listeners.add(listener);
                }
                this.listeners = listeners;
            }
        } finally {
            com.res.ANRTrace.a(54939);
        }
    }

    @Override
    public Looper getLooper() {
        com.res.ANRTrace.e(54938);
        // Fast path; when not yet started, the check is repeated under lock before waiting for the
        // notifyAll in onLooperPrepared.
        if (!started) {
            try {
                synchronized (lock) {
                    if (!started) {
                        try {
                            lock.wait();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            } catch (RuntimeException | Error e) {
                com.res.ANRTrace.a(54938);
                throw e;
            }
        }
        Looper looper = super.getLooper();
        com.res.ANRTrace.a(54938);
        return looper;
    }

    @Override
    protected void onLooperPrepared() {
        com.res.ANRTrace.e(54937);
        super.onLooperPrepared();
        try {
            synchronized (lock) {
                started = true;
                lock.notifyAll();

                List<ThreadStartListener> listeners = this.listeners;
                if (listeners == null) {
                    return;
                }

                this.listeners = null;
                // Listeners run on this thread while lock is held, so woken getLooper callers and
                // concurrent addListener calls wait until every listener returns.
                for (ThreadStartListener listener : listeners) {
                    listener.onThreadStarted(this);
                }
            }
        } finally {
            com.res.ANRTrace.a(54937);
        }
    }

    public interface ThreadStartListener {
        void onThreadStarted(HandlerThread thread);
    }
}
