/*
 * Holds references to the views of item_montage_adjust_page. These are three rows, each a
 * ConstraintLayout with an XSeekBar, plus an icon, a divider, three labels and three value texts.
 * The fields are final and set once by the constructor, and nothing else is stored. The static
 * factories make instances: the short forms supply DataBindingUtil's default component, and the
 * component forms inflate or bind this layout through ViewDataBinding, then cast.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.widget.XSeekBar;
import com.res.provider.ResLAYOUT;

public abstract class ItemMontageAdjustPageBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final TextView topLabel;

  @NonNull
  public final TextView middleLabel;

  @NonNull
  public final TextView bottomLabel;

  @NonNull
  public final TextView leftValueText;

  @NonNull
  public final TextView centerValueText;

  @NonNull
  public final TextView rightValueText;

  @NonNull
  public final XSeekBar firstSeekBar;

  @NonNull
  public final ConstraintLayout firstRow;

  @NonNull
  public final XSeekBar secondSeekBar;

  @NonNull
  public final ConstraintLayout secondRow;

  @NonNull
  public final XSeekBar thirdSeekBar;

  @NonNull
  public final ConstraintLayout thirdRow;

  @NonNull
  public final ImageView iconImage;

  /**
   * The parameter order differs from the field order above. The three seek bar and row pairs come
   * first, then the icon, divider, labels and value texts. Six TextView parameters, and three each
   * of the seek bar and row types, sit side by side. Swapping two of the same type still compiles
   * and silently wires the wrong view, so keep callers and assignments in step.
   */
  protected ItemMontageAdjustPageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, XSeekBar firstSeekBar, ConstraintLayout firstRow,
      XSeekBar secondSeekBar, ConstraintLayout secondRow, XSeekBar thirdSeekBar,
      ConstraintLayout thirdRow, ImageView iconImage, View divider, TextView topLabel,
      TextView middleLabel, TextView bottomLabel, TextView leftValueText,
      TextView centerValueText, TextView rightValueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstSeekBar = firstSeekBar;
    this.firstRow = firstRow;
    this.secondSeekBar = secondSeekBar;
    this.secondRow = secondRow;
    this.thirdSeekBar = thirdSeekBar;
    this.thirdRow = thirdRow;
    this.iconImage = iconImage;
    this.divider = divider;
    // The three labels come from the three TextView arguments after divider, in top, middle,
    // bottom order.
    this.topLabel = topLabel;
    this.middleLabel = middleLabel;
    this.bottomLabel = bottomLabel;
    // The value texts are the last three arguments, taken left, center, right.
    this.leftValueText = leftValueText;
    this.centerValueText = centerValueText;
    this.rightValueText = rightValueText;
  }

  @NonNull
  public static ItemMontageAdjustPageBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMontageAdjustPageBinding inflateViewAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateViewAttachedWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static ItemMontageAdjustPageBinding bindView(@NonNull View root) {
    return bindViewWithComponent(root, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMontageAdjustPageBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object componentRef) {
    // With a null parent and attach false, the root has no parent. The caller places it, for
    // example as one page of a pager.
    return (ItemMontageAdjustPageBinding)inflateInternal(inflater, ResLAYOUT.item_montage_adjust_page, null, false, componentRef);
  }

  @NonNull
  @Deprecated
  public static ItemMontageAdjustPageBinding inflateViewAttachedWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object componentRef) {
    // A non-null parent with attach false gives the root that parent's layout params without
    // adding it as a child.
    return (ItemMontageAdjustPageBinding)inflateInternal(inflater, ResLAYOUT.item_montage_adjust_page, parent, attachToParent, componentRef);
  }

  @Deprecated
  public static ItemMontageAdjustPageBinding bindViewWithComponent(@NonNull View root,
      @Nullable Object componentRef) {
    // root must have been inflated from item_montage_adjust_page, or the cast to this type does
    // not hold.
    return (ItemMontageAdjustPageBinding)bind(componentRef, root, ResLAYOUT.item_montage_adjust_page);
  }
}
