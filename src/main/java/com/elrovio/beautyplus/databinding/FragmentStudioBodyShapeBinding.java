/*
 * Wraps the layout ResLAYOUT.fragment_studio_body_shape, holding fifteen of its views and one
 * bindable variable of type Fragment. The views are fixed by the protected constructor, which the
 * concrete subclass built by the data binding library calls during inflate or bind. The Fragment
 * variable is set later through setFragment and read back through getFragment.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.studio.component.AutoManualComponent;
import com.elrovio.studio.component.AutoManualPanelComponent;
import com.elrovio.studio.component.ConfirmCancelComponent;
import com.elrovio.studio.component.ContrastComponent;
import com.elrovio.studio.function.bodyshape.ImageStretchView;
import com.elrovio.widget.ImageTranslateView;
import com.elrovio.widget.PressTextView;
import com.elrovio.widget.XSeekBar;
import com.elrovio.widget.part.XSeekBubbleView;
import com.renvozo.ratiorelativelayout.RatioRelativeLayout;
import com.res.provider.ResLAYOUT;

public abstract class FragmentStudioBodyShapeBinding extends ViewDataBinding {
  @Bindable
  protected Fragment mFragment;

  @NonNull
  public final AutoManualComponent autoManual;

  @NonNull
  public final AutoManualPanelComponent autoManualPanel;

  @NonNull
  public final ConfirmCancelComponent confirmCancelComponent;

  @NonNull
  public final ContrastComponent contrast;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageTranslateView translateView;

  @NonNull
  public final RatioRelativeLayout panelLayout;

  @NonNull
  public final RatioRelativeLayout leftRatioLayout;

  @NonNull
  public final RatioRelativeLayout rightRatioLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageStretchView stretchView;

  @NonNull
  public final PressTextView pressText;

  @NonNull
  public final XSeekBubbleView bubbleView;

  @NonNull
  public final XSeekBar seekBar;

  @NonNull
  public final XSeekBar seekBarSecond;

  /**
   * Two parameter names differ from their fields: autoManualComponent fills autoManual and
   * contrastComponent fills contrast. Three RatioRelativeLayout parameters and two XSeekBar
   * parameters share a type, so order alone decides which view lands in panelLayout versus
   * leftRatioLayout, or in seekBar versus seekBarSecond.
   */
  protected FragmentStudioBodyShapeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AutoManualComponent autoManualComponent,
      AutoManualPanelComponent autoManualPanel, ConfirmCancelComponent confirmCancelComponent,
      ContrastComponent contrastComponent, FrameLayout frameContainer,
      ImageTranslateView translateView, RatioRelativeLayout panelLayout,
      RatioRelativeLayout leftRatioLayout, RatioRelativeLayout rightRatioLayout,
      RecyclerView recyclerView, ImageStretchView stretchView, PressTextView pressText,
      XSeekBubbleView bubbleView, XSeekBar seekBar, XSeekBar seekBarSecond) {
    // The base constructor runs first with the component, the root and the observed field count,
    // before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.autoManual = autoManualComponent;
    this.autoManualPanel = autoManualPanel;
    this.confirmCancelComponent = confirmCancelComponent;
    this.contrast = contrastComponent;
    this.frameContainer = frameContainer;
    this.translateView = translateView;
    this.panelLayout = panelLayout;
    this.leftRatioLayout = leftRatioLayout;
    this.rightRatioLayout = rightRatioLayout;
    this.recyclerView = recyclerView;
    this.stretchView = stretchView;
    this.pressText = pressText;
    this.bubbleView = bubbleView;
    this.seekBar = seekBar;
    this.seekBarSecond = seekBarSecond;
  }

  /**
   * The concrete subclass supplies the body, and the annotation allows null.
   */
  public abstract void setFragment(@Nullable Fragment fragment);

  @Nullable
  public Fragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static FragmentStudioBodyShapeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStudioBodyShapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Builds the layout without a parent, leaving the root for the caller to attach.
    return ViewDataBinding.<FragmentStudioBodyShapeBinding>inflateInternal(inflater, ResLAYOUT.fragment_studio_body_shape, null, false, component);
  }

  @NonNull
  public static FragmentStudioBodyShapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStudioBodyShapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true the root is added to parent. With false, parent only contributes
    // layout parameters.
    return ViewDataBinding.<FragmentStudioBodyShapeBinding>inflateInternal(inflater, ResLAYOUT.fragment_studio_body_shape, parent, attachToParent, component);
  }

  public static FragmentStudioBodyShapeBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStudioBodyShapeBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of a tree inflated from this layout, so the library's result can
    // be cast to this type.
    return (FragmentStudioBodyShapeBinding)bind(component, view, ResLAYOUT.fragment_studio_body_shape);
  }
}
