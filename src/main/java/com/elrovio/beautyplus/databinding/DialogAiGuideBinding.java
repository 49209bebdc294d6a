/*
 * Binds the dialog_ai_guide layout, keeping its two PressTextViews, an ImageView and a
 * RelativeLayout in final fields. A caller inflates the dialog's content with inflate, or wraps an
 * existing root with bind. Every overload reaches ViewDataBinding with the same layout id, and
 * overloads without a component fall back to DataBindingUtil's default component.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.widget.PressTextView;
import com.res.provider.ResLAYOUT;

public abstract class DialogAiGuideBinding extends ViewDataBinding {
  @NonNull
  public final PressTextView actionView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final PressTextView titleView;

  /**
   * actionView and titleView are both PressTextViews, so swapping those two arguments would
   * compile and give each field the other view.
   */
  protected DialogAiGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PressTextView actionView, ImageView iconView, RelativeLayout rootLayout,
      PressTextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionView = actionView;
    this.iconView = iconView;
    this.rootLayout = rootLayout;
    this.titleView = titleView;
  }

  @NonNull
  public static DialogAiGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the deprecated overload with the default component, which is null unless
    // DataBindingUtil.setDefaultComponent has been called.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogAiGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAiGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null and attachToRoot is false, root only supplies layout params for the
    // inflated view.
    return ViewDataBinding.<DialogAiGuideBinding>inflateInternal(inflater, ResLAYOUT.dialog_ai_guide, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogAiGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogAiGuideBinding>inflateInternal(inflater, ResLAYOUT.dialog_ai_guide, null, false, component);
  }

  public static DialogAiGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAiGuideBinding bind(@NonNull View view, @Nullable Object component) {
    // The returned base type is narrowed by cast; the view is expected to come from
    // dialog_ai_guide.
    return (DialogAiGuideBinding)bind(component, view, ResLAYOUT.dialog_ai_guide);
  }
}
