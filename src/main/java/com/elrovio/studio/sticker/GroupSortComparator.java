/*
 * Stateless comparator, shared through INSTANCE, that orders StickerGroup objects ascending by
 * group sort, which is the position StickerUpdateTask gives a group within its category.
 */
package com.elrovio.studio.sticker;

import com.renvozo.template.bean.StickerGroup;
import com.res.ANRTrace;

import kotlin.jvm.internal.Intrinsics;

import java.util.Comparator;

final class GroupSortComparator<T> implements Comparator {
    public static final GroupSortComparator INSTANCE;

    static {
        ANRTrace.e(26485);
        INSTANCE = new GroupSortComparator<>();
        ANRTrace.a(26485);
    }

    /**
     * Returns -1, 0 or 1; for example, group sorts 0 and 2 give -1. Both groups must be non-null.
     */
    public final int compareGroupSorts(StickerGroup first, StickerGroup second) {
        ANRTrace.e(26484);
        int result = Intrinsics.compare(first.getGroupSort(), second.getGroupSort());
        ANRTrace.a(26484);
        return result;
    }

    @Override
    public int compare(Object first, Object second) {
        ANRTrace.e(26483);
        int result = this.compareGroupSorts((StickerGroup) first, (StickerGroup) second);
        ANRTrace.a(26483);
        return result;
    }
}
