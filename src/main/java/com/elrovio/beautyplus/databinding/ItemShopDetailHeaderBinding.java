/*
 * Abstract binding for the shop detail header layout. It holds the header's root view, three text
 * views, an icon view and a bindable FilterGroup that the implementing subclass writes through
 * setTemplate. Every inflate and bind overload ends in the data binding library with the same
 * layout resource. The caller therefore receives whichever implementation the library has
 * registered for that layout.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvozo.template.bean.FilterGroup;
import com.res.provider.ResLAYOUT;

public abstract class ItemShopDetailHeaderBinding extends ViewDataBinding {
  @NonNull
  public final View root;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final ImageView iconImage;

  /**
   * Only implementations of setTemplate assign this field; nothing in this class writes it, so
   * getTemplate reflects their last write.
   */
  @Bindable
  protected FilterGroup template;

  /**
   * _root goes to the superclass as the binding's root, while root is stored as a separate public
   * field. They are distinct arguments and need not be the same view.
   */
  protected ItemShopDetailHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View root, TextView nameText, TextView priceText, TextView descText, ImageView iconImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.nameText = nameText;
    this.priceText = priceText;
    this.descText = descText;
    this.iconImage = iconImage;
  }

  public abstract void setTemplate(@Nullable FilterGroup template);

  @Nullable
  public FilterGroup getTemplate() {
    return template;
  }

  @NonNull
  public static ItemShopDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the library's default binding component. With attachToRoot true, the inflated view is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemShopDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemShopDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemShopDetailHeaderBinding>inflateInternal(inflater, ResLAYOUT.item_shop_detail_header, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemShopDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root to a
    // hierarchy.
    return ViewDataBinding.<ItemShopDetailHeaderBinding>inflateInternal(inflater, ResLAYOUT.item_shop_detail_header, null, false, component);
  }

  public static ItemShopDetailHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemShopDetailHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout resource ID picks which generated binding the library builds, and the result is
    // cast to this type.
    return (ItemShopDetailHeaderBinding)bind(component, view, ResLAYOUT.item_shop_detail_header);
  }
}
