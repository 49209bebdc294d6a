/*
 * Binds the fragment_eraser layout. It exposes the studio components held there: confirm and
 * cancel, contrast, magnify, paint eraser and undo/redo, plus a ConstraintLayout. Unlike the plain
 * view bindings, it also carries a bindable fragment variable that layout expressions can read.
 * Only concrete subclasses can store that variable, because setFragment is abstract, while
 * getFragment just returns the protected field. Static factories bind an existing tree or inflate
 * the layout, supplying DataBindingUtil's default component where none is given, and cast the
 * result of ViewDataBinding's bind or inflateInternal.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.elrovio.studio.MagnifyComponent;
import com.elrovio.studio.component.ConfirmCancelComponent;
import com.elrovio.studio.component.ContrastComponent;
import com.elrovio.studio.component.PaintEraserComponent;
import com.elrovio.studio.component.UndoRedoComponent;
import com.res.provider.ResLAYOUT;

public abstract class FragmentEraserBinding extends ViewDataBinding {
  @NonNull
  public final ConfirmCancelComponent confirmCancelComponent;

  @NonNull
  public final ContrastComponent contrast;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final MagnifyComponent magnifyComponent;

  @NonNull
  public final PaintEraserComponent paintEraserComponent;

  @NonNull
  public final UndoRedoComponent undoRedo;

  @Bindable
  protected Fragment fragment;

  /**
   * Only the six views are set here; the fragment variable stays null until setFragment is called.
   */
  protected FragmentEraserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConfirmCancelComponent confirmCancelComponent, ContrastComponent contrast,
      ConstraintLayout constraintLayout, MagnifyComponent magnifyComponent,
      PaintEraserComponent paintEraserComponent, UndoRedoComponent undoRedo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmCancelComponent = confirmCancelComponent;
    this.contrast = contrast;
    this.constraintLayout = constraintLayout;
    this.magnifyComponent = magnifyComponent;
    this.paintEraserComponent = paintEraserComponent;
    this.undoRedo = undoRedo;
  }

  /**
   * Returns whatever the field currently holds, which is null before any setFragment call.
   */
  @Nullable
  public Fragment getFragment() {
    return fragment;
  }

  /**
   * Abstract, so the concrete binding decides how storing the fragment updates the field and
   * refreshes any layout expressions that use it.
   */
  public abstract void setFragment(@Nullable Fragment fragment);

  public static FragmentEraserBinding fromView(@NonNull View root) {
    return bindView(root, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEraserBinding bindView(@NonNull View root, @Nullable Object component) {
    // ClassCastException is thrown if the layout id resolves to another binding type.
    return (FragmentEraserBinding)bind(component, root, ResLAYOUT.fragment_eraser);
  }

  @NonNull
  public static FragmentEraserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentEraserBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithParentAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEraserBinding inflateWithParentAndComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; false uses root only to build layout params.
    return (FragmentEraserBinding)inflateInternal(inflater, ResLAYOUT.fragment_eraser, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentEraserBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent: the top view's layout attributes are ignored and the tree is returned detached.
    return (FragmentEraserBinding)inflateInternal(inflater, ResLAYOUT.fragment_eraser, null, false, component);
  }
}
