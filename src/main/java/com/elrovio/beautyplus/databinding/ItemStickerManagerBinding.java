/*
 * Exposes the views of the sticker manager row layout: a content container, an IconFrontView,
 * delete and group-name TextViews, and image views, all as final fields. The factories inflate
 * ResLAYOUT.item_sticker_manager or bind a view already inflated from it. The overloads without a
 * component forward DataBindingUtil's default component to the deprecated ones. The fields are
 * fixed once the constructor returns.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.widget.IconFrontView;
import com.res.provider.ResLAYOUT;

/**
 * Abstract: a concrete binding passes in the views, and the factories return it cast to this type.
 */
public abstract class ItemStickerManagerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final ImageView checkIcon;

  @NonNull
  public final IconFrontView iconFront;

  @NonNull
  public final RelativeLayout contentContainer;

  @NonNull
  public final TextView deleteIconRight;

  @NonNull
  public final TextView groupName;

  /** The drag handle of the row (group_sort). */
  @NonNull
  public final ImageView groupSort;

  /**
   * The argument order differs from the field order, and groupName and deleteIconRight are both
   * TextViews, so they must not be swapped.
   */
  protected ItemStickerManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout contentContainer, IconFrontView iconFront, TextView deleteIconRight,
      ImageView arrowIcon, TextView groupName, ImageView checkIcon) {
    // The base constructor records the component, root and observed-field count before the fields
    // are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowIcon = arrowIcon;
    // The row's thumbnail (groupImage) comes in as arrowIcon; the last image is the drag handle.
    this.checkIcon = arrowIcon;
    this.groupSort = checkIcon;
    // iconFront and contentContainer have types that no other argument shares, so a mix-up there
    // would fail to compile.
    this.iconFront = iconFront;
    this.contentContainer = contentContainer;
    this.deleteIconRight = deleteIconRight;
    this.groupName = groupName;
  }

  @NonNull
  public static ItemStickerManagerBinding inflateView(@NonNull LayoutInflater inflater) {
    // The default component may be null, and the deprecated overload accepts it.
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemStickerManagerBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent and no attach, the root comes back detached, and its layout_ attributes
    // only apply once it gets a container.
    return (ItemStickerManagerBinding)ViewDataBinding.inflateInternal(inflater, ResLAYOUT.item_sticker_manager, null, false, bindingComponent);
  }

  @NonNull
  public static ItemStickerManagerBinding inflateViewWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the caller's parent and attach flag through and adds only the default component.
    return inflateViewWithParent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemStickerManagerBinding inflateViewWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    // With attachToParent true the inflated root joins parent. With false, parent only shapes its
    // layout params.
    return (ItemStickerManagerBinding)ViewDataBinding.inflateInternal(inflater, ResLAYOUT.item_sticker_manager, parent, attachToParent, bindingComponent);
  }

  public static ItemStickerManagerBinding bindView(@NonNull View view) {
    // Hands off to the deprecated overload with the default component.
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStickerManagerBinding bindView(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The three-argument bind inherited from ViewDataBinding is picked by argument count. The cast
    // relies on the view coming from item_sticker_manager.
    return (ItemStickerManagerBinding)bind(bindingComponent, view, ResLAYOUT.item_sticker_manager);
  }
}
