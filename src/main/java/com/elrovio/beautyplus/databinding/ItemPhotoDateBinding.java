/*
 * Exposes the three views of the photo date item layout and builds that binding either from an
 * existing view or by inflating item_photo_date. The plain factories only add the default
 * component and forward to deprecated overloads. Those overloads call the base class's bind or
 * inflateInternal and cast the result.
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

public abstract class ItemPhotoDateBinding extends ViewDataBinding {
  /**
   * This view field named root is separate from the base class's getRoot(). The constructor
   * receives the two as distinct arguments, _root and root.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView weekText;

  /**
   * Each view field is final and is assigned exactly once, after the base constructor has stored
   * the component and root.
   */
  protected ItemPhotoDateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout root, TextView dateText, TextView weekText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.dateText = dateText;
    this.weekText = weekText;
  }

  /**
   * The view should be the root of an item_photo_date tree. The default component is looked up and
   * passed on.
   */
  public static ItemPhotoDateBinding bindFrom(@NonNull View view) {
    return bindFromComponent(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemPhotoDateBinding bindFromComponent(@NonNull View view,
      @Nullable Object component) {
    return (ItemPhotoDateBinding)bind(component, view, ResLAYOUT.item_photo_date);
  }

  @NonNull
  public static ItemPhotoDateBinding inflateFrom(@NonNull LayoutInflater inflater) {
    return inflateFromComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The parameter named root is the optional parent ViewGroup, not the field of the same name.
   * attachToRoot only has an effect when that parent is non-null.
   */
  @NonNull
  public static ItemPhotoDateBinding inflateFromParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateFromParentComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemPhotoDateBinding inflateFromParentComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemPhotoDateBinding)inflateInternal(inflater, ResLAYOUT.item_photo_date, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemPhotoDateBinding inflateFromComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false inflates the layout without attaching it to any parent.
    return (ItemPhotoDateBinding)inflateInternal(inflater, ResLAYOUT.item_photo_date,
      null, false, component);
  }
}
