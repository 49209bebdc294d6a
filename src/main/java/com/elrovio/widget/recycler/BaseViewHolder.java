package com.elrovio.widget.recycler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Holder of one {@link MultiTypeAdapter} item. The adapter creates it through the (Context,
 * ViewGroup) constructor of each subclass, then calls {@link #bind} for every (re)bind. Subclasses
 * override one of the bind hooks; each hook passes on to the next one, so a subclass that calls
 * super reaches the hooks below it: bind, onBindViewHolder, bindData, onBindItem, bindItem, onBind.
 * A click on the item view goes to the adapter's item event listener, which selects sticky items.
 */
public class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    /** 持有的上下文 */
    protected final Context context;
    /** Same context, under the name older holders use */
    protected final Context mContext;
    /** 当前绑定的数据项 */
    protected ItemWrapper<T> item;
    /** 当前绑定的位置 */
    protected int index = -1;

    /**
     * Set by the adapter; while it is null, clicks are not forwarded, and a holder that doesn't
     * consume the click goes straight to selection.
     */
    private ItemEventListener itemEventListener;
    private ItemSelectListener itemSelectListener;
    private MultiTypeAdapter adapter;

    public BaseViewHolder(Context context, ViewGroup parent, @LayoutRes int layoutRes) {
        this(context, LayoutInflater.from(context).inflate(layoutRes, parent, false));
    }

    public BaseViewHolder(Context context, ViewGroup parent, View itemView) {
        this(context, itemView);
    }

    public BaseViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        this.mContext = context;
        // Any later setOnClickListener on itemView replaces this one and bypasses both the event
        // and the selection listener.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                performItemClick();
            }
        });
    }

    /**
     * Sends a click on the bound item to the event listener, then tells the select listener that the
     * item is now selected unless the event listener consumed the click.
     */
    public boolean performItemClick() {
        // Before the first bind a click does nothing and is not consumed.
        if (item == null) {
            return false;
        }
        // NO_POSITION while the item is removed or the layout is pending; the last bound index is
        // used instead.
        int position = getAdapterPosition() == RecyclerView.NO_POSITION ? index : getAdapterPosition();
        // A disabled item reports the click as consumed and reaches no listener, so it is never
        // selected.
        if (isItemDisabled(position, item)) {
            return true;
        }
        // The holder's own handling runs first; if it consumes the click, the event listener is
        // not called.
        boolean consumed = onItemClick(position, item)
                || itemEventListener != null && itemEventListener.onItemClick(position, (ItemWrapper) item);
        // Selection is only ever reported as true here; nothing in this class reports false.
        if (!consumed && itemSelectListener != null) {
            itemSelectListener.onItemSelected(true, position, (ItemWrapper) item);
        }
        return consumed;
    }

    /** A holder's own handling of a click on its item; true consumes it. */
    protected boolean onItemClick(int position, ItemWrapper<T> item) {
        return false;
    }

    /** A disabled item's clicks are consumed without selecting it; holders decide (default: never). */
    protected boolean isItemDisabled(int position, @Nullable ItemWrapper<T> item) {
        return false;
    }

    /**
     * Called by the adapter; keeps the position and item, then runs the bind hooks.
     */
    public void bind(int position, ItemWrapper<T> item, @Nullable List<Object> payloads) {
        // Kept so clicks can still report a position when getAdapterPosition has none.
        this.index = position;
        this.item = item;
        onBindViewHolder(position, item, payloads);
    }

    public void onBindViewHolder(int position, ItemWrapper<T> item, @Nullable List<Object> payloads) {
        bindData(position, item, payloads);
    }

    public void bindData(int position, ItemWrapper<T> item, @Nullable List<Object> payloads) {
        onBindItem(position, item, payloads);
    }

    public void onBindItem(int position, ItemWrapper<T> item, @Nullable List<Object> payloads) {
        bindItem(position, item, payloads);
    }

    public void bindItem(int position, ItemWrapper<T> item, @Nullable List<Object> payloads) {
        onBind(position, item, payloads);
    }

    public void onBind(int position, ItemWrapper<T> item, @Nullable List<Object> payloads) {
    }

    /** 挂载到窗口 */
    public void onAttached() {
    }

    /** 从窗口分离 */
    public void onDetached() {
    }

    /** 被回收 */
    public void onRecycled() {
    }

    public Context getContext() {
        return context;
    }

    public ItemWrapper<T> getItem() {
        return item;
    }

    public ItemWrapper<T> getItemWrapper() {
        return item;
    }

    @Nullable
    public T getData() {
        // Null before the first bind.
        return item == null ? null : item.getData();
    }

    public int getIndex() {
        return index;
    }

    public MultiTypeAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(MultiTypeAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Sends clicks on the given child view to the adapter's child click handler, with this holder's
     * position and item.
     */
    @SuppressWarnings("unchecked")
    public void addOnChildClickListener(View view) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignored while no adapter or handler is set, or before the first bind.
                ItemChildClickListener handler = adapter == null ? null : adapter.getHandler();
                if (handler != null && item != null) {
                    // Same fallback to the last bound index as for item clicks.
                    int position = getAdapterPosition() == RecyclerView.NO_POSITION ? index : getAdapterPosition();
                    handler.onChildClick(position, item, v);
                }
            }
        });
    }

    public ItemEventListener getItemEventListener() {
        return itemEventListener;
    }

    public void setItemEventListener(ItemEventListener listener) {
        this.itemEventListener = listener;
    }

    public ItemSelectListener getItemSelectListener() {
        return itemSelectListener;
    }

    public void setItemSelectListener(ItemSelectListener listener) {
        this.itemSelectListener = listener;
    }

    /**
     * 项目事件监听
     */
    public interface ItemEventListener {
        /**
         * @return true when the click is consumed and the item must not be selected
         */
        boolean onItemClick(int position, @NonNull ItemWrapper<Object> item);
    }

    /**
     * 项目选中状态监听
     */
    public interface ItemSelectListener {
        void onItemSelected(boolean selected, int position, @NonNull ItemWrapper<Object> wrapper);
    }
}
