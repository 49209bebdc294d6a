/*
 * Exposes the views of the home AR material item as typed fields: three ImageViews, a
 * RatioRelativeLayout and a TextView label. The inflate and bind factories build a binding from
 * ResLAYOUT.item_home_ar_material. The overloads without a component fill in DataBindingUtil's
 * default component and fall through to the deprecated ones. Once the constructor has run, the
 * fields do not change.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvozo.ratiorelativelayout.RatioRelativeLayout;
import com.res.provider.ResLAYOUT;

/**
 * Abstract: the concrete binding hands the views to the constructor, and callers work only with
 * this type.
 */
public abstract class ItemHomeArMaterialBinding extends ViewDataBinding {
  @NonNull
  public final ImageView centerIcon;

  @NonNull
  public final RatioRelativeLayout materialLayout;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final TextView label;

  @NonNull
  public final ImageView coverImage;

  /**
   * coverImage, centerIcon and leftIcon are all ImageViews, so only their positions in this list
   * keep them from being assigned to the wrong fields.
   */
  protected ItemHomeArMaterialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView centerIcon, ImageView leftIcon, ImageView coverImage,
      RatioRelativeLayout materialLayout, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.centerIcon = centerIcon;
    this.materialLayout = materialLayout;
    this.leftIcon = leftIcon;
    this.label = label;
    this.coverImage = coverImage;
  }

  @NonNull
  public static ItemHomeArMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component is typed as a component, not a ViewGroup, so this call resolves to the
    // two-argument (LayoutInflater, Object) overload, not the (inflater, root, attach) one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHomeArMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's root and attach flag and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeArMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument on inflateInternal gives the result its type, so no cast is
    // needed here, unlike in bind below.
    return ViewDataBinding.<ItemHomeArMaterialBinding>inflateInternal(inflater, ResLAYOUT.item_home_ar_material, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemHomeArMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and no attach, so the returned root view has no parent and no layout
    // params from a materialLayout.
    return ViewDataBinding.<ItemHomeArMaterialBinding>inflateInternal(inflater, ResLAYOUT.item_home_ar_material, null, false, component);
  }

  public static ItemHomeArMaterialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeArMaterialBinding bind(@NonNull View view, @Nullable Object component) {
    // The three-argument call resolves to ViewDataBinding's static bind, not to this class's
    // two-argument bind. That call returns the base type, so the cast is needed, and it needs the
    // view to come from item_home_ar_material.
    return (ItemHomeArMaterialBinding)bind(component, view, ResLAYOUT.item_home_ar_material);
  }
}
