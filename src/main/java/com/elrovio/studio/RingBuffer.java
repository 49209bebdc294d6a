/*
 * Tracks a linear undo history and leaves storage to subclasses through onInsert, onRemove and
 * getItem. position is the current offset, size is the number of stored entries, and start is the
 * absolute index of offset 0, so subclasses key their storage by start plus offset. Pushing after
 * stepping back discards the redo entries. Pushing when full evicts the oldest entry and shifts
 * start.
 */
package com.elrovio.studio;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import kotlin.jvm.functions.Function1;

public abstract class RingBuffer<T> {

    private final int capacity;

    private volatile int position;

    private int start;

    private volatile int size;

    public RingBuffer(int capacity) {
        this.capacity = capacity;
        // -1 means nothing is stored; the first push moves it to 0.
        this.position = -1;
    }

    public abstract void onInsert(int start, int offset, @Nullable T value);

    public abstract void onRemove(int start, int offset);

    @Nullable
    public abstract T getItem(int start, int position);

    public final boolean anyMatch(@NonNull Function1<? super T, Boolean> action) {
        int p = position+1;
        for (int i = 0;i < p;i++) {
            T e = getItem(start,i);
            if (action.invoke(e)) {
                return true;
            }
        }
        return false;
    }

    public final int getCapacity() {
        return capacity;
    }

    public final int getPosition() {
        return position;
    }

    @WorkerThread
    @Nullable
    public final T getCurrent() {
        return getItem(start, position);
    }

    public final boolean hasNext() {
        return size > position + 1;
    }

    public final boolean hasPrevious() {
        return position > 0;
    }

    /**
     * This is also true with a single entry at offset 0, as long as nothing has been evicted.
     */
    public final boolean isEmpty() {
        return position <= 0 && start == 0;
    }

    @WorkerThread
    public final void push(@Nullable T element) {
        if (hasNext()) {
            //position+1到size之间的值需要被删除
            for (int i = position + 1, n = size; i < n; i++) {
                onRemove(start, i);
                size--;
            }
        }
        // Once position reaches capacity, the buffer holds capacity plus one entries. With
        // capacity 2, three pushes fill offsets 0 to 2; a fourth push removes absolute index 0,
        // sets start to 1 and inserts at absolute index 3.
        if (position >= capacity) {
            onRemove(start, 0);
            ++start;
        } else {
            ++position;
            ++size;
        }
        onInsert(start, position, element);
    }

    @WorkerThread
    @Nullable
    public final T next() {
        if (!hasNext()) {
            return null;
        }
        ++position;
        return getItem(start, position);
    }

    public final void setPosition(int position) {
        this.position = position;
    }

    @WorkerThread
    @Nullable
    public final T previous() {
        if (!hasPrevious()) {
            return null;
        }
        --position;
        return getItem(start, position);
    }

    public final void clear() {
        for (int i = 0, n = size; i < n; i++) {
            onRemove(start, i);
        }
        size = 0;
        position = -1;
        start = 0;
    }

}
