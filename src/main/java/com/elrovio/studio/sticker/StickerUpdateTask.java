/*
 * Fetches sticker info from MaterialApi using the stored request tag; when the returned update tag
 * differs, it rebuilds StickerManager's category, group and sticker maps. The response's
 * categories are numbered and flattened into category, group and sticker lists, with each child
 * taking its position as sort value and its parent's id. These lists are diffed against the
 * current map values, passed together to rebuildCategoriesOf and then installed. A null response
 * posts false and an empty one posts true. The task ends with complete when a response arrived and
 * with cancel otherwise.
 */
package com.elrovio.studio.sticker;

import android.util.SparseArray;

import com.elrovio.util.SimpleTask;
import com.elrovio.util.NamedTask;
import com.elrovio.util.ViewUtils;
import com.renvozo.http.api.MaterialApi;
import com.renvozo.template.bean.Sticker;
import com.renvozo.template.bean.StickerCategory;
import com.renvozo.template.bean.StickerGroup;
import com.res.ANRTrace;

import app.net.ApiClient;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class StickerUpdateTask extends NamedTask {

    StickerUpdateTask(String name) {
        super(name);
    }

    @Override
    public void execute() {
        ANRTrace.e(35309);
        StickerConfig config = StickerConfig.INSTANCE;
        String requestTag = config.getRequestTag();
        // The fetch returns its result directly on this task's thread, and null counts as no
        // response.
        StickerConfig.StickerOnlineInfo onlineInfo = ApiClient.getService(MaterialApi.class).fetchStickerInfo(requestTag);
        if (onlineInfo != null && !onlineInfo.getData().isEmpty()) {
            // An update tag equal to the stored one leaves the maps untouched and posts nothing,
            // though complete still runs below.
            if (!Intrinsics.areEqual(requestTag, onlineInfo.getUpdate())) {
                // The loaded flag and the new tag are set before the rebuild, so the next fetch
                // sends this update tag.
                StickerManager.setLoaded(StickerManager.INSTANCE, true);
                config.setRequestTag(onlineInfo.getUpdate());
                List categoryList = new ArrayList();
                List sortedGroups = new ArrayList();
                List sortedStickers = new ArrayList();

                // 初始化三个表
                List data = onlineInfo.getData();
                Iterator iterator = data.iterator();

                int index;
                // Each category takes its response position as its category sort, so the third one
                // gets 2. The negative index check throws only if the counter overflows int.
                for (index = 0; iterator.hasNext(); ++index) {
                    Object item$iv = iterator.next();
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                    }
                    ((StickerCategory) item$iv).setCategorySort(index);
                }
                categoryList.addAll(data);

                iterator = ((Iterable) data).iterator();

                Unit unit;
                for (Collection results = new ArrayList(CollectionsKt.collectionSizeOrDefault(data, 10));
                     iterator.hasNext(); results.add(unit)) {
                    StickerCategory categoryName = (StickerCategory) iterator.next();
                    // A category with a null pack list adds no groups.
                    Iterable $this$forEachIndexed$iv2 = categoryName.getStickerPacks();
                    if ($this$forEachIndexed$iv2 != null) {
                        int index$iv2 = 0;

                        for (Iterator groupIterator = $this$forEachIndexed$iv2.iterator(); groupIterator.hasNext(); ++index$iv2) {
                            Object item$iv2 = groupIterator.next();
                            if (index$iv2 < 0) {
                                CollectionsKt.throwIndexOverflow();
                            }
                            StickerGroup it = (StickerGroup) item$iv2;
                            // Group sort restarts at 0 in every category, and each group takes its
                            // category's id, so group sort orders a group only within its
                            // category.
                            it.setGroupSort(index$iv2);
                            it.setCategoryId(categoryName.getCategoryId());
                            // Groups that StickerConfig lists as built in get internal state 1,
                            // which their stickers copy below.
                            if (StickerConfig.INSTANCE.isBuiltInSticker(it.getGroupId())) {
                                it.setInternalState(1);
                            }

                            Iterable $this$forEachIndexed$iv3 = it.getStickerList();
                            if ($this$forEachIndexed$iv3 != null) {
                                int index$iv3 = 0;
                                Iterator stickerIterator = $this$forEachIndexed$iv3.iterator();

                                while (stickerIterator.hasNext()) {
                                    Object item$iv3 = stickerIterator.next();
                                    if (index$iv3 < 0) {
                                        CollectionsKt.throwIndexOverflow();
                                    }

                                    Sticker it2 = (Sticker) item$iv3;
                                    // Stickers are numbered from 0 within their group, take the
                                    // group's internal state and id, and join the flat list in
                                    // response order.
                                    it2.setStickerSort(index$iv3);
                                    it2.setInternalState(it.getInternalState());
                                    it2.setGroupId(it.getGroupId());
                                    sortedStickers.add(it2);
                                    ++index$iv3;
                                }
                            }

                            sortedGroups.add(it);
                        }

                        unit = Unit.INSTANCE;
                    } else {
                        unit = null;
                    }
                }

                // The current maps are read once, and their values are listed as the old side of
                // each diff.
                SparseArray categorySparse = StickerManager.getCategoryMap(StickerManager.INSTANCE);
                SparseArray groupSparse = StickerManager.getGroupMap(StickerManager.INSTANCE);
                SparseArray stickerSparse = StickerManager.getStickerMap(StickerManager.INSTANCE);

                // 比较三个表的变化
                SparseArray newCategoryMap = StickerManager.compareCategoriesOf(StickerManager.INSTANCE, categoryList, ViewUtils.valuesToList(categorySparse));
                SparseArray newGroupMap = StickerManager.compareGroupsOf(StickerManager.INSTANCE, ViewUtils.valuesToList(stickerSparse), sortedGroups, ViewUtils.valuesToList(groupSparse));
                SparseArray newStickerMap = StickerManager.compareStickersOf(StickerManager.INSTANCE, sortedStickers, ViewUtils.valuesToList(stickerSparse));

                // All three new maps go to rebuildCategoriesOf together, before any of them
                // replaces a current map.
                StickerManager.rebuildCategoriesOf(StickerManager.INSTANCE, newCategoryMap, newGroupMap, newStickerMap);

                // 替换三个表
                StickerManager.setCategoryMap(StickerManager.INSTANCE, newCategoryMap);
                StickerManager.setGroupMap(StickerManager.INSTANCE, newGroupMap);
                StickerManager.setStickerMap(StickerManager.INSTANCE, newStickerMap);
                // The loading flag is set only after all three maps have been swapped.
                StickerManager.setLoadingStatic(StickerManager.INSTANCE, true);
            }
        } else if (onlineInfo == null) {
            // A null response posts false and leaves the loaded flag as it was.
            StickerManager.getUpdateStateLiveData(StickerManager.INSTANCE).postValue(false);
        } else {
            // Empty data still marks the manager loaded and posts true.
            StickerManager.setLoaded(StickerManager.INSTANCE, true);
            StickerManager.getUpdateStateLiveData(StickerManager.INSTANCE).postValue(true);
        }

        // complete runs for any non-null response, including an unchanged tag or empty data.
        if (onlineInfo != null) {
            StickerManager.INSTANCE.complete();
        } else {
            StickerManager.INSTANCE.cancel();
        }
        ANRTrace.a(35309);
    }

}
