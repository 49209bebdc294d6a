/*
 * Holds one process-wide executor for background work. getExecutor creates it on first use unless
 * setExecutor installed one earlier. execute, submit and remove all go through getExecutor, so the
 * first call to any of them fixes the pool. The default pool comes from newExecutor, whose
 * ApmThreadFactory threads are named, non-daemon and at normal priority. Failures when handing
 * over a task are logged through ApmLogger, not thrown.
 */
package com.renvozo.library.optimus.apm.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadPoolUtils {
    private static final int CORE_POOL_SIZE = 3;

    private static java.util.concurrent.ExecutorService executor;

    public static void execute(Runnable command) {
        if (command != null) {
            ExecutorService executor = getExecutor();
            if (executor != null) {
                try {
                    executor.execute(command);
                } catch (Exception e) {
                    ApmLogger.error(e);
                }
            }
        }

    }

    /**
     * Removal works only for a task still waiting in the queue, and only when the shared executor
     * is a ThreadPoolExecutor. A task passed to submit is queued wrapped in a Future, so its
     * original Runnable is not found here. purge then drops queued Futures that were cancelled.
     */
    public static boolean remove(Runnable command) {
        if (command != null) {
            ExecutorService executor = getExecutor();
            if (executor instanceof ThreadPoolExecutor) {
                try {
                    ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) executor;
                    boolean flag = threadPoolExecutor.remove(command);
                    threadPoolExecutor.purge();
                    return flag;
                } catch (Exception e) {
                    ApmLogger.error(e);
                }
            }
        }

        return false;
    }

    /**
     * Returns null rather than throwing when the task is null, there is no executor, or the
     * executor refuses the task.
     */
    public static java.util.concurrent.Future<?> submit(Runnable task) {
        if (task != null) {
            ExecutorService executor = getExecutor();
            if (executor != null) {
                try {
                    java.util.concurrent.Future<?> future = executor.submit(task);
                    return future;
                } catch (Exception e) {
                    ApmLogger.error(e);
                }
            }
        }

        return null;
    }

    private static class ApmThreadFactory implements java.util.concurrent.ThreadFactory {
        /**
         * Shared by every factory and advanced once per thread, not once per pool, so one
         * factory's consecutive threads are named apm-1-thread-1, apm-2-thread-2 and so on.
         */
        private static final AtomicInteger POOL_NUMBER = new AtomicInteger(1);
        private final AtomicInteger threadNumber = new AtomicInteger(1);

        public ApmThreadFactory() {
        }

        @Override
        public Thread newThread(Runnable r) {
            StringBuffer threadName = new StringBuffer();
            threadName.append("apm-");
            threadName.append(String.valueOf(POOL_NUMBER.getAndIncrement()));
            threadName.append("-thread-");
            threadName.append(String.valueOf(this.threadNumber.getAndIncrement()));
            Thread th = new Thread(r, threadName.toString());
            if (th.isDaemon()) {
                th.setDaemon(false);
            }

            if (th.getPriority() != 5) {
                th.setPriority(5);
            }

            return th;
        }
    }

    public static boolean setExecutor(java.util.concurrent.ExecutorService executor) {
        // The first executor wins: once one is set or created, later calls leave it unchanged and
        // return false.
        if (executor != null && ThreadPoolUtils.executor == null) {
            ThreadPoolUtils.executor = executor;
            return true;
        } else {
            return false;
        }
    }

    public static java.util.concurrent.ExecutorService getExecutor() {
        if (executor == null) {
            synchronized (ThreadPoolUtils.class) {
                if (executor == null) {
                    ThreadPoolExecutor temp = newExecutor(3);
                    // The pool starts with three threads, then its core size drops to the CPU
                    // count if that is lower. The fixed pool's queue is unbounded, so no thread
                    // beyond the core size is ever started: a two-CPU device runs at most two
                    // threads.
                    temp.setCorePoolSize(Math.min(Runtime.getRuntime().availableProcessors(), CORE_POOL_SIZE));
                    temp.setKeepAliveTime(10L, TimeUnit.SECONDS);
                    // Lets even core threads exit after 10 idle seconds, so an unused pool holds
                    // no threads.
                    temp.allowCoreThreadTimeOut(true);
                    executor = temp;
                }
            }
        }

        if (executor == null) {
            ApmLogger.error("apm thread pool is null");
        }

        return executor;
    }

    public static java.util.concurrent.ThreadPoolExecutor newExecutor(int nThreads) {
        java.util.concurrent.ThreadPoolExecutor executor = (java.util.concurrent.ThreadPoolExecutor) java.util.concurrent.Executors.newFixedThreadPool(nThreads);
        executor.setThreadFactory(new ThreadPoolUtils.ApmThreadFactory());
        return executor;
    }
}
