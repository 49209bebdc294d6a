/*
 * Holds the views of the item_home_banner_module layout: a CardView, a FrameLayout container, an
 * ImageView cover and an XVideoContainer. There is no bindable variable; the class only exposes
 * these references and the factories that create the binding. bind wraps a view already inflated
 * from that layout, while inflate creates one. Both families end in ViewDataBinding helpers with
 * this layout id, taking the component from DataBindingUtil by default.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.video.view.XVideoContainer;
import com.res.provider.ResLAYOUT;

public abstract class ItemHomeBannerModuleBinding extends ViewDataBinding {
  @NonNull
  public final CardView card;

  @NonNull
  public final FrameLayout container;

  /**
   * The binding sets nothing on either cover or videoContainer, so the code that uses it manages
   * each view's content and visibility.
   */
  @NonNull
  public final ImageView cover;

  @NonNull
  public final XVideoContainer videoContainer;

  /**
   * Protected, so only a subclass supplies the four views; each is stored once in a final field.
   */
  protected ItemHomeBannerModuleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView card, FrameLayout container, ImageView cover,
      XVideoContainer videoContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.container = container;
    this.cover = cover;
    this.videoContainer = videoContainer;
  }

  public static ItemHomeBannerModuleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeBannerModuleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from item_home_banner_module; a binding of another type
    // throws ClassCastException.
    return (ItemHomeBannerModuleBinding)bind(component, view, ResLAYOUT.item_home_banner_module);
  }

  @NonNull
  public static ItemHomeBannerModuleBinding inflate(@NonNull LayoutInflater layoutInflater) {
    return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHomeBannerModuleBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with DataBindingUtil's default component, so that
    // overload must be kept.
    return inflate(layoutInflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeBannerModuleBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemHomeBannerModuleBinding)inflateInternal(layoutInflater, ResLAYOUT.item_home_banner_module, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemHomeBannerModuleBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable Object component) {
    // Inflates without a parent, so the banner root has no parent layout params until it is
    // attached by the caller.
    return (ItemHomeBannerModuleBinding)inflateInternal(layoutInflater, ResLAYOUT.item_home_banner_module, null, false, component);
  }
}
