/*
 * Declares typed view handles for the activity_formula_shop layout, along with the static
 * factories that create them through AndroidX data binding. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with ResLAYOUT.activity_formula_shop. The bind overloads wrap a
 * view tree already inflated from that layout. In both cases the data binding mapper builds the
 * concrete subclass, whose constructor passes the located views up to the protected constructor
 * here. The class is abstract, so instances come only from those factory calls.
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

public abstract class ActivityFormulaShopBinding extends ViewDataBinding {
  /**
   * Each view field is public and final and is set once by the constructor, so a binding keeps
   * referring to the same views for its whole lifetime.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final MaskContainer maskContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final XTitleBar titleBar;

  /**
   * The first three arguments go straight to ViewDataBinding. The caller fixes the order of the
   * view arguments, so changing the parameter list means changing that caller the same way.
   */
  protected ActivityFormulaShopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, MaskContainer maskContainer, RecyclerView recyclerView,
      ViewPager2 viewPager, XTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.maskContainer = maskContainer;
    this.recyclerView = recyclerView;
    this.viewPager = viewPager;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityFormulaShopBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component and no parent, so the returned root is detached and
    // the caller must add it to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFormulaShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, the inflated view still takes layout params
    // from that parent but is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFormulaShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFormulaShopBinding>inflateInternal(inflater, ResLAYOUT.activity_formula_shop, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityFormulaShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFormulaShopBinding>inflateInternal(inflater, ResLAYOUT.activity_formula_shop, null, false, component);
  }

  public static ActivityFormulaShopBinding bind(@NonNull View view) {
    // Wraps an already inflated view, which must be the root of an activity_formula_shop
    // inflation.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFormulaShopBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFormulaShopBinding) ViewDataBinding.bind(component, view, ResLAYOUT.activity_formula_shop);
  }
}
