/*
 * Exposes the fragment_shop_sticker_detail layout as four typed views: a title bar, a
 * SmartRefreshLayout for pull-to-refresh, a RecyclerView and a download button. The static inflate
 * overloads build the hierarchy from that layout id through ViewDataBinding.inflateInternal; the
 * bind overloads wrap an existing one through ViewDataBinding.bind. Overloads without a component
 * argument hand DataBindingUtil.getDefaultComponent() to the explicit ones.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.store.XDownloadButton;
import com.elrovio.widget.title.XTitleBar;
import com.res.provider.ResLAYOUT;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ShopStickerDetailFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView groupFilterRv;

  @NonNull
  public final XDownloadButton downloadButton;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final XTitleBar titleBar;

  /**
   * The recyclerView argument is stored in groupFilterRv; the other three keep their names, in
   * list, button, refresh, title order.
   */
  protected ShopStickerDetailFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, XDownloadButton downloadButton,
      SmartRefreshLayout refreshLayout, XTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupFilterRv = recyclerView;
    this.downloadButton = downloadButton;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ShopStickerDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShopStickerDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false the root stays detached, and its root element's
    // layout_* attributes are not applied.
    return ViewDataBinding.<ShopStickerDetailFragmentBinding>inflateInternal(inflater, ResLAYOUT.fragment_shop_sticker_detail, null, false, component);
  }

  @NonNull
  public static ShopStickerDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If root is non-null and attachToRoot is true, the inflated hierarchy is added to root as a
    // child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShopStickerDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ShopStickerDetailFragmentBinding>inflateInternal(inflater, ResLAYOUT.fragment_shop_sticker_detail, root, attachToRoot, component);
  }

  public static ShopStickerDetailFragmentBinding bind(@NonNull View view) {
    // Attaches to views already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShopStickerDetailFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is sound since the binding registered for this layout id extends this type.
    return (ShopStickerDetailFragmentBinding)bind(component, view, ResLAYOUT.fragment_shop_sticker_detail);
  }
}
