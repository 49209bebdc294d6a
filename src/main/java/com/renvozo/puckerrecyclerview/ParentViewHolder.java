package com.renvozo.puckerrecyclerview;

import android.view.View;
import android.view.ViewGroup;

/**
 * Holder of a {@link ParentItem} row. A click is offered to the parent click listener first; if
 * that does not consume it, the parent is expanded or collapsed.
 */
public abstract class ParentViewHolder<T extends ParentItem> extends BaseViewHolder<T> {

    private ExpandableAdapter.OnParentClickListener parentClickListener;

    public ParentViewHolder(ExpandableAdapter adapter, ViewGroup parent, View binding) {
        super(adapter, parent, binding);
    }

    public void setParentClickListener(ExpandableAdapter.OnParentClickListener listener) {
        this.parentClickListener = listener;
    }

    @Override
    protected void onItemClick() {
        T item = getItem();
        // An unbound holder ignores the click entirely; ChildViewHolder passes it on instead.
        if (item == null) {
            return;
        }
        if (parentClickListener != null && parentClickListener.onParentClick(item)) {
            return;
        }
        ExpandableAdapter adapter = getAdapter();
        if (adapter != null) {
            // Toggles from the adapter's current state. super.onItemClick then still runs, so the
            // general listener hears expand and collapse clicks too.
            adapter.setParentExpanded(item, !adapter.isCurrentExpanded(item));
        }
        super.onItemClick();
    }
}
