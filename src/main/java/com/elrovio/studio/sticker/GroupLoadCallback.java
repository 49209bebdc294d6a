/*
 * Writes the outcome of a group list diff to StickerRepository. onResult casts the four lists for
 * saveGroups, which stamps new data with an insert time. It then applies update, delete, insert
 * and the onlyContentChanged list through deleteGroups, in that order.
 */
package com.elrovio.studio.sticker;

import androidx.annotation.Nullable;

import com.elrovio.util.ListDiffer;
import com.elrovio.util.ListDifferHelper;
import com.renvozo.template.bean.StickerGroup;
import com.res.ANRTrace;

import java.util.Iterator;
import java.util.List;

public final class GroupLoadCallback implements ListDiffer.Callback {
    GroupLoadCallback() {}

    public void saveGroups(@Nullable List<StickerGroup> newData,
                                 @Nullable List<StickerGroup> delete,
                                 @Nullable List<StickerGroup> insert,
                                 @Nullable List<StickerGroup> onlyContentChanged) {
        ANRTrace.e(2287);
        if (newData != null) {
            if (!newData.isEmpty()) {
                // One timestamp is taken before the loop, so every group in the batch gets the
                // same local insert time; GroupInsertTimeComparator then orders them by category
                // sort.
                long latestInsertTime = System.currentTimeMillis();
                Iterator iterator = newData.iterator();

                while(iterator.hasNext()) {
                    StickerGroup item = (StickerGroup) iterator.next();
                    item.setLocalInsertTime(latestInsertTime);
                }
                // The store flag is set only for non-empty data, while updateGroups runs for any
                // non-null list; each null list skips its own call.
                StickerConfig.INSTANCE.setShowStickerStore(true);
            }
            StickerRepository.INSTANCE.updateGroups(newData);
        }

        if (delete != null) {
            StickerRepository.INSTANCE.deleteGroups(delete);
        }

        if (insert != null) {
            StickerRepository.INSTANCE.insertGroups(insert);
        }

        if (onlyContentChanged != null) {
            StickerRepository.INSTANCE.deleteGroups(onlyContentChanged);
        }
        ANRTrace.a(2287);
    }

    @Override
    public void onPartial(Object oldData, Object newData, Object result) {
        ListDifferHelper.dispatch(this, oldData, newData, result);
    }

    @Override
    public void onResult(Object newData, Object delete, Object insert, Object onlyContentChanged) {
        ANRTrace.e(2287);
        this.saveGroups((List) newData, (List) delete, (List) insert, (List) onlyContentChanged);
        ANRTrace.a(2287);
    }
}
