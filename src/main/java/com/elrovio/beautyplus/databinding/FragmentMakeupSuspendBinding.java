/*
 * Holds the two views of the fragment_makeup_suspend layout, a CameraContractImageView and an
 * XSeekBar, as final fields. An instance is created through inflate, which builds the tree from
 * ResLAYOUT.fragment_makeup_suspend, or through bind, which wraps a tree that already exists.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.camera.widget.CameraContractImageView;
import com.elrovio.widget.XSeekBar;
import com.res.provider.ResLAYOUT;

public abstract class FragmentMakeupSuspendBinding extends ViewDataBinding {
  @NonNull
  public final CameraContractImageView contractImage;

  @NonNull
  public final XSeekBar suspendSeekBar;

  /**
   * Passes the base-class arguments through, then records the two views. Neither field can change
   * afterwards.
   */
  protected FragmentMakeupSuspendBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CameraContractImageView contractImage, XSeekBar suspendSeekBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contractImage = contractImage;
    this.suspendSeekBar = suspendSeekBar;
  }

  @NonNull
  public static FragmentMakeupSuspendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component with the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMakeupSuspendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root is used only for layout parameters.
    return ViewDataBinding.<FragmentMakeupSuspendBinding>inflateInternal(inflater, ResLAYOUT.fragment_makeup_suspend, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMakeupSuspendBinding inflate(@NonNull LayoutInflater inflater) {
    // Default component, then the parentless overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMakeupSuspendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach: the caller places getRoot() itself.
    return ViewDataBinding.<FragmentMakeupSuspendBinding>inflateInternal(inflater, ResLAYOUT.fragment_makeup_suspend, null, false, component);
  }

  public static FragmentMakeupSuspendBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMakeupSuspendBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast needed because the base helper returns ViewDataBinding. The layout id used is
    // fragment_makeup_suspend.
    return (FragmentMakeupSuspendBinding)bind(component, view, ResLAYOUT.fragment_makeup_suspend);
  }
}
