/*
 * Holds a final reference to the single TextView of the item_shop_detail_footer layout. An
 * instance comes from any inflate overload, each of which ends in ViewDataBinding.inflateInternal,
 * or from bind on a view already inflated from this layout. The overloads without a component use
 * DataBindingUtil's default.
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

public abstract class ItemShopDetailFooterBinding extends ViewDataBinding {
  @NonNull
  public final TextView footerText;

  protected ItemShopDetailFooterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footerText = footerText;
  }

  @NonNull
  public static ItemShopDetailFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemShopDetailFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemShopDetailFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated view is added to root here. The
    // caller must not add it again, because adding a view that already has a parent throws.
    return ViewDataBinding.<ItemShopDetailFooterBinding>inflateInternal(inflater, ResLAYOUT.item_shop_detail_footer, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemShopDetailFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemShopDetailFooterBinding>inflateInternal(inflater, ResLAYOUT.item_shop_detail_footer, null, false, component);
  }

  public static ItemShopDetailFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemShopDetailFooterBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the inherited bind lookup. The view should be the root of this footer layout, or the
    // cast fails.
    return (ItemShopDetailFooterBinding)bind(component, view, ResLAYOUT.item_shop_detail_footer);
  }
}
