/*
 * Binds the item_look layout and keeps final references to eleven views. These are three
 * RoundFrameLayouts, an AutoFitTextView name, a RotateLoadingView, a FrameLayout container, two
 * IconFrontViews, a CircleImageView, a CornerImageView and an ImageView. It has no bindable
 * variables. All bind and inflate overloads end in ViewDataBinding with ResLAYOUT.item_look and
 * cast to this abstract type, using DataBindingUtil's default component when the caller gives
 * none.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.widget.AutoFitTextView;
import com.elrovio.widget.CircleImageView;
import com.elrovio.widget.CornerImageView;
import com.elrovio.widget.IconFrontView;
import com.elrovio.widget.RotateLoadingView;
import com.elrovio.widget.round.RoundFrameLayout;
import com.res.provider.ResLAYOUT;

public abstract class ItemLookBinding extends ViewDataBinding {
  @NonNull
  public final RoundFrameLayout rflBackground;

  @NonNull
  public final RoundFrameLayout rflMask;

  @NonNull
  public final RoundFrameLayout rflName;

  @NonNull
  public final AutoFitTextView tvName;

  @NonNull
  public final RotateLoadingView cdpvProgress;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final IconFrontView ifvDownload;

  @NonNull
  public final IconFrontView ifvSelect;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final CornerImageView ivLeftCorner;

  /**
   * Typed as a plain ImageView, unlike ivLeftCorner above.
   */
  @NonNull
  public final ImageView ivRightCorner;

  /**
   * Parameter order differs from declaration order: the three RoundFrameLayouts and tvName come
   * last, after ivRightCorner. Each assignment is by name, so field order does not matter, but the
   * subclass must pass arguments in this signature's order. Swapping same-typed neighbours such as
   * ifvDownload and ifvSelect, or rflBackground and rflMask, would still compile and bind the
   * wrong views.
   */
  protected ItemLookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RotateLoadingView cdpvProgress, FrameLayout container, IconFrontView ifvDownload,
      IconFrontView ifvSelect, CircleImageView avatar, CornerImageView ivLeftCorner, ImageView ivRightCorner,
      RoundFrameLayout rflBackground, RoundFrameLayout rflMask, RoundFrameLayout rflName,
      AutoFitTextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cdpvProgress = cdpvProgress;
    this.container = container;
    this.ifvDownload = ifvDownload;
    this.ifvSelect = ifvSelect;
    this.avatar = avatar;
    this.ivLeftCorner = ivLeftCorner;
    this.ivRightCorner = ivRightCorner;
    this.rflBackground = rflBackground;
    this.rflMask = rflMask;
    this.rflName = rflName;
    this.tvName = tvName;
  }

  public static ItemLookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLookBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view's binding is this class; a view from another layout throws
    // ClassCastException.
    return (ItemLookBinding)bind(component, view, ResLAYOUT.item_look);
  }

  @NonNull
  public static ItemLookBinding inflate(@NonNull LayoutInflater layoutInflater) {
    return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLookBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated overload with the default component, so that overload does the
    // actual inflation.
    return inflate(layoutInflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLookBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemLookBinding)inflateInternal(layoutInflater, ResLAYOUT.item_look, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemLookBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable Object component) {
    // Null parent and no attachment leave the item root detached and without parent layout params
    // until the caller adds it.
    return (ItemLookBinding)inflateInternal(layoutInflater, ResLAYOUT.item_look, null, false, component);
  }
}
