/*
 * Binds a DeFocusLayer.PaintMode into the sub-effect item layout. The icon glyph and name are
 * coloured by pinned state, and the whole row is faded while the item is expanded. isItemDisabled
 * reports a row as disabled whenever its group item is expanded.
 */
package com.elrovio.studio.function.defocus;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.beautyplus.databinding.ItemStudioSubEffectBinding;
import com.elrovio.studio.layer.DeFocusLayer;
import com.elrovio.widget.recycler.BaseViewHolder;
import com.elrovio.widget.recycler.ItemWrapper;
import com.res.ANRTrace;
import com.res.provider.ResLAYOUT;

import java.util.List;

public final class DeFocusPaintViewHolder extends BaseViewHolder<DeFocusLayer.PaintMode> {

	private final ItemStudioSubEffectBinding binding = ItemStudioSubEffectBinding.bind(itemView);

	public DeFocusPaintViewHolder(@NonNull Context context, @NonNull ViewGroup parent) {
		super(context, parent, ResLAYOUT.item_studio_sub_effect);
	}


	@Override
	protected boolean isItemDisabled(int groupIndex, @Nullable ItemWrapper<DeFocusLayer.PaintMode> groupItem) {
		ANRTrace.e(19795);
		// A null group item counts as not disabled; a non-null group item is disabled exactly when
		// it is expanded.
		boolean expanded = groupItem != null && groupItem.isExpanded();
		ANRTrace.a(19795);
		return expanded;
	}

	@Override
	public void onBindItem(int position, @NonNull ItemWrapper<DeFocusLayer.PaintMode> item, @Nullable List<Object> payloads) {
		ANRTrace.e(19794);
		super.onBindItem(position,item, payloads);
		DeFocusLayer.PaintMode paintMode = item.getEntity();
		binding.effectIcon.setText(paintMode.getIconFontRes());
		if(item.isPinned()){
			binding.effectIcon.setTextColor((int) 0xFFFB5986);
			binding.effectName.setTextColor((int) 0xFFFB5986);
		}else{
			binding.effectIcon.setTextColor((int) 0xFF333333);
			binding.effectName.setTextColor((int) 0xFF333333);
		}
		binding.effectName.setText(paintMode.getNameRes());
		// Alpha is set in both branches, so a recycled view that last showed an expanded item at
		// 0.5 returns to full opacity 1.0.
		if(item.isExpanded()){
			itemView.setAlpha(0.5F);
		}else{
			itemView.setAlpha(1.0F);
		}
		ANRTrace.a(19794);
	}

	/**
	 * Returns the binding created at construction.
	 */
	public final ItemStudioSubEffectBinding getBinding() {
		ANRTrace.e(19793);
		ItemStudioSubEffectBinding viewBinding = binding;
		ANRTrace.a(19793);
		return viewBinding;
	}
}
