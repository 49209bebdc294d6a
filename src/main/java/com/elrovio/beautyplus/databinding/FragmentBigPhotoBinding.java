/*
 * Keeps typed references to the views of the layout ResLAYOUT.fragment_big_photo. Inflate builds
 * that layout and bind wraps an existing tree. Either way, the data binding library supplies a
 * concrete subclass that passes every view into the protected constructor, which copies each one
 * into a final field of the same name. No views are looked up by id and no bindable variable is
 * declared, so these fields are the whole state beyond what the base class keeps.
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

import com.elrovio.beautymain.widget.EditCropView;
import com.elrovio.mypage.BigPhotoViewPager;
import com.elrovio.widget.AutoFitTextView;
import com.elrovio.widget.CompatShadowToolBar;
import com.elrovio.widget.CustomRecyclerView;
import com.elrovio.widget.PressImageView;
import com.elrovio.widget.PressTextView;
import com.renvozo.ratiorelativelayout.RatioRelativeLayout;
import com.res.provider.ResLAYOUT;

public abstract class FragmentBigPhotoBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final EditCropView cropView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView shadowImage;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final FrameLayout previewFrame;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final PressImageView pressImage;

  @NonNull
  public final LinearLayout leftPanel;

  @NonNull
  public final LinearLayout rightPanel;

  @NonNull
  public final LinearLayout bottomPanel;

  @NonNull
  public final LinearLayout centerPanel;

  @NonNull
  public final LinearLayout actionPanel;

  @NonNull
  public final LinearLayout optionPanel;

  @NonNull
  public final LinearLayout footerPanel;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final RatioRelativeLayout ratioLayout;

  @NonNull
  public final CompatShadowToolBar toolBar;

  @NonNull
  public final CustomRecyclerView thumbnailList;

  @NonNull
  public final Space spacer;

  @NonNull
  public final AutoFitTextView fitTitle;

  @NonNull
  public final AutoFitTextView fitSubtitle;

  @NonNull
  public final TextView countText;

  @NonNull
  public final PressTextView pressText;

  @NonNull
  public final BigPhotoViewPager photoPager;

  /**
   * The order of parameters is the contract with the subclass. With seven LinearLayout, five
   * ImageView and two AutoFitTextView parameters, moving one still compiles but puts a different
   * view into the field.
   */
  protected FragmentBigPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView subtitleText, ConstraintLayout rootLayout, EditCropView cropView,
      ImageView backImage, ImageView closeImage, ImageView shadowImage, ImageView previewImage,
      FrameLayout previewFrame, ImageView iconImage, ImageButton closeButton,
      PressImageView pressImage, LinearLayout leftPanel, LinearLayout rightPanel,
      LinearLayout bottomPanel, LinearLayout centerPanel, LinearLayout actionPanel,
      LinearLayout optionPanel, LinearLayout footerPanel, RelativeLayout contentLayout,
      RatioRelativeLayout ratioLayout, CompatShadowToolBar toolBar,
      CustomRecyclerView thumbnailList, Space spacer, AutoFitTextView fitTitle,
      AutoFitTextView fitSubtitle, TextView countText, PressTextView pressText,
      BigPhotoViewPager photoPager) {
    // The base constructor must run before any field is assigned. It takes the component, the root
    // view and the number of local fields it watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.rootLayout = rootLayout;
    this.cropView = cropView;
    this.backImage = backImage;
    this.closeImage = closeImage;
    this.shadowImage = shadowImage;
    this.previewImage = previewImage;
    this.previewFrame = previewFrame;
    this.iconImage = iconImage;
    this.closeButton = closeButton;
    this.pressImage = pressImage;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.bottomPanel = bottomPanel;
    this.centerPanel = centerPanel;
    this.actionPanel = actionPanel;
    this.optionPanel = optionPanel;
    this.footerPanel = footerPanel;
    this.contentLayout = contentLayout;
    this.ratioLayout = ratioLayout;
    this.toolBar = toolBar;
    this.thumbnailList = thumbnailList;
    this.spacer = spacer;
    this.fitTitle = fitTitle;
    this.fitSubtitle = fitSubtitle;
    this.countText = countText;
    this.pressText = pressText;
    this.photoPager = photoPager;
  }

  @NonNull
  public static FragmentBigPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates using the default component, which is null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBigPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, the root's layout attributes are not applied against a
    // container, and the caller must add getRoot() to the hierarchy itself.
    return ViewDataBinding.<FragmentBigPhotoBinding>inflateInternal(inflater, ResLAYOUT.fragment_big_photo, null, false, component);
  }

  @NonNull
  public static FragmentBigPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps the caller's parent and attach flag and supplies only the default component.
    return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBigPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true the root is added to parent during inflation. With false, parent is
    // used only to build layout parameters.
    return ViewDataBinding.<FragmentBigPhotoBinding>inflateInternal(inflater, ResLAYOUT.fragment_big_photo, parent, attachToParent, component);
  }

  public static FragmentBigPhotoBinding bind(@NonNull View view) {
    // Wraps a view tree that was inflated earlier rather than creating a new one.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBigPhotoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning the binding registered for
    // ResLAYOUT.fragment_big_photo, so view is expected to be the root of that layout.
    return (FragmentBigPhotoBinding)bind(component, view, ResLAYOUT.fragment_big_photo);
  }
}
