/*
 * Binds the item_filter_shop_tag layout, exposing its name text, pro icon and tag row. It adds one
 * bindable variable, a ShopTagViewHolder, which layout expressions can read. The variable is
 * written only through the abstract setShopTag and read back through getShopTag. Creation follows
 * the usual path: the short factories supply DataBindingUtil's default component and forward to
 * the component forms, which call ViewDataBinding with this layout id. Unlike its sibling
 * bindings, the wrapping factory here is named bind rather than bindView.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.store.ShopTagViewHolder;
import com.elrovio.widget.BoldTextView;
import com.res.provider.ResLAYOUT;

public abstract class ItemFilterShopTagBinding extends ViewDataBinding {
  @NonNull
  public final BoldTextView nameText;

  @NonNull
  public final ImageView ivPro;

  @NonNull
  public final LinearLayout tagLayout;

  @Bindable
  protected ShopTagViewHolder shopTag;

  protected ItemFilterShopTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BoldTextView nameText, ImageView ivPro, LinearLayout tagLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.ivPro = ivPro;
    this.tagLayout = tagLayout;
  }

  /**
   * Declared abstract, so storing the value and refreshing the views are left to the concrete
   * binding class.
   */
  public abstract void setShopTag(@Nullable ShopTagViewHolder shopTag);

  @Nullable
  public ShopTagViewHolder getShopTag() {
    // Returns the last stored holder. It gives null when nothing has been set yet or when null was
    // passed in.
    return shopTag;
  }

  @NonNull
  public static ItemFilterShopTagBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFilterShopTagBinding inflateViewAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateViewAttachedWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This one-argument bind does not clash with ViewDataBinding's three-argument bind used below.
   * Callers must use this name, since there is no bindView here.
   */
  public static ItemFilterShopTagBinding bind(@NonNull View root) {
    return bindViewWithComponent(root, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFilterShopTagBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object componentRef) {
    return (ItemFilterShopTagBinding)inflateInternal(inflater, ResLAYOUT.item_filter_shop_tag, null, false, componentRef);
  }

  @NonNull
  @Deprecated
  public static ItemFilterShopTagBinding inflateViewAttachedWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object componentRef) {
    return (ItemFilterShopTagBinding)inflateInternal(inflater, ResLAYOUT.item_filter_shop_tag, parent, attachToParent, componentRef);
  }

  @Deprecated
  public static ItemFilterShopTagBinding bindViewWithComponent(@NonNull View root,
      @Nullable Object componentRef) {
    // Resolves to the inherited three-argument bind, not the public one-argument method above, so
    // there is no recursion.
    return (ItemFilterShopTagBinding)bind(componentRef, root, ResLAYOUT.item_filter_shop_tag);
  }
}
