/*
 * Typed view holder for the activity_filter_shop_network_error layout, exposing a message text, a
 * tip text and a RoundTextView named retryButton. The inflate and bind overloads all lead into
 * ViewDataBinding with that one layout id, and they add DataBindingUtil's default component when
 * the caller passes none. The view fields are final and are set once, through the constructor of a
 * concrete subclass.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elrovio.widget.round.RoundTextView;
import com.res.provider.ResLAYOUT;

public abstract class ActivityFilterShopNetworkErrorBinding extends ViewDataBinding {
  @NonNull
  public final TextView messageView;

  @NonNull
  public final RoundTextView retryButton;

  @NonNull
  public final TextView tipView;

  /**
   * The views arrive in the order messageView, retryButton, tipView, and each is stored in the
   * field of the same name. Nothing in this class attaches listeners to retryButton.
   */
  protected ActivityFilterShopNetworkErrorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView messageView, RoundTextView retryButton, TextView tipView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageView = messageView;
    this.retryButton = retryButton;
    this.tipView = tipView;
  }

  @NonNull
  public static ActivityFilterShopNetworkErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFilterShopNetworkErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFilterShopNetworkErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root. With false, root only supplies
    // layout parameters, and the caller adds the view.
    return (ActivityFilterShopNetworkErrorBinding)ViewDataBinding.<ActivityFilterShopNetworkErrorBinding>inflateInternal(inflater, ResLAYOUT.activity_filter_shop_network_error, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityFilterShopNetworkErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityFilterShopNetworkErrorBinding)ViewDataBinding.<ActivityFilterShopNetworkErrorBinding>inflateInternal(inflater, ResLAYOUT.activity_filter_shop_network_error, null, false, component);
  }

  public static ActivityFilterShopNetworkErrorBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFilterShopNetworkErrorBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityFilterShopNetworkErrorBinding)bind(component, view, ResLAYOUT.activity_filter_shop_network_error);
  }
}
