/*
 * Binding for ResLAYOUT.cover_camera_layout that exposes four views: an ExposureSeekBar, a
 * FrameLayout container, a SimpleFocusView and an MTCameraLayout. Callers obtain it through
 * inflateView, inflateViewAttach or bindView. Each of these resolves the default component and
 * hands off to a deprecated overload that calls ViewDataBinding.inflateInternal or bind with the
 * one layout id.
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

public abstract class CoverCameraLayoutBinding extends ViewDataBinding {
    @NonNull  public final com.elrovio.widget.ExposureSeekBar esb;
    @NonNull  public final FrameLayout cameraContainer;
    @NonNull  public final com.elrovio.camera.mvp.SimpleFocusView focusView;
    @NonNull  public final com.renvozo.library.camera.MTCameraLayout mMTCameraLayout;
  /**
   * Calls the ViewDataBinding constructor first, then stores each of the four views exactly as
   * passed.
   */
  protected CoverCameraLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.elrovio.widget.ExposureSeekBar esb, FrameLayout cameraContainer,
      com.elrovio.camera.mvp.SimpleFocusView focusView,
      com.renvozo.library.camera.MTCameraLayout mMTCameraLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.esb = esb;
    this.cameraContainer = cameraContainer;
    this.focusView = focusView;
    this.mMTCameraLayout = mMTCameraLayout;
  }
  /**
   * Inflates without a parent, so the camera layout is returned detached and must be added by the
   * caller.
   */
  @NonNull
  public static CoverCameraLayoutBinding inflateView(@NonNull LayoutInflater inflater) {
  return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
}

  @Deprecated
  @NonNull
  public static CoverCameraLayoutBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null and false arguments mean no parent layout parameters are applied and nothing is
    // attached.
    return ViewDataBinding.<CoverCameraLayoutBinding>inflateInternal(inflater, ResLAYOUT.cover_camera_layout, null, false, component);
  }

  /**
   * Use this overload when the layout should take its parameters from, or be added to, an existing
   * ViewGroup.
   */
  @NonNull
  public static CoverCameraLayoutBinding inflateViewAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
  return inflateViewAttachWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
}

  @Deprecated
  @NonNull
  public static CoverCameraLayoutBinding inflateViewAttachWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Both attach variants end here; root may be null, and then attachToRoot has nothing to attach
    // to.
    return ViewDataBinding.<CoverCameraLayoutBinding>inflateInternal(inflater, ResLAYOUT.cover_camera_layout, root, attachToRoot, component);
  }

  /**
   * Wraps an existing cover_camera_layout view with the default component. The cast fails if the
   * view is from another layout.
   */
  public static CoverCameraLayoutBinding bindView(@NonNull View view) {
  return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
}

  @Deprecated
  public static CoverCameraLayoutBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (CoverCameraLayoutBinding) ViewDataBinding.bind(component, view, ResLAYOUT.cover_camera_layout);
  }
}
