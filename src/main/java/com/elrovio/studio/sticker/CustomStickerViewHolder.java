/*
 * Shows the fixed custom-sticker cell in the sticker grid. The constructor binds the inflated view
 * and flushes pending data bindings. It then forces flRoot to a square whose side is the grid item
 * width from StickerItemDecoration. Each bind only tags the view with the string "custom".
 */
package com.elrovio.studio.sticker;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.beautyplus.databinding.AbstractThumbBinding;
import com.elrovio.util.ViewUtils2;
import com.elrovio.widget.recycler.BaseViewHolder;
import com.elrovio.widget.recycler.ItemWrapper;
import com.res.ANRTrace;
import com.res.provider.ResID;
import com.res.provider.ResLAYOUT;

import java.util.List;

public final class CustomStickerViewHolder extends BaseViewHolder<StickerCustom> {

    public CustomStickerViewHolder(@NonNull Context context, @NonNull ViewGroup parent) {
        super(context, parent, ResLAYOUT.item_sticker_custom_layout);
        AbstractThumbBinding binding = AbstractThumbBinding.bind(itemView);
        binding.executePendingBindings();

        // Width and height both come from getItemWidth, so the cell is square and matches the
        // five-column width that the decoration reserves.
        ViewUtils2.setViewWidth(itemView.findViewById(ResID.flRoot), StickerItemDecoration.Companion.getItemWidth());
        ViewUtils2.setViewHeight(itemView.findViewById(ResID.flRoot), StickerItemDecoration.Companion.getItemWidth());
    }

    @Override
    public void onBindViewHolder(int position, @NonNull ItemWrapper<StickerCustom> item, @Nullable List<Object> payloads) {
        ANRTrace.enter(15545);
        super.onBindViewHolder(position, item, payloads);
        // The group holder tags its view with an Integer group id, so this String tag keeps the
        // two kinds of cell distinguishable by type.
        itemView.setTag("custom");
        ANRTrace.exit(15545);
    }
}
