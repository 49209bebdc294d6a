/*
 * A list row holder that passes the item_share_option layout id to BaseViewHolder and then binds
 * the item view with DataBinding. bindData writes an option's icon id and label into the row's two
 * views. The binding field is set once in the constructor and can be replaced through setBinding.
 */
package com.elrovio.sharelink;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.beautyplus.databinding.ItemShareOptionBinding;
import com.elrovio.widget.recycler.BaseViewHolder;
import com.elrovio.widget.recycler.ItemWrapper;
import com.res.ANRTrace;
import com.res.provider.ResLAYOUT;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Shows one share option with its icon and label.
 */
public final class ShareOptionViewHolder extends BaseViewHolder<ShareOption> {

	@NonNull
	private ItemShareOptionBinding binding;

	public ShareOptionViewHolder(@Nullable Context context, @Nullable ViewGroup parent) {
		super(context, parent, ResLAYOUT.item_share_option);
		// bind returns null when the view has no generated binding; throwNpe then aborts
		// construction, so binding is never left null.
		ViewDataBinding viewDataBinding = DataBindingUtil.bind(this.itemView);
		if (viewDataBinding == null) {
			Intrinsics.throwNpe();
		}

		Intrinsics.checkNotNullExpressionValue(viewDataBinding, "DataBindingUtil.bind<Ite\u2026ptionBinding>(itemView)!!");
		binding = (ItemShareOptionBinding) viewDataBinding;
	}

	@NonNull
	public final ItemShareOptionBinding getBinding() {
		ANRTrace.e(4081);
		ItemShareOptionBinding binding = this.binding;
		ANRTrace.a(4081);
		return binding;
	}

	public final void setBinding(@NonNull ItemShareOptionBinding binding) {
		ANRTrace.e(4082);
		Intrinsics.checkNotNullParameter(binding, "<set-?>");
		this.binding = binding;
		ANRTrace.a(4082);
	}

	@Override
	public void bindData(int position, @Nullable ItemWrapper<ShareOption> itemWrapper, @Nullable List<Object> payloads) {
		ANRTrace.e(4083);
		super.bindData(position, itemWrapper, payloads);
		// A null wrapper or null data skips both setText calls and leaves the views as they were.
		if (itemWrapper != null) {
			ShareOption rawData = itemWrapper.getData();
			if (rawData != null) {
				// The icon is a string resource shown as text
				((TextView) binding.icon).setText(rawData.getIconId());
				TextView optionView = binding.tvOption;
				Intrinsics.checkNotNullExpressionValue(optionView, "mViewBinding.tvOption");
				optionView.setText(rawData.getLabel());
			}
		}
		ANRTrace.a(4083);
	}
}
