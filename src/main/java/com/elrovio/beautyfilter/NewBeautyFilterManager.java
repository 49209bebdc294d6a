/*
 * Keeps one shared, lazily created cache of filter categories, groups and filters. The cache is
 * filled from bundled data and a local repository, then refreshed from a network fetch or a local
 * scan. init() runs on a background task: it merges the bundled data into the repository when the
 * bundled version is newer, then reloadCaches() reads every row into id-keyed SparseArrays and
 * rebuildLists() builds the sorted category, group and filter lists that the getters copy or
 * filter. pullFilterData() waits for init to set isReady, then diffs the fetched data against the
 * caches and writes inserts, updates and deletes to the repository. It then rebuilds the lists and
 * reports the outcome through statusLiveData and the SyncPoint complete()/cancel() calls.
 * Downloads go through BatchDownloader with a per-filter callback that updates the filter, its
 * cached copy, the repository and the two DownloadStateHolder channels.
 */
package com.elrovio.beautyfilter;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.elrovio.material.DownloadLimiters;
import com.elrovio.material.download.callback.BatchDownloader;
import com.elrovio.material.download.callback.DownloadCallback;
import com.elrovio.material.download.callback.DownloadStateHolder;
import com.elrovio.material.download.callback2.ZipDownloadTask;
import com.elrovio.repository.SyncPoint;
import com.elrovio.repository.XRepository;
import com.elrovio.statistics.AnalyticsAgent2;
import com.elrovio.util.ListDiffer;
import com.elrovio.util.ListDifferCallbackDefaults;
import com.elrovio.util.ResourceUtil;
import com.elrovio.util.TaskExecutor;
import com.elrovio.util.ViewUtils;
import com.elrovio.util.NamedTask;
import com.renvozo.http.api.MaterialApi;
import com.renvozo.library.util.net.NetworkUtils;
import com.renvozo.template.bean.Filter;
import com.renvozo.template.bean.FilterGroup;
import com.res.ANRTrace;
import com.res.provider.ResSTRING;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.core.context.AppContext;
import app.net.ApiClient;
import app.settings.AppSettings;
import app.settings.PictureQualityPrefs;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 负责units数据从网络端更新到本地数据库+列表的缓存（更新），负责全局数据的缓存 【接口】
 */

public final class NewBeautyFilterManager implements SyncPoint {
    /**
     * Built on first use by getFilterRepository(). Every repository read and write in this class
     * goes through that accessor, so the factory runs at most once per manager.
     */
    private final Lazy filterRepositoryLazy = LazyKt.lazy(FilterRepositoryFactory.INSTANCE);
    private static final String TAG = "NewBeautyFilterManager";

    /**
     * Holder for the shared manager. It is read only through Companion.getInstance(), which the
     * static getInstance() of the outer class also calls.
     */
    @NonNull
    private static final Lazy lazyInstance;

    /**
     * Holds the static entry points. The static methods of the outer class only forward to it.
     */
    public static final Companion Companion;
    static {
        ANRTrace.enter(27751);
        Companion = new Companion(null);
        // SYNCHRONIZED mode makes concurrent first calls to getInstance() wait while
        // ManagerFactory builds a single instance, so every caller gets the same object.
        lazyInstance = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, ManagerFactory.INSTANCE);
        ANRTrace.exit(27751);
    }

    /**
     * Instances normally come from the lazy holder above. The public marker overload below is the
     * only other route to this constructor.
     */
    private NewBeautyFilterManager() {
    }

    /**
     * The marker argument is ignored; this constructor only forwards to the private no-argument
     * one.
     */
    public NewBeautyFilterManager(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    /** The single instance, for the Kotlin callers that read it as a static of the class. */
    @NonNull
    public static NewBeautyFilterManager getInstance() {
        return Companion.getInstance();
    }

    @NonNull
    public static Map<String, String> getStatisticParams(@NonNull Filter filter) {
        // Forwards to the companion, which builds a new map on every call, so callers may add
        // their own keys to the result.
        return Companion.getStatisticParams(filter);
    }

    /**
     * Unwraps the lazy repository. The cast is needed because the Lazy field is declared without a
     * type argument.
     */
    private final NewFilterRepository getFilterRepository() {
        ANRTrace.enter(27696);
        NewFilterRepository newFilterRepository = (NewFilterRepository) filterRepositoryLazy.getValue();
        ANRTrace.exit(27696);
        return newFilterRepository;

    }


    /**
     * Built by OriFilterFactory on the first getOriFilter() call. getFilter(0) also returns this
     * object instead of looking in filterById.
     */
    @NonNull
    private final Lazy oriFilterLazy = LazyKt.lazy(OriFilterFactory.INSTANCE);
    /**
     * Gets true after the init task finishes and after a pull that returns data, and false when a
     * pull returns no info object. All posts go through postStatus() from the background tasks.
     */
    private final NoStickLiveData<Boolean> statusLiveData = new NoStickLiveData<>();
    /**
     * Group信息
     * 1.首先从服务器读取数据，建立官方group，同时更新到数据库
     * 2.从数据库加载到缓存列表
     */
    private SparseArray<FilterGroup> groupInfos = new SparseArray<>();
    /**
     * 特效列表（缓存列表）
     */
    private SparseArray<Filter> filterById = new SparseArray<>();
    /**
     * 分类列表（缓存列表）
     */
    private SparseArray<FilterCategoryEntity> categoryById = new SparseArray<>();
    /**
     * Sorted with CategorySortComparator in rebuildLists(). The getters here filter or copy it and
     * never hand out this list object itself.
     */
    private ArrayList<FilterCategoryEntity> categories = new ArrayList<>();
    /**
     * Holds only the groups of categories with a positive id, in category order and then group
     * order. Each group has exactly one category id, so each group appears at most once.
     * getGroups() and getGroupsForCategory() read from it.
     */
    private ArrayList<FilterGroup> groups = new ArrayList<>();
    /**
     * Holds the filters of the published groups in the same order. Each filter went through
     * applyFilterParams(filter, 0) when it was added in rebuildLists().
     */
    private ArrayList<Filter> filters = new ArrayList<>();
    /**
     * The init task sets this to false at its start and to true after the caches are loaded.
     * pullFilterData() does not run while it is false.
     */
    private boolean isReady;
    /**
     * Set when pullFilterData() is called before init has finished. The init task checks it at its
     * end and then runs the pull.
     */
    private boolean pendingPull;
    /**
     * Becomes true once any pull returns a non-null info object, whether from the network or from
     * the local scan, even if its data list is empty. isComplete() and isOnlineDataLoaded() read
     * it.
     */
    private boolean hasOnlineData;
    /**
     * Per-filter download channel. onStart posts content, onProgress posts a result, onSuccess
     * posts progress, and onError posts state together with the exception.
     */
    @NonNull
    private final DownloadStateHolder<Filter> filterDownloadLiveData = new DownloadStateHolder<>();
    /**
     * Group-level download channel. In this class it is fed only from the per-filter onSuccess
     * callback, after the group's status has been checked again.
     */
    @NonNull
    private final DownloadStateHolder<FilterGroup> groupDownloadLiveData = new DownloadStateHolder<>();


    /**
     * Merges the bundled filter data into the repository, at most once per bundled version.
     * Nothing happens unless the stored inner version is below the built-in one. The stored
     * version is raised only after every category, group and filter has been written. So if a
     * repository call throws partway, the merge runs again on the next init.
     */
    private void syncLocalConfig() {
        ANRTrace.enter(27701);
        NewFilterConfig.ConfigAccessor configAccessor = NewFilterConfig.ConfigAccessor;
        if (configAccessor.getInnerFilterVersion() < configAccessor.getBuiltInVersion()) {
            NewFilterConfig.FilterOnlineInfo loadInnerFilterInfo =
                    configAccessor.getInstance().loadInnerFilterInfo();
            ArrayList<FilterCategoryEntity> arrayList = new ArrayList<>();
            ArrayList<FilterGroup> packList = new ArrayList<>();
            ArrayList<Filter> itemList = new ArrayList<>();

            List<FilterCategoryEntity> itemData = loadInnerFilterInfo.getData();
            int i = 0;
            // Categories take their sort from their position in the bundled list: the first gets
            // 0, the second 1, and so on. The negative-index check can only fire if the counter
            // wraps past Integer.MAX_VALUE.
            for (FilterCategoryEntity filterCategoryEntity : itemData) {
                if (i < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                filterCategoryEntity.setSort(i);
                i++;
            }
            arrayList.addAll(itemData);
            ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(itemData, 10));
            // For each category, every group gets its position within that category as its sort,
            // internal state 1 and the category's id. Each of the group's filters gets its
            // position within the group, internal state 1 and the group's id, and is added to the
            // flat itemList. A category whose group list is null adds nothing.
            for (FilterCategoryEntity filterCategoryEntity2 : itemData) {
                List<FilterGroup> filterGroups = filterCategoryEntity2.getGroups();
                Unit unit = null;
                if (filterGroups != null) {
                    int i2 = 0;
                    for (Object obj3 : filterGroups) {
                        if (i2 < 0) {
                            CollectionsKt.throwIndexOverflow();
                        }
                        FilterGroup filterGroup = (FilterGroup) obj3;
                        filterGroup.setGroupSort(i2);
                        filterGroup.setInternalState(1);
                        filterGroup.setCategoryId(filterCategoryEntity2.getCategoryId());
                        List<Filter> filters = filterGroup.getFilterList();
                        if (filters != null) {
                            int i3 = 0;
                            for (Object obj4 : filters) {
                                if (i3 < 0) {
                                    CollectionsKt.throwIndexOverflow();
                                }
                                Filter filter = (Filter) obj4;
                                filter.setFilterSort(i3);
                                filter.setInternalState(1);
                                filter.setGroupId(filterGroup.getGroupId());
                                NewFilterConfig.ConfigAccessor configAccessor2 =
                                        NewFilterConfig.ConfigAccessor;
                                // The thumbnail path and the resource paths are computed by
                                // ConfigAccessor before the rows are saved, so the stored bundled
                                // filters already carry them. resolveFilterPaths is called with
                                // the argument 0.
                                filter.setFilterThumbnail(
                                        configAccessor2.getThumbnailPath(filter));
                                configAccessor2.resolveFilterPaths(filter, 0);
                                itemList.add(filter);
                                i3++;
                            }
                        }
                        packList.add(filterGroup);
                        i2++;
                    }
                    unit = Unit.INSTANCE;
                }
                arrayList2.add(unit);
            }
            // Default categories from the config are added after the bundled ones. They keep
            // whatever sort they carry, because the numbering loop above covered only the bundled
            // list.
            arrayList.addAll(configAccessor.getInstance().getDefaultCategories());
            // Upsert by id. A category that already exists keeps its stored sort, so re-merging
            // never reorders categories. A new category is saved with the position-based sort
            // given above.
            for (FilterCategoryEntity filterCategoryEntity4 : arrayList) {
                FilterCategoryEntity existingCategory =
                        getFilterRepository().getCategory(filterCategoryEntity4.getCategoryId());
                if (existingCategory != null) {
                    filterCategoryEntity4.setSort(existingCategory.getSort());
                    getFilterRepository().updateCategory(filterCategoryEntity4);
                } else {
                    getFilterRepository().saveCategory(filterCategoryEntity4);
                }
            }
            // Existing groups keep their stored sort and paid state; every other field comes from
            // the bundled copy. A group that is not yet stored is saved as built above.
            for (FilterGroup ssGroup : packList) {
                FilterGroup existingGroup = getFilterRepository().getGroup(ssGroup.getGroupId());
                if (existingGroup != null) {
                    ssGroup.setGroupSort(existingGroup.getGroupSort());
                    ssGroup.setGroupPaidState(existingGroup.getGroupPaidState());
                    getFilterRepository().updateGroup(ssGroup);
                } else {
                    getFilterRepository().saveGroup(ssGroup);
                }
            }
            // An existing filter keeps its stored sort, collected state and time, download state,
            // mode and mask flags, and all alpha values; the remaining fields come from the
            // bundled copy. For example, a bundled filter the user has already collected and
            // downloaded stays collected and downloaded after the merge.
            for (Filter filter2 : itemList) {
                Filter existingFilter = getFilterRepository().getFilter(filter2.getFilterId());
                if (existingFilter != null) {
                    filter2.setFilterSort(existingFilter.getFilterSort());
                    filter2.setCollectedState(existingFilter.getCollectedState());
                    filter2.setCollectedTime(existingFilter.getCollectedTime());
                    filter2.setDownloadState(existingFilter.getDownloadState());
                    filter2.setNeedNewMode(existingFilter.getNeedNewMode());
                    filter2.setNeedBodyMask(existingFilter.getNeedBodyMask());
                    filter2.setNeedHairMask(existingFilter.getNeedHairMask());
                    filter2.setFilterDefaultAlpha(existingFilter.getFilterDefaultAlpha());
                    filter2.setAlphaInCamera(existingFilter.getAlphaInCamera());
                    filter2.setAlphaInBeauty(existingFilter.getAlphaInBeauty());
                    filter2.setUserAlpha(existingFilter.getUserAlpha());
                    getFilterRepository().updateFilter(filter2);
                } else {
                    getFilterRepository().saveFilter(filter2);
                }
            }
            NewFilterConfig.ConfigAccessor configAccessor3 = NewFilterConfig.ConfigAccessor;
            // Written last, so a merge that was cut short by an exception is retried on the next
            // run.
            configAccessor3.setInnerFilterVersion(configAccessor3.getBuiltInVersion());
        }
        ANRTrace.exit(27701);
    }

    /**
     * Reads every category, group and filter from the repository into fresh id-keyed arrays and
     * localizes the names of the category ids getCategoryName knows. It then builds the sorted
     * lists and only after that puts the arrays into the fields. If two rows share an id, the one
     * read last wins, because put replaces.
     */
    private void reloadCaches() {
        ANRTrace.enter(27703);
        SparseArray<Filter> sparseArray = new SparseArray<>();
        SparseArray<FilterGroup> sparseArray2 = new SparseArray<>();
        SparseArray<FilterCategoryEntity> sparseArray3 = new SparseArray<>();
        List<FilterCategoryEntity> allCategories = getFilterRepository().getAllCategories();
        for (FilterCategoryEntity filterCategoryEntity : allCategories) {
            sparseArray3.put(filterCategoryEntity.getCategoryId(), filterCategoryEntity);
        }
        for (FilterGroup next : getFilterRepository().getAllGroups()) {
            sparseArray2.put(next.getGroupId(), next);
        }
        for (Filter next2 : getFilterRepository().getAllFilters()) {
            sparseArray.put(next2.getFilterId(), next2);
        }
        // Categories whose id getCategoryName does not know keep their stored name, because it
        // returns null for them.
        for (FilterCategoryEntity category : ViewUtils.valuesToList(sparseArray3)) {
            String name = getCategoryName(category);
            if (name != null) {
                category.setCategoryName(name);
            }
        }
        // rebuildLists works on the new arrays before they are assigned to the fields, so the
        // published lists and the id maps come from the same read of the repository.
        rebuildLists(sparseArray3, sparseArray2, sparseArray);
        this.filterById = sparseArray;
        this.groupInfos = sparseArray2;
        this.categoryById = sparseArray3;
        ANRTrace.exit(27703);
    }

    /**
     * Maps a fixed set of category ids to localized strings from the string resources; any other
     * id gives null. Id -8 is read through ViewUtils and all the other ids through ResourceUtil.
     */
    private String getCategoryName(FilterCategoryEntity filterCategoryEntity) {
        String name;
        ANRTrace.enter(27704);
        switch (filterCategoryEntity.getCategoryId()) {
            case -8:
                name = ViewUtils.getString(ResSTRING.t_all);
                break;
            case -5:
                name = ResourceUtil.getString(ResSTRING.filter_shop_premium);
                break;
            case -2:
                name = ResourceUtil.getString(ResSTRING.filter_recommend);
                break;
            case -1:
                name = ResourceUtil.getString(ResSTRING.favorites);
                break;
            case 1001:
                name = ResourceUtil.getString(ResSTRING.category_ziran);
                break;
            case 1002:
                name = ResourceUtil.getString(ResSTRING.category_jindian);
                break;
            case 1003:
                name = ResourceUtil.getString(ResSTRING.category_rixi);
                break;
            case 1004:
                name = ResourceUtil.getString(ResSTRING.category_jiaopian);
                break;
            case 1005:
                name = ResourceUtil.getString(ResSTRING.category_dianying);
                break;
            case 1006:
                name = ResourceUtil.getString(ResSTRING.category_meishi);
                break;
            case 1009:
                name = ResourceUtil.getString(ResSTRING.category_jiari);
                break;
            default:
                name = null;
                break;
        }
        ANRTrace.exit(27704);
        return name;
    }

    /**
     * True for ids -5, -6, -7 and -8. getVisibleCategories() and getDisplayCategories() leave
     * these out.
     */
    private boolean isSpecialCategory(FilterCategoryEntity filterCategoryEntity) {
        ANRTrace.enter(27734);
        boolean z = false;
        if (filterCategoryEntity.getCategoryId() == -5 || filterCategoryEntity.getCategoryId() == -8) {
            z = true;
        } else if (filterCategoryEntity.getCategoryId() == -7 || filterCategoryEntity.getCategoryId() == -6) {
            z = true;
        }
        ANRTrace.exit(27734);
        return z;
    }

    /**
     * True for ids -1, -2 and -7. getUnpinnedCategories() leaves these out. Id -7 belongs to both
     * this set and the special set.
     */
    private boolean isPinnedCategory(FilterCategoryEntity filterCategoryEntity) {
        ANRTrace.enter(27735);
        boolean z = false;
        if (filterCategoryEntity.getCategoryId() == -1) {
            z = true;
        } else if (filterCategoryEntity.getCategoryId() == -2) {
            z = true;
        } else if (filterCategoryEntity.getCategoryId() == -7) {
            z = true;
        }
        ANRTrace.exit(27735);
        return z;
    }

    /**
     * A group is hidden in only two cases: its id is 5025 and AppSettings.isEnabled(context, true)
     * returns false, or its id is 7001 and getQualityLevel() returns 0. For example, group 7001 is
     * hidden at level 0 and shown at level 1, and a group with any other id is always shown.
     */
    private boolean isGroupHidden(FilterGroup group) {
        ANRTrace.enter(27733);
        Context context = AppContext.getContext();
        boolean z = true;
        if ((AppSettings.isEnabled(context, true) || group.getGroupId() != 5025)
                && (group.getGroupId() != 7001 || PictureQualityPrefs.getQualityLevel() != 0)) {
            z = false;
        }
        ANRTrace.exit(27733);
        return z;
    }

    /**
     * A filter is visible only when isFilterAvailable passes, needShow is not 2, and at least one
     * of these holds: it is hot, its recommend flag is 1, its download state is 1, or its internal
     * state is 1. A downloaded filter with needShow 0 passes; a hot filter in a hidden group does
     * not.
     */
    private boolean isFilterVisible(Filter filter) {
        ANRTrace.enter(27726);
        if (!isFilterAvailable(filter)) {
            ANRTrace.exit(27726);
            return false;
        }
        if (filter.getNeedShow() == 2) {
            ANRTrace.exit(27726);
            return false;
        }
        if (!filter.isHot() && filter.getFilterRecommend() != 1 && filter.getDownloadState() != 1 && filter.getInternalState() != 1) {
            ANRTrace.exit(27726);
            return false;
        }
        ANRTrace.exit(27726);
        return true;
    }

    /**
     * Null is unavailable. A filter in group 7001 needs a nonzero quality level, and a filter in
     * group 5025 needs the setting enabled; filters of every other group are available. These are
     * the same rules as isGroupHidden, applied through the filter's group id.
     */
    public final boolean isFilterAvailable(@Nullable Filter filter) {
        ANRTrace.enter(27730);
        if (filter == null) {
            ANRTrace.exit(27730);
            return false;
        }
        if (filter.getGroupId() == 7001
                && PictureQualityPrefs.getQualityLevel() == 0) {
            ANRTrace.exit(27730);
            return false;
        }
        if (filter.getGroupId() != 5025
                || AppSettings.isEnabled(AppContext.getContext(), true)) {
            ANRTrace.exit(27730);
            return true;
        }
        ANRTrace.exit(27730);
        return false;
    }

    private void postStatus(boolean z) {
        ANRTrace.enter(27750);
        statusLiveData.postValue(z);
        ANRTrace.exit(27750);
    }

    /**
     * Copies collected and paid marks from the config into the repository, once. The migrated flag
     * is set before the queries run, so later pulls skip this block even if a query or write below
     * throws. Filters whose ids are in the collected list get collected state 1, and groups whose
     * ids are in the paid list get paid state 2. Each changed item is written to the repository.
     */
    private void applyCollected(
            List<Filter> list, List<? extends FilterGroup> list2) {
        NewFilterConfig.ConfigAccessor configAccessor;
        ANRTrace.enter(27747);
        if (!NewFilterConfig.ConfigAccessor.isDataMigrated()) {
            configAccessor = NewFilterConfig.ConfigAccessor;
            configAccessor.markDataMigrated();
            List<Integer> filterIds = configAccessor.getInstance().queryCollectedFilterIds();
            List<Integer> groupIds =
                    configAccessor.getInstance().queryPaidGroupNumbers();
            ArrayList<Filter> arrayList = new ArrayList<>();

            for (Filter filter : list) {
                // List.contains is a linear scan, so this check costs the number of filters times
                // the number of ids.
                if (filterIds.contains(filter.getFilterId())) {
                    arrayList.add(filter);
                }
            }
            Collection arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
            for (Iterator<Filter> it = arrayList.iterator(); it.hasNext(); ) {
                Filter ssFilter = it.next();
                ssFilter.setCollectedState(1);
                getFilterRepository().updateFilter(ssFilter);
                arrayList2.add(Unit.INSTANCE);

            }
            ArrayList<FilterGroup> arrayList4 = new ArrayList<>();
            for (FilterGroup ssGroup : list2) {
                if (groupIds.contains(ssGroup.getGroupId())) {
                    arrayList4.add(ssGroup);
                }
            }
            Collection arrayList5 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList4, 10));
            Iterator<FilterGroup> it2 = arrayList4.iterator();
            while (it2.hasNext()) {
                FilterGroup ssGroup2 = it2.next();
                ssGroup2.setGroupPaidState(2);
                getFilterRepository().updateGroup(ssGroup2);
                arrayList5.add(Unit.INSTANCE);
            }
        }
        ANRTrace.exit(27747);
    }

    /**
     * Cancels by URL on the background limiter, which is the limiter both download paths in this
     * class use. The filter object itself is not changed here.
     */
    public final void cancelDownload(@NonNull Filter filter) {
        ANRTrace.enter(27741);
        Intrinsics.checkNotNullParameter(filter, "filter");
        DownloadLimiters.INSTANCE.getBackgroundLimiter().cancelByUrl(filter.getFilterFileUrl());
        ANRTrace.exit(27741);

    }

    /**
     * The delete runs later on the executor through MaterialFileDeleteTask, so the file may still
     * exist when this call returns.
     */
    public final void deleteFilterFile(@NonNull Filter filter) {
        ANRTrace.enter(27746);
        Intrinsics.checkNotNullParameter(filter, "filter");
        TaskExecutor.execute(new MaterialFileDeleteTask(filter, "DELETE-FILE"));
        ANRTrace.exit(27746);
    }

    /**
     * Does nothing when there is no network. Otherwise it takes every cached group whose internal
     * state is not 1 (the state the bundled merge gives its groups) and starts downloadGroup for
     * those with download type 2, passing false and the source.
     */
    public final void downloadPendingGroups(@NonNull String source) {
        ANRTrace.enter(27731);
        Intrinsics.checkNotNullParameter(source, "source");
        if (NetworkUtils.isConnected(AppContext.getContext())) {
            Iterable<FilterGroup> allGroups = ViewUtils.valuesToList(groupInfos);
            ArrayList<FilterGroup> arrayList = new ArrayList<>();
            for (FilterGroup filterGroup : allGroups) {
                if (filterGroup.getInternalState() != 1) {
                    arrayList.add(filterGroup);
                }
            }
            for (FilterGroup filterGroup2 : arrayList) {
                if (filterGroup2.getDownloadType() == 2) {
                    downloadGroup(filterGroup2, false, source);
                }
            }
        }
        ANRTrace.exit(27731);
    }

    /**
     * Builds one batch with a task for each filter that is neither downloading nor downloaded.
     * Each task carries its own callback from createDownloadCallback with no source. The batch
     * listener, FilterDownloadListener, receives the group and this manager. build() is called
     * even when every filter was skipped and no task was added.
     */
    public final void downloadGroup(@NonNull FilterGroup group, boolean z, @NonNull String str) {
        ANRTrace.enter(27742);
        Intrinsics.checkNotNullParameter(group, "filterGroupInfo");
        Intrinsics.checkNotNullParameter(str, "source");
        BatchDownloader.TaskBatchBuilder
                taskBatchBuilder = new BatchDownloader.TaskBatchBuilder();
        List<Filter> groupFilters = group.getFilterList();
        if (groupFilters != null) {
            for (Filter filter : groupFilters) {
                if (!filter.isDownloading() && !filter.isDownloaded()) {
                    taskBatchBuilder.addTask(getDownloadTask(filter), DownloadLimiters.INSTANCE.getBackgroundLimiter(),
                            createDownloadCallback$default(this, filter, null, 2, null));
                }
            }
        }
        taskBatchBuilder.build(new FilterDownloadListener(group, this, group));
        ANRTrace.exit(27742);
    }

    /**
     * Public entry point: it forwards false as the first flag, which downloadFilterInternal passes
     * to withDialog.
     */
    public final void downloadFilter(@NonNull Filter filter, boolean z, @Nullable String from) {
        ANRTrace.enter(27740);
        Intrinsics.checkNotNullParameter(filter, "mFilter");
        downloadFilterInternal(false, filter, z, from);
        ANRTrace.exit(27740);
    }

    /**
     * Skips filters that are already downloading or downloaded. Otherwise it builds a batch with
     * one task: the first flag goes to withDialog and the second to withQueueMode. Here the
     * filter's callback goes to build() and addTask gets null. That is the reverse of
     * downloadGroup, where addTask carries the per-filter callback and build() gets the group
     * listener.
     */
    public final void downloadFilterInternal(boolean z, @NonNull Filter filter, boolean z2, @Nullable String str) {
        ANRTrace.enter(27739);
        Intrinsics.checkNotNullParameter(filter, "mFilter");
        if (filter.isDownloading() || filter.isDownloaded()) {
            ANRTrace.exit(27739);
        } else {
            BatchDownloader.TaskBatchBuilder
            taskBatchBuilder = new BatchDownloader.TaskBatchBuilder();
            BatchDownloader.TaskBatchBuilder addTask = taskBatchBuilder.addTask(
                    getDownloadTask(filter), DownloadLimiters.INSTANCE.getBackgroundLimiter(), null);
            addTask.withQueueMode(z2).withDialog(z).build(createDownloadCallback(filter, str));
            ANRTrace.exit(27739);
        }
    }

    /**
     * Returns a new list, so callers can add or remove items without touching the cache; the
     * Filter objects inside are the cached ones.
     */
    @NonNull
    public final List<Filter> getFilters() {
        ANRTrace.enter(27722);
        ArrayList<Filter> arrayList = new ArrayList<>(filters);
        ANRTrace.exit(27722);
        return arrayList;
    }

    @NonNull
    public final List<FilterGroup> getGroups() {
        ANRTrace.enter(27721);
        ArrayList<FilterGroup> arrayList = new ArrayList<>(groups);
        ANRTrace.exit(27721);
        return arrayList;
    }

    /**
     * Returns the sorted categories without the special ids -5 to -8, as a new list.
     */
    @NonNull
    public final List<FilterCategoryEntity> getVisibleCategories() {
        ANRTrace.enter(27714);
        List<FilterCategoryEntity> categoryList = categories;
        ArrayList<FilterCategoryEntity> arrayList = new ArrayList<>();

        for (FilterCategoryEntity category : categoryList) {
            if (!isSpecialCategory(category)) {
                arrayList.add(category);
            }
        }
        ANRTrace.exit(27714);
        return arrayList;
    }

    /**
     * Uses the same isSpecialCategory check as getVisibleCategories, over the same sorted category
     * list.
     */
    @NonNull
    public final List<FilterCategoryEntity> getDisplayCategories() {
        ANRTrace.enter(27713);
        List<FilterCategoryEntity> categoryList = categories;
        ArrayList<FilterCategoryEntity> arrayList = new ArrayList<>();

        for (FilterCategoryEntity category : categoryList) {
            if (!isSpecialCategory(category)) {
                arrayList.add(category);
            }
        }

        ANRTrace.exit(27713);
        return arrayList;
    }

    /**
     * The lazy factory runs on the first call; every later call returns the same Filter.
     */
    @NonNull
    public final Filter getOriFilter() {
        ANRTrace.enter(27697);
        Filter value = (Filter) oriFilterLazy.getValue();

        ANRTrace.exit(27697);
        return value;
    }

    /**
     * Id 0 always maps to the lazily built original filter, even if filterById holds an entry
     * under 0. Any other id reads filterById and gives null when it is absent.
     */
    @Nullable
    public final Filter getFilter(int id) {
        ANRTrace.enter(27718);
        if (id == 0) {
            Filter oriFilter = getOriFilter();

            ANRTrace.exit(27718);
            return oriFilter;
        }
        Filter ssFilter = filterById.get(id);
        ANRTrace.exit(27718);
        return ssFilter;
    }

    /**
     * Looks up the cached group by id; null when the id is absent.
     */
    @Nullable
    public final FilterGroup getGroup(int id) {
        ANRTrace.enter(27717);
        FilterGroup group = groupInfos.get(id);
        ANRTrace.exit(27717);
        return group;
    }

    /**
     * Looks up the cached category by id; null when the id is absent.
     */
    @Nullable
    public final FilterCategoryEntity getCategory(int id) {
        ANRTrace.enter(27719);
        FilterCategoryEntity ssFilterCategory = categoryById.get(id);
        ANRTrace.exit(27719);
        return ssFilterCategory;
    }

    /**
     * Scans every cached filter, not only those in the published list. It keeps the available ones
     * with collected state 1 and needShow other than 2; when z is true, special filters are also
     * dropped. The result is a new list sorted with CollectedTimeComparator.
     */
    @NonNull
    public final List<Filter> getCollectedFilters(boolean z) {
        ANRTrace.enter(27727);
        Iterable<Filter> allFilters = ViewUtils.valuesToList(filterById);
        ArrayList<Filter> arrayList = new ArrayList<>();
        for (Filter filter : allFilters) {
            if (isFilterAvailable(filter) && filter.getCollectedState() == 1 && filter.getNeedShow() != 2
                    && (!z || !filter.isSpecialFilter())) {
                arrayList.add(filter);
            }
        }
        List<Filter> sortedFilters = CollectionsKt.sortedWith(arrayList,
                CollectedTimeComparator.instance);

        ANRTrace.exit(27727);
        return sortedFilters;
    }

    /**
     * Kotlin default-argument bridge: when bit 0 of the mask is set, the caller left out z and it
     * becomes false.
     */
    public static List getCollectedFilters$default(NewBeautyFilterManager newBeautyFilterManager, boolean z, int i, Object obj) {
        ANRTrace.enter(27728);
        if ((i & 1) != 0) {
            z = false;
        }

        List<Filter> collectedFilters = newBeautyFilterManager.getCollectedFilters(z);
        ANRTrace.exit(27728);
        return collectedFilters;
    }

    /**
     * Builds the published lists from three id maps. Categories are sorted, and every category
     * except -1 and -2 gets its filter packs recomputed. Categories -1 and -2 keep whatever packs
     * they already had. Only categories with a positive id add to the published groups and
     * filters. If category -8 exists, it gets every published group in its own order.
     */
    private final void rebuildLists(SparseArray<FilterCategoryEntity> sparseArray, SparseArray<FilterGroup> sparseArray2, SparseArray<Filter> sparseArray3) {
        ANRTrace.enter(27706);
        ArrayList<FilterCategoryEntity> arrayList = new ArrayList<>();
        ArrayList<FilterGroup> arrayList2 = new ArrayList<>();
        ArrayList<Filter> arrayList3 = new ArrayList<>();
        ArrayList<FilterCategoryEntity> sortedCategories = ViewUtils.valuesToList(sparseArray);
        CollectionsKt.sortWith(sortedCategories, CategorySortComparator.instance);
        arrayList.addAll(sortedCategories);
        ArrayList<FilterCategoryEntity> arrayList4 = new ArrayList<>();

        Iterator<FilterCategoryEntity> it = sortedCategories.iterator();
        while (true) {
            boolean z = true;
            if (it.hasNext()) {
                FilterCategoryEntity filterCategoryEntity = it.next();
                if (filterCategoryEntity.getCategoryId() == -1 || filterCategoryEntity.getCategoryId() == -2) {
                    z = false;
                }
                if (z) {
                    arrayList4.add(filterCategoryEntity);
                }
            } else {
                ArrayList arrayList5 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList4, 10));
                for (FilterCategoryEntity filterCategoryEntity2 : arrayList4) {
                    Iterable<FilterGroup> allGroups = ViewUtils.valuesToList(sparseArray2);
                    ArrayList<FilterGroup> arrayList6 = new ArrayList<>();
                    // A group joins a category when its category id matches. Besides that, -7
                    // takes groups tagged 1 or 3, -6 takes groups tagged 2 or 3, and -5 takes
                    // groups with a nonzero paid state. So one group can sit in its own category
                    // and in several special ones at once.
                    for (FilterGroup filterGroup : allGroups) {
                        if (filterGroup.getCategoryId() == filterCategoryEntity2.getCategoryId() || ((filterCategoryEntity2.getCategoryId() == -7 && (filterGroup.getGroupTag() == 1 || filterGroup.getGroupTag() == 3)) || ((filterCategoryEntity2.getCategoryId() == -6 && (filterGroup.getGroupTag() == 2 || filterGroup.getGroupTag() == 3)) || (filterGroup.getGroupPaidState() != 0 && filterCategoryEntity2.getCategoryId() == -5)))) {
                            arrayList6.add(filterGroup);
                        }
                    }
                    List<FilterGroup> sortedGroups = CollectionsKt.sortedWith(arrayList6,
                            TemplateSortComparator.instance);
                    filterCategoryEntity2.setFilterPacks(sortedGroups);
                    if (filterCategoryEntity2.getCategoryId() > 0) {
                        arrayList2.addAll(sortedGroups);
                    }
                    // Each group's filter list is rebuilt from the filter map and sorted with
                    // FilterSortComparator. A group that matches several categories is rebuilt
                    // once per match, with the same result each time.
                    for (FilterGroup filterGroup2 : sortedGroups) {
                        Iterable<Filter> allFilters = ViewUtils.valuesToList(sparseArray3);
                        ArrayList<Filter> arrayList7 = new ArrayList<>();
                        for (Filter ssFilter : allFilters) {
                            if (ssFilter.getGroupId() == filterGroup2.getGroupId()) {
                                arrayList7.add(ssFilter);
                            }
                        }
                        List<Filter> sortedFilters = CollectionsKt.sortedWith(arrayList7,
                                FilterSortComparator.instance);
                        filterGroup2.setFilterList(sortedFilters);
                        // Only groups reached through a positive category add filters to the
                        // published list, so a filter appears there once even if its group also
                        // sits in -5, -6 or -7.
                        if (filterCategoryEntity2.getCategoryId() > 0) {
                            List<Filter> groupFilters = filterGroup2.getFilterList();
                            if (groupFilters != null) {
                                for (Filter filter : groupFilters) {
                                    NewFilterConfig.ConfigAccessor.applyFilterParams(filter, 0);
                                    arrayList3.add(filter);
                                }
                            }
                        }
                    }
                    arrayList5.add(sortedGroups);
                }
                // Looks for category -8 in the sorted list; next stays null when there is none,
                // and then that category step is skipped.
                Iterator<FilterCategoryEntity> it2 = arrayList.iterator();
                FilterCategoryEntity next;
                while (true) {
                    if (it2.hasNext()) {
                        next = it2.next();
                        if (next.getCategoryId() == -8) {
                            z = true;
                        } else {
                            z = false;
                        }
                        if (z) {
                            break;
                        }
                    } else {
                        next = null;
                        break;
                    }
                }
                FilterCategoryEntity filterCategoryEntity4 = next;
                if (filterCategoryEntity4 != null) {
                    // The -8 packs are a copy of the published groups, sorted by higher group sort
                    // first. Ties are broken by ascending category sort, and a pair counts as
                    // equal if either category is missing. Example: groups with sorts 2 and 5 put
                    // the 5 first; two groups with sort 0 in categories of sort 3 and 1 put the
                    // sort-1 one first.
                    ArrayList<FilterGroup> arrayList8 = new ArrayList<>(arrayList2);
                    CollectionsKt.sortWith(arrayList8, new Comparator<FilterGroup>() {
                        public int compareGroups(@Nullable FilterGroup filterGroup3, @Nullable FilterGroup filterGroup4) {
                            ANRTrace.enter(2225);
                            int i = 0;
                            if (filterGroup3 == null || filterGroup4 == null) {
                                ANRTrace.exit(2225);
                                return 0;
                            }
                            if (filterGroup3.getGroupSort() == filterGroup4.getGroupSort()) {
                                FilterCategoryEntity category3 = NewBeautyFilterManager.this.getCategory(filterGroup3.getCategoryId());
                                FilterCategoryEntity category4 = NewBeautyFilterManager.this.getCategory(filterGroup4.getCategoryId());
                                if (category3 != null && category4 != null) {
                                    i = Intrinsics.compare(category3.getSort(), category4.getSort());
                                }

                                ANRTrace.exit(2225);
                                return i;
                            } else if (filterGroup3.getGroupSort() > filterGroup4.getGroupSort()) {
                                ANRTrace.exit(2225);
                                return -1;
                            } else {
                                ANRTrace.exit(2225);
                                return 1;
                            }
                        }

                        @Override
                        public int compare(FilterGroup filterGroup3, FilterGroup filterGroup4) {
                            ANRTrace.enter(2225);
                            int result = compareGroups(filterGroup3, filterGroup4);
                            ANRTrace.exit(2225);
                            return result;

                        }
                    });
                    filterCategoryEntity4.setFilterPacks(arrayList8);
                }
                // The three lists are built in local variables and assigned to the fields together
                // at the end.
                this.categories = arrayList;
                this.groups = arrayList2;
                this.filters = arrayList3;
                ANRTrace.exit(27706);
                return;
            }
        }
    }

    /**
     * Kotlin default-argument bridge: when bit 1 of the mask is set, the source was left out and
     * becomes null.
     */
    public static DownloadCallback createDownloadCallback$default(NewBeautyFilterManager newBeautyFilterManager, Filter filter, String str, int i, Object obj) {
        ANRTrace.enter(27738);
        if ((i & 2) != 0) {
            str = null;
        }
        DownloadCallback callback = newBeautyFilterManager.createDownloadCallback(filter, str);
        ANRTrace.exit(27738);
        return callback;
    }

    /**
     * Returns a callback bound to one filter and an optional source label. onStart logs a request
     * event and sets progress 1 and state 0. onProgress changes progress in memory only. onError
     * resets progress and state to 0. onSuccess marks the filter and its cached copy as
     * downloaded, checks the group's status again and resolves paths. Every callback except
     * onProgress writes the filter to the repository, and every callback posts to the filter
     * channel.
     */
    @NonNull
    public final DownloadCallback createDownloadCallback(@NonNull Filter filter, @Nullable String str) {
        ANRTrace.enter(27737);
        Intrinsics.checkNotNullParameter(filter, "filter");
        DownloadCallback callback = new DownloadCallback() {
            @Override
            public void onProgress(int progress) {
                ANRTrace.enter(29663);
                // Progress is only posted, never saved; the repository sees progress only through
                // onStart, onError and onSuccess.
                filter.setDownloadProgress(progress);
                getFilterDownloadLiveData().postResult(filter);
                ANRTrace.exit(29663);
            }

            @Override
            public void onError(@NonNull Exception exception) {
                ANRTrace.enter(29664);
                Intrinsics.checkNotNullParameter(exception, "e");
                // Both progress and state go back to 0, so isDownloading() and isDownloaded()
                // allow a new download attempt afterwards.
                filter.setDownloadProgress(0);
                filter.setDownloadState(0);
                getFilterRepository().updateFilter(filter);
                getFilterDownloadLiveData().postState(filter, exception);
                ANRTrace.exit(29664);
            }

            @Override
            public void onSuccess() {
                ANRTrace.enter(29665);
                AnalyticsAgent2.logEventInternal("filter_download_suc", NewBeautyFilterManager.Companion.getStatisticParams(filter));
                filter.setDownloadState(1);
                filter.setNeedShow(0);
                // The callback's filter and the cached entry with the same id are both marked,
                // because they need not be the same object; without this the cache could still
                // show the filter as not downloaded.
                Filter cachedFilter = getFilter(filter.getFilterId());
                if (cachedFilter != null) {
                    cachedFilter.setDownloadState(1);
                    cachedFilter.setNeedShow(0);
                }
                FilterGroup group = getGroup(filter.getGroupId());
                if (group != null) {
                    group.checkDownloadStatus();
                    // The group is announced on the group channel only when checkDownloadStatus()
                    // leaves it in state -2.
                    if (group.getDownloadStatus() == -2) {
                        getGroupDownloadLiveData().postProgress(group);
                    }
                }
                // Paths are resolved after the state change and before the save, so the stored row
                // carries the downloaded state and the paths together.
                NewFilterConfig.ConfigAccessor.resolveFilterPaths(filter, 0);
                getFilterRepository().updateFilter(filter);
                getFilterDownloadLiveData().postProgress(filter);
                ANRTrace.exit(29665);
            }

            @Override
            public void onStart() {
                ANRTrace.enter(29662);
                // The source goes in under its own key, then the two statistic entries. The keys
                // differ, so putAll overwrites nothing.
                HashMap<String, String> hashMap = new HashMap<>(16);
                if (str != null) {
                    hashMap.put("来源", str);
                }
                hashMap.putAll(NewBeautyFilterManager.Companion.getStatisticParams(filter));
                AnalyticsAgent2.logEventInternal("filter_download_req", hashMap);
                filter.setDownloadProgress(1);
                filter.setDownloadState(0);
                getFilterRepository().updateFilter(filter);
                getFilterDownloadLiveData().postContent(filter);
                ANRTrace.exit(29662);
            }
        };
        ANRTrace.exit(27737);
        return callback;
    }

    @NonNull
    public final DownloadStateHolder<Filter> getFilterDownloadLiveData() {
        ANRTrace.enter(27698);
        DownloadStateHolder<Filter> downloadStateHolder = filterDownloadLiveData;
        ANRTrace.exit(27698);
        return downloadStateHolder;
    }

    @NonNull
    public final DownloadStateHolder<FilterGroup> getGroupDownloadLiveData() {
        ANRTrace.enter(27699);
        DownloadStateHolder<FilterGroup> downloadStateHolder = groupDownloadLiveData;
        ANRTrace.exit(27699);
        return downloadStateHolder;
    }

    /**
     * Reads the published filters list, so only filters from positive-id categories are returned,
     * in that order. A filter is kept when it is available, its recommend flag is 1 and needShow
     * is not 2.
     */
    @NonNull
    public final List<Filter> getRecommendFilters() {
        ANRTrace.enter(27729);
        ArrayList<Filter> arrayList = new ArrayList<>();
        List<Filter> filterList = filters;
        ArrayList<Filter> arrayList2 = new ArrayList<>();
        for (Filter filter : filterList) {
            if (isFilterAvailable(filter) && filter.getFilterRecommend() == 1 && filter.getNeedShow() != 2) {
                arrayList2.add(filter);
            }
        }
        arrayList.addAll(arrayList2);
        ANRTrace.exit(27729);
        return arrayList2;
    }

    /**
     * Scans every cached group whatever its category and keeps those whose paid state is exactly
     * 1. Groups that applyCollected marked with paid state 2 are therefore not returned.
     */
    @NonNull
    public final List<FilterGroup> getSpecialGroups() {
        ANRTrace.enter(27716);
        Iterable<FilterGroup> allGroups = ViewUtils.valuesToList(groupInfos);
        ArrayList<FilterGroup> arrayList = new ArrayList<>();

        for (FilterGroup filterGroup : allGroups) {
            if (filterGroup.getGroupPaidState() == 1) {
                arrayList.add(filterGroup);
            }
        }
        ANRTrace.exit(27716);
        return arrayList;
    }

    /**
     * Counts the groups, not the filters, in the category's getGroups() list that isGroupHidden
     * does not hide. An unknown id or a null group list gives 0 through orDefault.
     */
    public final int getVisibleFilterCount(int i) {
        ANRTrace.enter(27723);
        FilterCategoryEntity filterCategoryEntity = categoryById.get(i);
        List<FilterGroup> groupList = filterCategoryEntity != null ? filterCategoryEntity.getGroups() : null;

        Integer size = null;
        if (groupList != null) {
            ArrayList<FilterGroup> arrayList = new ArrayList<>();
            for (FilterGroup filterGroup : groupList) {
                if (!isGroupHidden(filterGroup)) {
                    arrayList.add(filterGroup);
                }
            }
            size = arrayList.size();
        }
        int count = ViewUtils.orDefault(size, 0);

        ANRTrace.exit(27723);
        return count;
    }

    /**
     * Joins, in group order, the filters of the category's getGroups() list that pass
     * isFilterVisible; when z is true, special filters are also dropped. An unknown id or a null
     * list gives an empty list.
     */
    @NonNull
    public final List<Filter> getFiltersInCategory(int i, boolean z) {
        ANRTrace.enter(27724);
        FilterCategoryEntity filterCategoryEntity = categoryById.get(i);
        List<FilterGroup> groupList = filterCategoryEntity != null ? filterCategoryEntity.getGroups() : null;
        List<Filter> arrayList = new ArrayList<>();
        if (groupList != null) {
            Iterator<FilterGroup> it = groupList.iterator();

            while (it.hasNext()) {
                FilterGroup group = it.next();
                List<Filter> groupFilters = group.getFilterList();
                if (groupFilters != null) {
                    List<Filter> arrayList2 = new ArrayList<>();
                    for (Filter filter : groupFilters) {
                        if (isFilterVisible(filter) && (!z || !filter.isSpecialFilter())) {
                            arrayList2.add(filter);
                        }
                    }
                    arrayList.addAll(arrayList2);
                }
            }
        }
        ANRTrace.exit(27724);
        return arrayList;
    }

    /**
     * Kotlin default-argument bridge: when bit 1 of the mask is set, the caller left out z and it
     * becomes false.
     */
    public static List getFiltersInCategory$default(NewBeautyFilterManager newBeautyFilterManager, int i, boolean z, int mask, Object obj) {
        ANRTrace.enter(27725);
        if ((mask & 2) != 0) {
            z = false;
        }
        List<Filter> filtersInCategory = newBeautyFilterManager.getFiltersInCategory(i, z);
        ANRTrace.exit(27725);
        return filtersInCategory;
    }

    /**
     * Returns the sorted categories without -1, -2 and -7, as a new list.
     */
    @NonNull
    public final List<FilterCategoryEntity> getUnpinnedCategories() {
        ANRTrace.enter(27715);
        List<FilterCategoryEntity> categoryList = categories;
        ArrayList<FilterCategoryEntity> arrayList = new ArrayList<>();

        for (FilterCategoryEntity filterCategoryEntity : categoryList) {
            if (!isPinnedCategory(filterCategoryEntity)) {
                arrayList.add(filterCategoryEntity);
            }
        }
        ANRTrace.exit(27715);
        return arrayList;
    }

    /**
     * Starts from the published groups minus the hidden ones, then filters by id. -8 returns an
     * empty list. -7 keeps tags 1 and 3, -6 keeps tags of 2 and above, -5 keeps groups with a
     * nonzero paid state, and any other id keeps groups with that category id. The published list
     * holds only positive-category groups, so the special ids choose among those.
     */
    @NonNull
    public final ArrayList<FilterGroup> getGroupsForCategory(int i) {
        ANRTrace.enter(27720);
        List<FilterGroup> groupList = groups;
        ArrayList<FilterGroup> arrayList2 = new ArrayList<>();
        ArrayList<FilterGroup> arrayList3 = new ArrayList<>();
        Iterator<FilterGroup> it = groupList.iterator();

        while (it.hasNext()) {
            FilterGroup filterGroup = it.next();
            if (!isGroupHidden(filterGroup)) {
                arrayList3.add(filterGroup);
            }
        }
        if (i != -8) {
            if (i == -7) {
                List<FilterGroup> arrayList4 = new ArrayList<>();
                for (Iterator<FilterGroup> it2 = arrayList3.iterator(); it2.hasNext(); ) {
                    FilterGroup filterGroup2 = it2.next();
                    if (filterGroup2.getGroupTag() == 1 || filterGroup2.getGroupTag() == 3) {
                        arrayList4.add(filterGroup2);
                    }
                }
                arrayList2.addAll(arrayList4);
            } else if (i != -6) {
                if (i != -5) {
                    ArrayList<FilterGroup> arrayList5 = new ArrayList<>();
                    Iterator<FilterGroup> it3 = arrayList3.iterator();
                    while (it3.hasNext()) {
                        FilterGroup filterGroup3 = it3.next();
                        if (filterGroup3.getCategoryId() == i) {
                            arrayList5.add(filterGroup3);
                        }
                    }
                    if (arrayList5.size() > 0) {
                        arrayList2.addAll(arrayList5);
                    }
                } else {
                    List<FilterGroup> arrayList6 = new ArrayList<>();
                    for (Iterator<FilterGroup> it4 = arrayList3.iterator(); it4.hasNext(); ) {
                        FilterGroup filterGroup4 = it4.next();
                        if (filterGroup4.getGroupPaidState() != 0) {
                            arrayList6.add(filterGroup4);
                        }
                    }
                    arrayList2.addAll(arrayList6);
                }
            } else {
                List<FilterGroup> arrayList7 = new ArrayList<>();
                for (Iterator<FilterGroup> it5 = arrayList3.iterator(); it5.hasNext(); ) {
                    FilterGroup filterGroup5 = it5.next();
                    if (filterGroup5.getGroupTag() >= 2) {
                        arrayList7.add(filterGroup5);
                    }
                }
                arrayList2.addAll(arrayList7);
            }
        }

        ANRTrace.exit(27720);
        return arrayList2;
    }

    /**
     * The zip path and the unpack path are plain string concatenation with no separator added, so
     * the material directory string must supply its own. For example, id 42 gives <dir>42.zip,
     * unpacked into <dir>42.
     */
    @NonNull
    public final ZipDownloadTask getDownloadTask(@NonNull Filter filter) {
        ANRTrace.enter(27736);
        Intrinsics.checkNotNullParameter(filter, "filter");
        String filterFileUrl = filter.getFilterFileUrl();
        NewFilterConfig.ConfigAccessor configAccessor = NewFilterConfig.ConfigAccessor;
        String zipPath = configAccessor.getMaterialDir() + filter.getFilterId() + ".zip";
        String unzipPath = configAccessor.getMaterialDir() + filter.getFilterId();
        ZipDownloadTask task = new ZipDownloadTask(filterFileUrl, zipPath, true, unzipPath);
        ANRTrace.exit(27736);
        return task;
    }

    /**
     * SyncPoint hook. It cancels the repository's shared sync manager; pullFilterData calls it
     * when no info object came back.
     */
    @Override
    public void cancel() {
        ANRTrace.enter(27712);
        XRepository.INSTANCE.getSyncManager().cancel();
        ANRTrace.exit(27712);
    }

    /**
     * If no online data has arrived yet, this starts a pull, or defers it until init finishes. It
     * returns true when online data arrived earlier or a request tag from an earlier pull is
     * stored. The pull started here runs on another thread, so its outcome is normally not part of
     * this return value.
     */
    @Override
    public boolean isComplete() {
        ANRTrace.enter(27710);
        if (!hasOnlineData) {
            pullFilterData();
        }
        boolean z;
        if (!hasOnlineData && TextUtils.isEmpty(NewFilterConfig.ConfigAccessor.getRequestTag())) {
            z = false;
        } else {
            z = true;
        }
        ANRTrace.exit(27710);
        return z;
    }

    /**
     * 加载列表信息
     */
    public final void init() {
        ANRTrace.enter(27700);
        // The whole load runs on the executor: the bundled merge, then the cache reload, then
        // isReady and a true status, and finally any pull that was requested in the meantime.
        // Until this task finishes, the getters return the previous data, which is empty on first
        // start.
        TaskExecutor.execute(new NamedTask("Init-Filter-Manager") {
            @Override
            public void execute() {
                ANRTrace.enter(3268);
                isReady = false;
                syncLocalConfig();
                reloadCaches();
                isReady = true;
                postStatus(true);
                if (pendingPull) {
                    pullFilterData();
                }
                ANRTrace.exit(3268);
            }
        });
        ANRTrace.exit(27700);
    }

    /**
     * SyncPoint hook: asks the repository's shared sync manager to complete; it is called after
     * every pull that returned an info object.
     */
    @Override
    public void complete() {
        ANRTrace.enter(27711);
        XRepository.INSTANCE.getSyncManager().tryComplete();
        ANRTrace.exit(27711);
    }

    /**
     * True when any cached group has an internal state other than 1. It does not look at download
     * state, so bundled groups never count.
     */
    public final boolean hasUndownloadedGroups() {
        ANRTrace.enter(27748);
        Iterable<FilterGroup> allGroups = ViewUtils.valuesToList(groupInfos);
        ArrayList<FilterGroup> arrayList = new ArrayList<>();
        Iterator<FilterGroup> it = allGroups.iterator();

        while (true) {
            boolean z = false;
            if (it.hasNext()) {
                FilterGroup filterGroup = it.next();
                if (!(filterGroup.getInternalState() == 1)) {
                    z = true;
                }
                if (z) {
                    arrayList.add(filterGroup);
                }
            } else {
                boolean z2 = arrayList.size() > 0;
                ANRTrace.exit(27748);
                return z2;
            }
        }
    }

    /**
     * Asynchronous form of saveFilter: the write happens later on the executor, so a read right
     * after this call may still see the old row.
     */
    public final void updateFilterDb(@NonNull Filter filter) {
        ANRTrace.enter(27743);
        Intrinsics.checkNotNullParameter(filter, "filter");
        TaskExecutor.execute(new NamedTask("UPDATE-FILTER-DB") {
            @Override
            public void execute() {
                ANRTrace.enter(16770);
                getFilterRepository().updateFilter(filter);
                ANRTrace.exit(16770);
            }
        });
        ANRTrace.exit(27743);
    }

    /**
     * Asynchronous group write on the executor; like updateFilterDb, it returns before the row is
     * stored.
     */
    public final void updateGroupDb(@NonNull FilterGroup p) {
        ANRTrace.enter(27745);
        Intrinsics.checkNotNullParameter(p, "group");
        TaskExecutor.execute(new NamedTask("UPDATE-GROUP-DB") {
            @Override
            public void execute() {
                ANRTrace.enter(14015);
                getFilterRepository().updateGroup(p);
                ANRTrace.exit(14015);
            }
        });
        ANRTrace.exit(27745);
    }

    @WorkerThread
    public final void saveFilter(@NonNull Filter filter) {
        ANRTrace.enter(27744);
        Intrinsics.checkNotNullParameter(filter, "filter");
        getFilterRepository().updateFilter(filter);
        ANRTrace.exit(27744);
    }

    /**
     * Plain read of the flag set by pullFilterData; it does not start a pull, unlike isComplete().
     */
    public final boolean isOnlineDataLoaded() {
        ANRTrace.enter(27702);
        boolean loaded = hasOnlineData;
        ANRTrace.exit(27702);
        return loaded;
    }

    /**
     * Returns true in four cases: none of the display, download, internal, collected and recommend
     * flags is 1; the filter is in group 7001 with quality level 0; it is in group 5025 with the
     * setting off; or needShow is 2. Example: a downloaded filter of another group with needShow 0
     * gives false; the same filter with needShow 2 gives true.
     */
    public final boolean shouldDisplayFilter(@NonNull Filter filter) {
        ANRTrace.enter(27732);
        Intrinsics.checkNotNullParameter(filter, "filter");
        if (filter.getDisplayInList() != 1 && filter.getDownloadState() != 1 && filter.getInternalState() != 1
                && filter.getCollectedState() != 1 && filter.getFilterRecommend() != 1) {
            ANRTrace.exit(27732);
            return true;
        }
        if (filter.getGroupId() == 7001
                && PictureQualityPrefs.getQualityLevel() == 0) {
            ANRTrace.exit(27732);
            return true;
        }
        if (filter.getGroupId() == 5025
                && !AppSettings.isEnabled(AppContext.getContext(), true)) {
            ANRTrace.exit(27732);
            return true;
        }
        boolean z = filter.getNeedShow() == 2;
        ANRTrace.exit(27732);
        return z;
    }

    @NonNull
    public final NoStickLiveData<Boolean> getStatusLiveData() {
        ANRTrace.enter(27749);
        NoStickLiveData<Boolean> noStickLiveData = statusLiveData;
        ANRTrace.exit(27749);
        return noStickLiveData;
    }

    /**
     * Before init has finished, this only records the request, and the init task runs it later.
     * After that, each call queues a new network task; calls are not merged.
     */
    public final void pullFilterData() {
        ANRTrace.enter(27705);
        if (!isReady) {
            pendingPull = true;
            ANRTrace.exit(27705);
            return;
        }
        TaskExecutor.executeNetwork(new NamedTask("Pull-Filter-Data") {
            @Override
            public void execute() {
                NewFilterConfig.FilterOnlineInfo filterOnlineInfo;
                Unit unit;
                ANRTrace.enter(11744);
                NewFilterConfig.ConfigAccessor configAccessor = NewFilterConfig.ConfigAccessor;
                String requestTag = configAccessor.getRequestTag();
                // AppSettings.useLocalFilterData() switches the source to a local scan. The
                // request tag is then not sent, and the scan's update value is not stored.
                if (!AppSettings.useLocalFilterData()) {
                    filterOnlineInfo = ApiClient.getService(MaterialApi.class).fetchFilterInfo(requestTag);
                } else {
                    filterOnlineInfo = configAccessor.getInstance().scanLocalFilterInfo();
                }
                // Any non-null answer counts as online data, even one whose data list is empty.
                if (filterOnlineInfo != null) {
                    hasOnlineData = true;
                }
                if (filterOnlineInfo != null && !filterOnlineInfo.getData().isEmpty()) {
                    // If the update value equals the stored request tag, nothing changed: the
                    // caches stay as they are and no status is posted, though complete() still
                    // runs below.
                    if (!Intrinsics.areEqual(requestTag, filterOnlineInfo.getUpdate())) {
                        if (!AppSettings.useLocalFilterData()) {
                            // The tag is saved before the diff and rebuild run.
                            configAccessor.setRequestTag(filterOnlineInfo.getUpdate());
                        }
                        List<FilterCategoryEntity> arrayList2 = new ArrayList<>();
                        List<FilterGroup> arrayList3 = new ArrayList<>();
                        List<Filter> arrayList4 = new ArrayList<>();
                        List<FilterCategoryEntity> data = filterOnlineInfo.getData();
                        int i = 0;
                        // Categories are numbered by position, as in syncLocalConfig, so the
                        // server order becomes the sort order.
                        for (FilterCategoryEntity filterCategoryEntity : data) {
                            if (i < 0) {
                                CollectionsKt.throwIndexOverflow();
                            }
                            filterCategoryEntity.setSort(i);
                            i++;
                        }
                        arrayList2.addAll(data);
                        ArrayList arrayList5 = new ArrayList(CollectionsKt.collectionSizeOrDefault(data, 10));
                        for (FilterCategoryEntity filterCategoryEntity2 : data) {
                            List<FilterGroup> groupList = filterCategoryEntity2.getGroups();
                            if (groupList != null) {
                                int i2 = 0;
                                for (Object obj3 : groupList) {
                                    if (i2 < 0) {
                                        CollectionsKt.throwIndexOverflow();
                                    }
                                    FilterGroup filterGroup = (FilterGroup) obj3;
                                    filterGroup.setGroupSort(i2);
                                    filterGroup.setCategoryId(filterCategoryEntity2.getCategoryId());
                                    // Unlike the bundled merge, internal state comes from
                                    // isInnerCategory on the group id. Each filter copies that
                                    // state and takes the group's tag as its own tag. Paths are
                                    // not resolved here.
                                    filterGroup.setInternalState(NewFilterConfig.ConfigAccessor.isInnerCategory(filterGroup.getGroupId()) ? 1 : 0);
                                    List<Filter> groupFilters = filterGroup.getFilterList();
                                    if (groupFilters != null) {
                                        int i3 = 0;
                                        for (Object obj4 : groupFilters) {
                                            if (i3 < 0) {
                                                CollectionsKt.throwIndexOverflow();
                                            }
                                            Filter filter = (Filter) obj4;
                                            filter.setFilterSort(i3);
                                            filter.setInternalState(filterGroup.getInternalState());
                                            filter.setGroupId(filterGroup.getGroupId());
                                            filter.setTag(filterGroup.getGroupTag());
                                            arrayList4.add(filter);
                                            i3++;
                                        }
                                    }
                                    arrayList3.add(filterGroup);
                                    i2++;
                                }
                                unit = Unit.INSTANCE;
                            } else {
                                unit = null;
                            }
                            arrayList5.add(unit);
                        }
                        // Snapshots of the current maps, taken before the diffs replace the
                        // fields.
                        ArrayList<FilterCategoryEntity> oldCategories = ViewUtils.valuesToList(categoryById);
                        ArrayList<Filter> oldFilters = ViewUtils.valuesToList(filterById);
                        ArrayList<FilterGroup> oldGroups = ViewUtils.valuesToList(groupInfos);
                        // Order matters: each diff replaces its own map field, and rebuildLists
                        // then reads all three fields, so it must run after all three diffs.
                        diffCategories(arrayList2, oldCategories);
                        diffGroups(arrayList3, oldGroups);
                        diffFilters(arrayList4, oldFilters);
                        rebuildLists(categoryById, groupInfos, filterById);
                        // Runs after the rebuild, so the one-time collected and paid migration
                        // sees the freshly diffed filters and groups.
                        applyCollected(ViewUtils.valuesToList(filterById), ViewUtils.valuesToList(groupInfos));
                        postStatus(true);
                    }
                } else if (filterOnlineInfo == null) {
                    postStatus(false);
                } else {
                    hasOnlineData = true;
                    postStatus(true);
                }
                if (filterOnlineInfo != null) {
                    NewBeautyFilterManager.this.complete();
                } else {
                    NewBeautyFilterManager.this.cancel();
                }
                ANRTrace.exit(11744);
            }
        });
        ANRTrace.exit(27705);
    }

    /**
     * ListDiffer compares the new list with the old one. Its callback gets four lists, written to
     * the repository as insert, update, delete and update in that order; a null list is skipped.
     * The items ListDiffer returns become the new filterById, keyed by id.
     */
    private final void diffFilters(List<Filter> list, List<Filter> list2) {
        ANRTrace.enter(27709);
        Iterable<Filter> compareResult = ListDiffer.diff(list, list2, new ListDiffer.DiffCallback() {
            public void applyDiff(@Nullable List<Filter> list, @Nullable List<Filter> list2, @Nullable List<Filter> list3, @Nullable List<Filter> list4) {
                ANRTrace.enter(29200);
                if (list != null) {
                    getFilterRepository().insertFilters(list);
                }
                if (list2 != null) {
                    getFilterRepository().updateFilters(list2);
                }
                if (list3 != null) {
                    getFilterRepository().deleteFilters(list3);
                }
                if (list4 != null) {
                    getFilterRepository().updateFilters(list4);
                }
                ANRTrace.exit(29200);
            }

            @Override
            public void onDiff(Object o2, Object o3, Object o4) {
                // The three-argument form only passes through to ListDifferCallbackDefaults; the
                // four-list form below does the repository writes.
                ListDifferCallbackDefaults.onDiff(this, o2, o3, o4);
            }

            @Override
            public void onDiffResult(Object o2, Object o3, Object o4, Object o5) {
                ANRTrace.enter(29200);
                applyDiff((List) o2, (List) o3, (List) o4, (List) o5);
                ANRTrace.exit(29200);
            }
        });
        SparseArray<Filter> sparseArray = new SparseArray<>();
        for (Filter filter : compareResult) {
            sparseArray.put(filter.getFilterId(), filter);
        }
        this.filterById = sparseArray;
        ANRTrace.exit(27709);
    }

    /**
     * Works like diffFilters for categories: the four lists are written as insert, update, delete
     * and update, and the returned items become the new categoryById.
     */
    private final void diffCategories(List<FilterCategoryEntity> list, List<FilterCategoryEntity> list2) {
        ANRTrace.enter(27707);
        Iterable<FilterCategoryEntity> compareResult = ListDiffer.diff(list, list2, new ListDiffer.DiffCallback() {
            public void applyDiff(@Nullable List<FilterCategoryEntity> list, @Nullable List<FilterCategoryEntity> list2, @Nullable List<FilterCategoryEntity> list3, @Nullable List<FilterCategoryEntity> list4) {
                ANRTrace.enter(42316);
                if (list != null) {
                    getFilterRepository().insertCategories(list);
                }
                if (list2 != null) {
                    getFilterRepository().updateCategories(list2);
                }
                if (list3 != null) {
                    getFilterRepository().deleteCategories(list3);
                }
                if (list4 != null) {
                    getFilterRepository().updateCategories(list4);
                }
                ANRTrace.exit(42316);
            }

            @Override
            public void onDiff(Object o2, Object o3, Object o4) {
                ListDifferCallbackDefaults.onDiff(this, o2, o3, o4);
            }

            @Override
            public void onDiffResult(Object o2, Object o3, Object o4, Object o5) {
                ANRTrace.enter(42316);
                applyDiff((List) o2, (List) o3, (List) o4, (List) o5);
                ANRTrace.exit(42316);
            }
        });
        SparseArray<FilterCategoryEntity> sparseArray = new SparseArray<>();
        for (FilterCategoryEntity filterCategoryEntity : compareResult) {
            sparseArray.put(filterCategoryEntity.getCategoryId(), filterCategoryEntity);
        }
        this.categoryById = sparseArray;
        ANRTrace.exit(27707);
    }

    /**
     * Works like diffFilters for groups, with one addition. When the first list is non-empty, its
     * groups get one shared current time as their update time and the show-filter-store flag is
     * set, before they are inserted.
     */
    private final void diffGroups(List<? extends FilterGroup> filterGroups, List<? extends FilterGroup> oldFilterGroups) {
        ANRTrace.enter(27708);
        Iterable<FilterGroup> compareResult = ListDiffer.diff(filterGroups, oldFilterGroups, new ListDiffer.DiffCallback() {
            public void applyDiff(@Nullable List<FilterGroup> filterGroups1, @Nullable List<FilterGroup> filterGroups2, @Nullable List<FilterGroup> filterGroups3, @Nullable List<FilterGroup> filterGroups4) {
                ANRTrace.enter(35097);
                if (filterGroups1 != null) {
                    if (!filterGroups1.isEmpty()) {
                        long currentTimeMillis = System.currentTimeMillis();
                        for (FilterGroup ssGroup : filterGroups1) {
                            ssGroup.setUpdatedAt(currentTimeMillis);
                        }
                        NewFilterConfig.ConfigAccessor.setShowFilterStore(true);
                    }
                    getFilterRepository().insertGroups(filterGroups1);
                }
                if (filterGroups2 != null) {
                    getFilterRepository().updateGroups(filterGroups2);
                }
                if (filterGroups3 != null) {
                    getFilterRepository().deleteGroups(filterGroups3);
                }
                if (filterGroups4 != null) {
                    getFilterRepository().updateGroups(filterGroups4);
                }
                ANRTrace.exit(35097);
            }

            @Override
            public void onDiff(Object o2, Object o3, Object o4) {
                ListDifferCallbackDefaults.onDiff(this, o2, o3, o4);
            }

            @Override
            public void onDiffResult(Object o2, Object o3, Object o4, Object o5) {
                ANRTrace.enter(35097);
                applyDiff((List) o2, (List) o3, (List) o4, (List) o5);
                ANRTrace.exit(35097);
            }
        });
        SparseArray<FilterGroup> sparseArray = new SparseArray<>();
        for (FilterGroup filterGroup : compareResult) {
            sparseArray.put(filterGroup.getGroupId(), filterGroup);
        }
        this.groupInfos = sparseArray;
        ANRTrace.exit(27708);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Returns two entries, the statistic id and the statistic category id, under fixed keys.
         * The request and success events in createDownloadCallback both use this map.
         */
        @NonNull
        public final Map<String, String> getStatisticParams(@NonNull Filter filter) {
            ANRTrace.enter(27156);
            Intrinsics.checkNotNullParameter(filter, "filter");
            Map<String, String> hashMap = new HashMap<>(4);
            hashMap.put("特效ID", filter.getFilterStatisticId());
            hashMap.put("滤镜分类", filter.getFilterStatisticCategoryId());
            ANRTrace.exit(27156);
            return hashMap;

        }

        /**
         * Reads the SYNCHRONIZED lazy holder, so every caller gets the same manager, built on the
         * first call.
         */
        @NonNull
        public final NewBeautyFilterManager getInstance() {
            ANRTrace.enter(27155);
            NewBeautyFilterManager value = (NewBeautyFilterManager) lazyInstance.getValue();

            ANRTrace.exit(27155);
            return value;
        }
    }

    /** The screen the filters are used on now ("自拍" for the camera), for the statistics. */
    @Nullable
    private String scene;

    public final void setScene(@Nullable String scene) {
        this.scene = scene;
    }
}
