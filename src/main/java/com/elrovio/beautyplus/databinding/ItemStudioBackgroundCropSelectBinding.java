/*
 * Abstract binding for the studio background crop selection item. It exposes an icon view and an
 * auto-fitting name label, both set once by the subclass constructor. Each inflate overload and
 * both bind overloads go to the data binding library with the same layout resource, and the
 * library's default component is used when none is given.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.widget.AutoFitTextView;
import com.elrovio.widget.IconFrontView;
import com.res.provider.ResLAYOUT;

public abstract class ItemStudioBackgroundCropSelectBinding extends ViewDataBinding {
  @NonNull
  public final IconFrontView tvIcon;

  @NonNull
  public final AutoFitTextView tvName;

  /**
   * The parameter names differ from the fields: iconView is stored in tvIcon and titleText in
   * tvName.
   */
  protected ItemStudioBackgroundCropSelectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IconFrontView iconView, AutoFitTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvIcon = iconView;
    this.tvName = titleText;
  }

  @NonNull
  public static ItemStudioBackgroundCropSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemStudioBackgroundCropSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, which inflates with no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemStudioBackgroundCropSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding the library creates for it,
    // typed as this class.
    return ViewDataBinding.<ItemStudioBackgroundCropSelectBinding>inflateInternal(inflater, ResLAYOUT.item_studio_background_crop_select, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemStudioBackgroundCropSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemStudioBackgroundCropSelectBinding>inflateInternal(inflater, ResLAYOUT.item_studio_background_crop_select, null, false, component);
  }

  public static ItemStudioBackgroundCropSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStudioBackgroundCropSelectBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Routes to the library's bind with this layout's resource ID and casts the result to this
    // type.
    return (ItemStudioBackgroundCropSelectBinding)bind(component, view, ResLAYOUT.item_studio_background_crop_select);
  }
}
