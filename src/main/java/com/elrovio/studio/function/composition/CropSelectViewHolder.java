/*
 * Binds one CropEnum option into the crop-select item layout, showing its icon font glyph and name
 * and colouring both by whether the wrapper is pinned.
 */
package com.elrovio.studio.function.composition;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.beautyplus.databinding.ItemStudioCropSelectBinding;
import com.elrovio.easyeditor.entity.CropEnum;
import com.elrovio.widget.recycler.BaseViewHolder;
import com.elrovio.widget.recycler.ItemWrapper;
import com.res.ANRTrace;
import com.res.provider.ResLAYOUT;

import java.util.List;

public final class CropSelectViewHolder extends BaseViewHolder<CropEnum> {

    /**
     * Field initializers run after the super constructor returns, so itemView already holds the
     * view inflated from item_studio_crop_select when bind is called.
     */
    private final ItemStudioCropSelectBinding binding= ItemStudioCropSelectBinding.bind(itemView);

    public CropSelectViewHolder(@NonNull Context context, @NonNull ViewGroup parent) {
        super(context, parent, ResLAYOUT.item_studio_crop_select);
    }

    @Override
    public void onBindItem(int position,@NonNull ItemWrapper<CropEnum> item, @Nullable List<Object> payloads) {
        ANRTrace.e(16667);
        super.onBindItem(position,item, payloads);
        binding.iconView.setText(item.getEntity().getIconFontRes());
        // Both branches set both colours because holders are recycled; without the else branch, a
        // reused row would keep the pinned colour 0xFFFB5986.
        if(item.isPinned()){
            binding.iconView.setTextColor((int) 0xFFFB5986);
            binding.titleText.setTextColor((int) 0xFFFB5986);
        }else{
            binding.iconView.setTextColor((int) 0xFF333333);
            binding.titleText.setTextColor((int) 0xFF333333);
        }
        binding.titleText.setText(item.getEntity().getNameRes());

        ANRTrace.a(16667);
    }

    /**
     * Returns the same binding created at construction on every call.
     */
    public final ItemStudioCropSelectBinding getBinding() {
        ANRTrace.e(16666);
        ItemStudioCropSelectBinding viewBinding = binding;
        ANRTrace.a(16666);
        return viewBinding;
    }
}
