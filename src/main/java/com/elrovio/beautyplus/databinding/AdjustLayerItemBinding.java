/*
 * Holds typed references to the image, the two IconFrontView icons and the title of the
 * item_adjust_layer layout. Callers get an instance either by inflating the layout through the
 * static inflate methods or by attaching to an already inflated view with bindView. Both paths end
 * in the ViewDataBinding helpers with the same layout id. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.widget.IconFrontView;
import com.res.provider.ResLAYOUT;

public abstract class AdjustLayerItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final IconFrontView firstIconView;

  @NonNull
  public final IconFrontView secondIconView;

  @NonNull
  public final TextView titleView;

  /**
   * Forwards the binding component, root and local field count to ViewDataBinding, then stores
   * each view once in its final field. The two IconFrontView arguments sit next to each other, so
   * passing them in the wrong order compiles but swaps the icons.
   */
  protected AdjustLayerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IconFrontView firstIconView, IconFrontView secondIconView, TextView titleView,
      ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstIconView = firstIconView;
    this.secondIconView = secondIconView;
    this.titleView = titleView;
    this.imageView = imageView;
  }

  @NonNull
  public static AdjustLayerItemBinding inflateLayout(@NonNull LayoutInflater inflater) {
    return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdjustLayerItemBinding inflateLayoutWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateLayoutWithParentComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdjustLayerItemBinding inflateLayoutWithParentComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return ViewDataBinding.<AdjustLayerItemBinding>inflateInternal(inflater, ResLAYOUT.item_adjust_layer, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static AdjustLayerItemBinding inflateLayoutWithComponent(@NonNull LayoutInflater inflater,
                                                                  @Nullable Object component) {
    // Inflates with no parent and no attach, so the returned root is detached and the caller must
    // add binding.getRoot() to a view hierarchy.
    return ViewDataBinding.<AdjustLayerItemBinding>inflateInternal(inflater, ResLAYOUT.item_adjust_layer, null, false, component);
  }

  public static AdjustLayerItemBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdjustLayerItemBinding bindViewWithComponent(@NonNull View view,
                                                             @Nullable Object component) {
    // The cast throws ClassCastException if bind returns a binding of another type for this view.
    return (AdjustLayerItemBinding)bind(component, view, ResLAYOUT.item_adjust_layer);
  }
}
