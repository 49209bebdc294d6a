/*
 * Shows one doodle category as a text tab in a recycler list. The data binding for the item view
 * is created lazily on first access and reused after that. Each bind sets the tab's selected
 * style, label and tag from the wrapped category.
 */
package com.elrovio.studio.doodle;

import com.elrovio.widget.BoldTextView;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.beautyplus.databinding.ItemTextTabBinding;
import com.elrovio.widget.recycler.BaseViewHolder;
import com.elrovio.widget.recycler.ItemWrapper;
import com.res.ANRTrace;
import com.res.provider.ResLAYOUT;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class DoodleCategoryViewHolder extends BaseViewHolder<DoodleCategory> {

    @NonNull
    private final Lazy<ItemTextTabBinding> mViewBinding;

    /**
     * Supplies the binding to the lazy holder by binding the holder's itemView with
     * DataBindingUtil and casting the result to the tab binding type.
     */
    final class ViewBindingGetter extends Lambda<ItemTextTabBinding> implements Function0<ItemTextTabBinding> {
        final DoodleCategoryViewHolder holder;

        ViewBindingGetter(DoodleCategoryViewHolder holder) {
            super(0);
            this.holder = holder;
        }

        @Override
        public ItemTextTabBinding invoke() {
            ANRTrace.e(23811);
            ItemTextTabBinding itemTextTabBinding = invokeBinding();
            ANRTrace.a(23811);
            return itemTextTabBinding;
        }

        @NonNull
        private ItemTextTabBinding invokeBinding() {
            ANRTrace.e(23812);
            ViewDataBinding viewDataBindingBind = DataBindingUtil.bind(this.holder.itemView);
            ItemTextTabBinding itemTextTabBinding = (ItemTextTabBinding) viewDataBindingBind;
            ANRTrace.a(23812);
            return itemTextTabBinding;
        }
    }

    public DoodleCategoryViewHolder(@NonNull Context context, @NonNull ViewGroup parent) {
        super(context, parent, ResLAYOUT.item_text_tab);
        // Nothing is bound at construction; the first getMViewBinding call runs ViewBindingGetter
        // and caches its result.
        this.mViewBinding = LazyKt.lazy(new ViewBindingGetter(this));
    }

    @NonNull
    public final ItemTextTabBinding getMViewBinding() {
        ANRTrace.e(36027);
        ItemTextTabBinding itemTextTabBinding = this.mViewBinding.getValue();
        ANRTrace.a(36027);
        return itemTextTabBinding;
    }

    @Override
    public void onBind(int position, @Nullable ItemWrapper<DoodleCategory> item, @Nullable List<Object> payloads) {
        ANRTrace.e(36028);
        super.onBind(position, item, payloads);
        // A null item leaves the views exactly as the previous bind left them.
        if (item != null) {
            // The item's pinned flag chooses the selected tab style; the trailing arguments use
            // Kotlin's default-argument form.
            BoldTextView.setTabSelect$default(getMViewBinding().tvName, item.isPinned(), 0, 0, 6, null);
            TextView textView = getMViewBinding().tvName;
            textView.setText(item.getData().getCategoryName());
            TextView textView2 = getMViewBinding().tvName;
            // The category keys are stored on the label view as its tag.
            textView2.setTag(item.getData().keys());
        }
        ANRTrace.a(36028);
    }
}
