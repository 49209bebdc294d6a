/*
 * Gives typed access to the seventeen views of the activity_ai_editor_process layout through final
 * fields, so callers need no view lookups. Instances come only from the static factories: inflate
 * builds a new view tree, and bind wraps a root that already exists. Each overload without a
 * component argument passes DataBindingUtil's default component to its deprecated twin. That twin
 * hands the layout id to ViewDataBinding, which creates the concrete subclass and runs this
 * constructor once.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.aieditor.AiEditorSaveView;
import com.elrovio.aieditor.EffectContactView;
import com.elrovio.beautymain.widget.gesturewidget.RealtimeFilterImageView;
import com.elrovio.widget.PressImageView;
import com.res.provider.ResLAYOUT;

public abstract class ActivityAiEditorProcessBinding extends ViewDataBinding {
  @NonNull
  public final AiEditorSaveView aiEditorSaveView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final View extraView;

  @NonNull
  public final EffectContactView effectContactView;

  @NonNull
  public final View overlayView;

  @NonNull
  public final PressImageView pressImageView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RealtimeFilterImageView realtimeFilterImageView;

  @NonNull
  public final View shadowView;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View maskView;

  /**
   * Arguments reach fields by position, in an order unlike the field declarations. Five TextViews
   * and five plain View parameters share a type, and any View subclass fits a View parameter, so
   * swapping two of them still compiles and leaves a field on the wrong view.
   */
  protected ActivityAiEditorProcessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView nameText, TextView timeText, PressImageView pressImageView,
      ImageButton backButton, RealtimeFilterImageView realtimeFilterImageView, TextView statusText,
      View divider, EffectContactView effectContactView, ProgressBar progressBar,
      TextView titleText, AiEditorSaveView aiEditorSaveView, View overlayView, ImageView iconView,
      TextView hintText, View maskView, View extraView, View shadowView) {
    // _localFieldCount is the number of observable objects the library may watch for this binding;
    // it is passed through unchanged, not computed here.
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.timeText = timeText;
    this.pressImageView = pressImageView;
    this.backButton = backButton;
    this.realtimeFilterImageView = realtimeFilterImageView;
    this.statusText = statusText;
    this.divider = divider;
    this.effectContactView = effectContactView;
    this.progressBar = progressBar;
    this.titleText = titleText;
    this.aiEditorSaveView = aiEditorSaveView;
    this.overlayView = overlayView;
    this.iconView = iconView;
    this.hintText = hintText;
    this.maskView = maskView;
    this.extraView = extraView;
    this.shadowView = shadowView;
  }

  /**
   * Inflates with no parent, so the layout's root gets no layout params from a container. The
   * default component is null unless DataBindingUtil.setDefaultComponent has been called.
   */
  @NonNull
  public static ActivityAiEditorProcessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A non-null root with attachToRoot false only supplies layout params; with attachToRoot true
   * the new view is also added to root.
   */
  @NonNull
  public static ActivityAiEditorProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAiEditorProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument fixes the generic return type of inflateInternal, and the layout
    // id chooses what is inflated.
    return ViewDataBinding.<ActivityAiEditorProcessBinding>inflateInternal(inflater, ResLAYOUT.activity_ai_editor_process, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAiEditorProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAiEditorProcessBinding>inflateInternal(inflater, ResLAYOUT.activity_ai_editor_process, null, false, component);
  }

  public static ActivityAiEditorProcessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAiEditorProcessBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, so this cast narrows it; the view is expected to
    // be the root of this same layout.
    return (ActivityAiEditorProcessBinding)bind(component, view, ResLAYOUT.activity_ai_editor_process);
  }
}
