/*
 * Keeps the sticker catalog in memory as static maps and lists, builds it from the local
 * repository, merges online config into that repository, and drives sticker downloads. A reload
 * task calls loadFromRepository, which fills fresh id-keyed maps, rebuilds the category, group and
 * recommendation lists through rebuildCategories, then swaps the maps in and posts the loading
 * flag. Downloads go through downloadSticker or downloadGroup. The callback from
 * createDownloadListener updates the sticker's state, persists it and posts the change to the
 * live-data fields that observers read. getShownGroups turns the persisted group order into the
 * displayed list, with the history and recommend groups in front. All state is static, so every
 * caller of INSTANCE shares it.
 */
package com.elrovio.studio.sticker;

import android.os.Looper;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.beautyfilter.NoStickLiveData;
import com.elrovio.beautyplus.util.NetUtil;
import com.elrovio.material.DownloadLimiters;
import com.elrovio.material.download.callback.BatchDownloader;
import com.elrovio.material.download.callback.BatchResultInfo;
import com.elrovio.material.download.callback.DownloadCallback;
import com.elrovio.material.download.callback.DownloadCallbackKt;
import com.elrovio.material.download.callback.BatchResultInfo;
import com.elrovio.material.download.callback2.ZipDownloadTask;
import com.elrovio.repository.SyncPoint;
import com.elrovio.repository.XRepository;
import com.elrovio.statistics.AnalyticsAgent2;
import com.elrovio.studio.StudioSettings;
import com.elrovio.util.MainThread2;
import com.elrovio.util.TaskExecutor;
import com.elrovio.util.ViewUtils;
import com.elrovio.util.ListDiffer;
import com.elrovio.util.ResourceUtil;
import com.renvozo.library.optimus.apm.util.NetworkUtils;
import com.renvozo.template.bean.BaseMaterial;
import com.renvozo.template.bean.Sticker;
import com.renvozo.template.bean.StickerCategory;
import com.renvozo.template.bean.StickerGroup;
import com.res.provider.ResSTRING;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.core.context.AppContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Collectors;

public final class StickerManager implements SyncPoint {

    /**
     * Set by initialize and cleared only by resetState, so a second initialize call before a reset
     * does nothing.
     */
    private static boolean initializing;
    /**
     * Read by isComplete and isDataLoaded and written through setLoaded; resetState does not clear
     * it.
     */
    private static boolean loaded;

    /**
     * Id-keyed lookups behind getGroup and getSticker; loadFromRepository replaces each whole map
     * object rather than refilling it.
     */
    private static SparseArray<StickerGroup> groupMap = new SparseArray<>();
    private static SparseArray<Sticker> stickerMap = new SparseArray<>();
    private static SparseArray<StickerCategory> categoryMap = new SparseArray<>();
    /**
     * The three lists below are rebuilt together by rebuildCategories and are assigned only after
     * all of them are complete.
     */
    private static ArrayList<StickerCategory> categoryList = new ArrayList<>();
    /**
     * Holds only groups of categories with a positive id, so groups reached only through
     * negative-id categories are left out; autoDownloadGroups and getShownGroups draw from it.
     */
    private static ArrayList<StickerGroup> groupList = new ArrayList<>();
    /**
     * Every sticker of groups in positive-id categories, in group order and then sticker order;
     * getShownGroups keeps those with recommend state 1 for group -2.
     */
    private static ArrayList<Sticker> recommendList = new ArrayList<>();
    /**
     * Group ids that getShownGroups moves to the front of the saved order the next time it runs,
     * after which the list is cleared.
     */
    private static ArrayList<Integer> pendingTopGroupIds = new ArrayList<>();
    /**
     * Posted true once a repository reload has swapped its maps in; initialize sets it to null
     * first, so a new load starts with no value.
     */
    private static final NoStickLiveData<Boolean> loadingLiveData = new NoStickLiveData<>();
    private static final NoStickLiveData<Boolean> updateStateLiveData = new NoStickLiveData<>();
    private static final NoStickLiveData<Sticker> selectedStickerLiveData = new NoStickLiveData<>();
    /**
     * Receives each sticker after handleDownloadResult has marked it downloaded and persisted it.
     */
    @NonNull
    private static final NoStickLiveData<Sticker> downloadedStickerLiveData = new NoStickLiveData<>();
    /**
     * Posted with the sticker's group after every download state change; the posted value is null
     * when the group is not in groupMap.
     */
    private static final NoStickLiveData<StickerGroup> groupDownloadLiveData = new NoStickLiveData<>();
    @NonNull
    private static final NoStickLiveData<Sticker> historyLiveData = new NoStickLiveData<>();

    /**
     * Sole instance: the constructor is private and every member works on the static fields, so
     * all callers share one catalog.
     */
    public static final StickerManager INSTANCE = new StickerManager();

    private StickerManager() {

    }

    /**
     * Assigns each category its sorted groups and each group its sorted stickers, then derives the
     * full group list and the recommendation list. Each category filters every group, and each
     * chosen group filters every sticker, so the cost grows with categories times groups plus
     * groups times stickers. A group can sit in its own category and in negative-id categories at
     * once, and its sticker list is rebuilt each time it is reached. The local categoryList
     * shadows the field of the same name, which is set only at the end.
     */
    private void rebuildCategories(SparseArray<StickerCategory> categories, SparseArray<StickerGroup> groups, SparseArray<Sticker> stickers) {
        ArrayList<StickerCategory> resultCategory = new ArrayList<>();
        ArrayList<StickerGroup> resultGroup = new ArrayList<>();
        ArrayList<Sticker> resultRecommend = new ArrayList<>();
        ArrayList<StickerCategory> categoryList = ViewUtils.valuesToList(categories);
        List<StickerGroup> categoryGroups;
        List<Sticker> groupStickers;


        //1. 排序
        categoryList.sort(new CategorySortComparator());
        resultCategory.addAll(categoryList);

        //2. category包含的group
        for (StickerCategory category : categoryList) {
            // Groups -8 and -2 are never placed in a category. Any other group joins its own
            // category, category -5 when its paid state is nonzero, category -6 for tag 2 or 3,
            // and category -7 for tag 1 or 3. For example, a group with tag 3 in category 12 lands
            // in 12, -6 and -7.
            categoryGroups = CollectionsKt.sortedWith(ViewUtils.valuesToList(groups).stream()
                    .filter(stickerGroup -> {
                        if (stickerGroup.getGroupId() == -8
                                || stickerGroup.getGroupId() == -2) {
                            //这两类group单独处理 这里过滤掉
                            return false;
                        }
                        return stickerGroup.getCategoryId() == category.getCategoryId() //对应分类下
                                || category.getCategoryId() == -5 && stickerGroup.getGroupPaidState() != 0 //会员得加到这
                                || category.getCategoryId() == -6 && (stickerGroup.getGroupTag() == 2 || stickerGroup.getGroupTag() == 3)
                                || category.getCategoryId() == -7 && (stickerGroup.getGroupTag() == 1 || stickerGroup.getGroupTag() == 3);
                    }).collect(Collectors.toList()), new GroupSortComparator());
            category.setStickerPacks(categoryGroups);
            if (category.getCategoryId() > 0) {
                resultGroup.addAll(categoryGroups); //资源分类才加入分组
            }

            //3.group包含的sticker
            for (StickerGroup group : categoryGroups) {
                groupStickers = CollectionsKt.sortedWith(ViewUtils.valuesToList(stickers).stream()
                        .filter(sticker -> sticker.getGroupId() == group.getGroupId())
                        .collect(Collectors.toList()), new StickerSortComparator());
                // Stored as a new ArrayList, so later in-place changes to a group's list do not
                // touch the sorted result.
                group.setStickerList(new ArrayList<>(groupStickers));
                if (category.getCategoryId() > 0 && group.getStickerList() != null) {
                    resultRecommend.addAll(group.getStickerList());
                }
            }
        }

        //-8 分类包含全部资源分组
        StickerCategory historyCategory = categoryList.stream().filter(category -> category.getCategoryId() == -8).findFirst().orElse(null);
        if (historyCategory != null) {
            List<StickerGroup> historyList = new ArrayList<>(resultGroup);
            historyList.sort(new GroupInsertTimeComparator(resultGroup, categories));
            historyCategory.setStickerPacks(historyList);
        }

        //-6 分类只包含 tag 为 2 或 3 的资源分组
        StickerCategory onlineCategory = categoryList.stream().filter(category -> category.getCategoryId() == -6).findFirst().orElse(null);
        // Replaces the loop's result for -6 with groups drawn only from positive categories. Tag 2
        // or 3 groups that were reached by other rules are dropped, and the rest are ordered by
        // CategoryGroupComparator.
        if (onlineCategory != null) {
            List<StickerGroup> onlineList = new ArrayList<>(resultGroup);
            onlineList = CollectionsKt.sortedWith(onlineList.stream().filter(group ->
                            (group.getGroupTag() == 2)
                                    || (group.getGroupTag() == 3)
                    ).collect(Collectors.toList())
                    , new CategoryGroupComparator(resultGroup, categories));
            onlineCategory.setStickerPacks(onlineList);
        }
        // Assigned last, so these fields keep the previous lists until the new ones are complete.
        StickerManager.categoryList = resultCategory;
        StickerManager.groupList = resultGroup;
        StickerManager.recommendList = resultRecommend;
    }

    /**
     * Runs ListDiffer over the old and new lists with CategoryLoadCallback and keys the merged
     * result by category id; if two results share an id, the later one wins.
     */
    private SparseArray<StickerCategory> compareCategories(List<StickerCategory> oldList, List<StickerCategory> newList) {
        List<StickerCategory> compareResult = ListDiffer.compare(oldList, newList, new CategoryLoadCallback());
        SparseArray<StickerCategory> result = new SparseArray<>();
        for (StickerCategory category : compareResult) {
            result.put(category.getCategoryId(), category);
        }
        return result;
    }

    /**
     * Works like compareCategories for groups, using GroupLoadCallback and keying the result by
     * group id.
     */
    private SparseArray<StickerGroup> compareGroups(List<Sticker> list, List<StickerGroup> oldList, List<StickerGroup> newList) {
        List<StickerGroup> compareResult = ListDiffer.compare(oldList, newList, new GroupLoadCallback());
        SparseArray<StickerGroup> result = new SparseArray<>();
        for (StickerGroup group : compareResult) {
            result.put(group.getGroupId(), group);
        }
        return result;
    }

    private SparseArray<Sticker> compareStickers(List<Sticker> oldList, List<Sticker> newList) {
        List<Sticker> compareResult = ListDiffer.compare(oldList, newList, new StickerLoadCallback());
        SparseArray<Sticker> result = new SparseArray<>();
        for (Sticker sticker : compareResult) {
            // Null entries in the merged list are skipped before the result is keyed by sticker
            // id.
            if (sticker == null) {
                continue;
            }
            result.put(sticker.getStickerId(), sticker);
        }
        return result;
    }

    /**
     * Marks a sticker downloaded (state 1) with its source, then spreads the change: it persists
     * the group and the sticker, posts a selection change, refreshes the group's download status,
     * posts the sticker to downloadedStickerLiveData and logs success.
     */
    private void handleDownloadResult(Sticker sticker, int downloadFrom) {
        StickerGroup group = getGroup(sticker.getGroupId());
        if (group != null) {
            StickerRepository.INSTANCE.updateGroup(group);
        }
        sticker.setDownloadState(1);
        sticker.setDownloadFrom(downloadFrom);
        // Only the group-download source moves the group to the front, so single-sticker downloads
        // leave the group order unchanged.
        if (downloadFrom == StudioSettings.INSTANCE.getGroupDownloadFrom()) {
            insertGroupToFirst(sticker.getGroupId());
        }
        StickerRepository.INSTANCE.updateSticker(sticker);
        postStickerChanged(sticker);
        updateGroupDownloadState(sticker, false);
        downloadedStickerLiveData.postValue(sticker);
        logStickerEvent("beau_sticker_download_suc", sticker);
    }

    /**
     * Completes a download without any network request; downloadSticker uses it for stickers with
     * internal state 1.
     */
    private void startDownload(Sticker sticker, int downloadFrom) {
        logStickerEvent("beau_sticker_download_req", sticker);
        handleDownloadResult(sticker, downloadFrom);
    }

    /**
     * Builds fresh id-keyed maps from every repository row, rebuilds the derived lists, then
     * replaces the three map fields and posts loading true. When rows share an id, the last row
     * read is kept.
     */
    private void loadFromRepository() {
        SparseArray<StickerCategory> tempCategoryMap = new SparseArray<>();
        SparseArray<StickerGroup> tempGroupMap = new SparseArray<>();
        SparseArray<Sticker> tempStickerMap = new SparseArray<>();
        for (StickerCategory category : StickerRepository.INSTANCE.getAllCategories()) {
            tempCategoryMap.put(category.getCategoryId(), category);
        }
        for (StickerGroup group : StickerRepository.INSTANCE.getAllGroups()) {
            tempGroupMap.put(group.getGroupId(), group);
        }
        for (Sticker sticker : StickerRepository.INSTANCE.getAllStickers()) {
            tempStickerMap.put(sticker.getStickerId(), sticker);
        }
        // Categories -5 and -8 take their display names from string resources on every load
        // instead of using stored values.
        for (StickerCategory category : ViewUtils.valuesToList(tempCategoryMap)) {
            if (category.getCategoryId() == -5) {
                category.setCategoryName(ResourceUtil.getString(ResSTRING.filter_shop_premium));
                break;
            }
        }

        for (StickerCategory category : ViewUtils.valuesToList(tempCategoryMap)) {
            if (category.getCategoryId() == -8) {
                category.setCategoryName(ResourceUtil.getString(ResSTRING.t_all));
                break;
            }
        }
        rebuildCategories(tempCategoryMap, tempGroupMap, tempStickerMap);
        // The maps are swapped in only after rebuildCategories, so getGroup and getSticker keep
        // answering from the old maps during the rebuild.
        stickerMap = tempStickerMap;
        groupMap = tempGroupMap;
        categoryMap = tempCategoryMap;
        postLoadingState(true);
    }

    /**
     * Hands the cleanup to GroupCleanupTask on the executor and returns without waiting.
     */
    public final void deleteGroup(@NonNull StickerGroup stickerGroup) {
        TaskExecutor.submit(new GroupCleanupTask(stickerGroup, "DELETE-STICKER"));
    }

    /**
     * Starts non-queued group downloads only on Wi-Fi. It picks groups in groupList that are not
     * internal, have needShow 0, match the available state, and have download type 3, or type 2
     * while Wi-Fi is connected. Groups found only in negative-id categories are never considered,
     * because groupList leaves them out.
     */
    public final void autoDownloadGroups(@NonNull String source) {
        if (NetworkUtils.isWifiConnected(AppContext.getContext())) {
            List<StickerGroup> autoDownloadList = groupList.stream().filter(group -> group.getInternalState() != 1
                    && group.getNeedShow() == 0
                    && group.getAvailable() == StudioSettings.INSTANCE.getAvailableState()
                    && ((group.getDownloadType() == 2 && NetUtil.isWifiConnected(AppContext.getContext()))
                    || group.getDownloadType() == 3)).collect(Collectors.toList());
            for (StickerGroup group : autoDownloadList) {
                downloadGroup(group, false, source);
            }
        }
    }

    private void postLoadingState(boolean flag) {
        loadingLiveData.postValue(flag);
    }

    /**
     * Posts to the main-thread handler, so the selection update runs later on the main thread
     * whatever thread the caller is on.
     */
    private void postStickerChanged(Sticker selectedSticker) {
        MainThread2.getHandler().post(new SelectedStickerRunnable(selectedSticker));
    }

    /**
     * Stickers with internal state 1 are completed at once through startDownload. Every other
     * sticker gets a one-task batch on the shared file limiter, and the listener from
     * createDownloadListener handles the outcome. downloadType is passed on as the download source
     * recorded on success.
     */
    public final void downloadSticker(@NonNull Sticker sticker, boolean isQueueMode, int downloadType) {
        logStickerEvent("beau_sticker_download_req", sticker);
        if (sticker.getInternalState() == 1) {
            startDownload(sticker, downloadType);
            return;
        }
        new BatchDownloader.TaskBatchBuilder().addTask(createDownloadTask(sticker),
                        DownloadLimiters.INSTANCE.getFileLimiter(), null)
                .withQueueMode(isQueueMode)
                .build(createDownloadListener(sticker, downloadType));
    }

    /**
     * Clears needShow and flags the group as download-all, then queues every sticker whose
     * download state is not 1. Each sticker is tagged with the group-download source, so a
     * successful download moves the group to the front. A null sticker list downloads nothing but
     * still logs. The analytics event is sent only when source is non-empty, keyed by source,
     * category id and group id.
     */
    public final void downloadGroup(@NonNull StickerGroup group, boolean isQueueMode, @NonNull String source) {
        group.setNeedShow(0);
        group.setDownloadAllState(true);
        List<Sticker> stickers = group.getStickerList();
        if (stickers != null) {
            for (Sticker sticker : stickers) {
                if (sticker.getDownloadState() != 1) {
                    INSTANCE.downloadSticker(sticker, isQueueMode, StudioSettings.INSTANCE.getGroupDownloadFrom());
                }
            }
        }
        if (!TextUtils.isEmpty(source)) {
            HashMap<String, String> hashMap = new HashMap<>(8);
            hashMap.put("来源", source);
            hashMap.put("贴纸分类ID", String.valueOf(group.getCategoryId()));
            hashMap.put("贴纸包ID", String.valueOf(group.getGroupId()));
            AnalyticsAgent2.logEvent("sticker_shop_clk_download", hashMap);
        }
    }

    /**
     * Returns the groups to display: history group -8 first, recommend group -2 second, then
     * groups in the saved order, which this method also updates and persists. It reads the map and
     * list fields once into locals and fills the history and recommend groups. It then merges
     * pending top ids and may apply a one-time move of the online top five and a one-time
     * migration. Finally it maps ids to groups, dropping ids that have no group.
     */
    @NonNull
    public final List<StickerGroup> getShownGroups() {
        SparseArray<StickerGroup> tempGroupMap = groupMap;
        SparseArray<Sticker> tempStickerMap = stickerMap;
        List<StickerGroup> tempGroupList = groupList;
        List<StickerGroup> result = new ArrayList<>();
        StickerGroup historyGroup = tempGroupMap.get(-8);
        ArrayList<Sticker> history = new ArrayList<>();

        // History holds stickers whose group exists with needShow 0 and whose history flag equals
        // the in-history state, sorted by HistoryTimeComparator.
        history.addAll(CollectionsKt.sortedWith(ViewUtils.valuesToList(tempStickerMap).stream()
                .filter(sticker -> {
                    int scGroupStateOnline = StudioSettings.INSTANCE.getInHistoryState();
                    StickerGroup stickerGroup = tempGroupMap.get(sticker.getGroupId());
                    return stickerGroup != null && stickerGroup.getNeedShow() == 0
                            && sticker.getContainInHistory() == scGroupStateOnline;
                }).collect(Collectors.toList()), new HistoryTimeComparator()));
        if (historyGroup != null) {
            historyGroup.setStickerList(history);
        }
        StickerGroup recommendGroup = tempGroupMap.get(-2);
        ArrayList<Sticker> recommendStickerList = new ArrayList<>();
        // Recommendations come from recommendList, so only stickers of positive-id categories with
        // recommend state 1 qualify.
        for (Sticker sticker : recommendList) {
            if (sticker.getStickerRecommendState() == 1) {
                recommendStickerList.add(sticker);
            }
        }
        if (recommendGroup != null) {
            recommendGroup.setStickerList(recommendStickerList);
        }
        List<Integer> groupOrderList = CollectionsKt.toMutableList(StickerConfig.INSTANCE.getNewStickerSort());
        // Each pending id not already in the order is inserted at index 0, so later ids land
        // before earlier ones: order [5, 7] with pending [9, 11] becomes [11, 9, 5, 7]. The
        // pending list is then cleared, so each id is used once.
        if (!pendingTopGroupIds.isEmpty()) {
            for (Integer groupId : pendingTopGroupIds) {
                if (!groupOrderList.contains(groupId)) {
                    groupOrderList.add(0, groupId);
                }
            }
            pendingTopGroupIds.clear();
        }

        // Until this is marked, the first five groups of category -6 move to the front, but only
        // if some group in groupList has an internal state other than 1. Otherwise nothing is
        // marked and the check runs again on the next call. With order [3, 4, 10] and top groups
        // [4, 8], the result is [4, 8, 3, 10].
        if (!StickerConfig.INSTANCE.isShowOnlineTop5()) {
            StickerCategory onlineCategory = categoryList.stream().filter(category -> category.getCategoryId() == -6).findFirst().orElse(null);
            List<Integer> onlineIdHot = new ArrayList<>();
            if (onlineCategory != null && onlineCategory.getStickerPacks() != null) {
                for (StickerGroup group : CollectionsKt.take(onlineCategory.getStickerPacks(), 5)) {
                    onlineIdHot.add(group.getGroupId());
                }
            }
            if (tempGroupList.stream().anyMatch(group -> group.getInternalState() != 1)) {
                StickerConfig.INSTANCE.markShowOnlineTop5();
                List<Integer> onlineGroupOrderList = groupOrderList.stream().filter(order -> !onlineIdHot.contains(order)).collect(Collectors.toList());
                onlineGroupOrderList = CollectionsKt.toMutableList(onlineGroupOrderList);
                onlineGroupOrderList.addAll(0, onlineIdHot);
                groupOrderList = onlineGroupOrderList;
            }
        }


        // One-time migration. It starts from the custom sort, or from every groupList id when that
        // sort is empty. It appends ids whose group exists, has needShow 0 and has a sticker that
        // is internal or came from a group download, and that are not yet in the order. Groups
        // with internal state 1 that are not yet present are then appended.
        if (!StickerConfig.INSTANCE.isNewSortChanged()) {
            List<Integer> noVersionOrderList = CollectionsKt.toMutableList(StickerConfig.INSTANCE.getCustomStickerSort());
            if (noVersionOrderList.isEmpty()) {
                noVersionOrderList = new ArrayList<>();
                for (StickerGroup group : tempGroupList) {
                    noVersionOrderList.add(group.getGroupId());
                }
            }
            // This is the same list object as groupOrderList, not a copy, so the later filter on
            // internal groups already sees the ids appended by the migration and adds no
            // duplicates of them.
            List<Integer> finalGroupOrderList = groupOrderList;
            List<Integer> newNoVersionGroupList = noVersionOrderList.stream().filter(order -> {
                StickerGroup group = getGroup(order);
                Sticker firstSticker = null;
                if (group != null && group.getStickerList() != null) {
                    firstSticker = group.getStickerList().stream().filter(sticker -> sticker.getDownloadState() == 1 && sticker.getDownloadFrom() == StudioSettings.INSTANCE.getGroupDownloadFrom()
                                    || sticker.getInternalState() == 1)
                            .findFirst()
                            .orElse(null);
                }
                boolean hasInvisibleSticker = firstSticker != null;
                return group != null && group.getNeedShow() == 0
                        && hasInvisibleSticker
                        && !finalGroupOrderList.contains(order);
            }).collect(Collectors.toList());
            newNoVersionGroupList = CollectionsKt.toMutableList(newNoVersionGroupList);
            StickerConfig.INSTANCE.markNewSortChanged();
            groupOrderList.addAll(newNoVersionGroupList);
            List<Integer> noInitConfigGroupOrder = tempGroupList.stream()
                    .filter(group -> group.getInternalState() == 1)
                    .collect(Collectors.toList())
                    .stream()
                    .map(StickerGroup::getGroupId)
                    .collect(Collectors.toList());
            noInitConfigGroupOrder = noInitConfigGroupOrder.stream()
                    .filter(groupId -> !finalGroupOrderList.contains(groupId))
                    .collect(Collectors.toList());
            groupOrderList.addAll(CollectionsKt.toMutableList(noInitConfigGroupOrder));
        }

        // The merged order is persisted before mapping, so pending and migrated ids keep their
        // places on later calls.
        StickerConfig.INSTANCE.setNewStickerSort(groupOrderList);
        for (int groupId : groupOrderList) {
            StickerGroup tmpGroup = getGroup(groupId);
            if (tmpGroup != null) {
                result.add(tmpGroup);
            }
        }
        // Recommend is inserted at 0 before history, so history ends up first and recommend
        // second.
        if (recommendGroup != null) {
            result.add(0, recommendGroup);
        }
        if (historyGroup != null) {
            result.add(0, historyGroup);
        }
        return result;
    }

    @NonNull
    public final NoStickLiveData<Sticker> getHistoryLiveData() {
        return historyLiveData;
    }

    /**
     * Builds the callback for one sticker. Start sets state 2. Finish counts as success only when
     * every task in the batch succeeded. A finish with failures, or an error, resets the state to
     * 0 and marks the group's download status -1. Each path persists the sticker and posts the
     * change before touching the group.
     */
    @NonNull
    public final DownloadCallback createDownloadListener(@NonNull Sticker sticker, int downloadFrom) {
        return DownloadCallbackKt.createCallback(callback -> {
            callback.onStart(() -> {
                SetDownloadState.INSTANCE.invoke(sticker, 2);
                StickerRepository.INSTANCE.updateSticker(sticker);
                postStickerChanged(sticker);
                updateGroupDownloadState(sticker, false);
            });

            callback.onFinish(info -> {
                BatchResultInfo resultInfo = (BatchResultInfo) info;
                int total = resultInfo.getTotal();
                int success = resultInfo.getSuccess();
                // For the single-task batches of downloadSticker, total 1 with success 0 takes the
                // failure branch.
                if (total == success) {
                    handleDownloadResult(sticker, downloadFrom);
                } else {
                    SetDownloadState.INSTANCE.invoke(sticker, 0);
                    StickerRepository.INSTANCE.updateSticker(sticker);
                    postStickerChanged(sticker);
                    updateGroupDownloadState(sticker, true);
                    logStickerEvent("beau_sticker_download_fail", sticker);
                }
            });

            callback.onError(info -> {
                SetDownloadState.INSTANCE.invoke(sticker, 0);
                StickerRepository.INSTANCE.updateSticker(sticker);
                postStickerChanged(sticker);
                updateGroupDownloadState(sticker, true);
                logStickerEvent("beau_sticker_download_fail", sticker);
            });

            return null;
        });
    }

    @NonNull
    public final NoStickLiveData<Sticker> getDownloadedStickerLiveData() {
        return downloadedStickerLiveData;
    }

    /**
     * Maps the persisted order to groups without changing that order. Unlike getShownGroups, it
     * does not put the history and recommend groups in front, and ids with no group are skipped.
     */
    @NonNull
    public final List<StickerGroup> getGroupsFromConfig() {
        List<StickerGroup> result = new ArrayList<>();
        for (int groupId : StickerConfig.INSTANCE.getNewStickerSort()) {
            StickerGroup tmpGroup = getGroup(groupId);
            if (tmpGroup != null) {
                result.add(tmpGroup);
            }
        }
        return result;
    }

    @Nullable
    public final Sticker getSticker(int stickerId) {
        return stickerMap.get(stickerId);
    }

    @Nullable
    public final StickerGroup getGroup(int id) {
        return groupMap.get(id);
    }

    /**
     * Scans groupMap in ascending key order, which SparseArray keeps, so the matching group with
     * the lowest id is returned; null when none matches.
     */
    @Nullable
    public final StickerGroup getGroupByCategory(int category) {
        int tempSize = groupMap.size();
        int tempId;
        StickerGroup tempStickerGroup;
        for (int index = 0; index < tempSize; index++) {
            tempId = groupMap.keyAt(index);
            tempStickerGroup = groupMap.get(tempId);
            if (tempStickerGroup != null) {
                if (tempStickerGroup.getCategoryId() == category) {
                    return tempStickerGroup;
                }
            }
        }
        return null;
    }

    /**
     * Because && binds tighter than ||, categories -6, -8 and -5 are always kept and -7 is never
     * kept. Every other category is kept only when it has at least one group, and a null pack list
     * counts as zero groups.
     */
    @NonNull
    public final List<StickerCategory> getVisibleCategories() {
        List<StickerCategory> list = categoryList;
        List<StickerCategory> result = new ArrayList<>();
        for (StickerCategory category : list) {
            if (category.getCategoryId() == -6
                    || category.getCategoryId() == -8
                    || category.getCategoryId() == -5
                    || category.getCategoryId() != -7
                    && ViewUtils.orDefault(category.getStickerPacks() != null ? category.getStickerPacks().size() : null,
                    0) > 0) {
                result.add(category);
            }
        }
        return result;
    }

    /**
     * The file is saved as the sticker's download path followed by its material id and .png, with
     * no separator added: a path "stickers/" and id 42 give "stickers/42.png".
     */
    @NonNull
    public final ZipDownloadTask createDownloadTask(@NonNull Sticker sticker) {
        return new ZipDownloadTask(sticker.getFileUrl(), sticker.getDownloadPath() + sticker.getMaterialId().intValue() + ".png",
                false, null);
    }

    /**
     * True when any group has a positive id and an internal state other than 1.
     */
    public final boolean hasNonLocalGroups() {
        SparseArray<StickerGroup> array = groupMap;
        return ViewUtils.valuesToList(array).stream().anyMatch(group -> group.getGroupId() > 0 && group.getInternalState() != 1);
    }

    /**
     * Runs only when the stored internal version is below the config version, and records the
     * config version at the end so it does not run again for the same config. It numbers
     * categories, groups within each category and stickers within each group by position. It marks
     * groups and stickers as internal and links them to their parent. It then adds the default
     * tabs and groups and upserts everything into the repository.
     */
    public final void syncOnlineData() {
        if (StickerConfig.INSTANCE.getInternalVersion() < StickerConfig.INSTANCE.getConfigVersion()) {
            StickerConfig.StickerOnlineInfo info = StickerConfig.INSTANCE.loadOnlineStickerInfo();

            Iterator it;
            int index;
            StickerCategory category;
            ArrayList<StickerCategory> categories = new ArrayList<>();
            ArrayList<StickerGroup> groups = new ArrayList<>();
            ArrayList<Sticker> stickers = new ArrayList<>();
            List<StickerCategory> onlineCategoryList = info.getData();
            List<StickerGroup> onlineGroups;
            List<Sticker> onlineStickers;

            it = onlineCategoryList.iterator();
            index = 0;

            while (it.hasNext()) {
                category = (StickerCategory) it.next();
                // Overflow guard for the running index, which turns negative only after more than
                // Integer.MAX_VALUE items; Kotlin's throwIndexOverflow throws an
                // ArithmeticException.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                category.setCategorySort(index);
                ++index;
            }


            categories.addAll(onlineCategoryList);
            for (StickerCategory onlineCategory : onlineCategoryList) {
                onlineGroups = onlineCategory.getStickerPacks();
                if (onlineGroups == null) {
                    continue;
                }

                int groupIndex = 0;
                Iterator groupIS = onlineGroups.iterator();
                while (groupIS.hasNext()) {
                    StickerGroup group = (StickerGroup) groupIS.next();
                    if (groupIndex < 0) {
                        CollectionsKt.throwIndexOverflow();
                    }
                    group.setGroupSort(groupIndex);
                    group.setInternalState(1);
                    group.setCategoryId(onlineCategory.getCategoryId());

                    onlineStickers = group.getStickerList();
                    if (onlineStickers != null) {
                        int stickerIndex = 0;
                        Iterator stickerIS = onlineStickers.iterator();
                        while (stickerIS.hasNext()) {
                            Sticker sticker = (Sticker) stickerIS.next();
                            if (stickerIndex < 0) {
                                CollectionsKt.throwIndexOverflow();
                            }
                            sticker.setStickerSort(stickerIndex);
                            sticker.setInternalState(1);
                            sticker.setGroupId(group.getGroupId());

                            sticker.setStickerThumbnail(StickerConfig.INSTANCE.getStickerPath(sticker));
                            stickers.add(sticker);
                            ++stickerIndex;
                        }
                    }
                    groups.add(group);
                    ++groupIndex;
                }
            }
            // Default tabs are appended after positions were assigned, so they keep their own sort
            // value unless a stored row overrides it.
            categories.addAll(StickerConfig.INSTANCE.getDefaultTabs());
            for (StickerCategory sticker : categories) {
                long category2 = sticker.getCategoryId();
                StickerCategory tempCategory = StickerRepository.INSTANCE.getCategoryById((int) category2);
                // Existing rows keep their stored sort position, so the stored ordering survives a
                // config update; new rows are inserted as given.
                if (tempCategory != null) {
                    sticker.setCategorySort(tempCategory.getCategorySort());
                    StickerRepository.INSTANCE.updateCategory(sticker);
                } else {
                    StickerRepository.INSTANCE.addCategory(sticker);
                }
            }

            groups.addAll(StickerConfig.INSTANCE.getDefaultGroups());
            for (StickerGroup group : groups) {
                StickerGroup tempGroup = StickerRepository.INSTANCE.getGroupById(group.getGroupId());
                // Existing groups also keep their stored paid state; new groups take their name
                // from StickerConfig.
                if (tempGroup != null) {
                    group.setGroupSort(tempGroup.getGroupSort());
                    group.setGroupPaidState(tempGroup.getGroupPaidState());
                    StickerRepository.INSTANCE.updateGroup(group);
                } else {
                    group.setGroupName(StickerConfig.INSTANCE.getStickerName(group.getGroupId()));
                    StickerRepository.INSTANCE.addGroup(group);
                }
            }

            // Only online stickers are upserted here. Existing ones keep their stored sort,
            // download state and recommend state, so downloads already done are kept.
            for (Sticker sticker : stickers) {
                Sticker tempSticker = StickerRepository.INSTANCE.getStickerById(sticker.getStickerId());
                if (tempSticker != null) {
                    sticker.setStickerSort(tempSticker.getStickerSort());
                    sticker.setDownloadState(tempSticker.getDownloadState());
                    sticker.setStickerRecommendState(tempSticker.getStickerRecommendState());
                    StickerRepository.INSTANCE.updateSticker(sticker);
                } else {
                    StickerRepository.INSTANCE.addSticker(sticker);
                }
            }
            StickerConfig.INSTANCE.setInternalVersion(StickerConfig.INSTANCE.getConfigVersion());
        }
    }

    /**
     * Runs InsertGroupToFirstFunction on the main thread. It runs directly when the caller is
     * already there; otherwise it is posted through MainThread2 and runs after this method
     * returns.
     */
    public final void insertGroupToFirst(int groupId) {
        Function1<Integer, Unit> func = InsertGroupToFirstFunction.INSTANCE;
        if (Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
            func.invoke(groupId);
        } else {
            MainThread2.runOnMainThread(new IntCallbackRunnable(func, groupId));
        }
    }

    /**
     * Starts one reload task, and later calls return early until resetState clears the flag. The
     * loading value is reset to null before the task, so observers do not see an old true.
     */
    public final void initialize() {
        if (initializing) {
            return;
        }
        initializing = true;
        loadingLiveData.setValue(null);
        TaskExecutor.execute(new StickerReloadTask("Init-Sticker-Manager"));
    }

    /**
     * Queues a StickerSaveTask for the sticker and returns without waiting for the write.
     */
    public final void insertStickerToDb(@NonNull Sticker sticker) {
        TaskExecutor.submit(new StickerSaveTask(sticker, "INSERT-STICKER-DB"));
    }

    /**
     * True only when the sticker and its group both exist and the group's paid state is 1; unknown
     * ids give false.
     */
    public final boolean isPaidSticker(int stickerId) {
        Sticker sticker = getSticker(stickerId);
        Boolean resultBoolean = null;
        if (sticker != null) {
            StickerGroup group = getGroup(sticker.getGroupId());
            resultBoolean = group != null && group.getGroupPaidState() == 1;
        }
        return ViewUtils.orDefault(resultBoolean, false);
    }

    @Override
    public void cancel() {
        XRepository.INSTANCE.getSyncManager().cancel();
    }

    /**
     * Formula stickers are never locked. Any other sticker is locked when its group is missing,
     * when the group's paid state is anything but 0, or when the sticker is custom. isPaidSticker
     * checks for state 1 instead, so a state of 2 locks a sticker without counting as paid.
     */
    public final boolean isLocked(@NonNull Sticker sticker) {
        if (sticker.isFormulaSticker()) {
            return false;
        }
        StickerGroup group = getGroup(sticker.getGroupId());
        return !(group != null && group.getGroupPaidState() == 0) || sticker.isCustom();
    }

    /**
     * Until loaded is set, each call starts another pullOnlineData task. It reports complete once
     * the data is loaded or once a request tag is stored.
     */
    @Override
    public boolean isComplete() {
        if (!loaded) {
            pullOnlineData();
        }
        return loaded || !TextUtils.isEmpty(StickerConfig.INSTANCE.getRequestTag());
    }

    public final boolean isDataLoaded() {
        return loaded;
    }

    @Override
    public void complete() {
        XRepository.INSTANCE.getSyncManager().tryComplete();
    }

    /**
     * An error sets the group's status to -1; otherwise the group's own updateGroupDownloadState
     * runs. The group is posted even when it is null.
     */
    public final void updateGroupDownloadState(@NonNull Sticker sticker, boolean isError) {
        StickerGroup group = getGroup(sticker.getGroupId());
        if (isError) {
            if (group != null) {
                group.setGroupDownloadStatus(-1);
            }
        } else {
            if (group != null) {
                group.updateGroupDownloadState();
            }
        }
        groupDownloadLiveData.postValue(group);
    }

    @NonNull
    public final NoStickLiveData<Boolean> getLoadingLiveData() {
        return loadingLiveData;
    }

    @NonNull
    public final NoStickLiveData<StickerGroup> getGroupDownloadLiveData() {
        return groupDownloadLiveData;
    }

    @NonNull
    public final NoStickLiveData<Boolean> getUpdateState() {
        return updateStateLiveData;
    }

    @NonNull
    public final NoStickLiveData<Sticker> getSelectedSticker() {
        return selectedStickerLiveData;
    }

    /**
     * Queues a StickerUpdateTask and returns without waiting.
     */
    public final void pullOnlineData() {
        TaskExecutor.execute(new StickerUpdateTask("Pull-Sicker-Data"));
    }

    /**
     * Empties the maps and lists in place and clears initializing, so initialize can run again;
     * loaded and pendingTopGroupIds are left as they are.
     */
    public final void resetState() {
        initializing = false;
        groupMap.clear();
        stickerMap.clear();
        categoryMap.clear();
        categoryList.clear();
        groupList.clear();
        recommendList.clear();
    }

    public final void updateGroupDb(@NonNull StickerGroup group) {
        TaskExecutor.submit(new GroupSaveTask(group, "UPDATE-STICKER-GROUP-DB"));
    }

    /**
     * Moves the sticker to the front of group -8's list, or inserts it there, keeping at most 20
     * entries. It does nothing unless group -8 exists with a list. Custom stickers are inserted
     * into the database and into stickerMap so that getSticker finds them; other stickers are
     * updated.
     */
    public final void addToHistory(@NonNull Sticker sticker) {
        StickerGroup group = getGroup(-8);
        if (group != null) {
            List<Sticker> stickers = group.getStickerList();
            if (stickers != null) {
                int StickerIndex = -1;
                for (int index = 0; index < stickers.size(); index++) {
                    if (stickers.get(index).getStickerId() == sticker.getStickerId()) {
                        StickerIndex = index;
                        break;
                    }
                }
                sticker.setContainInHistory(StudioSettings.INSTANCE.getInHistoryState());
                sticker.setHistoryTime(System.currentTimeMillis());
                if (sticker.isCustom()) {
                    INSTANCE.insertStickerToDb(sticker);
                    stickerMap.put(sticker.getStickerId(), sticker);
                } else {
                    INSTANCE.updateStickerDb(sticker);
                }
                // An existing entry is moved rather than duplicated, so the list size does not
                // change.
                if (StickerIndex >= 0) {
                    stickers.remove(StickerIndex);
                    stickers.add(0, sticker);
                } else {
                    // At 20 entries the last one is evicted first, and its history flag and time
                    // are cleared and saved; 20 entries plus a new sticker still gives 20.
                    if (stickers.size() >= 20) {
                        int lastIndex = CollectionsKt.getLastIndex(stickers);
                        Sticker lastSticker = stickers.remove(lastIndex);
                        lastSticker.setContainInHistory(StudioSettings.INSTANCE.getNotInHistoryState());
                        lastSticker.setHistoryTime(0);
                        INSTANCE.updateStickerDb(lastSticker);
                    }
                    stickers.add(0, sticker);
                }
            }
        }
    }

    /**
     * Like insertStickerToDb, but passes true to StickerSaveTask under its own label; it runs on
     * the executor without waiting.
     */
    public final void updateStickerDb(@NonNull Sticker sticker) {
        TaskExecutor.submit(new StickerSaveTask(sticker, "UPDATE-STICKER-DB", true));
    }

    /**
     * Logs nothing when the sticker's group is unknown. Groups -8 and -2 report a fixed label as
     * the category, and any other group reports its category id.
     */
    public final void logStickerEvent(@NonNull String event, @NonNull Sticker sticker) {
        StickerGroup group = getGroup(sticker.getGroupId());
        if (group != null) {
            String category = null;
            switch (group.getGroupId()) {
                case -8: {
                    category = "历史";
                    break;
                }
                case -2: {
                    category = "推荐";
                    break;
                }
                default: {
                    category = String.valueOf(group.getCategoryId());
                }
            }
            HashMap<String, String> eventParams = new HashMap<>(8);
            eventParams.put("贴纸包ID", String.valueOf(sticker.getGroupId()));
            eventParams.put("贴纸分类ID", category);
            eventParams.put("贴纸素材ID", String.valueOf(sticker.getStickerId()));
            AnalyticsAgent2.logEvent(event, eventParams);
        }
    }

    /**
     * Cancels any pending file download for the material's URL on the shared limiter.
     */
    public final void clearMaterialCache(@NonNull BaseMaterial material) {
        DownloadLimiters.INSTANCE.getFileLimiter().cancelByUrl(material.getFileUrl());
    }

    /**
     * Cancels pending downloads for every sticker URL in the group; a null group or a null list
     * does nothing.
     */
    public final void clearGroupCache(@Nullable StickerGroup group) {
        if (group != null) {
            List<Sticker> stickers = group.getStickerList();
            if (stickers != null) {
                for (Sticker sticker : stickers) {
                    DownloadLimiters.INSTANCE.getFileLimiter().cancelByUrl(sticker.getFileUrl());
                }
            }
        }
    }

    // ---- Reached by this manager's tasks and callbacks in their own classes; the manager is
    // handed in, the state is the manager's own. ----

    static SparseArray<StickerCategory> getCategoryMap(StickerManager manager) {
        return categoryMap;
    }

    static SparseArray<StickerGroup> getGroupMap(StickerManager manager) {
        return groupMap;
    }

    static SparseArray<Sticker> getStickerMap(StickerManager manager) {
        return stickerMap;
    }

    static void setCategoryMap(StickerManager manager, SparseArray<StickerCategory> map) {
        categoryMap = map;
    }

    static void setGroupMap(StickerManager manager, SparseArray<StickerGroup> map) {
        groupMap = map;
    }

    static void setStickerMap(StickerManager manager, SparseArray<Sticker> map) {
        stickerMap = map;
    }

    static boolean isLoaded(StickerManager manager) {
        return loaded;
    }

    /**
     * isComplete keeps starting pullOnlineData on each call until this sets loaded to true.
     */
    static void setLoaded(StickerManager manager, boolean value) {
        loaded = value;
    }

    /** Posts the loading flag, as a reload from the repository does once its maps are in place. */
    static void setLoadingStatic(StickerManager manager, boolean flag) {
        manager.postLoadingState(flag);
    }

    static NoStickLiveData<Boolean> getUpdateStateLiveData(StickerManager manager) {
        return updateStateLiveData;
    }

    static NoStickLiveData<Sticker> getSelectedStickerLiveData(StickerManager manager) {
        return selectedStickerLiveData;
    }

    /**
     * Returns the live list, not a copy, so ids that callers add are used by the next
     * getShownGroups call.
     */
    static ArrayList<Integer> getPendingTopGroupIds(StickerManager manager) {
        return pendingTopGroupIds;
    }

    static void reloadFromRepository(StickerManager manager) {
        manager.loadFromRepository();
    }

    static void rebuildCategoriesOf(StickerManager manager, SparseArray<StickerCategory> categories,
                                    SparseArray<StickerGroup> groups, SparseArray<Sticker> stickers) {
        manager.rebuildCategories(categories, groups, stickers);
    }

    static SparseArray<StickerCategory> compareCategoriesOf(StickerManager manager, List<StickerCategory> oldList,
                                                            List<StickerCategory> newList) {
        return manager.compareCategories(oldList, newList);
    }

    static SparseArray<StickerGroup> compareGroupsOf(StickerManager manager, List<Sticker> list,
                                                     List<StickerGroup> oldList, List<StickerGroup> newList) {
        return manager.compareGroups(list, oldList, newList);
    }

    static SparseArray<Sticker> compareStickersOf(StickerManager manager, List<Sticker> oldList, List<Sticker> newList) {
        return manager.compareStickers(oldList, newList);
    }

    static void handleDownloadResultOf(StickerManager manager, Sticker sticker, int downloadFrom) {
        manager.handleDownloadResult(sticker, downloadFrom);
    }

    static void postStickerChangedOf(StickerManager manager, Sticker sticker) {
        manager.postStickerChanged(sticker);
    }

    /** The group tag to highlight in the sticker tab; an empty tag highlights none. */
    private static String highlightTag = "";

    /**
     * Replaces the tag held in a static field, which every caller shares.
     */
    public static void setHighlightTag(@NonNull String tag) {
        highlightTag = tag;
    }
}
