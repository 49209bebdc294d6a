package com.renvozo.library.abtest.util;

import android.os.Handler;
import android.os.Looper;
import android.os.MessageQueue;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.res.ANRTrace;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class ThreadUtils {

    private static final String className = ThreadUtils.class.getSimpleName();

    private static Executor backgroundExecutor;
    /**
     * {@link Handler} used for main thread.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Return the currently executing thread.
     *
     * @return the current executing thread.
     */
    public static Thread getCurrentThread() {
        ANRTrace.e(50308);
        Thread thread = Thread.currentThread();
        ANRTrace.a(50308);
        return thread;
    }

    /**
     * Return the current name of currently executing thread.
     *
     * @return the name of current thread.
     */
    public static String getCurrentThreadName() {
        ANRTrace.e(50309);
        String name = getCurrentThread().getName();
        ANRTrace.a(50309);
        return name;
    }

    /**
     * Returns whether the current thread has been interrupted.
     *
     * @return {@code true} if the current thread has been interrupted, otherwise {@code false}.
     */
    public static boolean isCurrentThreadInterrupted() {
        ANRTrace.e(50312);
        boolean interrupted = getCurrentThread().isInterrupted();
        ANRTrace.a(50312);
        return interrupted;
    }

    /**
     * Answer whether the calling thread is main thread.
     *
     * @return <code>true</code> if the calling thread is main thread, <code>false</code> otherwise.
     */
    public static boolean isMainThread() {
        ANRTrace.e(50311);
        boolean mainThread = Looper.getMainLooper().getThread() == getCurrentThread();
        ANRTrace.a(50311);
        return mainThread;
    }

    /**
     * Posts the task to the main thread.
     *
     * @param r runnable
     */
    public static void runOnMainThreadPost(Runnable r) {
        ANRTrace.e(50299);
        mainHandler.post(r);
        ANRTrace.a(50299);
    }

    /**
     * remove all the runnable from main handler queue
     */
    public static void removeAllMainCallbacks() {
        ANRTrace.e(50304);
        mainHandler.removeCallbacksAndMessages(null);
        ANRTrace.a(50304);
    }

    /**
     * remove the runnable from main handler queue
     */
    public static void removeMainCallback(@NonNull Runnable runnable) {
        ANRTrace.e(50303);
        mainHandler.removeCallbacks(runnable);
        ANRTrace.a(50303);
    }

    /**
     * Runs the specified task using background thread.
     */
    public static void runInBackground(@NonNull Runnable runnable) {
        ANRTrace.e(50307);
        if (backgroundExecutor == null) {
            // Lazily created on first use with no lock, so two threads racing here can each build
            // a pool. There is one core thread, up to 4 threads, a 20 ms keep-alive for the extra
            // threads and a queue bounded at 20.
            backgroundExecutor = new ThreadPoolExecutor(1,
                    4, 20L, TimeUnit.MILLISECONDS,
                    new LinkedBlockingQueue<Runnable>(20), new ThreadFactory() {
                private final ThreadGroup group;
                private final AtomicInteger poolNumber = new AtomicInteger(1);
                private static final String THREAD_NAME = "valnovia_background_single";

                {
                    // Threads join the security manager's group when one is installed, otherwise
                    // the group of whichever thread first triggered pool creation.
                    SecurityManager s = System.getSecurityManager();
                    group = (s != null) ? s.getThreadGroup() :
                            Thread.currentThread().getThreadGroup();
                }

                @Override
                public Thread newThread(@NonNull Runnable r) {
                    ANRTrace.e(50421);
                    // The names run valnovia_background_single1, valnovia_background_single2 and so
                    // on, even though up to 4 threads can exist.
                    Thread t = new Thread(group, r, THREAD_NAME
                            + poolNumber.getAndIncrement(), 0);
                    // Threads are forced to be non-daemon and to priority 4, whatever the creating
                    // thread had.
                    if (t.isDaemon()) {
                        t.setDaemon(false);
                    }
                    if (t.getPriority() != 4) {
                        t.setPriority(4);
                    }
                    ANRTrace.a(50421);
                    return t;
                }
            }, new DiscardOldestPolicy());
        }
        // A task arriving with 4 threads busy and 20 queued goes to DiscardOldestPolicy instead of
        // throwing.
        backgroundExecutor.execute(runnable);
        ANRTrace.a(50307);
    }

    /**
     * Idle handlers are always registered on the main looper's queue, directly when already on the
     * main thread and via a post otherwise.
     */
    public static void addIdleHandler3(final MessageQueue.IdleHandler handler) {
        ANRTrace.e(50305);
        if (Looper.getMainLooper() == Looper.myLooper()) {
            Looper.myQueue().addIdleHandler(handler);
        } else {
            runOnMainThreadOrPost(new Runnable() {
                @Override
                public void run() {
                    ANRTrace.e(50663);
                    // This runs on the main thread, so myQueue() is the main queue here.
                    Looper.myQueue().addIdleHandler(handler);
                    ANRTrace.a(50663);
                }
            });
        }
        ANRTrace.a(50305);
    }

    /**
     * Runs the specified task on UI thread.
     *
     * @param r the task to run.
     */
    public static void runOnMainThreadOrPost(@NonNull Runnable r) {
        ANRTrace.e(50298);
        // On the main thread the task runs synchronously, before this method returns. Otherwise it
        // is queued behind pending main messages.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(r);
        } else {
            r.run();
        }
        ANRTrace.a(50298);
    }

    /**
     * Runs the specified task on UI thread.
     */
    public static void postMainDelayed(@NonNull Runnable r, long delayMills) {
        ANRTrace.e(50300);
        mainHandler.postDelayed(r, delayMills);
        ANRTrace.a(50300);
    }

    public static void postMainAtFront(@NonNull Runnable r) {
        ANRTrace.e(50301);
        mainHandler.postAtFrontOfQueue(r);
        ANRTrace.a(50301);
    }

    public static void postMainAtTime(@NonNull Runnable r, long uptimeMillis) {
        ANRTrace.e(50302);
        mainHandler.postAtTime(r, uptimeMillis);
        ANRTrace.a(50302);
    }

    /**
     * Sets the executor for background tasks, shutting down the previous one if it is an
     * {@link ExecutorService}.
     *
     * @param executor The background executor.
     */
    public static void setBackgroundExecutor(Executor executor) {
        ANRTrace.e(50306);
        // The old pool is shut down, not shut down immediately, so its queued tasks still run
        // while new tasks go to the replacement. A null argument makes the next runInBackground
        // build the default pool again.
        if (backgroundExecutor != null) {
            if (backgroundExecutor instanceof ExecutorService) {
                ((ExecutorService) backgroundExecutor).shutdown();
            }
        }
        backgroundExecutor = executor;
        ANRTrace.a(50306);
    }

    /**
     * Set current thread name.
     *
     * @param threadName name of current thread.
     */
    public static void setCurrentThreadName(String threadName) {
        ANRTrace.e(50310);
        getCurrentThread().setName(threadName);
        ANRTrace.a(50310);
    }

    /**
     * Queued tasks that implement this are told when the rejection policy drops them, so they can
     * release any waiting caller.
     */
    public interface CancellableTask extends Runnable {
        void cancel();
    }

    /**
     * 当并发请求超过队列容量时，丢弃队列头元素（见 LinkedBlockingQueue）
     */
    private static class DiscardOldestPolicy implements RejectedExecutionHandler {

        @Override
        public void rejectedExecution(Runnable r, ThreadPoolExecutor e) {
            ANRTrace.e(50551);
            // After shutdown the new task is silently dropped rather than throwing.
            if (!e.isShutdown()) {
                // poll() drops the head of the queue, the longest-waiting task, to make room.
                // execute() may still reject again and re-enter this policy.
                Runnable last = e.getQueue().poll();
                if (last instanceof CancellableTask) {
                    ((CancellableTask) last).cancel();
                }
                e.execute(r);
            }
            ANRTrace.a(50551);
        }

    }
}
