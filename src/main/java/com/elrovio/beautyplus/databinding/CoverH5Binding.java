/*
 * Binds the cover_h5 layout, holding its FrameLayout, the ivH5Entry press image and the plain
 * vMask view as final fields. Static inflate and bind factories create the binding; the overloads
 * without a component use DataBindingUtil's default component and delegate to deprecated ones that
 * pass the layout id to ViewDataBinding. The protected constructor stores the views once for an
 * abstract binding that a subclass completes.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.widget.PressImageView;
import com.res.provider.ResLAYOUT;

public abstract class CoverH5Binding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final PressImageView ivH5Entry;

  /**
   * Typed only as View, so callers can change its visibility or background but get no
   * widget-specific methods.
   */
  @NonNull
  public final View vMask;

  /**
   * Stores each view argument in the same-named field after ViewDataBinding has taken the first
   * three arguments.
   */
  protected CoverH5Binding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, PressImageView ivH5Entry, View vMask) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.ivH5Entry = ivH5Entry;
    this.vMask = vMask;
  }

  @NonNull
  public static CoverH5Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CoverH5Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CoverH5Binding>inflateInternal(inflater, ResLAYOUT.cover_h5, root, attachToRoot, component);
  }

  @NonNull
  public static CoverH5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CoverH5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent; attachToRoot false means the root is returned unattached.
    return ViewDataBinding.<CoverH5Binding>inflateInternal(inflater, ResLAYOUT.cover_h5, null, false, component);
  }

  public static CoverH5Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CoverH5Binding bind(@NonNull View view, @Nullable Object component) {
    // The returned binding is cast from the generic result and only matches views built from
    // cover_h5.
    return (CoverH5Binding)bind(component, view, ResLAYOUT.cover_h5);
  }
}
