/*
 * Task that reorders the view model's default mini app items using a JSON list from the server.
 * execute parses the JSON, copies sortOrder onto local items whose key matches, sorts the local
 * list ascending by sortOrder, and posts it through postItemsOf. Any exception along the way makes
 * it post the default items as returned by getDefaultItemsOf instead.
 */
package com.elrovio.beautyplus.miniapp;

import com.elrovio.util.SimpleTask;
import com.elrovio.util.NamedTask;
import com.google.gson.reflect.TypeToken;
import com.renvozo.webview.utils.GsonUtils;
import com.res.ANRTrace;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Background task that applies the server sort order to the local default items and then publishes
 * the sorted list.
 */
class MiniAppViewModelSortOrderTask extends NamedTask {

    final MiniAppViewModel model;
    final String json;

    MiniAppViewModelSortOrderTask(MiniAppViewModel model, String name, String json) {
        super(name);
        this.model = model;
        this.json = json;
    }

    @Override
    public void execute() {
        ANRTrace.e(21322);
        try {
            // Gson returns null for a null JSON string. The loop below then throws, and the catch
            // posts the default items.
            List<MiniAppItem> list = GsonUtils.getGson().fromJson(json, new TypeToken<List<MiniAppItem>>() {
            }.getType());
            List<MiniAppItem> localList = MiniAppViewModel.getDefaultItemsOf(model);
            // Only keys the local list already knows get a new order; unknown server keys are
            // ignored, and local items missing from the server keep their default order.
            for (MiniAppItem item : list) {
                // Every server item is compared with every local item. If two server items share a
                // key, the later one's order is the one kept.
                for (MiniAppItem item1 : localList) {
                    // A local or server item with a null key throws here, and the catch handles
                    // it.
                    if (item.getKey().equals(item1.getKey())) {
                        item1.setSortOrder(item.getSortOrder());
                    }
                }
            }
            // Sorts ascending by sortOrder. Collections.sort is stable, so items with the same
            // order keep their default order.
            Collections.sort(localList, new Comparator<MiniAppItem>() {
                @Override
                public int compare(MiniAppItem o1, MiniAppItem o2) {
                    ANRTrace.e(34546);
                    if (o1.getSortOrder() == o2.getSortOrder()) {
                        ANRTrace.a(34546);
                        return 0;
                    } else if (o1.getSortOrder() > o2.getSortOrder()) {
                        ANRTrace.a(34546);
                        return 1;
                    } else {
                        ANRTrace.a(34546);
                        return -1;
                    }
                }
            });

            // The list posted here is the one returned by getDefaultItemsOf, now reordered.
            MiniAppViewModel.postItemsOf(model, localList);
        } catch (Exception e) {
            // The items are read from the view model again, so whatever getDefaultItemsOf returns
            // now is posted as the fallback.
            MiniAppViewModel.postItemsOf(model, MiniAppViewModel.getDefaultItemsOf(model));
        }
        ANRTrace.a(21322);
    }
}
