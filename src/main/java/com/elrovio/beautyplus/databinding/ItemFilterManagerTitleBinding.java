/*
 * Binds the filter manager title layout: one TextView reference plus a nullable Filter property.
 * setFilter is left abstract, so a concrete subclass decides how a Filter reaches the view, while
 * getFilter only reads mFilter back. The static from, bind and inflate methods all go through
 * ViewDataBinding with ResLAYOUT.item_filter_manager_title, using the default component when none
 * is given.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvozo.template.bean.Filter;
import com.res.provider.ResLAYOUT;

public abstract class ItemFilterManagerTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @Bindable
  protected Filter mFilter;

  protected ItemFilterManagerTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  /**
   * getFilter returns mFilter directly. An implementation that never assigns mFilter leaves
   * getFilter returning null even after this method is called with a non-null Filter.
   */
  public abstract void setFilter(@Nullable Filter filter);

  @Nullable
  public Filter getFilter() {
    return mFilter;
  }

  public static ItemFilterManagerTitleBinding from(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFilterManagerTitleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base class which layout the view is bound as, and the returned
    // binding is cast to this class.
    return (ItemFilterManagerTitleBinding)bind(component, view, ResLAYOUT.item_filter_manager_title);
  }

  @NonNull
  public static ItemFilterManagerTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFilterManagerTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup _parent, boolean _attachToParent) {
    // _parent and _attachToParent are passed through unchanged. When _attachToParent is true, the
    // inflated root is added to _parent during inflation.
    return inflate(inflater, _parent, _attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFilterManagerTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup _parent, boolean _attachToParent, @Nullable Object component) {
    return (ItemFilterManagerTitleBinding)inflateInternal(inflater, ResLAYOUT.item_filter_manager_title, _parent, _attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static ItemFilterManagerTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attach set to false, so the root is returned detached.
    return (ItemFilterManagerTitleBinding)inflateInternal(inflater, ResLAYOUT.item_filter_manager_title, null, false, component);
  }
}
