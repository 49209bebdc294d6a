/*
 * Wraps the video_cover_video_title layout, exposing its root RelativeLayout and title TextView.
 * The inflate overloads build the tree through ViewDataBinding.inflateInternal with that layout
 * id, and the bind overloads attach to one that already exists. Each falls back to the default
 * binding component when none is supplied. Because the class is abstract, only these factories
 * yield instances.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.res.provider.ResLAYOUT;

public abstract class VideoCoverVideoTitleBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView titleText;

  /**
   * _localFieldCount goes to the base class, and the two views are then stored in final fields in
   * declaration order.
   */
  protected VideoCoverVideoTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.titleText = titleText;
  }

  @NonNull
  public static VideoCoverVideoTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, so the title view is built detached and with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VideoCoverVideoTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VideoCoverVideoTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root gives the view layout params from its XML root; attachToRoot controls
    // whether it is also added to that parent.
    return ViewDataBinding.<VideoCoverVideoTitleBinding>inflateInternal(inflater, ResLAYOUT.video_cover_video_title, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static VideoCoverVideoTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Every call inflates with root null, so the root element's layout params are not applied.
    return ViewDataBinding.<VideoCoverVideoTitleBinding>inflateInternal(inflater, ResLAYOUT.video_cover_video_title, null, false, component);
  }

  public static VideoCoverVideoTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoCoverVideoTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from video_cover_video_title, whose id is passed to
    // the base class.
    return (VideoCoverVideoTitleBinding)bind(component, view, ResLAYOUT.video_cover_video_title);
  }
}
