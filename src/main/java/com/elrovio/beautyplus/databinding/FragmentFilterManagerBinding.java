/*
 * Binds the three views of the fragment_filter_manager layout, a TextView, a RecyclerView and an
 * XTitleBar, to final fields. The inflate overloads create the tree and the bind overloads wrap an
 * existing one. All of them reach ViewDataBinding with ResLAYOUT.fragment_filter_manager.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.widget.title.XTitleBar;
import com.res.provider.ResLAYOUT;

public abstract class FragmentFilterManagerBinding extends ViewDataBinding {
  @NonNull
  public final TextView filterCollectTip;

  @NonNull
  public final RecyclerView filterRv;

  @NonNull
  public final XTitleBar titleBar;

  /**
   * Each of the three arguments has a different declared type, and each is stored once in the
   * matching field.
   */
  protected FragmentFilterManagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView filterCollectTip, RecyclerView filterRv, XTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterCollectTip = filterCollectTip;
    this.filterRv = filterRv;
    this.titleBar = titleBar;
  }

  @NonNull
  public static FragmentFilterManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds DataBindingUtil's default component and defers to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFilterManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new tree is added to root. With false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentFilterManagerBinding>inflateInternal(inflater, ResLAYOUT.fragment_filter_manager, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFilterManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Default component, then the two-argument path below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFilterManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so getRoot() must still be added to a
    // container.
    return ViewDataBinding.<FragmentFilterManagerBinding>inflateInternal(inflater, ResLAYOUT.fragment_filter_manager, null, false, component);
  }

  public static FragmentFilterManagerBinding bind(@NonNull View view) {
    // Wraps an existing tree with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFilterManagerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base helper's ViewDataBinding result to this type.
    return (FragmentFilterManagerBinding)bind(component, view, ResLAYOUT.fragment_filter_manager);
  }
}
