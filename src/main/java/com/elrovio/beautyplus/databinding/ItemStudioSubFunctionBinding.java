/*
 * Holds the seven views of a studio sub-function item, made up of an icon view, left and right
 * images, a container, two text labels and a divider, for the item_studio_sub_function layout.
 * Callers obtain an instance through static factories that bind an existing tree or inflate a new
 * one. Each factory forwards through a deprecated overload taking the component as Object and ends
 * in the base class's bind or inflateInternal, whose result is cast to this type.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.widget.IconFrontView;
import com.res.provider.ResLAYOUT;

public abstract class ItemStudioSubFunctionBinding extends ViewDataBinding {
  @NonNull
  public final IconFrontView iconFront;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final View divider;

  /**
   * After the base constructor stores the component, root and field count, each of the seven final
   * view fields is assigned once. Nothing here runs bindings.
   */
  protected ItemStudioSubFunctionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IconFrontView iconFront, ImageView leftIcon, ImageView rightIcon,
      LinearLayout container, TextView labelText, TextView subtitleText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconFront = iconFront;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.container = container;
    this.labelText = labelText;
    this.subtitleText = subtitleText;
    this.divider = divider;
  }

  /**
   * The argument should be the root view of an item_studio_sub_function tree. Only the default
   * component is added here.
   */
  public static ItemStudioSubFunctionBinding bindFrom(@NonNull View view) {
    return bindFromComponent(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemStudioSubFunctionBinding bindFromComponent(@NonNull View view,
      @Nullable Object component) {
    return (ItemStudioSubFunctionBinding)bind(component, view, ResLAYOUT.item_studio_sub_function);
  }

  @NonNull
  public static ItemStudioSubFunctionBinding inflateFrom(@NonNull LayoutInflater inflater) {
    return inflateFromComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot adds the new tree to root only when root is non-null. The default component is
   * supplied before delegating.
   */
  @NonNull
  public static ItemStudioSubFunctionBinding inflateFromParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateFromParentComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemStudioSubFunctionBinding inflateFromParentComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // All inflation paths in this class reach inflateInternal with the same layout id. Only the
    // parent and attach arguments differ between them.
    return (ItemStudioSubFunctionBinding)inflateInternal(inflater, ResLAYOUT.item_studio_sub_function, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemStudioSubFunctionBinding inflateFromComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false inflate the layout detached, which is the route inflateFrom uses.
    return (ItemStudioSubFunctionBinding)inflateInternal(inflater, ResLAYOUT.item_studio_sub_function,
      null, false, component);
  }
}
