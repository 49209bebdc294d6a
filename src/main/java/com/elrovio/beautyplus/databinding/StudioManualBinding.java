/*
 * Binds the fragment_studio_manual layout, keeping five component views, a FrameLayout and two
 * RatioRelativeLayouts in final fields. It also holds a @Bindable Fragment that starts null. The
 * static methods either inflate the layout, detached or under a parent, or bind an already
 * inflated view. The plain overloads insert DataBindingUtil.getDefaultComponent() and forward to
 * the deprecated component overloads, which call ViewDataBinding with the layout id.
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

import com.elrovio.studio.MagnifyComponent;
import com.elrovio.studio.component.ContrastComponent;
import com.elrovio.studio.component.PaintEraserComponent;
import com.elrovio.studio.component.PreviewComponent;
import com.elrovio.studio.component.UndoRedoComponent;
import com.renvozo.ratiorelativelayout.RatioRelativeLayout;
import com.res.provider.ResLAYOUT;

public abstract class StudioManualBinding extends ViewDataBinding {
  @NonNull
  public final ContrastComponent contrast;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final MagnifyComponent magnifyComponent;

  @NonNull
  public final PaintEraserComponent paintEraserComponent;

  @NonNull
  public final RatioRelativeLayout leftLayout;

  @NonNull
  public final RatioRelativeLayout rightLayout;

  @NonNull
  public final PreviewComponent preview;

  /**
   * Declared between preview and undoRedo, but unlike them it is neither final nor assigned by the
   * constructor, so it is null until set.
   */
  @Bindable
  protected Fragment fragment;

  @NonNull
  public final UndoRedoComponent undoRedo;

  /**
   * leftLayout and rightLayout share the RatioRelativeLayout type and sit next to each other, so
   * swapping them compiles but exchanges the two fields. Every parameter name here matches its
   * field, so each assignment maps one to one.
   */
  protected StudioManualBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ContrastComponent contrast, FrameLayout frameLayout,
      MagnifyComponent magnifyComponent, PaintEraserComponent paintEraserComponent,
      PreviewComponent preview, RatioRelativeLayout leftLayout,
      RatioRelativeLayout rightLayout, UndoRedoComponent undoRedo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contrast = contrast;
    this.frameLayout = frameLayout;
    this.magnifyComponent = magnifyComponent;
    this.paintEraserComponent = paintEraserComponent;
    this.preview = preview;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.undoRedo = undoRedo;
  }

  /**
   * Abstract; the concrete subclass provides the body.
   */
  public abstract void setFragment(@Nullable Fragment fragment);

  @Nullable
  public Fragment getFragment() {
    return fragment;
  }

  @NonNull
  public static StudioManualBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, a null parent and no attach, so the caller must add the returned
    // root to a hierarchy.
    return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StudioManualBinding inflateLayoutWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a null parent, attachToParent is ignored and the root is returned detached.
    return inflateLayoutWithParentComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StudioManualBinding inflateLayoutWithParentComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return ViewDataBinding.<StudioManualBinding>inflateInternal(inflater, ResLAYOUT.fragment_studio_manual, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static StudioManualBinding inflateLayoutWithComponent(@NonNull LayoutInflater inflater,
                                                               @Nullable Object component) {
    return ViewDataBinding.<StudioManualBinding>inflateInternal(inflater, ResLAYOUT.fragment_studio_manual, null, false, component);
  }

  public static StudioManualBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StudioManualBinding bindViewWithComponent(@NonNull View view,
                                                          @Nullable Object component) {
    // The cast fails with ClassCastException if bind produces another binding type.
    return (StudioManualBinding)bind(component, view, ResLAYOUT.fragment_studio_manual);
  }
}
