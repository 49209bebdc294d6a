/*
 * Exposes the single RecyclerView rvChild of the fragment_studio_makeup_child layout, together
 * with factories that wrap an existing view or inflate the layout. The overloads without a
 * component forward to the deprecated ones with DataBindingUtil's default component. The
 * deprecated ones then call ViewDataBinding's bind or inflateInternal and cast to this abstract
 * class.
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

public abstract class FragmentStudioMakeupChildBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvChild;

  /**
   * Only a subclass can call this; rvChild is assigned once and stays the same RecyclerView for
   * the binding's lifetime.
   */
  protected FragmentStudioMakeupChildBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvChild) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvChild = rvChild;
  }

  public static FragmentStudioMakeupChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStudioMakeupChildBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_studio_makeup_child; a binding of
    // another type throws ClassCastException.
    return (FragmentStudioMakeupChildBinding)bind(component, view, ResLAYOUT.fragment_studio_makeup_child);
  }

  @NonNull
  public static FragmentStudioMakeupChildBinding inflate(
      @NonNull LayoutInflater layoutInflater) {
    return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentStudioMakeupChildBinding inflate(
      @NonNull LayoutInflater layoutInflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(layoutInflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStudioMakeupChildBinding inflate(
      @NonNull LayoutInflater layoutInflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // root and attachToRoot are passed straight through, so attachment and layout params follow
    // LayoutInflater's rules for those two arguments.
    return (FragmentStudioMakeupChildBinding)inflateInternal(layoutInflater, ResLAYOUT.fragment_studio_makeup_child, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentStudioMakeupChildBinding inflate(
      @NonNull LayoutInflater layoutInflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller is responsible for adding the root
    // view to a container.
    return (FragmentStudioMakeupChildBinding)inflateInternal(layoutInflater, ResLAYOUT.fragment_studio_makeup_child, null, false, component);
  }
}
