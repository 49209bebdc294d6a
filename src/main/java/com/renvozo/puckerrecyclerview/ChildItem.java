/*
 * Child row model that keeps a reference to its parent, reports view type 2 and supplies no
 * payloads; the store inserts it right after its parent when that parent expands.
 */
package com.renvozo.puckerrecyclerview;

import com.res.ANRTrace;

import java.util.List;

public class ChildItem<T extends ChildViewHolder> extends BaseItem<T> {
    ParentItem parent;

    public ChildItem(ParentItem parent) {
        this.parent = parent;
    }

    @Override
    public List<Object> getPayloads(BaseItem other) {
        ANRTrace.e(18011);
        ANRTrace.a(18011);
        return null;
    }

    @Override
    public int getItemType() {
        ANRTrace.e(18010);
        ANRTrace.a(18010);
        // Type 2 is also what the store reports for positions past the end of its list.
        return 2;
    }

    public ParentItem getParent() {
        ANRTrace.e(18009);
        ParentItem result = this.parent;
        ANRTrace.a(18009);
        return result;
    }
}
