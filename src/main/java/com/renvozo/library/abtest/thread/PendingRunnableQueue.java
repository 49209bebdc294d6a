/*
 * Buffers tasks until a real executor exists, then flushTo replays them into it. Each entry keeps
 * a runnable and a delay, with two negative sentinels marking a plain post and a front-of-queue
 * post. The class takes no lock itself; AnalyticsDispatcher calls it under its monitor.
 */
package com.renvozo.library.abtest.thread;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.res.ANRTrace;

import java.util.ArrayList;
import java.util.List;

@RestrictTo(RestrictTo.Scope.LIBRARY)
class PendingRunnableQueue implements TaskExecutor, DigestMethod {
    private static final int NO_DELAY = -1;
    // 延迟任务，在flush时，先post到消息队列头部
    private static final int DEFERRED = -2;

    private final List<PendingTask> tasks;

    PendingRunnableQueue() {
        this.tasks = new ArrayList<>();
    }

    @Override
    public void flushTo(TaskExecutor executor) {
        ANRTrace.enter(50373);
        // The first pass posts and removes only the front-of-queue tasks. Each goes to the head,
        // so later ones run first: deferred A then B run as B, A.
        int index = 0;
        int size = tasks.size();
        while (index < size) {
            final PendingTask task = tasks.get(index);
            if (task.delayMillis == DEFERRED) {
                executor.postAtFrontOfQueue(task.runnable);
                tasks.remove(index);
                size--;
                // Stepping back cancels the increment below, so the element shifted into this slot
                // is checked next. In [D, D, P], removing at 0 leaves index 0 on the second D.
                index--;
            }

            index++;
        }

        size = tasks.size();
        for (index = 0; index < size; index++) {
            PendingTask task = tasks.get(index);
            if (task.delayMillis == NO_DELAY) {
                executor.post(task.runnable);
            } else {
                // The delay counts from the flush, not from the original postDelayed call.
                executor.postDelayed(task.runnable, task.delayMillis);
            }
        }
        tasks.clear();
        ANRTrace.exit(50373);
    }

    @Override
    public void post(@NonNull Runnable runnable) {
        ANRTrace.enter(50369);
        tasks.add(new PendingTask(runnable));
        ANRTrace.exit(50369);
    }

    @Override
    public void postDelayed(@NonNull Runnable runnable, long delayMillis) {
        ANRTrace.enter(50371);
        // A delay of -1 or -2 equals a sentinel, so it is replayed as a plain or front-of-queue
        // post.
        tasks.add(new PendingTask(runnable, delayMillis));
        ANRTrace.exit(50371);
    }

    @Override
    public void removeCallbacks(@NonNull Runnable runnable) {
        ANRTrace.enter(50372);
        try {
            // Equality compares only the runnable, so this drops every buffered entry for it,
            // whatever its delay. The loop repeats because List.remove drops one match per call.
            final PendingTask task = new PendingTask(runnable);
            // 反复移除
            //noinspection StatementWithEmptyBody
            while (tasks.remove(task)) {
            }
        } catch (Exception ignore) {
        }
        ANRTrace.exit(50372);
    }

    @Override
    public void postAtFrontOfQueue(@NonNull Runnable runnable) {
        ANRTrace.enter(50370);
        tasks.add(new PendingTask(runnable, DEFERRED));
        ANRTrace.exit(50370);
    }

    private static class PendingTask {
        final Runnable runnable;
        final long delayMillis;

        PendingTask(Runnable runnable) {
            this.runnable = runnable;
            this.delayMillis = NO_DELAY;
        }

        PendingTask(Runnable runnable, long delayMillis) {
            this.runnable = runnable;
            this.delayMillis = delayMillis;
        }

        @Override
        public boolean equals(Object obj) {
            ANRTrace.enter(50194);
            boolean boReturn = (obj instanceof PendingTask) && runnable.equals(((PendingTask) obj).runnable);
            ANRTrace.exit(50194);
            return boReturn;
        }
    }
}
