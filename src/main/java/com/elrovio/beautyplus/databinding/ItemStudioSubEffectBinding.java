/*
 * Exposes the three views of the item_studio_sub_effect layout: an IconFrontView for the effect
 * icon, a TextView for its name and a divider view. Instances come only from the static factories
 * because the class is abstract. inflate builds a new tree from the layout id through
 * ViewDataBinding.inflateInternal, bind wraps an existing one, and each uses the default binding
 * component unless one is passed.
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

import com.elrovio.widget.IconFrontView;
import com.res.provider.ResLAYOUT;

public abstract class ItemStudioSubEffectBinding extends ViewDataBinding {
  @NonNull
  public final IconFrontView effectIcon;

  @NonNull
  public final TextView effectName;

  @NonNull
  public final View divider;

  /**
   * Views are stored in the same order as their declarations, each in a final field.
   */
  protected ItemStudioSubEffectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IconFrontView effectIcon, TextView effectName, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.effectIcon = effectIcon;
    this.effectName = effectName;
    this.divider = divider;
  }

  @NonNull
  public static ItemStudioSubEffectBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, so the item is inflated without a parent and stays
    // detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemStudioSubEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemStudioSubEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Giving the parent as root keeps the layout params of the XML root; attachToRoot true adds
    // the view to that parent as well.
    return ViewDataBinding.<ItemStudioSubEffectBinding>inflateInternal(inflater, ResLAYOUT.item_studio_sub_effect, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemStudioSubEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Root is null and attachToRoot false in every call, so root layout params from the XML are
    // discarded.
    return ViewDataBinding.<ItemStudioSubEffectBinding>inflateInternal(inflater, ResLAYOUT.item_studio_sub_effect, null, false, component);
  }

  public static ItemStudioSubEffectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStudioSubEffectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from item_studio_sub_effect, whose id is passed for the base
    // class to match.
    return (ItemStudioSubEffectBinding)bind(component, view, ResLAYOUT.item_studio_sub_effect);
  }
}
