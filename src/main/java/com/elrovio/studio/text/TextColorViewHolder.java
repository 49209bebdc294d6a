/*
 * Binds one color-picker entry whose entity is a string. The "-2" entry shows a cancel label from
 * string resources and hides the swatch. Any other string is parsed as a color, filled into the
 * swatch, and marked selected when the item is pinned. The binding is created once in the
 * constructor and reused on every bind.
 */
package com.elrovio.studio.text;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.beautyplus.databinding.ItemTextColorPickerBinding;
import com.elrovio.util.ViewUtils;
import com.elrovio.util.ResourceUtil;
import com.elrovio.widget.recycler.BaseViewHolder;
import com.elrovio.widget.recycler.ItemWrapper;
import com.res.ANRTrace;
import com.res.provider.ResLAYOUT;
import com.res.provider.ResSTRING;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class TextColorViewHolder extends BaseViewHolder<String> {

    private ItemTextColorPickerBinding viewBinding;

    public TextColorViewHolder(@NonNull Context context, @NonNull ViewGroup parent) {
        super(context, parent, ResLAYOUT.item_text_color_picker);
        viewBinding = ItemTextColorPickerBinding.bind(itemView);
    }

    @Override
    public void onBindViewHolder(int position, @NonNull ItemWrapper<String> item, @Nullable List<Object> payloads) {
        ANRTrace.enter(24238);
        super.onBindViewHolder(position, item, payloads);
        // Selected and unselected strokes get the same translucent black (alpha 0x1A), so
        // selection changes no stroke color here; only setSelected differs between rows.
        viewBinding.colorItemView.setSelectStrokeColor(0x1A000000);
        viewBinding.colorItemView.setUnSelectStrokeColor(0x1A000000);
        // "-2" marks the "no color" entry
        if (Intrinsics.areEqual(item.getEntity(), "-2")) {
            viewBinding.ifvPreset.setText(ResourceUtil.getString(ResSTRING.if_text_color_cancel));
            ViewUtils.visible(viewBinding.ifvPreset);
            ViewUtils.gone(viewBinding.colorItemView);
        } else {
            ViewUtils.visible(viewBinding.colorItemView);
            ViewUtils.gone(viewBinding.ifvPreset);
            // The entity must be in a format Color.parseColor accepts, such as "#FF3366"; anything
            // else makes it throw IllegalArgumentException.
            viewBinding.colorItemView.setFillColor(Color.parseColor(item.getEntity()));
            viewBinding.colorItemView.setSelected(item.isPinned());
        }
        ANRTrace.exit(24238);
    }
}
