/*
 * Exposes the five views of the dialog_ai_beauty_guide layout as final typed fields: a bling view,
 * a pressable text view, a rounded text view, a relative layout and an image view. The bind
 * methods wrap an existing tree, and the inflate methods create one. All of them pass the same
 * layout ID to the data binding library, and the overloads that take no component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.widget.BeautyBlingView;
import com.elrovio.widget.PressTextView;
import com.elrovio.widget.round.RoundTextView;
import com.res.provider.ResLAYOUT;

public abstract class GaldaRixGuideDialogBinding extends ViewDataBinding {

	@NonNull
	public final BeautyBlingView blingView;

	@NonNull
	public final PressTextView tvTurnOn;

	@NonNull
	public final RoundTextView tvLater;

	@NonNull
	public final RelativeLayout layoutMain;

	@NonNull
	public final ImageView guideImage;

	protected GaldaRixGuideDialogBinding(final Object _bindingComponent, final View _root,
		final int _localFieldCount, final BeautyBlingView blingView,
		final PressTextView tvTurnOn,
		final ImageView guideImage, final RelativeLayout layoutMain,
		final RoundTextView tvLater) {
		// The two text views are of different widget types, so mixing up their positions in the
		// parameter list would fail to compile rather than silently swap them.
		super(_bindingComponent, _root, _localFieldCount);
		this.blingView = blingView;
		this.tvTurnOn = tvTurnOn;
		this.guideImage = guideImage;
		this.layoutMain = layoutMain;
		this.tvLater = tvLater;
	}

	/**
	 * Supplies the default component and defers to the deprecated overload that does the work.
	 */
	public static GaldaRixGuideDialogBinding bind(@NonNull final View view) {
		return GaldaRixGuideDialogBinding.bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static GaldaRixGuideDialogBinding bind(@NonNull final View view,
		@Nullable final Object component) {
		// A view not inflated from dialog_ai_beauty_guide does not produce this binding type, and
		// the cast rejects it.
		return (GaldaRixGuideDialogBinding) bind(component, view, ResLAYOUT.dialog_ai_beauty_guide);
	}

	@NonNull
	public static GaldaRixGuideDialogBinding inflate(@NonNull final LayoutInflater inflater,
		@Nullable final ViewGroup root, final boolean attachToRoot) {
		return GaldaRixGuideDialogBinding.inflate(inflater, root, attachToRoot,
			DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static GaldaRixGuideDialogBinding inflate(@NonNull final LayoutInflater inflater,
		@Nullable final ViewGroup root, final boolean attachToRoot,
		@Nullable final Object component) {
		// attachToRoot decides whether root also becomes the parent; either way, a non-null root
		// shapes the layout parameters.
		return (GaldaRixGuideDialogBinding) ViewDataBinding
			.inflateInternal(inflater, ResLAYOUT.dialog_ai_beauty_guide, root, attachToRoot, component);
	}

	@NonNull
	public static GaldaRixGuideDialogBinding inflate(@NonNull final LayoutInflater inflater) {
		return GaldaRixGuideDialogBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static GaldaRixGuideDialogBinding inflate(@NonNull final LayoutInflater inflater,
		@Nullable final Object component) {
		// Passes no parent, so the tree is returned detached.
		return (GaldaRixGuideDialogBinding) ViewDataBinding
			.inflateInternal(inflater, ResLAYOUT.dialog_ai_beauty_guide, null, false, component);
	}
}
