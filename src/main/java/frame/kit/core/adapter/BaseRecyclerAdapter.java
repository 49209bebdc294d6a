/*
 * Inflates every row from the one layout id and wraps its binding in a RecyclerViewHolder. On each
 * bind it sets a fresh click listener, then hands the item at that position to the subclass's
 * three-argument onBindViewHolder.
 */
package frame.kit.core.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import frame.kit.core.adapter.holder.RecyclerViewHolder;

/**
 * List adapter whose rows all use one data-binding layout. A subclass binds each item; a tap on a
 * row goes to the item click listener with the row's view type and position.
 */
public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter<RecyclerViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(View view, RecyclerViewHolder holder, int viewType, int position);
    }

    protected final Context context;
    private final int layoutId;
    /**
     * Kept as the caller's own list, not copied, so the caller's later changes show here once the
     * adapter is notified; null gives zero rows.
     */
    protected final List<?> items;
    private OnItemClickListener onItemClickListener;

    public BaseRecyclerAdapter(Context context, int layoutId, List<?> items) {
        this.context = context;
        this.layoutId = layoutId;
        this.items = items;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    protected abstract void onBindViewHolder(RecyclerViewHolder holder, Object item, int position);

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row to the list itself.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, parent, false);
        return new RecyclerViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time because rows can move after binding; NO_POSITION
            // (row being removed or layout pending) drops the tap.
            int current = holder.getAdapterPosition();
            if (onItemClickListener != null && current != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(v, holder, holder.getItemViewType(), current);
            }
        });
        // items.get cannot hit a null list here: getItemCount then returns 0, so no row is bound.
        onBindViewHolder(holder, items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
