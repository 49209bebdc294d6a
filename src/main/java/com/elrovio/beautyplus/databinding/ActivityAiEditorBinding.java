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
 * Binding for activity_ai_editor. dividerView and footerView are typed as plain View, so they have
 * no widget-specific API.
 */
public abstract class ActivityAiEditorBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final PressImageView backButton;

  @NonNull
  public final AiEditorEffectView effectView;

  @NonNull
  public final FrameLayout effectContainer;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final AutoFitTextView autoFitText;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final View dividerView;

  @NonNull
  public final PressTextView actionText;

  @NonNull
  public final View footerView;

  /**
   * Thirteen views arrive positionally; their order must match the field list exactly, since
   * several share a type and a swap would not fail to compile.
   */
  protected ActivityAiEditorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, PressImageView backButton, AiEditorEffectView effectView,
      FrameLayout effectContainer, TextView labelText, ImageView iconImage,
      AutoFitTextView autoFitText, ImageView previewImage, TextView descriptionText,
      LinearLayout bottomLayout, View dividerView, PressTextView actionText, View footerView) {
    // The base class needs the root and local field count before the views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.backButton = backButton;
    this.effectView = effectView;
    this.effectContainer = effectContainer;
    this.labelText = labelText;
    this.iconImage = iconImage;
    this.autoFitText = autoFitText;
    this.previewImage = previewImage;
    this.descriptionText = descriptionText;
    this.bottomLayout = bottomLayout;
    this.dividerView = dividerView;
    this.actionText = actionText;
    this.footerView = footerView;
  }

  @NonNull
  public static ActivityAiEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAiEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the layout is added to root as it inflates.
    return ViewDataBinding.<ActivityAiEditorBinding>inflateInternal(inflater, ResLAYOUT.activity_ai_editor, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAiEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAiEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent; used when the caller will set the content view itself.
    return ViewDataBinding.<ActivityAiEditorBinding>inflateInternal(inflater, ResLAYOUT.activity_ai_editor, null, false, component);
  }

  public static ActivityAiEditorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAiEditorBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_ai_editor, otherwise the cast can fail.
    return (ActivityAiEditorBinding)bind(component, view, ResLAYOUT.activity_ai_editor);
  }
}
