/*
 * Provides a typed handle on a layout_color_pick view tree, either inflated here or already
 * existing, with four view references fixed at construction. The from overloads bind a view
 * inflated elsewhere and the inflate overloads create a new tree. The variants without a component
 * delegate with DataBindingUtil.getDefaultComponent(), so only the three deprecated overloads pass
 * ResLAYOUT.layout_color_pick to ViewDataBinding.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.studio.doodle.ColorItemView;
import com.elrovio.studio.doodle.FadingEdgeRecycleView;
import com.elrovio.widget.IconFrontView;
import com.res.provider.ResLAYOUT;

/**
 * Binding for the layout_color_pick layout, holding the color item, the fading-edge colorList, the
 * container and the icon.
 */
public abstract class LayoutColorPickBinding extends ViewDataBinding {
  @NonNull
  public final ColorItemView civ;

  @NonNull
  public final FadingEdgeRecycleView colorList;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final IconFrontView icon;

  /**
   * The four views arrive in the same order as the fields are declared, and each is stored in the
   * field of the same name.
   */
  protected LayoutColorPickBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ColorItemView civ, FadingEdgeRecycleView colorList, FrameLayout container,
      IconFrontView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.civ = civ;
    this.colorList = colorList;
    this.container = container;
    this.icon = icon;
  }

  public static LayoutColorPickBinding from(@NonNull View view) {
    // Resolves to from(View, Object) below. The cast there assumes that binding this view yields a
    // LayoutColorPickBinding.
    return from(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutColorPickBinding from(@NonNull View view, @Nullable Object component) {
    return (LayoutColorPickBinding)bind(component, view, ResLAYOUT.layout_color_pick);
  }

  @NonNull
  public static LayoutColorPickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutColorPickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Routes through the four-argument inflate with the default component. With root null and
    // attachToRoot false it gives the same result as inflate(inflater).
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutColorPickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LayoutColorPickBinding)inflateInternal(inflater, ResLAYOUT.layout_color_pick, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutColorPickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and no attachment, so the returned tree must be added to a parent by the
    // caller before it is shown.
    return (LayoutColorPickBinding)inflateInternal(inflater, ResLAYOUT.layout_color_pick, null, false, component);
  }
}
