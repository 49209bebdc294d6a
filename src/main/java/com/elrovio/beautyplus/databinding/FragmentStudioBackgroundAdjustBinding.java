/*
 * Binds the fragment_studio_background_adjust layout, which holds a BackgroundItemView, a
 * ColorItemView, an IconFrontView, three RecyclerViews and a plain View. inflate builds the view
 * tree, while bind wraps an existing root. Every overload ends in ViewDataBinding with the same
 * layout id. The overloads without a component fall back to DataBindingUtil's default component,
 * which is null unless set.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.studio.doodle.ColorItemView;
import com.elrovio.studio.function.background.BackgroundItemView;
import com.elrovio.widget.IconFrontView;
import com.res.provider.ResLAYOUT;

public abstract class FragmentStudioBackgroundAdjustBinding extends ViewDataBinding {
  @NonNull
  public final BackgroundItemView biv;

  @NonNull
  public final ColorItemView colorItemView;

  @NonNull
  public final IconFrontView iconFrontView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView secondRecyclerView;

  @NonNull
  public final RecyclerView rvGradient;

  @NonNull
  public final View view;

  /**
   * Parameters follow the field declaration order one to one, so reading the field list gives the
   * argument order.
   */
  protected FragmentStudioBackgroundAdjustBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BackgroundItemView biv, ColorItemView colorItemView,
      IconFrontView iconFrontView, RecyclerView recyclerView, RecyclerView secondRecyclerView,
      RecyclerView rvGradient, View view) {
    // Every field is final, so after this constructor each one keeps the view it received for the
    // binding's life.
    super(_bindingComponent, _root, _localFieldCount);
    this.biv = biv;
    this.colorItemView = colorItemView;
    this.iconFrontView = iconFrontView;
    // recyclerView, secondRecyclerView and rvGradient take their arguments in order, and a
    // reorder would compile silently.
    this.recyclerView = recyclerView;
    this.secondRecyclerView = secondRecyclerView;
    this.rvGradient = rvGradient;
    // view is typed as plain View, so any View subclass passed in that position is accepted.
    this.view = view;
  }

  @NonNull
  public static FragmentStudioBackgroundAdjustBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and attachToRoot false with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentStudioBackgroundAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, root only lends layout params; with true the
    // new view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStudioBackgroundAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument fixes inflateInternal's generic return type, and the layout id decides
    // what is inflated.
    return ViewDataBinding.<FragmentStudioBackgroundAdjustBinding>inflateInternal(inflater, ResLAYOUT.fragment_studio_background_adjust, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentStudioBackgroundAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentStudioBackgroundAdjustBinding>inflateInternal(inflater, ResLAYOUT.fragment_studio_background_adjust, null, false, component);
  }

  public static FragmentStudioBackgroundAdjustBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStudioBackgroundAdjustBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Narrows the base type returned by bind; the view is expected to be the root of
    // fragment_studio_background_adjust.
    return (FragmentStudioBackgroundAdjustBinding)bind(component, view, ResLAYOUT.fragment_studio_background_adjust);
  }
}
