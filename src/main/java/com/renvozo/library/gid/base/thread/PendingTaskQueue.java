/*
 * Holds tasks posted before a Handler exists and replays them into another executor. Each entry
 * keeps its runnable and a delay, where -1 means post now and -2 means front of queue. It has no
 * locking of its own; the shown code uses it under GidThreadExecutor's monitor.
 */
package com.renvozo.library.gid.base.thread;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

class PendingTaskQueue implements TaskExecutor, TaskDrainable {
    private static final int NO_DELAY = -1;
    private static final int AT_FRONT = -2;

    private final List<PendingTask> tasks = new ArrayList<>();

    public PendingTaskQueue() {
    }

    @Override
    public void drainTo(TaskExecutor executor) {
        // Front-of-queue tasks go first, in list order; with a Handler target each lands ahead of
        // the previous, so A then B queued at front run as B then A.
        for (int i = 0, size = tasks.size(); i < size; i++) {
            PendingTask task = tasks.get(i);
            if (task.delayMillis == AT_FRONT) {
                executor.postAtFrontOfQueue(task.runnable);
                // Stepping i back and shrinking size keeps the entry shifted into slot i from
                // being skipped: removing at 0 from [F1, F2, P] leaves F2 at 0 for the next pass.
                tasks.remove(i--);
                size--;
            }
        }
        for (int i = 0, size = tasks.size(); i < size; i++) {
            PendingTask task = tasks.get(i);
            if (task.delayMillis == NO_DELAY) {
                executor.post(task.runnable);
            } else {
                executor.postDelayed(task.runnable, task.delayMillis);
            }
        }
        tasks.clear();
    }

    @Override
    public void postAtFrontOfQueue(@NonNull Runnable task) {
        tasks.add(new PendingTask(task, AT_FRONT));
    }

    @Override
    public void post(@NonNull Runnable task) {
        tasks.add(new PendingTask(task));
    }

    @Override
    public void postDelayed(@NonNull Runnable task, long delayMillis) {
        tasks.add(new PendingTask(task, delayMillis));
    }

    @Override
    public void removeCallbacks(@NonNull Runnable runnable) {
        try {
            PendingTask task = new PendingTask(runnable);
            // The probe's equals compares only runnables, so each call removes one entry with that
            // runnable whatever its delay, looping until none is left.
            while (tasks.remove(task)) {
                // remove every queued entry of the same runnable
            }
        } catch (Exception ignore) {
        }
    }

    private static class PendingTask {
        final Runnable runnable;
        final long delayMillis;

        PendingTask(Runnable runnable) {
            this.runnable = runnable;
            this.delayMillis = NO_DELAY;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof PendingTask && runnable.equals(((PendingTask) o).runnable);
        }

        PendingTask(Runnable runnable, long delayMillis) {
            this.runnable = runnable;
            this.delayMillis = delayMillis;
        }
    }
}
