/*
 * Binding for the layout ai_beauty_container_layout, whose name differs from the class name; every
 * inflate and bind overload uses that layout id. It exposes a close image, title and subtitle
 * texts, a Lottie loading animation, a container RelativeLayout, a NativeAdView, an action text
 * and four labels. All of these are final and are set once in the constructor. Callers get an
 * instance from inflate, which builds the layout, or from bind, which wraps an existing view. The
 * default DataBindingUtil component fills in when no component is given.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.elrovio.beautymain.widget.AlphaImageView;
import com.elrovio.widget.PressTextView;
import com.renvozo.hwbusinesskit.core.widget.NativeAdView;
import com.res.provider.ResLAYOUT;

public abstract class GaldaRixContainerLayoutBinding extends ViewDataBinding {
  /**
   * The four labels are declared first, but they are the last four constructor parameters, in
   * order from labelOne to labelFour.
   */
  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final AlphaImageView closeImage;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final NativeAdView adView;

  @NonNull
  public final PressTextView actionText;

  /**
   * Each argument is assigned to the field of the same name. titleView, subtitleView and the four
   * labels are all TextView, so swapping any two of them would still compile but would bind the
   * wrong views.
   */
  protected GaldaRixContainerLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AlphaImageView closeImage, TextView titleView,
      LottieAnimationView loadingAnimation, TextView subtitleView, RelativeLayout containerLayout,
      NativeAdView adView, PressTextView actionText, TextView labelOne, TextView labelTwo,
      TextView labelThree, TextView labelFour) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeImage = closeImage;
    this.titleView = titleView;
    this.loadingAnimation = loadingAnimation;
    this.subtitleView = subtitleView;
    this.containerLayout = containerLayout;
    this.adView = adView;
    this.actionText = actionText;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
  }

  @NonNull
  public static GaldaRixContainerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GaldaRixContainerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GaldaRixContainerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates ai_beauty_container_layout, so a caller looking for a layout named after the class
    // will not find one.
    return (GaldaRixContainerLayoutBinding)ViewDataBinding.<GaldaRixContainerLayoutBinding>inflateInternal(inflater, ResLAYOUT.ai_beauty_container_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static GaldaRixContainerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller adds the root view to a hierarchy itself.
    return (GaldaRixContainerLayoutBinding)ViewDataBinding.<GaldaRixContainerLayoutBinding>inflateInternal(inflater, ResLAYOUT.ai_beauty_container_layout, null, false, component);
  }

  public static GaldaRixContainerLayoutBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GaldaRixContainerLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binding an existing view works only for a view inflated from ai_beauty_container_layout.
    return (GaldaRixContainerLayoutBinding)bind(component, view, ResLAYOUT.ai_beauty_container_layout);
  }
}
