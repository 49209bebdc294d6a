/*
 * Writes the outcome of a category list diff to StickerRepository. onResult casts the four lists
 * and hands them to saveCategories, which applies them in this order: new data, delete, insert,
 * then the onlyContentChanged list through deleteCategories.
 */
package com.elrovio.studio.sticker;

import androidx.annotation.Nullable;

import com.elrovio.util.ListDiffer;
import com.elrovio.util.ListDifferHelper;
import com.renvozo.template.bean.StickerCategory;
import com.res.ANRTrace;

import java.util.List;

public final class CategoryLoadCallback implements ListDiffer.Callback {
    CategoryLoadCallback() {}

    public void saveCategories(@Nullable List<StickerCategory> newData,
                             @Nullable List<StickerCategory> delete,
                             @Nullable List<StickerCategory> insert,
                             @Nullable List<StickerCategory> onlyContentChanged) {
        ANRTrace.e(35468);
        if (newData != null) {
            // Only non-empty new data turns on the sticker store flag; an empty list still goes to
            // updateCategories.
            if (!newData.isEmpty()) {
                StickerConfig.INSTANCE.setShowStickerStore(true);
            }
            StickerRepository.INSTANCE.updateCategories(newData);
        }
        // Each list is used only when non-null, so a null argument skips just that one repository
        // call.
        if (delete != null) {
            StickerRepository.INSTANCE.deleteCategories(delete);
        }
        if (insert != null) {
            StickerRepository.INSTANCE.insertCategories(insert);
        }
        if (onlyContentChanged != null) {
            StickerRepository.INSTANCE.deleteCategories(onlyContentChanged);
        }
        ANRTrace.a(35468);
    }

    @Override
    public void onPartial(Object oldData, Object newData, Object result) {
        // Partial results go to ListDifferHelper.dispatch together with this callback.
        ListDifferHelper.dispatch(this, oldData, newData, result);
    }

    @Override
    public void onResult(Object newData, Object delete, Object insert, Object onlyContentChanged) {
        ANRTrace.e(35468);
        this.saveCategories((List) newData, (List) delete, (List) insert, (List) onlyContentChanged);
        ANRTrace.a(35468);
    }
}
