/*
 * Binds the nearby_item layout, keeping typed references to a divider view, a row LinearLayout and
 * a name TextView. The constructor fills these once. The static factories create instances: the
 * short forms pass DataBindingUtil's default component to the deprecated component forms, which
 * inflate or bind this one layout id through ViewDataBinding and cast.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.res.provider.ResLAYOUT;

public abstract class NearbyItemBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView nameText;

  /**
   * Arguments go in divider, row, name order. All three types differ, so a misplaced argument
   * fails to compile.
   */
  protected NearbyItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, LinearLayout itemLayout, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.itemLayout = itemLayout;
    this.nameText = nameText;
  }

  @NonNull
  public static NearbyItemBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NearbyItemBinding inflateViewAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the root is added to parent. Otherwise it comes back detached.
    return inflateViewAttachedWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static NearbyItemBinding bindView(@NonNull View root) {
    return bindViewWithComponent(root, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NearbyItemBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object componentRef) {
    // Inflates with no parent, as for a list row that an adapter attaches later.
    return (NearbyItemBinding)inflateInternal(inflater, ResLAYOUT.nearby_item, null, false, componentRef);
  }

  @NonNull
  @Deprecated
  public static NearbyItemBinding inflateViewAttachedWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object componentRef) {
    return (NearbyItemBinding)inflateInternal(inflater, ResLAYOUT.nearby_item, parent, attachToParent, componentRef);
  }

  @Deprecated
  public static NearbyItemBinding bindViewWithComponent(@NonNull View root,
      @Nullable Object componentRef) {
    // root must be the top of a nearby_item hierarchy, or the cast to this type does not hold.
    return (NearbyItemBinding)bind(componentRef, root, ResLAYOUT.nearby_item);
  }
}
