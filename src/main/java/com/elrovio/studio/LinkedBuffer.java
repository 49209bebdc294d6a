/*
 * Backs a RingBuffer, built with Integer.MAX_VALUE as its capacity argument, with a LinkedList of
 * non-null items. The insert, remove and read callbacks work on that list. snapshotItems copies a
 * prefix of the list bounded by the buffer position.
 */
package com.elrovio.studio;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.res.ANRTrace;

import java.util.LinkedList;
import java.util.List;

/**
 * 链表式缓存区
 */
public final class LinkedBuffer<T> extends RingBuffer<T> {
    private final LinkedList<T> items;

    @Override
    public void onInsert(int position, int size, @Nullable T value) {
        ANRTrace.e(34361);
        // Null values are never stored, and position is ignored: each non-null insert appends to
        // the end.
        if (value != null) {
            this.items.add(value);
        }
        ANRTrace.a(34361);
    }

    @Override
    public void onRemove(int position, int size) {
        ANRTrace.e(34363);
        // The size argument, not position, is used as the list index; an index outside
        // 0..items.size()-1 is ignored instead of throwing, and getItem returns null for it.
        if (size >= 0 && size < this.items.size()) {
            this.items.remove(size);
        }
        ANRTrace.a(34363);
    }

    @Nullable
    @Override
    public T getItem(int position, int size) {
        ANRTrace.e(34362);
        T item = size >= 0 && size < this.items.size() ? this.items.get(size) : null;
        ANRTrace.a(34362);
        return item;
    }

    @NonNull
    public final List<T> snapshotItems() {
        ANRTrace.e(34364);
        LinkedList<T> items = new LinkedList();
        // Copies at most position items: with position 5 and 3 stored items, limit is 3.
        int limit = kotlin.ranges.RangesKt.coerceAtMost(this.getPosition(), this.items.size());

        for (int i = 0; i < limit; ++i) {
            items.add(this.items.get(i));
        }

        ANRTrace.a(34364);
        return items;
    }

    public LinkedBuffer() {
        super(Integer.MAX_VALUE);
        this.items = new LinkedList();
        // Should this push reach onInsert, the null is skipped, so items stays empty.
        this.push(null);
    }
}
