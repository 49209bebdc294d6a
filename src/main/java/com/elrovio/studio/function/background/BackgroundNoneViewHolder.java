/*
 * List item holder for the "no background" entry, inflated from item_background_none and sized as
 * a square whose side is StickerItemDecoration's item width. Its view binding is created lazily
 * from itemView the first time getBinding runs. bind only defers to the base holder.
 */
package com.elrovio.studio.function.background;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.elrovio.beautyplus.databinding.ItemBackgroundNoneBinding;
import com.elrovio.studio.sticker.StickerItemDecoration;
import com.elrovio.util.ViewUtils2;
import com.elrovio.widget.recycler.BaseViewHolder;
import com.elrovio.widget.recycler.ItemWrapper;
import com.res.provider.ResLAYOUT;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import java.util.List;

/**
 * 表示暂无背景的 {@link ViewHolder}。
 */
public final class BackgroundNoneViewHolder extends BaseViewHolder<String> {

    @Override
    public void bind(int position, @Nullable ItemWrapper<String> item, @Nullable List<Object> payloads) {
        super.bind(position, item, payloads);
    }

    public final ItemBackgroundNoneBinding getBinding() {
        return (ItemBackgroundNoneBinding) this.binding.getValue();
    }

    /**
     * Must be assigned before getBinding is first called, because the constructor reads the
     * binding right after setting it.
     */
    private final Lazy binding;

    public BackgroundNoneViewHolder(@Nullable Context context, @Nullable ViewGroup parent) {
        super(context, parent, ResLAYOUT.item_background_none);
        // Function0 wrapper whose invoke builds the binding from itemView; Lazy calls it once, on
        // the first getValue.
        final class ViewBindingProvider extends Lambda implements Function0 {

            final BackgroundNoneViewHolder owner;

            ViewBindingProvider(BackgroundNoneViewHolder owner) {
                super(0);
                this.owner = owner;
            }

            public final ItemBackgroundNoneBinding createBinding() {
                return ItemBackgroundNoneBinding.bindView(this.owner.itemView);
            }

            @Override
            public Object invoke() {
                return this.createBinding();
            }
        }


        this.binding = LazyKt.lazy(new ViewBindingProvider(this));

        // Width and height both take the item width, giving a square cell.
        View rootView = this.getBinding().getRoot();
        StickerItemDecoration.Companion companion = StickerItemDecoration.Companion;
        ViewUtils2.setViewWidth(rootView, companion.getItemWidth());

        rootView = this.getBinding().getRoot();
        ViewUtils2.setViewHeight(rootView, companion.getItemWidth());
    }
}
