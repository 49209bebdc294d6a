package com.google.android.play.core.tasks;

import androidx.annotation.Nullable;

import java.util.concurrent.Executor;

/**
 * Completion handler that forwards a successful task's result to a listener on the given executor;
 * the lock field guards every read of the listener.
 */
final class m<ResultT> implements OnCompleteListener<ResultT> {
    private final Executor a;
    private final Object b = new Object();
    @Nullable
    private final OnSuccessListener<? super ResultT> c;

    public m(Executor executor2, OnSuccessListener<? super ResultT> listener2) {
        this.a = executor2;
        this.c = listener2;
    }

    // Accessors for l_2, which reads the lock and listener from outside this class.
    static Object b(m holder) {
        return holder.b;
    }

    static OnSuccessListener c(m holder) {
        return holder.c;
    }

    @Override
    public final void onComplete(Task<ResultT> task) {
        // Only tasks for which isSuccessful() is true are dispatched; any other completion is dropped here.
        if (task.isSuccessful()) {
            synchronized (this.b) {
                // Skips queuing a runnable when there is no listener; l_2 checks again before
                // calling it.
                if (this.c == null) {
                    return;
                }
            }
            this.a.execute(new l_2(this, task));
        }
    }
}
