package com.elrovio.beautyplus.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for item_home_subscribe_moudle: the root only, with no views or variables.
 */
public abstract class EmptyLayoutBindingBase extends ViewDataBinding {

  protected EmptyLayoutBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
    // There are no views to keep. The root and field count go to ViewDataBinding as given.
    super(_bindingComponent, _root, _localFieldCount);
  }
}
