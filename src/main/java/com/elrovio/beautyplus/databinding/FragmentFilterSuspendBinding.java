/*
 * Wraps the layout ResLAYOUT.fragment_filter_suspend, whose one bound view is the XSeekBar stored
 * in vSeekBar. The inflate and bind helpers route through the data binding library, which builds
 * the concrete subclass that fills that field.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elrovio.widget.XSeekBar;
import com.res.provider.ResLAYOUT;

public abstract class FragmentFilterSuspendBinding extends ViewDataBinding {
  @NonNull
  public final XSeekBar vSeekBar;

  protected FragmentFilterSuspendBinding(Object _bindingComponent, View _root,
      int _localFieldCount, XSeekBar vSeekBar) {
    // The base constructor runs first and records the root view and the count of observed local
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.vSeekBar = vSeekBar;
  }

  @NonNull
  public static FragmentFilterSuspendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFilterSuspendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds getRoot() to a container
    // itself.
    return ViewDataBinding.<FragmentFilterSuspendBinding>inflateInternal(inflater, ResLAYOUT.fragment_filter_suspend, null, false, component);
  }

  @NonNull
  public static FragmentFilterSuspendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFilterSuspendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentFilterSuspendBinding>inflateInternal(inflater, ResLAYOUT.fragment_filter_suspend, parent, attachToParent, component);
  }

  public static FragmentFilterSuspendBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFilterSuspendBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing tree inflated from the same layout; the cast depends on that layout id
    // mapping to this type.
    return (FragmentFilterSuspendBinding)bind(component, view, ResLAYOUT.fragment_filter_suspend);
  }
}
