/*
 * Wraps the fragment_stitch layout, whose only referenced view is a StitchComponent, and supplies
 * the usual bind and inflate factories. Every factory routes to ViewDataBinding.bind or
 * inflateInternal with this layout's id. Where none is given, DataBindingUtil's default component
 * is substituted, and the result is cast to this abstract type.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.puzzle.StitchComponent;
import com.res.provider.ResLAYOUT;

public abstract class FragmentStitchBinding extends ViewDataBinding {
  @NonNull
  public final StitchComponent stitchView;

  /**
   * Protected, so only a concrete subclass creates the binding; stitchView is fixed for the life
   * of the object.
   */
  protected FragmentStitchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StitchComponent stitchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stitchView = stitchView;
  }

  public static FragmentStitchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStitchBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws ClassCastException if the view's binding is not of this class, for example when the
    // view came from another layout.
    return (FragmentStitchBinding)bind(component, view, ResLAYOUT.fragment_stitch);
  }

  @NonNull
  public static FragmentStitchBinding inflate(@NonNull LayoutInflater layoutInflater) {
    // Goes through the deprecated overload with the default component, so removing that overload
    // would break this one.
    return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentStitchBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(layoutInflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStitchBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentStitchBinding)inflateInternal(layoutInflater, ResLAYOUT.fragment_stitch, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentStitchBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable Object component) {
    // No parent is given, so the returned root has no parent layout params until the caller adds
    // it somewhere.
    return (FragmentStitchBinding)inflateInternal(layoutInflater, ResLAYOUT.fragment_stitch, null, false, component);
  }
}
