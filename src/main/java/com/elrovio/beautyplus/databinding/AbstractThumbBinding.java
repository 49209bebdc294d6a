/*
 * Keeps final references to a FrameLayout and an ImageView from the
 * ResLAYOUT.item_sticker_custom_layout layout. It also offers static inflate and bind factories
 * that all resolve to that layout id through ViewDataBinding.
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

import com.res.provider.ResLAYOUT;

public abstract class AbstractThumbBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final ImageView thumbView;

  /**
   * The argument order is rootLayout then thumbView; each field is assigned once.
   */
  protected AbstractThumbBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout rootLayout, ImageView thumbView) {
    // Nothing here checks for null, so the @NonNull on both fields holds only if the subclass
    // passes real views.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.thumbView = thumbView;
  }

  @NonNull
  public static AbstractThumbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AbstractThumbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil.getDefaultComponent() and forwards root and attachToRoot unchanged
    // to the deprecated four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AbstractThumbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<AbstractThumbBinding>inflateInternal(inflater, ResLAYOUT.item_sticker_custom_layout, root, attachToRoot, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static AbstractThumbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // The parent is null and attach is false, so the new root is left detached and gets no layout
    // params from a parent.
    return ViewDataBinding.<AbstractThumbBinding>inflateInternal(inflater, ResLAYOUT.item_sticker_custom_layout, null, false, _bindingComponent);
  }

  public static AbstractThumbBinding bind(@NonNull View view) {
    // Binds to an existing view instead of inflating, and the component defaults the same way as
    // in the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AbstractThumbBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    return (AbstractThumbBinding)bind(_bindingComponent, view, ResLAYOUT.item_sticker_custom_layout);
  }
}
