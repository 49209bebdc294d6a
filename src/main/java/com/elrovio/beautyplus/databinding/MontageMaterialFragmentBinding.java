/*
 * Binds the fragment_montage_material layout to three fields: a LinearLayout hosting a
 * RecyclerView list and a ViewPager for material pages. Every inflate overload inflates that
 * layout through ViewDataBinding.inflateInternal, every bind overload attaches to an existing
 * hierarchy through ViewDataBinding.bind, and overloads lacking a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.res.provider.ResLAYOUT;

public abstract class MontageMaterialFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout recyclerHost;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final ViewPager materialPager;

  /**
   * Arguments are stored in the order given: host layout, list, then pager.
   */
  protected MontageMaterialFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout recyclerHost, RecyclerView listView,
      ViewPager materialPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerHost = recyclerHost;
    this.listView = listView;
    this.materialPager = materialPager;
  }

  @NonNull
  public static MontageMaterialFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MontageMaterialFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false: the root comes back detached, and LayoutInflater drops its
    // root element's layout_* attributes.
    return ViewDataBinding.<MontageMaterialFragmentBinding>inflateInternal(inflater, ResLAYOUT.fragment_montage_material, null, false, component);
  }

  @NonNull
  public static MontageMaterialFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a real container with attachToRoot false applies its layout params without
    // attaching, the usual choice inside onCreateView.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MontageMaterialFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MontageMaterialFragmentBinding>inflateInternal(inflater, ResLAYOUT.fragment_montage_material, root, attachToRoot, component);
  }

  public static MontageMaterialFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MontageMaterialFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // bind does not inflate; it wraps a view already built from fragment_montage_material, and the
    // cast works because that id resolves to a subclass of this class.
    return (MontageMaterialFragmentBinding)bind(component, view, ResLAYOUT.fragment_montage_material);
  }
}
