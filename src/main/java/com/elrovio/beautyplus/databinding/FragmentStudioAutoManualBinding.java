/*
 * Binds the fragment_studio_auto_manual layout. Its fields are seven component views from the
 * studio packages, two RatioRelativeLayout containers, a FrameLayout, and an XSeekBar with its
 * XSeekBubbleView. The views are fixed at construction, and the only changeable state is the
 * bindable mFragment, written through the abstract setFragment and read by getFragment. Every
 * inflate and bind path passes ResLAYOUT.fragment_studio_auto_manual to ViewDataBinding, and
 * fromInflater adds one more name for the single-argument inflate.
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
import com.elrovio.studio.component.AutoManualComponent;
import com.elrovio.studio.component.ConfirmCancelComponent;
import com.elrovio.studio.component.ContrastComponent;
import com.elrovio.studio.component.PaintEraserComponent;
import com.elrovio.studio.component.PreviewComponent;
import com.elrovio.studio.component.UndoRedoComponent;
import com.elrovio.widget.XSeekBar;
import com.elrovio.widget.part.XSeekBubbleView;
import com.renvozo.ratiorelativelayout.RatioRelativeLayout;
import com.res.provider.ResLAYOUT;

public abstract class FragmentStudioAutoManualBinding extends ViewDataBinding {
  @NonNull
  public final AutoManualComponent autoManual;

  @NonNull
  public final ConfirmCancelComponent confirmCancelComponent;

  @NonNull
  public final ContrastComponent contrast;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final MagnifyComponent magnifyComponent;

  @NonNull
  public final PaintEraserComponent paintEraserComponent;

  @NonNull
  public final PreviewComponent preview;

  @NonNull
  public final RatioRelativeLayout topLayout;

  @NonNull
  public final RatioRelativeLayout bottomLayout;

  @NonNull
  public final UndoRedoComponent undoRedo;

  @NonNull
  public final XSeekBubbleView seekBubble;

  @NonNull
  public final XSeekBar seekBar;

  /**
   * Not a constructor argument, so it holds null until a setFragment implementation or other
   * subclass code assigns it.
   */
  @Bindable
  protected Fragment mFragment;

  /**
   * topLayout and bottomLayout have the same declared type. Their order in the argument list is
   * what decides which field gets which container.
   */
  protected FragmentStudioAutoManualBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AutoManualComponent autoManual,
      ConfirmCancelComponent confirmCancelComponent, ContrastComponent contrast,
      FrameLayout containerLayout, MagnifyComponent magnifyComponent,
      PaintEraserComponent paintEraserComponent, PreviewComponent preview,
      RatioRelativeLayout topLayout, RatioRelativeLayout bottomLayout,
      UndoRedoComponent undoRedo, XSeekBubbleView seekBubble, XSeekBar seekBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autoManual = autoManual;
    this.confirmCancelComponent = confirmCancelComponent;
    this.contrast = contrast;
    this.containerLayout = containerLayout;
    this.magnifyComponent = magnifyComponent;
    this.paintEraserComponent = paintEraserComponent;
    this.preview = preview;
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
    this.undoRedo = undoRedo;
    this.seekBubble = seekBubble;
    this.seekBar = seekBar;
  }

  @NonNull
  public static FragmentStudioAutoManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component to the deprecated four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStudioAutoManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the tree joins root at once. With false, a non-null root only lends
    // layout parameters.
    return ViewDataBinding.<FragmentStudioAutoManualBinding>inflateInternal(inflater, ResLAYOUT.fragment_studio_auto_manual, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStudioAutoManualBinding inflate(@NonNull LayoutInflater inflater) {
    // Default component, then the parentless overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStudioAutoManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach: the tree is returned detached for the caller to place.
    return ViewDataBinding.<FragmentStudioAutoManualBinding>inflateInternal(inflater, ResLAYOUT.fragment_studio_auto_manual, null, false, component);
  }

  /** Same as {@link #inflate(LayoutInflater)}, under the name the smooth fragment calls. */
  @NonNull
  public static FragmentStudioAutoManualBinding fromInflater(@NonNull LayoutInflater inflater) {
    // Goes through inflate(LayoutInflater), so it also uses the default component, a null parent
    // and attachToRoot false.
    return inflate(inflater);
  }

  public static FragmentStudioAutoManualBinding bind(@NonNull View view) {
    // Wraps an existing view tree with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStudioAutoManualBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the base helper's ViewDataBinding result. The lookup uses the
    // fragment_studio_auto_manual layout id.
    return (FragmentStudioAutoManualBinding)bind(component, view, ResLAYOUT.fragment_studio_auto_manual);
  }

  /**
   * Abstract here, and the concrete binding decides how the fragment is stored. getFragment only
   * reports mFragment.
   */
  public abstract void setFragment(@Nullable Fragment fragment);

  @Nullable
  public Fragment getFragment() {
    return mFragment;
  }
}
