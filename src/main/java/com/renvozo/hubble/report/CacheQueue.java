/*
 * Holds report entries in arrival order, bounded by the sum of their sizes rather than their
 * count. enqueue evicts the oldest entries until the new one fits, and drain hands back everything
 * at once and resets the running total. Evicted sizes accumulate in a counter that takeRemovedSize
 * reads and resets.
 */
package com.renvozo.hubble.report;

import com.renvozo.hubble.log.LoggerHolder;

import java.util.LinkedList;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 上报日志数据队列
 *
 */
public class CacheQueue {
    /**
     * Static, so one lock guards every queue instance and also the static removed-size counter
     * that enqueue updates.
     */
    private static final ReentrantLock lock = new ReentrantLock();
    /**
     * 默认阈值，2MB
     */
    public static final long DEFAULT_MAX_SIZE = 2 * 1024 * 1024;
    private long maxSize = DEFAULT_MAX_SIZE;
    private long currentSize = 0;
    private static long totalRemovedSize = 0;
    private LinkedList<CacheEntry> queue;

    public CacheQueue(long maxSize) {
        queue = new LinkedList<CacheEntry>();
        this.maxSize = maxSize;
    }

    public void enqueue(CacheEntry obj) {
        if (obj == null) {
            return;
        }
        lock.lock();
        try {
            long sizeAfterAdd = currentSize + obj.size;
            // Example: with max 100, current 90 and a new entry of 30, the sum is 120; removing a
            // 25-byte head leaves 95, so the loop stops. The isEmpty check ends it when nothing is
            // left to evict.
            while (sizeAfterAdd > maxSize && !queue.isEmpty()) {
                CacheEntry removed = queue.remove(0);
                sizeAfterAdd -= removed.size;
                LoggerHolder.getLogger().debug("remove size=" + removed.size + " " + removed.info.optString("url"));
                totalRemovedSize += removed.size;
            }
            queue.add(obj);
            // The entry is added even when it alone exceeds maxSize; once everything else is
            // evicted, the total equals its size.
            currentSize = Math.max(sizeAfterAdd, obj.size);
            LoggerHolder.getLogger().debug("nowSize=" + currentSize + " added=" + obj.size);
        } finally {
            lock.unlock();
        }
    }

    /**
     * 快速清空队列并返回之前的缓存数据
     */
    public LinkedList<CacheEntry> drain() {
        lock.lock();
        LinkedList<CacheEntry> temp;
        try {
            // Copies under the lock, so the caller gets a list that later enqueue calls will not
            // touch.
            temp = new LinkedList<CacheEntry>(queue);
            queue.clear();
            currentSize = 0;
        } finally {
            lock.unlock();
        }
        return temp;
    }

    public long takeRemovedSize() {
        long size = totalRemovedSize;
        totalRemovedSize = 0;
        return size;
    }

    public int size() {
        return queue.size();
    }
}
