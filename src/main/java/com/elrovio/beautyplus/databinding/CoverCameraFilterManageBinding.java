/*
 * Binds the cover_camera_filter_manage layout to a single typed handle, filterContainer, which is
 * a FrameLayout. Both the inflate and bind overloads reach ViewDataBinding with
 * ResLAYOUT.cover_camera_filter_manage. The concrete subclass that the data binding mapper creates
 * then passes the located FrameLayout to the protected constructor.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.res.provider.ResLAYOUT;

public abstract class CoverCameraFilterManageBinding extends ViewDataBinding {
  /**
   * Final and set once in the constructor, so callers can keep adding or replacing child views in
   * it for the life of the binding.
   */
  @NonNull
  public final FrameLayout filterContainer;

  protected CoverCameraFilterManageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout filterContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterContainer = filterContainer;
  }

  @NonNull
  public static CoverCameraFilterManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the component overload with DataBindingUtil's default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CoverCameraFilterManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CoverCameraFilterManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The caller decides attachment: with attachToRoot true, the view is added to root during
    // inflation.
    return ViewDataBinding.<CoverCameraFilterManageBinding>inflateInternal(inflater, ResLAYOUT.cover_camera_filter_manage, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CoverCameraFilterManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CoverCameraFilterManageBinding>inflateInternal(inflater, ResLAYOUT.cover_camera_filter_manage, null, false, component);
  }

  public static CoverCameraFilterManageBinding bind(@NonNull View view) {
    // For a layout already inflated elsewhere; the view must be its root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CoverCameraFilterManageBinding bind(@NonNull View view, @Nullable Object component) {
    return (CoverCameraFilterManageBinding) ViewDataBinding.bind(component, view, ResLAYOUT.cover_camera_filter_manage);
  }
}
