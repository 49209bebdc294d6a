/*
 * Wraps the layout ResLAYOUT.fragment_suspend_beauty_acne, exposing a CameraContractImageView and
 * an XSegmentButtonGroup as final fields that the protected constructor sets once. Inflate builds
 * the layout and bind attaches to an existing one, both through the data binding library. The
 * non-deprecated overloads fill in the default component.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elrovio.beautyplus.miniapp.XSegmentButtonGroup;
import com.elrovio.camera.widget.CameraContractImageView;
import com.res.provider.ResLAYOUT;

public abstract class FragmentSuspendBeautyAcneBinding extends ViewDataBinding {
  @NonNull
  public final CameraContractImageView contractImage;

  @NonNull
  public final XSegmentButtonGroup xsbg;

  /**
   * contractImage comes before xsbg, so the concrete subclass must pass them in that order.
   */
  protected FragmentSuspendBeautyAcneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CameraContractImageView contractImage,
      XSegmentButtonGroup xsbg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contractImage = contractImage;
    this.xsbg = xsbg;
  }

  @NonNull
  public static FragmentSuspendBeautyAcneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSuspendBeautyAcneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must add getRoot() to a container.
    return ViewDataBinding.<FragmentSuspendBeautyAcneBinding>inflateInternal(inflater, ResLAYOUT.fragment_suspend_beauty_acne, null, false, component);
  }

  @NonNull
  public static FragmentSuspendBeautyAcneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSuspendBeautyAcneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // If attachToParent is true the root is added to parent. If it is false, parent only informs
    // the root's layout parameters.
    return ViewDataBinding.<FragmentSuspendBeautyAcneBinding>inflateInternal(inflater, ResLAYOUT.fragment_suspend_beauty_acne, parent, attachToParent, component);
  }

  public static FragmentSuspendBeautyAcneBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSuspendBeautyAcneBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds when view is the root of a tree inflated from this layout id.
    return (FragmentSuspendBeautyAcneBinding)bind(component, view, ResLAYOUT.fragment_suspend_beauty_acne);
  }
}
