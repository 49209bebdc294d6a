/*
 * Binding for ResLAYOUT.cover_montage_preview. It exposes two FrameLayout containers, a
 * LinearLayout of controls, an overlay View and a TextureView. Creation goes through the same
 * three public entry points as the other bindings: inflate detached, inflate with a parent, or
 * bind an existing view. Each resolves the default component and then reaches inflateInternal or
 * bind with this layout id.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.res.provider.ResLAYOUT;

public abstract class CoverMontagePreviewBinding extends ViewDataBinding {
    @NonNull  public final FrameLayout surfaceContainer;
    @NonNull  public final FrameLayout previewContainer;
    @NonNull  public final LinearLayout controlsLayout;
    @NonNull  public final View overlay;
    /**
     * A TextureView can show content only once its SurfaceTexture is available, so code that draws
     * into it must wait for that, however early the binding itself exists.
     */
    @NonNull  public final TextureView textureView;
  /**
   * Stores the five views after the superclass constructor has run. The order of the parameters
   * must match the order the caller supplies.
   */
  protected CoverMontagePreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout surfaceContainer, FrameLayout previewContainer, LinearLayout controlsLayout,
      View overlay, TextureView textureView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.surfaceContainer = surfaceContainer;
    this.previewContainer = previewContainer;
    this.controlsLayout = controlsLayout;
    this.overlay = overlay;
    this.textureView = textureView;
  }
  /**
   * Returns a detached binding; its root has to be added to a parent by the caller.
   */
  @NonNull
  public static CoverMontagePreviewBinding inflateView(@NonNull LayoutInflater inflater) {
  return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
}

  @Deprecated
  @NonNull
  public static CoverMontagePreviewBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes null for the parent and false for attaching, together with the explicit component.
    return ViewDataBinding.<CoverMontagePreviewBinding>inflateInternal(inflater, ResLAYOUT.cover_montage_preview, null, false, component);
  }

  /**
   * root gives the layout parameters; when attachToRoot is true the preview is also added to root.
   */
  @NonNull
  public static CoverMontagePreviewBinding inflateViewAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
  return inflateViewAttachWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
}

  @Deprecated
  @NonNull
  public static CoverMontagePreviewBinding inflateViewAttachWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<CoverMontagePreviewBinding>inflateInternal(inflater, ResLAYOUT.cover_montage_preview, root, attachToRoot, component);
  }

  /**
   * Wraps an already inflated cover_montage_preview view, using the default component.
   */
  public static CoverMontagePreviewBinding bindView(@NonNull View view) {
  return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
}

  @Deprecated
  public static CoverMontagePreviewBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns a general binding, which is cast to this type.
    return (CoverMontagePreviewBinding) ViewDataBinding.bind(component, view, ResLAYOUT.cover_montage_preview);
  }
}
