/*
 * Binds the layout_ar_core_paint layout, whose only referenced view is its root RelativeLayout.
 * The inflate overloads go through ViewDataBinding.inflateInternal with that layout id. The bind
 * overloads wrap a view that has already been inflated. When no binding component is given, each
 * falls back to the default one. Only these factories create instances, since the class is
 * abstract.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.res.provider.ResLAYOUT;

public abstract class LayoutArCorePaintBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * _localFieldCount is passed to the base class unchanged; rootLayout is kept in a final field.
   */
  protected LayoutArCorePaintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static LayoutArCorePaintBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the deprecated component overload, which inflates without a parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutArCorePaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutArCorePaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A root supplies layout params for the RelativeLayout; with attachToRoot true the view is
    // also added to that root now.
    return ViewDataBinding.<LayoutArCorePaintBinding>inflateInternal(inflater, ResLAYOUT.layout_ar_core_paint, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutArCorePaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is always null, so the root element's layout params are not kept.
    return ViewDataBinding.<LayoutArCorePaintBinding>inflateInternal(inflater, ResLAYOUT.layout_ar_core_paint, null, false, component);
  }

  public static LayoutArCorePaintBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutArCorePaintBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from layout_ar_core_paint.
    return (LayoutArCorePaintBinding)bind(component, view, ResLAYOUT.layout_ar_core_paint);
  }
}
