/*
 * Binds the dialog_progress layout, which holds a LottieAnimationView, a PressTextView and a
 * RoundFrameLayout. inflate builds the views, while bind wraps a root that already exists. Both
 * paths reach ViewDataBinding with the dialog_progress id and the default component when none is
 * given. The fields are final and are assigned only in the constructor.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.elrovio.widget.PressTextView;
import com.elrovio.widget.round.RoundFrameLayout;
import com.res.provider.ResLAYOUT;

public abstract class DialogProgressBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final PressTextView pressTextView;

  @NonNull
  public final RoundFrameLayout roundFrameLayout;

  /**
   * The constructor takes roundFrameLayout before pressTextView, the reverse of the field order,
   * so callers must follow this parameter list rather than the declarations.
   */
  protected DialogProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView lottieAnimationView, RoundFrameLayout roundFrameLayout,
      PressTextView pressTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lottieAnimationView = lottieAnimationView;
    this.pressTextView = pressTextView;
    this.roundFrameLayout = roundFrameLayout;
  }

  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the dialog's root view gets no container
    // layout params here.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogProgressBinding>inflateInternal(inflater, ResLAYOUT.dialog_progress, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogProgressBinding>inflateInternal(inflater, ResLAYOUT.dialog_progress, null, false, component);
  }

  public static DialogProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogProgressBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows ViewDataBinding's base return type; the view is expected to be the root of
    // dialog_progress.
    return (DialogProgressBinding)bind(component, view, ResLAYOUT.dialog_progress);
  }
}
