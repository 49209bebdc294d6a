/*
 * Wraps the activity_filter_shop_search_prompt layout and exposes its three plain views, one text
 * view and one icon view as final fields set by the protected constructor. bind takes an already
 * inflated tree and inflate creates one. Both use the same layout ID, and the overloads without a
 * component pass DataBindingUtil.getDefaultComponent().
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.widget.IconFrontView;
import com.res.provider.ResLAYOUT;

public abstract class FilterShopSearchPromptBinding extends ViewDataBinding {

	@NonNull
	public final View bgView;

	@NonNull
	public final View dividerView;

	@NonNull
	public final View maskView;

	@NonNull
	public final TextView promptText;

	@NonNull
	public final IconFrontView searchIcon;

	protected FilterShopSearchPromptBinding(final Object _bindingComponent, final View _root,
		final int _localFieldCount,
		final View bgView, final View maskView, final TextView promptText,
		final IconFrontView searchIcon, final View dividerView) {
		// Three parameters share the type View (background, mask, divider) and are distinguished
		// only by position. Here the divider comes last even though it is declared second among
		// the fields.
		super(_bindingComponent, _root, _localFieldCount);
		this.bgView = bgView;
		this.maskView = maskView;
		this.promptText = promptText;
		this.searchIcon = searchIcon;
		this.dividerView = dividerView;
	}

	/**
	 * Delegates with the default component, so both bind overloads reach the same library call.
	 */
	public static FilterShopSearchPromptBinding bind(@NonNull final View view) {
		return FilterShopSearchPromptBinding.bind(view,
			DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static FilterShopSearchPromptBinding bind(@NonNull final View view,
		@Nullable final Object component) {
		// The layout ID selects the binding the library creates; the cast then requires the view
		// to come from this layout.
		return (FilterShopSearchPromptBinding) bind(component, view,
			ResLAYOUT.activity_filter_shop_search_prompt);
	}

	@NonNull
	public static FilterShopSearchPromptBinding inflate(@NonNull final LayoutInflater inflater,
		@Nullable final ViewGroup root, final boolean attachToRoot) {
		return FilterShopSearchPromptBinding.inflate(inflater, root, attachToRoot,
			DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static FilterShopSearchPromptBinding inflate(@NonNull final LayoutInflater inflater,
		@Nullable final ViewGroup root, final boolean attachToRoot,
		@Nullable final Object component) {
		// With attachToRoot false, a non-null root only contributes layout parameters; with true
		// the view is also added to it.
		return (FilterShopSearchPromptBinding) ViewDataBinding
			.inflateInternal(inflater, ResLAYOUT.activity_filter_shop_search_prompt, root,
				attachToRoot, component);
	}

	@NonNull
	public static FilterShopSearchPromptBinding inflate(@NonNull final LayoutInflater inflater) {
		return FilterShopSearchPromptBinding.inflate(inflater,
			DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static FilterShopSearchPromptBinding inflate(@NonNull final LayoutInflater inflater,
		@Nullable final Object component) {
		// The view is inflated with no parent and left detached, for the caller to attach.
		return (FilterShopSearchPromptBinding) ViewDataBinding
			.inflateInternal(inflater, ResLAYOUT.activity_filter_shop_search_prompt,
				null, false, component);
	}
}
