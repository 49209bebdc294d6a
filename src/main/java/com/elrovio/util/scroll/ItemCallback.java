/*
 * Callbacks for items that become active or inactive or finish a dwell, plus a lookup of an item's
 * view by position.
 */
package com.elrovio.util.scroll;

import android.view.View;

import androidx.annotation.Nullable;

import com.res.ANRTrace;

/**
 * item状态监听
 */

public interface ItemCallback {

    void onItemActive(int position, boolean fromUser);

    void onItemInactive(int position);

    /**
     * ScrollItemTracker passes dwell as the milliseconds the item stayed current.
     */
    void onItemDwell(int position, long dwell);

    @Nullable
    View findViewByPosition(int position);

    final class DefaultCallbacks {

        public static void onItemDwell(ItemCallback cb, int position, long dwell) {
            ANRTrace.begin(33027);
            ANRTrace.end(33027);
        }
    }
}
