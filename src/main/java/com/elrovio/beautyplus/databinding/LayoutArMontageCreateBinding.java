/*
 * Binds the AR montage create layout, exposing a PressImageView button and a LinearLayout
 * container. Every static entry point funnels into ViewDataBinding: from and bind wrap an existing
 * view, and the inflate overloads build one from ResLAYOUT.item layout id
 * layout_ar_montage_create. Each returns the base-class result cast to this class, using the
 * default component when the caller passes none.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.widget.PressImageView;
import com.res.provider.ResLAYOUT;

public abstract class LayoutArMontageCreateBinding extends ViewDataBinding {
  @NonNull
  public final PressImageView button;

  @NonNull
  public final LinearLayout container;

  /**
   * The button comes before the container, and both are stored once into final fields.
   */
  protected LayoutArMontageCreateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PressImageView button, LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.container = container;
  }

  public static LayoutArMontageCreateBinding from(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutArMontageCreateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id fixes which layout the view is bound as before the cast.
    return (LayoutArMontageCreateBinding)bind(component, view, ResLAYOUT.layout_ar_montage_create);
  }

  @NonNull
  public static LayoutArMontageCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutArMontageCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup _parent, boolean _attachToParent) {
    // When _attachToParent is true, the inflated root is added to _parent during inflation.
    return inflate(inflater, _parent, _attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutArMontageCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup _parent, boolean _attachToParent, @Nullable Object component) {
    return (LayoutArMontageCreateBinding)inflateInternal(inflater, ResLAYOUT.layout_ar_montage_create, _parent, _attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static LayoutArMontageCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is inflated with a null parent and not attached, so the caller must add it to a
    // container.
    return (LayoutArMontageCreateBinding)inflateInternal(inflater, ResLAYOUT.layout_ar_montage_create, null, false, component);
  }
}
