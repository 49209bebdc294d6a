/*
 * Wraps the layout ResLAYOUT.fragment_montage_adjust and exposes its RecyclerView and
 * CustomViewPager as final fields, set once by the protected constructor. Callers get an instance
 * from inflate, which builds the layout, or from bind, which attaches to one already built. The
 * non-deprecated overloads fill in the default component.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.camera.montage.CustomViewPager;
import com.res.provider.ResLAYOUT;

public abstract class FragmentMontageAdjustBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomViewPager viewPager;

  /**
   * The two views arrive in this order from the concrete subclass and go into fields of matching
   * names.
   */
  protected FragmentMontageAdjustBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, CustomViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentMontageAdjustBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMontageAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToParent false leaves the root detached, so getRoot() must be added
    // to the hierarchy before it can show.
    return ViewDataBinding.<FragmentMontageAdjustBinding>inflateInternal(inflater, ResLAYOUT.fragment_montage_adjust, null, false, component);
  }

  @NonNull
  public static FragmentMontageAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMontageAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true the root joins parent at once; otherwise parent only shapes its
    // layout parameters.
    return ViewDataBinding.<FragmentMontageAdjustBinding>inflateInternal(inflater, ResLAYOUT.fragment_montage_adjust, parent, attachToParent, component);
  }

  public static FragmentMontageAdjustBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMontageAdjustBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMontageAdjustBinding)bind(component, view, ResLAYOUT.fragment_montage_adjust);
  }
}
