/*
 * Holds final references to six views of the item_layer_manage_group_container layout and offers
 * the usual ways to get an instance. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and bind wraps a view that is already
 * inflated. The overloads without a component argument pass DataBindingUtil's default component.
 * The class is abstract, so it is built only through a subclass, which hands the located views to
 * the protected constructor once.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.widget.AutoFitTextView;
import com.elrovio.widget.IconFrontView;
import com.res.provider.ResLAYOUT;

public abstract class ItemLayerManageGroupContainerBinding extends ViewDataBinding {
  @NonNull
  public final View background;

  @NonNull
  public final View shadowBg;

  @NonNull
  public final RelativeLayout groupLayout;

  @NonNull
  public final IconFrontView layerOptIcon;

  @NonNull
  public final View selectionView;

  @NonNull
  public final AutoFitTextView tvGroup;

  /**
   * Parameters arrive as background, group, icon, shadowBg, title, selection, which is not the
   * field order; keep callers matched to parameter positions.
   */
  protected ItemLayerManageGroupContainerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View background, RelativeLayout groupLayout,
      IconFrontView layerOptIcon, View shadowBg, AutoFitTextView tvGroup, View selectionView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.shadowBg = shadowBg;
    this.groupLayout = groupLayout;
    this.layerOptIcon = layerOptIcon;
    this.selectionView = selectionView;
    this.tvGroup = tvGroup;
  }

  @NonNull
  public static ItemLayerManageGroupContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, so the view is inflated with no parent and is not
    // attached. Layout params from a future parent are not applied at this point.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLayerManageGroupContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLayerManageGroupContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding class comes back. Pointing this id at a layout with a
    // different binding makes the cast to this type fail at runtime.
    return ViewDataBinding.<ItemLayerManageGroupContainerBinding>inflateInternal(inflater, ResLAYOUT.item_layer_manage_group_container, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemLayerManageGroupContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemLayerManageGroupContainerBinding>inflateInternal(inflater, ResLAYOUT.item_layer_manage_group_container, null, false, component);
  }

  public static ItemLayerManageGroupContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLayerManageGroupContainerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if view is the root of this layout, because binding another layout's
    // root yields a different binding class.
    return (ItemLayerManageGroupContainerBinding)bind(component, view, ResLAYOUT.item_layer_manage_group_container);
  }
}
