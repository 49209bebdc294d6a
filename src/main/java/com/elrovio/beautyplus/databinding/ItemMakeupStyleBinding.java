/*
 * Holds typed references to the six views of the makeup style item layout and offers static
 * factories that either bind an already inflated view tree or inflate the layout fresh. Every
 * factory ends in the data binding base class's bind or inflateInternal with the same layout id
 * and casts the result, so callers get the concrete binding that the data binding mapper creates
 * for that layout. The non-deprecated factories only add the default binding component, and the
 * deprecated ones take it as a plain Object and do the real work.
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

import com.elrovio.widget.CircleImageView;
import com.elrovio.widget.CornerImageView;
import com.elrovio.widget.IconFrontView;
import com.elrovio.widget.RotateLoadingView;
import com.res.provider.ResLAYOUT;

/**
 * The class is abstract, so it is never built directly. The factories below return whatever
 * concrete subclass the mapper produces for item_makeup_style.
 */
public abstract class ItemMakeupStyleBinding extends ViewDataBinding {
  @NonNull
  public final RotateLoadingView cdpvProgress;

  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final IconFrontView ifvDownload;

  @NonNull
  public final CircleImageView circleImage;

  @NonNull
  public final CornerImageView ivLeftCorner;

  @NonNull
  public final ImageView ivRightCorner;

  /**
   * The base constructor must run first with the component, root and local field count. The six
   * final view fields are then set once here and never reassigned.
   */
  protected ItemMakeupStyleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RotateLoadingView cdpvProgress, FrameLayout flRoot, IconFrontView ifvDownload,
      CircleImageView circleImage, CornerImageView ivLeftCorner, ImageView ivRightCorner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cdpvProgress = cdpvProgress;
    this.flRoot = flRoot;
    this.ifvDownload = ifvDownload;
    this.circleImage = circleImage;
    this.ivLeftCorner = ivLeftCorner;
    this.ivRightCorner = ivRightCorner;
  }

  /**
   * The view is expected to be the root of an item_makeup_style tree. Only the default component
   * is supplied here before delegating.
   */
  public static ItemMakeupStyleBinding bindFrom(@NonNull View view) {
    return bindFromComponent(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemMakeupStyleBinding bindFromComponent(@NonNull View view,
      @Nullable Object component) {
    return (ItemMakeupStyleBinding)bind(component, view, ResLAYOUT.item_makeup_style);
  }

  @NonNull
  public static ItemMakeupStyleBinding inflateFrom(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no layout params from a flRoot.
    return inflateFromComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true, the inflated tree is added to root. When root is null, nothing is
   * attached and no parent layout params apply.
   */
  @NonNull
  public static ItemMakeupStyleBinding inflateFromParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateFromParentComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemMakeupStyleBinding inflateFromParentComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemMakeupStyleBinding)inflateInternal(inflater, ResLAYOUT.item_makeup_style, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemMakeupStyleBinding inflateFromComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot set to false inflates the tree detached, which is the path
    // inflateFrom takes.
    return (ItemMakeupStyleBinding)inflateInternal(inflater, ResLAYOUT.item_makeup_style,
      null, false, component);
  }
}
