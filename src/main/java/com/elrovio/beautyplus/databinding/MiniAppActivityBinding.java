/*
 * Collects twenty views of the mini app activity layout into final fields and provides the static
 * ways to get a binding for them. These views are the root and content layouts, toolbar buttons,
 * segment group, preview and cover images, three ratio layouts, a RecyclerView and several text
 * and divider views. from and bind wrap a view that is already inflated. The inflate overloads
 * build ResLAYOUT.mini_app_activity through inflateInternal. The overloads without a component
 * fill it in from DataBindingUtil.getDefaultComponent.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.beautyplus.miniapp.XSegmentButtonGroup;
import com.elrovio.widget.PressAutoFitTextView;
import com.elrovio.widget.PressImageView;
import com.renvozo.ratiorelativelayout.RatioRelativeLayout;
import com.res.provider.ResLAYOUT;

public abstract class MiniAppActivityBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final PressImageView moreButton;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final View overlay;

  /**
   * ratioLayout1, ratioLayout2 and ratioLayout3 share one type, so only their position among the
   * constructor arguments tells them apart.
   */
  @NonNull
  public final RatioRelativeLayout ratioLayout1;

  @NonNull
  public final RatioRelativeLayout ratioLayout2;

  @NonNull
  public final RatioRelativeLayout ratioLayout3;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final PressAutoFitTextView titleText;

  @NonNull
  public final PressAutoFitTextView subtitleText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final XSegmentButtonGroup segmentGroup;

  @NonNull
  public final PressImageView backButton;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final PressImageView closeButton;

  @NonNull
  public final PressImageView shareButton;

  /**
   * The constructor takes the views in a different order from the field declarations. rootLayout
   * through shareButton come first, then contentLayout through bottomDivider. Many parameters
   * share a type: three RatioRelativeLayouts, four PressImageViews, three plain Views, and two
   * each of ConstraintLayout, ImageView and PressAutoFitTextView. A subclass passing views out of
   * order would still compile and store the wrong view in a field.
   */
  protected MiniAppActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, View divider, XSegmentButtonGroup segmentGroup,
      PressImageView backButton, LinearLayout toolbar, PressImageView closeButton,
      PressImageView shareButton, ConstraintLayout contentLayout, ImageView previewImage,
      PressImageView moreButton, ImageView coverImage, View overlay, RatioRelativeLayout ratioLayout1,
      RatioRelativeLayout ratioLayout2, RatioRelativeLayout ratioLayout3, RecyclerView recyclerView,
      PressAutoFitTextView titleText, PressAutoFitTextView subtitleText, TextView statusText,
      View bottomDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.divider = divider;
    this.segmentGroup = segmentGroup;
    this.backButton = backButton;
    this.toolbar = toolbar;
    this.closeButton = closeButton;
    this.shareButton = shareButton;
    this.contentLayout = contentLayout;
    this.previewImage = previewImage;
    this.moreButton = moreButton;
    this.coverImage = coverImage;
    this.overlay = overlay;
    this.ratioLayout1 = ratioLayout1;
    this.ratioLayout2 = ratioLayout2;
    this.ratioLayout3 = ratioLayout3;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.statusText = statusText;
    this.bottomDivider = bottomDivider;
  }

  /**
   * The non-deprecated way to wrap an existing view; it is the same as calling bind(view,
   * DataBindingUtil.getDefaultComponent()).
   */
  public static MiniAppActivityBinding from(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MiniAppActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id fixes which layout the view is bound as, and the result is cast to this class.
    return (MiniAppActivityBinding)bind(component, view, ResLAYOUT.mini_app_activity);
  }

  @NonNull
  public static MiniAppActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MiniAppActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup _parent, boolean _attachToParent) {
    // When _attachToParent is true, the inflated root is added to _parent during inflation. When
    // it is false, _parent only supplies layout parameters.
    return inflate(inflater, _parent, _attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MiniAppActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup _parent, boolean _attachToParent, @Nullable Object component) {
    return (MiniAppActivityBinding)inflateInternal(inflater, ResLAYOUT.mini_app_activity, _parent, _attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static MiniAppActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, no layout parameters can come from a container, and the root is returned
    // detached.
    return (MiniAppActivityBinding)inflateInternal(inflater, ResLAYOUT.mini_app_activity, null, false, component);
  }
}
