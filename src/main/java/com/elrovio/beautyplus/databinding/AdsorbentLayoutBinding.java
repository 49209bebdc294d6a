/*
 * Gives typed access to the views of the adsorbent_layout resource, a layout with count-down text,
 * several styled title and subtitle texts, icons, a picture and rounded containers. The
 * constructor stores each view under a field name that often differs from its parameter name. It
 * also fills one field, bannerImage, by copying another rather than from an argument. Static
 * factories bind an existing view tree or inflate the layout; the non-deprecated ones supply
 * DataBindingUtil's default component and delegate to the deprecated ones, which call
 * ViewDataBinding's bind or inflateInternal with the layout id and cast the result.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.beautymain.widget.RoundCornerFrameLayout;
import com.elrovio.widget.AutoFitTextView;
import com.elrovio.widget.BoldTextView;
import com.elrovio.widget.GradientTextView;
import com.elrovio.widget.LinearGradient;
import com.res.provider.ResLAYOUT;

public abstract class AdsorbentLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final BoldTextView tvNoOffFreeTry;

  @NonNull
  public final TextView tvNoOffFreeTrySubtitle;

  @NonNull
  public final GradientTextView tvNoOffTitle;

  @NonNull
  public final GradientTextView tvSubsOff;

  @NonNull
  public final AutoFitTextView tvSubsOffBottom;

  @NonNull
  public final FrameLayout overlayFrame;

  @NonNull
  public final ImageView leftIcon;

  /**
   * This view is also reachable as bannerImage; both fields hold the same object, so changes
   * through either name affect one ImageView.
   */
  @NonNull
  public final ImageView picImage;

  /** The title picture under the name the pro store's banner loads into. */
  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final RoundCornerFrameLayout vRcPicTitleContainer;

  @NonNull
  public final RoundCornerFrameLayout vRoundCornerContainer;

  @NonNull
  public final ImageView ivDiamond;

  @NonNull
  public final View separatorView;

  @NonNull
  public final LinearLayout llSubsOff;

  @NonNull
  public final LinearGradient gradient;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final FrameLayout rlIcons;

  @NonNull
  public final RelativeLayout rlSubsNoOff;

  /**
   * Arguments are positional and their order differs from the field order; several parameter names
   * differ from the field they fill, for example linearLayout goes to llSubsOff, boldText to
   * tvNoOffFreeTry, subtitleText to tvNoOffFreeTrySubtitle, gradientText to tvNoOffTitle,
   * gradientSubtitle to tvSubsOff and autoFitText to tvSubsOffBottom. Swapping two arguments of
   * the same type would compile and silently mislabel views.
   */
  protected AdsorbentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDiamond, View separatorView, LinearLayout linearLayout, LinearGradient gradient,
      RelativeLayout rlContent, FrameLayout rlIcons, RelativeLayout rlSubsNoOff,
      TextView tvCountDown, BoldTextView boldText, TextView subtitleText,
      GradientTextView gradientText, GradientTextView gradientSubtitle, AutoFitTextView autoFitText,
      FrameLayout overlayFrame, ImageView leftIcon, ImageView picImage,
      RoundCornerFrameLayout vRcPicTitleContainer, RoundCornerFrameLayout vRoundCornerContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDiamond = ivDiamond;
    this.separatorView = separatorView;
    this.llSubsOff = linearLayout;
    this.gradient = gradient;
    this.rlContent = rlContent;
    this.rlIcons = rlIcons;
    this.rlSubsNoOff = rlSubsNoOff;
    this.tvCountDown = tvCountDown;
    this.tvNoOffFreeTry = boldText;
    this.tvNoOffFreeTrySubtitle = subtitleText;
    this.tvNoOffTitle = gradientText;
    this.tvSubsOff = gradientSubtitle;
    this.tvSubsOffBottom = autoFitText;
    this.overlayFrame = overlayFrame;
    this.leftIcon = leftIcon;
    this.picImage = picImage;
    // Must come after the picImage assignment: reading a blank final field through this before it
    // is assigned is rejected by the compiler. No argument feeds bannerImage, so it can never
    // point at a view other than picImage.
    this.bannerImage = this.picImage;
    this.vRcPicTitleContainer = vRcPicTitleContainer;
    this.vRoundCornerContainer = vRoundCornerContainer;
  }

  public static AdsorbentLayoutBinding fromView(@NonNull View root) {
    return bindView(root, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdsorbentLayoutBinding bindView(@NonNull View root, @Nullable Object component) {
    // The cast throws ClassCastException if the layout id yields a binding that is not this type.
    return (AdsorbentLayoutBinding)bind(component, root, ResLAYOUT.adsorbent_layout);
  }

  @NonNull
  public static AdsorbentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdsorbentLayoutBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithParentAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdsorbentLayoutBinding inflateWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root; a non-null root with false
    // only supplies layout params.
    return (AdsorbentLayoutBinding)inflateInternal(inflater, ResLAYOUT.adsorbent_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AdsorbentLayoutBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the top view's layout attributes from the XML are dropped by
    // LayoutInflater.
    return (AdsorbentLayoutBinding)inflateInternal(inflater, ResLAYOUT.adsorbent_layout, null, false, component);
  }
}
