/*
 * A two-level int map, group to key to value, built on SparseArray and SparseIntArray. Every
 * method is synchronized on the instance, so read-then-write steps such as putAndGet happen as one
 * step. Groups are created only by putAndGet and are not removed. getAndRemove deletes just the
 * key, so an emptied group stays and adds zero to totalSize.
 */
package com.renvozo.library.gid.base;

import android.util.SparseArray;
import android.util.SparseIntArray;

import androidx.annotation.Nullable;

final class SparseIntStore {

    // {group->{key->value}}
    private final SparseArray<SparseIntArray> storage = new SparseArray<>();

    synchronized int totalSize() {
        int total = 0;
        // Sums entry counts across groups, so groups holding 2 and 3 keys give 5.
        final SparseArray<SparseIntArray> storage = this.storage;
        for (int i = 0, count = storage.size(); i < count; i++) {
            total += storage.valueAt(i).size();
        }
        return total;
    }

    /**
     * 将group和key对应的存储移除，如果不存在则返回给定的值
     *
     * @param group 分组
     * @param key   标识
     * @param value 默认值
     * @return 原有的值，或默认值
     */
    synchronized int getAndRemove(int group, int key, int value) {
        SparseIntArray pairs = storage.get(group);
        if (pairs != null) {
            // The default comes back when the key is missing, and deleting an absent key changes
            // nothing.
            int res = pairs.get(key, value);
            pairs.delete(key);
            return res;
        }
        return value;
    }

    @Nullable
    synchronized SparseIntArray copyGroup(int group) {
        SparseIntArray ref = storage.get(group);
        // Returns a clone, so callers can use it outside the lock without changing the store; the
        // result is null when the group was never created.
        return ref == null ? null : ref.clone();
    }

    /**
     * 返回key上一次的值，并存入新的值
     *
     * @param group 分组
     * @param key   唯一表示
     * @param value 新的值
     * @param def   没有旧值时返回的值
     * @return 旧的值，没有则为def
     */
    synchronized int putAndGet(int group, int key, int value, int def) {
        SparseArray<SparseIntArray> storage = this.storage;
        SparseIntArray pairs = storage.get(group);
        if (pairs == null) {
            // A new group stores the value and returns def, since no old value can exist yet.
            pairs = new SparseIntArray();
            pairs.put(key, value);
            storage.put(group, pairs);
            return def;
        } else {
            // The old value is read before being overwritten: with 3 stored, putting 5 with def -1
            // returns 3, while a fresh key returns -1.
            int res = pairs.get(key, def);
            pairs.put(key, value);
            return res;
        }
    }
}
