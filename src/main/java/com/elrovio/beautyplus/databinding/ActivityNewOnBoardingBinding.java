/*
 * Gives typed access to the nineteen views of the ResLAYOUT.activity_new_on_boarding layout, built
 * through the androidx data binding library. The inflate overloads build a new tree from that
 * layout, and bind wraps a tree that already exists. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones. The views include
 * container layouts, onboarding transition views for icons, images and video, a paged recycler, a
 * loading spinner, and six numbered text views plus two auto-fit text views.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.beautyplus.onboarding.IconFontTransView;
import com.elrovio.beautyplus.onboarding.ImageTransformationView;
import com.elrovio.beautyplus.onboarding.NewTextPageView;
import com.elrovio.beautyplus.onboarding.VideoTransformView;
import com.elrovio.widget.AutoFitTextView;
import com.elrovio.widget.PressImageView;
import com.elrovio.widget.RotateLoadingView;
import com.elrovio.widget.infiniteview.InfinitePageRecyclerView;
import com.res.provider.ResLAYOUT;

public abstract class ActivityNewOnBoardingBinding extends ViewDataBinding {
  @NonNull
  public final TextView fifthTextView;

  @NonNull
  public final AutoFitTextView firstAutoFitTextView;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView sixthTextView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final NewTextPageView newTextPageView;

  @NonNull
  public final AutoFitTextView subPriceTextView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final View placeholderView;

  @NonNull
  public final InfinitePageRecyclerView infinitePageRecyclerView;

  @NonNull
  public final PressImageView pressImageView;

  @NonNull
  public final IconFontTransView iconFontTransView;

  @NonNull
  public final TextView thirdTextView;

  @NonNull
  public final RotateLoadingView rotateLoadingView;

  @NonNull
  public final ImageTransformationView imageTransformationView;

  @NonNull
  public final VideoTransformView videoTransformView;

  @NonNull
  public final TextView fourthTextView;

  /**
   * Assigns every field from its matching parameter and passes _localFieldCount to
   * ViewDataBinding, which sizes its table of observed variables from it. The parameter order
   * differs from the field order: containers and custom views come first, then the text views. The
   * five numbered TextView parameters that come first and the sixth, placed after the two
   * AutoFitTextView parameters, share one type. Swapping any of them still compiles but puts the
   * wrong view in a field.
   */
  protected ActivityNewOnBoardingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, FrameLayout frameLayout, IconFontTransView iconFontTransView,
      ImageTransformationView imageTransformationView, PressImageView pressImageView,
      LinearLayout linearLayout, RotateLoadingView rotateLoadingView,
      InfinitePageRecyclerView infinitePageRecyclerView, NewTextPageView newTextPageView,
      TextView firstTextView, TextView secondTextView, TextView thirdTextView,
      TextView fourthTextView, TextView fifthTextView, AutoFitTextView firstAutoFitTextView,
      AutoFitTextView subPriceTextView, TextView sixthTextView, View placeholderView,
      VideoTransformView videoTransformView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fifthTextView = fifthTextView;
    this.firstAutoFitTextView = firstAutoFitTextView;
    this.firstTextView = firstTextView;
    this.sixthTextView = sixthTextView;
    this.newTextPageView = newTextPageView;
    this.subPriceTextView = subPriceTextView;
    this.secondTextView = secondTextView;
    this.cardView = cardView;
    this.pressImageView = pressImageView;
    this.frameLayout = frameLayout;
    this.linearLayout = linearLayout;
    this.placeholderView = placeholderView;
    this.rotateLoadingView = rotateLoadingView;
    this.infinitePageRecyclerView = infinitePageRecyclerView;
    this.iconFontTransView = iconFontTransView;
    this.imageTransformationView = imageTransformationView;
    this.thirdTextView = thirdTextView;
    this.fourthTextView = fourthTextView;
    this.videoTransformView = videoTransformView;
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the caller must place the returned root
   * in a container itself.
   */
  @NonNull
  public static ActivityNewOnBoardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates to inflateInternal with ResLAYOUT.activity_new_on_boarding fixed here, so the
   * binding always matches this class's fields. The component may be null.
   */
  @Deprecated
  @NonNull
  public static ActivityNewOnBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityNewOnBoardingBinding>inflateInternal(inflater, ResLAYOUT.activity_new_on_boarding, null, false, component);
  }

  /**
   * With a non-null root, the inflater takes layout params from root. Root only receives the tree
   * when attachToRoot is true.
   */
  @NonNull
  public static ActivityNewOnBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same layout id as the other overloads. Only the parent handling and the component differ.
   */
  @Deprecated
  @NonNull
  public static ActivityNewOnBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNewOnBoardingBinding>inflateInternal(inflater, ResLAYOUT.activity_new_on_boarding, root, attachToRoot, component);
  }

  /**
   * Wraps an already inflated tree from this layout, for example one set as an activity's content
   * view, instead of creating a new one.
   */
  public static ActivityNewOnBoardingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The base bind returns ViewDataBinding, so the cast narrows it to this class.
   */
  @Deprecated
  public static ActivityNewOnBoardingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityNewOnBoardingBinding)bind(component, view, ResLAYOUT.activity_new_on_boarding);
  }
}
