/*
 * Abstract binding for a text tab item whose only exposed view is a bold name label. The inflate
 * and bind overloads all reach the data binding library with the text tab layout resource, and the
 * default component fills in when none is passed.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.widget.BoldTextView;
import com.res.provider.ResLAYOUT;

public abstract class ItemTextTabBinding extends ViewDataBinding {
  @NonNull
  public final BoldTextView tvName;

  protected ItemTextTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BoldTextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    // The label argument becomes tvName, and subclasses supply it from their mapped views.
    this.tvName = label;
  }

  @NonNull
  public static ItemTextTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default binding component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTextTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTextTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTextTabBinding>inflateInternal(inflater, ResLAYOUT.item_text_tab, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemTextTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attach leave the inflated root detached.
    return ViewDataBinding.<ItemTextTabBinding>inflateInternal(inflater, ResLAYOUT.item_text_tab, null, false, component);
  }

  public static ItemTextTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTextTabBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view of this layout, and the result is cast to this type.
    return (ItemTextTabBinding)bind(component, view, ResLAYOUT.item_text_tab);
  }
}
