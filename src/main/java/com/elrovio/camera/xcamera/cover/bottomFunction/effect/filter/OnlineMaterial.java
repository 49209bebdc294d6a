/*
 * Keeps one screen's filter material as separate groups and maps positions in a combined list back
 * to those groups: an optional leading and trailing filter, primary and secondary lists each with
 * its own FilterCategoryEntity, tail filters, extra offsets and category ranges. rebuildIndex ties
 * the groups together. It derives the group end markers, totalCount and indexBounds from the
 * current group sizes and joins every group into allFilters, so it must run after the group
 * setters and before callers rely on allFilters or containsFilterId. The position helpers
 * (indexOfPrimaryFilter, secondaryIndexOf, tailIndexOf, countInCategory, getAdjustmentForIndex)
 * recompute offsets from the live lists instead of the stored markers. Each getter, setter and
 * query pairs an ANRTrace.e call with an ANRTrace.a call carrying the same number on every exit
 * path.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter;

import android.util.SparseArray;

import androidx.annotation.Nullable;

import com.elrovio.beautyfilter.FilterCategoryEntity;
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter.category.FilterCategoryRange;
import com.renvozo.template.bean.Filter;
import com.res.ANRTrace;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Mutable and without locking of its own. Group lists are stored by reference as given, while
 * rebuildIndex publishes fresh CopyOnWriteArrayList instances for indexBounds and allFilters.
 */
public final class OnlineMaterial {

    @Nullable
    private CopyOnWriteArrayList<Integer> indexBounds;
    @Nullable
    private CopyOnWriteArrayList<Filter> allFilters;
    @Nullable
    private SparseArray<FilterCategoryRange> categories;
    private int categoryId;
    @Nullable
    private Filter leadingFilter;
    @Nullable
    private Filter trailingFilter;
    @Nullable
    private List<Filter> primaryFilters;
    @Nullable
    private FilterCategoryEntity primaryAdjustment;
    /**
     * Inclusive upper bound of the first group for isWithinFirstGroup and exclusive lower bound
     * for isWithinSecondGroup; rebuildIndex sets it to the primary count plus firstOffset.
     */
    private int firstGroupEnd;
    /**
     * 1 when a trailing filter exists, otherwise 0, as computed by rebuildIndex; the leading
     * filter does not enter it.
     */
    private int firstOffset;
    @Nullable
    private List<Filter> secondaryFilters;
    @Nullable
    private FilterCategoryEntity secondaryAdjustment;
    /**
     * firstGroupEnd plus the secondary count after rebuildIndex, which also copies it into
     * totalCount.
     */
    private int secondGroupEnd;
    @Nullable
    private List<Filter> tailFilters;
    private int extraCount;
    @Nullable
    private List<Integer> extraIndices;
    /**
     * After rebuildIndex this equals secondGroupEnd, so tail filters are not counted in it.
     */
    private int totalCount;

    public OnlineMaterial() {
        // 511 sets all nine low bits of the defaults mask, so the delegating constructor passes
        // null for all nine arguments.
        this(null, null, null, null, null, null, null, null, null, 511, null);
    }

    /**
     * indexBounds, allFilters and the numeric markers keep their defaults here until rebuildIndex
     * or the setters fill them.
     */
    public OnlineMaterial(@Nullable Filter leadingFilter, @Nullable Filter trailingFilter, @Nullable List<Filter> primaryFilters, @Nullable List<Filter> secondaryFilters, @Nullable FilterCategoryEntity primaryAdjustment, @Nullable FilterCategoryEntity secondaryAdjustment, @Nullable List<Filter> tailFilters, @Nullable List<Integer> extraIndices, @Nullable SparseArray<FilterCategoryRange> categories) {
        this.leadingFilter = leadingFilter;
        this.trailingFilter = trailingFilter;
        this.primaryFilters = primaryFilters;
        this.secondaryFilters = secondaryFilters;
        this.primaryAdjustment = primaryAdjustment;
        this.secondaryAdjustment = secondaryAdjustment;
        this.tailFilters = tailFilters;
        this.extraIndices = extraIndices;
        this.categories = categories;
    }


    /**
     * Replaces the bounds wholesale; the next rebuildIndex overwrites whatever is set here.
     */
    public final void setIndexBounds(@Nullable CopyOnWriteArrayList<Integer> copyOnWriteArrayList) {
        ANRTrace.e(1980);
        this.indexBounds = copyOnWriteArrayList;
        ANRTrace.a(1980);
    }


    /**
     * A list set here is replaced by the next rebuildIndex, and containsFilterId reads whichever
     * list is current.
     */
    public final void setAllFilters(@Nullable CopyOnWriteArrayList<Filter> allFilters) {
        ANRTrace.e(1982);
        this.allFilters = allFilters;
        ANRTrace.a(1982);
    }


    public final void setCategories(@Nullable SparseArray<FilterCategoryRange> categories) {
        ANRTrace.e(2027);
        this.categories = categories;
        ANRTrace.a(2027);
    }

    public final void setPrimaryAdjustment(@Nullable FilterCategoryEntity filterCategoryEntity) {
        ANRTrace.e(2019);
        this.primaryAdjustment = filterCategoryEntity;
        ANRTrace.a(2019);
    }


    /**
     * Like setFirstOffset, setSecondGroupEnd and setTotalCount, this value is recomputed and
     * overwritten by the next rebuildIndex.
     */
    public final void setFirstGroupEnd(int firstGroupEnd) {
        ANRTrace.e(1988);
        this.firstGroupEnd = firstGroupEnd;
        ANRTrace.a(1988);
    }


    public final void setPrimaryFilters(@Nullable List<Filter> list) {
        ANRTrace.e(2015);
        this.primaryFilters = list;
        ANRTrace.a(2015);
    }


    public final void setTailFilters(@Nullable List<Filter> list) {
        ANRTrace.e(2023);
        this.tailFilters = list;
        ANRTrace.a(2023);
    }


    public final void setExtraIndices(@Nullable List<Integer> extraIndices) {
        ANRTrace.e(2025);
        this.extraIndices = extraIndices;
        ANRTrace.a(2025);
    }


    public final void setTotalCount(int totalCount) {
        ANRTrace.e(1994);
        this.totalCount = totalCount;
        ANRTrace.a(1994);
    }


    public final void setLeadingFilter(@Nullable Filter filter) {
        ANRTrace.e(2011);
        this.leadingFilter = filter;
        ANRTrace.a(2011);
    }

    /**
     * categoryId is only stored and returned; no other method in this class reads it.
     */
    public final void setCategoryId(int categoryId) {
        ANRTrace.e(1984);
        this.categoryId = categoryId;
        ANRTrace.a(1984);
    }


    public final void setTrailingFilter(@Nullable Filter filter) {
        ANRTrace.e(2013);
        this.trailingFilter = filter;
        ANRTrace.a(2013);
    }


    public final void setFirstOffset(int firstOffset) {
        ANRTrace.e(1986);
        this.firstOffset = firstOffset;
        ANRTrace.a(1986);
    }


    public final void setSecondaryAdjustment(@Nullable FilterCategoryEntity filterCategoryEntity) {
        ANRTrace.e(2021);
        this.secondaryAdjustment = filterCategoryEntity;
        ANRTrace.a(2021);
    }


    public final void setSecondGroupEnd(int secondGroupEnd) {
        ANRTrace.e(1990);
        this.secondGroupEnd = secondGroupEnd;
        ANRTrace.a(1990);
    }


    /**
     * extraCount is only stored and returned; rebuildIndex neither reads nor changes it.
     */
    public final void setExtraCount(int extraCount) {
        ANRTrace.e(1992);
        this.extraCount = extraCount;
        ANRTrace.a(1992);
    }


    public final void setSecondaryFilters(@Nullable List<Filter> list) {
        ANRTrace.e(2017);
        this.secondaryFilters = list;
        ANRTrace.a(2017);
    }

    /**
     * Derives the group markers and both combined lists from the current group fields. Call it
     * again after any group setter, because nothing else refreshes them.
     */
    public final void rebuildIndex() {
        ANRTrace.e(1995);
        // A new list is built on every call, so a caller still holding the previous indexBounds
        // keeps seeing the old values.
        CopyOnWriteArrayList copyOnWriteArrayList = new CopyOnWriteArrayList();
        List primaryFilters = this.primaryFilters;
        int primaryCount;
        if (primaryFilters != null) {
            if (primaryFilters == null) {
                Intrinsics.throwNpe();
            }
            primaryCount = primaryFilters.size();
        } else {
            primaryCount = 0;
        }
        List secondaryFilters = this.secondaryFilters;
        int secondaryCount;
        if (secondaryFilters != null) {
            if (secondaryFilters == null) {
                Intrinsics.throwNpe();
            }
            secondaryCount = secondaryFilters.size();
        } else {
            secondaryCount = 0;
        }
        // Only the trailing filter shifts the first group's end. The leading filter is placed in
        // allFilters but is not counted in these markers.
        int firstOffset = this.trailingFilter != null ? 1 : 0;
        // Example: a trailing filter, 3 primary and 2 secondary filters give firstOffset 1,
        // firstGroupEnd 4, secondGroupEnd 6 and totalCount 6.
        this.firstGroupEnd = primaryCount + firstOffset;
        this.firstOffset = firstOffset;
        this.secondGroupEnd = this.firstGroupEnd + secondaryCount;
        this.totalCount = this.secondGroupEnd;
        // The first two bounds are the two group ends regardless of what extraIndices holds.
        copyOnWriteArrayList.add(Integer.valueOf(this.firstGroupEnd));
        copyOnWriteArrayList.add(Integer.valueOf(this.secondGroupEnd));
        int totalCount = this.totalCount;
        List extraIndices = this.extraIndices;
        if (extraIndices != null) {
            if (!(!extraIndices.isEmpty())) {
                extraIndices = null;
            }
            if (extraIndices != null) {
                Iterator it = extraIndices.iterator();
                while (it.hasNext()) {
                    int element = ((Number) it.next()).intValue();
                    // Extras are offsets past totalCount: with totalCount 6 and extraIndices [4,
                    // 10], indexBounds becomes [4, 6, 10, 16]. A null or empty list leaves only
                    // the two group ends.
                    copyOnWriteArrayList.add(Integer.valueOf(totalCount + element));
                }
            }
        }


        this.indexBounds = copyOnWriteArrayList;
        // The combined order is leading, trailing, primary, secondary, tail. The index helpers add
        // the sizes of the groups that precede a filter in this same layout.
        CopyOnWriteArrayList copyOnWriteArrayList2 = new CopyOnWriteArrayList();
        Filter leadingFilter = this.leadingFilter;
        if (leadingFilter != null) {
            copyOnWriteArrayList2.add(leadingFilter);
        }
        Filter trailingFilter = this.trailingFilter;
        if (trailingFilter != null) {
            copyOnWriteArrayList2.add(trailingFilter);
        }
        List primaryFilters2 = this.primaryFilters;
        if (primaryFilters2 != null) {
            if (!(!primaryFilters2.isEmpty())) {
                primaryFilters2 = null;
            }
            if (primaryFilters2 != null) {
                copyOnWriteArrayList2.addAll(primaryFilters2);
            }
        }
        List secondaryFilters2 = this.secondaryFilters;
        if (secondaryFilters2 != null) {
            if (!(!secondaryFilters2.isEmpty())) {
                secondaryFilters2 = null;
            }
            if (secondaryFilters2 != null) {
                copyOnWriteArrayList2.addAll(secondaryFilters2);
            }
        }
        List tailFilters = this.tailFilters;
        if (tailFilters != null) {
            if (!(!tailFilters.isEmpty())) {
                tailFilters = null;
            }
            if (tailFilters != null) {
                copyOnWriteArrayList2.addAll(tailFilters);
            }
        }


        Iterator it2 = copyOnWriteArrayList2.iterator();
        while (it2.hasNext()) {
            Filter filter = (Filter) it2.next();
            // Every filter in the combined list, the leading and trailing ones included, has its
            // in-beauty alpha set to its own default on each rebuild, so earlier alpha changes on
            // these objects are lost.
            filter.setAlphaInBeauty(filter.getFilterDefaultAlpha());
        }

        // Assigned after the alpha reset, so the published list already carries the default
        // alphas.
        this.allFilters = copyOnWriteArrayList2;
        ANRTrace.a(1995);
    }


    /**
     * Position 0 is excluded, and every other index up to firstGroupEnd inclusive counts, negative
     * ones included. With firstGroupEnd 4, indices 1 to 4 return true and 5 returns false.
     */
    public final boolean isWithinFirstGroup(int index) {
        ANRTrace.e(2002);
        boolean result = false;
        if (index != 0) {
            int groupEnd = this.firstGroupEnd;
            if (index <= groupEnd) {
                result = true;
            }
        }
        ANRTrace.a(2002);
        return result;
    }


    /**
     * Linear scan of allFilters by filter id; returns false when allFilters is null or holds no
     * match.
     */
    public final boolean containsFilterId(int filterId) {
        ANRTrace.e(2006);
        CopyOnWriteArrayList<Filter> copyOnWriteArrayList = this.allFilters;
        if (copyOnWriteArrayList != null) {
            Iterator it = copyOnWriteArrayList.iterator();
            Object obj;
            while (true) {
                if (!it.hasNext()) {
                    obj = null;
                    break;
                }
                obj = it.next();
                if (((Filter) obj).getFilterId() != filterId) {
                    continue;
                }
                break;
            }
            if (((Filter) obj) != null) {
                ANRTrace.a(2006);
                return true;
            }


        }
        ANRTrace.a(2006);
        return false;
    }


    /**
     * A null filter gives false. Otherwise only the id is compared, so a different Filter object
     * with the same id also counts.
     */
    public final boolean containsFilter(@Nullable Filter filter) {
        ANRTrace.e(2005);

        if (filter == null) {
            ANRTrace.a(2005);
            return false;
        }
        boolean containsFilterId = containsFilterId(filter.getFilterId());
        ANRTrace.a(2005);
        return containsFilterId;
    }


    /**
     * 索引是否达到或超出总数量
     */
    public final boolean isBeyondTotal(int columnPosition) {
        ANRTrace.e(2004);
        boolean result = false;
        // With totalCount 6, positions 6 and above return true. The threshold is whatever
        // rebuildIndex or setTotalCount last stored.
        if (columnPosition >= this.totalCount) {
            result = true;
        }
        ANRTrace.a(2004);
        return result;
    }


    /**
     * 是否在第二组区间内
     */
    public final boolean isWithinSecondGroup(int index) {
        ANRTrace.e(2003);
        boolean flag = false;
        // Half-open range (firstGroupEnd, secondGroupEnd]: with ends 4 and 6, indices 5 and 6 are
        // inside, while 4 belongs to the first group.
        if (index > this.firstGroupEnd && index <= this.secondGroupEnd) {
            flag = true;
        }
        ANRTrace.a(2003);
        return flag;
    }


    /**
     * 材料内是否包含主要素材中的目标滤镜
     */
    public final boolean containsPrimaryFilter(int targetFilterId) {
        ANRTrace.e(2008);
        // Searches only the primary list by id and stops at the first match; a null list yields
        // false.
        List list = this.primaryFilters;
        Object value = null;
        if (list != null) {
            Iterator iterator = list.iterator();
            do {
                if (!iterator.hasNext()) {
                    break;
                }
                Object value2 = iterator.next();


                Filter filter = (Filter) value2;
                if (filter.getFilterId() == targetFilterId) {
                    value = value2;
                    break;
                }
            } while (true);
        }
        Filter filter = (Filter) value;
        if (filter != null) {
            ANRTrace.a(2008);
            return true;
        }
        ANRTrace.a(2008);
        return false;
    }


    /**
     * 材料内是否包含次要素材中的目标滤镜
     */
    public final boolean containsSecondaryFilter(int targetFilterId) {
        ANRTrace.e(2009);
        // Same search as containsPrimaryFilter, over the secondary list only.
        List list = this.secondaryFilters;
        Object value = null;
        if (list != null) {
            Iterator iterator = list.iterator();
            do {
                if (!iterator.hasNext()) {
                    break;
                }
                Object value2 = iterator.next();


                Filter filter = (Filter) value2;
                if (filter.getFilterId() == targetFilterId) {
                    value = value2;
                    break;
                }
            } while (true);
        }
        Filter filter = (Filter) value;
        if (filter != null) {
            ANRTrace.a(2009);
            return true;
        }
        ANRTrace.a(2009);
        return false;
    }


    /**
     * 重置滤镜透明度
     */
    public final void resetAlphas(boolean useFilterDefault) {
        // Only primary, secondary and tail filters are reset; the leading and trailing filters
        // keep their alpha. The flag goes unchanged to each Filter.resetAlpha call, and null lists
        // are skipped.
        ANRTrace.e(2007);
        List filterList = this.primaryFilters;
        if (filterList != null) {
            Iterator iterator = filterList.iterator();
            while (iterator.hasNext()) {


                Filter filter = (Filter) iterator.next();
                filter.resetAlpha(useFilterDefault);
            }


        }
        List secondaryList = this.secondaryFilters;
        if (secondaryList != null) {
            Iterator iterator2 = secondaryList.iterator();
            while (iterator2.hasNext()) {


                Filter filter2 = (Filter) iterator2.next();
                filter2.resetAlpha(useFilterDefault);
            }


        }
        List tailList = this.tailFilters;
        if (tailList != null) {
            Iterator iterator3 = tailList.iterator();
            while (iterator3.hasNext()) {


                Filter filter3 = (Filter) iterator3.next();
                filter3.resetAlpha(useFilterDefault);
            }


        }


        ANRTrace.a(2007);
    }


    /**
     * 通过材料列表索引获取其所在分组的 FilterCategoryEntity
     */
    @Nullable
    public final FilterCategoryEntity getAdjustmentForIndex(int index) {
        ANRTrace.e(2000);
        // Sizes come from the live lists rather than the stored markers, so the result follows the
        // current lists even without a fresh rebuildIndex.
        int primarySize = primaryFilters != null ? this.primaryFilters.size() : 0;
        int secondarySize = secondaryFilters != null ? this.secondaryFilters.size() : 0;
        int leadingOffset = trailingFilter != null ? 1 : 0;

        // Positions are compared as index - 1 against running offsets. With a trailing filter, 3
        // primary and 2 secondary filters, indices 1 to 4 give primaryAdjustment and 5 and 6 give
        // secondaryAdjustment. Index 7 falls through with category offset 0, and index 0 or below
        // also gives primaryAdjustment.
        if (index - 1 < leadingOffset) {
            FilterCategoryEntity filterCategoryEntity = this.primaryAdjustment;
            ANRTrace.a(2000);
            return filterCategoryEntity;
        } else if (index - 1 < leadingOffset + primarySize) {


            FilterCategoryEntity filterCategoryEntity2 = this.primaryAdjustment;
            ANRTrace.a(2000);
            return filterCategoryEntity2;
        } else if (index - 1 - leadingOffset - primarySize < secondarySize) {


            FilterCategoryEntity filterCategoryEntity3 = this.secondaryAdjustment;
            ANRTrace.a(2000);
            return filterCategoryEntity3;
        }


        // Positions past both groups are matched against category ranges by their offset into what
        // remains. The first range in key order that contains the offset wins, and null is
        // returned when no range matches or categories is null.
        SparseArray<FilterCategoryRange> sparseArray = this.categories;
        if (sparseArray != null) {
            int size = sparseArray.size();
            FilterCategoryRange filterCategoryRange;
            for (int i = 0; i < size; i++) {
                if ((filterCategoryRange = (FilterCategoryRange) sparseArray.valueAt(i)) != null && filterCategoryRange.containsFilterIndex(index - 1 - leadingOffset - primarySize - secondarySize)) {
                    FilterCategoryEntity filterCategoryEntity4 = filterCategoryRange.getCategoryInfo();
                    ANRTrace.a(2000);
                    return filterCategoryEntity4;
                }
            }


        }
        ANRTrace.a(2000);
        return null;

    }


    @Nullable
    public final CopyOnWriteArrayList<Integer> getIndexBounds() {
        ANRTrace.e(1979);
        CopyOnWriteArrayList<Integer> copyOnWriteArrayList = this.indexBounds;
        ANRTrace.a(1979);
        return copyOnWriteArrayList;
    }

    @Nullable
    public final CopyOnWriteArrayList<Filter> getAllFilters() {
        ANRTrace.e(1981);
        CopyOnWriteArrayList<Filter> copyOnWriteArrayList = this.allFilters;
        ANRTrace.a(1981);
        return copyOnWriteArrayList;
    }

    @Nullable
    public final SparseArray<FilterCategoryRange> getCategories() {
        ANRTrace.e(2026);
        SparseArray<FilterCategoryRange> sparseArray = this.categories;
        ANRTrace.a(2026);
        return sparseArray;
    }

    @Nullable
    public final FilterCategoryEntity getPrimaryAdjustment() {
        ANRTrace.e(2018);
        FilterCategoryEntity filterCategoryEntity = this.primaryAdjustment;
        ANRTrace.a(2018);
        return filterCategoryEntity;
    }

    public final int getFirstGroupEnd() {
        ANRTrace.e(1987);
        int value = this.firstGroupEnd;
        ANRTrace.a(1987);
        return value;
    }

    /**
     * 目标滤镜在合并列表 allFilters 中的位置（计入前置与尾随滤镜），未找到返回 -1
     */
    public final int indexOfPrimaryFilter(int filterId) {
        ANRTrace.e(1997);
        int index = -1;
        List primaryFilters = this.primaryFilters;
        if (primaryFilters != null) {
            Iterator it = primaryFilters.iterator();
            index = 0;
            int rawIndex = -1;
            // The scan does not stop early, so with duplicate ids the last match wins. The index <
            // 0 guard throws through CollectionsKt.throwIndexOverflow if the counter wraps past
            // Integer.MAX_VALUE.
            while (it.hasNext()) {
                Filter filter = (Filter) it.next();
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                if (filterId == filter.getFilterId()) {
                    rawIndex = index;
                }
                index++;
            }
            index = rawIndex;
        }
        // A miss returns -1, and the leading and trailing offsets are added only on a hit.
        if (index == -1) {

            ANRTrace.a(1997);
            return -1;
        }

        int resultIndex = index;

        // This shift counts both the leading and the trailing filter, matching the allFilters
        // layout.
        if (leadingFilter != null) {
            // Example: a match at primary position 2, with both leading and trailing filters
            // present, returns 4, the filter's slot in allFilters.
            resultIndex = index + 1;


        }
        if (trailingFilter != null) {
            resultIndex++;
        }
        ANRTrace.a(1997);
        return resultIndex;
    }


    @Nullable
    public final List<Filter> getPrimaryFilters() {
        ANRTrace.e(2014);
        List<Filter> list = this.primaryFilters;
        ANRTrace.a(2014);
        return list;
    }


    @Nullable
    public final Filter findTailFilter(int filterId) {
        ANRTrace.e(2001);


        if (filterId == 0) {
            Filter filter = this.leadingFilter;
            ANRTrace.a(2001);
            return filter;
        } else if (filterId == -17111) {
            Filter filter2 = this.trailingFilter;
            ANRTrace.a(2001);
            return filter2;
        } else {
            List tailFilters = this.tailFilters;
            if (tailFilters != null) {
                Iterator it4 = tailFilters.iterator();
                Object obj;
                while (true) {
                    if (!it4.hasNext()) {
                        obj = null;
                        break;
                    }
                    obj = it4.next();
                    Filter it = (Filter) obj;
                    if (filterId == it.getFilterId()) {
                        break;
                    }
                }
                Filter f = (Filter) obj;
                ANRTrace.a(2001);
                return f;
            } else {
                ANRTrace.a(2001);
                return null;
            }
        }
    }


    /**
     * Returns a position, not a count: the range's filter start index shifted past the leading
     * filter, the primary list, the trailing filter and the secondary list. Example: start index
     * 2, both single filters, 3 primary and 2 secondary filters give 9. An unknown category id or
     * null categories gives 0.
     */
    public final int countInCategory(int categoryId) {
        ANRTrace.e(1999);
        SparseArray sparseArray = this.categories;
        FilterCategoryRange filterCategoryRange;
        if (sparseArray != null && (filterCategoryRange = (FilterCategoryRange) sparseArray.get(categoryId)) != null) {
            int index = filterCategoryRange.getFilterStartIndex();


            if (leadingFilter != null) {
                index++;
            }
            if (primaryFilters != null) {
                index += primaryFilters.size();
            }
            if (trailingFilter != null) {
                index++;
            }
            if (secondaryFilters != null) {
                index += secondaryFilters.size();
            }


            ANRTrace.a(1999);
            return index;
        } else {
            ANRTrace.a(1999);
            return 0;
        }
    }


    /**
     * Maps a tail filter id to its slot in allFilters by adding the sizes of every group placed
     * before the tail list, and the last duplicate wins. Example: tail position 1, both single
     * filters, 3 primary and 2 secondary filters return 8. A miss or a null tail list returns 0
     * rather than -1.
     */
    public final int tailIndexOf(int filterId) {
        ANRTrace.e(1996);
        int index = -1;
        List tailFilters = this.tailFilters;
        if (tailFilters != null) {
            Iterator it3 = tailFilters.iterator();
            int index2 = -1;
            index = 0;
            while (it3.hasNext()) {
                Filter filter = (Filter) it3.next();
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                if (filterId == filter.getFilterId()) {
                    index2 = index;
                }
                index++;
            }
            index = index2;


        }
        if (index == -1) {
            ANRTrace.a(1996);
            return 0;
        }

        if (leadingFilter != null) {
            index++;
        }
        if (primaryFilters != null) {
            index += primaryFilters.size();
        }
        if (trailingFilter != null) {
            index++;
        }
        if (secondaryFilters != null) {
            index += secondaryFilters.size();
        }


        ANRTrace.a(1996);
        return index;
    }


    @Nullable
    public final List<Filter> getTailFilters() {
        ANRTrace.e(2022);
        List<Filter> list = this.tailFilters;
        ANRTrace.a(2022);
        return list;
    }


    @Nullable
    public final List<Integer> getExtraIndices() {
        ANRTrace.e(2024);
        List<Integer> list = this.extraIndices;
        ANRTrace.a(2024);
        return list;
    }


    /**
     * Zero until rebuildIndex or setTotalCount runs, since the field keeps its int default.
     */
    public final int getTotalCount() {
        ANRTrace.e(1993);
        int value = this.totalCount;
        ANRTrace.a(1993);
        return value;
    }


    @Nullable
    public final Filter getLeadingFilter() {
        ANRTrace.e(2010);
        Filter filter = this.leadingFilter;
        ANRTrace.a(2010);
        return filter;
    }


    public final int getCategoryId() {
        ANRTrace.e(1983);
        int value = this.categoryId;
        ANRTrace.a(1983);
        return value;
    }


    @Nullable
    public final Filter getTrailingFilter() {
        ANRTrace.e(2012);
        Filter filter = this.trailingFilter;
        ANRTrace.a(2012);
        return filter;
    }


    public final int getFirstOffset() {
        ANRTrace.e(1985);
        int value = this.firstOffset;
        ANRTrace.a(1985);
        return value;
    }


    @Nullable
    public final FilterCategoryEntity getSecondaryAdjustment() {
        ANRTrace.e(2020);
        FilterCategoryEntity filterCategoryEntity = this.secondaryAdjustment;
        ANRTrace.a(2020);
        return filterCategoryEntity;
    }


    public final int getSecondGroupEnd() {
        ANRTrace.e(1989);
        int value = this.secondGroupEnd;
        ANRTrace.a(1989);
        return value;
    }


    /**
     * 目标滤镜在次要滤镜中的位置加上其前面各组的数量，未找到时按位置 0 计算
     */
    public final int secondaryIndexOf(int filterId) {
        ANRTrace.e(1998);
        int index = 0;
        List<Filter> list = this.secondaryFilters;
        if (list != null) {
            Iterator it2 = list.iterator();
            int matchIndex = 0;
            int position = 0;
            // The loop keeps the last matching position; with no match, matchIndex stays 0.
            while (true) {
                index = matchIndex;
                if (!it2.hasNext()) {
                    break;
                }
                Object next = it2.next();
                int nextPosition = position + 1;
                if (position < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                Filter filter = (Filter) next;
                if (filterId == filter.getFilterId()) {
                    matchIndex = position;
                }
                position = nextPosition;
            }
        }

        // Unlike tailIndexOf, the secondary list's own size is not added. Example: secondary
        // position 1, both single filters and 3 primary filters return 6, that filter's slot in
        // allFilters.
        if (leadingFilter != null) {
            index++;
        }
        if (primaryFilters != null) {
            index += primaryFilters.size();
        }
        if (trailingFilter != null) {
            index++;
        }
        ANRTrace.a(1998);
        return index;
    }


    public final int getExtraCount() {
        ANRTrace.e(1991);
        int value = this.extraCount;
        ANRTrace.a(1991);
        return value;
    }


    @Nullable
    public final List<Filter> getSecondaryFilters() {
        ANRTrace.e(2016);
        List<Filter> list = this.secondaryFilters;
        ANRTrace.a(2016);
        return list;
    }

    /**
     * Each bit of defaultsMask, from 1 up to 256 in parameter order, replaces the matching
     * argument with null, and a clear bit keeps the argument as passed. The marker parameter is
     * not read.
     */
    public OnlineMaterial(Filter filter, Filter filter2, List list, List list2, FilterCategoryEntity filterCategoryEntity, FilterCategoryEntity filterCategoryEntity2, List list3, List list4, SparseArray sparseArray, int defaultsMask, DefaultConstructorMarker defaultConstructorMarker) {
        this(((defaultsMask & 1) != 0 ? (Filter) null : filter), ((defaultsMask & 2) != 0 ? (Filter) null : filter2), ((defaultsMask & 4) != 0 ? (List) null : list), ((defaultsMask & 8) != 0 ? (List) null : list2), ((defaultsMask & 16) != 0 ? (FilterCategoryEntity) null : filterCategoryEntity), ((defaultsMask & 32) != 0 ? (FilterCategoryEntity) null : filterCategoryEntity2), ((defaultsMask & 64) != 0 ? (List) null : list3), ((defaultsMask & 128) != 0 ? (List) null : list4), ((defaultsMask & 256) != 0 ? (SparseArray) null : sparseArray));
    }
}
