/*
 * Gives typed access to the five views of the fragment_ar_text_edit layout: an ArEditTextView, two
 * PressImageView buttons, a RelativeLayout and a TextView. Instances come only from the static
 * inflate and bind methods, which pass ResLAYOUT.fragment_ar_text_edit to ViewDataBinding. The
 * protected constructor only records the views it is given.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.widget.ArEditTextView;
import com.elrovio.widget.PressImageView;
import com.res.provider.ResLAYOUT;

public abstract class FragmentArTextEditBinding extends ViewDataBinding {
  @NonNull
  public final ArEditTextView editText;

  @NonNull
  public final PressImageView clearButton;

  @NonNull
  public final PressImageView confirmButton;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView hintText;

  /**
   * clearButton and confirmButton share a type, so their order in the argument list is the only
   * thing that decides which field gets which button.
   */
  protected FragmentArTextEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ArEditTextView editText, PressImageView clearButton, PressImageView confirmButton,
      RelativeLayout rootLayout, TextView hintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.clearButton = clearButton;
    this.confirmButton = confirmButton;
    this.rootLayout = rootLayout;
    this.hintText = hintText;
  }

  @NonNull
  public static FragmentArTextEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentArTextEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the tree is added to root immediately. With false, a non-null root
    // contributes only layout parameters.
    return ViewDataBinding.<FragmentArTextEditBinding>inflateInternal(inflater, ResLAYOUT.fragment_ar_text_edit, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentArTextEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Default component, then the detached two-argument path.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentArTextEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the tree unattached until the caller adds
    // getRoot() somewhere.
    return ViewDataBinding.<FragmentArTextEditBinding>inflateInternal(inflater, ResLAYOUT.fragment_ar_text_edit, null, false, component);
  }

  public static FragmentArTextEditBinding bind(@NonNull View view) {
    // Wraps a tree that already exists, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentArTextEditBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast from the base helper's ViewDataBinding return type. The lookup uses the
    // fragment_ar_text_edit layout id.
    return (FragmentArTextEditBinding)bind(component, view, ResLAYOUT.fragment_ar_text_edit);
  }
}
