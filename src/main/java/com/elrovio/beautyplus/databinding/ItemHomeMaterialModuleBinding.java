/*
 * Exposes the two views of the home material module item, an InnerRecyclerView for the material
 * list and a TextView title, and the static methods that produce a binding for them. from and bind
 * attach to a view that already exists, while the inflate overloads create it from
 * ResLAYOUT.item_home_material_module. The overloads without a component delegate to the ones that
 * take one, passing DataBindingUtil.getDefaultComponent.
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

import com.elrovio.home.InnerRecyclerView;
import com.res.provider.ResLAYOUT;

public abstract class ItemHomeMaterialModuleBinding extends ViewDataBinding {
  @NonNull
  public final InnerRecyclerView materialList;

  @NonNull
  public final TextView title;

  /**
   * The list view arrives before the title, and both are stored once into final fields.
   */
  protected ItemHomeMaterialModuleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, InnerRecyclerView materialList, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.materialList = materialList;
    this.title = title;
  }

  public static ItemHomeMaterialModuleBinding from(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeMaterialModuleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which layout the view is bound as, and the result is cast to this
    // class.
    return (ItemHomeMaterialModuleBinding)bind(component, view, ResLAYOUT.item_home_material_module);
  }

  @NonNull
  public static ItemHomeMaterialModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHomeMaterialModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup _parent, boolean _attachToParent) {
    // When _attachToParent is true, LayoutInflater adds the new root to _parent during inflation.
    // When it is false, _parent only supplies layout parameters for the root.
    return inflate(inflater, _parent, _attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeMaterialModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup _parent, boolean _attachToParent, @Nullable Object component) {
    return (ItemHomeMaterialModuleBinding)inflateInternal(inflater, ResLAYOUT.item_home_material_module, _parent, _attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static ItemHomeMaterialModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and does not attach, so the caller must add the returned root view to a
    // container.
    return (ItemHomeMaterialModuleBinding)inflateInternal(inflater, ResLAYOUT.item_home_material_module, null, false, component);
  }
}
