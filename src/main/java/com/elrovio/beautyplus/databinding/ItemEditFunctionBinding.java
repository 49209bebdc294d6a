/*
 * Binds the item_edit_function layout, exposing an IconFrontView, a DoubleLayerImageView, a
 * SingleLineTextView and three plain Views (background, divider, overlay). It declares no bindable
 * variables, so it serves only as a typed view holder. Its static bind and inflate overloads all
 * reach ViewDataBinding.bind or inflateInternal with ResLAYOUT.item_edit_function.
 * DataBindingUtil's default component is supplied when the caller passes none.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.widget.DoubleLayerImageView;
import com.elrovio.widget.IconFrontView;
import com.elrovio.widget.SingleLineTextView;
import com.res.provider.ResLAYOUT;

public abstract class ItemEditFunctionBinding extends ViewDataBinding {
  @NonNull
  public final IconFrontView icon;

  /**
   * background, divider and overlay are typed as View, so anything beyond View methods needs a
   * cast.
   */
  @NonNull
  public final View background;

  @NonNull
  public final DoubleLayerImageView image;

  @NonNull
  public final View divider;

  @NonNull
  public final SingleLineTextView titleText;

  @NonNull
  public final View overlay;

  /**
   * Protected, so only a subclass can construct this; each argument is stored once in the final
   * field of the same name.
   */
  protected ItemEditFunctionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IconFrontView icon, View background, DoubleLayerImageView image, View divider,
      SingleLineTextView titleText, View overlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.background = background;
    this.image = image;
    this.divider = divider;
    this.titleText = titleText;
    this.overlay = overlay;
  }

  public static ItemEditFunctionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEditFunctionBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws ClassCastException when the view's binding is not this class, as happens for a view
    // from a different layout.
    return (ItemEditFunctionBinding)bind(component, view, ResLAYOUT.item_edit_function);
  }

  @NonNull
  public static ItemEditFunctionBinding inflate(@NonNull LayoutInflater layoutInflater) {
    return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemEditFunctionBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated four-argument overload with the default component, so that
    // overload carries the actual inflation.
    return inflate(layoutInflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEditFunctionBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemEditFunctionBinding)inflateInternal(layoutInflater, ResLAYOUT.item_edit_function, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemEditFunctionBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable Object component) {
    // A null parent with no attachment gives a root without parent layout params; the caller
    // attaches it.
    return (ItemEditFunctionBinding)inflateInternal(layoutInflater, ResLAYOUT.item_edit_function, null, false, component);
  }
}
