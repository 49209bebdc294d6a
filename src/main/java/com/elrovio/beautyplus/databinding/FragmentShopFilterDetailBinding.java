/*
 * Wraps the layout ResLAYOUT.fragment_shop_filter_detail, holding four of its views and one
 * bindable variable of type FilterGroup. The view fields are fixed by the constructor. The
 * variable changes through setDetail, whose body lives in the concrete subclass that the data
 * binding library creates when inflate or bind is called.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.store.XDownloadButton;
import com.elrovio.widget.title.XTitleBar;
import com.renvozo.template.bean.FilterGroup;
import com.res.provider.ResLAYOUT;

public abstract class FragmentShopFilterDetailBinding extends ViewDataBinding {
  @Bindable
  protected FilterGroup mDetail;

  @NonNull
  public final View freeBg;

  @NonNull
  public final RecyclerView groupFilterRv;

  @NonNull
  public final XDownloadButton hotArea;

  @NonNull
  public final XTitleBar titleBar;

  protected FragmentShopFilterDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View freeBg, RecyclerView groupFilterRv,
      XDownloadButton hotArea, XTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.freeBg = freeBg;
    this.groupFilterRv = groupFilterRv;
    this.hotArea = hotArea;
    this.titleBar = titleBar;
  }

  /**
   * The concrete subclass provides the body, and the annotation allows null; getDetail returns
   * whatever that body stores in mDetail.
   */
  public abstract void setDetail(@Nullable FilterGroup detail);

  @Nullable
  public FilterGroup getDetail() {
    return mDetail;
  }

  @NonNull
  public static FragmentShopFilterDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentShopFilterDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller adds getRoot() to a container
    // itself.
    return ViewDataBinding.<FragmentShopFilterDetailBinding>inflateInternal(inflater, ResLAYOUT.fragment_shop_filter_detail, null, false, component);
  }

  @NonNull
  public static FragmentShopFilterDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentShopFilterDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentShopFilterDetailBinding>inflateInternal(inflater, ResLAYOUT.fragment_shop_filter_detail, parent, attachToParent, component);
  }

  public static FragmentShopFilterDetailBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShopFilterDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning the binding for this layout id, so view should be
    // the root of that layout.
    return (FragmentShopFilterDetailBinding)bind(component, view, ResLAYOUT.fragment_shop_filter_detail);
  }
}
