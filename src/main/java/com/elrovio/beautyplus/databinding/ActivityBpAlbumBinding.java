package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.widget.AutoFitTextView;
import com.elrovio.widget.CommonScrollbar;
import com.elrovio.widget.CompatShadowToolBar;
import com.elrovio.widget.IconFrontView;
import com.elrovio.widget.MaxHeightLayout;
import com.elrovio.widget.PressImageView;
import com.elrovio.widget.PressTextView;
import com.renvozo.hwbusinesskit.core.widget.NativeAdView;
import com.res.provider.ResLAYOUT;

/**
 * Binding for the activity_bp_album layout. Every field is a final view reference filled in once
 * by the constructor.
 */
public abstract class ActivityBpAlbumBinding extends ViewDataBinding {
  @NonNull
  public final View overlayView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final MaxHeightLayout maxHeightContainer;

  @NonNull
  public final FrameLayout frameContent;

  @NonNull
  public final FrameLayout frameBottom;

  @NonNull
  public final PressTextView cancelText;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final IconFrontView iconView;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final AutoFitTextView autoFitText;

  @NonNull
  public final LinearLayout toolbarLeft;

  @NonNull
  public final LinearLayout toolbarRight;

  @NonNull
  public final FrameLayout gridFrame;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final LinearLayout sideBar;

  @NonNull
  public final NativeAdView adView;

  @NonNull
  public final PressImageView confirmImage;

  @NonNull
  public final FrameLayout progressFrame;

  @NonNull
  public final Space topSpacer;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final CompatShadowToolBar toolBar;

  @NonNull
  public final RecyclerView albumList;

  @NonNull
  public final CommonScrollbar scrollBar;

  @NonNull
  public final Space bottomSpacer;

  @NonNull
  public final PressImageView moreImage;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView countText;

  @NonNull
  public final PressTextView doneText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final View overlayBottom;

  /**
   * This field is a proxy, not a view. The stubbed view exists only after the stub is inflated, so
   * read the inflated view through the proxy rather than assuming it is present.
   */
  @NonNull
  public final ViewStubProxy stubProxy;

  /**
   * The parameters mirror the views in the layout. Adding or removing a view id there changes this
   * signature and the set of fields.
   */
  protected ActivityBpAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View overlayView, FrameLayout frameContainer, TextView titleText,
      MaxHeightLayout maxHeightContainer, FrameLayout frameContent, FrameLayout frameBottom,
      PressTextView cancelText, ConstraintLayout rootLayout, IconFrontView iconView,
      ImageView leftImage, ImageView rightImage, ImageButton backButton, ImageView arrowImage,
      ImageButton closeButton, ImageView emptyImage, AutoFitTextView autoFitText,
      LinearLayout toolbarLeft, LinearLayout toolbarRight, FrameLayout gridFrame,
      LinearLayout bottomBar, LinearLayout sideBar, NativeAdView adView,
      PressImageView confirmImage, FrameLayout progressFrame, Space topSpacer,
      RelativeLayout headerLayout, CompatShadowToolBar toolBar, RecyclerView albumList,
      CommonScrollbar scrollBar, Space bottomSpacer, PressImageView moreImage, TextView emptyText,
      View divider, TextView countText, PressTextView doneText, TextView hintText,
      View overlayBottom, ViewStubProxy stubProxy) {
    // The base class needs the root and local field count before any field is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.overlayView = overlayView;
    this.frameContainer = frameContainer;
    this.titleText = titleText;
    this.maxHeightContainer = maxHeightContainer;
    this.frameContent = frameContent;
    this.frameBottom = frameBottom;
    this.cancelText = cancelText;
    this.rootLayout = rootLayout;
    this.iconView = iconView;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.backButton = backButton;
    this.arrowImage = arrowImage;
    this.closeButton = closeButton;
    this.emptyImage = emptyImage;
    this.autoFitText = autoFitText;
    this.toolbarLeft = toolbarLeft;
    this.toolbarRight = toolbarRight;
    this.gridFrame = gridFrame;
    this.bottomBar = bottomBar;
    this.sideBar = sideBar;
    this.adView = adView;
    this.confirmImage = confirmImage;
    this.progressFrame = progressFrame;
    this.topSpacer = topSpacer;
    this.headerLayout = headerLayout;
    this.toolBar = toolBar;
    this.albumList = albumList;
    this.scrollBar = scrollBar;
    this.bottomSpacer = bottomSpacer;
    this.moreImage = moreImage;
    this.emptyText = emptyText;
    this.divider = divider;
    this.countText = countText;
    this.doneText = doneText;
    this.hintText = hintText;
    this.overlayBottom = overlayBottom;
    this.stubProxy = stubProxy;
  }

  /**
   * Uses the default component with no parent. The result suits setContentView, where the activity
   * supplies the container.
   */
  @NonNull
  public static ActivityBpAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBpAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root's layout params from the layout are not applied.
    return ViewDataBinding.<ActivityBpAlbumBinding>inflateInternal(inflater, ResLAYOUT.activity_bp_album, null, false, component);
  }

  @NonNull
  public static ActivityBpAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supply a parent when its layout params must apply to the root. With attachToParent true, the
    // root is added to parent right away.
    return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBpAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityBpAlbumBinding>inflateInternal(inflater, ResLAYOUT.activity_bp_album, parent, attachToParent, component);
  }

  /**
   * Attaches a binding to a view already inflated from activity_bp_album, for example after
   * setContentView.
   */
  public static ActivityBpAlbumBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBpAlbumBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails if the view came from a different layout.
    return (ActivityBpAlbumBinding)bind(component, view, ResLAYOUT.activity_bp_album);
  }
}
