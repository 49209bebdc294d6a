package com.renvozo.puckerrecyclerview;

import android.view.View;
import android.view.ViewGroup;

/**
 * Holder of a {@link ChildItem} row. A click goes to the child click listener; if that does not
 * consume it, to the general item click listener.
 */
public abstract class ChildViewHolder<T extends ChildItem> extends BaseViewHolder<T> {

    private ExpandableAdapter.OnChildClickListener childClickListener;

    public ChildViewHolder(ExpandableAdapter adapter, ViewGroup parent, View binding) {
        super(adapter, parent, binding);
    }

    public void setChildClickListener(ExpandableAdapter.OnChildClickListener listener) {
        this.childClickListener = listener;
    }

    @Override
    protected void onItemClick() {
        T item = getItem();
        // A listener returning true consumes the click. With no item or no listener, the general
        // item click still runs.
        if (item != null && childClickListener != null && childClickListener.onChildClick(item)) {
            return;
        }
        super.onItemClick();
    }
}
