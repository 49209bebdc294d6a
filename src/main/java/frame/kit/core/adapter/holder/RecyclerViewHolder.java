package frame.kit.core.adapter.holder;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of one list row inflated from a data-binding layout.
 */
public class RecyclerViewHolder extends RecyclerView.ViewHolder {

    private final ViewDataBinding binding;

    public RecyclerViewHolder(ViewDataBinding binding) {
        // The row view is the binding's root, so itemView and the binding show the same views.
        super(binding.getRoot());
        this.binding = binding;
    }

    public ViewDataBinding getBinding() {
        return binding;
    }
}
