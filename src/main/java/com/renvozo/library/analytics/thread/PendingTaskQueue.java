/*
 * Buffers TaskExecutor calls as a list of tasks and replays them into another executor on flushTo.
 * Each task stores its runnable and a delay, and negative sentinels mark a plain post or a
 * front-of-queue post. The list has no synchronization of its own; AnalyticsExecutor calls every
 * method under its monitor.
 */
package com.renvozo.library.analytics.thread;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * 可以进行后续转移的 {@link TaskExecutor} ， 在 {@link TaskTransferable#flushTo(TaskExecutor)} 执行后，
 * 其将会转移之前自身所有未执行的任务，并将任务转移至另一个 {@link TaskExecutor} 执行。
 * 可在特定条件下，预先调用可能需要执行的任务，待条件满足后，将所有任务全部交付执行。不可用于跨线程环境的任务移交。
 */
class PendingTaskQueue implements TaskExecutor, TaskTransferable {
    /**
     * The sentinels share the delay field, so postDelayed with -1 is replayed as post and with -2
     * as postAtFrontOfQueue.
     */
    private static final int DELAY_NONE = -1;
    private static final int DELAY_FRONT = -2;

    private final List<Task> tasks;

    PendingTaskQueue() {
        tasks = new ArrayList<>();
    }

    @Override
    public void postAtFrontOfQueue(@NonNull Runnable runnable) {
        com.res.ANRTrace.e(54300);
        tasks.add(new Task(runnable, DELAY_FRONT));
        com.res.ANRTrace.a(54300);
    }

    @Override
    public void removeCallbacks(@NonNull Runnable runnable) {
        com.res.ANRTrace.e(54302);
        try {
            Task task = new Task(runnable);
            // Task equality compares only runnables, so this probe removes every buffered entry
            // for the runnable, whatever its delay kind; remove returns false once none is left.
            while (tasks.remove(task)) {
                // remove every matching task
            }
        } catch (Exception e) {
        }
        com.res.ANRTrace.a(54302);
    }

    @Override
    public void postDelayed(@NonNull Runnable runnable, long delay) {
        com.res.ANRTrace.e(54301);
        tasks.add(new Task(runnable, delay));
        com.res.ANRTrace.a(54301);
    }

    @Override
    public void flushTo(TaskExecutor executor) {
        com.res.ANRTrace.e(54303);
        int size = tasks.size();
        // Front tasks go first. With fronts B then D buffered, D is posted last and runs before B,
        // as if both had been posted live. Stepping i and size back after each removal rechecks
        // the element shifted into slot i.
        for (int i = 0; i < size; ++i) {
            Task task = tasks.get(i);
            if (task.delayMillis != DELAY_FRONT) {
                continue;
            }
            executor.postAtFrontOfQueue(task.runnable);
            tasks.remove(i);
            --i;
            --size;
        }
        size = tasks.size();
        // The rest keep buffered order; a delay counts from the flush, so a 100 ms task buffered
        // 80 ms earlier still waits 100 ms.
        for (int i = 0; i < size; ++i) {
            Task task = tasks.get(i);
            if (task.delayMillis == DELAY_NONE) {
                executor.post(task.runnable);
            } else {
                executor.postDelayed(task.runnable, task.delayMillis);
            }
        }
        tasks.clear();
        com.res.ANRTrace.a(54303);
    }

    @Override
    public void post(@NonNull Runnable runnable) {
        com.res.ANRTrace.e(54299);
        tasks.add(new Task(runnable));
        com.res.ANRTrace.a(54299);
    }

    private static class Task {
        final Runnable runnable;
        final long delayMillis;

        Task(Runnable runnable) {
            this.runnable = runnable;
            this.delayMillis = DELAY_NONE;
        }

        Task(Runnable runnable, long delayMillis) {
            this.runnable = runnable;
            this.delayMillis = delayMillis;
        }

        @Override
        public boolean equals(Object o) {
            com.res.ANRTrace.e(54546);
            boolean result = o instanceof Task &&
                    runnable.equals(((Task) o).runnable);
            com.res.ANRTrace.a(54546);
            return result;
        }
    }
}
