package com.elrovio.studio.mixlayer;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.beautyplus.databinding.ItemLineStyleBinding;
import com.elrovio.util.ResourceUtil;
import com.elrovio.util.ViewUtils;
import com.elrovio.widget.recycler.BaseViewHolder;
import com.elrovio.widget.recycler.ItemWrapper;
import com.res.ANRTrace;
import com.res.provider.ResCOLOR;
import com.res.provider.ResLAYOUT;

import java.util.List;

/**
 * Shows one line-style option as icon text in a recycler list, and outlines it when the item is
 * pinned.
 */
public final class LineStyleViewHolder extends BaseViewHolder<LineStyleBeanEnum> {

    private ItemLineStyleBinding binding;

    public LineStyleViewHolder(@NonNull Context context, @NonNull ViewGroup parent) {
        super(context, parent, ResLAYOUT.item_line_style);
        ItemLineStyleBinding viewBinding = ItemLineStyleBinding.bind(itemView);
        this.binding = viewBinding;
    }

    @Override
    public void onBindViewHolder(int position, @NonNull ItemWrapper<LineStyleBeanEnum> item, @Nullable List<Object> payloads) {
        ANRTrace.begin(22566);
        super.onBindViewHolder(position, item, payloads);
        // getIcon supplies a string resource id that is resolved to text. getData is dereferenced
        // with no null check, so every bound item must carry a non-null style.
        binding.iconView.setText(ResourceUtil.getString(item.getData().getIcon()));
        // Both branches draw a 1dp stroke and differ only in color. The outline's width therefore
        // stays the same whichever state a recycled holder was last in, and only its visibility
        // changes.
        if (item.isPinned()) {
            ViewUtils.setShapeStrokeColor(binding.iconView, ViewUtils.dpToPx(1), ResourceUtil.getColor(ResCOLOR.color_333333));
        } else {
            ViewUtils.setShapeStrokeColor(binding.iconView, ViewUtils.dpToPx(1), Color.TRANSPARENT);
        }
        ANRTrace.end(22566);
    }
}
