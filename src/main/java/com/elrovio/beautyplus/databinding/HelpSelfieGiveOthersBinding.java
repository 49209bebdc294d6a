/*
 * Wraps the help_selfie_give_others layout in a binding object that exposes five views as public
 * final fields. Instances come from an inflate overload, which creates the view tree, or from
 * bind, which attaches to a view already inflated from that layout. In either case, the overloads
 * without a component fetch the default data binding component and delegate to the deprecated
 * overloads that take one.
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

public abstract class HelpSelfieGiveOthersBinding extends ViewDataBinding {
  @NonNull
  public final ImageView portraitGuideImage;

  @NonNull
  public final TextView guideDescText;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView landscapeGuideImage;

  @NonNull
  public final TextView guideTitleText;

  /**
   * Icons are passed before labels, unlike the field order; portraitGuideImage and landscapeGuideImage share a type,
   * so swapping them compiles but binds them wrongly.
   */
  protected HelpSelfieGiveOthersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView portraitGuideImage, ImageView landscapeGuideImage, TextView guideDescText,
      TextView guideTitleText) {
    // The superclass is built before the view fields are assigned. The observed-field count it
    // receives sizes its listener slots.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.portraitGuideImage = portraitGuideImage;
    this.landscapeGuideImage = landscapeGuideImage;
    this.guideDescText = guideDescText;
    this.guideTitleText = guideTitleText;
  }

  @NonNull
  public static HelpSelfieGiveOthersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component so that this overload and the four-argument one produce the
    // same kind of binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HelpSelfieGiveOthersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the new view is added to root. With attachToRoot
    // false, root only supplies layout params.
    return ViewDataBinding.<HelpSelfieGiveOthersBinding>inflateInternal(inflater, ResLAYOUT.help_selfie_give_others, root, attachToRoot, component);
  }

  @NonNull
  public static HelpSelfieGiveOthersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HelpSelfieGiveOthersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent. The caller must add the returned binding's root view to a
    // container.
    return ViewDataBinding.<HelpSelfieGiveOthersBinding>inflateInternal(inflater, ResLAYOUT.help_selfie_give_others, null, false, component);
  }

  public static HelpSelfieGiveOthersBinding bind(@NonNull View view) {
    // Use this overload when the view was already inflated from help_selfie_give_others, for
    // example by a parent layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HelpSelfieGiveOthersBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding resolved for this layout constant is a
    // HelpSelfieGiveOthersBinding.
    return (HelpSelfieGiveOthersBinding)bind(component, view, ResLAYOUT.help_selfie_give_others);
  }
}
