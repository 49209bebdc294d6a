/*
 * Binding for ResLAYOUT.activity_help_selfie. It holds 25 references covering a camera layout, a
 * focus view, a grid view, image and text views, two ViewStubProxy holders and a nested
 * HelpSelfieGuideBinding used as the toolbar. All references are final and are fixed in the
 * protected constructor. The static factories inflate the layout detached or under a parent, or
 * bind an existing view, and each falls back to the default component when none is given.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.res.provider.ResLAYOUT;

public abstract class HelpSelfieActivityBinding extends ViewDataBinding {
    @NonNull  public final FrameLayout helpFrame;
    @NonNull  public final com.elrovio.widget.CircleImageView avatarImage;
    @NonNull  public final View helpDividerTop;
    @NonNull  public final View helpDividerBottom;
    @NonNull  public final FrameLayout previewContainer;

    /**
     * A plain View reference, so it carries only generic View behavior such as visibility and
     * background.
     */
    @NonNull  public final View helpOverlay;

    @NonNull  public final View helpBackground;
    @NonNull  public final View helpPreviewTop;

    @NonNull  public final View helpPreviewBottom;
    @NonNull  public final ImageView helpIcon;
    /**
     * A custom grid view type; its drawing logic lives in that class, not in this binding.
     */
    @NonNull  public final com.elrovio.helpcapture.HelpSelfieGridView helpSelfieGrid;
    @NonNull  public final ImageView helpCloseIcon;
    @NonNull  public final com.elrovio.camera.mvp.SimpleFocusView focusView;
    @NonNull  public final com.elrovio.widget.IconFrontView iconFront;
    @NonNull  public final com.renvozo.library.camera.MTCameraLayout cameraLayout;
    @NonNull  public final TextView hintView;
    @NonNull  public final TextView helpSubtitleText;
    @NonNull  public final TextView helpTipText;
    /**
     * A ViewStubProxy wraps a ViewStub whose real views exist only after the stub is inflated.
     * Code must check isInflated before it uses the proxy's root or binding.
     */
    @NonNull  public final ViewStubProxy helpStubFirst;
    @NonNull  public final ViewStubProxy helpStubSecond;
    /**
     * This toolbar is the binding of an included layout rather than a view, so its views are
     * reached through its own fields.
     */
    @NonNull  public final HelpSelfieGuideBinding toolbar;
    @NonNull  public final FrameLayout helpContainer;
    @NonNull  public final ImageView helpImage;
    @NonNull  public final TextView helpActionText;
    @NonNull  public final TextView helpFooterText;
  /**
   * Calls the ViewDataBinding constructor, then assigns all 25 references in declaration order. A
   * change to the layout's views means changing this parameter list and every caller that supplies
   * it.
   */
  protected HelpSelfieActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout helpFrame, com.elrovio.widget.CircleImageView avatarImage, View helpDividerTop,
      View helpDividerBottom, FrameLayout previewContainer, View helpOverlay, View helpBackground,
      View helpPreviewTop, View helpPreviewBottom, ImageView helpIcon,
      com.elrovio.helpcapture.HelpSelfieGridView helpSelfieGrid, ImageView helpCloseIcon,
      com.elrovio.camera.mvp.SimpleFocusView focusView,
      com.elrovio.widget.IconFrontView iconFront, com.renvozo.library.camera.MTCameraLayout cameraLayout,
      TextView hintView, TextView helpSubtitleText, TextView helpTipText,
      ViewStubProxy helpStubFirst, ViewStubProxy helpStubSecond, HelpSelfieGuideBinding toolbar,
      FrameLayout helpContainer, ImageView helpImage, TextView helpActionText,
      TextView helpFooterText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.helpFrame = helpFrame;
    this.avatarImage = avatarImage;
    this.helpDividerTop = helpDividerTop;
    this.helpDividerBottom = helpDividerBottom;
    this.previewContainer = previewContainer;
    this.helpOverlay = helpOverlay;
    this.helpBackground = helpBackground;
    this.helpPreviewTop = helpPreviewTop;
    this.helpPreviewBottom = helpPreviewBottom;
    this.helpIcon = helpIcon;
    this.helpSelfieGrid = helpSelfieGrid;
    this.helpCloseIcon = helpCloseIcon;
    this.focusView = focusView;
    this.iconFront = iconFront;
    this.cameraLayout = cameraLayout;
    this.hintView = hintView;
    this.helpSubtitleText = helpSubtitleText;
    this.helpTipText = helpTipText;
    this.helpStubFirst = helpStubFirst;
    this.helpStubSecond = helpStubSecond;
    this.toolbar = toolbar;
    this.helpContainer = helpContainer;
    this.helpImage = helpImage;
    this.helpActionText = helpActionText;
    this.helpFooterText = helpFooterText;
  }
  /**
   * Inflates the activity layout detached; an activity would typically pass the returned root to
   * setContentView.
   */
  @NonNull
  public static HelpSelfieActivityBinding inflateView(@NonNull LayoutInflater inflater) {
  return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
}

  @Deprecated
  @NonNull
  public static HelpSelfieActivityBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent with attachToRoot false, together with the given component.
    return ViewDataBinding.<HelpSelfieActivityBinding>inflateInternal(inflater, ResLAYOUT.activity_help_selfie, null, false, component);
  }

  /**
   * Inflates under root for layout parameters and attaches it only when attachToRoot is true.
   */
  @NonNull
  public static HelpSelfieActivityBinding inflateViewAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
  return inflateViewAttachWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
}

  @Deprecated
  @NonNull
  public static HelpSelfieActivityBinding inflateViewAttachWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<HelpSelfieActivityBinding>inflateInternal(inflater, ResLAYOUT.activity_help_selfie, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from activity_help_selfie instead of inflating a new one.
   */
  public static HelpSelfieActivityBinding bindView(@NonNull View view) {
  return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
}

  @Deprecated
  public static HelpSelfieActivityBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The general binding returned by bind is cast to this type, which assumes the view's layout
    // matches.
    return (HelpSelfieActivityBinding) ViewDataBinding.bind(component, view, ResLAYOUT.activity_help_selfie);
  }
}
