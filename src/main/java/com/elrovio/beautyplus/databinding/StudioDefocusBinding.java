/*
 * Binds the fragment_studio_defocus layout, exposing sixteen views as public final fields and
 * keeping a bindable Fragment variable. Callers obtain the binding from inflate, which builds the
 * view tree, or from bind, which attaches to an existing tree. The component-free overloads supply
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads. A concrete
 * subclass implements setFragment, and that is the only path shown that fills the value
 * getFragment returns.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.studio.MagnifyComponent;
import com.elrovio.studio.component.AutoManualComponent;
import com.elrovio.studio.component.AutoManualPanelComponent;
import com.elrovio.studio.component.ConfirmCancelComponent;
import com.elrovio.studio.component.ContrastComponent;
import com.elrovio.studio.component.PaintSelectComponent;
import com.elrovio.studio.component.UndoRedoComponent;
import com.elrovio.widget.XSeekBar;
import com.elrovio.widget.part.XSeekBubbleView;
import com.renvozo.ratiorelativelayout.RatioRelativeLayout;
import com.res.provider.ResLAYOUT;

public abstract class StudioDefocusBinding extends ViewDataBinding {
  @NonNull
  public final AutoManualComponent autoManual;

  @NonNull
  public final AutoManualPanelComponent autoPanel;

  @NonNull
  public final ConfirmCancelComponent confirmCancelView;

  @NonNull
  public final ContrastComponent contrast;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final MagnifyComponent magnifyView;

  @NonNull
  public final RatioRelativeLayout leftRatioLayout;

  @NonNull
  public final RatioRelativeLayout rightRatioLayout;

  @NonNull
  public final RecyclerView rvAuto;

  @NonNull
  public final RecyclerView rvManualTab;

  @NonNull
  public final UndoRedoComponent undoRedo;

  @NonNull
  public final XSeekBubbleView seekBubble;

  @NonNull
  public final XSeekBar seekBar;

  @NonNull
  public final PaintSelectComponent paintSelectView;

  /**
   * Nothing in this class assigns it. It holds whatever the subclass's setFragment stored, or null
   * before that.
   */
  @Bindable
  protected Fragment mFragment;

  /**
   * Declared after mFragment and passed as the final constructor argument. It has the same type as
   * seekBar, so the two can be swapped without a compile error.
   */
  @NonNull
  public final XSeekBar xsbPaint;

  /**
   * Several parameters share a type: two RatioRelativeLayouts, two RecyclerViews and two
   * XSeekBars. A swapped argument within a pair still compiles but stores, for example, rvAuto in
   * rvManualTab.
   */
  protected StudioDefocusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AutoManualComponent autoManual, AutoManualPanelComponent autoPanel,
      ConfirmCancelComponent confirmCancelView, ContrastComponent contrast,
      FrameLayout frameContainer, ImageView ivCancel, MagnifyComponent magnifyView,
      RatioRelativeLayout leftRatioLayout, RatioRelativeLayout rightRatioLayout,
      RecyclerView rvAuto, RecyclerView rvManualTab, UndoRedoComponent undoRedo,
      XSeekBubbleView seekBubble, XSeekBar seekBar, PaintSelectComponent paintSelectView, XSeekBar xsbPaint) {
    // The superclass is constructed first, which sets the root view and the observed-field count
    // before any assignment here.
    super(_bindingComponent, _root, _localFieldCount);
    // Assigning xsbPaint first while it is passed last has no effect on the result. All final
    // fields are set before the constructor returns.
    this.xsbPaint = xsbPaint;
    this.autoManual = autoManual;
    this.autoPanel = autoPanel;
    this.confirmCancelView = confirmCancelView;
    this.contrast = contrast;
    this.frameContainer = frameContainer;
    this.ivCancel = ivCancel;
    this.magnifyView = magnifyView;
    this.leftRatioLayout = leftRatioLayout;
    this.rightRatioLayout = rightRatioLayout;
    this.rvAuto = rvAuto;
    this.rvManualTab = rvManualTab;
    this.undoRedo = undoRedo;
    this.seekBubble = seekBubble;
    this.seekBar = seekBar;
    this.paintSelectView = paintSelectView;
  }

  @NonNull
  public static StudioDefocusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StudioDefocusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the inflated view is added to root. With
    // attachToRoot false, root only shapes its layout params.
    return ViewDataBinding.<StudioDefocusBinding>inflateInternal(inflater, ResLAYOUT.fragment_studio_defocus, root, attachToRoot, component);
  }

  @NonNull
  public static StudioDefocusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StudioDefocusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is supplied, so the caller must attach the returned root view.
    return ViewDataBinding.<StudioDefocusBinding>inflateInternal(inflater, ResLAYOUT.fragment_studio_defocus, null, false, component);
  }

  public static StudioDefocusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StudioDefocusBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding resolved for fragment_studio_defocus being a
    // StudioDefocusBinding.
    return (StudioDefocusBinding)bind(component, view, ResLAYOUT.fragment_studio_defocus);
  }

  @Nullable
  public Fragment getFragment() {
    // Returns null until setFragment has stored a non-null fragment.
    return mFragment;
  }

  /**
   * Abstract here. The implementing subclass assigns mFragment, which getFragment returns.
   */
  public abstract void setFragment(@Nullable Fragment fragment);
}
