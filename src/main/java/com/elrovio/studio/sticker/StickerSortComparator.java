/*
 * Stateless comparator, shared through INSTANCE, that orders Sticker objects ascending by sticker
 * sort, which is the position StickerUpdateTask gives a sticker within its group.
 */
package com.elrovio.studio.sticker;

import com.renvozo.template.bean.Sticker;
import com.res.ANRTrace;

import kotlin.jvm.internal.Intrinsics;

import java.util.Comparator;

final class StickerSortComparator<T> implements Comparator {
    public static final StickerSortComparator INSTANCE;

    static {
        ANRTrace.e(38755);
        INSTANCE = new StickerSortComparator<>();
        ANRTrace.a(38755);
    }

    /**
     * Returns -1, 0 or 1; for example, sorts 5 and 5 give 0. Both stickers must be non-null.
     */
    public final int compareStickerSorts(Sticker it1, Sticker it2) {
        ANRTrace.e(38754);
        int result = Intrinsics.compare(it1.getStickerSort(), it2.getStickerSort());
        ANRTrace.a(38754);
        return result;
    }

    @Override
    public int compare(Object first, Object second) {
        ANRTrace.e(38753);
        int result = this.compareStickerSorts((Sticker) first, (Sticker) second);
        ANRTrace.a(38753);
        return result;
    }
}
