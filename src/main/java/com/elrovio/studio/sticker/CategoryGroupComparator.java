/*
 * Orders sticker groups by the sort value of the category each group belongs to, and by the
 * group's own sort value when both categories sort equally. Categories are looked up by category
 * id in the SparseArray passed to the constructor, which also takes a group list.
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

public final class CategoryGroupComparator implements Comparator {

    final ArrayList groups;
    final SparseArray categories;

    CategoryGroupComparator(ArrayList groups, SparseArray categories) {
        this.groups = groups;
        this.categories = categories;
    }

    /**
     * A null group on either side, or a category id missing from the map on either side, gives 0,
     * so that pair counts as equal. Example: category sorts 2 and 1 give 1; equal category sorts
     * with group sorts 3 and 5 give -1.
     */
    public int compareGroups(@Nullable StickerGroup $this$compareGroups, @Nullable StickerGroup other) {
        ANRTrace.e(5584);
        if ($this$compareGroups != null && other != null) {
            int result;
            StickerCategory category = (StickerCategory) this.categories.get($this$compareGroups.getCategoryId());
            StickerCategory otherCategory = (StickerCategory) this.categories.get(other.getCategoryId());
            if (category == null) {
                result = 0;
            } else if (otherCategory == null) {
                result = 0;
            } else if (category.getCategorySort() == otherCategory.getCategorySort()) {
                result = Intrinsics.compare($this$compareGroups.getGroupSort(), other.getGroupSort());
            } else {
                result = Intrinsics.compare(category.getCategorySort(), otherCategory.getCategorySort());
            }
            ANRTrace.a(5584);
            return result;
        } else {
            ANRTrace.a(5584);
            return 0;
        }
    }

    @Override
    public int compare(Object o1, Object o2) {
        ANRTrace.e(5585);
        int result = compareGroups((StickerGroup) o1, (StickerGroup) o2);
        ANRTrace.a(5585);
        return result;
    }
}
