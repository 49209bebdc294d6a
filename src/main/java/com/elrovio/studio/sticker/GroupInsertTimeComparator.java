/*
 * Orders sticker groups with the newest local insert time first. On equal times it orders by the
 * sort value of each group's category, looked up by category id in the SparseArray given to the
 * constructor.
 */
package com.elrovio.studio.sticker;

import android.util.SparseArray;

import androidx.annotation.Nullable;

import com.renvozo.template.bean.StickerCategory;
import com.renvozo.template.bean.StickerGroup;
import com.res.ANRTrace;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Comparator;

public final class GroupInsertTimeComparator implements Comparator {

    final ArrayList groups;
    final SparseArray categories;

    GroupInsertTimeComparator(ArrayList groups, SparseArray categories) {
        this.groups = groups;
        this.categories = categories;
    }

    public int compareGroups(@Nullable StickerGroup $this$compareGroups, @Nullable StickerGroup other) {
        ANRTrace.e(5340);
        if ($this$compareGroups != null && other != null) {
            int result;
            // Equal times, such as GroupLoadCallback stamps on one batch, fall back to ascending
            // category sort; for example, sorts 1 and 3 give -1. A missing category on either side
            // gives 0, and so does a null group.
            if ($this$compareGroups.getLocalInsertTime() == other.getLocalInsertTime()) {
                StickerCategory category = (StickerCategory) this.categories.get($this$compareGroups.getCategoryId());
                StickerCategory otherCategory = (StickerCategory) this.categories.get(other.getCategoryId());
                if (category == null) {
                    result = 0;
                } else if (otherCategory == null) {
                    result = 0;
                } else {
                    result = Intrinsics.compare(category.getCategorySort(), otherCategory.getCategorySort());
                }
            } else if ($this$compareGroups.getLocalInsertTime() > other.getLocalInsertTime()) {
                result = -1;
            } else {
                result = 1;
            }
            ANRTrace.a(5340);
            return result;
        } else {
            ANRTrace.a(5340);
            return 0;
        }
    }

    @Override
    public int compare(Object o1, Object o2) {
        ANRTrace.e(5341);
        int result = compareGroups((StickerGroup) o1, (StickerGroup) o2);
        ANRTrace.a(5341);
        return result;
    }
}
