/*
 * Binds the fragment_doodle layout's views and holds one bindable Fragment variable,
 * currentFragment. The views are a color picker, a paint/eraser control, a line selector, a group
 * RecyclerView, a ViewPager, several containers and overlays, and image views. The getter returns
 * the protected field, while setCurrentFragment is abstract. The concrete subclass handed out by
 * the inflate and bind factories therefore decides how the value is stored and applied. Those
 * factories use DataBindingUtil.getDefaultComponent() unless a component is passed, and they
 * always inflate or bind the fragment_doodle id.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.elrovio.studio.component.PaintEraserComponent;
import com.elrovio.studio.doodle.shop.ColorPickerComponent;
import com.elrovio.widget.LineSelectView;
import com.res.provider.ResLAYOUT;

/**
 * <p>Binding for layout
 * <code>@layout/fragment_doodle</code>.</p>
 */
public abstract class FragmentDoodleBinding extends ViewDataBinding {

  /**
   * The binding keeps a strong reference to whatever Fragment is stored here, so that Fragment
   * stays reachable as long as the binding is. The field is null until the subclass setter stores
   * one.
   */
  @Bindable protected Fragment currentFragment;

  // fields
  @NonNull public final ImageView doodleImage;

  @NonNull public final LineSelectView lineSelector;

  @NonNull public final PaintEraserComponent paintEraser;

  @NonNull public final View promptBarrier;

  @NonNull public final RecyclerView rvGroup;

  @NonNull public final View overlayView;

  @NonNull public final ViewPager vpDoodle;

  @NonNull public final ColorPickerComponent colorPickView;

  @NonNull public final FrameLayout canvasContainer;

  @NonNull public final ConstraintLayout toolbarLayout;

  @NonNull public final ConstraintLayout bottomLayout;

  @NonNull public final FrameLayout overlayContainer;

  @NonNull public final View dividerView;

  @NonNull public final ImageView ivNewStore;

  /**
   * Parameter order is not the field order: colorPickView comes first and vpDoodle last, and a
   * positional caller must keep this sequence.
   */
  protected FragmentDoodleBinding(Object bindingComponent, View root, int localFieldCount,
                                  ColorPickerComponent colorPickView, FrameLayout canvasContainer, ConstraintLayout toolbarLayout, ConstraintLayout bottomLayout, FrameLayout overlayContainer, View dividerView, ImageView ivNewStore, ImageView doodleImage, LineSelectView lineSelector, PaintEraserComponent paintEraser, View promptBarrier, RecyclerView rvGroup, View overlayView, ViewPager vpDoodle) {
    // Java requires super to run before any field assignment. The fourteen view references are
    // then copied in parameter order.
    super(bindingComponent, root, localFieldCount);
    this.colorPickView = colorPickView;
    this.canvasContainer = canvasContainer;
    this.toolbarLayout = toolbarLayout;
    this.bottomLayout = bottomLayout;
    this.overlayContainer = overlayContainer;
    this.dividerView = dividerView;
    this.ivNewStore = ivNewStore;
    this.doodleImage = doodleImage;
    this.lineSelector = lineSelector;
    this.paintEraser = paintEraser;
    this.promptBarrier = promptBarrier;
    this.rvGroup = rvGroup;
    this.overlayView = overlayView;
    this.vpDoodle = vpDoodle;
  }

  public abstract void setCurrentFragment(@Nullable Fragment currentFragment);

  @Nullable
  public Fragment getCurrentFragment() {
    // Returns the field as last written by the subclass; before any write it is null.
    return currentFragment;
  }

  @Deprecated
  public static FragmentDoodleBinding fromViewWithComponent(@NonNull View view,
                                                            @Nullable Object bindingComponent) {
    // The view must be the root of a fragment_doodle tree; the cast assumes the binding found for
    // that id is this type.
    return (FragmentDoodleBinding) ViewDataBinding.bind(bindingComponent, view, ResLAYOUT.fragment_doodle);
  }

  @NonNull
  public static FragmentDoodleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDoodleBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is looked up on each call. root and attachToRoot keep their
    // LayoutInflater meaning.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDoodleBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true, the tree is added to root, but getRoot() on the binding is still the
    // layout's own root view.
    return (FragmentDoodleBinding)ViewDataBinding.inflateInternal(inflater, ResLAYOUT.fragment_doodle, root, attachToRoot, bindingComponent);
  }

  public static FragmentDoodleBinding bind(@NonNull View view) {
    return fromViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDoodleBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                           @Nullable Object bindingComponent) {
    // Inflates without a parent. A fragment's onCreateView usually prefers the overload that takes
    // its container, so the container's layout parameters apply.
    return (FragmentDoodleBinding) ViewDataBinding.inflateInternal(inflater, ResLAYOUT.fragment_doodle, null, false, bindingComponent);
  }
}
