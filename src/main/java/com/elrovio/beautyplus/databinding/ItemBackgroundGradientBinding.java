/*
 * Binds the item_background_gradient layout to six views: a BackgroundItemView, a
 * CircleDownloadProgressView, a CircleImageView and three ImageViews. An instance comes either
 * from wrapping a view that is already inflated or from inflating the layout, optionally under a
 * parent. The overloads without a component fetch DataBindingUtil's default one. Every path ends
 * in bind or inflateInternal with the item_background_gradient id.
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

import com.elrovio.studio.function.background.BackgroundItemView;
import com.elrovio.widget.CircleDownloadProgressView;
import com.elrovio.widget.CircleImageView;
import com.res.provider.ResLAYOUT;

/**
 * 渐变背景
 */
public abstract class ItemBackgroundGradientBinding extends ViewDataBinding {
  @NonNull
  public final BackgroundItemView backgroundItem;

  @NonNull
  public final CircleDownloadProgressView cdpvProgress;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivNew;

  @NonNull
  public final ImageView ivPro;

  @NonNull
  public final CircleImageView avatarImage;

  /**
   * Fields are filled by position, not by parameter name: progressView goes to cdpvProgress,
   * imageView to ivDownload, maskImage to ivNew and borderImage to ivPro, so the three ImageViews
   * must be passed in that order.
   */
  protected ItemBackgroundGradientBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BackgroundItemView backgroundItem,
      CircleDownloadProgressView progressView, ImageView imageView, ImageView maskImage,
      ImageView borderImage, CircleImageView avatarImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundItem = backgroundItem;
    this.cdpvProgress = progressView;
    this.ivDownload = imageView;
    this.ivNew = maskImage;
    this.ivPro = borderImage;
    this.avatarImage = avatarImage;
  }

  public static ItemBackgroundGradientBinding from(@NonNull View root) {
    return bindView(root, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBackgroundGradientBinding bindView(@NonNull View root, @Nullable Object component) {
    // The cast throws ClassCastException if the binding created for this layout id is not an
    // instance of this class.
    return (ItemBackgroundGradientBinding)bind(component, root, ResLAYOUT.item_background_gradient);
  }

  @NonNull
  public static ItemBackgroundGradientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBackgroundGradientBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching adds the inflated root to parent; without it, a non-null parent only shapes the
    // root's layout params.
    return inflateWithParent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBackgroundGradientBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemBackgroundGradientBinding)inflateInternal(inflater, ResLAYOUT.item_background_gradient, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemBackgroundGradientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the caller owns placing the returned root.
    return (ItemBackgroundGradientBinding)inflateInternal(inflater, ResLAYOUT.item_background_gradient, null, false, component);
  }
}
