/*
 * Wraps the dialog_content layout, whose only referenced view is the FrameLayout contentFrame, and
 * offers ways to inflate that layout or bind an existing tree. The default-component calls forward
 * to the component-taking methods, which pass the dialog_content id to ViewDataBinding and cast
 * the result.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.res.provider.ResLAYOUT;

/**
 * <p>Binding for layout
 * <code>@layout/dialog_content</code>.</p>
 */
public abstract class DialogContentBinding extends ViewDataBinding {

  // fields
  @NonNull public final FrameLayout contentFrame;

  protected DialogContentBinding(Object bindingComponent, View root, int localFieldCount,
                                 FrameLayout contentFrame) {
    super(bindingComponent, root, localFieldCount);
    // Only contentFrame is kept as a typed reference. Any other view of the layout has to be
    // reached from getRoot().
    this.contentFrame = contentFrame;
  }

  @Deprecated
  public static DialogContentBinding fromViewWithComponent(@NonNull View view,
                                                           @Nullable Object bindingComponent) {
    // Binding requires the root view of a dialog_content tree; the cast assumes the binding found
    // for that id is this type.
    return (DialogContentBinding) ViewDataBinding.bind(bindingComponent, view, ResLAYOUT.dialog_content);
  }

  @NonNull
  public static DialogContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogContentBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is read at call time. A null value, when no default was set, is passed
    // on unchanged.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogContentBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot false, a non-null root still supplies layout parameters. With true, the
    // inflated tree becomes a child of root.
    return (DialogContentBinding)ViewDataBinding.inflateInternal(inflater, ResLAYOUT.dialog_content, root, attachToRoot, bindingComponent);
  }

  public static DialogContentBinding bind(@NonNull View view) {
    return fromViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogContentBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                          @Nullable Object bindingComponent) {
    // No parent and no attachment, so getRoot() is returned detached and must be placed into a
    // container by the caller.
    return (DialogContentBinding) ViewDataBinding.inflateInternal(inflater, ResLAYOUT.dialog_content, null, false, bindingComponent);
  }
}
