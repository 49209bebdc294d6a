/*
 * Binds the component_contrast layout, exposing its icon view and its auto-fitting preview text as
 * typed final fields. A binding comes only from the static factories: fromView binds an inflated
 * tree, and the inflate methods create one from the layout. The plain methods add
 * DataBindingUtil's default component before forwarding to the deprecated ones, which call
 * ViewDataBinding's bind or inflateInternal and cast the result.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.widget.AutoFitTextView;
import com.elrovio.widget.IconFrontView;
import com.res.provider.ResLAYOUT;

public abstract class ComponentContrastBinding extends ViewDataBinding {
  @NonNull
  public final IconFrontView ivContrast;

  @NonNull
  public final AutoFitTextView tvPreview;

  /**
   * Both views are stored as given and cannot be replaced later; the other arguments go straight
   * to ViewDataBinding.
   */
  protected ComponentContrastBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IconFrontView ivContrast, AutoFitTextView tvPreview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivContrast = ivContrast;
    this.tvPreview = tvPreview;
  }

  public static ComponentContrastBinding fromView(@NonNull View root) {
    return bindView(root, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComponentContrastBinding bindView(@NonNull View root, @Nullable Object component) {
    // Casting fails with ClassCastException if the layout id maps to a different binding type.
    return (ComponentContrastBinding)bind(component, root, ResLAYOUT.component_contrast);
  }

  @NonNull
  public static ComponentContrastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ComponentContrastBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithParentAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ComponentContrastBinding inflateWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot true the new tree joins root; with false root serves only for layout
    // params.
    return (ComponentContrastBinding)inflateInternal(inflater, ResLAYOUT.component_contrast, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ComponentContrastBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means LayoutInflater ignores the top view's layout attributes.
    return (ComponentContrastBinding)inflateInternal(inflater, ResLAYOUT.component_contrast, null, false, component);
  }
}
