/*
 * Function object that puts a group id at the front of StickerConfig's new sticker sort list. The
 * boxed invoke unwraps the Number, calls the int overload and returns Unit.
 */
package com.elrovio.studio.sticker;

import com.res.ANRTrace;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

final class InsertGroupToFirstFunction extends Lambda implements Function1 {
    public static final InsertGroupToFirstFunction INSTANCE;

    static {
        ANRTrace.e(5900);
        INSTANCE = new InsertGroupToFirstFunction();
        ANRTrace.a(5900);
    }

    InsertGroupToFirstFunction() {
        super(1);
    }

    @Override
    public Object invoke(Object groupId) {
        ANRTrace.e(5898);
        this.invoke(((Number) groupId).intValue());
        Unit result = Unit.INSTANCE;
        ANRTrace.a(5898);
        return result;
    }

    public final void invoke(int group) {
        ANRTrace.e(5899);
        StickerConfig sticker = StickerConfig.INSTANCE;
        ArrayList newSort = sticker.getNewStickerSort();
        // When the sort list is empty, the id goes into StickerManager's pending top group ids
        // instead, and only once.
        if (newSort.isEmpty()) {
            StickerManager manager = StickerManager.INSTANCE;
            if (!StickerManager.getPendingTopGroupIds(manager).contains(group)) {
                StickerManager.getPendingTopGroupIds(manager).add(Integer.valueOf(group));
            }
        } else if (!newSort.contains(group)) {
            newSort.add(0, Integer.valueOf(group));
            sticker.setNewStickerSort(newSort);
        }
        ANRTrace.a(5899);
    }
}
