/*
 * Turns the item_ar_group layout into typed references for its icon, selectable image, red-point
 * view, group row and bold label, so callers reach those views without looking them up. The static
 * factories either inflate a fresh hierarchy from that layout or wrap one that already exists.
 * Every route ends in ViewDataBinding's inflateInternal or bind with the same layout id. The
 * non-deprecated factories only add DataBindingUtil's default component, then hand off to the
 * component-taking forms.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.widget.BoldTextView;
import com.elrovio.widget.IconFrontView;
import com.elrovio.widget.SelectImageView;
import com.res.provider.ResLAYOUT;

public abstract class ItemArGroupBinding extends ViewDataBinding {
  @NonNull
  public final IconFrontView ifv;

  @NonNull
  public final SelectImageView iv;

  @NonNull
  public final View redPointIv;

  @NonNull
  public final LinearLayout groupLayout;

  /** The group row under the name the studio AR list reads. */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final BoldTextView tv;

  protected ItemArGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IconFrontView ifv, SelectImageView iv, View redPointIv,
      LinearLayout groupLayout, BoldTextView tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ifv = ifv;
    this.iv = iv;
    this.redPointIv = redPointIv;
    this.groupLayout = groupLayout;
    // container is not a second view. It holds the same LinearLayout as groupLayout, so code using
    // either name changes one row, and both must stay assigned from the same argument.
    this.container = this.groupLayout;
    this.tv = tv;
  }

  @NonNull
  public static ItemArGroupBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemArGroupBinding inflateViewAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the new root is added to parent. With false, a non-null parent
    // still supplies the root's layout params but does not take it as a child.
    return inflateViewAttachedWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static ItemArGroupBinding bindView(@NonNull View root) {
    return bindViewWithComponent(root, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemArGroupBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object componentRef) {
    return (ItemArGroupBinding)inflateInternal(inflater, ResLAYOUT.item_ar_group, null, false, componentRef);
  }

  @NonNull
  @Deprecated
  public static ItemArGroupBinding inflateViewAttachedWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object componentRef) {
    return (ItemArGroupBinding)inflateInternal(inflater, ResLAYOUT.item_ar_group, parent, attachToParent, componentRef);
  }

  @Deprecated
  public static ItemArGroupBinding bindViewWithComponent(@NonNull View root,
      @Nullable Object componentRef) {
    // root must be the top of a hierarchy inflated from item_ar_group. The cast assumes the
    // binding returned for that layout is of this type.
    return (ItemArGroupBinding)bind(componentRef, root, ResLAYOUT.item_ar_group);
  }
}
