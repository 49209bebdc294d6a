/*
 * Keeps the popup guides parsed from a JsonCache and answers lookups and removals on them. Both
 * findByMaterialNumber and removePopWindow first reload the collection through cache.load(), so
 * they work on what the cache holds rather than on an older copy. saveCollection writes to the
 * cache before it replaces the in-memory copy. When the cache is null, the in-memory collection is
 * the only state.
 */
package com.elrovio.beautyplus.advert;

import android.content.Context;

import androidx.annotation.NonNull;

import com.elrovio.beautyplus.advert.popup.ArPopupGuideData;
import com.res.ANRTrace;

import java.util.Iterator;
import java.util.List;

/**
 * Function:弹窗资源管理
 */
public class ArPopWindowManager implements ArPopRepository {
    /**
     * {@link ArPopupGuideData}Json解析转换类
     */
    ArPopupGuideData collection;
    /**
     * Every method that uses this field checks it for null first, so a null cache leaves the
     * manager working only on the in-memory collection.
     */
    JsonCache<ArPopupGuideData> cache;


    public ArPopWindowManager(Context context, @NonNull JsonCache<ArPopupGuideData> cache) {
        this.cache = cache;
        refreshFromCache();
    }

    /**
     * Assigns the result of load without checking it. If load returns null, collection becomes
     * null and the next lookup returns null.
     */
    private void refreshFromCache() {
        try {
            ANRTrace.e(39987);
            if (cache != null) {
                collection = cache.load();
            }
        } finally {
            ANRTrace.a(39987);
        }
    }

    @Override
    public ArPopWindowBean findByMaterialNumber(int materialNumber) {
        try {
            ANRTrace.e(39988);
            // 更新下缓存
            refreshFromCache();
            if (collection == null) {
                return null;
            }
            List<ArPopWindowBean> popupGuides = collection.getPopupGuides();
            if (popupGuides == null || popupGuides.isEmpty()) {
                return null;
            }
            // 从列表末尾开始匹配
            for (int i = popupGuides.size() - 1; i >= 0; i--) {
                // The outer loop runs from the end of the list, so the later guide wins. For
                // example, with guides [A with materials 3 and 5, B with material 5], a lookup for
                // 5 checks B first and returns B, while a lookup for 3 reaches A.
                ArPopWindowBean info = popupGuides.get(i);
                List<ArBusinessBean> materialList = info.getMaterialList();
                if (materialList == null || materialList.isEmpty()) {
                    // 如果该活动没有资源，则不作为匹配目标
                    continue;
                }
                for (int j = 0; j < materialList.size(); j++) {
                    ArBusinessBean materialItem = materialList.get(j);
                    if (materialItem.getMaterialNumber() == materialNumber) {
                        return popupGuides.get(i);
                    }
                }
            }
            return null;
        } finally {
            ANRTrace.a(39988);
        }
    }

    @Override
    public void saveCollection(ArPopupGuideData saved) {
        try {
            ANRTrace.e(39989);
            if (cache != null) {
                // Saving before assigning means the refresh at the start of the next find or
                // remove reloads this same data.
                cache.save(saved);
            }
            collection = saved;
        } finally {
            ANRTrace.a(39989);
        }
    }

    @Override
    public void removePopWindow(ArPopWindowBean bean) {
        try {
            ANRTrace.e(39990);
            refreshFromCache();
            if (collection == null) {
                return;
            }
            boolean hasRemoved = false;
            Iterator<ArPopWindowBean> list = collection.getPopupGuides().iterator();
            while (list.hasNext()) {
                ArPopWindowBean saved = list.next();
                // Only the first guide with a matching id is removed, because the break leaves any
                // later guide with the same id in place.
                if (saved.getId() == bean.getId()) {
                    list.remove();
                    hasRemoved = true;
                    break;
                }
            }
            // The cache is rewritten only when a guide was actually removed, so asking to remove
            // an unknown id causes no write.
            if (hasRemoved) {
                if (cache != null) {
                    cache.save(collection);
                }
            }
        } finally {
            ANRTrace.a(39990);
        }
    }

    /** Same as {@link #removePopWindow}: drops an expired or used guide. */
    public void remove(ArPopWindowBean bean) {
        removePopWindow(bean);
    }
}
