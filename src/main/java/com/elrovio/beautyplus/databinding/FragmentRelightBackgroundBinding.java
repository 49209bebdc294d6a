/*
 * Exposes the views of the fragment_relight_background layout and carries one bindable variable, a
 * Fragment. The view fields are fixed in the constructor. mFragment starts null and is written
 * through setFragment, which is abstract here, and getFragment reads it back. As in the sibling
 * bindings, inflate and bind route through ViewDataBinding with
 * ResLAYOUT.fragment_relight_background.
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
import androidx.fragment.app.Fragment;

import com.elrovio.studio.function.relight.ColorSeekBar;
import com.elrovio.widget.BoldTextView;
import com.elrovio.widget.XSeekBar;
import com.elrovio.widget.part.XSeekBubbleView;
import com.res.provider.ResLAYOUT;

public abstract class FragmentRelightBackgroundBinding extends ViewDataBinding {
  @NonNull
  public final BoldTextView firstLabel;

  @NonNull
  public final BoldTextView secondLabel;

  @NonNull
  public final BoldTextView thirdLabel;

  @NonNull
  public final XSeekBubbleView firstBubble;

  @NonNull
  public final XSeekBubbleView secondBubble;

  @NonNull
  public final XSeekBar xsbIntensity;

  @NonNull
  public final ColorSeekBar xsbColor;

  @NonNull
  public final XSeekBar xsbRange;

  @Bindable
  protected Fragment mFragment;

  /**
   * Several arguments share types: three BoldTextView, two XSeekBubbleView, and xsbIntensity and
   * xsbRange as XSeekBar. Only their position decides which field each view fills.
   */
  protected FragmentRelightBackgroundBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BoldTextView firstLabel, BoldTextView secondLabel,
      BoldTextView thirdLabel, XSeekBubbleView firstBubble, XSeekBubbleView secondBubble,
      XSeekBar xsbIntensity, ColorSeekBar xsbColor, XSeekBar xsbRange) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.firstBubble = firstBubble;
    this.secondBubble = secondBubble;
    this.xsbIntensity = xsbIntensity;
    this.xsbColor = xsbColor;
    this.xsbRange = xsbRange;
  }

  @NonNull
  public static FragmentRelightBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and calls the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRelightBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root only provides layout parameters.
    return ViewDataBinding.<FragmentRelightBackgroundBinding>inflateInternal(inflater, ResLAYOUT.fragment_relight_background, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRelightBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    // Default component, then the detached overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRelightBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must add getRoot() to a hierarchy.
    return ViewDataBinding.<FragmentRelightBackgroundBinding>inflateInternal(inflater, ResLAYOUT.fragment_relight_background, null, false, component);
  }

  public static FragmentRelightBackgroundBinding bind(@NonNull View view) {
    // Wraps an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRelightBackgroundBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Narrows the base helper's ViewDataBinding result to this class.
    return (FragmentRelightBackgroundBinding)bind(component, view, ResLAYOUT.fragment_relight_background);
  }

  /**
   * Abstract, so a concrete subclass defines how the value is stored and applied.
   */
  public abstract void setFragment(@Nullable Fragment fragment);

  /**
   * Returns mFragment as it stands, which is null until something has assigned it.
   */
  @Nullable
  public Fragment getFragment() {
    return mFragment;
  }
}
