/*
 * Builds thread pools for the video cache. newSingleThreadExecutor makes a one-thread pool with an
 * unbounded queue and the default thread factory. newFixedThreadPool makes a pool of the requested
 * size whose threads come from CacheThreadFactory, which names them with a videoCache prefix and
 * makes them non-daemon at normal priority. Both methods return the concrete ThreadPoolExecutor.
 */
package com.renvozo.common.video.videocache

import android.annotation.SuppressLint
import com.res.ANRTrace
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/**
 * 描述：视频缓存的线程池..
 */
class VideoCacheExecutors {
    companion object ExecutorFactory {
        private class CacheThreadFactory : ThreadFactory {
            private val threadCounter = AtomicInteger(1)

            override fun newThread(r: Runnable): Thread {
                ANRTrace.e(62031)
                val threadName = StringBuffer()
                        .apply {
                            append("videoCache")
                            append("-")
                            // poolCounter is shared by every factory and advances on each thread
                            // rather than each pool, so one factory's first two threads are named
                            // videoCache-1-thread-1 and videoCache-2-thread-2.
                            append(poolCounter.andIncrement.toString())
                            append("-")
                            append("thread")
                            append("-")
                            append(threadCounter.andIncrement.toString())
                        }.toString()
                val thread = Thread(r, threadName)
                // A new Thread inherits daemon status and priority from the thread that creates
                // it, so both are reset here to keep pool threads alike.
                if (thread.isDaemon) {
                    thread.isDaemon = false
                }
                if (thread.priority != Thread.NORM_PRIORITY) {
                    thread.priority = Thread.NORM_PRIORITY
                }
                ANRTrace.a(62031)
                return thread
            }

            companion object {
                private val poolCounter = AtomicInteger(1)
            }
        }

        fun newSingleThreadExecutor(): ThreadPoolExecutor {
            ANRTrace.e(61949)
            // Core and maximum size are both 1 and the queue is unbounded, so tasks run one at a
            // time in submission order and none is rejected for capacity.
            val threadPoolExecutor = ThreadPoolExecutor(
                    1,
                    1,
                    0L, TimeUnit.MILLISECONDS,
                    LinkedBlockingQueue<Runnable>()
            )
            ANRTrace.a(61949)
            return threadPoolExecutor
        }

        /**
         * 添加自己的线程工厂.
         */
        @SuppressLint("ThreadNameRequired ")
        fun newFixedThreadPool(threadNum: Int): ThreadPoolExecutor {
            ANRTrace.e(61950)
            // Executors.newFixedThreadPool returns a ThreadPoolExecutor and rejects a threadNum
            // below 1. Workers start lazily, so swapping the factory before any task is submitted
            // gives every worker the cache naming.
            val threadPoolExecutor = Executors.newFixedThreadPool(threadNum) as ThreadPoolExecutor
            threadPoolExecutor.threadFactory = CacheThreadFactory()
            ANRTrace.a(61950)
            return threadPoolExecutor
        }
    }
}
