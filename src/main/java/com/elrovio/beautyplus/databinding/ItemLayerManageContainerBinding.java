/*
 * Binds the views of the layer manage container layout to typed fields: background, shadowBg and
 * vDivide as plain Views, a RelativeLayout root and an IconFrontView. The factories inflate
 * ResLAYOUT.item_layer_manage_container, with or without a parent, or attach to an existing view
 * from it. The overloads without a component pass DataBindingUtil's default component to the
 * deprecated overloads. The fields are final and set only by the constructor.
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

import com.elrovio.widget.IconFrontView;
import com.res.provider.ResLAYOUT;

/**
 * Abstract: a concrete binding supplies the views, and the factories cast the library result to
 * this type.
 */
public abstract class ItemLayerManageContainerBinding extends ViewDataBinding {
  @NonNull
  public final View background;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final IconFrontView layerOptIcon;

  @NonNull
  public final View shadowBg;

  @NonNull
  public final View vDivide;

  /**
   * background, shadowBg and vDivide are all plain Views, so the compiler cannot catch a swap
   * among them, and their order in the call must match this list.
   */
  protected ItemLayerManageContainerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View background, RelativeLayout rootLayout,
      IconFrontView layerOptIcon, View shadowBg, View vDivide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.rootLayout = rootLayout;
    this.layerOptIcon = layerOptIcon;
    this.shadowBg = shadowBg;
    this.vDivide = vDivide;
  }

  @NonNull
  public static ItemLayerManageContainerBinding inflateView(@NonNull LayoutInflater inflater) {
    // Fills in the default component, which may be null, and hands off to the deprecated overload.
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLayerManageContainerBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent and false attach give a detached root, so the caller must add it to a
    // container before it is shown.
    return (ItemLayerManageContainerBinding)ViewDataBinding.inflateInternal(inflater, ResLAYOUT.item_layer_manage_container, null, false, bindingComponent);
  }

  @NonNull
  public static ItemLayerManageContainerBinding inflateViewWithParent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps the caller's parent and attach flag and supplies only the default component.
    return inflateViewWithParent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLayerManageContainerBinding inflateViewWithParent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object bindingComponent) {
    // If attachToParent is true the root is added to parent. If it is false, parent only supplies
    // layout params, and with a null parent the flag has no effect.
    return (ItemLayerManageContainerBinding)ViewDataBinding.inflateInternal(inflater, ResLAYOUT.item_layer_manage_container, parent, attachToParent, bindingComponent);
  }

  public static ItemLayerManageContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLayerManageContainerBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Calls ViewDataBinding's inherited three-argument bind, picked by argument count. The cast
    // depends on the view having been inflated from item_layer_manage_container.
    return (ItemLayerManageContainerBinding)bind(bindingComponent, view, ResLAYOUT.item_layer_manage_container);
  }
}
