/*
 * Holds final references to seven views of the item_sticker_shop_detail_header layout: two
 * circular images, an image view, a plain view and three text views. Instances come from inflating
 * that layout or from bind on an existing root. The overloads without a component argument
 * delegate with DataBindingUtil's default component, and the deprecated overloads do the work
 * through ViewDataBinding.inflateInternal or the inherited bind. A subclass calls the protected
 * constructor once, and the fields never change afterwards.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.widget.CircleImageView;
import com.res.provider.ResLAYOUT;

public abstract class ItemStickerShopDetailHeaderBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView displayImage;

  @NonNull
  public final ImageView ivPro;

  @NonNull
  public final View headerBackground;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView freeIndicator;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final CircleImageView ownerAvatar;

  /**
   * The parameter order starts with headerBackground and differs from field order; displayImage and
   * ownerAvatar share a type, so swapping them still compiles silently.
   */
  protected ItemStickerShopDetailHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View headerBackground, CircleImageView displayImage, TextView freeIndicator,
      CircleImageView ownerAvatar, TextView descText, ImageView ivPro, TextView tvAuthor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerBackground = headerBackground;
    this.displayImage = displayImage;
    this.freeIndicator = freeIndicator;
    this.ownerAvatar = ownerAvatar;
    this.descText = descText;
    this.ivPro = ivPro;
    this.tvAuthor = tvAuthor;
  }

  @NonNull
  public static ItemStickerShopDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent drops the root's layout attributes from the XML until the view is
    // added somewhere. Use the three-argument overload with a parent when those params matter.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemStickerShopDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemStickerShopDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemStickerShopDetailHeaderBinding>inflateInternal(inflater, ResLAYOUT.item_sticker_shop_detail_header, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemStickerShopDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and no attaching, so the result is never
    // added to any view group.
    return ViewDataBinding.<ItemStickerShopDetailHeaderBinding>inflateInternal(inflater, ResLAYOUT.item_sticker_shop_detail_header, null, false, component);
  }

  public static ItemStickerShopDetailHeaderBinding bind(@NonNull View view) {
    // Wraps a root that was inflated elsewhere without inflating it again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStickerShopDetailHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemStickerShopDetailHeaderBinding)bind(component, view, ResLAYOUT.item_sticker_shop_detail_header);
  }
}
