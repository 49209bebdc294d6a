/*
 * Wraps the views of the fragment_image_style_sub layout in final fields and carries one @Bindable
 * Fragment field. Instances come from the static inflate methods or from bindView on an already
 * inflated view, and all of them end in ViewDataBinding with the same layout id. The plain
 * overloads supply DataBindingUtil.getDefaultComponent(). The constructor never sets the fragment,
 * so it stays null until something assigns it after construction.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.studio.doodle.ColorItemView;
import com.elrovio.widget.IconFrontView;
import com.elrovio.widget.XSeekBar;
import com.res.provider.ResLAYOUT;

public abstract class ImageStyleSubBinding extends ViewDataBinding {
  @NonNull
  public final ColorItemView colorItemFirst;

  @NonNull
  public final ColorItemView colorItemSecond;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final IconFrontView iconView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final XSeekBar seekBar;

  @NonNull
  public final XSeekBar seekBarSecond;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView valueView;

  @Bindable
  protected Fragment fragment;

  /**
   * The argument order differs from the field declaration order, and three pairs share a type: two
   * ColorItemView, two XSeekBar and two TextView arguments. Swapping the members of a pair
   * compiles but wires the wrong view, for example seekBarSecond into seekBar.
   */
  protected ImageStyleSubBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ColorItemView colorItemFirst, LinearLayout linearLayout, IconFrontView iconView,
      ColorItemView colorItemSecond, RecyclerView recyclerView, ScrollView scrollView,
      XSeekBar seekBarSecond, TextView titleView, XSeekBar seekBar, TextView valueView,
      View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.colorItemFirst = colorItemFirst;
    this.linearLayout = linearLayout;
    this.iconView = iconView;
    this.colorItemSecond = colorItemSecond;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.seekBarSecond = seekBarSecond;
    this.titleView = titleView;
    this.seekBar = seekBar;
    this.valueView = valueView;
    this.divider = divider;
  }

  /**
   * Abstract, so a concrete subclass provides the body; nothing in this class itself writes the
   * fragment field.
   */
  public abstract void setFragment(@Nullable Fragment fragment);

  @Nullable
  public Fragment getFragment() {
    // Returns the field as is, or null when nothing has been assigned.
    return fragment;
  }

  @NonNull
  public static ImageStyleSubBinding inflateLayout(@NonNull LayoutInflater inflater) {
    return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ImageStyleSubBinding inflateLayoutWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateLayoutWithParentComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ImageStyleSubBinding inflateLayoutWithParentComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return ViewDataBinding.<ImageStyleSubBinding>inflateInternal(inflater, ResLAYOUT.fragment_image_style_sub, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ImageStyleSubBinding inflateLayoutWithComponent(@NonNull LayoutInflater inflater,
                                                                @Nullable Object component) {
    // Inflates detached, with a null parent and false attach, so the caller must add the root
    // itself.
    return ViewDataBinding.<ImageStyleSubBinding>inflateInternal(inflater, ResLAYOUT.fragment_image_style_sub, null, false, component);
  }

  public static ImageStyleSubBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImageStyleSubBinding bindViewWithComponent(@NonNull View view,
                                                           @Nullable Object component) {
    return (ImageStyleSubBinding)bind(component, view, ResLAYOUT.fragment_image_style_sub);
  }
}
