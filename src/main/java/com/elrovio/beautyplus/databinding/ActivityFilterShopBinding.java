/*
 * Holds typed references to the six views of the activity_filter_shop layout, so callers reach
 * them without looking views up by id. Instances come only from the static factories. These either
 * bind a view tree that is already inflated or inflate the layout afresh. The plain factories fill
 * in DataBindingUtil's default component and forward to the deprecated variants, which pass the
 * layout id to ViewDataBinding's bind or inflateInternal and cast the returned binding to this
 * type.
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
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.elrovio.widget.mask.MaskContainer;
import com.elrovio.widget.title.XTitleBar;
import com.res.provider.ResLAYOUT;

/**
 * 滤镜商城
 */
public abstract class ActivityFilterShopBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout detailContainer;

  @NonNull
  public final MaskContainer mask;

  @NonNull
  public final RecyclerView rvGroup;

  /**
   * Wraps a ViewStub, so the prompt's own views do not exist until the stub has been inflated;
   * check isInflated() before touching its root or binding.
   */
  @NonNull
  public final ViewStubProxy searchPromptLayout;

  @NonNull
  public final ViewPager2 vp;

  @NonNull
  public final XTitleBar titleBar;

  /**
   * Each view is stored exactly as passed, and all are final, so a binding never switches to other
   * views after construction; the first three arguments go unchanged to ViewDataBinding.
   */
  protected ActivityFilterShopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout detailContainer, MaskContainer mask, RecyclerView rvGroup,
      ViewStubProxy searchPromptLayout, ViewPager2 vp, XTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailContainer = detailContainer;
    this.mask = mask;
    this.rvGroup = rvGroup;
    this.searchPromptLayout = searchPromptLayout;
    this.vp = vp;
    this.titleBar = titleBar;
  }

  public static ActivityFilterShopBinding fromView(@NonNull View root) {
    return bindView(root, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFilterShopBinding bindView(@NonNull View root,
      @Nullable Object component) {
    // The cast succeeds only when the layout id resolves to a binding of this type; otherwise the
    // language throws ClassCastException here.
    return (ActivityFilterShopBinding)bind(component, root, ResLAYOUT.activity_filter_shop);
  }

  @NonNull
  public static ActivityFilterShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFilterShopBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithParentAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFilterShopBinding inflateWithParentAndComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, a non-null root is
    // used only to build the top view's layout params, as LayoutInflater does.
    return (ActivityFilterShopBinding)inflateInternal(inflater, ResLAYOUT.activity_filter_shop, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityFilterShopBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null as parent means the top view's layout attributes from the XML are not applied,
    // since LayoutInflater has no parent to create params from.
    return (ActivityFilterShopBinding)inflateInternal(inflater, ResLAYOUT.activity_filter_shop, null, false, component);
  }
}
