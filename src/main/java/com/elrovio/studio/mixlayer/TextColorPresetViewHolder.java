/*
 * Fills the color-picker layout with a fixed cancel icon instead of a color swatch; the bound
 * String is never read.
 */
package com.elrovio.studio.mixlayer;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.beautyplus.databinding.ItemTextColorPickerBinding;
import com.elrovio.util.ResourceUtil;
import com.elrovio.util.ViewUtils;
import com.elrovio.widget.recycler.BaseViewHolder;
import com.elrovio.widget.recycler.ItemWrapper;
import com.res.ANRTrace;
import com.res.provider.ResLAYOUT;
import com.res.provider.ResSTRING;

import java.util.List;

public final class TextColorPresetViewHolder extends BaseViewHolder<String> {

    private ItemTextColorPickerBinding binding;

    public TextColorPresetViewHolder(@NonNull Context context, @NonNull ViewGroup parent) {
        super(context, parent, ResLAYOUT.item_text_color_picker);
        ItemTextColorPickerBinding viewBinding = ItemTextColorPickerBinding.bind(itemView);
        this.binding = viewBinding;
    }

    @Override
    public void onBindViewHolder(int position, @NonNull ItemWrapper<String> item, @Nullable List<Object> payloads) {
        // The view states are set in full on every bind, so reusing a holder cannot leave a swatch
        // from earlier content showing.
        ANRTrace.begin(24029);
        super.onBindViewHolder(position, item, payloads);
        // The icon text is always the if_text_color_cancel string, whatever value the item holds.
        binding.icon.setText(ResourceUtil.getString(ResSTRING.if_text_color_cancel));
        // Hides the color swatch that ColorPickerViewHolder shows in this same layout, leaving
        // only the icon visible.
        ViewUtils.gone(binding.colorItemView);
        ViewUtils.visible(binding.icon);
        ANRTrace.end(24029);
    }
}
