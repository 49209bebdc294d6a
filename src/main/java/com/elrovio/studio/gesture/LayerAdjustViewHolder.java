/*
 * Binds one AdjustOptEnum option into a row of the layer-adjust list and chooses between two
 * layouts. ToFront and ToBack show a lone icon, and every other option shows a name plus a leading
 * icon. A separate check shows the extra image only for Cutout. The view binding is created lazily
 * on first use and cached for the holder's lifetime.
 */
package com.elrovio.studio.gesture;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.beautyplus.databinding.AdjustLayerItemBinding;
import com.elrovio.util.ViewUtils;
import com.elrovio.widget.IconFrontView;
import com.elrovio.widget.recycler.BaseViewHolder;
import com.elrovio.widget.recycler.ItemWrapper;
import com.res.ANRTrace;
import com.res.provider.ResLAYOUT;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class LayerAdjustViewHolder extends BaseViewHolder<AdjustOptEnum> {

	/**
	 * Kotlin Lazy whose initializer binds itemView once; getBinding is the only reader and casts
	 * the cached value back to AdjustLayerItemBinding.
	 */
	private final Lazy binding;

	public LayerAdjustViewHolder(@NonNull Context context, @NonNull ViewGroup parent) {
		super(context, parent, ResLAYOUT.item_adjust_layer);
		Intrinsics.checkNotNullParameter(context, "context");
		Intrinsics.checkNotNullParameter(parent, "parent");
		// The initializer keeps the outer holder in owner so it can reach itemView when the Lazy
		// first runs, which is the first getBinding call after construction.
		binding = LazyKt.lazy(new Function0<AdjustLayerItemBinding>() {
			final LayerAdjustViewHolder owner;

			{
				owner = LayerAdjustViewHolder.this;
			}

			@Override
			public AdjustLayerItemBinding invoke() {
				ANRTrace.e(26195);
				AdjustLayerItemBinding bindView = createBinding();
				ANRTrace.a(26195);
				return bindView;
			}

			public final AdjustLayerItemBinding createBinding() {
				ANRTrace.e(26196);
				AdjustLayerItemBinding bindView = AdjustLayerItemBinding.bindView(owner.itemView);
				ANRTrace.a(26196);
				return bindView;
			}

		});
	}

	private AdjustLayerItemBinding getBinding() {
		ANRTrace.e(17335);
		AdjustLayerItemBinding binding = (AdjustLayerItemBinding) this.binding.getValue();
		ANRTrace.a(17335);
		return binding;
	}

	@Override
	public void bindData(int position, @NonNull ItemWrapper<AdjustOptEnum> item, @Nullable List<Object> payloads) {
		ANRTrace.e(17336);
		Intrinsics.checkNotNullParameter(item, "item");
		super.bindData(position, item, payloads);
		// ToFront and ToBack use the second icon view alone, with the option's icon resource as
		// its text; the title and the first icon are hidden so none of a recycled row's earlier
		// content remains.
		if ((AdjustOptEnum) item.getData() == AdjustOptEnum.ToFront || (AdjustOptEnum) item.getData() == AdjustOptEnum.ToBack) {
			TextView textView = getBinding().titleView;
			Intrinsics.checkNotNullExpressionValue(textView, "viewBinding.adjustOptName");
			ViewUtils.gone(textView);
			IconFrontView iconFrontView = getBinding().firstIconView;
			Intrinsics.checkNotNullExpressionValue(iconFrontView, "viewBinding.adjustOptIcon1");
			ViewUtils.gone(iconFrontView);
			IconFrontView iconFrontView2 = getBinding().secondIconView;
			Intrinsics.checkNotNullExpressionValue(iconFrontView2, "viewBinding.adjustOptIcon2");
			ViewUtils.visible(iconFrontView2);
			((TextView) getBinding().secondIconView).setText(item.getData().getIconRes());
		} else {
			// All other options show the name resource in titleView and the icon resource in
			// firstIconView, and hide secondIconView.
			TextView textView2 = getBinding().titleView;
			Intrinsics.checkNotNullExpressionValue(textView2, "viewBinding.adjustOptName");
			ViewUtils.visible(textView2);
			IconFrontView iconFrontView3 = getBinding().firstIconView;
			Intrinsics.checkNotNullExpressionValue(iconFrontView3, "viewBinding.adjustOptIcon1");
			ViewUtils.visible(iconFrontView3);
			IconFrontView iconFrontView4 = getBinding().secondIconView;
			Intrinsics.checkNotNullExpressionValue(iconFrontView4, "viewBinding.adjustOptIcon2");
			ViewUtils.gone(iconFrontView4);
			getBinding().titleView.setText(item.getData().getNameRes());
			((TextView) getBinding().firstIconView).setText(item.getData().getIconRes());
		}
		// This check is independent of the branch above, so Cutout gets the title-and-icon layout
		// plus the visible imageView, and every other option hides it.
		if (item.getData() == AdjustOptEnum.Cutout) {
			ImageView ivDiamond = getBinding().imageView;
			Intrinsics.checkNotNullExpressionValue(ivDiamond, "viewBinding.ivDiamond");
			ViewUtils.visible(ivDiamond);
		} else {
			ImageView ivDiamond2 = getBinding().imageView;
			Intrinsics.checkNotNullExpressionValue(ivDiamond2, "viewBinding.ivDiamond");
			ViewUtils.gone(ivDiamond2);
		}
		ANRTrace.a(17336);
	}

}
