/*
 * Stateless comparator, shared through INSTANCE, that orders StickerCategory objects ascending by
 * category sort, which is the response position StickerUpdateTask assigns.
 */
package com.elrovio.studio.sticker;

import com.renvozo.template.bean.StickerCategory;
import com.res.ANRTrace;

import kotlin.jvm.internal.Intrinsics;

import java.util.Comparator;

final class CategorySortComparator<T> implements Comparator {
    public static final CategorySortComparator INSTANCE;

    static {
        ANRTrace.e(8448);
        INSTANCE = new CategorySortComparator<>();
        ANRTrace.a(8448);
    }

    /**
     * Returns -1, 0 or 1; for example, sorts 4 and 7 give -1. Both arguments must be non-null
     * categories, since compare casts them and reads from them.
     */
    public final int compareCategories(StickerCategory first, StickerCategory second) {
        ANRTrace.e(8447);
        int result = Intrinsics.compare(first.getCategorySort(), second.getCategorySort());
        ANRTrace.a(8447);
        return result;
    }

    @Override
    public int compare(Object first, Object second) {
        ANRTrace.e(8446);
        int result = this.compareCategories((StickerCategory) first, (StickerCategory) second);
        ANRTrace.a(8446);
        return result;
    }
}
