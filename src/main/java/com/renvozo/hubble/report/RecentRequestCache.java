/*
 * Remembers, through weak references, the most recent requests that ended in an exception, so that
 * a later handler can map an IOException back to its request metrics. add ignores requests without
 * an exception and drops the oldest reference once the list exceeds capacity. findByException
 * scans from newest to oldest and matches by identity.
 */
package com.renvozo.hubble.report;

import com.renvozo.hubble.metrics.RequestMetrics;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.LinkedList;

/**
 * 维护最近请求缓存，当发生请求异常时，以便从中查找对应请求
 *
 */
public class RecentRequestCache {
    private static final RecentRequestCache instance;
    /**
     * 缓存数量
     */
    private int capacity = DEFAULT_CAPACITY;
    public static int DEFAULT_CAPACITY = 100;
    /**
     * Weak references let collected metrics disappear; their cleared slots still count toward
     * capacity until they are pushed out.
     */
    private LinkedList<WeakReference<RequestMetrics>> recentRequests = new LinkedList<WeakReference<RequestMetrics>>();

    public RecentRequestCache(int capacity) {
        this.capacity = capacity;
    }

    static {
        // Static initializers run in text order, so DEFAULT_CAPACITY is already 100 when the
        // shared instance is built.
        instance = new RecentRequestCache(DEFAULT_CAPACITY);
    }

    public static RecentRequestCache getInstance() {
        return instance;
    }

    public boolean add(RequestMetrics metrics) {
        if (metrics.exception == null) {
            return false;
        }
        // Locks on the class, so all instances share one monitor; once the list holds capacity + 1
        // references, the head is dropped.
        synchronized (RecentRequestCache.class) {
            recentRequests.add(new WeakReference<RequestMetrics>(metrics));
            if (recentRequests.size() > capacity) {
                recentRequests.remove(0);
            }
            return true;
        }
    }

    /**
     * 找到指定的异常对应的请求
     */
    public RequestMetrics findByException(IOException e) {
        // The lookup works on a snapshot taken under the lock that add uses.
        LinkedList<WeakReference<RequestMetrics>> temp = new LinkedList<WeakReference<RequestMetrics>>();
        synchronized (RecentRequestCache.class) {
            for (int index = 0, size = recentRequests.size(); index < size; index++) {
                temp.add(recentRequests.get(index));
            }
        }
        RequestMetrics metrics;
        // Newest first, so the latest request that holds this very exception object wins; equals
        // is not used.
        for (int index = temp.size() - 1; index >= 0; index--) {
            WeakReference<RequestMetrics> weetRefMetrics = temp.get(index);
            if (weetRefMetrics != null) {
                metrics = weetRefMetrics.get();
                if (metrics != null && metrics.exception == e) {
                    return metrics;
                }
            }
        }
        return null;
    }

}
