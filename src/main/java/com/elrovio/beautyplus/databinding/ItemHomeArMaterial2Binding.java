/*
 * Abstract binding for the layout item_home_ar_material2. Public final fields expose six views,
 * and static factories build an instance either by inflating that layout or by binding an existing
 * root view. Each overload without a component fetches DataBindingUtil.getDefaultComponent() and
 * forwards to the deprecated overload that takes one. That overload does the actual work through
 * ViewDataBinding.inflateInternal or bind and casts the result, so those calls must return a
 * generated subclass for this layout.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.widget.AutoFitTextView;
import com.res.provider.ResLAYOUT;

/**
 * Holds the views of the AR material home item, bound to the layout named with suffix 2. Changing
 * that layout reference here also changes every factory below.
 */
public abstract class ItemHomeArMaterial2Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final View overlay;

  @NonNull
  public final View selectedMask;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final AutoFitTextView titleText;

  /**
   * The constructor takes the icons first, but the fields are assigned in another order; match
   * views to fields by name.
   */
  protected ItemHomeArMaterial2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftIcon, ImageView rightIcon, LinearLayout contentLayout,
      AutoFitTextView titleText, View overlay, View selectedMask) {
    // The superclass gets the component, root and observable field count before any view field is
    // set.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.leftIcon = leftIcon;
    this.overlay = overlay;
    this.selectedMask = selectedMask;
    this.rightIcon = rightIcon;
    this.titleText = titleText;
  }

  @NonNull
  public static ItemHomeArMaterial2Binding inflateView(@NonNull LayoutInflater inflater) {
    // Delegates to the overload that takes a component, using the default component.
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated, yet every non-deprecated inflateView call ends up here.
   */
  @Deprecated
  @NonNull
  public static ItemHomeArMaterial2Binding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The parent is null and attach is false, so the returned root is not in any hierarchy yet.
    return (ItemHomeArMaterial2Binding)ViewDataBinding.inflateInternal(inflater, ResLAYOUT.item_home_ar_material2, null, false, bindingComponent);
  }

  @NonNull
  public static ItemHomeArMaterial2Binding inflateViewWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same forwarding as inflateView: the default component is filled in here.
    return inflateViewWithParent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeArMaterial2Binding inflateViewWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    // If attachToParent is true, the parent must not be null.
    return (ItemHomeArMaterial2Binding)ViewDataBinding.inflateInternal(inflater, ResLAYOUT.item_home_ar_material2, parent, attachToParent, bindingComponent);
  }

  public static ItemHomeArMaterial2Binding bind(@NonNull View view) {
    // Forwards with the default component; the cast and its layout check are in the overload
    // below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeArMaterial2Binding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must be the root of the material layout, or the cast throws.
    return (ItemHomeArMaterial2Binding)bind(bindingComponent, view, ResLAYOUT.item_home_ar_material2);
  }
}
