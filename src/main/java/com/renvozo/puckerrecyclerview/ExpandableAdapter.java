/*
 * RecyclerView adapter that delegates item count, view types and items to an ExpandableItemStore,
 * builds holders by reflection from the holder class the store registered per view type, and hands
 * each holder the click listeners set on the adapter. Expanding or collapsing goes to the store,
 * which edits its visible list and notifies this adapter with diff updates and an "EXPAND_STATE"
 * payload. Attaching to a RecyclerView installs a horizontal ScrollLeftLinearLayoutManager and
 * keeps the view for smooth scrolling.
 */
package com.renvozo.puckerrecyclerview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.res.ANRTrace;

import java.util.List;

/**
 * 可左右展开折叠的Adapter， 有Parent、Child
 */
public class ExpandableAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    public interface OnItemClickListener {
        /**
         * 点击条目
         */
        boolean onItemClick(BaseItem item);
    }

    public interface OnParentClickListener {
        /**
         * 点击Parent
         */
        boolean onParentClick(ParentItem parentItem);
    }

    public interface OnChildClickListener {
        /**
         * 点击Child
         */
        boolean onChildClick(ChildItem childItem);
    }

    /**
     * The default store has no adapter linked; only setItemStore with a non-null store links one,
     * and the store's expand and collapse code sends its notifications through it.
     */
    private ExpandableItemStore itemStore = new ExpandableItemStore();
    private OnItemClickListener itemClickListener;
    private OnParentClickListener parentClickListener;
    private OnChildClickListener childClickListener;
    private Context context;
    private RecyclerView recyclerView;

    public ExpandableAdapter(Context context) {
        this.context = context;
    }

    /**
     * 设置父布局   展开    关闭
     */
    public void setParentExpanded(ParentItem parent, boolean expand) {
        ANRTrace.e(17697);
        itemStore.expandParent(parent, expand);
        ANRTrace.a(17697);
    }

    public Context getContext() {
        ANRTrace.e(17684);
        Context result = context;
        ANRTrace.a(17684);
        return result;
    }

    public ExpandableItemStore getItemStore() {
        ANRTrace.e(17686);
        ExpandableItemStore result = itemStore;
        ANRTrace.a(17686);
        return result;
    }

    public RecyclerView getRecyclerView() {
        ANRTrace.e(17691);
        RecyclerView result = recyclerView;
        ANRTrace.a(17691);
        return result;
    }

    /**
     * Identity comparison with the store's single expanded parent, so passing null yields true
     * when nothing is expanded.
     */
    public boolean isCurrentExpanded(ParentItem item) {
        ANRTrace.e(17698);
        boolean ret = itemStore.getExpandedParent() == item;
        ANRTrace.a(17698);
        return ret;
    }

    public void bindItem(BaseViewHolder holder, int pos) {
        ANRTrace.e(17694);
        holder.bind(pos, itemStore.getItem(pos), null);
        ANRTrace.a(17694);
    }

    public void bindItemWithPayloads(BaseViewHolder holder, int pos, List<Object> payloads) {
        ANRTrace.e(17693);
        // Non-empty payloads such as "EXPAND_STATE" give a partial bind with those payloads;
        // otherwise the base adapter's three-argument method calls the two-argument
        // onBindViewHolder, which ends in bindItem with null payloads.
        if (payloads != null && !payloads.isEmpty()) {
            holder.bind(pos, itemStore.getItem(pos), payloads);
        } else {
            super.onBindViewHolder(holder, pos, payloads);
        }
        ANRTrace.a(17693);
    }

    @Override
    public int getItemCount() {
        ANRTrace.e(17696);
        int count = itemStore.getItemCount();
        ANRTrace.a(17696);
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        ANRTrace.e(17695);
        int type = itemStore.getItemType(position);
        ANRTrace.a(17695);
        return type;
    }

    public BaseViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        ANRTrace.e(17692);
        // Null when no item of this view type was added to the store, in which case no holder is
        // created.
        Class<? extends BaseViewHolder> cls = itemStore.getViewHolderClass(viewType);
        if (cls != null) {
            try {
                // Every holder class needs a public constructor taking (ExpandableAdapter,
                // ViewGroup, View); the View argument is passed as null, so that constructor must
                // inflate its own item view, for example with inflateView, before calling super.
                // Reflection failures are printed and fall through to return null.
                BaseViewHolder vh = cls.getConstructor(ExpandableAdapter.class, ViewGroup.class, View.class).newInstance(this, parent, null);

                if (vh instanceof ChildViewHolder) {
                    ((ChildViewHolder) vh).setChildClickListener(childClickListener);
                } else if (vh instanceof ParentViewHolder) {
                    ((ParentViewHolder) vh).setParentClickListener(parentClickListener);
                }
                // Listeners are copied at creation time, so listeners set later reach only holders
                // created afterwards.
                vh.setItemClickListener(itemClickListener);

                ANRTrace.a(17692);
                return vh;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        ANRTrace.a(17692);
        return null;
    }

    public void setChildClickListener(OnChildClickListener childClickListener) {
        ANRTrace.e(17688);
        this.childClickListener = childClickListener;
        ANRTrace.a(17688);
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        ANRTrace.e(17689);
        this.itemClickListener = itemClickListener;
        ANRTrace.a(17689);
    }

    public void setParentClickListener(OnParentClickListener parentClickListener) {
        ANRTrace.e(17687);
        this.parentClickListener = parentClickListener;
        ANRTrace.a(17687);
    }

    public void setItemStore(ExpandableItemStore itemStore) {
        ANRTrace.e(17685);
        // A null argument swaps in an empty store and refreshes; a non-null store is linked back
        // to this adapter, and linking itself triggers a full refresh.
        if (itemStore == null) {
            this.itemStore = new ExpandableItemStore();
            notifyDataSetChanged();
        } else {
            this.itemStore = itemStore;
            itemStore.setAdapter(this);
        }
        ANRTrace.a(17685);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        ANRTrace.e(17690);
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;

        //设置左右滑动
        recyclerView.setLayoutManager(new ScrollLeftLinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        ANRTrace.a(17690);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        ANRTrace.e(17700);
        bindItem(holder, position);
        ANRTrace.a(17700);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder vh, int position, List payloads) {
        ANRTrace.e(17699);
        bindItemWithPayloads(vh, position, payloads);
        ANRTrace.a(17699);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ANRTrace.e(17700);
        BaseViewHolder holder = createItemViewHolder(parent, viewType);
        ANRTrace.a(17700);
        return holder;
    }

}
