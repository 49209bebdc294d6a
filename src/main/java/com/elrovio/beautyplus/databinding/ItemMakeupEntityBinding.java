/*
 * Gives typed access to the six views of the item_makeup_entity layout: an icon, an avatar, a
 * loading view, a frame, a label and a selected mark. The inflate overloads create the tree
 * through ViewDataBinding.inflateInternal with that layout id, using the default binding component
 * unless one is given, and bind wraps a tree that already exists. Instances come only from these
 * static factories because the class is abstract.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.widget.CircleImageView;
import com.elrovio.widget.LoadingView;
import com.res.provider.ResLAYOUT;

public abstract class ItemMakeupEntityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final TextView label;

  @NonNull
  public final View selectedMark;

  /**
   * Parameter order matches the field declarations here, and each view is stored once in a final
   * field.
   */
  protected ItemMakeupEntityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, CircleImageView avatar, LoadingView loadingView, FrameLayout frame,
      TextView label, View selectedMark) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.avatar = avatar;
    this.loadingView = loadingView;
    this.frame = frame;
    this.label = label;
    this.selectedMark = selectedMark;
  }

  @NonNull
  public static ItemMakeupEntityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and without attaching, by way of the deprecated component
    // overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMakeupEntityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMakeupEntityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing the RecyclerView or other parent as root keeps the layout params from the XML root;
    // attachToRoot should be false when the parent adds the view itself.
    return ViewDataBinding.<ItemMakeupEntityBinding>inflateInternal(inflater, ResLAYOUT.item_makeup_entity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemMakeupEntityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Root is fixed at null, so the root element's layout params are not applied.
    return ViewDataBinding.<ItemMakeupEntityBinding>inflateInternal(inflater, ResLAYOUT.item_makeup_entity, null, false, component);
  }

  public static ItemMakeupEntityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMakeupEntityBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which layout the view must come from; the cast assumes it
    // is item_makeup_entity.
    return (ItemMakeupEntityBinding)bind(component, view, ResLAYOUT.item_makeup_entity);
  }
}
