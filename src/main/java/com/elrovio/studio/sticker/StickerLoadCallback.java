/*
 * Writes the outcome of a sticker list diff to StickerRepository. onResult casts the four lists
 * for saveStickers, which applies update, delete, insert and the onlyContentChanged list through
 * deleteStickers, in that order.
 */
package com.elrovio.studio.sticker;

import androidx.annotation.Nullable;

import com.elrovio.util.ListDiffer;
import com.elrovio.util.ListDifferHelper;
import com.renvozo.template.bean.Sticker;
import com.res.ANRTrace;

import java.util.List;

public final class StickerLoadCallback implements ListDiffer.Callback {
    StickerLoadCallback() {}

    public void saveStickers(@Nullable List<Sticker> newData,
                             @Nullable List<Sticker> delete,
                             @Nullable List<Sticker> insert,
                             @Nullable List<Sticker> onlyContentChanged) {
        ANRTrace.e(15817);
        if (newData != null) {
            // Only non-empty new data sets the sticker store flag; an empty list still goes to
            // updateStickers.
            if (!newData.isEmpty()) {
                StickerConfig.INSTANCE.setShowStickerStore(true);
            }
            StickerRepository.INSTANCE.updateStickers(newData);
        }
        // Each null list skips just its own repository call.
        if (delete != null) {
            StickerRepository.INSTANCE.deleteStickers(delete);
        }
        if (insert != null) {
            StickerRepository.INSTANCE.insertStickers(insert);
        }
        if (onlyContentChanged != null) {
            StickerRepository.INSTANCE.deleteStickers(onlyContentChanged);
        }
        ANRTrace.a(15817);
    }

    @Override
    public void onPartial(Object oldData, Object newData, Object result) {
        // Partial results go to ListDifferHelper.dispatch together with this callback.
        ListDifferHelper.dispatch(this, oldData, newData, result);
    }

    @Override
    public void onResult(Object newData, Object delete, Object insert, Object onlyContentChanged) {
        ANRTrace.e(15817);
        this.saveStickers((List) newData, (List) delete, (List) insert, (List) onlyContentChanged);
        ANRTrace.a(15817);
    }
}
