/*
 * Gives typed access to four views of the item_doodle_manager layout through a binding object. The
 * object is created either by inflating the layout or by binding to a view that already holds it.
 * Overloads without a component argument use DataBindingUtil.getDefaultComponent() and forward to
 * the overloads that take one. Those overloads hand the layout constant to ViewDataBinding.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.widget.IconFrontView;
import com.res.provider.ResLAYOUT;

public abstract class DoodleManagerItemBinding extends ViewDataBinding {
  @NonNull
  public final IconFrontView doodleCollect;

  @NonNull
  public final ImageView iconImage;

  /**
   * Typed only as View, so callers get just the base View API for it unless they cast.
   */
  @NonNull
  public final View backgroundView;

  @NonNull
  public final IconFrontView badgeIcon;

  /**
   * doodleCollect and badgeIcon share a type, so swapping them in the argument list compiles
   * but binds them wrongly.
   */
  protected DoodleManagerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IconFrontView doodleCollect, ImageView iconImage, View backgroundView,
      IconFrontView badgeIcon) {
    // The superclass must be constructed first. Its root and observed-field count are set before
    // these assignments.
    super(_bindingComponent, _root, _localFieldCount);
    this.doodleCollect = doodleCollect;
    this.iconImage = iconImage;
    this.backgroundView = backgroundView;
    this.badgeIcon = badgeIcon;
  }

  @NonNull
  public static DoodleManagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If root is non-null and attachToRoot is true, the inflated view is added to root and the
    // returned binding's root is that new child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DoodleManagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout constant is repeated here, in the root-less inflate overload and in bind. All
    // three must name the same layout.
    return ViewDataBinding.<DoodleManagerItemBinding>inflateInternal(inflater, ResLAYOUT.item_doodle_manager, root, attachToRoot, component);
  }

  @NonNull
  public static DoodleManagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DoodleManagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view's own layout params from its parent are not applied until
    // the caller attaches it.
    return ViewDataBinding.<DoodleManagerItemBinding>inflateInternal(inflater, ResLAYOUT.item_doodle_manager, null, false, component);
  }

  public static DoodleManagerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DoodleManagerItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding resolved for this layout is a DoodleManagerItemBinding.
    return (DoodleManagerItemBinding)bind(component, view, ResLAYOUT.item_doodle_manager);
  }
}
