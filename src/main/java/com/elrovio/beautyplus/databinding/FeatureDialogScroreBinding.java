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

/**
 * Binding for feature_dialog_scrore, the largest of these layouts. It has twenty-six views: top,
 * bottom and three numbered RelativeLayouts, a RatioRelativeLayout, two NumberSeekBars, two
 * CircleImageViews, two IconFrontViews, five PressAutoFitTextViews and seven AutoFitTextViews. The
 * layout id keeps its spelling as written, so renaming the class or the resource separately breaks
 * the link.
 */
public abstract class FeatureDialogScroreBinding extends ViewDataBinding {
  @NonNull
  public final RatioRelativeLayout ratioRelativeLayout;

  @NonNull
  public final PressAutoFitTextView fifthPressAutoFitTextView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final AutoFitTextView fifthAutoFitTextView;

  @NonNull
  public final IconFrontView secondIconFrontView;

  @NonNull
  public final IconFrontView firstIconFrontView;

  @NonNull
  public final AutoFitTextView firstAutoFitTextView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final CircleImageView secondCircleImageView;

  @NonNull
  public final PressAutoFitTextView secondPressAutoFitTextView;

  @NonNull
  public final PressAutoFitTextView firstPressAutoFitTextView;

  @NonNull
  public final RelativeLayout secondRelativeLayout;

  @NonNull
  public final PressAutoFitTextView fourthPressAutoFitTextView;

  @NonNull
  public final AutoFitTextView fourthAutoFitTextView;

  @NonNull
  public final NumberSeekBar firstNumberSeekBar;

  @NonNull
  public final RelativeLayout firstRelativeLayout;

  @NonNull
  public final CircleImageView firstCircleImageView;

  @NonNull
  public final RelativeLayout bottomRelativeLayout;

  @NonNull
  public final PressAutoFitTextView thirdPressAutoFitTextView;

  @NonNull
  public final NumberSeekBar secondNumberSeekBar;

  @NonNull
  public final AutoFitTextView seventhAutoFitTextView;

  @NonNull
  public final RelativeLayout thirdRelativeLayout;

  @NonNull
  public final AutoFitTextView sixthAutoFitTextView;

  @NonNull
  public final AutoFitTextView thirdAutoFitTextView;

  @NonNull
  public final AutoFitTextView secondAutoFitTextView;

  @NonNull
  public final RelativeLayout topRelativeLayout;

  /**
   * The twenty-six parameters follow the layout tree. Many neighbours share a type, such as five
   * RelativeLayouts and seven AutoFitTextViews, so a reordering compiles but silently binds the
   * wrong view to a field. Check every assignment when the layout changes.
   */
  protected FeatureDialogScroreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout topRelativeLayout, RelativeLayout bottomRelativeLayout,
      RatioRelativeLayout ratioRelativeLayout, IconFrontView firstIconFrontView,
      IconFrontView secondIconFrontView, CircleImageView firstCircleImageView,
      CircleImageView secondCircleImageView, ImageView imageView, FrameLayout frameLayout,
      RelativeLayout firstRelativeLayout, RelativeLayout secondRelativeLayout,
      NumberSeekBar firstNumberSeekBar, NumberSeekBar secondNumberSeekBar,
      RelativeLayout thirdRelativeLayout, PressAutoFitTextView firstPressAutoFitTextView,
      AutoFitTextView firstAutoFitTextView, AutoFitTextView secondAutoFitTextView,
      AutoFitTextView thirdAutoFitTextView, AutoFitTextView fourthAutoFitTextView,
      PressAutoFitTextView secondPressAutoFitTextView,
      PressAutoFitTextView thirdPressAutoFitTextView,
      PressAutoFitTextView fourthPressAutoFitTextView,
      PressAutoFitTextView fifthPressAutoFitTextView, AutoFitTextView fifthAutoFitTextView,
      AutoFitTextView sixthAutoFitTextView, AutoFitTextView seventhAutoFitTextView) {
    // The base setup must run before any field is set, because it stores the root used by
    // getRoot() and by rebinding.
    super(_bindingComponent, _root, _localFieldCount);
    // The assignments below cover all twenty-six final fields. Leaving any out is a compile error,
    // since final fields must be set in the constructor.
    this.ratioRelativeLayout = ratioRelativeLayout;
    this.fifthPressAutoFitTextView = fifthPressAutoFitTextView;
    this.frameLayout = frameLayout;
    this.fifthAutoFitTextView = fifthAutoFitTextView;
    this.secondIconFrontView = secondIconFrontView;
    this.firstIconFrontView = firstIconFrontView;
    this.firstAutoFitTextView = firstAutoFitTextView;
    this.imageView = imageView;
    this.secondCircleImageView = secondCircleImageView;
    this.secondPressAutoFitTextView = secondPressAutoFitTextView;
    this.firstPressAutoFitTextView = firstPressAutoFitTextView;
    this.secondRelativeLayout = secondRelativeLayout;
    this.fourthPressAutoFitTextView = fourthPressAutoFitTextView;
    this.fourthAutoFitTextView = fourthAutoFitTextView;
    this.firstNumberSeekBar = firstNumberSeekBar;
    this.firstRelativeLayout = firstRelativeLayout;
    this.firstCircleImageView = firstCircleImageView;
    this.bottomRelativeLayout = bottomRelativeLayout;
    this.topRelativeLayout = topRelativeLayout;
    this.thirdPressAutoFitTextView = thirdPressAutoFitTextView;
    this.secondNumberSeekBar = secondNumberSeekBar;
    this.seventhAutoFitTextView = seventhAutoFitTextView;
    this.thirdRelativeLayout = thirdRelativeLayout;
    this.sixthAutoFitTextView = sixthAutoFitTextView;
    this.thirdAutoFitTextView = thirdAutoFitTextView;
    this.secondAutoFitTextView = secondAutoFitTextView;
  }

  @NonNull
  public static FeatureDialogScroreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FeatureDialogScroreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the result is not attached. The caller must add getRoot() to the dialog
    // content.
    return ViewDataBinding.<FeatureDialogScroreBinding>inflateInternal(inflater, ResLAYOUT.feature_dialog_scrore, null, false, component);
  }

  @NonNull
  public static FeatureDialogScroreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FeatureDialogScroreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path for this class ends here, with the layout id fixed.
    return ViewDataBinding.<FeatureDialogScroreBinding>inflateInternal(inflater, ResLAYOUT.feature_dialog_scrore, root, attachToRoot, component);
  }

  /**
   * The view must be the root of a feature_dialog_scrore inflation.
   */
  public static FeatureDialogScroreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeatureDialogScroreBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails with a ClassCastException if the view's layout id maps to another binding.
    return (FeatureDialogScroreBinding)bind(component, view, ResLAYOUT.feature_dialog_scrore);
  }
}
