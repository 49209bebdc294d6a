/*
 * Base holder for rows of the expandable adapter: the constructor wires a click on the item view
 * to onItemClick, which forwards the item stored by the latest bind to the adapter-wide item
 * listener. Subclasses override bind and should call super so that getItem and click reporting see
 * the current item.
 */
package com.renvozo.puckerrecyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

import com.res.ANRTrace;

import java.util.List;

public abstract class BaseViewHolder<T extends BaseItem> extends RecyclerView.ViewHolder {

    private T item;
    private ExpandableAdapter adapter;
    private ExpandableAdapter.OnItemClickListener itemClickListener;

    public BaseViewHolder(ExpandableAdapter adapter, ViewGroup parent, View binding) {
        super(binding);

        this.adapter = adapter;
        binding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ANRTrace.e(12090);
                onItemClick();
                ANRTrace.a(12090);
            }
        });
    }


    /**
     * attachToRoot is false because RecyclerView adds the returned view itself; parent is passed
     * only so the layout params are built for it.
     */
    public static View inflateView(Context cxt, ViewGroup parent, @LayoutRes int layoutId) {
        return LayoutInflater.from(cxt).inflate(layoutId, parent, false);
    }

    protected ExpandableAdapter getAdapter() {
        return adapter;
    }

    public T getItem() {
        return item;
    }

    public void bind(int position, T item, List<Object> payloads) {
        this.item = item;
    }

    /**
     * Before the first bind the item is null, and the listener's boolean result is ignored.
     */
    protected void onItemClick() {
        if(itemClickListener != null) {
            itemClickListener.onItemClick(item);
        }
    }

    public void setItemClickListener(ExpandableAdapter.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
