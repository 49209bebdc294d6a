/*
 * Holds typed references to the views of the new makeup item layout: avatar and corner images, a
 * progress spinner, download and preset icon views, a name text, a badge layout and a selection
 * mask. The static factories inflate ResLAYOUT.item_new_makeup_item, either detached or with a
 * parent, or bind a view already inflated from it. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated ones, which call the library. The
 * constructor sets every field exactly once, and after that the fields are final.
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

import com.elrovio.widget.AutoFitTextView;
import com.elrovio.widget.CircleImageView;
import com.elrovio.widget.CornerImageView;
import com.elrovio.widget.IconFrontView;
import com.elrovio.widget.RotateLoadingView;
import com.elrovio.widget.round.RoundIconfontTextView;
import com.res.provider.ResLAYOUT;

/**
 * Abstract: a concrete binding builds the view references and passes them to the constructor, and
 * callers see only this type.
 */
public abstract class ItemNewMakeupItemBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout badgeLayout;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final RotateLoadingView cdpvProgress;

  /**
   * ivLeftCorner is a CornerImageView while ivRightCorner is a plain ImageView, so the two corners
   * cannot be swapped without a type error.
   */
  @NonNull
  public final CornerImageView ivLeftCorner;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final AutoFitTextView makeupNameText;

  @NonNull
  public final ImageView ivRightCorner;

  @NonNull
  public final IconFrontView ifvDownload;

  @NonNull
  public final IconFrontView ifvPreset;

  @NonNull
  public final RoundIconfontTextView flSelectMask;

  /**
   * The argument order differs from the field order, and the two icon front views have the same
   * type. Swapping ifvDownload and ifvPreset would still compile but would bind the wrong
   * sides.
   */
  protected ItemNewMakeupItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RotateLoadingView cdpvProgress, FrameLayout frameLayout, RoundIconfontTextView flSelectMask,
      IconFrontView ifvDownload, IconFrontView ifvPreset, CircleImageView avatarImage,
      CornerImageView ivLeftCorner, ImageView ivRightCorner, RelativeLayout badgeLayout,
      AutoFitTextView makeupNameText) {
    // The base class gets the component, root and observed-field count first. The field
    // assignments that follow do not depend on their own order.
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeLayout = badgeLayout;
    this.avatarImage = avatarImage;
    this.cdpvProgress = cdpvProgress;
    this.ivLeftCorner = ivLeftCorner;
    this.frameLayout = frameLayout;
    this.makeupNameText = makeupNameText;
    this.ivRightCorner = ivRightCorner;
    this.ifvDownload = ifvDownload;
    this.ifvPreset = ifvPreset;
    this.flSelectMask = flSelectMask;
  }

  @NonNull
  public static ItemNewMakeupItemBinding inflateView(@NonNull LayoutInflater inflater) {
    // The default component may be null, and the deprecated overload accepts that.
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNewMakeupItemBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent and false attach return a root with no parent, so its layout_ attributes have
    // no container to build layout params from until it is added to one.
    return (ItemNewMakeupItemBinding)ViewDataBinding.inflateInternal(inflater, ResLAYOUT.item_new_makeup_item, null, false, bindingComponent);
  }

  @NonNull
  public static ItemNewMakeupItemBinding inflateViewWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the caller's parent and attach flag through unchanged, with the default component
    // added.
    return inflateViewWithParent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNewMakeupItemBinding inflateViewWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    // With attachToParent true the root is added to parent. With false, parent only lends layout
    // params, which suits list adapters that add the row themselves.
    return (ItemNewMakeupItemBinding)ViewDataBinding.inflateInternal(inflater, ResLAYOUT.item_new_makeup_item, parent, attachToParent, bindingComponent);
  }

  public static ItemNewMakeupItemBinding bindView(@NonNull View view) {
    // Hands off to the deprecated overload with the default component.
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNewMakeupItemBinding bindView(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Resolves to ViewDataBinding's three-argument bind by argument count. The cast requires that
    // the view came from item_new_makeup_item.
    return (ItemNewMakeupItemBinding)bind(bindingComponent, view, ResLAYOUT.item_new_makeup_item);
  }
}
