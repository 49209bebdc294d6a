/*
 * Binds the item_ee_crop layout, keeping its IconFrontView icon and TextView title as final
 * fields. The static methods either inflate that layout or bind an existing view to it. The plain
 * variants fill in DataBindingUtil.getDefaultComponent() and delegate to the deprecated component
 * variants, which call ViewDataBinding with the layout id.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.widget.IconFrontView;
import com.res.provider.ResLAYOUT;

public abstract class EeCropItemBinding extends ViewDataBinding {
  @NonNull
  public final IconFrontView iconView;

  @NonNull
  public final TextView titleView;

  /**
   * Passes the first three arguments straight to ViewDataBinding and stores the icon and title
   * views; both fields are final and set only here.
   */
  protected EeCropItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IconFrontView iconView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.titleView = titleView;
  }

  @NonNull
  public static EeCropItemBinding inflateLayout(@NonNull LayoutInflater inflater) {
    return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EeCropItemBinding inflateLayoutWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates with the default component; if parent is null, LayoutInflater ignores
    // attachToParent and returns the root detached.
    return inflateLayoutWithParentComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EeCropItemBinding inflateLayoutWithParentComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<EeCropItemBinding>inflateInternal(inflater, ResLAYOUT.item_ee_crop, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static EeCropItemBinding inflateLayoutWithComponent(@NonNull LayoutInflater inflater,
                                                             @Nullable Object component) {
    return ViewDataBinding.<EeCropItemBinding>inflateInternal(inflater, ResLAYOUT.item_ee_crop, null, false, component);
  }

  public static EeCropItemBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EeCropItemBinding bindViewWithComponent(@NonNull View view,
                                                        @Nullable Object component) {
    // bind looks up the binding for the item_ee_crop layout id; the cast fails with
    // ClassCastException if it yields another binding type.
    return (EeCropItemBinding)bind(component, view, ResLAYOUT.item_ee_crop);
  }
}
