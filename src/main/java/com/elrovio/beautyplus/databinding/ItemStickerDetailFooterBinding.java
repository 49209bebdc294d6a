/*
 * Holds the one TextView of the item_sticker_detail_footer layout and offers from and inflate
 * factories. Each factory ends in the inherited bind or inflateInternal with
 * ResLAYOUT.item_sticker_detail_footer and a binding component, which defaults to
 * DataBindingUtil.getDefaultComponent().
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

public abstract class ItemStickerDetailFooterBinding extends ViewDataBinding {
  @NonNull
  public final TextView text;

  protected ItemStickerDetailFooterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
  }

  public static ItemStickerDetailFooterBinding from(@NonNull View view) {
    return from(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStickerDetailFooterBinding from(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only if the binding created for this layout id is an
    // ItemStickerDetailFooterBinding, since the inherited bind returns the general ViewDataBinding
    // type.
    return (ItemStickerDetailFooterBinding)bind(component, view, ResLAYOUT.item_sticker_detail_footer);
  }

  @NonNull
  public static ItemStickerDetailFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemStickerDetailFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true and root is non-null, LayoutInflater adds the inflated view as a
    // child of root; when it is false, root is used only to build layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemStickerDetailFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemStickerDetailFooterBinding)inflateInternal(inflater, ResLAYOUT.item_sticker_detail_footer, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemStickerDetailFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemStickerDetailFooterBinding)inflateInternal(inflater, ResLAYOUT.item_sticker_detail_footer, null, false, component);
  }
}
