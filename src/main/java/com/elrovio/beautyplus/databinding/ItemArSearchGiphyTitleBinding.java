/*
 * Wraps the item_ar_search_giphy_title layout and exposes its one ImageView as a final field set
 * once by the constructor. Every static factory ends in one of two deprecated workers, from(View,
 * Object) for a view that is already inflated or an inflate overload that calls inflateInternal.
 * The shorter overloads only fill in the default component, a null root or a false attach flag.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.res.provider.ResLAYOUT;

public abstract class ItemArSearchGiphyTitleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  /**
   * The binding component, root view and local field count go unchanged to ViewDataBinding; only
   * the ImageView is kept here.
   */
  protected ItemArSearchGiphyTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  public static ItemArSearchGiphyTitleBinding from(@NonNull View view) {
      return from(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ItemArSearchGiphyTitleBinding from(@NonNull View view,
      @Nullable Object component) {
    // The inherited bind returns the general ViewDataBinding type, so this cast relies on the
    // binding created for item_ar_search_giphy_title being a subclass of this class.
    return (ItemArSearchGiphyTitleBinding)bind(component, view, ResLAYOUT.item_ar_search_giphy_title);
  }

  @NonNull
  public static ItemArSearchGiphyTitleBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemArSearchGiphyTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemArSearchGiphyTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemArSearchGiphyTitleBinding)inflateInternal(inflater, ResLAYOUT.item_ar_search_giphy_title, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemArSearchGiphyTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns the view detached, and LayoutInflater then
    // ignores the layout_ attributes on the layout's root element.
    return (ItemArSearchGiphyTitleBinding)inflateInternal(inflater, ResLAYOUT.item_ar_search_giphy_title, null, false, component);
  }
}
