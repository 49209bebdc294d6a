/*
 * Wraps the six views of the shop sticker group item, including an avatar, an overlay, icons, a
 * name label and a download button, behind a binding for item_shop_sticker_group. Static factories
 * either bind an existing tree or inflate the layout. The non-deprecated ones add the default
 * component and hand off to the deprecated overloads, which call the base class and cast the
 * result to this type.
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

import com.elrovio.store.XDownloadButton;
import com.elrovio.widget.CircleImageView;
import com.res.provider.ResLAYOUT;

public abstract class ItemShopStickerGroupBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final View overlay;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView premiumIcon;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final XDownloadButton downloadButton;

  /**
   * The base constructor runs first. Each of the six final view fields is then set once from the
   * arguments in declaration order.
   */
  protected ItemShopStickerGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView avatar, View overlay, ImageView icon, ImageView premiumIcon, TextView nameText,
      XDownloadButton downloadButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.overlay = overlay;
    this.icon = icon;
    this.premiumIcon = premiumIcon;
    this.nameText = nameText;
    this.downloadButton = downloadButton;
  }

  /**
   * Unlike its sibling bindings, this one-argument factory is named bind. It overloads the base
   * class's three-argument bind, and the call in bindFromComponent resolves to the base version
   * because it passes a layout id.
   */
  public static ItemShopStickerGroupBinding bind(@NonNull View view) {
    return bindFromComponent(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemShopStickerGroupBinding bindFromComponent(@NonNull View view,
      @Nullable Object component) {
    // The three arguments, component, view and layout id, select the inherited protected bind
    // rather than the public one-argument factory above.
    return (ItemShopStickerGroupBinding)bind(component, view, ResLAYOUT.item_shop_sticker_group);
  }

  @NonNull
  public static ItemShopStickerGroupBinding inflateFrom(@NonNull LayoutInflater inflater) {
    return inflateFromComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a non-null root and attachToRoot set to true, the new tree is added to that parent.
   * Otherwise it is returned detached.
   */
  @NonNull
  public static ItemShopStickerGroupBinding inflateFromParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateFromParentComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemShopStickerGroupBinding inflateFromParentComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (ItemShopStickerGroupBinding)inflateInternal(inflater, ResLAYOUT.item_shop_sticker_group, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemShopStickerGroupBinding inflateFromComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false yields a detached tree, which is the same result inflateFrom
    // produces.
    return (ItemShopStickerGroupBinding)inflateInternal(inflater, ResLAYOUT.item_shop_sticker_group,
      null, false, component);
  }
}
