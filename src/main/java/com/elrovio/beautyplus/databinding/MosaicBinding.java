/*
 * Binds the fragment_mosaic layout, exposing seven views as final fields, five of them typed as
 * custom component classes. It also keeps a bindable Fragment variable that a concrete subclass
 * fills through setFragment. A binding is created with inflate or bind. Overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent() to the deprecated overloads, which
 * call ViewDataBinding with the layout constant.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.studio.MagnifyComponent;
import com.elrovio.studio.component.ContrastComponent;
import com.elrovio.studio.component.PaintEraserComponent;
import com.elrovio.studio.component.PreviewComponent;
import com.elrovio.studio.component.UndoRedoComponent;
import com.res.provider.ResLAYOUT;

public abstract class MosaicBinding extends ViewDataBinding {
  @NonNull
  public final ContrastComponent contrast;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final MagnifyComponent magnifyView;

  @NonNull
  public final PaintEraserComponent paintEraserView;

  @NonNull
  public final PreviewComponent preview;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final UndoRedoComponent undoRedo;

  @Bindable
  protected Fragment mFragment;

  /**
   * Parameters arrive in the same order as the fields, so each argument position matches one
   * field. Only the component-typed parameters have unique types that the compiler can check
   * against a swap.
   */
  protected MosaicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ContrastComponent contrast, FrameLayout frameContainer, MagnifyComponent magnifyView,
      PaintEraserComponent paintEraserView, PreviewComponent preview,
      RecyclerView rv, UndoRedoComponent undoRedo) {
    // The superclass is constructed first, as Java requires, before the final fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.contrast = contrast;
    this.frameContainer = frameContainer;
    this.magnifyView = magnifyView;
    this.paintEraserView = paintEraserView;
    this.preview = preview;
    this.rv = rv;
    this.undoRedo = undoRedo;
  }

  @NonNull
  public static MosaicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MosaicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false and root is non-null, root is used only to build layout params
    // for the inflated view.
    return ViewDataBinding.<MosaicBinding>inflateInternal(inflater, ResLAYOUT.fragment_mosaic, root, attachToRoot, component);
  }

  @NonNull
  public static MosaicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MosaicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root means no parent layout params are applied, and the caller must attach the view.
    return ViewDataBinding.<MosaicBinding>inflateInternal(inflater, ResLAYOUT.fragment_mosaic, null, false, component);
  }

  public static MosaicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MosaicBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding found for fragment_mosaic being a MosaicBinding.
    return (MosaicBinding)bind(component, view, ResLAYOUT.fragment_mosaic);
  }

  @Nullable
  public Fragment getFragment() {
    // Returns null until setFragment has run with a non-null fragment.
    return mFragment;
  }

  /**
   * Implemented by the concrete subclass, which assigns mFragment. getFragment returns that value.
   */
  public abstract void setFragment(@Nullable Fragment fragment);
}
