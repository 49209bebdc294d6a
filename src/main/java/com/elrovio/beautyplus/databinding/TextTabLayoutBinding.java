/*
 * Holds final references to the seven views of the text tab layout and provides static factories
 * that build an instance from that resource. All four inflate overloads reach inflateInternal with
 * text_tab_layout. Both bind overloads call ViewDataBinding.bind with the same id. Overloads
 * without a component use DataBindingUtil.getDefaultComponent(). A concrete subclass produced by
 * the data binding mapper for that id supplies the views through the protected constructor.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.widget.IconFrontView;
import com.res.provider.ResLAYOUT;

public abstract class TextTabLayoutBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final IconFrontView iconFront;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout secondContainer;

  @NonNull
  public final IconFrontView secondIcon;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final View divider;

  protected TextTabLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, IconFrontView iconFront, TextView titleText,
      ConstraintLayout secondContainer, IconFrontView secondIcon, TextView secondText, View divider) {
    // _localFieldCount sets how many observable fields ViewDataBinding tracks for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.iconFront = iconFront;
    this.titleText = titleText;
    this.secondContainer = secondContainer;
    this.secondIcon = secondIcon;
    this.secondText = secondText;
    this.divider = divider;
  }

  @NonNull
  public static TextTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TextTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A parent with attachToRoot false supplies layout parameters without adding the inflated view
    // as a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TextTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TextTabLayoutBinding>inflateInternal(inflater, ResLAYOUT.text_tab_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TextTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the root view has no parent layout parameters and stays
    // detached.
    return ViewDataBinding.<TextTabLayoutBinding>inflateInternal(inflater, ResLAYOUT.text_tab_layout, null, false, component);
  }

  public static TextTabLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TextTabLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a text_tab_layout hierarchy. The cast assumes the mapper builds
    // this type for that id.
    return (TextTabLayoutBinding)bind(component, view, ResLAYOUT.text_tab_layout);
  }
}
