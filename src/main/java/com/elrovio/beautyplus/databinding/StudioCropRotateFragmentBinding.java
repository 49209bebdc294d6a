/*
 * Binds the fragment_studio_crop_rotate layout, a composition view, a vernier view, a rotate list,
 * a value label and two side frames, and holds one Fragment layout variable. getFragment reads it
 * back, while setFragment is abstract for the concrete binding to implement. Inflating and binding
 * both go through ViewDataBinding with the layout id, and the component-free overloads use
 * DataBindingUtil.getDefaultComponent().
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.studio.function.composition.CompositionView;
import com.elrovio.widget.VernierView;
import com.res.provider.ResLAYOUT;

public abstract class StudioCropRotateFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CompositionView compositionView;

  @NonNull
  public final FrameLayout leftFrame;

  @NonNull
  public final FrameLayout rightFrame;

  @NonNull
  public final RecyclerView rotateList;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final VernierView vernierView;

  @Bindable
  protected Fragment mFragment;

  /**
   * Views are stored in parameter order; leftFrame and rightFrame share a type, so swapping their
   * arguments compiles but exchanges the two frames.
   */
  protected StudioCropRotateFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CompositionView compositionView, FrameLayout leftFrame,
      FrameLayout rightFrame, RecyclerView rotateList, TextView valueText,
      VernierView vernierView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.compositionView = compositionView;
    this.leftFrame = leftFrame;
    this.rightFrame = rightFrame;
    this.rotateList = rotateList;
    this.valueText = valueText;
    this.vernierView = vernierView;
  }

  /**
   * Implemented by the concrete binding, which stores the value in mFragment and refreshes the
   * expressions that depend on it; null clears it.
   */
  public abstract void setFragment(@Nullable Fragment fragment);

  @Nullable
  public Fragment getFragment() {
    // Yields null before setFragment is called, as Java initialises the field to null.
    return mFragment;
  }

  @NonNull
  public static StudioCropRotateFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StudioCropRotateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Root null and attachToRoot false give a detached hierarchy whose root element's layout_*
    // attributes are ignored.
    return ViewDataBinding.<StudioCropRotateFragmentBinding>inflateInternal(inflater, ResLAYOUT.fragment_studio_crop_rotate, null, false, component);
  }

  @NonNull
  public static StudioCropRotateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot true, LayoutInflater adds the new views to root as a
    // child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StudioCropRotateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StudioCropRotateFragmentBinding>inflateInternal(inflater, ResLAYOUT.fragment_studio_crop_rotate, root, attachToRoot, component);
  }

  public static StudioCropRotateFragmentBinding bind(@NonNull View view) {
    // Wraps an existing fragment_studio_crop_rotate hierarchy instead of inflating one; the cast
    // succeeds because that id maps to a subclass.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StudioCropRotateFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (StudioCropRotateFragmentBinding)bind(component, view, ResLAYOUT.fragment_studio_crop_rotate);
  }
}
