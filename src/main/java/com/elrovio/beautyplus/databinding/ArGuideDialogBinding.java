/*
 * Binding for the ResLAYOUT.dialog_ar_guide layout. It exposes five view references, one of which
 * is itself a nested DialogProgressBinding, and four @Bindable variables: a title, content text,
 * button text and a visibility flag. The setters are abstract, so a subclass decides how a new
 * value reaches the views; the getters here only return the last stored field. The factories
 * follow the usual chain: the default-component overloads delegate to the explicit-component ones,
 * which call inflateInternal or bind with the same layout id.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.res.provider.ResLAYOUT;

public abstract class ArGuideDialogBinding extends ViewDataBinding {
    @NonNull  public final com.elrovio.widget.PressAutoFitTextView closeText;
    @NonNull  public final com.elrovio.widget.RatioConnerRelativeLayout guideContainer;
    /**
     * This is a binding, not a view, so the progress views are reached through its own fields
     * rather than from this dialog's root.
     */
    @NonNull  public final com.elrovio.beautyplus.databinding.DialogProgressBinding progressView;
    @NonNull  public final com.elrovio.widget.PressAutoFitTextView confirmText;
    @NonNull  public final com.elrovio.widget.MTVideoView videoView;
  /**
   * Nothing in this class writes the four m-prefixed variables, so each getter returns null until
   * a subclass setter has stored a value.
   */
  @Bindable
  protected String mGuideTitle;
  @Bindable
  protected Boolean mGuideVisible;
  @Bindable
  protected String mGuideContent;
  @Bindable
  protected String mGuideButton;
  protected ArGuideDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.elrovio.widget.PressAutoFitTextView closeText,
      com.elrovio.widget.RatioConnerRelativeLayout guideContainer,
      com.elrovio.beautyplus.databinding.DialogProgressBinding progressView,
      com.elrovio.widget.PressAutoFitTextView confirmText, com.elrovio.widget.MTVideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeText = closeText;
    this.guideContainer = guideContainer;
    this.progressView = progressView;
    this.confirmText = confirmText;
    this.videoView = videoView;
  }
  /**
   * The effect of setting a value is defined entirely by the subclass; this class only declares
   * the setter.
   */
  public abstract void setGuideTitle(@Nullable String guideTitle);
  @Nullable
  public String getGuideTitle() {
    return mGuideTitle;
  }
  public abstract void setGuideVisible(@Nullable Boolean guideVisible);
  @Nullable
  public Boolean getGuideVisible() {
    return mGuideVisible;
  }
  public abstract void setGuideContent(@Nullable String guideContent);
  @Nullable
  public String getGuideContent() {
    return mGuideContent;
  }
  public abstract void setGuideButton(@Nullable String guideButton);
  @Nullable
  public String getGuideButton() {
    return mGuideButton;
  }
  @NonNull
  public static ArGuideDialogBinding inflateView(@NonNull LayoutInflater inflater) {
  return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
}

  @Deprecated
  @NonNull
  public static ArGuideDialogBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the dialog root detached; the caller places it
    // in the dialog window.
    return ViewDataBinding.<ArGuideDialogBinding>inflateInternal(inflater, ResLAYOUT.dialog_ar_guide, null, false, component);
  }

  @NonNull
  public static ArGuideDialogBinding inflateViewAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
  // Resolves the default component, then inflates under root and attaches only if attachToRoot is
  // true.
  return inflateViewAttachWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
}

  @Deprecated
  @NonNull
  public static ArGuideDialogBinding inflateViewAttachWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ArGuideDialogBinding>inflateInternal(inflater, ResLAYOUT.dialog_ar_guide, root, attachToRoot, component);
  }

  /**
   * Wraps an already inflated dialog_ar_guide view. The cast assumes the view really belongs to
   * that layout.
   */
  public static ArGuideDialogBinding bindView(@NonNull View view) {
  return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
}

  @Deprecated
  public static ArGuideDialogBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (ArGuideDialogBinding) ViewDataBinding.bind(component, view, ResLAYOUT.dialog_ar_guide);
  }
}
