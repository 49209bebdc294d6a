/*
 * Parent row model with view type 1 and an expanded flag that the store sets alongside its own
 * expanded map when it inserts or removes this parent's children.
 */
package com.renvozo.puckerrecyclerview;

import com.res.ANRTrace;

import java.util.List;

public class ParentItem<T extends ParentViewHolder> extends BaseItem<T> {
    private boolean expanded;

    @Override
    public List<Object> getPayloads(BaseItem other) {
        ANRTrace.e(6425);
        ANRTrace.a(6425);
        return null;
    }

    @Override
    public int getItemType() {
        ANRTrace.e(6424);
        ANRTrace.a(6424);
        return 1;
    }

    public boolean isExpanded() {
        ANRTrace.e(6426);
        boolean result = expanded;
        ANRTrace.a(6426);
        return result;
    }

    public void setExpanded(boolean expanded) {
        ANRTrace.e(6427);
        this.expanded = expanded;
        ANRTrace.a(6427);
    }
}
