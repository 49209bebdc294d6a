/*
 * Binds the item_sticker_author_layout layout and exposes its single author-name TextView. Beyond
 * that reference there is no state, and no variable for layout expressions. The short static
 * methods supply DataBindingUtil's default component and delegate to the deprecated component
 * forms. Those forms inflate or wrap this layout through ViewDataBinding and cast the result.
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

public abstract class ItemStickerAuthorLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView authorName;

  /**
   * Only the one text view is kept. _localFieldCount passes unchanged to ViewDataBinding.
   */
  protected ItemStickerAuthorLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView authorName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authorName = authorName;
  }

  @NonNull
  public static ItemStickerAuthorLayoutBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemStickerAuthorLayoutBinding inflateViewAttached(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the root is added to parent. Otherwise it is returned detached.
    return inflateViewAttachedWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static ItemStickerAuthorLayoutBinding bindView(@NonNull View root) {
    return bindViewWithComponent(root, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStickerAuthorLayoutBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object componentRef) {
    // Inflates with no parent, so the caller must add the returned root to a container.
    return (ItemStickerAuthorLayoutBinding)inflateInternal(inflater, ResLAYOUT.item_sticker_author_layout, null, false, componentRef);
  }

  @NonNull
  @Deprecated
  public static ItemStickerAuthorLayoutBinding inflateViewAttachedWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object componentRef) {
    return (ItemStickerAuthorLayoutBinding)inflateInternal(inflater, ResLAYOUT.item_sticker_author_layout, parent, attachToParent, componentRef);
  }

  @Deprecated
  public static ItemStickerAuthorLayoutBinding bindViewWithComponent(@NonNull View root,
      @Nullable Object componentRef) {
    // root must come from item_sticker_author_layout, or the cast to this type does not hold.
    return (ItemStickerAuthorLayoutBinding)bind(componentRef, root, ResLAYOUT.item_sticker_author_layout);
  }
}
