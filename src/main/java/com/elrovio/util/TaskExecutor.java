/*
 * Runs background work on three lazily created, process-wide pools and delivers use-case results
 * to the main thread. Static entry points stamp each SimpleTask with a per-pool sequence number
 * and an enqueue time. They then hand it to the fast fixed pool, the slow cached pool or the
 * single serial thread, and the many alias methods only forward to these. Bare Runnables are
 * wrapped in anonymous SimpleTask subclasses. Every pool takes its threads from
 * NamedThreadFactory, which builds PriorityThread instances, while an instance's main-looper
 * Handler posts success and failure callbacks.
 */
package com.elrovio.util;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.elrovio.beautyplus.base.task.LoadTask;
import com.elrovio.beautyplus.base.task.LoadTask.TaskResult;
import com.elrovio.beautyplus.base.task.UseCaseScheduler;
import com.elrovio.util.common.GeometryUtils;
import com.elrovio.util.SimpleTask;
import com.renvozo.library.util.Debug.Debug;

import java.util.Comparator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 线程池
 * 获取快速线程 {@link #getFastExecutor},如果有快速处理的任务请在此获取线程执行.
 * 为了方便监控统计耗时问题，必须按照创建{@link SimpleTask}的方式创建任务，<br/>
 * 抽象类{@link SimpleTask}实现了{@link Runnable}接口，开发者只要实现抽象方法{@link SimpleTask#onDoingInBackground}即可。
 * <br/>获取慢速线程 {@link #getSlowExecutor},快速完成不了的任务,例如IO操作,网络请求,和复杂数学运算.<br>
 **/
public class TaskExecutor implements UseCaseScheduler {


    /**
     * Log tag for the thread-creation message in NamedThreadFactory.
     */
    private final static String TAG = TaskExecutor.class.getSimpleName();


    /**
     * 快速处理的任务
     */
    private static final int PRIORITY_FAST = 0;

    /**
     * 处理速度慢的任务
     */
    private static final int PRIORITY_SLOW = 1;

    /**
     * 紧急任务
     */
    private static final int PRIORITY_URGENT = 2;

    /**
     * Pools are built on first use and kept for the life of the process; volatile lets the
     * double-checked locking in the getters publish a fully built pool.
     */
    private static volatile ExecutorService fixedExecutor = null;
    private static volatile ExecutorService cachedExecutor = null;

    /**
     * One counter per pool, each starting at 0, numbering tasks in submission order within that
     * pool only.
     */
    private static final AtomicLong fixedSequence = new AtomicLong(0);
    private static final AtomicLong cachedSequence = new AtomicLong(0);
    private static final AtomicLong serialSequence = new AtomicLong(0);
    private static volatile ExecutorService serialExecutor = null;

    /**
     * 执行快速任务，线程Fixed,必须是{@link SimpleTask}的引用
     */
    public static void executeFast(SimpleTask task) {
        // Order and enqueue time are stamped before queueing, so they are already set when a
        // worker picks the task up.
        task.setOrder(fixedSequence.getAndIncrement());
        task.setEnqueueTime(System.currentTimeMillis());
        getFastExecutor().execute(task);

    }
    /**
     * 执行快速任务，线程Fixed,获取执行任务的的Runnable对象
     */
    public static void executeNamedFast(@NonNull String methodName,Runnable runnable){
        // An empty name throws only while AppTools.isTestFeatureDisabled() is true and is accepted
        // otherwise; execute(Runnable) passes an empty name, so it throws in that mode.
        if(AppTools.isTestFeatureDisabled()&& TextUtils.isEmpty(methodName)){
            throw new IllegalArgumentException("请输入正确的task名称，方便监控部分耗时和线程处理问题");
        }
        SimpleTask task = new SimpleTask(methodName) {
            @Override
            public void onDoingInBackground() {
                // A null runnable makes the task a no-op rather than a failure.
                if (runnable != null){
                    runnable.run();
                }
            }
        };
        task.setOrder(fixedSequence.getAndIncrement());
        task.setEnqueueTime(System.currentTimeMillis());
        getFastExecutor().execute(task);

    }

    /**
     * 执行慢速任务处理,线程Cached,必须是{@link SimpleTask}的引用
     */
    public static void executeSlow(SimpleTask task) {
        // Uses the slow pool's own counter, so order values from different pools cannot be
        // compared.
        task.setOrder(cachedSequence.getAndIncrement());
        task.setEnqueueTime(System.currentTimeMillis());
        getSlowExecutor().execute(task);

    }

    /**
     * 执行慢速任务处理,线程Cached,获取执行任务的的Runnable对象
     */
    public static void executeNamedSlow(@NonNull String methodName, Runnable runnable) {
        // Same name rule as executeNamedFast.
        if(AppTools.isTestFeatureDisabled()&& TextUtils.isEmpty(methodName)){
            throw new IllegalArgumentException("请输入正确的task名称，方便监控部分耗时和线程处理问题");
        }

        SimpleTask task = new SimpleTask(methodName) {
            @Override
            public void onDoingInBackground() {
                if (runnable != null){
                    runnable.run();
                }
            }
        };
        task.setOrder(cachedSequence.getAndIncrement());
        task.setEnqueueTime(System.currentTimeMillis());
        getSlowExecutor().execute(task);
    }

    /**
     * Fast pool; the task is queued in submission order.
     */
    public static void execute(SimpleTask task) {
        executeFast(task);
    }

    public static void execute(Runnable runnable) {
        executeNamedFast("", runnable);
    }

    public static void execute(String name, Runnable runnable) {
        executeNamedFast(name, runnable);
    }

    public static void executeNamed(String name, Runnable runnable) {
        executeNamedFast(name, runnable);
    }

    public static void run(String name, Runnable runnable) {
        executeNamedFast(name, runnable);
    }

    public static void post(SimpleTask task) {
        executeFast(task);
    }

    public static void submit(SimpleTask task) {
        executeFast(task);
    }

    public static void submitNamed(String name, Runnable runnable) {
        executeNamedFast(name, runnable);
    }

    /**
     * Slow pool: IO, network and other work that may block.
     */
    public static void executeAsync(SimpleTask task) {
        executeSlow(task);
    }

    public static void runAsync(String name, Runnable runnable) {
        executeNamedSlow(name, runnable);
    }

    public static void executeNetwork(SimpleTask task) {
        executeSlow(task);
    }

    /**
     * One worker thread: serial tasks run one after the other in submission order.
     */
    public static void executeSerial(SimpleTask task) {
        // The single worker runs these tasks one at a time in queue order.
        task.setOrder(serialSequence.getAndIncrement());
        task.setEnqueueTime(System.currentTimeMillis());
        getSerialExecutor().execute(task);
    }

    public static void executeSerial(String name, Runnable runnable) {
        // Unlike the named fast and slow variants, no name check is made here.
        SimpleTask task = new SimpleTask(name) {
            @Override
            public void onDoingInBackground() {
                if (runnable != null) {
                    runnable.run();
                }
            }
        };
        executeSerial(task);
    }

    /**
     * Exposes the shared pools directly; work submitted through them gets no order or enqueue-time
     * stamp.
     */
    public static ExecutorService getExecutor() {
        return getFastExecutor();
    }

    public static ExecutorService getIoExecutor() {
        return getSlowExecutor();
    }

    public static ExecutorService getBackgroundExecutor() {
        return getSlowExecutor();
    }

    private static ExecutorService getSerialExecutor() {
        // The unlocked read skips the lock once the pool exists, and the second check inside the
        // lock stops two racing callers from each building a pool.
        if (serialExecutor == null) {
            synchronized (TaskExecutor.class) {
                if (serialExecutor == null) {
                    // Its factory uses the urgent prefix, so the worker is named
                    // Beautyplus-urgent-1-thread-1.
                    serialExecutor = Executors.newSingleThreadExecutor(new NamedThreadFactory(PRIORITY_URGENT));
                }
            }
        }
        return serialExecutor;
    }

    /**
     *  获取快速任务执行
     */
    @android.annotation.SuppressLint("ThreadNameRequired ")
    public static ExecutorService getFastExecutor() {
        if (fixedExecutor == null) {
            synchronized (TaskExecutor.class) {
                if (fixedExecutor == null) {
                    int cpuCore = Runtime.getRuntime().availableProcessors();
                    // Keeps the pool between 4 and 7 threads: 2 cores give max(4,1)=4, 8 cores
                    // give 7, and 16 cores give min(7,15)=7.
                    int fixedNum = Math.min(7, Math.max(4, cpuCore - 1));
                    int NON_BLOCKING = Math.max(fixedNum, 2 * cpuCore + 1);
                    // A fixed pool queues surplus tasks without bound instead of adding threads.
                    fixedExecutor = Executors.newFixedThreadPool(fixedNum, new NamedThreadFactory(PRIORITY_FAST));
                }
            }
        }
        return fixedExecutor;
    }
    /**
     *  获取缓慢任务执行
     */
    @android.annotation.SuppressLint("ThreadNameRequired ")
    public static ExecutorService getSlowExecutor() {
        if (cachedExecutor == null) {
            synchronized (TaskExecutor.class) {
                if (cachedExecutor == null) {
                    // The cached pool creates a thread whenever none is idle and discards threads
                    // idle for sixty seconds, which suits blocking work.
                    cachedExecutor = Executors.newCachedThreadPool(new NamedThreadFactory(PRIORITY_SLOW));
                }
            }
        }
        return cachedExecutor;
    }





    /**
     * Bound to the main looper, so anything posted through it runs on the UI thread whichever
     * thread calls postResult.
     */
    private Handler mainHandler;

    public TaskExecutor() {
        mainHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void executeTask(SimpleTask task) {
        executeFast(task);
    }

    @Override
    public <V extends TaskResult> void postResult(final V result, LoadTask.TaskCallback<V> useCaseCallback) {
        // A missing callback is logged and the result is dropped without throwing.
        if (useCaseCallback == null) {
            Debug.logError("useCaseCallback is null,Please set useCaseCallback");
            return;
        }
        // Wrapping the pair defers onSuccess to the main thread instead of the caller's thread.
        mainHandler.post(new CallbackResultRunnable(useCaseCallback, result));
    }

    @Override
    public <V extends TaskResult> void postIntResult(final Integer result, LoadTask.TaskCallback<V> useCaseCallback) {
        // Same null handling as postResult.
        if (useCaseCallback == null) {
            Debug.logError("useCaseCallback is null,Please set useCaseCallback");
            return;
        }
        // The integer is delivered to onFailure, also on the main thread.
        mainHandler.post(new RatioUtils(useCaseCallback, result));
    }

    /**
     * 为所有线程命名
     */
    static final class NamedThreadFactory implements ThreadFactory {

        /**
         * The prefix is built on the factory's first newThread call, so poolNumber advances from 1
         * only once and every factory's names carry -1-.
         */
        private AtomicInteger poolNumber = new AtomicInteger(1);
        private ThreadGroup group;
        /**
         * Counts threads per factory, giving names such as Beautyplus-fast-1-thread-1, then
         * -thread-2.
         */
        private AtomicInteger threadNumber = new AtomicInteger(1);
        private String namePrefix;
        private int priority;

        NamedThreadFactory(int priority) {
            this.priority = priority;
        }

        @Override
        public Thread newThread(@NonNull Runnable runnable) {
            // Group and prefix are fixed on the first call: the security manager's group if one is
            // installed, otherwise the creating thread's group.
            if (group == null) {
                SecurityManager s = System.getSecurityManager();
                group = (s != null) ? s.getThreadGroup() :
                        Thread.currentThread().getThreadGroup();
                if (priority == PRIORITY_SLOW) {
                    namePrefix = "Beautyplus-slow-" +
                            poolNumber.getAndIncrement() +
                            "-thread-";
                } else if (priority == PRIORITY_URGENT) {
                    namePrefix = "Beautyplus-urgent-" +
                            poolNumber.getAndIncrement() +
                            "-thread-";
                } else {
                    namePrefix = "Beautyplus-fast-" +
                            poolNumber.getAndIncrement() +
                            "-thread-";
                }
            }


            // A stack size of 0 leaves the stack size to the VM.
            Thread t = new PriorityThread(this, group, runnable,
                    namePrefix + threadNumber.getAndIncrement(),
                    0);
            // Clears a daemon flag and Java priority inherited from the creating thread; the
            // OS-level background priority is applied later in PriorityThread.run.
            if (t.isDaemon())
                t.setDaemon(false);
            if (t.getPriority() != Thread.NORM_PRIORITY)
                t.setPriority(Thread.NORM_PRIORITY);
            // Logs each new thread's name under TAG.
            Debug.e(TAG, "ThreadExecutor Thread name = " + t.getName());
            return t;
        }
    }

    /**
     * Posted through mainHandler, so onSuccess is called on the main thread.
     */
    static class CallbackResultRunnable<V extends TaskResult> implements Runnable {

        LoadTask.TaskCallback<V> useCaseCallback;
        V result;

        CallbackResultRunnable(LoadTask.TaskCallback<V> useCaseCallback, V result) {
            this.useCaseCallback = useCaseCallback;
            this.result = result;
        }

        @Override
        public void run() {
            useCaseCallback.onSuccess(result);
        }
    }

    /**
     * Carries an integer code and passes it to onFailure when it runs on the main thread.
     */
    static class RatioUtils<V extends TaskResult> implements Runnable {

        LoadTask.TaskCallback<V> useCaseCallback;
        Integer result;

        RatioUtils(LoadTask.TaskCallback<V> useCaseCallback, Integer result) {
            this.useCaseCallback = useCaseCallback;
            this.result = result;
        }

        @Override
        public void run() {
            useCaseCallback.onFailure(result);
        }
    }
    /*-----------------------------------------*/
    /*            提供任务排序的方法               */
    /*-----------------------------------------*/
    private static final Comparator<Runnable> TASK_COMPARATOR = new Comparator<Runnable>() {
        // Delegates to compareTasks so the same ordering is also usable without the comparator
        // object.
        @Override
        public int compare(Runnable file1, Runnable file2) {
            return TaskExecutor.compareTasks(file1, file2);
        }
    };
    /**
     * Lower priority values sort first. Example: priorities 1 and 0 give 1, so task1 sorts after
     * task2; equal priorities with enqueue times 1000 and 1500 give -500, so task1 sorts first. A
     * pair that includes any non-SimpleTask compares as equal.
     */
    static int compareTasks(Runnable file1, Runnable file2){
        if (file1 instanceof SimpleTask && file2 instanceof SimpleTask){
            SimpleTask task1 = (SimpleTask)file1;
            SimpleTask task2 = (SimpleTask)file2;

            int INDEX = task1.getPriority() - task2.getPriority();
            // Same priority: order by enqueue time
            if (INDEX == 0) {
                INDEX = (int) (task1.getEnqueueTime() - task2.getEnqueueTime());
            }
            return INDEX;
        }
        return 0;
    }
}
