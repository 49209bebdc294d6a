/*
 * Wraps the fragment_background_texture layout, whose only bound view is the RecyclerView held in
 * rv. inflate creates the view tree, and bind wraps a root inflated elsewhere. Every overload ends
 * in ViewDataBinding with the same layout id, and the ones without a component use
 * DataBindingUtil's default component.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.res.provider.ResLAYOUT;

public abstract class FragmentBackgroundTextureBinding extends ViewDataBinding {
  /**
   * Final and assigned once, so rv always refers to the RecyclerView from construction; nothing
   * here sets its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rv;

  protected FragmentBackgroundTextureBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rv) {
    // The superclass takes the root and local field count before rv is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
  }

  @NonNull
  public static FragmentBackgroundTextureBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes the no-parent path: null root and attachToRoot false, with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBackgroundTextureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot false only lends layout params; with true the new view is
    // also attached to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBackgroundTextureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBackgroundTextureBinding>inflateInternal(inflater, ResLAYOUT.fragment_background_texture, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentBackgroundTextureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBackgroundTextureBinding>inflateInternal(inflater, ResLAYOUT.fragment_background_texture, null, false, component);
  }

  public static FragmentBackgroundTextureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBackgroundTextureBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the base type returned by bind; the view is expected to be the root of
    // fragment_background_texture.
    return (FragmentBackgroundTextureBinding)bind(component, view, ResLAYOUT.fragment_background_texture);
  }
}
