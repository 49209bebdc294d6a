/*
 * Gives typed access to the two views of the ResLAYOUT.cover_ar_help layout, a LottieAnimationView
 * and an AutoFitTextView, through the androidx data binding library. The inflate overloads create
 * a new tree and bind wraps an existing one. Overloads without a component forward
 * DataBindingUtil.getDefaultComponent() to the deprecated ones.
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
import com.elrovio.widget.AutoFitTextView;
import com.res.provider.ResLAYOUT;

public abstract class CoverArHelpBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final AutoFitTextView autofitTextView;

  /**
   * Stores both views and passes _localFieldCount to ViewDataBinding, which sizes its table of
   * observed variables from it.
   */
  protected CoverArHelpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView lottieAnimationView, AutoFitTextView autofitTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lottieAnimationView = lottieAnimationView;
    this.autofitTextView = autofitTextView;
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the caller must attach the returned
   * root itself.
   */
  @NonNull
  public static CoverArHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates to inflateInternal with ResLAYOUT.cover_ar_help fixed, so the binding matches this
   * class's two fields.
   */
  @Deprecated
  @NonNull
  public static CoverArHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CoverArHelpBinding>inflateInternal(inflater, ResLAYOUT.cover_ar_help, null, false, component);
  }

  /**
   * A non-null root supplies layout params. Root only receives the tree when attachToRoot is true.
   */
  @NonNull
  public static CoverArHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CoverArHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CoverArHelpBinding>inflateInternal(inflater, ResLAYOUT.cover_ar_help, root, attachToRoot, component);
  }

  /**
   * Wraps an already inflated tree from this layout instead of creating a new one.
   */
  public static CoverArHelpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast narrows the ViewDataBinding returned by the base bind.
   */
  @Deprecated
  public static CoverArHelpBinding bind(@NonNull View view, @Nullable Object component) {
    return (CoverArHelpBinding)bind(component, view, ResLAYOUT.cover_ar_help);
  }
}
