/*
 * Holds typed references to the views of the ResLAYOUT.item_home_small_banner layout and offers
 * static factories that either inflate that layout or wrap a view already inflated from it. Each
 * factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout id.
 * The overloads without a component argument fill in DataBindingUtil.getDefaultComponent() before
 * delegating. The view fields are set once in the constructor and never change afterwards.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.widget.CircleImageView;
import com.renvozo.hwbusinesskit.core.widget.NativeAdView;
import com.renvozo.ratiorelativelayout.RatioRelativeLayout;
import com.res.provider.ResLAYOUT;

public abstract class AbstractAdCoverBinding extends ViewDataBinding {
  /**
   * adView and rootLayout are declared first here but come last in the constructor's parameter
   * list, so declaration order is no guide to argument order.
   */
  @NonNull
  public final NativeAdView adView;

  @NonNull
  public final RatioRelativeLayout rootLayout;

  @NonNull
  public final RatioRelativeLayout coverLayout;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView badgeView;

  @NonNull
  public final CircleImageView avatarView;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final View bottomDivider;

  /**
   * coverLayout and rootLayout are both RatioRelativeLayout, and the two dividers are both View;
   * swapped arguments compile silently.
   */
  protected AbstractAdCoverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RatioRelativeLayout coverLayout, ImageView iconView, TextView nameText, ImageView badgeView,
      CircleImageView avatarView, View backgroundView, View bottomDivider, NativeAdView adView,
      RatioRelativeLayout rootLayout) {
    // Nothing below checks for null, so the @NonNull on each field depends on the caller passing
    // real views.
    super(_bindingComponent, _root, _localFieldCount);
    this.coverLayout = coverLayout;
    this.iconView = iconView;
    this.nameText = nameText;
    this.badgeView = badgeView;
    this.avatarView = avatarView;
    this.backgroundView = backgroundView;
    this.bottomDivider = bottomDivider;
    this.adView = adView;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static AbstractAdCoverBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, which inflates with no parent and without attaching,
    // so the returned root gets no layout params from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AbstractAdCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AbstractAdCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<AbstractAdCoverBinding>inflateInternal(inflater, ResLAYOUT.item_home_small_banner, root, attachToRoot, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static AbstractAdCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    return ViewDataBinding.<AbstractAdCoverBinding>inflateInternal(inflater, ResLAYOUT.item_home_small_banner, null, false, _bindingComponent);
  }

  public static AbstractAdCoverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AbstractAdCoverBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    // The cast narrows the ViewDataBinding returned for this layout id to this type.
    return (AbstractAdCoverBinding)bind(_bindingComponent, view, ResLAYOUT.item_home_small_banner);
  }
}
