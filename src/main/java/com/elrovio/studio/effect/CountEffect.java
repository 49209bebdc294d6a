/*
 * Bitmap effect that keeps integer amounts in a SparseIntArray keyed by an int type key, with one
 * value per key because put replaces. setCount and getCount write and read by key, and the static
 * Default helpers switch the key to 0 when a mask bit is set. Whether the effect is enabled
 * depends on ViewUtils.hasNonZeroValue over the counts.
 */
package com.elrovio.studio.effect;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;

import com.elrovio.util.ViewUtils;
import com.res.ANRTrace;

import kotlin.jvm.internal.Intrinsics;

/**
 * 针对有数值调节等数量类型，不同类型用key区分
 ******/
public final class CountEffect extends BitmapEffect {

    /*** 数值，key不可重复 */
    @NonNull
    private SparseIntArray counts = new SparseIntArray();

    @NonNull
    public final SparseIntArray getCounts() {
        ANRTrace.e(38649);
        // Returns the live array rather than a copy, so callers who edit it change this effect.
        SparseIntArray result = counts;
        ANRTrace.a(38649);
        return result;
    }

    public final void setCounts(@NonNull SparseIntArray counts) {
        ANRTrace.e(38650);
        Intrinsics.checkNotNullParameter(counts, "<set-?>");
        this.counts = counts;
        ANRTrace.a(38650);
    }

    public static void setCountDefault(CountEffect countEffect, int count, int key, int mask, Object marker) {
        ANRTrace.e(38652);
        // Bit 2 of mask forces key 0; for example, mask 2 with key 7 stores the count under key 0.
        if ((mask & 2) != 0) {
            key = 0;
        }
        countEffect.setCount(count, key);
        ANRTrace.a(38652);
    }

    public final void setCount(int count, int key) {
        ANRTrace.e(38651);
        counts.put(key, count);
        ANRTrace.a(38651);
    }

    public static int getCountDefault(CountEffect countEffect, int key, int mask, Object marker) {
        ANRTrace.e(38654);
        // Bit 1 of mask forces key 0 before the lookup.
        if ((mask & 1) != 0) {
            key = 0;
        }
        int count = countEffect.getCount(key);
        ANRTrace.a(38654);
        return count;
    }

    public final int getCount(int key) {
        ANRTrace.e(38653);
        // SparseIntArray.get returns 0 for a key that was never set, so a missing key reads the
        // same as a stored zero.
        int count = this.counts.get(key);
        ANRTrace.a(38653);
        return count;
    }

    public final int getFirstNonZero() {
        ANRTrace.e(38656);
        int size = counts.size();
        // SparseIntArray keeps keys in ascending order, so this returns the value of the lowest
        // key whose value is non-zero, or 0 when none is non-zero or the array is empty.
        for (int i = 0; i < size; i++) {
            if (counts.valueAt(i) != 0) {
                int value = counts.valueAt(i);
                ANRTrace.a(38656);
                return value;
            }
        }
        ANRTrace.a(38656);
        return 0;
    }

    @Override
    public boolean isEnabled() {
        ANRTrace.e(38655);
        boolean enabled = ViewUtils.hasNonZeroValue(counts);
        ANRTrace.a(38655);
        return enabled;
    }
}
