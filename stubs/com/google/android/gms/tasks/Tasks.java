/*
 * Stand-in for Google Play services' tasks (com.google.android.gms.tasks), which no registry
 * serves: a small working Task that the stand-ins for Play services and Firebase hand back. As in
 * the real library, a listener added to a Task hears its outcome on the main thread.
 */
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class Tasks {
    private Tasks() {
    }

    public static <TResult> Task<TResult> forException(Exception e) {
        Task<TResult> task = new Task<>();
        task.setException(e);
        return task;
    }

    /** The callable runs on the main thread, as in the real library. */
    public static <TResult> Task<TResult> call(Callable<TResult> callable) {
        final Handler main = new Handler(Looper.getMainLooper());
        return call(new Executor() {
            @Override
            public void execute(Runnable command) {
                main.post(command);
            }
        }, callable);
    }

    public static <TResult> Task<TResult> call(Executor executor, final Callable<TResult> callable) {
        final Task<TResult> task = new Task<>();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    task.setResult(callable.call());
                } catch (Exception e) {
                    task.setException(e);
                }
            }
        });
        return task;
    }
}
