/*
 * Holds the contents of a style picker: an optional first item, featured items with a header
 * group, tail items, category groups, and a map from category id to a range within the tail.
 * rebuild flattens the first, featured and tail items into allItems in that order and builds
 * divider positions from the featured count and extraPositions. The index methods map a style id
 * or category id to a position in that flat order by adding one slot for firstItem and the
 * featured count. getGroupAt goes the other way, from a position to its group. The static part
 * builds storage paths for an archive directory once, at class initialisation.
 */
package com.elrovio.studio.function.style;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.beautyplus.util.StoragePaths;
import com.elrovio.studio.bean.StylizeGroup;
import com.elrovio.studio.bean.StylizeItem;
import com.res.ANRTrace;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class StyleCatalog {

    @NonNull
    public static final String STYLE_ID_0 = "1STY00000000";

    @NonNull
    public static final String STYLE_ID_12 = "1STY00000012";

    @NonNull
    public static final String STYLE_ID_18 = "1STY00000018";

    @NonNull
    public static final String STYLE_ID_21 = "1STY00000021";

    @NonNull
    public static final String STYLE_ID_19 = "1STY00000019";

    @NonNull
    public static final String BLING_ARCHIVE_NAME = "cloud_bling.zip";

    @NonNull
    private static final String BLING_DIR;

    @NonNull
    private static final String CONFIGURATION_PATH;

    static {
        // Both paths are computed once when the class loads; the configuration path appends its
        // subpath with forward slashes rather than File.separator.
        ANRTrace.enter(41296);
        BLING_DIR = new StringBuilder().append(StoragePaths.getImageStudioStyleDir()).append(File.separator).append("cloud_bling").toString();
        CONFIGURATION_PATH = new StringBuilder().append(BLING_DIR).append("/ar/configuration.plist").toString();
        ANRTrace.exit(41296);
    }

    /**
     * Instance wrapper over the static path getters, reached through COMPANION.
     */
    public final static class Companion {

        private Companion() {
            // do nothing.
        }

        @NonNull
        public final String getBlingDir() {
            ANRTrace.enter(2513);
            String dir = StyleCatalog.getBlingDir();
            ANRTrace.exit(2513);
            return dir;
        }

        @NonNull
        public final String getConfigurationPath() {
            ANRTrace.enter(2514);
            String path = StyleCatalog.getConfigurationPath();
            ANRTrace.exit(2514);
            return path;
        }
    }

    public static final Companion COMPANION = new Companion();

    @NonNull
    public static final String CATEGORY_ID_PREFIX = "BP_cat_STY_0000";

    /**
     * Divider positions in flat-list order, filled by rebuild; setPositions can replace the list
     * with any list.
     */
    private @NonNull List<Integer> positions = new CopyOnWriteArrayList<>();

    /**
     * Offsets that rebuild adds to combinedCount; rebuild treats null as empty.
     */
    private @Nullable List<Integer> extraPositions = new CopyOnWriteArrayList<>();

    /**
     * Once rebuild has run, this holds firstItem, then the featured items, then the tail items.
     */
    private @NonNull List<StylizeItem> allItems = new CopyOnWriteArrayList<>();

    private int leadingCount;

    /**
     * 头位个数
     */
    private int headCount;

    /**
     * rebuild sets this equal to headCount and uses it as the base for extraPositions.
     */
    private int combinedCount;

    /**
     * 排在第一个的风格
     */
    private @Nullable StylizeItem firstItem;

    /**
     * 重点推荐
     */
    private @Nullable List<StylizeItem> featuredItems;

    private @Nullable StylizeGroup headerGroup;

    /**
     * 排在尾部的风格
     */
    private @Nullable List<StylizeItem> tailItems;

    private @Nullable List<StylizeGroup> groups;

    /**
     * Range indices count from the start of the tail section; getGroupAt and countForCategory
     * convert them by the first slot and the featured count.
     */
    private @Nullable HashMap<String, StyleCategoryRange> categoryMap;

    /**
     * Leaves all content null; the setters must fill it before rebuild.
     */
    public StyleCatalog() {
        this(null, null, null, null, null, null);
    }

    public StyleCatalog(@Nullable StylizeItem firstItem, @Nullable List<StylizeItem> featuredItems, @Nullable StylizeGroup headerGroup, @Nullable List<StylizeItem> tailItems, @Nullable List<StylizeGroup> groups, @Nullable HashMap<String, StyleCategoryRange> categoryMap) {
        this.firstItem = firstItem;
        this.featuredItems = featuredItems;
        this.headerGroup = headerGroup;
        this.tailItems = tailItems;
        this.groups = groups;
        this.categoryMap = categoryMap;
    }

    /**
     * rebuild overwrites this value with headCount.
     */
    public final void setCombinedCount(int combinedCount) {
        ANRTrace.enter(41277);
        this.combinedCount = combinedCount;
        ANRTrace.exit(41277);
    }

    public final void setTailItems(@Nullable List<StylizeItem> list) {
        ANRTrace.enter(41291);
        this.tailItems = list;
        ANRTrace.exit(41291);
    }

    public final void setLeadingCount(int leadingCount) {
        ANRTrace.enter(41273);
        this.leadingCount = leadingCount;
        ANRTrace.exit(41273);
    }

    public final void setHeadCount(int headCount) {
        ANRTrace.enter(41275);
        this.headCount = headCount;
        ANRTrace.exit(41275);
    }

    public final void setHeaderGroup(@Nullable StylizeGroup stylizeGroup) {
        ANRTrace.enter(41289);
        this.headerGroup = stylizeGroup;
        ANRTrace.exit(41289);
    }

    public final void setFeaturedItems(@Nullable List<StylizeItem> list) {
        ANRTrace.enter(41287);
        this.featuredItems = list;
        ANRTrace.exit(41287);
    }

    /**
     * Appends to positions and allItems without clearing them, so a second call duplicates every
     * entry. Set the item lists and extraPositions first. Example: 3 featured items and
     * extraPositions [5, 9] give positions [0, 3, 8, 12].
     */
    public final void rebuild() {
        ANRTrace.enter(41278);
        // Counts only the featured items; firstItem is not included.
        headCount = featuredItems != null ? featuredItems.size() : 0;
        combinedCount = headCount;
        // first category
        positions.add(0);
        // head count
        positions.add(headCount);
        // extra items
        int count = combinedCount;
        for (Integer position : extraPositions != null ? extraPositions : Collections.<Integer>emptyList()) {
            positions.add(count + position);
        }

        if (firstItem != null) {
            allItems.add(firstItem);
        }
        if (featuredItems != null && !featuredItems.isEmpty()) {
            allItems.addAll(featuredItems);
        }
        if (tailItems != null && !tailItems.isEmpty()) {
            allItems.addAll(tailItems);
        }
        ANRTrace.exit(41278);
    }

    @Nullable
    public final List<StylizeGroup> getGroups() {
        ANRTrace.enter(41292);
        List<StylizeGroup> stylizeGroups = groups;
        ANRTrace.exit(41292);
        return stylizeGroups;
    }

    @NonNull
    public final List<Integer> getPositions() {
        ANRTrace.enter(41266);
        List<Integer> numbers = positions;
        ANRTrace.exit(41266);
        return numbers;
    }

    @NonNull
    public final List<StylizeItem> getAllItems() {
        ANRTrace.enter(41270);
        List<StylizeItem> items = allItems;
        ANRTrace.exit(41270);
        return items;
    }

    /**
     * Subtracts one for the first slot even when firstItem is null. After that shift, any position
     * below the featured count returns headerGroup; with no featured items, position 0 also
     * returns it. Otherwise, with 3 featured items, position 6 becomes 5, then tail index 2, and
     * the method returns the category whose range contains 2, or null if none does.
     */
    @Nullable
    public final StylizeGroup getGroupAt(int position) {
        ANRTrace.enter(41282);
        int featuredCount = featuredItems != null ? featuredItems.size() : 0;
        position = position - 1;
        if (position < featuredCount) {
            StylizeGroup headGroup = headerGroup;
            ANRTrace.exit(41282);
            return headGroup;
        }

        if (categoryMap != null) {
            // HashMap iteration order is unspecified, so if two ranges contain the same index
            // either category may be returned.
            for (Map.Entry<String, StyleCategoryRange> entry : categoryMap.entrySet()) {
                if (entry.getValue().containsStyle(position - featuredCount)) {
                    StylizeGroup category = entry.getValue().getCategory();
                    ANRTrace.exit(41282);
                    return category;
                }
            }
        }
        ANRTrace.exit(41282);
        return null;
    }

    @Nullable
    public final HashMap<String, StyleCategoryRange> getCategoryMap() {
        ANRTrace.enter(41294);
        HashMap<String, StyleCategoryRange> stringStyleCategoryRangeHashMap = categoryMap;
        ANRTrace.exit(41294);
        return stringStyleCategoryRangeHashMap;
    }

    @Nullable
    public final StylizeItem getFirstItem() {
        ANRTrace.enter(41284);
        StylizeItem item = firstItem;
        ANRTrace.exit(41284);
        return item;
    }

    @Nullable
    public final List<Integer> getExtraPositions() {
        ANRTrace.enter(41268);
        List<Integer> numbers = extraPositions;
        ANRTrace.exit(41268);
        return numbers;
    }

    public final int getCombinedCount() {
        ANRTrace.enter(41276);
        int count = combinedCount;
        ANRTrace.exit(41276);
        return count;
    }

    /**
     * Returns the flat position of a tail style: its tail index, plus one if firstItem is set,
     * plus the featured count. For tail index 2, a first item and 3 featured items, the result is
     * 6.
     */
    public final int indexOfTailStyle(@NonNull String styleId) {
        ANRTrace.enter(41280);
        int tailIndex = -1;
        if (tailItems != null) {
            int index = 0;
            for (StylizeItem stylizeItem : tailItems) {
                // The loop does not break, so when several tail items share the id, the last one
                // wins.
                int i = index + 1;
                if (index < 0) {
                    // Reached only if the counter overflows int after more than Integer.MAX_VALUE
                    // items.
                    CollectionsKt.throwIndexOverflow();
                }
                if (Intrinsics.areEqual(styleId, stylizeItem.getMId())) {
                    tailIndex = index;
                }
                index = i;
            }
        }

        // A missing id, or a null tail list, returns 0, which is also the first flat position.
        if (tailIndex == -1) {
            ANRTrace.exit(41280);
            return 0;
        }

        int index = tailIndex;

        if (firstItem != null) {
            index += 1;
        }

        if (featuredItems != null) {
            index += featuredItems.size();
        }

        ANRTrace.exit(41280);
        return index;
    }

    @Nullable
    public final List<StylizeItem> getTailItems() {
        ANRTrace.enter(41290);
        List<StylizeItem> items = tailItems;
        ANRTrace.exit(41290);
        return items;
    }

    public final int getLeadingCount() {
        ANRTrace.enter(41272);
        int count = leadingCount;
        ANRTrace.exit(41272);
        return count;
    }

    public final int getHeadCount() {
        ANRTrace.enter(41274);
        int count = headCount;
        ANRTrace.exit(41274);
        return count;
    }

    @Nullable
    public final StylizeGroup getHeaderGroup() {
        ANRTrace.enter(41288);
        StylizeGroup stylizeGroup = headerGroup;
        ANRTrace.exit(41288);
        return stylizeGroup;
    }

    /**
     * Returns the flat position of a featured style: its index in featuredItems plus one when
     * firstItem is set. A missing id or a null list leaves the index at 0, giving the same result
     * as the first featured item. Duplicate ids resolve to the last match.
     */
    public final int indexOfFeaturedStyle(@NonNull String styleId) {
        ANRTrace.enter(41279);
        int index = 0;
        if (featuredItems != null) {
            int position = 0;
            for (StylizeItem stylizeItem : featuredItems) {
                int j = position + 1;
                if (position < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                if (Intrinsics.areEqual(styleId, stylizeItem.getMId())) {
                    index = position;
                }
                position = j;
            }
        }

        int position = index;
        if (firstItem != null) {
            position = index + 1;
        }
        ANRTrace.exit(41279);
        return position;
    }

    @Nullable
    public final List<StylizeItem> getFeaturedItems() {
        ANRTrace.enter(41286);
        List<StylizeItem> items = featuredItems;
        ANRTrace.exit(41286);
        return items;
    }

    /**
     * Returns the flat position where the category's range starts: the start, plus one for
     * firstItem, plus the featured count. For example, start 4 with a first item and 3 featured
     * items gives 8. An unknown id or a null map gives 0.
     */
    public final int countForCategory(@NonNull String categoryId) {
        ANRTrace.enter(41281);
        if (categoryMap != null) {
            StyleCategoryRange range = categoryMap.get(categoryId);
            if (range != null) {
                int index = range.getStart();
                // The single-slot offset depends on firstItem, as in the index methods.
                if (firstItem != null) {
                    index += 1;
                }
                if (featuredItems != null) {
                    index += featuredItems.size();
                }
                ANRTrace.exit(41281);
                return index;
            }
        }
        ANRTrace.exit(41281);
        return 0;
    }

    public final boolean isInHead(int position) {
        ANRTrace.enter(41283);
        // Inclusive bound: with headCount 3, positions 0 to 3 count as head, matching a first slot
        // at 0 followed by three featured items.
        boolean inHead = position <= headCount;
        ANRTrace.exit(41283);
        return inHead;
    }

    public final void setGroups(@Nullable List<StylizeGroup> list) {
        ANRTrace.enter(41293);
        this.groups = list;
        ANRTrace.exit(41293);
    }

    public final void setPositions(@NonNull List<Integer> list) {
        ANRTrace.enter(41267);
        this.positions = list;
        ANRTrace.exit(41267);
    }

    public final void setAllItems(@NonNull List<StylizeItem> list) {
        ANRTrace.enter(41271);
        this.allItems = list;
        ANRTrace.exit(41271);
    }

    public final void setCategoryMap(@Nullable HashMap<String, StyleCategoryRange> hashMap) {
        ANRTrace.enter(41295);
        this.categoryMap = hashMap;
        ANRTrace.exit(41295);
    }

    public final void setFirstItem(@Nullable StylizeItem stylizeItem) {
        ANRTrace.enter(41285);
        this.firstItem = stylizeItem;
        ANRTrace.exit(41285);
    }

    /**
     * Affects positions only when set before rebuild.
     */
    public final void setExtraPositions(@Nullable List<Integer> list) {
        ANRTrace.enter(41269);
        this.extraPositions = list;
        ANRTrace.exit(41269);
    }

    /**
     * Static accessor that the Companion forwards to.
     */
    public static final String getBlingDir() {
        ANRTrace.enter(41297);
        String blingDir = BLING_DIR;
        ANRTrace.exit(41297);
        return blingDir;
    }

    public static final String getConfigurationPath() {
        ANRTrace.enter(41298);
        String configurationPath = CONFIGURATION_PATH;
        ANRTrace.exit(41298);
        return configurationPath;
    }
}
