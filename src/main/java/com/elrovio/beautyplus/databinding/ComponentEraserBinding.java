/*
 * Binding for the component_eraser layout, whose only named view is a CheckBox. The static inflate
 * overloads create the layout, and the bind overloads wrap an existing view. All of them pass the
 * component_eraser id to ViewDataBinding, using the default DataBindingUtil component unless the
 * caller supplies one.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.res.provider.ResLAYOUT;

public abstract class ComponentEraserBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  /**
   * The CheckBox reference is final and is stored once, so it always points at the view inside
   * this binding's root.
   */
  protected ComponentEraserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
  }

  @NonNull
  public static ComponentEraserBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the deprecated two-argument overload, which does the actual inflation with no
    // parent and no attachment.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ComponentEraserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ComponentEraserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ComponentEraserBinding)ViewDataBinding.<ComponentEraserBinding>inflateInternal(inflater, ResLAYOUT.component_eraser, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ComponentEraserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ComponentEraserBinding)ViewDataBinding.<ComponentEraserBinding>inflateInternal(inflater, ResLAYOUT.component_eraser, null, false, component);
  }

  public static ComponentEraserBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComponentEraserBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for the given view against component_eraser, using the given component,
    // which may be null.
    return (ComponentEraserBinding)bind(component, view, ResLAYOUT.component_eraser);
  }
}
