/*
 * Wraps the item_photo_count layout, exposing its root RelativeLayout and the TextView that shows
 * the count. The static inflate and bind methods are the only way to obtain an instance. Each
 * passes the layout id to the base class and falls back to the default binding component when none
 * is supplied.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.res.provider.ResLAYOUT;

public abstract class ItemPhotoCountBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView countText;

  /**
   * _localFieldCount goes to the base class unchanged; the two views are kept in final fields.
   */
  protected ItemPhotoCountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, TextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.countText = countText;
  }

  @NonNull
  public static ItemPhotoCountBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the item detached and with no parent through the component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPhotoCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPhotoCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a parent as root, the inflater applies the XML root's layout params; attachToRoot true
    // also adds the view to it.
    return ViewDataBinding.<ItemPhotoCountBinding>inflateInternal(inflater, ResLAYOUT.item_photo_count, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemPhotoCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is always null and the view is never attached, so layout params on the root
    // element are ignored.
    return ViewDataBinding.<ItemPhotoCountBinding>inflateInternal(inflater, ResLAYOUT.item_photo_count, null, false, component);
  }

  public static ItemPhotoCountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPhotoCountBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_photo_count.
    return (ItemPhotoCountBinding)bind(component, view, ResLAYOUT.item_photo_count);
  }
}
