/*
 * Binds the fragment_relight_face layout: three BoldTextViews, two XSeekBubbleViews, two
 * XSeekBars, a ColorSeekBar and a bindable Fragment variable. inflate or bind produces the binding
 * through ViewDataBinding with the fragment_relight_face id. setFragment is abstract, so its
 * effect comes from the concrete binding, and getFragment reads the protected mFragment field.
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

public abstract class FragmentRelightFaceBinding extends ViewDataBinding {
  @NonNull
  public final ColorSeekBar xsbColor;

  @NonNull
  public final XSeekBar xsbRange;

  @NonNull
  public final XSeekBubbleView seekBubbleView;

  @NonNull
  public final XSeekBar xsbIntensity;

  @NonNull
  public final XSeekBubbleView secondSeekBubbleView;

  @NonNull
  public final BoldTextView titleText;

  @NonNull
  public final BoldTextView valueText;

  @NonNull
  public final BoldTextView unitText;

  @Bindable
  protected Fragment mFragment;

  /**
   * titleText, valueText and unitText share one type, as do the two XSeekBubbleViews and the two
   * XSeekBars. A swapped argument within any of these groups still compiles and binds the field to
   * the wrong view.
   */
  protected FragmentRelightFaceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BoldTextView titleText, BoldTextView valueText, BoldTextView unitText,
      XSeekBubbleView seekBubbleView, XSeekBubbleView secondSeekBubbleView, XSeekBar xsbIntensity,
      ColorSeekBar xsbColor, XSeekBar xsbRange) {
    // The constructor stores views only; the Fragment variable is not touched here.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.valueText = valueText;
    this.unitText = unitText;
    this.seekBubbleView = seekBubbleView;
    this.secondSeekBubbleView = secondSeekBubbleView;
    this.xsbIntensity = xsbIntensity;
    this.xsbColor = xsbColor;
    this.xsbRange = xsbRange;
  }

  /**
   * Abstract; whether it writes mFragment and re-evaluates bound expressions is up to the concrete
   * binding.
   */
  public abstract void setFragment(@Nullable Fragment fragment);

  /**
   * Returns the field directly, so it is null on a fresh binding or until mFragment is assigned.
   */
  @Nullable
  public Fragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static FragmentRelightFaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRelightFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRelightFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects fragment_relight_face, and the type argument fixes the generic return
    // type.
    return ViewDataBinding.<FragmentRelightFaceBinding>inflateInternal(inflater, ResLAYOUT.fragment_relight_face, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentRelightFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRelightFaceBinding>inflateInternal(inflater, ResLAYOUT.fragment_relight_face, null, false, component);
  }

  public static FragmentRelightFaceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRelightFaceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows ViewDataBinding's base return type; the view is expected to be the root of
    // fragment_relight_face.
    return (FragmentRelightFaceBinding)bind(component, view, ResLAYOUT.fragment_relight_face);
  }
}
