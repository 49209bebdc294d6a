/*
 * Wraps one shared ThreadPoolExecutor behind a singleton that itself implements ExecutorService.
 * Callers get the pool through getInstance, and every method forwards to it unchanged. Each
 * forwarded call, the factory's newThread and each worker's run are bracketed by ANRTrace.begin
 * and ANRTrace.end, with a fixed id per method. The pool keeps no idle core threads and queues
 * nothing: a task either goes to an idle worker or gets a new worker named by CoreThreadFactory,
 * and idle workers exit after 60 seconds. Because the pool is static and never rebuilt, shutting
 * it down affects every holder of the singleton for the rest of the process.
 */
package com.elrovio.puzzle.patchedworld.core;

import androidx.annotation.NonNull;

import com.res.ANRTrace;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 单例线程池，所有调用都转发给内部的线程池
 */
public class CoreExecutorService implements ExecutorService {
    /**
     * Created eagerly in the static block, so getInstance never returns null and needs no locking.
     */
    private static CoreExecutorService instance;

    /**
     * 核心工作线程的名字
     */
    private static final String THREAD_NAME = "CoreExecutor";

    /**
     * 修饰符分别为 核心工作线程数（空闲也不销毁）0，已创建线程总数（包括核心、非核心）Integer.MAX_VALUE,
     * 闲置非核心工作线程保留时间 60s, 线程队列 SynchronousQueue 不保留任务线程
     */
    private static final ExecutorService executor;

    static {
        ANRTrace.begin(12553);
        instance = new CoreExecutorService();
        // With a SynchronousQueue there is no backlog. execute hands a task straight to an idle
        // worker or, since the maximum is Integer.MAX_VALUE, starts a new one, so a burst of 50
        // long tasks runs on 50 threads at once.
        executor = new ThreadPoolExecutor(0, Integer.MAX_VALUE,
                60L, TimeUnit.SECONDS, new SynchronousQueue<>(),
                new CoreThreadFactory());
        ANRTrace.end(12553);
    }


    /**
     * Used only by the pool above. It names threads CoreExecutor-Thread-0, CoreExecutor-Thread-1
     * and so on, counting up from a shared static counter.
     */
    private static class CoreThreadFactory implements ThreadFactory {
        //每个线程名字后都会加上(Thread-x)这样的字段 使用线程计数，变量帮助递增
        private static AtomicInteger threadCount;

        static {
            ANRTrace.begin(17459);
            threadCount = new AtomicInteger(0);
            ANRTrace.end(17459);
        }

        @Override
        public Thread newThread(@NonNull Runnable r) {
            ANRTrace.begin(17458);
            // The name uses the counter before it is incremented, so the first thread is numbered
            // 0.
            Thread thread = new CoreThread(r, THREAD_NAME + "-Thread-" + threadCount.get());
            threadCount.getAndIncrement();
            ANRTrace.end(17458);
            return thread;
        }
    }

    private static class CoreThread extends Thread {
        public CoreThread(Runnable target, String name) {
            super(target, name);
        }

        /**
         * ThreadPoolExecutor hands the factory its own worker loop as the runnable. These markers
         * therefore span the thread's whole life, covering every task it runs until it idles out,
         * not a single task.
         */
        @Override
        public void run() {
            ANRTrace.begin(13690);
            super.run();
            ANRTrace.end(13690);
        }
    }

    // 私有化
    private CoreExecutorService() {

    }

    public static CoreExecutorService getInstance() {
        ANRTrace.begin(12539);
        CoreExecutorService executorService = instance;
        ANRTrace.end(12539);
        return executorService;
    }

    /**
     * Stops new submissions for every user of the singleton, while tasks already handed to workers
     * still run to the end.
     */
    @Override
    public void shutdown() {
        ANRTrace.begin(12540);
        executor.shutdown();
        ANRTrace.end(12540);
    }

    /**
     * Running workers are interrupted. The returned list of waiting tasks is empty here because
     * nothing ever waits in a SynchronousQueue.
     */
    @NonNull
    @Override
    public List<Runnable> shutdownNow() {
        ANRTrace.begin(12541);
        List<Runnable> runnableList = executor.shutdownNow();
        ANRTrace.end(12541);
        return runnableList;
    }

    @Override
    public boolean isShutdown() {
        ANRTrace.begin(12542);
        boolean isShutdown = executor.isShutdown();
        ANRTrace.end(12542);
        return isShutdown;
    }

    @Override
    public boolean isTerminated() {
        ANRTrace.begin(12543);
        boolean isTerminated = executor.isTerminated();
        ANRTrace.end(12543);
        return isTerminated;
    }

    @Override
    public boolean awaitTermination(long topLimoto, @NonNull TimeUnit unit) throws InterruptedException {
        ANRTrace.begin(12544);
        boolean awaitTermination = executor.awaitTermination(topLimoto, unit);
        ANRTrace.end(12544);
        return awaitTermination;
    }

    @NonNull
    @Override
    public <T> Future<T> submit(@NonNull Callable<T> task) {
        ANRTrace.begin(12545);
        Future<T> future = executor.submit(task);
        ANRTrace.end(12545);
        return future;
    }

    @NonNull
    @Override
    public <T> Future<T> submit(@NonNull Runnable task, T result) {
        ANRTrace.begin(12546);
        Future<T> future = executor.submit(task, result);
        ANRTrace.end(12546);
        return future;
    }

    @NonNull
    @Override
    public Future<?> submit(@NonNull Runnable task) {
        ANRTrace.begin(12547);
        Future<?> future = executor.submit(task);
        ANRTrace.end(12547);
        return future;
    }

    @NonNull
    @Override
    public <T> List<Future<T>> invokeAll(@NonNull Collection<? extends Callable<T>> tasks) throws InterruptedException {
        ANRTrace.begin(12548);
        List<Future<T>> futures = executor.invokeAll(tasks);
        ANRTrace.end(12548);
        return futures;
    }

    @NonNull
    @Override
    public <T> List<Future<T>> invokeAll(@NonNull Collection<? extends Callable<T>> tasks, long timeout, @NonNull TimeUnit unit) throws InterruptedException {
        ANRTrace.begin(12549);
        List<Future<T>> futures = executor.invokeAll(tasks, timeout, unit);
        ANRTrace.end(12549);
        return futures;
    }

    @NonNull
    @Override
    public <T> T invokeAny(@NonNull Collection<? extends Callable<T>> tasks) throws InterruptedException, ExecutionException {
        ANRTrace.begin(12550);
        T result = executor.invokeAny(tasks);
        ANRTrace.end(12550);
        return result;
    }

    @Override
    public <T> T invokeAny(@NonNull Collection<? extends Callable<T>> tasks, long timeout, @NonNull TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        ANRTrace.begin(12551);
        T result = executor.invokeAny(tasks, timeout, unit);
        ANRTrace.end(12551);
        return result;
    }

    @Override
    public void execute(@NonNull Runnable command) {
        ANRTrace.begin(12552);
        executor.execute(command);
        ANRTrace.end(12552);
    }
}
