/*
 * Typed view holder for the component_paint_eraser layout, exposing two IconFrontView icons, a
 * PaintSelectComponent and a background view. Instances come only from the static inflate and bind
 * methods. These pass ResLAYOUT.component_paint_eraser to ViewDataBinding and receive the concrete
 * subclass that the data binding mapper builds for it. That subclass then passes the located views
 * to the protected constructor.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.studio.component.PaintSelectComponent;
import com.elrovio.widget.IconFrontView;
import com.res.provider.ResLAYOUT;

public abstract class ComponentPaintEraserBinding extends ViewDataBinding {
  @NonNull
  public final IconFrontView ifvEraser;

  @NonNull
  public final IconFrontView ifvPaint;

  @NonNull
  public final PaintSelectComponent paintSelector;

  @NonNull
  public final View vBg;

  /**
   * The three leading arguments go straight to ViewDataBinding; the four views are stored in final
   * fields that are never replaced.
   */
  protected ComponentPaintEraserBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IconFrontView ifvEraser, IconFrontView ifvPaint,
      PaintSelectComponent paintSelector, View vBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ifvEraser = ifvEraser;
    this.ifvPaint = ifvPaint;
    this.paintSelector = paintSelector;
    this.vBg = vBg;
  }

  @NonNull
  public static ComponentPaintEraserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, using no parent and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ComponentPaintEraserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot false still supplies layout params without adding the
    // view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ComponentPaintEraserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ComponentPaintEraserBinding>inflateInternal(inflater, ResLAYOUT.component_paint_eraser, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ComponentPaintEraserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the result is never added to a parent; the caller
    // must place it.
    return ViewDataBinding.<ComponentPaintEraserBinding>inflateInternal(inflater, ResLAYOUT.component_paint_eraser, null, false, component);
  }

  public static ComponentPaintEraserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComponentPaintEraserBinding bind(@NonNull View view, @Nullable Object component) {
    // Requires the root view of a component_paint_eraser inflation.
    return (ComponentPaintEraserBinding) ViewDataBinding.bind(component, view, ResLAYOUT.component_paint_eraser);
  }
}
