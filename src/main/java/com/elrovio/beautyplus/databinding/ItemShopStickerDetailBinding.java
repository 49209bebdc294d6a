/*
 * Binds the item_shop_sticker_detail layout and exposes its single CircleImageView as
 * stickerImage. The inflate overloads build the view tree through ViewDataBinding.inflateInternal
 * with that layout id, and the bind overloads wrap a tree that is already inflated. Both fill in
 * the default binding component when the caller gives none. The class is abstract, so only these
 * factories produce instances.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.widget.CircleImageView;
import com.res.provider.ResLAYOUT;

public abstract class ItemShopStickerDetailBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView stickerImage;

  /**
   * Forwards the binding component, root and local field count to the base class before storing
   * the one view.
   */
  protected ItemShopStickerDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircleImageView stickerImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stickerImage = stickerImage;
  }

  @NonNull
  public static ItemShopStickerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the deprecated overload that takes a
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemShopStickerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemShopStickerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params for the sticker view; attachToRoot decides whether
    // the view is also added to that parent now.
    return ViewDataBinding.<ItemShopStickerDetailBinding>inflateInternal(inflater, ResLAYOUT.item_shop_sticker_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemShopStickerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is built with root null, so width and height set on its root element are not
    // applied as layout params.
    return ViewDataBinding.<ItemShopStickerDetailBinding>inflateInternal(inflater, ResLAYOUT.item_shop_sticker_detail, null, false, component);
  }

  public static ItemShopStickerDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemShopStickerDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base class match the view to item_shop_sticker_detail; the cast
    // depends on that match.
    return (ItemShopStickerDetailBinding)bind(component, view, ResLAYOUT.item_shop_sticker_detail);
  }
}
