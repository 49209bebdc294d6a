/*
 * Binds the video layout's two buttons, a frame container and a video container for layout_video.
 * Static factories create the binding either from an already inflated root or by inflating the
 * layout. Each one funnels through a deprecated overload that takes the component as Object and
 * calls the base class's bind or inflateInternal.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.video.view.XVideoContainer;
import com.res.provider.ResLAYOUT;

public abstract class LayoutVideoBinding extends ViewDataBinding {
  @NonNull
  public final Button leftButton;

  @NonNull
  public final Button rightButton;

  @NonNull
  public final FrameLayout container;

  /**
   * Callers reach the video container under this field name, videoContainer1. The constructor
   * fills it from its videoContainer argument.
   */
  @NonNull
  public final XVideoContainer videoContainer1;

  /**
   * The base constructor runs first. The four final view fields are then set once, with the
   * videoContainer argument stored in videoContainer1.
   */
  protected LayoutVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button leftButton, Button rightButton, FrameLayout container,
      XVideoContainer videoContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.container = container;
    this.videoContainer1 = videoContainer;
  }

  /**
   * The view is expected to be the root of a layout_video tree. The default component is supplied
   * here.
   */
  public static LayoutVideoBinding bindFrom(@NonNull View view) {
    return bindFromComponent(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static LayoutVideoBinding bindFromComponent(@NonNull View view,
      @Nullable Object component) {
    return (LayoutVideoBinding)bind(component, view, ResLAYOUT.layout_video);
  }

  @NonNull
  public static LayoutVideoBinding inflateFrom(@NonNull LayoutInflater inflater) {
    return inflateFromComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The tree is added to root only when root is non-null and attachToRoot is true.
   */
  @NonNull
  public static LayoutVideoBinding inflateFromParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateFromParentComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutVideoBinding inflateFromParentComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LayoutVideoBinding)inflateInternal(inflater, ResLAYOUT.layout_video, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutVideoBinding inflateFromComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null and false inflate the layout without a parent, which is the path inflateFrom follows.
    return (LayoutVideoBinding)inflateInternal(inflater, ResLAYOUT.layout_video, null, false, component);
  }
}
