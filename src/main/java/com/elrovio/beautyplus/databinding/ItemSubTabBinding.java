/*
 * Wraps item_sub_tab and keeps six views: a rounded background frame, a RelativeLayout container,
 * an icon, a LinearLayout content holder, a marquee text view and a plain View named vNewTag. The
 * bind pair binds an already inflated view and the inflate family creates one. The overloads
 * without a component argument forward DataBindingUtil's default component, and only the
 * deprecated ones pass the item_sub_tab layout id to ViewDataBinding.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.camera.xcamera.cover.bottomFunction.effect.NewMarqueeTextView;
import com.elrovio.widget.IconFrontView;
import com.elrovio.widget.round.RoundFrameLayout;
import com.res.provider.ResLAYOUT;

public abstract class ItemSubTabBinding extends ViewDataBinding {
  @NonNull
  public final RoundFrameLayout flBackground;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final IconFrontView iv;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final NewMarqueeTextView tv;

  @NonNull
  public final View vNewTag;

  /**
   * The parameter order here is the wiring contract. Container and llContent are different layout
   * types, but tv and vNewTag rely on position.
   */
  protected ItemSubTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundFrameLayout flBackground, RelativeLayout container, IconFrontView iv, LinearLayout llContent,
      NewMarqueeTextView tv, View vNewTag) {
    // Each final field must be assigned exactly once in this constructor. Adding a view to the
    // binding therefore means a new field, a new parameter in the position callers use, and an
    // assignment here.
    super(_bindingComponent, _root, _localFieldCount);
    this.flBackground = flBackground;
    this.container = container;
    this.iv = iv;
    this.llContent = llContent;
    this.tv = tv;
    this.vNewTag = vNewTag;
  }

  public static ItemSubTabBinding bind(@NonNull View view) {
    // Picks the two-argument bind declared below, since the inherited bind needs an int layout id
    // as its third argument.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSubTabBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSubTabBinding)bind(component, view, ResLAYOUT.item_sub_tab);
  }

  @NonNull
  public static ItemSubTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSubTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // For example, inflate(inflater, parent, true) inflates item_sub_tab and adds it to parent,
    // while passing false only uses parent to build the view's layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSubTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemSubTabBinding)inflateInternal(inflater, ResLAYOUT.item_sub_tab, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemSubTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to inflate(inflater, null, false, component). There is no parent, so the layout_
    // attributes on the layout's root element are not turned into layout params.
    return (ItemSubTabBinding)inflateInternal(inflater, ResLAYOUT.item_sub_tab, null, false, component);
  }
}
