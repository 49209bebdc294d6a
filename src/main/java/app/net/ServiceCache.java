/*
 * Keeps up to ten service objects keyed by their class's simple name and creates missing ones
 * through InstanceCreator. getInstance creates the single cache lazily under a class lock.
 */
package app.net;

import android.util.LruCache;

import com.res.ANRTrace;

public class ServiceCache {
    /**
     * Capacity counts entries because sizeOf is not overridden. When the cache is full, the least
     * recently used service is dropped, and the next request for it builds a fresh instance.
     */
    private LruCache<String, Object> cache = new LruCache<>(10);
    private static ServiceCache instance;

    private ServiceCache() {
    }

    public static ServiceCache getInstance() {
        ANRTrace.enter(2388);
        try {
            synchronized (ServiceCache.class) {
                if (instance == null) {
                    instance = new ServiceCache();
                }
                return instance;
            }
        } finally {
            ANRTrace.exit(2388);
        }
    }

    public <T> T getService(Class<T> clz) {
        ANRTrace.enter(2389);
        // On a hit, the cached object is cast to T without checking its type.
        Object o = cache.get(clz.getSimpleName());
        if (o != null) {
            ANRTrace.exit(2389);
            return (T) o;
        }

        // A null result from InstanceCreator is not cached, since LruCache.put rejects null values.
        T instance = InstanceCreator.newInstance(clz);
        if (instance != null) {
            cache.put(clz.getSimpleName(), instance);
        }
        ANRTrace.exit(2389);
        return instance;
    }
}
