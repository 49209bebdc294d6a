/*
 * Binds the share link processing view, holding its two ConstraintLayouts, a RelativeLayout
 * container, a ProgressBar, an AutoFitTextView for the link and five TextViews. The static methods
 * either wrap an existing view through the inherited bind or inflate
 * ResLAYOUT.view_process_share_link through inflateInternal, and each casts the result to this
 * class. Overloads without a component argument pass DataBindingUtil.getDefaultComponent on to the
 * ones that take it.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.widget.AutoFitTextView;
import com.res.provider.ResLAYOUT;

public abstract class ViewProcessShareLinkBinding extends ViewDataBinding {
  /**
   * Fields are declared in a different order from the constructor parameters, so the constructor's
   * order is the one callers must follow.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView shareText;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AutoFitTextView linkText;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView copyButton;

  /**
   * Views arrive as titleText, rootLayout, subtitleText, progressBar, linkText, container,
   * copyButton, contentLayout, shareText, cancelText. Five of them are TextView and two are
   * ConstraintLayout. Swapping two of the same type compiles, but stores the wrong view under a
   * field name.
   */
  protected ViewProcessShareLinkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ConstraintLayout rootLayout, TextView subtitleText,
      ProgressBar progressBar, AutoFitTextView linkText, RelativeLayout container,
      TextView copyButton, ConstraintLayout contentLayout, TextView shareText,
      TextView cancelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.rootLayout = rootLayout;
    this.subtitleText = subtitleText;
    this.progressBar = progressBar;
    this.linkText = linkText;
    this.container = container;
    this.copyButton = copyButton;
    this.contentLayout = contentLayout;
    this.shareText = shareText;
    this.cancelText = cancelText;
  }

  public static ViewProcessShareLinkBinding from(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewProcessShareLinkBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which layout the view is bound as before the cast.
    return (ViewProcessShareLinkBinding)bind(component, view, ResLAYOUT.view_process_share_link);
  }

  @NonNull
  public static ViewProcessShareLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewProcessShareLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup _parent, boolean _attachToParent) {
    // _parent and _attachToParent pass through unchanged, and LayoutInflater attaches the root
    // only when the flag is true.
    return inflate(inflater, _parent, _attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewProcessShareLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup _parent, boolean _attachToParent, @Nullable Object component) {
    return (ViewProcessShareLinkBinding)inflateInternal(inflater, ResLAYOUT.view_process_share_link, _parent, _attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static ViewProcessShareLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is inflated with no parent and returned detached.
    return (ViewProcessShareLinkBinding)inflateInternal(inflater, ResLAYOUT.view_process_share_link, null, false, component);
  }
}
