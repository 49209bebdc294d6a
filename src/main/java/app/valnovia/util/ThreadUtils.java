/*
 * Runs work on the main thread through one shared Handler bound to the main Looper, and runs
 * background work on an Executor that is created lazily. Most main-thread helpers post to that
 * Handler. runOnMainThread runs the task inline when the caller is already on the main thread, and
 * addIdleHandler6 registers directly with the main queue in that case. The default background pool
 * has one core thread, up to four threads in total and a queue of 20. When it is full,
 * DiscardOldestHandler evicts the oldest waiting task and tells it through RejectableRunnable.
 * setBackgroundExecutor can swap the pool at any time.
 */
package app.valnovia.util;

import android.os.Handler;
import android.os.Looper;
import android.os.MessageQueue;

import androidx.annotation.NonNull;

import com.res.ANRTrace;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Utility class which contains internal thread or handler related methods.
 */
public class ThreadUtils {

    private static final String logTag;

    /**
     * Null until the first runOnBackground or setBackgroundExecutor call; setting it back to null
     * makes the next runOnBackground build the default pool again.
     */
    private static Executor backgroundExecutor;
    private static Handler mainHandler;

    static {
        ANRTrace.e(51427);
        logTag = ThreadUtils.class.getSimpleName();
        // Binding to Looper.getMainLooper rather than the current looper ties the Handler to the
        // main thread, whichever thread loads the class.
        mainHandler = new Handler(Looper.getMainLooper());
        ANRTrace.a(51427);
    }


    public static Thread currentThread() {
        ANRTrace.e(51422);
        Thread currentThread = Thread.currentThread();
        ANRTrace.a(51422);
        return currentThread;
    }

    public static String getCurrentThreadName() {
        ANRTrace.e(51423);
        String name = currentThread().getName();
        ANRTrace.a(51423);
        return name;
    }


    public static boolean isCurrentThreadInterrupted() {
        ANRTrace.e(51426);
        boolean isCurrentThreadIsInterrupted = currentThread().isInterrupted();
        ANRTrace.a(51426);
        return isCurrentThreadIsInterrupted;
    }

    public static boolean isMainThread() {
        ANRTrace.e(51425);
        boolean isInMainThread = Looper.getMainLooper().getThread() == currentThread();
        ANRTrace.a(51425);
        return isInMainThread;
    }

    public static void removeAllMainCallbacks() {
        ANRTrace.e(51418);
        // A null token clears every pending callback and message posted through this shared
        // Handler, from all the helpers here. Other Handlers on the main looper are untouched.
        mainHandler.removeCallbacksAndMessages(null);
        ANRTrace.a(51418);
    }

    public static void removeMainCallbacks(@NonNull Runnable runnable) {
        ANRTrace.e(51417);
        // Removes only pending posts of this exact Runnable instance; a run already in progress is
        // not stopped.
        mainHandler.removeCallbacks(runnable);
        ANRTrace.a(51417);
    }


    public static void runOnBackground(@NonNull Runnable runnable) {
        ANRTrace.e(51421);
        if (backgroundExecutor == null) {
            int core = 1;
            int max = 4;
            // Keep-alive is in milliseconds, so threads beyond the single core thread exit 20 ms
            // after going idle. The pool grows past one thread only when the 20-slot queue is
            // full. With 1 busy thread and 20 queued tasks, the next task starts a second thread,
            // up to 4. When 4 threads are busy and 20 tasks wait, DiscardOldestHandler runs.
            long keepAlive = 20L;
            // Creates a thread pool manager
            ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(
                    core,       // Initial pool size
                    max,       // Max pool size
                    keepAlive,
                    TimeUnit.MILLISECONDS,
                    new LinkedBlockingQueue<Runnable>(20),
                    new ThreadFactory() {
                        private final ThreadGroup group;
                        private final AtomicInteger threadNumber = new AtomicInteger(1);
                        private static final String THREAD_NAME_PREFIX = "valnovia_background_single";

                        {
                            SecurityManager s = System.getSecurityManager();
                            // The group comes from the security manager when one is installed;
                            // otherwise it is the group of the thread that first calls
                            // runOnBackground.
                            group = (s != null) ? s.getThreadGroup() :
                                    Thread.currentThread().getThreadGroup();
                        }

                        @Override
                        public Thread newThread(@NonNull Runnable runnable) {
                            ANRTrace.e(51345);
                            // A stack size of 0 means the platform default. The counter gives each
                            // thread a unique suffix, starting at 1.
                            Thread t = new Thread(group, runnable,
                                    THREAD_NAME_PREFIX + threadNumber.getAndIncrement(),
                                    0);
                            // New threads inherit daemon status and priority from the creating
                            // thread, so both are forced here. Priority 4 sits just below
                            // Thread.NORM_PRIORITY, which is 5.
                            if (t.isDaemon())
                                t.setDaemon(false);
                            if (t.getPriority() != 4)
                                t.setPriority(4);
                            ANRTrace.a(51345);
                            return t;
                        }
                    },new DiscardOldestHandler()
            );

            backgroundExecutor = threadPoolExecutor;
        }

        // When the pool is saturated, execute runs DiscardOldestHandler on the caller's thread
        // before returning.
        backgroundExecutor.execute(runnable);
        ANRTrace.a(51421);
    }

    /**
     * 将 IdleHandler 添加到主线程的消息队列
     */
    public static void addIdleHandler6(final MessageQueue.IdleHandler idleHandler) {
        ANRTrace.e(51419);
        // Looper.myQueue returns the caller's own queue. Off the main thread, the registration is
        // posted so that myQueue inside run resolves to the main queue.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            Looper.myQueue().addIdleHandler(idleHandler);
        } else {
            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    ANRTrace.e(51480);

                    Looper.myQueue().addIdleHandler(idleHandler);

                    ANRTrace.a(51480);
                }
            });
        }
        ANRTrace.a(51419);
    }

    public static void runOnMainThread(@NonNull Runnable runnable) {
        ANRTrace.e(51413);
        Logger2.debug(logTag, "runOnMainUI runnable = " + runnable);
        // On the main thread the task runs synchronously before this method returns; from other
        // threads it runs later, in queue order.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(runnable);
        } else {
            //if the current thread is main thread
            runnable.run();
        }
        ANRTrace.a(51413);
    }

    /**
     * 与上面方法的区别在于能否延时执行;
     */
    public static void runOnMainThreadDelayed(@NonNull Runnable runnable, long delay) {
        ANRTrace.e(51414);
        Logger2.debug(logTag, "runOnMainUI runnable = " + runnable + " delay = " + delay);
        // This always posts, even from the main thread. The delay is in milliseconds on the uptime
        // clock.
        mainHandler.postDelayed(runnable, delay);
        ANRTrace.a(51414);
    }

    //在消息队列的开头添加一项任务，以便它在下一个消息之前处理
    public static void runOnMainThreadAtFront(@NonNull Runnable runnable) {
        ANRTrace.e(51415);
        // The task goes ahead of every message already queued on the main looper, so it can
        // reorder work that was posted earlier.
        mainHandler.postAtFrontOfQueue(runnable);
        ANRTrace.a(51415);
    }

    /**
     * 为一个特定的绝对时间安排一个运行在主线程中的项目排队；
     * 这条信息不会在"elapsedRealtime"时运行，而是在时间得到时运行
     */
    public static void runOnMainThreadAtTime(@NonNull Runnable runnable, long uptimeMillis) {
        ANRTrace.e(51416);
        // The uptime clock stops during deep sleep, so a device that sleeps runs the task later in
        // wall-clock terms.
        mainHandler.postAtTime(runnable, uptimeMillis);
        ANRTrace.a(51416);
    }

    public static void setBackgroundExecutor(Executor backgroundExecutor) {
        ANRTrace.e(51420);

        // Shutdown lets tasks already queued in the old pool finish but rejects new ones. An
        // executor that is not an ExecutorService is simply dropped.
        if (ThreadUtils.backgroundExecutor != null) {  //关闭旧线程池,如果已经用新的线程池替换老的线程池
            if (ThreadUtils.backgroundExecutor instanceof ExecutorService) {
                ((ExecutorService) ThreadUtils.backgroundExecutor).shutdown();
            }
        }
        ThreadUtils.backgroundExecutor = backgroundExecutor;
        ANRTrace.a(51420);
    }


    public static void setCurrentThreadName(String threadName) {
        ANRTrace.e(51424);
        // Renames whichever thread calls this, including pool threads.
        currentThread().setName(threadName);
        ANRTrace.a(51424);
    }


    //========================================================== inner classes ==========================================================
    public interface RejectableRunnable extends Runnable {
        /**
         * Called on the submitting thread when this task, still waiting in the default pool's
         * queue, is evicted to make room for a newer task.
         */
        void onRejected();
    }


    /**
     * Rejection policy for the default pool: it frees one queue slot by dropping the oldest
     * waiting task and then resubmits the rejected task.
     */
    private static class DiscardOldestHandler implements RejectedExecutionHandler {
        @Override
        public void rejectedExecution(Runnable r, ThreadPoolExecutor e) {
            ANRTrace.e(51357);
            // Once the pool is shut down, the new task is dropped without any callback. Otherwise
            // the queue head is polled and, if it is a RejectableRunnable, notified. The retry can
            // re-enter this handler if other threads refill the queue first. The incoming task r
            // itself never gets onRejected.
            if (!e.isShutdown()) {
                Object rejected = e.getQueue().poll();
                if (rejected instanceof RejectableRunnable) {
                    ((RejectableRunnable) rejected).onRejected();
                }
                e.execute(r);
            }
            ANRTrace.a(51357);
        }
    }

}
