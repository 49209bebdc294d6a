package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.res.provider.ResLAYOUT;

/**
 * Abstract binding for component_paint_select, whose only exposed view is the seek bar.
 */
public abstract class ComponentPaintSelectBinding extends ViewDataBinding {
    @NonNull  public final com.elrovio.widget.XSeekBar seekBar;
  /**
   * The single view argument is stored directly; the generated subclass passes it in.
   */
  protected ComponentPaintSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.elrovio.widget.XSeekBar seekBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.seekBar = seekBar;
  }
  @NonNull
  public static ComponentPaintSelectBinding inflateView(@NonNull LayoutInflater inflater) {
  // Delegates with the default component for the process.
  return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
}

  @Deprecated
  @NonNull
  public static ComponentPaintSelectBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach; the caller places the returned root.
    return ViewDataBinding.<ComponentPaintSelectBinding>inflateInternal(inflater, ResLAYOUT.component_paint_select, null, false, component);
  }

  @NonNull
  public static ComponentPaintSelectBinding inflateViewAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
  // With attachToRoot true the root is added to the given parent during inflation.
  return inflateViewAttachWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
}

  @Deprecated
  @NonNull
  public static ComponentPaintSelectBinding inflateViewAttachWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ComponentPaintSelectBinding>inflateInternal(inflater, ResLAYOUT.component_paint_select, root, attachToRoot, component);
  }

  /**
   * Wraps a view that already came from component_paint_select.
   */
  public static ComponentPaintSelectBinding bindView(@NonNull View view) {
  return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
}

  @Deprecated
  public static ComponentPaintSelectBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The library uses the layout id to find the matching binding class.
    return (ComponentPaintSelectBinding) ViewDataBinding.bind(component, view, ResLAYOUT.component_paint_select);
  }
}
