/*
 * View holder for a section title row in the filter manager list. The constructor inflates the
 * title layout through the base class and binds to the resulting itemView. Each bind passes the
 * item's Filter to the data binding, which fills in the title. A title row is a Filter object
 * whose name carries the section heading.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter.shop;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.beautyplus.databinding.ItemFilterManagerTitleBinding;
import com.elrovio.widget.recycler.BaseViewHolder;
import com.elrovio.widget.recycler.ItemWrapper;
import com.renvozo.template.bean.Filter;
import com.res.ANRTrace;
import com.res.provider.ResLAYOUT;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class FilterManagerTitleHolder extends BaseViewHolder<Filter> {
    
    private final ItemFilterManagerTitleBinding viewBinding;
    
    public FilterManagerTitleHolder(@NonNull Context context, @NonNull ViewGroup parent) {
        super(context, parent, ResLAYOUT.item_filter_manager_title);

        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(parent, "parent");
        // itemView exists only after the super constructor has inflated the layout, so the binding
        // must be created after that call.
        ItemFilterManagerTitleBinding binding = ItemFilterManagerTitleBinding.from(this.itemView);
        this.viewBinding = binding;
        // Flushes pending binding work immediately instead of waiting for the next frame.
        binding.executePendingBindings();
    }
    
    
    @Override
    public void onBindViewHolder(int position, @NonNull ItemWrapper<Filter> item, @Nullable List<Object> payloads) {
        ANRTrace.begin(17907);
        Intrinsics.checkNotNullParameter(item, "item");
        // The base class handles its own binding work first, and this holder only replaces the
        // binding's filter.
        super.onBindViewHolder(position, item, payloads);
        ItemFilterManagerTitleBinding binding = this.viewBinding;
        Intrinsics.checkNotNullExpressionValue(binding, "viewBinding");
        // The binding keeps the new Filter. Whether views refresh immediately or on the next frame
        // depends on the generated binding, because it is not flushed again here.
        binding.setFilter(item.getData());
        ANRTrace.end(17907);
    }
    
    public final ItemFilterManagerTitleBinding getViewBinding() {
        ANRTrace.begin(17906);
        ItemFilterManagerTitleBinding binding = this.viewBinding;
        ANRTrace.end(17906);
        return binding;
    }
    
}
