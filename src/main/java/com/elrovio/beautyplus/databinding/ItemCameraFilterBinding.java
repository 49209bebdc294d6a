/*
 * Collects ten views of the ResLAYOUT.item_camera_filter_normal layout into final fields and
 * offers static factories that inflate that layout or bind an already inflated view of it. The
 * overloads without a component argument fill in DataBindingUtil.getDefaultComponent() and forward
 * to deprecated ones, which hand the layout id to ViewDataBinding.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.camera.widget.BreathImageView;
import com.elrovio.widget.AutoFitTextView;
import com.elrovio.widget.CircleImageView;
import com.elrovio.widget.CornerImageView;
import com.elrovio.widget.IconFrontView;
import com.elrovio.widget.RotateLoadingView;
import com.elrovio.widget.round.RoundIconfontTextView;
import com.res.provider.ResLAYOUT;

public abstract class ItemCameraFilterBinding extends ViewDataBinding {
  /**
   * The fields are declared in a different order from the constructor's parameters. vTvName is
   * declared fifth but is the last parameter, and vIfvDownload comes before vIvCollect in the
   * parameter list.
   */
  @NonNull
  public final FrameLayout itemRoot;

  @NonNull
  public final IconFrontView ifvPreset;

  @NonNull
  public final CornerImageView ivLeftCorner;

  @NonNull
  public final ImageView ivRightCorner;

  @NonNull
  public final AutoFitTextView vTvName;

  @NonNull
  public final CircleImageView vIvThumb;

  @NonNull
  public final BreathImageView vIvCollect;

  @NonNull
  public final IconFrontView vIfvDownload;

  @NonNull
  public final RoundIconfontTextView vIvCoverMask;

  @NonNull
  public final RotateLoadingView vPvProgress;

  /**
   * The two IconFrontView parameters share a type; swapping them compiles but mixes up ifvPreset
   * and vIfvDownload.
   */
  protected ItemCameraFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout itemRoot, IconFrontView ifvPreset, CornerImageView ivLeftCorner,
      ImageView ivRightCorner, IconFrontView vIfvDownload, BreathImageView vIvCollect,
      RoundIconfontTextView vIvCoverMask, CircleImageView vIvThumb, RotateLoadingView vPvProgress,
      AutoFitTextView vTvName) {
    // The component, root and field count go to ViewDataBinding untouched. The ten views are then
    // stored exactly as passed, with no null check.
    super(_bindingComponent, _root, _localFieldCount);
    this.itemRoot = itemRoot;
    this.ifvPreset = ifvPreset;
    this.ivLeftCorner = ivLeftCorner;
    this.ivRightCorner = ivRightCorner;
    this.vIfvDownload = vIfvDownload;
    this.vIvCollect = vIvCollect;
    this.vIvCoverMask = vIvCoverMask;
    this.vIvThumb = vIvThumb;
    this.vPvProgress = vPvProgress;
    this.vTvName = vTvName;
  }

  @NonNull
  public static ItemCameraFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains through the deprecated two-argument overload, which inflates with a null parent and
    // attach false, so the caller attaches the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCameraFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true makes the inflater add the new view to root. False returns it detached,
    // with root used only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCameraFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<ItemCameraFilterBinding>inflateInternal(inflater, ResLAYOUT.item_camera_filter_normal, root, attachToRoot, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ItemCameraFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    return ViewDataBinding.<ItemCameraFilterBinding>inflateInternal(inflater, ResLAYOUT.item_camera_filter_normal, null, false, _bindingComponent);
  }

  public static ItemCameraFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCameraFilterBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    // Wraps an existing view without inflating, and the cast narrows the binding selected by the
    // layout id to this type.
    return (ItemCameraFilterBinding)bind(_bindingComponent, view, ResLAYOUT.item_camera_filter_normal);
  }
}
