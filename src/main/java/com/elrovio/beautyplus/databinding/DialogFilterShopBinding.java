/*
 * Gives typed access to the two views of the ResLAYOUT.dialog_filter_shop layout, a GuideMaskView
 * and a TextView, through the androidx data binding library. The inflate overloads create a new
 * tree and bind wraps an existing one. Overloads without a component forward
 * DataBindingUtil.getDefaultComponent() to the deprecated ones.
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

import com.elrovio.widget.GuideMaskView;
import com.res.provider.ResLAYOUT;

public abstract class DialogFilterShopBinding extends ViewDataBinding {
  @NonNull
  public final GuideMaskView guideMaskView;

  @NonNull
  public final TextView tvTips;

  /**
   * Stores both views and passes _localFieldCount to ViewDataBinding, which sizes its table of
   * observed variables from it.
   */
  protected DialogFilterShopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GuideMaskView guideMaskView, TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideMaskView = guideMaskView;
    this.tvTips = tvTips;
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the caller must attach the returned
   * root itself.
   */
  @NonNull
  public static DialogFilterShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates to inflateInternal with ResLAYOUT.dialog_filter_shop fixed, so the binding matches
   * this class's fields.
   */
  @Deprecated
  @NonNull
  public static DialogFilterShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogFilterShopBinding>inflateInternal(inflater, ResLAYOUT.dialog_filter_shop, null, false, component);
  }

  /**
   * A non-null root supplies layout params. Root only receives the tree when attachToRoot is true.
   */
  @NonNull
  public static DialogFilterShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFilterShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFilterShopBinding>inflateInternal(inflater, ResLAYOUT.dialog_filter_shop, root, attachToRoot, component);
  }

  /**
   * Wraps a tree already inflated from this layout rather than inflating a new one.
   */
  public static DialogFilterShopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast narrows the ViewDataBinding returned by the base bind.
   */
  @Deprecated
  public static DialogFilterShopBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogFilterShopBinding)bind(component, view, ResLAYOUT.dialog_filter_shop);
  }
}
