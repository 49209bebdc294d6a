/*
 * Binds the mix mode tag layout and references a single TextView, kept in tag. The static factory
 * methods differ only in two ways: whether they wrap an existing view or inflate
 * ResLAYOUT.item_mixmode_tag, and whether a DataBindingComponent is passed in or taken from
 * DataBindingUtil.getDefaultComponent.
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

import com.res.provider.ResLAYOUT;

public abstract class ItemMixmodeTagBinding extends ViewDataBinding {
  @NonNull
  public final TextView tag;

  protected ItemMixmodeTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tag = tag;
  }

  /**
   * The non-deprecated way to wrap a view that is already inflated; it is the same as calling
   * bind(view, DataBindingUtil.getDefaultComponent()).
   */
  public static ItemMixmodeTagBinding from(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMixmodeTagBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemMixmodeTagBinding)bind(component, view, ResLAYOUT.item_mixmode_tag);
  }

  @NonNull
  public static ItemMixmodeTagBinding inflate(@NonNull LayoutInflater inflater) {
    // A two-argument call matches only inflate(LayoutInflater, Object), which inflates detached
    // with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMixmodeTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup _parent, boolean _attachToParent) {
    // Parent and attach flag pass straight through, and LayoutInflater attaches the root only when
    // _attachToParent is true.
    return inflate(inflater, _parent, _attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMixmodeTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup _parent, boolean _attachToParent, @Nullable Object component) {
    return (ItemMixmodeTagBinding)inflateInternal(inflater, ResLAYOUT.item_mixmode_tag, _parent, _attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static ItemMixmodeTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false flag mean the returned root has no parent until the caller adds
    // it.
    return (ItemMixmodeTagBinding)inflateInternal(inflater, ResLAYOUT.item_mixmode_tag, null, false, component);
  }
}
