/*
 * Binds the AR tips layout, which holds a Lottie animation view, a ratio-sized container and a
 * text label. Static factories produce the binding from an existing root view or by inflating
 * layout_ar_core_tips. The non-deprecated ones supply the default component, and the deprecated
 * overloads call the base class and cast the result.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.renvozo.ratiorelativelayout.RatioRelativeLayout;
import com.res.provider.ResLAYOUT;

/**
 * Being abstract, this type is only obtained through the factories, which return the mapper's
 * concrete subclass for this layout.
 */
public abstract class LayoutArCoreTipsBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final RatioRelativeLayout tipsContainer;

  @NonNull
  public final TextView tipsText;

  /**
   * The base constructor must be called first. The three final view fields are then assigned once
   * each.
   */
  protected LayoutArCoreTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationView, RatioRelativeLayout tipsContainer, TextView tipsText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.tipsContainer = tipsContainer;
    this.tipsText = tipsText;
  }

  /**
   * The view should be the root of a layout_ar_core_tips tree. The default component is passed on
   * to bindFromComponent.
   */
  public static LayoutArCoreTipsBinding bindFrom(@NonNull View view) {
    return bindFromComponent(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static LayoutArCoreTipsBinding bindFromComponent(@NonNull View view,
      @Nullable Object component) {
    return (LayoutArCoreTipsBinding)bind(component, view, ResLAYOUT.layout_ar_core_tips);
  }

  @NonNull
  public static LayoutArCoreTipsBinding inflateFrom(@NonNull LayoutInflater inflater) {
    return inflateFromComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When root is null, attachToRoot has no effect and the tree comes back detached.
   */
  @NonNull
  public static LayoutArCoreTipsBinding inflateFromParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateFromParentComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutArCoreTipsBinding inflateFromParentComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The binding is created by the base class and cast here. The layout id passed is the same one
    // that bind uses.
    return (LayoutArCoreTipsBinding)inflateInternal(inflater, ResLAYOUT.layout_ar_core_tips, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutArCoreTipsBinding inflateFromComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot set to false always returns a detached tree, matching
    // inflateFrom.
    return (LayoutArCoreTipsBinding)inflateInternal(inflater, ResLAYOUT.layout_ar_core_tips,
      null, false, component);
  }
}
