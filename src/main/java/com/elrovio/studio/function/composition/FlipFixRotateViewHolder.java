/*
 * Binds a FlipFixRotateEnum action into the item_studio_crop_select layout that
 * CropSelectViewHolder also uses, filling in the icon glyph and the name text.
 */
package com.elrovio.studio.function.composition;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.beautyplus.databinding.ItemStudioCropSelectBinding;
import com.elrovio.studio.effect.FlipFixRotateEnum;
import com.elrovio.widget.recycler.BaseViewHolder;
import com.elrovio.widget.recycler.ItemWrapper;
import com.res.ANRTrace;
import com.res.provider.ResLAYOUT;

import java.util.List;

public final class FlipFixRotateViewHolder extends BaseViewHolder<FlipFixRotateEnum> {

    @NonNull
    private final ItemStudioCropSelectBinding binding;

    public FlipFixRotateViewHolder(@NonNull Context context, @NonNull ViewGroup parent) {
        super(context, parent, ResLAYOUT.item_studio_crop_select);
        // Binding follows super(...), so itemView is already the view inflated from the layout
        // passed to the base class.
        ItemStudioCropSelectBinding itemBinding= ItemStudioCropSelectBinding.bind(itemView);

        binding=itemBinding;
    }

    @Override
    public void onBindItem(int position, @NonNull ItemWrapper<FlipFixRotateEnum> item, @Nullable List<Object> payloads) {
        ANRTrace.e(37268);
        super.onBindItem(position,item, payloads);
        binding.iconView.setText(item.getEntity().getIconFontRes());
        // Unlike the crop holder, this holder ignores pinned state: every row is drawn in opaque
        // dark grey 0xFF333333, so no row shows a selected look here.
        binding.iconView.setTextColor((int) 0xFF333333);
        binding.titleText.setTextColor((int) 0xFF333333);
        binding.titleText.setText(item.getEntity().getNameRes());

        ANRTrace.a(37268);
    }

    @NonNull
    public final ItemStudioCropSelectBinding getBinding() {
        ANRTrace.e(37267);
        ItemStudioCropSelectBinding viewBinding = binding;
        ANRTrace.a(37267);
        return viewBinding;
    }
}
