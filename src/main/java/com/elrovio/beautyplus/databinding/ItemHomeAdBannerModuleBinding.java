/*
 * Binds the item_home_ad_banner_module layout and holds nine view fields: a native ad container, a
 * card, a ratio layout, three ImageViews, two TextViews and a plain View. Callers either bind an
 * already inflated view through from or inflate a fresh one. Each path ends in a deprecated worker
 * that passes ResLAYOUT.item_home_ad_banner_module and a binding component to the inherited bind
 * or inflateInternal.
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

import com.elrovio.widget.MTCardView;
import com.renvozo.hwbusinesskit.core.widget.NativeAdView;
import com.renvozo.ratiorelativelayout.RatioRelativeLayout;
import com.res.provider.ResLAYOUT;

public abstract class ItemHomeAdBannerModuleBinding extends ViewDataBinding {
  @NonNull
  public final NativeAdView adView;

  @NonNull
  public final MTCardView cardView;

  @NonNull
  public final RatioRelativeLayout ratioLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView background;

  @NonNull
  public final View divider;

  /**
   * Arguments arrive in a different order from the field declarations, with ratioLayout first and
   * adView and cardView last. image, icon and background are all ImageView, and title and subtitle
   * are both TextView, so only position tells them apart; any caller must pass them in exactly
   * this order.
   */
  protected ItemHomeAdBannerModuleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RatioRelativeLayout ratioLayout, ImageView image, TextView title, TextView subtitle,
      ImageView icon, ImageView background, View divider, NativeAdView adView, MTCardView cardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ratioLayout = ratioLayout;
    this.image = image;
    this.title = title;
    this.subtitle = subtitle;
    this.icon = icon;
    this.background = background;
    this.divider = divider;
    this.adView = adView;
    this.cardView = cardView;
  }

  /**
   * Delegates with the default component, which is null unless one was registered through
   * DataBindingUtil.setDefaultComponent.
   */
  public static ItemHomeAdBannerModuleBinding from(@NonNull View view) {
      return from(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ItemHomeAdBannerModuleBinding from(@NonNull View view,
      @Nullable Object component) {
    return (ItemHomeAdBannerModuleBinding)bind(component, view, ResLAYOUT.item_home_ad_banner_module);
  }

  @NonNull
  public static ItemHomeAdBannerModuleBinding inflate(@NonNull LayoutInflater inflater) {
      // Resolves to inflate(LayoutInflater, Object), so the result is created with no parent and
      // is not attached.
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHomeAdBannerModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeAdBannerModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemHomeAdBannerModuleBinding)inflateInternal(inflater, ResLAYOUT.item_home_ad_banner_module, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemHomeAdBannerModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemHomeAdBannerModuleBinding)inflateInternal(inflater, ResLAYOUT.item_home_ad_banner_module, null, false, component);
  }
}
