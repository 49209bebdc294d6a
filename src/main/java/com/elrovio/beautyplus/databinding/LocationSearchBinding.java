/*
 * Binds the activity_location_search layout's shadow view, search text input, ratio-based search
 * container, result RecyclerView, hint text and cancel text. It creates that binding through
 * static inflate and bind factories. Those without a component argument supply
 * DataBindingUtil.getDefaultComponent() and forward to the component-taking overloads. Those
 * overloads call ViewDataBinding with the activity_location_search id.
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

import com.res.provider.ResLAYOUT;

/**
 * <p>Binding for layout
 * <code>@layout/activity_location_search</code>.</p>
 */
public abstract class LocationSearchBinding extends ViewDataBinding {

  // fields
  @NonNull public final View shadowView;

  /**
   * The binding declares no variables, so the typed query is read from and written to searchInput
   * directly rather than through a bound field.
   */
  @NonNull public final androidx.appcompat.widget.AppCompatEditText searchInput;

  @NonNull public final com.renvozo.ratiorelativelayout.RatioRelativeLayout searchContainer;

  /**
   * resultList is a plain RecyclerView reference. It shows no items until an adapter and a layout
   * manager are set on it.
   */
  @NonNull public final androidx.recyclerview.widget.RecyclerView resultList;

  @NonNull public final TextView hintText;

  @NonNull public final TextView cancelText;

  protected LocationSearchBinding(Object bindingComponent, View root, int localFieldCount,
                                  View shadowView, androidx.appcompat.widget.AppCompatEditText searchInput, com.renvozo.ratiorelativelayout.RatioRelativeLayout searchContainer, androidx.recyclerview.widget.RecyclerView resultList, TextView hintText, TextView cancelText) {
    // Here the parameters follow the field declaration order, shadowView through cancelText, and
    // each is stored unchecked.
    super(bindingComponent, root, localFieldCount);
    this.shadowView = shadowView;
    this.searchInput = searchInput;
    this.searchContainer = searchContainer;
    this.resultList = resultList;
    this.hintText = hintText;
    this.cancelText = cancelText;
  }

  @Deprecated
  public static LocationSearchBinding fromViewWithComponent(@NonNull View view,
                                                            @Nullable Object bindingComponent) {
    // Suited to a tree already inflated from activity_location_search, such as an activity's
    // content view. The given view must be that layout's root for the lookup and cast to succeed.
    return (LocationSearchBinding) ViewDataBinding.bind(bindingComponent, view, ResLAYOUT.activity_location_search);
  }

  @NonNull
  public static LocationSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LocationSearchBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component. A null root with attachToRoot false yields a detached
    // tree.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LocationSearchBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is true, the inflated layout becomes a child of root, while getRoot()
    // still returns the layout's own root.
    return (LocationSearchBinding)ViewDataBinding.inflateInternal(inflater, ResLAYOUT.activity_location_search, root, attachToRoot, bindingComponent);
  }

  public static LocationSearchBinding bind(@NonNull View view) {
    return fromViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LocationSearchBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                           @Nullable Object bindingComponent) {
    // No parent and no attachment. The caller must add getRoot() to a container or set it as
    // content before the views are shown.
    return (LocationSearchBinding) ViewDataBinding.inflateInternal(inflater, ResLAYOUT.activity_location_search, null, false, bindingComponent);
  }
}
