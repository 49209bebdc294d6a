/*
 * Runs camera tasks on one shared, lazily created thread pool; a null task is silently ignored.
 * The pool is built with double-checked locking on a volatile field, so concurrent first callers
 * create it only once.
 */
package com.renvozo.library.camera.util.executor;

import androidx.annotation.NonNull;

import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class CameraExecutor {

    /**
     * Volatile so that a thread passing the unsynchronized null check sees a fully built pool.
     */
    private static volatile ThreadPoolExecutor executor;

    private static final String tag = CameraExecutor.class.getSimpleName();

    public static void execute(CameraRunnable task) {
        // Dropping null here avoids the exception ThreadPoolExecutor.execute throws for a null
        // task.
        if (task == null) {
            return;
        }
        ThreadPoolExecutor threadPoolExecutor = getExecutor();
        threadPoolExecutor.execute(task);
    }

    /**
     * Runs any task, a named one included, on the same camera pool; a null task is dropped.
     */
    public static void execute4(Runnable task) {
        if (task == null) {
            return;
        }
        getExecutor().execute(task);
    }

    // 按需创建线程，空闲 60 秒后回收
    private static ThreadPoolExecutor getExecutor() {
        if (executor == null) {
            synchronized (CameraExecutor.class) {
                if (executor == null) {
                    // With zero core threads and a SynchronousQueue that holds nothing, each task
                    // is handed straight to an idle thread, or else a new thread is started. For
                    // example, three simultaneous tasks with no idle thread produce three threads.
                    executor = new ThreadPoolExecutor(0, Integer.MAX_VALUE,
                                                      60L, TimeUnit.SECONDS,
                                                      new SynchronousQueue<Runnable>(),
                                                      new ThreadFactory() {
                                                          @Override
                                                          public Thread newThread(@NonNull Runnable r) {
                                                              // Every pool thread gets the same name.
                                                              return new Thread(r, "Thread-CameraSDK");
                                                          }
                                                      });
                }
            }
        }
        return executor;
    }
}
