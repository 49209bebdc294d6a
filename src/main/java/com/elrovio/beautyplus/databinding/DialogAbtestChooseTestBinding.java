/*
 * Binds the dialog_abtest_choose_test layout, exposing a linear container for a list of tests and
 * a close control as typed fields. Static factories bind an inflated view or inflate the layout.
 * The plain versions supply DataBindingUtil's default component and delegate to the deprecated
 * versions, which call ViewDataBinding's bind or inflateInternal and cast the result.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.res.provider.ResLAYOUT;

public abstract class DialogAbtestChooseTestBinding extends ViewDataBinding {
  /**
   * Container view only; any list rows must be added to it by the caller.
   */
  @NonNull
  public final LinearLayout llTestList;

  /**
   * Declared as a TextView, so only TextView and View methods are available on it.
   */
  @NonNull
  public final TextView ivClose;

  /**
   * Both views are stored once and never replaced; the first three arguments go to
   * ViewDataBinding.
   */
  protected DialogAbtestChooseTestBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llTestList, TextView ivClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llTestList = llTestList;
    this.ivClose = ivClose;
  }

  public static DialogAbtestChooseTestBinding fromView(@NonNull View root) {
    return bindView(root, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAbtestChooseTestBinding bindView(@NonNull View root,
      @Nullable Object component) {
    // Throws ClassCastException if the layout id yields another binding type.
    return (DialogAbtestChooseTestBinding)bind(component, root, ResLAYOUT.dialog_abtest_choose_test);
  }

  @NonNull
  public static DialogAbtestChooseTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogAbtestChooseTestBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithParentAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAbtestChooseTestBinding inflateWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // attachToRoot true attaches the tree to root; false uses root only for layout params.
    return (DialogAbtestChooseTestBinding)inflateInternal(inflater, ResLAYOUT.dialog_abtest_choose_test, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogAbtestChooseTestBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Without a parent, the top view's layout attributes from the XML are dropped.
    return (DialogAbtestChooseTestBinding)inflateInternal(inflater, ResLAYOUT.dialog_abtest_choose_test, null, false, component);
  }
}
