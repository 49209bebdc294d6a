/*
 * Gives typed access to the seven views of item_home_filter2_module through final fields. A
 * binding comes either from inflating the layout through the static inflate methods or from
 * binding an already inflated view. The argument-free variants supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated component overloads. Those
 * overloads call ViewDataBinding.inflateInternal or bind with this layout id.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.home.InnerRecyclerView;
import com.elrovio.widget.CircleImageView;
import com.elrovio.widget.IndicatorLineView;
import com.res.provider.ResLAYOUT;

/**
 * Binding for item_home_filter2_module. rvMaterial is an InnerRecyclerView, not a plain
 * RecyclerView.
 */
public abstract class HomeFilter2ModuleItemBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView civBackground;

  @NonNull
  public final IndicatorLineView idvPager;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final InnerRecyclerView rvMaterial;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvName;

  /**
   * tvName comes before tvTitle in the arguments, and both are TextView, so reordering
   * them compiles but swaps the texts.
   */
  protected HomeFilter2ModuleItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircleImageView civBackground, IndicatorLineView idvPager,
      ImageView ivImage, LinearLayout llContent, InnerRecyclerView rvMaterial,
      TextView tvName, TextView tvTitle) {
    // Only the first three arguments go to ViewDataBinding. The seven view arguments are each
    // stored once in their final fields without any checks, so a null passed here surfaces only
    // when that field is used.
    super(_bindingComponent, _root, _localFieldCount);
    this.civBackground = civBackground;
    this.idvPager = idvPager;
    this.ivImage = ivImage;
    this.llContent = llContent;
    this.rvMaterial = rvMaterial;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static HomeFilter2ModuleItemBinding inflateLayout(@NonNull LayoutInflater inflater) {
    return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeFilter2ModuleItemBinding inflateLayoutWithParent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Forwards attachToParent unchanged. With a non-null parent and false, the parent still
    // supplies layout params for the root while the view stays detached.
    return inflateLayoutWithParentComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeFilter2ModuleItemBinding inflateLayoutWithParentComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return ViewDataBinding.<HomeFilter2ModuleItemBinding>inflateInternal(inflater, ResLAYOUT.item_home_filter2_module, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static HomeFilter2ModuleItemBinding inflateLayoutWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Always inflates with a null parent, so LayoutInflater drops the root's XML layout params,
    // since it needs a parent to build them.
    return ViewDataBinding.<HomeFilter2ModuleItemBinding>inflateInternal(inflater, ResLAYOUT.item_home_filter2_module, null, false, component);
  }

  public static HomeFilter2ModuleItemBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeFilter2ModuleItemBinding bindViewWithComponent(@NonNull View view,
                                                                   @Nullable Object component) {
    // Casts the result of bind; a binding of another type for this view would raise
    // ClassCastException.
    return (HomeFilter2ModuleItemBinding)bind(component, view, ResLAYOUT.item_home_filter2_module);
  }
}
