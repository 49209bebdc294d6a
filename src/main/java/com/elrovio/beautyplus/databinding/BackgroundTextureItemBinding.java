/*
 * Exposes the views of the item_background_texture layout, four ImageViews and a
 * RotateLoadingView, as final fields of a ViewDataBinding. An instance comes either from inflating
 * that layout through the static inflate methods or from wrapping an inflated view with bindView.
 * The methods without a component argument pass DataBindingUtil.getDefaultComponent() to the
 * deprecated component variants. Those variants call ViewDataBinding.inflateInternal or bind with
 * the layout id.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.widget.RotateLoadingView;
import com.res.provider.ResLAYOUT;

public abstract class BackgroundTextureItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView firstImageView;

  @NonNull
  public final ImageView secondImageView;

  @NonNull
  public final ImageView thirdImageView;

  @NonNull
  public final ImageView fourthImageView;

  @NonNull
  public final RotateLoadingView loadingView;

  /**
   * All four image arguments share the ImageView type, so the compiler cannot catch a reordering;
   * only the position of each argument decides which of the first to fourth fields it lands in.
   */
  protected BackgroundTextureItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView firstImageView, ImageView secondImageView, ImageView thirdImageView,
      ImageView fourthImageView, RotateLoadingView loadingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstImageView = firstImageView;
    this.secondImageView = secondImageView;
    this.thirdImageView = thirdImageView;
    this.fourthImageView = fourthImageView;
    this.loadingView = loadingView;
  }

  @NonNull
  public static BackgroundTextureItemBinding inflateLayout(@NonNull LayoutInflater inflater) {
    return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BackgroundTextureItemBinding inflateLayoutWithParent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToParent through unchanged; when it is true the inflated view is added to
    // parent, so the caller must not add it again.
    return inflateLayoutWithParentComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BackgroundTextureItemBinding inflateLayoutWithParentComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return ViewDataBinding.<BackgroundTextureItemBinding>inflateInternal(inflater, ResLAYOUT.item_background_texture, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static BackgroundTextureItemBinding inflateLayoutWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false attach leave the returned root detached.
    return ViewDataBinding.<BackgroundTextureItemBinding>inflateInternal(inflater, ResLAYOUT.item_background_texture, null, false, component);
  }

  public static BackgroundTextureItemBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BackgroundTextureItemBinding bindViewWithComponent(@NonNull View view,
                                                                   @Nullable Object component) {
    return (BackgroundTextureItemBinding)bind(component, view, ResLAYOUT.item_background_texture);
  }
}
