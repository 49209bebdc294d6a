/*
 * Gives typed access to the views of the activity_camera_confirm layout, from the toolbar icons
 * and stroked button labels to the preview frames, a progress bar, a save-loading view and a stub
 * for a view inflated later. Instances are never built directly by callers: the static inflate
 * overloads create the hierarchy from that layout id, and the bind overloads wrap a hierarchy that
 * already exists. Both routes go through ViewDataBinding with the same id. The overloads without a
 * component argument supply DataBindingUtil.getDefaultComponent() and delegate to the deprecated
 * ones that take it explicitly.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.elrovio.camera.xcamera.widget.CameraSaveLoadingView;
import com.elrovio.comic.widget.StrokeTextView;
import com.elrovio.widget.IconFrontView;
import com.elrovio.widget.PressStrokeTextView;
import com.res.provider.ResLAYOUT;

public abstract class CameraConfirmActivityBinding extends ViewDataBinding {
  @NonNull
  public final IconFrontView closeIcon;

  @NonNull
  public final PressStrokeTextView okText;

  @NonNull
  public final RelativeLayout toolLayout;

  @NonNull
  public final CameraSaveLoadingView loadingView;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout topFrame;

  @NonNull
  public final FrameLayout bottomFrame;

  @NonNull
  public final IconFrontView backIcon;

  @NonNull
  public final PressStrokeTextView confirmText;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout previewFrame;

  @NonNull
  public final RelativeLayout leftLayout;

  @NonNull
  public final RelativeLayout middleLayout;

  @NonNull
  public final RelativeLayout rightLayout;

  @NonNull
  public final IconFrontView shareIcon;

  @NonNull
  public final View divider;

  @NonNull
  public final PressStrokeTextView cancelText;

  @NonNull
  public final IconFrontView saveIcon;

  @NonNull
  public final PressStrokeTextView retakeText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final StrokeTextView strokeText;

  /**
   * A ViewStubProxy stands in for a ViewStub, so the view behind it exists only after the stub has
   * been inflated; check isInflated() before reading its root or binding.
   */
  @NonNull
  public final ViewStubProxy loadingStub;

  /**
   * The twenty-five view arguments follow the field declaration order one for one and are stored
   * unchanged, so several arguments of the same type, such as the four IconFrontView or the four
   * PressStrokeTextView, must be passed in exactly this order.
   */
  protected CameraConfirmActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IconFrontView closeIcon, PressStrokeTextView okText,
      RelativeLayout toolLayout, CameraSaveLoadingView loadingView, RelativeLayout headerLayout,
      RelativeLayout footerLayout, ConstraintLayout rootLayout, FrameLayout topFrame,
      FrameLayout bottomFrame, IconFrontView backIcon, PressStrokeTextView confirmText,
      LinearLayout buttonLayout, ProgressBar progressBar, FrameLayout previewFrame,
      RelativeLayout leftLayout, RelativeLayout middleLayout, RelativeLayout rightLayout,
      IconFrontView shareIcon, View divider, PressStrokeTextView cancelText,
      IconFrontView saveIcon, PressStrokeTextView retakeText, TextView hintText,
      StrokeTextView strokeText, ViewStubProxy loadingStub) {
    // _localFieldCount tells ViewDataBinding how many observed local fields to keep slots for; the
    // view fields are assigned only after that setup.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIcon = closeIcon;
    this.okText = okText;
    this.toolLayout = toolLayout;
    this.loadingView = loadingView;
    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;
    this.rootLayout = rootLayout;
    this.topFrame = topFrame;
    this.bottomFrame = bottomFrame;
    this.backIcon = backIcon;
    this.confirmText = confirmText;
    this.buttonLayout = buttonLayout;
    this.progressBar = progressBar;
    this.previewFrame = previewFrame;
    this.leftLayout = leftLayout;
    this.middleLayout = middleLayout;
    this.rightLayout = rightLayout;
    this.shareIcon = shareIcon;
    this.divider = divider;
    this.cancelText = cancelText;
    this.saveIcon = saveIcon;
    this.retakeText = retakeText;
    this.hintText = hintText;
    this.strokeText = strokeText;
    this.loadingStub = loadingStub;
  }

  @NonNull
  public static CameraConfirmActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, using the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CameraConfirmActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root is detached and its root element's
    // layout_* attributes are not applied, which suits setContentView or a later addView.
    return ViewDataBinding.<CameraConfirmActivityBinding>inflateInternal(inflater, ResLAYOUT.activity_camera_confirm, null, false, component);
  }

  @NonNull
  public static CameraConfirmActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is non-null and attachToRoot is true, LayoutInflater adds the inflated hierarchy
    // to root as a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CameraConfirmActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CameraConfirmActivityBinding>inflateInternal(inflater, ResLAYOUT.activity_camera_confirm, root, attachToRoot, component);
  }

  public static CameraConfirmActivityBinding bind(@NonNull View view) {
    // Wraps views that are already inflated, for example after setContentView, instead of creating
    // new ones; view must be the root of an activity_camera_confirm hierarchy.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CameraConfirmActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid because the binding found for this layout id extends this class.
    return (CameraConfirmActivityBinding)bind(component, view, ResLAYOUT.activity_camera_confirm);
  }
}
