/*
 * Exposes the views of the cover_ai_beauty_loading layout: loading texts, a close icon, a percent
 * label, a Lottie animation view, a native ad view and an action text. It builds the binding
 * through static factories. The one-argument inflate and bind pass
 * DataBindingUtil.getDefaultComponent() to the explicit-component methods. Those methods call
 * ViewDataBinding with the cover_ai_beauty_loading id and cast the result to this abstract type.
 * The concrete subclass of that type fills every final field through the protected constructor.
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

import com.elrovio.beautymain.widget.AlphaImageView;
import com.res.provider.ResLAYOUT;

/**
 * <p>Binding for layout
 * <code>@layout/cover_ai_beauty_loading</code>.</p>
 */
public abstract class CoverGaldaRixLoadingBinding extends ViewDataBinding {

  // fields
  @NonNull public final TextView loadingTitle;

  @NonNull public final TextView loadingSubtitle;

  @NonNull public final TextView cancelText;

  @NonNull public final TextView retryText;

  @NonNull public final TextView hintText;

  @NonNull public final AlphaImageView closeIcon;

  @NonNull public final TextView percentText;

  /**
   * loadingAnimation is a LottieAnimationView, so playback is controlled through that library's
   * animation calls rather than by setting a plain image.
   */
  @NonNull public final com.airbnb.lottie.LottieAnimationView loadingAnimation;

  @NonNull public final TextView statusText;

  @NonNull public final RelativeLayout loadingContainer;

  @NonNull public final com.renvozo.hwbusinesskit.core.widget.NativeAdView adView;

  @NonNull public final com.elrovio.widget.PressTextView actionText;

  protected CoverGaldaRixLoadingBinding(Object bindingComponent, View root, int localFieldCount,
                                        AlphaImageView closeIcon, TextView percentText, com.airbnb.lottie.LottieAnimationView loadingAnimation, TextView statusText, RelativeLayout loadingContainer, com.renvozo.hwbusinesskit.core.widget.NativeAdView adView, com.elrovio.widget.PressTextView actionText, TextView loadingTitle, TextView loadingSubtitle, TextView cancelText, TextView retryText, TextView hintText) {
    // The parameters begin with closeIcon and end with the loadingTitle group, unlike the field
    // declarations. Positional callers must follow this parameter list, and each argument is
    // stored unchecked into its final field.
    super(bindingComponent, root, localFieldCount);
    this.closeIcon = closeIcon;
    this.percentText = percentText;
    this.loadingAnimation = loadingAnimation;
    this.statusText = statusText;
    this.loadingContainer = loadingContainer;
    this.adView = adView;
    this.actionText = actionText;
    this.loadingTitle = loadingTitle;
    this.loadingSubtitle = loadingSubtitle;
    this.cancelText = cancelText;
    this.retryText = retryText;
    this.hintText = hintText;
  }

  @Deprecated
  public static CoverGaldaRixLoadingBinding fromViewWithComponent(@NonNull View view,
                                                                  @Nullable Object bindingComponent) {
    // The layout id cover_ai_beauty_loading is the only link to the XML here, because the class
    // name does not follow it. Trace usages by that id. The view passed in must be that layout's
    // root.
    return (CoverGaldaRixLoadingBinding) ViewDataBinding.bind(bindingComponent, view, ResLAYOUT.cover_ai_beauty_loading);
  }

  @NonNull
  public static CoverGaldaRixLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CoverGaldaRixLoadingBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent and attach flag pass straight through. The component is the process-wide default,
    // which is null unless DataBindingUtil.setDefaultComponent was called.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CoverGaldaRixLoadingBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true, the inflated tree is added to root, yet the binding's getRoot()
    // remains the layout's own root view, not root.
    return (CoverGaldaRixLoadingBinding)ViewDataBinding.inflateInternal(inflater, ResLAYOUT.cover_ai_beauty_loading, root, attachToRoot, bindingComponent);
  }

  public static CoverGaldaRixLoadingBinding bind(@NonNull View view) {
    return fromViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CoverGaldaRixLoadingBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                                 @Nullable Object bindingComponent) {
    // Null parent and false: the tree is created detached, so the caller takes getRoot() and adds
    // it wherever it is shown.
    return (CoverGaldaRixLoadingBinding) ViewDataBinding.inflateInternal(inflater, ResLAYOUT.cover_ai_beauty_loading, null, false, bindingComponent);
  }
}
