/*
 * Maps the cover_selfie_confirm layout onto typed view references. These cover a top bar, a
 * ratio-based preview container, a watermark area, share, save, done and retake controls, a saving
 * indicator, several tip texts and a ViewStub proxy. The class also supplies the static factories
 * that create the binding. inflate and bind read DataBindingUtil.getDefaultComponent() and forward
 * to the explicit-component methods, which give the cover_selfie_confirm id to ViewDataBinding and
 * cast the result. The class is abstract, so the returned instance is a subclass that filled all
 * thirty final fields through the protected constructor.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.elrovio.camera.beauty.WaterMarkImageView;
import com.elrovio.camera.xcamera.widget.CameraSaveLoadingView;
import com.res.provider.ResLAYOUT;

/**
 * <p>Binding for layout
 * <code>@layout/cover_selfie_confirm</code>.</p>
 */
public abstract class CoverSelfieConfirmBinding extends ViewDataBinding {

  // fields
  @NonNull public final View shadeView;

  /**
   * Several controls share the IconFrontView and PressStrokeTextView types. The field name, not
   * the type, tells which control a reference points at, so check names when swapping one
   * reference for another.
   */
  @NonNull public final com.elrovio.widget.IconFrontView closeIcon;

  @NonNull public final RelativeLayout bottomBar;

  @NonNull public final com.elrovio.widget.PressStrokeTextView saveText;

  @NonNull public final FrameLayout frameContainer;

  @NonNull public final com.elrovio.widget.IconFrontView shareIcon;

  @NonNull public final RelativeLayout sharePanel;

  @NonNull public final com.elrovio.widget.PressStrokeTextView shareText;

  @NonNull public final ImageView shareImage;

  @NonNull public final LinearLayout actionsLayout;

  @NonNull public final RelativeLayout leftPanel;

  @NonNull public final RelativeLayout rightPanel;

  /**
   * savingView has its own type, CameraSaveLoadingView, unlike the text and icon controls around
   * it. Its behaviour comes from that class, not from this binding.
   */
  @NonNull public final CameraSaveLoadingView savingView;

  @NonNull public final com.elrovio.widget.IconFrontView doneIcon;

  @NonNull public final RelativeLayout shareContainer;

  @NonNull public final com.elrovio.widget.PressStrokeTextView doneText;

  @NonNull public final WaterMarkImageView watermarkImage;

  @NonNull public final TextView titleText;

  @NonNull public final com.elrovio.widget.PressRelativeLayout watermarkContainer;

  @NonNull public final TextView subtitleText;

  @NonNull public final TextView tipText;

  @NonNull public final com.elrovio.widget.IconFrontView backIcon;

  @NonNull public final TextView hintText;

  @NonNull public final RelativeLayout topBar;

  @NonNull public final TextView warningText;

  @NonNull public final LinearLayout tvMontageTipContainer;

  @NonNull public final com.elrovio.widget.PressStrokeTextView retakeText;

  /**
   * stubProxy wraps a ViewStub rather than a live view. Its getRoot() and getBinding() stay null
   * until the stub is inflated, so check isInflated() or go through getViewStub() first.
   */
  @NonNull public final ViewStubProxy stubProxy;

  @NonNull public final com.renvozo.ratiorelativelayout.RatioRelativeLayout previewContainer;

  @NonNull public final ConstraintLayout contentLayout;

  protected CoverSelfieConfirmBinding(Object bindingComponent, View root, int localFieldCount,
                                      TextView titleText, TextView subtitleText, com.elrovio.widget.IconFrontView backIcon, RelativeLayout topBar, com.elrovio.widget.PressStrokeTextView retakeText, com.renvozo.ratiorelativelayout.RatioRelativeLayout previewContainer, ConstraintLayout contentLayout, View shadeView, com.elrovio.widget.IconFrontView closeIcon, RelativeLayout bottomBar, com.elrovio.widget.PressStrokeTextView saveText, FrameLayout frameContainer, com.elrovio.widget.IconFrontView shareIcon, RelativeLayout sharePanel, com.elrovio.widget.PressStrokeTextView shareText, ImageView shareImage, LinearLayout actionsLayout, RelativeLayout leftPanel, RelativeLayout rightPanel, CameraSaveLoadingView savingView, com.elrovio.widget.IconFrontView doneIcon, RelativeLayout shareContainer, com.elrovio.widget.PressStrokeTextView doneText, WaterMarkImageView watermarkImage, com.elrovio.widget.PressRelativeLayout watermarkContainer, TextView tipText, TextView hintText, TextView warningText, LinearLayout tvMontageTipContainer, ViewStubProxy stubProxy) {
    // Thirty views follow the base arguments, starting with titleText rather than the first
    // declared field. Arguments must be matched by position against this parameter list, not
    // against the order of the field declarations.
    super(bindingComponent, root, localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.backIcon = backIcon;
    this.topBar = topBar;
    this.retakeText = retakeText;
    this.previewContainer = previewContainer;
    this.contentLayout = contentLayout;
    this.shadeView = shadeView;
    this.closeIcon = closeIcon;
    this.bottomBar = bottomBar;
    this.saveText = saveText;
    this.frameContainer = frameContainer;
    this.shareIcon = shareIcon;
    this.sharePanel = sharePanel;
    this.shareText = shareText;
    this.shareImage = shareImage;
    this.actionsLayout = actionsLayout;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.savingView = savingView;
    this.doneIcon = doneIcon;
    this.shareContainer = shareContainer;
    this.doneText = doneText;
    this.watermarkImage = watermarkImage;
    this.watermarkContainer = watermarkContainer;
    this.tipText = tipText;
    this.hintText = hintText;
    this.warningText = warningText;
    this.tvMontageTipContainer = tvMontageTipContainer;
    // The proxy object already exists at construction and is stored as-is; only the stub's content
    // appears later, when the stub inflates.
    this.stubProxy = stubProxy;
  }

  @Deprecated
  public static CoverSelfieConfirmBinding fromViewWithComponent(@NonNull View view,
                                                                @Nullable Object bindingComponent) {
    // The given view must be the root of a cover_selfie_confirm tree. The lookup uses that layout
    // id, and the cast assumes the binding found for it is of this type.
    return (CoverSelfieConfirmBinding) ViewDataBinding.bind(bindingComponent, view, ResLAYOUT.cover_selfie_confirm);
  }

  @NonNull
  public static CoverSelfieConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CoverSelfieConfirmBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. root and attachToRoot keep their usual LayoutInflater
    // meaning.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CoverSelfieConfirmBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is true, the tree is added to root, but getRoot() on the returned binding
    // is still the layout's own root.
    return (CoverSelfieConfirmBinding)ViewDataBinding.inflateInternal(inflater, ResLAYOUT.cover_selfie_confirm, root, attachToRoot, bindingComponent);
  }

  public static CoverSelfieConfirmBinding bind(@NonNull View view) {
    return fromViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CoverSelfieConfirmBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                               @Nullable Object bindingComponent) {
    // Inflates with no parent, so layout parameters from a container are not applied until the
    // caller adds getRoot() somewhere.
    return (CoverSelfieConfirmBinding) ViewDataBinding.inflateInternal(inflater, ResLAYOUT.cover_selfie_confirm, null, false, bindingComponent);
  }
}
