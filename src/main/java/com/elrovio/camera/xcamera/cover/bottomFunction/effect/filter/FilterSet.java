package com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.beautyfilter.FilterCategoryEntity;
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter.category.FilterCategoryRange;
import com.renvozo.template.bean.Filter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 滤镜栏列表: the filters in the order the filter bar shows them, and the positions of its sections.
 * Adapter positions run: the original filter (0), the look filter when a custom look is on, the
 * collected filters (first category, id -1), the recommended filters (second category, id -2),
 * then every category's filters in one flat list.
 */
public final class FilterSet {

    @Nullable
    private Filter defaultFilter;
    @Nullable
    private Filter lookFilter;
    @NonNull
    private List<Filter> collectedFilters = new ArrayList<>();
    @NonNull
    private List<Filter> recommendFilters = new ArrayList<>();
    @NonNull
    private CopyOnWriteArrayList<Filter> filters = new CopyOnWriteArrayList<>();
    @Nullable
    private FilterCategoryEntity collectionCategory;
    @Nullable
    private FilterCategoryEntity recommendCategory;
    @Nullable
    private SparseArray<FilterCategoryRange> categoryRanges;
    @NonNull
    private List<Integer> categoryOffsets = new ArrayList<>();
    @NonNull
    private List<Integer> indexBounds = new ArrayList<>();
    private boolean autoSelect;

    /**
     * Called before the set is posted again: recomputes the last position of each section, which
     * the list decoration marks.
     */
    public void markChanged() {
        // Example: look filter on, 3 collected, 2 recommended, offsets [4, 9]. The head count is
        // 2, recommended starts at 5 and the flat list at 7, giving bounds 1, 4, 6, 10, 15. An
        // empty collected or recommended section adds no bound.
        List<Integer> bounds = new ArrayList<>();
        bounds.add(getHeadCount() - 1);
        if (!collectedFilters.isEmpty()) {
            bounds.add(getRecommendStart() - 1);
        }
        if (!recommendFilters.isEmpty()) {
            bounds.add(getTailStart() - 1);
        }
        for (Integer offset : categoryOffsets) {
            bounds.add(getTailStart() + offset - 1);
        }
        // The list is replaced rather than cleared, so a view already returned by getIndexBounds
        // keeps the old bounds.
        indexBounds = bounds;
    }

    private int getHeadCount() {
        // Position 0 is always counted as the original filter, even while defaultFilter is null. A
        // look filter adds position 1.
        return lookFilter != null ? 2 : 1;
    }

    private int getRecommendStart() {
        return getHeadCount() + collectedFilters.size();
    }

    private int getTailStart() {
        return getRecommendStart() + recommendFilters.size();
    }

    /**
     * A linear scan where the first filter with the id wins and -1 means none.
     */
    private static int indexOfId(@NonNull List<Filter> list, int filterId) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getFilterId() == filterId) {
                return i;
            }
        }
        return -1;
    }

    // ---------------- sections ----------------

    @Nullable
    public Filter getLeadingFilter() {
        return defaultFilter;
    }

    @Nullable
    public Filter getTrailingFilter() {
        return lookFilter;
    }

    @NonNull
    public List<Filter> getPrimaryFilters() {
        return collectedFilters;
    }

    @NonNull
    public List<Filter> getSecondaryFilters() {
        return recommendFilters;
    }

    @NonNull
    public List<Filter> getTailFilters() {
        return filters;
    }

    @NonNull
    public CopyOnWriteArrayList<Filter> getFilters() {
        return filters;
    }

    public void setFilters(@NonNull List<Filter> filters) {
        // The list is copied, so later changes to the caller's list do not reach the set.
        // Iterating it works on a snapshot.
        this.filters = new CopyOnWriteArrayList<>(filters);
    }

    @Nullable
    public Filter getOriginalFilter() {
        return defaultFilter;
    }

    public void setDefaultFilter(@Nullable Filter defaultFilter) {
        this.defaultFilter = defaultFilter;
    }

    @Nullable
    public Filter getLookFilter() {
        return lookFilter;
    }

    public void setLookFilter(@Nullable Filter lookFilter) {
        this.lookFilter = lookFilter;
    }

    public void setCollectedFilters(@NonNull List<Filter> collectedFilters) {
        // The list is kept without copying. Changes to it shift the later sections' positions at
        // once, while the bounds follow only at markChanged.
        this.collectedFilters = collectedFilters;
    }

    public void setRecommendFilters(@NonNull List<Filter> recommendFilters) {
        this.recommendFilters = recommendFilters;
    }

    public void setCollectionCategory(@Nullable FilterCategoryEntity collectionCategory) {
        this.collectionCategory = collectionCategory;
    }

    public void setRecommendCategory(@Nullable FilterCategoryEntity recommendCategory) {
        this.recommendCategory = recommendCategory;
    }

    @Nullable
    public FilterCategoryEntity getFirstCategory() {
        return collectionCategory;
    }

    @Nullable
    public FilterCategoryEntity getSecondCategory() {
        return recommendCategory;
    }

    @NonNull
    public List<Filter> getFirstCategoryFilters() {
        return collectedFilters;
    }

    public int getFirstCategorySize() {
        return collectedFilters.size();
    }

    @Nullable
    public SparseArray<FilterCategoryRange> getCategoryRanges() {
        return categoryRanges;
    }

    public void setCategoryRanges(@Nullable SparseArray<FilterCategoryRange> categoryRanges) {
        this.categoryRanges = categoryRanges;
    }

    /**
     * Each offset is the exclusive end of one category in the flat list.
     */
    public void setCategoryOffsets(@NonNull List<Integer> categoryOffsets) {
        // Example: offsets [4, 9] mean the first category covers flat indices 0 to 3 and the
        // second 4 to 8.
        this.categoryOffsets = categoryOffsets;
    }

    /**
     * The last adapter position of each section, in list order.
     */
    @NonNull
    public List<Integer> getIndexBounds() {
        return Collections.unmodifiableList(indexBounds);
    }

    public boolean isAutoSelect() {
        return autoSelect;
    }

    public void setAutoSelect(boolean autoSelect) {
        this.autoSelect = autoSelect;
    }

    // ---------------- lookups by filter id ----------------

    /**
     * The filter with this id: from the flat list first, then the collected and recommended ones,
     * then the original (0) and look (-17111) filters; null if the set holds none.
     */
    @Nullable
    public Filter findTailFilter(int filterId) {
        int index = indexOfId(filters, filterId);
        if (index != -1) {
            return filters.get(index);
        }
        index = indexOfId(collectedFilters, filterId);
        if (index != -1) {
            return collectedFilters.get(index);
        }
        index = indexOfId(recommendFilters, filterId);
        if (index != -1) {
            return recommendFilters.get(index);
        }
        if (defaultFilter != null && defaultFilter.getFilterId() == filterId) {
            return defaultFilter;
        }
        if (lookFilter != null && lookFilter.getFilterId() == filterId) {
            return lookFilter;
        }
        return null;
    }

    public boolean containsFilterId(int filterId) {
        return findTailFilter(filterId) != null;
    }

    public boolean containsFilter(@Nullable Filter filter) {
        return filter != null && containsFilterId(filter.getFilterId());
    }

    public boolean isCollected(int filterId) {
        return indexOfId(collectedFilters, filterId) != -1;
    }

    public boolean isRecommended(int filterId) {
        return indexOfId(recommendFilters, filterId) != -1;
    }

    /**
     * A filter can be applied when it is in the set and its material is on the device.
     */
    public boolean isFilterAvailable(@Nullable Filter filter) {
        // containsFilter is false for null, so isDownloaded is never called on null.
        return containsFilter(filter) && filter.isDownloaded();
    }

    // ---------------- adapter positions ----------------

    public int getLookFilterPosition() {
        // Position 1, because the original filter always sits at 0.
        return lookFilter != null ? 1 : -1;
    }

    public int getCollectionPosition(int filterId) {
        int index = indexOfId(collectedFilters, filterId);
        return index == -1 ? -1 : getHeadCount() + index;
    }

    public int getRecommendPosition(int filterId) {
        int index = indexOfId(recommendFilters, filterId);
        return index == -1 ? -1 : getRecommendStart() + index;
    }

    /**
     * Position in the flat category list part; the original filter is at 0, -1 if absent.
     */
    public int getPosition(int filterId) {
        // Only the original filter and the flat list are searched; collected and recommended
        // copies have their own position methods. Example: look on, 3 collected, 2 recommended,
        // flat index 4 gives 11.
        if (defaultFilter != null && defaultFilter.getFilterId() == filterId) {
            return 0;
        }
        int index = indexOfId(filters, filterId);
        return index == -1 ? -1 : getTailStart() + index;
    }

    public boolean isCollectionPosition(int position) {
        return position >= getHeadCount() && position < getRecommendStart();
    }

    public boolean isRecommendPosition(int position) {
        return position >= getRecommendStart() && position < getTailStart();
    }

    public int getCategoryStartPosition(int categoryId) {
        FilterCategoryRange range = categoryRanges != null ? categoryRanges.get(categoryId) : null;
        // The range's start is an index into the flat list, so the head and sections before it are
        // added. Returns -1 when ranges are unset or hold no such category.
        return range == null ? -1 : getTailStart() + range.getFilterStartIndex();
    }

    /**
     * The category the item at this position belongs to; null for the original and look items
     * and past the end.
     */
    @Nullable
    public FilterCategoryEntity getCategoryAt(int position) {
        if (isCollectionPosition(position)) {
            return collectionCategory;
        }
        if (isRecommendPosition(position)) {
            return recommendCategory;
        }
        // Positions before the flat list (original, look) give a negative index and so null.
        int index = position - getTailStart();
        if (index < 0 || categoryRanges == null) {
            return null;
        }
        // Ranges are scanned in ascending category id, so if two overlap the lower id wins.
        for (int i = 0; i < categoryRanges.size(); i++) {
            FilterCategoryRange range = categoryRanges.valueAt(i);
            if (index >= range.getFilterStartIndex() && index < range.getFilterStartIndex() + range.getFilterCount()) {
                return range.getCategoryInfo();
            }
        }
        return null;
    }

    /**
     * The category tab to show for a visible position: the head items count with the first
     * section after them, and the entries past the last filter with the last one.
     */
    @Nullable
    public FilterCategoryEntity getAdjustmentForIndex(int position) {
        int last = getTailStart() + filters.size() - 1;
        // Example: look on, 3 collected, 2 recommended, 10 flat filters. Last is 16, so position 0
        // is read as 2 and position 20 as 16.
        int clamped = Math.max(getHeadCount(), Math.min(position, last));
        return getCategoryAt(clamped);
    }

    // --- studiofn2: the downloaded category as the studio's filter tab reads it ---

    /** The filters of the list that the user has downloaded (download state 1). */
    @NonNull
    public List<Filter> getDownloadedFilters() {
        List<Filter> downloaded = new ArrayList<>();
        // Iterates a snapshot of the copy-on-write list, so a change during the loop does not
        // break it. A new list is built on every call.
        for (Filter filter : getFilters()) {
            if (filter.getDownloadState() == 1) {
                downloaded.add(filter);
            }
        }
        return downloaded;
    }
}
