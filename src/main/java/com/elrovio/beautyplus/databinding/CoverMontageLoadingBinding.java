/*
 * Exposes the seven views of the cover_montage_loading layout as final typed fields: a circular
 * image, a Lottie animation view, a text view and four containers (two relative layouts, one ratio
 * layout and one rounded frame). They are filled once by the protected constructor. bind wraps a
 * tree already built from this layout, and inflate creates one. The overloads that omit the
 * component forward DataBindingUtil.getDefaultComponent() to the variant that calls the library.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.elrovio.widget.CircleImageView;
import com.elrovio.widget.round.RoundFrameLayout;
import com.renvozo.ratiorelativelayout.RatioRelativeLayout;
import com.res.provider.ResLAYOUT;

public abstract class CoverMontageLoadingBinding extends ViewDataBinding {

	@NonNull
	public final CircleImageView avatarImage;

	@NonNull
	public final RelativeLayout contentContainer;

	@NonNull
	public final LottieAnimationView loadingAnimation;

	@NonNull
	public final TextView loadingText;

	@NonNull
	public final RelativeLayout overlayContainer;

	@NonNull
	public final RatioRelativeLayout ratioContainer;

	@NonNull
	public final RoundFrameLayout roundContainer;

	protected CoverMontageLoadingBinding(final Object _bindingComponent, final View _root,
		final int _localFieldCount, final CircleImageView avatarImage,
		final LottieAnimationView loadingAnimation,
		final RoundFrameLayout roundContainer, final RelativeLayout contentContainer,
		final RelativeLayout overlayContainer,
		final RatioRelativeLayout ratioContainer, final TextView loadingText) {
		// Parameters arrive in the order avatar, animation, round, content, overlay, ratio, text.
		// Two of them are plain RelativeLayout values that can only be told apart by position, so
		// swapping them would compile but bind the wrong containers.
		super(_bindingComponent, _root, _localFieldCount);
		this.avatarImage = avatarImage;
		this.loadingAnimation = loadingAnimation;
		this.roundContainer = roundContainer;
		this.contentContainer = contentContainer;
		this.overlayContainer = overlayContainer;
		this.ratioContainer = ratioContainer;
		this.loadingText = loadingText;
	}

	/**
	 * Uses the default component, then follows the same path as the two-argument bind.
	 */
	public static CoverMontageLoadingBinding bind(@NonNull final View view) {
		return CoverMontageLoadingBinding.bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static CoverMontageLoadingBinding bind(@NonNull final View view,
		@Nullable final Object component) {
		// The cast succeeds only if the library built this binding type for the layout ID, so the
		// view must come from cover_montage_loading.
		return (CoverMontageLoadingBinding) bind(component, view, ResLAYOUT.cover_montage_loading);
	}

	@NonNull
	public static CoverMontageLoadingBinding inflate(@NonNull final LayoutInflater inflater,
		@Nullable final ViewGroup root, final boolean attachToRoot) {
		return CoverMontageLoadingBinding.inflate(inflater, root, attachToRoot,
			DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static CoverMontageLoadingBinding inflate(@NonNull final LayoutInflater inflater,
		@Nullable final ViewGroup root, final boolean attachToRoot,
		@Nullable final Object component) {
		// root may be null; with attachToRoot true the inflated tree is added to root before it is
		// returned.
		return (CoverMontageLoadingBinding) ViewDataBinding
			.inflateInternal(inflater, ResLAYOUT.cover_montage_loading, root, attachToRoot, component);
	}

	@NonNull
	public static CoverMontageLoadingBinding inflate(@NonNull final LayoutInflater inflater) {
		return CoverMontageLoadingBinding
			.inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static CoverMontageLoadingBinding inflate(@NonNull final LayoutInflater inflater,
		@Nullable final Object component) {
		// No parent and no attachment, so the caller is responsible for adding the returned root
		// view to a hierarchy.
		return (CoverMontageLoadingBinding) ViewDataBinding
			.inflateInternal(inflater, ResLAYOUT.cover_montage_loading, null, false, component);
	}
}
