/*
 * Gives typed access to the cover_top_bar layout, whose fields are the album preview, four icon
 * views (mIvBack, mIvSettingNew, mIvSwitchCamera, mIvSwitchRatio) and the RatioRelativeLayout
 * rlTopBar that contains them. The binding is obtained through static inflate or bind factories;
 * those without a component resolve DataBindingUtil's default component and forward to deprecated
 * overloads that give ViewDataBinding the layout id. All view fields are final, set once by the
 * protected constructor that an abstract subclass's constructor invokes.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.camera.xcamera.widget.CameraAlbumPreviewView;
import com.elrovio.widget.IconFrontView;
import com.renvozo.ratiorelativelayout.RatioRelativeLayout;
import com.res.provider.ResLAYOUT;

public abstract class CoverTopBarBinding extends ViewDataBinding {
  /**
   * A CameraAlbumPreviewView, not an IconFrontView like the other three m-prefixed icons, so album
   * preview calls go through this field.
   */
  @NonNull
  public final CameraAlbumPreviewView mIvAlbumNew;

  @NonNull
  public final IconFrontView mIvBack;

  @NonNull
  public final IconFrontView mIvSettingNew;

  @NonNull
  public final IconFrontView mIvSwitchCamera;

  @NonNull
  public final IconFrontView mIvSwitchRatio;

  /**
   * The layout's RatioRelativeLayout, passed last to the constructor.
   */
  @NonNull
  public final RatioRelativeLayout rlTopBar;

  /**
   * Argument order must match the field order assigned below; the four IconFrontView arguments
   * share a type, so swapping two of them would still compile.
   */
  protected CoverTopBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CameraAlbumPreviewView mIvAlbumNew, IconFrontView mIvBack,
      IconFrontView mIvSettingNew, IconFrontView mIvSwitchCamera, IconFrontView mIvSwitchRatio,
      RatioRelativeLayout rlTopBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mIvAlbumNew = mIvAlbumNew;
    this.mIvBack = mIvBack;
    this.mIvSettingNew = mIvSettingNew;
    this.mIvSwitchCamera = mIvSwitchCamera;
    this.mIvSwitchRatio = mIvSwitchRatio;
    this.rlTopBar = rlTopBar;
  }

  @NonNull
  public static CoverTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the default component first, so the result is identical to the four-argument call
    // with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CoverTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CoverTopBarBinding>inflateInternal(inflater, ResLAYOUT.cover_top_bar, root, attachToRoot, component);
  }

  @NonNull
  public static CoverTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CoverTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root carries no parent layout parameters until the
    // caller adds it.
    return ViewDataBinding.<CoverTopBarBinding>inflateInternal(inflater, ResLAYOUT.cover_top_bar, null, false, component);
  }

  public static CoverTopBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CoverTopBarBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from cover_top_bar; other layouts make the cast fail.
    return (CoverTopBarBinding)bind(component, view, ResLAYOUT.cover_top_bar);
  }
}
