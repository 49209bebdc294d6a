/*
 * Holds typed references to the eight views of the item_home_filter_material2 layout, so callers
 * reach them without lookups. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * that layout id, and the default binding component fills in when none is given. The bind
 * overloads attach to a view tree that has already been inflated. The class is abstract, so
 * instances come only from these factories, and each view field is final and set once in the
 * constructor.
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

import com.elrovio.comic.widget.StrokeTextView;
import com.elrovio.widget.AutoFitTextView;
import com.res.provider.ResLAYOUT;

public abstract class ItemHomeFilterMaterial2Binding extends ViewDataBinding {
  @NonNull
  public final View vTopMask;

  @NonNull
  public final ImageView ivIap;

  @NonNull
  public final ImageView iconRight;

  @NonNull
  public final LinearLayout llTryNow;

  @NonNull
  public final StrokeTextView tvFilterName;

  @NonNull
  public final AutoFitTextView tvTryNow;

  @NonNull
  public final View vMask;

  @NonNull
  public final View vBackGround;

  /**
   * The arguments come in a different order from the field declarations, with vTopMask last, so a
   * subclass must pass views by this parameter order.
   */
  protected ItemHomeFilterMaterial2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIap, ImageView iconRight, LinearLayout llTryNow,
      StrokeTextView tvFilterName, AutoFitTextView tvTryNow, View vMask,
      View vBackGround, View vTopMask) {
    // _localFieldCount goes straight to the base class, which sizes its array of observed-field
    // listeners from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIap = ivIap;
    this.iconRight = iconRight;
    this.llTryNow = llTryNow;
    this.tvFilterName = tvFilterName;
    this.tvTryNow = tvTryNow;
    this.vMask = vMask;
    this.vBackGround = vBackGround;
    this.vTopMask = vTopMask;
  }

  @NonNull
  public static ItemHomeFilterMaterial2Binding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the deprecated two-argument overload, so the view is built with no parent and
    // is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHomeFilterMaterial2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeFilterMaterial2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root lets the inflater build layout params from the XML root, and attachToRoot
    // true also adds the view to that parent at once; with root null those params are dropped.
    return ViewDataBinding.<ItemHomeFilterMaterial2Binding>inflateInternal(inflater, ResLAYOUT.item_home_filter_material2, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemHomeFilterMaterial2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is always built detached and with no parent, so any layout params declared on the
    // layout's root element are lost.
    return ViewDataBinding.<ItemHomeFilterMaterial2Binding>inflateInternal(inflater, ResLAYOUT.item_home_filter_material2, null, false, component);
  }

  public static ItemHomeFilterMaterial2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeFilterMaterial2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view was inflated from item_home_filter_material2; that layout id
    // is passed so the base class can build the matching binding for the view.
    return (ItemHomeFilterMaterial2Binding)bind(component, view, ResLAYOUT.item_home_filter_material2);
  }
}
