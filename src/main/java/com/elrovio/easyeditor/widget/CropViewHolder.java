/*
 * Binds one CropEnum entry into the inflated crop-item layout. The constructor binds the views
 * once, and each bind sets the icon-font text and the name from the entry's resources, then
 * colours both by whether the wrapper is pinned.
 */
package com.elrovio.easyeditor.widget;

import android.content.Context;
import android.view.ViewGroup;

import com.elrovio.beautyplus.databinding.EeCropItemBinding;
import com.elrovio.easyeditor.entity.CropEnum;
import com.elrovio.widget.recycler.BaseViewHolder;
import com.elrovio.widget.recycler.ItemWrapper;
import com.res.provider.ResLAYOUT;

import java.util.List;

public class CropViewHolder extends BaseViewHolder<CropEnum> {
    private EeCropItemBinding binding;

    public CropViewHolder(Context context, ViewGroup parent) {
        super(context, parent, ResLAYOUT.item_ee_crop);
        binding = EeCropItemBinding.bindView(itemView);
    }

    @Override
    public void onBindViewHolder(int position, ItemWrapper<CropEnum> data, List<Object> payloads) {
        super.onBindViewHolder(position, data, payloads);
        binding.iconView.setText(data.getData().getIconFontRes());
        binding.titleView.setText(data.getData().getNameRes());

        // Both branches set the colour of both views, so a recycled holder never keeps the
        // previous item's pinned colour.
        if (data.isPinned()) {
            binding.iconView.setTextColor(0xFFFB5986);
            binding.titleView.setTextColor(0xFFFB5986);
        } else {
            binding.iconView.setTextColor(0xFFFFFFFF);
            binding.titleView.setTextColor(0xFFFFFFFF);
        }
    }
}
