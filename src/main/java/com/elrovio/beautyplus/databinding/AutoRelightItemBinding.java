/*
 * Binds the item_auto_relight layout to three typed view fields: an avatar image, a round
 * icon-font view and a name label. Each inflate overload ends in ViewDataBinding.inflateInternal
 * with that layout id, and each bind overload ends in ViewDataBinding.bind with the same id, so
 * callers get a working instance of this abstract type without naming its subclass.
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

import com.elrovio.widget.CircleImageView;
import com.elrovio.widget.round.RoundIconfontTextView;
import com.res.provider.ResLAYOUT;

public abstract class AutoRelightItemBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final RoundIconfontTextView ivSelect;

  @NonNull
  public final TextView tvName;

  /**
   * Views are matched by position, not by name: iconText is stored in ivSelect and titleText in
   * tvName, so callers pass avatar, select icon, then name.
   */
  protected AutoRelightItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView avatarImage, RoundIconfontTextView iconText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.ivSelect = iconText;
    this.tvName = titleText;
  }

  @NonNull
  public static AutoRelightItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AutoRelightItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a detached hierarchy whose root element's
    // layout_* attributes LayoutInflater ignores; the caller must add it to a parent itself.
    return ViewDataBinding.<AutoRelightItemBinding>inflateInternal(inflater, ResLAYOUT.item_auto_relight, null, false, component);
  }

  @NonNull
  public static AutoRelightItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AutoRelightItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AutoRelightItemBinding>inflateInternal(inflater, ResLAYOUT.item_auto_relight, root, attachToRoot, component);
  }

  public static AutoRelightItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AutoRelightItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because data binding resolves this layout id to a subclass of this type.
    return (AutoRelightItemBinding)bind(component, view, ResLAYOUT.item_auto_relight);
  }
}
