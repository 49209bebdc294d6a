/*
 * Exposes a FrameLayout, an ImageView and a TextView from the ResLAYOUT.layout_camera_time_text
 * layout as final fields, with static factories that inflate that layout or bind an already
 * inflated view. The overloads lacking a component argument supply
 * DataBindingUtil.getDefaultComponent(), and the rest pass the layout id to ViewDataBinding.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.res.provider.ResLAYOUT;

public abstract class ImageTextBindingBase extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView timingIcon;

  @NonNull
  public final TextView timingText;

  /**
   * The argument order is frameLayout, timingIcon, timingText, and it must match the concrete
   * subclass.
   */
  protected ImageTextBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, ImageView timingIcon, TextView timingText) {
    // The three views are stored exactly as passed, and no null check backs the @NonNull on the
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.timingIcon = timingIcon;
    this.timingText = timingText;
  }

  @NonNull
  public static ImageTextBindingBase inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ImageTextBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot pass straight through. attachToRoot true adds the inflated view to
    // root, and false returns it detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ImageTextBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<ImageTextBindingBase>inflateInternal(inflater, ResLAYOUT.layout_camera_time_text, root, attachToRoot, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ImageTextBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // With a null parent and no attach, the root view's layout_ attributes are not turned into
    // layout params until the view is added somewhere.
    return ViewDataBinding.<ImageTextBindingBase>inflateInternal(inflater, ResLAYOUT.layout_camera_time_text, null, false, _bindingComponent);
  }

  public static ImageTextBindingBase bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImageTextBindingBase bind(@NonNull View view, @Nullable Object _bindingComponent) {
    // No inflation happens here; the given view is wrapped in a binding chosen by the
    // layout_camera_time_text id.
    return (ImageTextBindingBase)bind(_bindingComponent, view, ResLAYOUT.layout_camera_time_text);
  }
}
