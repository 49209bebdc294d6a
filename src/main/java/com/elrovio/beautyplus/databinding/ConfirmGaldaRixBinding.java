/*
 * Exposes thirteen views of the fragment_confirm_ai_beauty layout as public final fields of a
 * binding object. The inflate and bind overloads that take no component look up the default data
 * binding component. They forward it to the deprecated overloads, which pass the layout constant
 * to ViewDataBinding.inflateInternal or ViewDataBinding.bind. The constructor receives each view
 * by position and stores it once, so the fields cannot change after construction.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.widget.AutoFitTextView;
import com.res.provider.ResLAYOUT;

public abstract class ConfirmGaldaRixBinding extends ViewDataBinding {
  @NonNull
  public final TextView actionText;

  @NonNull
  public final AutoFitTextView fitDescriptionText;

  @NonNull
  public final AutoFitTextView fitTitleText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final SeekBar intensitySeekBar;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final LinearLayout leftPanel;

  @NonNull
  public final FrameLayout previewFrame;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final LinearLayout rightPanel;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView titleText;

  /**
   * The parameter order differs from the field declaration order. Several parameters share the
   * TextView, AutoFitTextView or LinearLayout type, so a swapped argument still compiles but
   * stores the wrong view, for example leftPanel in rightPanel.
   */
  protected ConfirmGaldaRixBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, SeekBar intensitySeekBar, FrameLayout previewFrame,
      AutoFitTextView fitDescriptionText, TextView labelText, LinearLayout leftPanel,
      LinearLayout rightPanel, TextView titleText, TextView subtitleText, TextView hintText,
      AutoFitTextView fitTitleText, TextView actionText, View dividerView) {
    // The superclass is built first, which registers the root view and the observed-field count
    // before any field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.intensitySeekBar = intensitySeekBar;
    this.previewFrame = previewFrame;
    this.fitDescriptionText = fitDescriptionText;
    this.labelText = labelText;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.hintText = hintText;
    this.fitTitleText = fitTitleText;
    this.actionText = actionText;
    this.dividerView = dividerView;
  }

  @NonNull
  public static ConfirmGaldaRixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwarding keeps the layout constant named only in the overloads that take a component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConfirmGaldaRixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This constant also appears in the other inflate overload and in bind. If the layout resource
    // changes, all three uses must change together or bind will look up a different layout than
    // inflate creates.
    return ViewDataBinding.<ConfirmGaldaRixBinding>inflateInternal(inflater, ResLAYOUT.fragment_confirm_ai_beauty, root, attachToRoot, component);
  }

  @NonNull
  public static ConfirmGaldaRixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConfirmGaldaRixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false means the inflated view gets no parent layout params, so
    // the caller must add it to a parent itself.
    return ViewDataBinding.<ConfirmGaldaRixBinding>inflateInternal(inflater, ResLAYOUT.fragment_confirm_ai_beauty, null, false, component);
  }

  public static ConfirmGaldaRixBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConfirmGaldaRixBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding found for this layout being a ConfirmGaldaRixBinding.
    return (ConfirmGaldaRixBinding)bind(component, view, ResLAYOUT.fragment_confirm_ai_beauty);
  }
}
