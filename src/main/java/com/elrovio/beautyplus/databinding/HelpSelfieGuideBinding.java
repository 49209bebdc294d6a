/*
 * Keeps final references to nine views of the help_selfie_guide layout: a ConstraintLayout, a
 * FrameLayout, two ImageViews, three TextViews and two plain Views. It offers the same creation
 * paths as the other binding classes here. from binds an existing root, and inflate and
 * inflateWithParent inflate the layout. The shorter overloads add DataBindingUtil's default
 * component, and all paths end in bind or inflateInternal with the help_selfie_guide id.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.res.provider.ResLAYOUT;

/**
 * 自拍帮助引导
 */
public abstract class HelpSelfieGuideBinding extends ViewDataBinding {
  @NonNull
  public final View topView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView subtitleText;

  /**
   * An ImageView, unlike the IconFrontView fields named iconView in other bindings of this
   * package.
   */
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final View toolbarContent;

  /**
   * Written fully qualified because FrameLayout is not imported in this file.
   */
  @NonNull
  public final android.widget.FrameLayout topContainer;

  /**
   * Each argument lands in the field of the same name; assigning toolbarContent and topContainer
   * first has no effect, since the fields are independent.
   */
  protected HelpSelfieGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View topView, ConstraintLayout constraintLayout, TextView titleText, ImageView imageView,
      TextView subtitleText, ImageView iconView, TextView hintText, View toolbarContent, android.widget.FrameLayout topContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarContent = toolbarContent;
    this.topContainer = topContainer;
    this.topView = topView;
    this.constraintLayout = constraintLayout;
    this.titleText = titleText;
    this.imageView = imageView;
    this.subtitleText = subtitleText;
    this.iconView = iconView;
    this.hintText = hintText;
  }

  public static HelpSelfieGuideBinding from(@NonNull View root) {
    return bindView(root, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HelpSelfieGuideBinding bindView(@NonNull View root, @Nullable Object component) {
    // bind looks up the binding for this layout id, and the cast throws ClassCastException if it
    // is of another class.
    return (HelpSelfieGuideBinding)bind(component, root, ResLAYOUT.help_selfie_guide);
  }

  @NonNull
  public static HelpSelfieGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HelpSelfieGuideBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateWithParent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HelpSelfieGuideBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (HelpSelfieGuideBinding)inflateInternal(inflater, ResLAYOUT.help_selfie_guide, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static HelpSelfieGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (HelpSelfieGuideBinding)inflateInternal(inflater, ResLAYOUT.help_selfie_guide, null, false, component);
  }
}
