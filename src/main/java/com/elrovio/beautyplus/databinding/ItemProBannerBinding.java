/*
 * Gives typed access to the banner image and banner text of the item_pro_banner layout. The
 * constructor stores the two views. The static methods create instances: the short forms pass
 * DataBindingUtil's default component to the deprecated component forms, which inflate or bind
 * this one layout id through ViewDataBinding and cast.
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

import com.res.provider.ResLAYOUT;

public abstract class ItemProBannerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final TextView tvBanner;

  /**
   * The image comes before the text in both the parameters and the assignments. Their types
   * differ, so a swap fails to compile.
   */
  protected ItemProBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bannerImage, TextView tvBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerImage = bannerImage;
    this.tvBanner = tvBanner;
  }

  @NonNull
  public static ItemProBannerBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemProBannerBinding inflateViewAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the root is added to parent. With false it is returned unattached,
    // taking layout params from a non-null parent.
    return inflateViewAttachedWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static ItemProBannerBinding bindView(@NonNull View root) {
    return bindViewWithComponent(root, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProBannerBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object componentRef) {
    // A null parent and attach false give a detached root for the caller to place.
    return (ItemProBannerBinding)inflateInternal(inflater, ResLAYOUT.item_pro_banner, null, false, componentRef);
  }

  @NonNull
  @Deprecated
  public static ItemProBannerBinding inflateViewAttachedWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object componentRef) {
    return (ItemProBannerBinding)inflateInternal(inflater, ResLAYOUT.item_pro_banner, parent, attachToParent, componentRef);
  }

  @Deprecated
  public static ItemProBannerBinding bindViewWithComponent(@NonNull View root,
      @Nullable Object componentRef) {
    // root must be the top of an item_pro_banner hierarchy for the cast to this type to hold.
    return (ItemProBannerBinding)bind(componentRef, root, ResLAYOUT.item_pro_banner);
  }
}
