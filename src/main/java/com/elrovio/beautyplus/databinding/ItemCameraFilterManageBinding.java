/*
 * Exposes the stroke view, round icon-font text and title text of the item_camera_filter_manage
 * layout as final fields, each filled once in the constructor. The short static forms fetch
 * DataBindingUtil's default component and pass it to the component forms. Those forms call
 * ViewDataBinding with this layout id and cast the result. The class keeps no state beyond the
 * three view references.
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

import com.elrovio.comic.StrokeView;
import com.elrovio.widget.round.RoundIconfontTextView;
import com.res.provider.ResLAYOUT;

public abstract class ItemCameraFilterManageBinding extends ViewDataBinding {
  @NonNull
  public final StrokeView strokeView;

  @NonNull
  public final RoundIconfontTextView iconTextView;

  @NonNull
  public final TextView titleText;

  /**
   * The views are assigned in the order received. Their three types differ, so passing them in the
   * wrong order fails to compile rather than miswiring a field.
   */
  protected ItemCameraFilterManageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, StrokeView strokeView, RoundIconfontTextView iconTextView,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.strokeView = strokeView;
    this.iconTextView = iconTextView;
    this.titleText = titleText;
  }

  @NonNull
  public static ItemCameraFilterManageBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCameraFilterManageBinding inflateViewAttached(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateViewAttachedWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static ItemCameraFilterManageBinding bindView(@NonNull View root) {
    return bindViewWithComponent(root, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCameraFilterManageBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object componentRef) {
    // A null parent with attach false yields a root that has no parent and no layout params from
    // one. The caller must add it to a container itself, for example as a list row.
    return (ItemCameraFilterManageBinding)inflateInternal(inflater, ResLAYOUT.item_camera_filter_manage, null, false, componentRef);
  }

  @NonNull
  @Deprecated
  public static ItemCameraFilterManageBinding inflateViewAttachedWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object componentRef) {
    return (ItemCameraFilterManageBinding)inflateInternal(inflater, ResLAYOUT.item_camera_filter_manage, parent, attachToParent, componentRef);
  }

  @Deprecated
  public static ItemCameraFilterManageBinding bindViewWithComponent(@NonNull View root,
      @Nullable Object componentRef) {
    // Wraps an existing hierarchy instead of inflating. root must come from
    // item_camera_filter_manage for the cast to this type to hold.
    return (ItemCameraFilterManageBinding)bind(componentRef, root, ResLAYOUT.item_camera_filter_manage);
  }
}
