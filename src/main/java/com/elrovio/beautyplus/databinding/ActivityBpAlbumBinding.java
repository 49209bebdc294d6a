/*
 * Keeps typed references to the views of the layout ResLAYOUT.activity_bp_album so callers reach
 * them without repeated lookups. The inflate overloads build the view tree from that layout, and
 * bind attaches to a tree that already exists. Both hand off to the data binding library, which
 * returns an instance of a concrete subclass, since this class is abstract. That subclass calls
 * the protected constructor, which first stores the views it receives by position and then looks
 * up seven more views by id beneath the root. Every public field is final, so the references are
 * fixed once construction returns.
 */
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
import com.res.provider.ResID;
import com.res.provider.ResLAYOUT;

public abstract class ActivityBpAlbumBinding extends ViewDataBinding {
  @NonNull
  public final View overlayView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final TextView cbAlbumTitle;

  @NonNull
  public final MaxHeightLayout maxHeightContainer;

  @NonNull
  public final FrameLayout flAdLayoutContainer;

  @NonNull
  public final FrameLayout frameBottom;

  @NonNull
  public final PressTextView cancelText;

  @NonNull
  public final ConstraintLayout hdSelectedView;

  @NonNull
  public final IconFrontView ifvBack;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final ImageButton ivBack;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageButton ivMenu;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final AutoFitTextView autoFitText;

  @NonNull
  public final LinearLayout toolbarLeft;

  @NonNull
  public final LinearLayout llAlbumBucketTip;

  @NonNull
  public final FrameLayout gridFrame;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llPuzzle;

  @NonNull
  public final NativeAdView navAdContainer;

  @NonNull
  public final PressImageView confirmImage;

  @NonNull
  public final FrameLayout puzzleSelect;

  @NonNull
  public final Space puzzleViewSpace;

  @NonNull
  public final RelativeLayout rlFunction;

  @NonNull
  public final CompatShadowToolBar toolBar;

  @NonNull
  public final RecyclerView albumList;

  @NonNull
  public final CommonScrollbar scrollBar;

  @NonNull
  public final Space bottomSpacer;

  @NonNull
  public final PressImageView tvAll;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final View tvMask;

  @NonNull
  public final TextView tvPuzzle;

  @NonNull
  public final PressTextView tvRemove;

  @NonNull
  public final TextView tvTryFeatureTips;

  @NonNull
  public final View overlayBottom;

  /**
   * Unlike the plain view fields, this wraps a ViewStub. The stub's content is not in the tree
   * until the stub is inflated, so those views are reached through the proxy rather than through
   * fields.
   */
  @NonNull
  public final ViewStubProxy stubProxy;

  /** Views of the bucket list and the ad banner that the album components reach by id. */
  public final View maskView;

  public final View bucketToggle;

  public final ImageView arrowIcon;

  public final View titleBar;

  public final FrameLayout bucketContainer;

  public final FrameLayout flAdContainer;

  public final ImageView adIcon;

  /**
   * Views arrive in a fixed order, and several parameter names differ from the field they fill:
   * titleText goes to cbAlbumTitle, arrowImage to ivCancel and closeButton to ivMenu. Many
   * parameters share a type, such as the five FrameLayout and four ImageView ones. Swapping two of
   * them still compiles but wires the wrong view to a field.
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
    // Java requires the base constructor to run first. It receives the binding component, the root
    // view and the count of local fields the base class observes for changes.
    super(_bindingComponent, _root, _localFieldCount);
    this.overlayView = overlayView;
    this.frameContainer = frameContainer;
    this.cbAlbumTitle = titleText;
    this.maxHeightContainer = maxHeightContainer;
    this.flAdLayoutContainer = frameContent;
    this.frameBottom = frameBottom;
    this.cancelText = cancelText;
    this.hdSelectedView = rootLayout;
    this.ifvBack = iconView;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.ivBack = backButton;
    this.ivCancel = arrowImage;
    this.ivMenu = closeButton;
    this.emptyImage = emptyImage;
    this.autoFitText = autoFitText;
    this.toolbarLeft = toolbarLeft;
    this.llAlbumBucketTip = toolbarRight;
    this.gridFrame = gridFrame;
    this.llEmpty = bottomBar;
    this.llPuzzle = sideBar;
    this.navAdContainer = adView;
    this.confirmImage = confirmImage;
    this.puzzleSelect = progressFrame;
    this.puzzleViewSpace = topSpacer;
    this.rlFunction = headerLayout;
    this.toolBar = toolBar;
    this.albumList = albumList;
    this.scrollBar = scrollBar;
    this.bottomSpacer = bottomSpacer;
    this.tvAll = moreImage;
    this.emptyText = emptyText;
    this.tvMask = divider;
    this.tvPuzzle = countText;
    this.tvRemove = doneText;
    this.tvTryFeatureTips = hintText;
    this.overlayBottom = overlayBottom;
    this.stubProxy = stubProxy;
    // These lookups run once, after the positional fields are set. findViewById checks _root and
    // its descendants and returns null for an id it does not find, which is why these seven fields
    // lack @NonNull and need a null check before use. A view that appears only later, for example
    // when the stub is inflated, is never picked up by these final fields.
    this.maskView = _root.findViewById(ResID.mask_view);
    this.bucketToggle = _root.findViewById(ResID.bucket_toggle);
    this.arrowIcon = _root.findViewById(ResID.arrow_icon);
    this.titleBar = _root.findViewById(ResID.title_bar);
    this.bucketContainer = _root.findViewById(ResID.bucket_container);
    this.flAdContainer = _root.findViewById(ResID.fl_ad_container);
    this.adIcon = _root.findViewById(ResID.ad_icon);
  }

  @NonNull
  public static ActivityBpAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with DataBindingUtil.getDefaultComponent(), which is null unless the app has set
    // one, so the component-taking overload below does the work.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBpAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToParent false means the root's layout parameters are not resolved
    // against any container, and the root is not added anywhere. The caller must attach getRoot()
    // itself.
    return ViewDataBinding.<ActivityBpAlbumBinding>inflateInternal(inflater, ResLAYOUT.activity_bp_album, null, false, component);
  }

  @NonNull
  public static ActivityBpAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBpAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true the inflated root is added to parent. When it is false, parent
    // only supplies layout parameters for the root.
    return ViewDataBinding.<ActivityBpAlbumBinding>inflateInternal(inflater, ResLAYOUT.activity_bp_album, parent, attachToParent, component);
  }

  public static ActivityBpAlbumBinding bind(@NonNull View view) {
    // Binds an already inflated tree instead of inflating one, again with the default component.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBpAlbumBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds as long as the library maps this layout id to this binding type, so view
    // should be the root of a tree inflated from that layout.
    return (ActivityBpAlbumBinding)bind(component, view, ResLAYOUT.activity_bp_album);
  }
}
