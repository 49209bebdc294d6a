/*
 * Gives typed access to a RelativeLayout and a RecyclerView from the ResLAYOUT.item_font_page
 * layout and provides static factories that inflate that layout or bind a view already inflated
 * from it. All factories resolve to the item_font_page id through ViewDataBinding, and the
 * overloads without a component argument use DataBindingUtil.getDefaultComponent().
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.res.provider.ResLAYOUT;

public abstract class ItemFontPageBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout fontContainer;

  @NonNull
  public final RecyclerView fontRv;

  /**
   * The argument order is fontContainer then fontRv, and it must match what the concrete
   * subclass passes.
   */
  protected ItemFontPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout fontContainer, RecyclerView fontRv) {
    // The two views are stored as passed, with no null check behind the @NonNull fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.fontContainer = fontContainer;
    this.fontRv = fontRv;
  }

  @NonNull
  public static ItemFontPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFontPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot pass through unchanged. False leaves the inflated view detached, with
    // root used only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFontPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<ItemFontPageBinding>inflateInternal(inflater, ResLAYOUT.item_font_page, root, attachToRoot, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ItemFontPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // With a null parent and attach false, the new root is returned on its own.
    return ViewDataBinding.<ItemFontPageBinding>inflateInternal(inflater, ResLAYOUT.item_font_page, null, false, _bindingComponent);
  }

  public static ItemFontPageBinding bind(@NonNull View view) {
    // Binds an existing view instead of inflating, with the component defaulted as in the inflate
    // overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFontPageBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    return (ItemFontPageBinding)bind(_bindingComponent, view, ResLAYOUT.item_font_page);
  }
}
