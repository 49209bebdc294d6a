/*
 * Holds typed references to the views of the activity_ai_editor layout, so callers reach them
 * without looking each one up. An instance comes from an inflate overload, which builds a new view
 * tree from ResLAYOUT.activity_ai_editor, or from bind, which wraps a tree that already exists.
 * Every path ends in a ViewDataBinding helper that receives that same layout id. The view fields
 * are final and set once in the constructor, so they cannot be reassigned later.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.aieditor.AiEditorEffectView;
import com.elrovio.widget.AutoFitTextView;
import com.elrovio.widget.PressImageView;
import com.elrovio.widget.PressTextView;
import com.res.provider.ResLAYOUT;

/**
 * Binding for activity_ai_editor. tryBottomDivider and footerView are typed as plain View, so they have
 * no widget-specific API.
 */
public abstract class ActivityAiEditorBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final PressImageView back;

  @NonNull
  public final AiEditorEffectView effectView;

  @NonNull
  public final FrameLayout effectContainer;

  @NonNull
  public final TextView label;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final AutoFitTextView title;

  @NonNull
  public final ImageView effectImage;

  @NonNull
  public final TextView effectMessage;

  @NonNull
  public final LinearLayout tryLayout;

  @NonNull
  public final View tryBottomDivider;

  @NonNull
  public final PressTextView tryBtn;

  @NonNull
  public final View footerView;

  /**
   * Takes the views in a fixed order and stores each one in a field. The first three arguments go
   * unchanged to ViewDataBinding, which keeps _root as the binding's root view.
   */
  protected ActivityAiEditorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, PressImageView back, AiEditorEffectView effectView,
      FrameLayout effectContainer, TextView label, ImageView icon,
      AutoFitTextView title, ImageView effectImage, TextView effectMessage,
      LinearLayout tryLayout, View tryBottomDivider, PressTextView tryBtn, View footerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.back = back;
    this.effectView = effectView;
    this.effectContainer = effectContainer;
    this.label = label;
    this.icon = icon;
    this.title = title;
    this.effectImage = effectImage;
    this.effectMessage = effectMessage;
    this.tryLayout = tryLayout;
    this.tryBottomDivider = tryBottomDivider;
    this.tryBtn = tryBtn;
    this.footerView = footerView;
  }

  @NonNull
  public static ActivityAiEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Only adds DataBindingUtil's default component. Passing that same value to the four-argument
    // form gives the same binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAiEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, LayoutInflater adds the new tree to root. With false, a non-null
    // root only supplies layout parameters for the tree's top view.
    return ViewDataBinding.<ActivityAiEditorBinding>inflateInternal(inflater, ResLAYOUT.activity_ai_editor, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAiEditorBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and falls through to the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAiEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false. The tree comes back with no parent layout
    // parameters and is not attached, so the caller must place getRoot() in a hierarchy.
    return ViewDataBinding.<ActivityAiEditorBinding>inflateInternal(inflater, ResLAYOUT.activity_ai_editor, null, false, component);
  }

  public static ActivityAiEditorBinding bind(@NonNull View view) {
    // Wraps an existing view instead of inflating. The view should come from an activity_ai_editor
    // tree, since that layout id drives the lookup.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAiEditorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base helper is declared to return the general ViewDataBinding
    // type.
    return (ActivityAiEditorBinding)bind(component, view, ResLAYOUT.activity_ai_editor);
  }
}
