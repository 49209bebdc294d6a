/*
 * Wraps the item_home_pager_module layout, giving direct access to an indicator line and an inner
 * recycler view. Instances come only from the static factories. inflateView and
 * inflateViewAttached add DataBindingUtil's default component, then the deprecated component forms
 * inflate the layout through ViewDataBinding and cast the result. bindView does the same for a
 * hierarchy that is already inflated.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.home.InnerRecyclerView;
import com.elrovio.widget.IndicatorLineView;
import com.res.provider.ResLAYOUT;

public abstract class ItemHomePagerModuleBinding extends ViewDataBinding {
  @NonNull
  public final IndicatorLineView indicatorLine;

  @NonNull
  public final InnerRecyclerView recyclerView;

  /**
   * _localFieldCount goes straight to ViewDataBinding. Only the two view references are kept in
   * this class.
   */
  protected ItemHomePagerModuleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IndicatorLineView indicatorLine, InnerRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicatorLine = indicatorLine;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ItemHomePagerModuleBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHomePagerModuleBinding inflateViewAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is null, attachToParent has nothing to attach to and the root comes back
    // detached.
    return inflateViewAttachedWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static ItemHomePagerModuleBinding bindView(@NonNull View root) {
    return bindViewWithComponent(root, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomePagerModuleBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object componentRef) {
    // Both inflate forms use the same layout id. Only the parent and attach arguments differ, here
    // fixed to null and false.
    return (ItemHomePagerModuleBinding)inflateInternal(inflater, ResLAYOUT.item_home_pager_module, null, false, componentRef);
  }

  @NonNull
  @Deprecated
  public static ItemHomePagerModuleBinding inflateViewAttachedWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object componentRef) {
    return (ItemHomePagerModuleBinding)inflateInternal(inflater, ResLAYOUT.item_home_pager_module, parent, attachToParent, componentRef);
  }

  @Deprecated
  public static ItemHomePagerModuleBinding bindViewWithComponent(@NonNull View root,
      @Nullable Object componentRef) {
    // root must come from item_home_pager_module. The cast assumes the binding found for it is
    // this type.
    return (ItemHomePagerModuleBinding)bind(componentRef, root, ResLAYOUT.item_home_pager_module);
  }
}
