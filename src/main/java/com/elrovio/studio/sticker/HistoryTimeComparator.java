/*
 * Stateless comparator, shared through INSTANCE, that orders Sticker objects by their history
 * time.
 */
package com.elrovio.studio.sticker;

import com.renvozo.template.bean.Sticker;
import com.res.ANRTrace;

import java.util.Comparator;

final class HistoryTimeComparator<T> implements Comparator {
    public static final HistoryTimeComparator INSTANCE;

    static {
        ANRTrace.e(10725);
        INSTANCE = new HistoryTimeComparator<>();
        ANRTrace.a(10725);
    }

    // Newest history time first
    public final int compareHistoryTimes(Sticker first, Sticker second) {
        ANRTrace.e(10724);
        long firstTime = first.getHistoryTime();
        long secondTime = second.getHistoryTime();
        // The inner expression is an ascending three-way compare of the two longs, and the minus
        // flips it. Times 500 and 900 give -(-1) = 1, so 900 sorts first, and stickers reset to 0
        // fall behind any positive time.
        int result = -(firstTime < secondTime ? -1 : (firstTime == secondTime ? 0 : 1));
        ANRTrace.a(10724);
        return result;
    }

    @Override
    public int compare(Object first, Object second) {
        ANRTrace.e(10723);
        int result = this.compareHistoryTimes((Sticker) first, (Sticker) second);
        ANRTrace.a(10723);
        return result;
    }
}
