/*
 * Binds the activity_sticker_shop layout, giving typed access to a FrameLayout, a MaskContainer, a
 * RecyclerView, a ViewPager2 and an XTitleBar. Static inflate and bind factories create the
 * binding; those without a component use DataBindingUtil's default component and forward to
 * deprecated overloads that give ViewDataBinding the layout id. The protected constructor stores
 * the views under field names that differ from its argument names, so the argument position, not
 * the name, decides which field each view fills.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.elrovio.widget.mask.MaskContainer;
import com.elrovio.widget.title.XTitleBar;
import com.res.provider.ResLAYOUT;

public abstract class StickerShopActivityBinding extends ViewDataBinding {
  /**
   * Receives the constructor argument named rootFrame.
   */
  @NonNull
  public final FrameLayout detailContainer;

  /**
   * Receives the constructor argument named maskContainer.
   */
  @NonNull
  public final MaskContainer mask;

  /**
   * Receives the argument named recyclerView; it is a separate view from the pager vp.
   */
  @NonNull
  public final RecyclerView rvGroup;

  /**
   * Receives the argument named viewPager.
   */
  @NonNull
  public final ViewPager2 vp;

  @NonNull
  public final XTitleBar titleBar;

  /**
   * Positional mapping: the first view argument becomes detailContainer, then mask, rvGroup, vp
   * and titleBar, regardless of the argument names.
   */
  protected StickerShopActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout rootFrame, MaskContainer maskContainer, RecyclerView recyclerView,
      ViewPager2 viewPager, XTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailContainer = rootFrame;
    this.mask = maskContainer;
    this.rvGroup = recyclerView;
    this.vp = viewPager;
    this.titleBar = titleBar;
  }

  @NonNull
  public static StickerShopActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the default component before delegating, so the result matches the four-argument
    // overload called with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StickerShopActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StickerShopActivityBinding>inflateInternal(inflater, ResLAYOUT.activity_sticker_shop, root, attachToRoot, component);
  }

  @NonNull
  public static StickerShopActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StickerShopActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the activity must attach the returned root itself.
    return ViewDataBinding.<StickerShopActivityBinding>inflateInternal(inflater, ResLAYOUT.activity_sticker_shop, null, false, component);
  }

  public static StickerShopActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StickerShopActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Only views inflated from activity_sticker_shop produce a binding of this type; other layouts
    // make the cast fail.
    return (StickerShopActivityBinding)bind(component, view, ResLAYOUT.activity_sticker_shop);
  }
}
