/*
 * Declares the abstract binding type for the onboarding_text_pannel_layout layout. It holds that
 * layout's two AutoFitTextView fields and offers static factories that either inflate the layout
 * or bind an existing view to it. Each factory without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its deprecated twin, and the twin does the work through
 * ViewDataBinding.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.widget.AutoFitTextView;
import com.res.provider.ResLAYOUT;

public abstract class OnboardingTextPannelLayoutBinding extends ViewDataBinding {

  @NonNull
  public final AutoFitTextView tvTitle;

  @NonNull
  public final AutoFitTextView tvContent;

  /**
   * The views arrive content first, title second. Both have the same type, so swapping the two
   * arguments at a call site would silently swap tvTitle and tvContent.
   */
  protected OnboardingTextPannelLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AutoFitTextView tvContent, AutoFitTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.tvContent = tvContent;
  }

  @NonNull
  public static OnboardingTextPannelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OnboardingTextPannelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With no parent and attachToRoot false, the inflated view is returned detached from any
    // ViewGroup.
    return ViewDataBinding.inflateInternal(inflater, ResLAYOUT.onboarding_text_pannel_layout, null, false, bindingComponent);
  }

  @NonNull
  public static OnboardingTextPannelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OnboardingTextPannelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is true, the inflated view is added to root. Otherwise root is only used
    // for layout parameters, as LayoutInflater does.
    return ViewDataBinding.inflateInternal(inflater, ResLAYOUT.onboarding_text_pannel_layout, root, attachToRoot, bindingComponent);
  }

  public static OnboardingTextPannelLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OnboardingTextPannelLayoutBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Passes the component, the view and this layout's id to ViewDataBinding.bind, and casts the
    // result to this type.
    return (OnboardingTextPannelLayoutBinding)bind(bindingComponent, view, ResLAYOUT.onboarding_text_pannel_layout);
  }
}
