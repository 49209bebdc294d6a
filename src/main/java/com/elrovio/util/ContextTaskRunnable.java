/*
 * Holds a context and a task; running it hands both to MainThread2.postOnIdleWithContext, which
 * does the actual scheduling.
 */
package com.elrovio.util;

import android.content.Context;

public final class ContextTaskRunnable implements Runnable {

    public final Context context;
    public final Runnable task;

    public ContextTaskRunnable(Context context, Runnable task) {
        super();
        this.context = context;
        this.task = task;
    }

    @Override
    public final void run() {
        MainThread2.postOnIdleWithContext(this.context, this.task);
    }
}
