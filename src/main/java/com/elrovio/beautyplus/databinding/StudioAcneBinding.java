/*
 * Binds the fragment_studio_acne layout and keeps its views in final fields, alongside a @Bindable
 * Fragment. The views are seven component views, a segment button group, two RatioRelativeLayouts
 * and a FrameLayout. Instances come from the static inflate overloads or from bindView on an
 * inflated view. The plain overloads add DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated component overloads, which call ViewDataBinding with the layout id. getFragment
 * returns the fragment field, which the constructor leaves null.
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

import com.elrovio.beautyplus.miniapp.XSegmentButtonGroup;
import com.elrovio.studio.MagnifyComponent;
import com.elrovio.studio.component.AutoManualComponent;
import com.elrovio.studio.component.ConfirmCancelComponent;
import com.elrovio.studio.component.ContrastComponent;
import com.elrovio.studio.component.PaintEraserComponent;
import com.elrovio.studio.component.PreviewComponent;
import com.elrovio.studio.component.UndoRedoComponent;
import com.renvozo.ratiorelativelayout.RatioRelativeLayout;
import com.res.provider.ResLAYOUT;

public abstract class StudioAcneBinding extends ViewDataBinding {
  @NonNull
  public final AutoManualComponent autoManual;

  @NonNull
  public final ConfirmCancelComponent confirmCancelComponent;

  @NonNull
  public final ContrastComponent contrast;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final MagnifyComponent magnifyComponent;

  @NonNull
  public final PaintEraserComponent paintEraserComponent;

  @NonNull
  public final RatioRelativeLayout topLayout;

  @NonNull
  public final RatioRelativeLayout bottomLayout;

  @NonNull
  public final PreviewComponent preview;

  @NonNull
  public final UndoRedoComponent undoRedo;

  @NonNull
  public final XSegmentButtonGroup segmentButtonGroup;

  /**
   * Not final and not set in the constructor, so it stays null until assigned after construction.
   */
  @Bindable
  protected Fragment fragment;

  /**
   * Four parameter names differ from the fields they fill: autoManualComponent goes to autoManual,
   * contrastComponent to contrast, previewComponent to preview and undoRedoComponent to undoRedo.
   * topLayout and bottomLayout are both RatioRelativeLayout and sit next to each other, so
   * swapping them compiles but exchanges the two layouts.
   */
  protected StudioAcneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AutoManualComponent autoManualComponent, ConfirmCancelComponent confirmCancelComponent,
      ContrastComponent contrastComponent, FrameLayout frameLayout,
      MagnifyComponent magnifyComponent, PaintEraserComponent paintEraserComponent,
      PreviewComponent previewComponent, RatioRelativeLayout topLayout,
      RatioRelativeLayout bottomLayout, UndoRedoComponent undoRedoComponent,
      XSegmentButtonGroup segmentButtonGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autoManual = autoManualComponent;
    this.confirmCancelComponent = confirmCancelComponent;
    this.contrast = contrastComponent;
    this.frameLayout = frameLayout;
    this.magnifyComponent = magnifyComponent;
    this.paintEraserComponent = paintEraserComponent;
    this.preview = previewComponent;
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
    this.undoRedo = undoRedoComponent;
    this.segmentButtonGroup = segmentButtonGroup;
  }

  /**
   * Abstract; the body lives in a concrete subclass.
   */
  public abstract void setFragment(@Nullable Fragment fragment);

  @Nullable
  public Fragment getFragment() {
    return fragment;
  }

  @NonNull
  public static StudioAcneBinding inflate(@NonNull LayoutInflater inflater) {
    // Named inflate here; it uses the default component, a null parent and no attach, so the root
    // comes back detached.
    return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StudioAcneBinding inflateLayoutWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the root is added to parent, so adding it to another ViewGroup
    // afterwards would throw IllegalStateException.
    return inflateLayoutWithParentComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StudioAcneBinding inflateLayoutWithParentComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return ViewDataBinding.<StudioAcneBinding>inflateInternal(inflater, ResLAYOUT.fragment_studio_acne, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static StudioAcneBinding inflateLayoutWithComponent(@NonNull LayoutInflater inflater,
                                                             @Nullable Object component) {
    return ViewDataBinding.<StudioAcneBinding>inflateInternal(inflater, ResLAYOUT.fragment_studio_acne, null, false, component);
  }

  public static StudioAcneBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StudioAcneBinding bindViewWithComponent(@NonNull View view,
                                                        @Nullable Object component) {
    // The cast throws ClassCastException when bind yields another binding type.
    return (StudioAcneBinding)bind(component, view, ResLAYOUT.fragment_studio_acne);
  }
}
