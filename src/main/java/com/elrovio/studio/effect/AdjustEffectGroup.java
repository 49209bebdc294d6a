/*
 * Groups one ColourResult per AdjustEffectEnum constant for whole-image colour adjustment. The
 * constructor fills the list in enum declaration order, with every alpha at 0, and marks the group
 * inactive. isEnabled reports whether any entry's alpha is not 0, and callers change values
 * through the live list returned by getItems.
 */
package com.elrovio.studio.effect;

import androidx.annotation.NonNull;

import com.elrovio.studio.sub.AdjustEffectEnum;
import com.res.ANRTrace;

import java.util.Iterator;
import java.util.LinkedList;

/**
 * 全图调色调整组
 */
public final class AdjustEffectGroup extends BitmapEffect {
    @NonNull
    private final LinkedList<ColourResult> items;

    @Override
    public boolean isEnabled() {
        ANRTrace.e(15339);
        boolean nonZero;
        boolean result;
        Iterator iterator = this.items.iterator();
        Object item;
        // The loop stops at the first item whose alpha differs from 0.0, and running out of items
        // sets item to null, so the result is true only when such an item was found; negative
        // alphas count as well.
        do {
            if (!iterator.hasNext()) {
                item = null;
                break;
            }
            item = iterator.next();

            nonZero = ((ColourResult) item).getEffectAlpha() != 0.0F;


        } while (!nonZero);

        result = item != null;
        ANRTrace.a(15339);
        return result;
    }

    @NonNull
    public final LinkedList<ColourResult> getItems() {
        ANRTrace.e(15338);
        LinkedList<ColourResult> items = this.items;
        ANRTrace.a(15338);
        return items;
    }

    public AdjustEffectGroup() {
        this.items = new LinkedList();
        this.setActive(false);
        AdjustEffectEnum[] values = AdjustEffectEnum.values();
        AdjustEffectEnum[] array = values;
        int index = 0;
        int length = values.length;

        for (
                ; index < length; ++index) {
            AdjustEffectEnum effectEnum = array[index];
            this.items.add(new ColourResult(effectEnum, 0.0F));
        }

    }
}
