/*
 * Exposes the eighteen views of the item_style_page layout as final fields, filled once by the
 * constructor. They are a lead icon, divider and title, a color row with a horizontal color picker
 * and a hint, an action icon, a custom scroll view, three seek bars with labels, and a tool row
 * with two icons and a label. The static factories build instances: the short forms fetch
 * DataBindingUtil's default component, and the component forms inflate or bind this layout through
 * ViewDataBinding and cast.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.studio.text.CustomScrollView;
import com.elrovio.studio.text.HorizontalColorPicker;
import com.elrovio.widget.IconFrontView;
import com.elrovio.widget.XSeekBar;
import com.res.provider.ResLAYOUT;

public abstract class ItemStylePageBinding extends ViewDataBinding {
  @NonNull
  public final IconFrontView leadIcon;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final HorizontalColorPicker colorPicker;

  @NonNull
  public final ConstraintLayout colorRow;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final IconFrontView actionIcon;

  @NonNull
  public final CustomScrollView scrollView;

  @NonNull
  public final XSeekBar firstSeekBar;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final XSeekBar secondSeekBar;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final XSeekBar thirdSeekBar;

  @NonNull
  public final TextView thirdLabel;

  @NonNull
  public final IconFrontView firstIcon;

  @NonNull
  public final TextView firstIconLabel;

  @NonNull
  public final ConstraintLayout toolRow;

  @NonNull
  public final IconFrontView secondIcon;

  /**
   * Parameters arrive in the same order as the field declarations. Several types repeat: four
   * IconFrontView, five TextView, three XSeekBar and two ConstraintLayout. Reordering arguments of
   * one type compiles but assigns the wrong view, so callers and assignments must change together.
   */
  protected ItemStylePageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IconFrontView leadIcon, View divider, TextView titleText, HorizontalColorPicker colorPicker,
      ConstraintLayout colorRow, TextView hintText, IconFrontView actionIcon,
      CustomScrollView scrollView, XSeekBar firstSeekBar, TextView firstLabel,
      XSeekBar secondSeekBar, TextView secondLabel, XSeekBar thirdSeekBar, TextView thirdLabel,
      IconFrontView firstIcon, TextView firstIconLabel, ConstraintLayout toolRow,
      IconFrontView secondIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leadIcon = leadIcon;
    this.divider = divider;
    this.titleText = titleText;
    this.colorPicker = colorPicker;
    this.colorRow = colorRow;
    this.hintText = hintText;
    this.actionIcon = actionIcon;
    this.scrollView = scrollView;
    // Each seek bar is followed by its label, giving three pairs in first, second, third order.
    this.firstSeekBar = firstSeekBar;
    this.firstLabel = firstLabel;
    this.secondSeekBar = secondSeekBar;
    this.secondLabel = secondLabel;
    this.thirdSeekBar = thirdSeekBar;
    this.thirdLabel = thirdLabel;
    // firstIcon and firstIconLabel come before toolRow, and secondIcon comes after it, matching
    // the argument positions.
    this.firstIcon = firstIcon;
    this.firstIconLabel = firstIconLabel;
    this.toolRow = toolRow;
    this.secondIcon = secondIcon;
  }

  @NonNull
  public static ItemStylePageBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemStylePageBinding inflateViewAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateViewAttachedWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static ItemStylePageBinding bindView(@NonNull View root) {
    return bindViewWithComponent(root, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStylePageBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object componentRef) {
    // With a null parent and attach false, the root has no parent. The caller adds it, for example
    // as a pager page.
    return (ItemStylePageBinding)inflateInternal(inflater, ResLAYOUT.item_style_page, null, false, componentRef);
  }

  @NonNull
  @Deprecated
  public static ItemStylePageBinding inflateViewAttachedWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object componentRef) {
    // A non-null parent with attach false supplies layout params only. With true, the root is also
    // added to parent.
    return (ItemStylePageBinding)inflateInternal(inflater, ResLAYOUT.item_style_page, parent, attachToParent, componentRef);
  }

  @Deprecated
  public static ItemStylePageBinding bindViewWithComponent(@NonNull View root,
      @Nullable Object componentRef) {
    // root must have been inflated from item_style_page, or the cast to this type does not hold.
    return (ItemStylePageBinding)bind(componentRef, root, ResLAYOUT.item_style_page);
  }
}
