/*
 * Executor job from m: holding m's lock, it passes the task's result to m's success listener when
 * that listener is non-null.
 */
package com.google.android.play.core.tasks;

final class l_2 implements Runnable {
    final m b;
    final Task a;

    l_2(m holder, Task task2) {
        this.b = holder;
        this.a = task2;
    }

    @Override
    public final void run() {
        synchronized (m.b(this.b)) {
            if (m.c(this.b) != null) {
                m.c(this.b).onSuccess(this.a.getResult());
            }
        }
    }
}
