/*
 * Wraps the item_background_color layout in a binding object that exposes two of its views as
 * public final fields. Callers either inflate the layout with an inflate overload or attach to an
 * already inflated view with bind. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the ones that take one. Both paths end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind, using the same layout constant.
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
import com.res.provider.ResLAYOUT;

public abstract class BackgroundColorItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPro;

  @NonNull
  public final BackgroundItemView backgroundItemView;

  /**
   * Arguments are matched by position, not name: the view passed as colorIcon is the one stored in
   * ivPro.
   */
  protected BackgroundColorItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BackgroundItemView backgroundItemView, ImageView colorIcon) {
    // The superclass must be built before the fields are set. _localFieldCount sizes
    // ViewDataBinding's table of observed local fields, so a count of 0 allocates no slots.
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundItemView = backgroundItemView;
    this.ivPro = colorIcon;
  }

  @NonNull
  public static BackgroundColorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BackgroundColorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Only the layout constant and inflateInternal differ from the other overloads. When root is
    // non-null and attachToRoot is false, root only supplies layout params and the inflated view
    // is not added to it.
    return ViewDataBinding.<BackgroundColorItemBinding>inflateInternal(inflater, ResLAYOUT.item_background_color, root, attachToRoot, component);
  }

  @NonNull
  public static BackgroundColorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BackgroundColorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BackgroundColorItemBinding>inflateInternal(inflater, ResLAYOUT.item_background_color, null, false, component);
  }

  public static BackgroundColorItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BackgroundColorItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding returned for this layout constant is a
    // BackgroundColorItemBinding.
    return (BackgroundColorItemBinding)bind(component, view, ResLAYOUT.item_background_color);
  }
}
