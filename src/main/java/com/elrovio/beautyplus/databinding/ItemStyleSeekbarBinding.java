/*
 * Exposes an XSeekBar and a TextView from the ResLAYOUT.item_style_seekbar layout as final fields,
 * with static factories that inflate that layout or bind a view already inflated from it.
 * Overloads without a component argument supply DataBindingUtil.getDefaultComponent(), and the
 * deprecated ones pass the layout id to ViewDataBinding.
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

import com.elrovio.widget.XSeekBar;
import com.res.provider.ResLAYOUT;

public abstract class ItemStyleSeekbarBinding extends ViewDataBinding {
  @NonNull
  public final XSeekBar seekBar;

  @NonNull
  public final TextView valueText;

  /**
   * The subclass must pass seekBar before valueText. Both are stored as given, with no null check.
   */
  protected ItemStyleSeekbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      XSeekBar seekBar, TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.seekBar = seekBar;
    this.valueText = valueText;
  }

  @NonNull
  public static ItemStyleSeekbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Reaches inflateInternal through the deprecated two-argument overload, with a null parent and
    // no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemStyleSeekbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemStyleSeekbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<ItemStyleSeekbarBinding>inflateInternal(inflater, ResLAYOUT.item_style_seekbar, root, attachToRoot, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ItemStyleSeekbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    return ViewDataBinding.<ItemStyleSeekbarBinding>inflateInternal(inflater, ResLAYOUT.item_style_seekbar, null, false, _bindingComponent);
  }

  public static ItemStyleSeekbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStyleSeekbarBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    // Wraps the given view rather than inflating, and casts the binding chosen by the layout id to
    // this type.
    return (ItemStyleSeekbarBinding)bind(_bindingComponent, view, ResLAYOUT.item_style_seekbar);
  }
}
