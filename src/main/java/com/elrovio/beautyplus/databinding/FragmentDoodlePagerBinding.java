/*
 * Holds typed references to the views of the fragment_doodle_pager layout and offers static
 * factories that either wrap an already inflated view (bind) or build the layout (inflate). Each
 * overload that takes no component forwards to the deprecated one with DataBindingUtil's default
 * component. The deprecated overloads call ViewDataBinding's bind(component, view, layoutId) or
 * inflateInternal and cast the result. The class is abstract, so the object a factory returns is a
 * concrete subclass that hands the views to the protected constructor.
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

public abstract class FragmentDoodlePagerBinding extends ViewDataBinding {
  /**
   * Typed as another binding class rather than a View, so callers reach the included layout's
   * views through that object.
   */
  @NonNull
  public final DoodleEmptyLayoutBinding emptyDoodleCollect;

  @NonNull
  public final CollectPromptLayoutBinding promptView;

  @NonNull
  public final RecyclerView rv;

  protected FragmentDoodlePagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DoodleEmptyLayoutBinding emptyDoodleCollect, CollectPromptLayoutBinding promptView, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyDoodleCollect = emptyDoodleCollect;
    this.promptView = promptView;
    this.rv = rv;
  }

  public static FragmentDoodlePagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDoodlePagerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view coming from fragment_doodle_pager; a binding of any other type
    // makes it throw ClassCastException.
    return (FragmentDoodlePagerBinding)bind(component, view, ResLAYOUT.fragment_doodle_pager);
  }

  @NonNull
  public static FragmentDoodlePagerBinding inflate(@NonNull LayoutInflater layoutInflater) {
    // Chains to the deprecated component overload, so that overload has to stay even though it is
    // marked deprecated.
    return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDoodlePagerBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(layoutInflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDoodlePagerBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentDoodlePagerBinding)inflateInternal(layoutInflater, ResLAYOUT.fragment_doodle_pager, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentDoodlePagerBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the new root detached and without parent layout
    // params, so the caller must add it to a container itself.
    return (FragmentDoodlePagerBinding)inflateInternal(layoutInflater, ResLAYOUT.fragment_doodle_pager, null, false, component);
  }
}
