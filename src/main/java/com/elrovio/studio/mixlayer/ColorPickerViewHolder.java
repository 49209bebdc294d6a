/*
 * Shows one color swatch in a recycler list; the bound Integer is the fill color, and the item's
 * pinned flag sets the swatch's selected state.
 */
package com.elrovio.studio.mixlayer;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.beautyplus.databinding.ItemTextColorPickerBinding;
import com.elrovio.util.ViewUtils;
import com.elrovio.widget.recycler.BaseViewHolder;
import com.elrovio.widget.recycler.ItemWrapper;
import com.res.ANRTrace;
import com.res.provider.ResLAYOUT;

import java.util.List;

public final class ColorPickerViewHolder extends BaseViewHolder<Integer> {

    /**
     * Binds the item_text_color_picker layout, which TextColorPresetViewHolder also uses; that
     * holder hides colorItemView.
     */
    private ItemTextColorPickerBinding binding;

    public ColorPickerViewHolder(@NonNull Context context, @NonNull ViewGroup parent) {
        super(context, parent, ResLAYOUT.item_text_color_picker);
        ItemTextColorPickerBinding viewBinding = ItemTextColorPickerBinding.bind(itemView);
        this.binding = viewBinding;
    }

    @Override
    public void onBindViewHolder(int position, @NonNull ItemWrapper<Integer> item, @Nullable List<Object> payloads) {
        ANRTrace.begin(34974);
        super.onBindViewHolder(position, item, payloads);
        // The swatch is made visible again on every bind, because the layout it lives in can also
        // be shown with the swatch hidden.
        ViewUtils.visible(binding.colorItemView);
        // The selected and unselected stroke colors are the same, so setSelected below does not
        // show selection through a change of stroke color.
        binding.colorItemView.setSelectStrokeColor(0x1A000000);
        binding.colorItemView.setUnSelectStrokeColor(0x1A000000);
        binding.colorItemView.setFillColor(item.getData());
        binding.colorItemView.setSelected(item.isPinned());
        ANRTrace.end(34974);
    }
}
