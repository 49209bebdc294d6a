/*
 * Holds typed references to the eleven views of the cover_id_card layout. These include a camera
 * capture view, a circular mask image, a time image, several icon views, a flash icon and a view
 * named as a click barrier. All references are final and set once by the constructor, so the
 * binding is tied to one inflated tree. Static factories either bind a view tree that already
 * exists or inflate the layout. The plain ones supply DataBindingUtil's default component and
 * forward to the deprecated ones, which call ViewDataBinding's bind or inflateInternal with the
 * layout id and cast the returned binding.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.camera.xcamera.widget.CameraCaptureView;
import com.elrovio.widget.CircleImageView;
import com.elrovio.widget.IconFrontView;
import com.res.provider.ResLAYOUT;

public abstract class CoverIdCardBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final IconFrontView leftIconView;

  @NonNull
  public final IconFrontView ifvFlash;

  @NonNull
  public final CameraCaptureView ivCapture;

  @NonNull
  public final CircleImageView ivMask;

  @NonNull
  public final ImageView ivTime;

  @NonNull
  public final IconFrontView centerIconView;

  @NonNull
  public final IconFrontView primaryIconView;

  @NonNull
  public final IconFrontView secondaryIconView;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final View vClickBarrier;

  /**
   * Each of the eleven views is assigned to the field of the same name, in parameter order;
   * several share the IconFrontView type, so swapped arguments would compile but bind the wrong
   * views.
   */
  protected CoverIdCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, IconFrontView leftIconView, IconFrontView ifvFlash,
      CameraCaptureView ivCapture, CircleImageView ivMask, ImageView ivTime,
      IconFrontView centerIconView, IconFrontView primaryIconView,
      IconFrontView secondaryIconView, RelativeLayout relativeLayout, View vClickBarrier) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.leftIconView = leftIconView;
    this.ifvFlash = ifvFlash;
    this.ivCapture = ivCapture;
    this.ivMask = ivMask;
    this.ivTime = ivTime;
    this.centerIconView = centerIconView;
    this.primaryIconView = primaryIconView;
    this.secondaryIconView = secondaryIconView;
    this.relativeLayout = relativeLayout;
    this.vClickBarrier = vClickBarrier;
  }

  public static CoverIdCardBinding fromView(@NonNull View root) {
    return bindView(root, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CoverIdCardBinding bindView(@NonNull View root, @Nullable Object component) {
    // A ClassCastException results if the layout id maps to a binding that is not this type.
    return (CoverIdCardBinding)bind(component, root, ResLAYOUT.cover_id_card);
  }

  @NonNull
  public static CoverIdCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CoverIdCardBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds DataBindingUtil's default component; with attachToRoot true the inflated tree is
    // appended to root, otherwise root only shapes the layout params.
    return inflateWithParentAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CoverIdCardBinding inflateWithParentAndComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (CoverIdCardBinding)inflateInternal(inflater, ResLAYOUT.cover_id_card, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CoverIdCardBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent is null and attachToRoot false, so the top view's layout attributes are not applied
    // and the tree stays detached.
    return (CoverIdCardBinding)inflateInternal(inflater, ResLAYOUT.cover_id_card, null, false, component);
  }
}
