/*
 * Provides one process-wide thread pool for background work and a Handler on the main looper for
 * posting work back to the UI thread. Both are built once in the static initializer, so every
 * caller shares the same executor, queue and thread naming. After shutdown2 the shared pool
 * accepts no new tasks.
 */
package com.renvozo.mtuploader.util;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.res.ANRTrace;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadPoolHelper {
    private static final int PROCESSORS;
    private static final int CORE_POOL_SIZE;
    private static final int MAX_POOL_SIZE;
    private static final int KEEP_ALIVE_SECONDS = 30;
    private static Handler mainHandler;
    private static final Executor executor;
    private static BlockingQueue<Runnable> workQueue;
    private static ThreadFactory threadFactory;

    static {
        ANRTrace.enter(55916);
        PROCESSORS = Runtime.getRuntime().availableProcessors();
        // Core size is one less than the processor count, clamped to 2..4: with 8 processors
        // min(7,4)=4, and with 1 processor max(2,0)=2. The maximum is 2n+1, which is 17 for 8
        // processors.
        CORE_POOL_SIZE = Math.max(2, Math.min(PROCESSORS - 1, 4));
        MAX_POOL_SIZE = PROCESSORS * 2 + 1;
        mainHandler = new Handler(Looper.getMainLooper());
        // With a queue bounded at 128, ThreadPoolExecutor adds threads past the core size only
        // once the queue is full. With the default handler it rejects tasks when both the queue
        // and the maximum thread count are full.
        workQueue = new LinkedBlockingDeque<>(128);
        threadFactory = new ThreadFactory() {
            private final AtomicInteger threadCounter = new AtomicInteger(1);

            @Override
            public Thread newThread(@NonNull Runnable r) {
                ANRTrace.enter(55612);
                try {
                    // Threads are numbered from 1 in creation order, giving names such as
                    // MTGAME-[1]-.
                    return new Thread(r, "MTGAME-[" + threadCounter.getAndIncrement() + "]-");
                } finally {
                    ANRTrace.exit(55612);
                }
            }
        };
        ThreadPoolExecutor pool = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE, KEEP_ALIVE_SECONDS, TimeUnit.SECONDS, workQueue, threadFactory);
        // Idle core threads also end after 30 seconds, so the pool can shrink to zero threads when
        // it is quiet.
        pool.allowCoreThreadTimeOut(true);
        executor = pool;
        ANRTrace.exit(55916);
    }

    /**
     * 主线程 Handler
     */
    public static void postToMain(Runnable runnable) {
        ANRTrace.enter(55912);
        postToMainDelayed(runnable, 0);
        ANRTrace.exit(55912);
    }

    /**
     * 主线程 Handler
     */
    public static void postToMainDelayed(Runnable runnable, long delayMs) {
        ANRTrace.enter(55913);
        mainHandler.postDelayed(runnable, delayMs);
        ANRTrace.exit(55913);
    }

    public static void execute(Runnable r) {
        ANRTrace.enter(55914);
        executor.execute(r);
        ANRTrace.exit(55914);
    }


    public static Executor getExecutor() {
        ANRTrace.enter(55911);
        try {
            return executor;
        } finally {
            ANRTrace.exit(55911);
        }
    }

    public static void shutdown2() {
        ANRTrace.enter(55915);
        Executor localExecutor = executor;
        if (!((ThreadPoolExecutor) localExecutor).isShutdown()) {
            ((ThreadPoolExecutor) localExecutor).shutdown();
        }
        ANRTrace.exit(55915);
    }
}
