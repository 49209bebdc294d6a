/*
 * Binds the shop detail item layout: typed view fields for the download button, name texts,
 * thumbnail and premium icon, plus two bindable model values, a Filter and a FilterGroup. Callers
 * inflate ResLAYOUT.item_shop_detail or bind an existing view, then push models through setFilter
 * and setFilterItem. The concrete binding implements those setters, and the getters read the
 * protected fields back. The overloads without a component supply DataBindingUtil's default
 * component to the deprecated ones.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.store.XDownloadButton;
import com.elrovio.widget.AutoFitTextView;
import com.elrovio.widget.CircleImageView;
import com.renvozo.template.bean.Filter;
import com.renvozo.template.bean.FilterGroup;
import com.res.provider.ResLAYOUT;

/**
 * Abstract: the view fields come from a concrete binding's constructor, and the two model setters
 * are left to that binding.
 */
public abstract class ItemShopDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView premiumGroupIcon;

  @NonNull
  public final AutoFitTextView filterNewName;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final AutoFitTextView filterOldName;

  @NonNull
  public final CircleImageView thumbImage;

  @NonNull
  public final XDownloadButton downloadButton;

  @Bindable
  protected Filter filter;

  /**
   * Same lifecycle as filter: it starts as null and holds whatever the concrete setFilterItem
   * stored.
   */
  @Bindable
  protected FilterGroup filterItem;

  /**
   * The argument order differs from the field order, and filterNewName and filterOldName share a type, so
   * those two can be swapped silently.
   */
  protected ItemShopDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      XDownloadButton downloadButton, TextView nameText, AutoFitTextView filterNewName,
      AutoFitTextView filterOldName, CircleImageView thumbImage, ImageView premiumGroupIcon) {
    // Only the views are set here. filter and filterItem stay null until their setters run.
    super(_bindingComponent, _root, _localFieldCount);
    this.downloadButton = downloadButton;
    this.premiumGroupIcon = premiumGroupIcon;
    this.filterNewName = filterNewName;
    this.nameText = nameText;
    this.filterOldName = filterOldName;
    this.thumbImage = thumbImage;
  }

  /**
   * Implemented by the concrete binding. A null argument is allowed, and getFilter then returns
   * null.
   */
  public abstract void setFilter(@Nullable Filter filter);

  @Nullable
  public Filter getFilter() {
    // Returns the stored field directly, so it reflects the last value the concrete setFilter put
    // there.
    return filter;
  }

  /**
   * Implemented by the concrete binding, and it accepts null. getFilterItem reads back what this
   * setter stored.
   */
  public abstract void setFilterItem(@Nullable FilterGroup filterItem);

  @Nullable
  public FilterGroup getFilterItem() {
    return filterItem;
  }

  @NonNull
  public static ItemShopDetailBinding inflateView(@NonNull LayoutInflater inflater) {
    // Fills in the default component and defers to the deprecated overload.
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemShopDetailBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent and false attach give a detached root that the caller must add to a container.
    return (ItemShopDetailBinding)ViewDataBinding.inflateInternal(inflater, ResLAYOUT.item_shop_detail, null, false, bindingComponent);
  }

  @NonNull
  public static ItemShopDetailBinding inflateViewWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps the caller's parent and attach flag and adds the default component.
    return inflateViewWithParent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemShopDetailBinding inflateViewWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    // If attachToParent is true the root is added to parent. Otherwise parent only supplies layout
    // params.
    return (ItemShopDetailBinding)ViewDataBinding.inflateInternal(inflater, ResLAYOUT.item_shop_detail, parent, attachToParent, bindingComponent);
  }

  public static ItemShopDetailBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemShopDetailBinding bindView(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Uses ViewDataBinding's three-argument bind, picked by argument count. The cast assumes the
    // view was inflated from item_shop_detail.
    return (ItemShopDetailBinding)bind(bindingComponent, view, ResLAYOUT.item_shop_detail);
  }
}
