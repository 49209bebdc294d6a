/*
 * Binding for the cover_bottom_function layout, which exposes one FrameLayout named container. The
 * inflate and bind overloads differ only in whether a parent, an attach flag or a component is
 * given. Each one ends in ViewDataBinding with the cover_bottom_function id, and the default
 * DataBindingUtil component is used when none is passed.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.res.provider.ResLAYOUT;

public abstract class CoverBottomFunctionBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  /**
   * container is final, so any change of content happens inside this FrameLayout, never by
   * replacing the field.
   */
  protected CoverBottomFunctionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  @NonNull
  public static CoverBottomFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CoverBottomFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's root and attachToRoot, and adds only the default component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CoverBottomFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (CoverBottomFunctionBinding)ViewDataBinding.<CoverBottomFunctionBinding>inflateInternal(inflater, ResLAYOUT.cover_bottom_function, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CoverBottomFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and with attachToRoot false, so the caller must add the binding's
    // root view to a hierarchy.
    return (CoverBottomFunctionBinding)ViewDataBinding.<CoverBottomFunctionBinding>inflateInternal(inflater, ResLAYOUT.cover_bottom_function, null, false, component);
  }

  public static CoverBottomFunctionBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CoverBottomFunctionBinding bind(@NonNull View view, @Nullable Object component) {
    return (CoverBottomFunctionBinding)bind(component, view, ResLAYOUT.cover_bottom_function);
  }
}
