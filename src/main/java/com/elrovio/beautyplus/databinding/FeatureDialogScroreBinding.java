/*
 * Gives typed access to the twenty-six views of the ResLAYOUT.feature_dialog_scrore layout through
 * the androidx data binding library. Most views fall into first, second and third groups, each
 * with a layout, title, message, image, close and submit view, around a RatioRelativeLayout and
 * top and bottom layouts. The inflate overloads build a new tree and bind wraps an existing one.
 * Overloads without a component pass DataBindingUtil.getDefaultComponent() to the deprecated ones.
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
import com.elrovio.widget.IconFrontView;
import com.elrovio.widget.PressAutoFitTextView;
import com.elrovio.widget.dialog.NumberSeekBar;
import com.renvozo.ratiorelativelayout.RatioRelativeLayout;
import com.res.provider.ResLAYOUT;

public abstract class FeatureDialogScroreBinding extends ViewDataBinding {
  @NonNull
  public final RatioRelativeLayout ratioRelativeLayout;

  /**
   * Unlike secondText, which is a plain AutoFitTextView, this is a PressAutoFitTextView.
   */
  @NonNull
  public final PressAutoFitTextView thirdText;

  @NonNull
  public final FrameLayout secondRateContainer;

  @NonNull
  public final AutoFitTextView thirdTitle;

  /**
   * The first and second groups use an IconFrontView for close, but thirdClose is a
   * PressAutoFitTextView, so code handling the groups alike must allow for the type difference.
   */
  @NonNull
  public final IconFrontView secondClose;

  @NonNull
  public final IconFrontView firstClose;

  @NonNull
  public final AutoFitTextView firstTitle;

  /**
   * Only the first group's image is a plain ImageView; secondImage and thirdImage are
   * CircleImageView.
   */
  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final CircleImageView thirdImage;

  @NonNull
  public final PressAutoFitTextView secondSubmit;

  @NonNull
  public final PressAutoFitTextView firstSubmit;

  @NonNull
  public final RelativeLayout secondLayout;

  @NonNull
  public final PressAutoFitTextView thirdClose;

  @NonNull
  public final AutoFitTextView secondMessage;

  /**
   * The first and second groups each have a NumberSeekBar; the third group has none.
   */
  @NonNull
  public final NumberSeekBar firstNumberSeekBar;

  @NonNull
  public final RelativeLayout firstLayout;

  @NonNull
  public final CircleImageView secondImage;

  @NonNull
  public final RelativeLayout bottomRelativeLayout;

  @NonNull
  public final PressAutoFitTextView thirdSubmit;

  @NonNull
  public final NumberSeekBar secondNumberSeekBar;

  @NonNull
  public final AutoFitTextView secondText;

  @NonNull
  public final RelativeLayout thirdLayout;

  @NonNull
  public final AutoFitTextView thirdMessage;

  @NonNull
  public final AutoFitTextView secondTitle;

  @NonNull
  public final AutoFitTextView firstMessage;

  @NonNull
  public final RelativeLayout topRelativeLayout;

  /**
   * Stores all twenty-six views and passes _localFieldCount to ViewDataBinding, which sizes its
   * table of observed variables from it. The parameter order differs from the field order. Many
   * parameters share a type: five RelativeLayout, seven AutoFitTextView and five
   * PressAutoFitTextView. A caller that swaps two of the same type still compiles but binds the
   * wrong view, for example secondTitle's text landing in secondMessage.
   */
  protected FeatureDialogScroreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout topRelativeLayout, RelativeLayout bottomRelativeLayout,
      RatioRelativeLayout ratioRelativeLayout, IconFrontView firstClose,
      IconFrontView secondClose, CircleImageView secondImage,
      CircleImageView thirdImage, ImageView firstImage, FrameLayout secondRateContainer,
      RelativeLayout firstLayout, RelativeLayout secondLayout,
      NumberSeekBar firstNumberSeekBar, NumberSeekBar secondNumberSeekBar,
      RelativeLayout thirdLayout, PressAutoFitTextView firstSubmit,
      AutoFitTextView firstTitle, AutoFitTextView firstMessage,
      AutoFitTextView secondTitle, AutoFitTextView secondMessage,
      PressAutoFitTextView secondSubmit,
      PressAutoFitTextView thirdSubmit,
      PressAutoFitTextView thirdClose,
      PressAutoFitTextView thirdText, AutoFitTextView thirdTitle,
      AutoFitTextView thirdMessage, AutoFitTextView secondText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ratioRelativeLayout = ratioRelativeLayout;
    this.thirdText = thirdText;
    this.secondRateContainer = secondRateContainer;
    this.thirdTitle = thirdTitle;
    this.secondClose = secondClose;
    this.firstClose = firstClose;
    this.firstTitle = firstTitle;
    this.firstImage = firstImage;
    this.thirdImage = thirdImage;
    this.secondSubmit = secondSubmit;
    this.firstSubmit = firstSubmit;
    this.secondLayout = secondLayout;
    this.thirdClose = thirdClose;
    this.secondMessage = secondMessage;
    this.firstNumberSeekBar = firstNumberSeekBar;
    this.firstLayout = firstLayout;
    this.secondImage = secondImage;
    this.bottomRelativeLayout = bottomRelativeLayout;
    this.topRelativeLayout = topRelativeLayout;
    this.thirdSubmit = thirdSubmit;
    this.secondNumberSeekBar = secondNumberSeekBar;
    this.secondText = secondText;
    this.thirdLayout = thirdLayout;
    this.thirdMessage = thirdMessage;
    this.secondTitle = secondTitle;
    this.firstMessage = firstMessage;
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the caller must attach the returned
   * root.
   */
  @NonNull
  public static FeatureDialogScroreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates to inflateInternal with ResLAYOUT.feature_dialog_scrore fixed, so the binding always
   * matches this class's fields.
   */
  @Deprecated
  @NonNull
  public static FeatureDialogScroreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FeatureDialogScroreBinding>inflateInternal(inflater, ResLAYOUT.feature_dialog_scrore, null, false, component);
  }

  /**
   * A non-null root supplies layout params. Root only receives the tree when attachToRoot is true.
   */
  @NonNull
  public static FeatureDialogScroreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FeatureDialogScroreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FeatureDialogScroreBinding>inflateInternal(inflater, ResLAYOUT.feature_dialog_scrore, root, attachToRoot, component);
  }

  /**
   * Wraps a tree already inflated from this layout instead of creating a new one.
   */
  public static FeatureDialogScroreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast narrows the ViewDataBinding returned by the base bind.
   */
  @Deprecated
  public static FeatureDialogScroreBinding bind(@NonNull View view, @Nullable Object component) {
    return (FeatureDialogScroreBinding)bind(component, view, ResLAYOUT.feature_dialog_scrore);
  }
}
