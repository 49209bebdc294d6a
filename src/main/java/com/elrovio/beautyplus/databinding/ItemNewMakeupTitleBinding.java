/*
 * Exposes the TextView tvName of the item_new_makeup_title layout through a binding. The binding
 * is created either by wrapping an already inflated root or by inflating the layout. Overloads
 * without a component add DataBindingUtil's default one and forward to bind or inflateInternal
 * with the item_new_makeup_title id, casting the result.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.res.provider.ResLAYOUT;

/**
 * 美妆标题项
 */
public abstract class ItemNewMakeupTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvName;

  /**
   * Only tvName is passed, so it is the one view exposed by this binding.
   */
  protected ItemNewMakeupTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
  }

  public static ItemNewMakeupTitleBinding from(@NonNull View root) {
    // Equivalent to bindView with the default component, which stays null unless one was
    // registered.
    return bindView(root, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNewMakeupTitleBinding bindView(@NonNull View root, @Nullable Object component) {
    // The cast throws ClassCastException if the binding made for this layout id is of another
    // class.
    return (ItemNewMakeupTitleBinding)bind(component, root, ResLAYOUT.item_new_makeup_title);
  }

  @NonNull
  public static ItemNewMakeupTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemNewMakeupTitleBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when non-null, supplies layout params, and attachToParent decides whether the
    // root is added to it.
    return inflateWithParent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNewMakeupTitleBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemNewMakeupTitleBinding)inflateInternal(inflater, ResLAYOUT.item_new_makeup_title, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemNewMakeupTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and no attach return a detached root for the caller to place.
    return (ItemNewMakeupTitleBinding)inflateInternal(inflater, ResLAYOUT.item_new_makeup_title, null, false, component);
  }
}
