/*
 * Thread-safe list of Releasable items, with every access synchronized on the inner list. add
 * rejects null with NullPointerException and ignores items already present by equals. remove
 * ignores null. releaseAll calls release on each item under the lock and leaves the items in the
 * list.
 */
package com.renvozo.library.gid.base;

import androidx.annotation.VisibleForTesting;

import java.util.ArrayList;

/**
 * 一个列表类型，其容纳的元素都是同时集成了{@link Releasable}
 * @param <T>   元素类型，其必须实现{@link Releasable}接口
 */
public class ReleasableList<T extends Releasable> {

    private final ArrayList<T> items;

    public ReleasableList() {
        items = new ArrayList<>();
    }

    /**
     * Copies the given list with addAll, which skips add's duplicate and null checks.
     */
    @VisibleForTesting
    ReleasableList(ArrayList<T> array) {
        items = new ArrayList<>();
        items.addAll(array);
    }

    public int size() {
        synchronized (items) {
            return items.size();
        }
    }

    public void releaseAll() {
        synchronized (items) {
            for (T item : items) {
                item.release();
            }
        }
    }

    public void add(T v) {
        synchronized (items) {
            if (v != null) {
                if (!items.contains(v)) {
                    items.add(v);
                }
            } else {
                throw new NullPointerException();
            }
        }
    }

    public void remove(T v) {
        synchronized (items) {
            if (v == null) {
                return;
            }
            items.remove(v);
        }
    }
}
