/*
 * Fixed-capacity LIFO pool. release pushes an instance onto an array stack and acquire pops the
 * most recently released one, both under one private lock. getLock exposes that lock so callers
 * can group their own work with pool operations.
 */
package com.renvozo.library.camera.util;

import androidx.core.util.Pools;

public class ObjectPool<T> implements Pools.Pool<T> {
    private final Object[] items;

    private final Object lock = new Object();
    private int size;

    public ObjectPool(int maxPoolSize) {
        if (maxPoolSize > 0) {
            items = new Object[maxPoolSize];
        } else {
            throw new IllegalArgumentException("The max pool size must be > 0");
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public T acquire() {
        synchronized (lock) {
            if (size > 0) {
                final int lastPooledIndex = size - 1;
                T instance = (T) items[lastPooledIndex];
                items[lastPooledIndex] = null;
                size--;
                return instance;
            }
            // An empty pool returns null rather than creating an instance.
            return null;
        }
    }

    public Object getLock() {
        return lock;
    }

    @Override
    public boolean release(T instance) {
        synchronized (lock) {
            // An identity check stops the same object being pooled twice. A full pool also rejects
            // the instance: a size-2 pool already holding two items returns false.
            if (contains(instance)) {
                return false;
            }
            if (size < items.length) {
                items[size] = instance;
                size++;
                return true;
            }
            return false;
        }
    }

    private boolean contains(T instance) {
        for (int i = 0; i < size; i++) {
            if (items[i] == instance) {
                return true;
            }
        }
        return false;
    }
}
