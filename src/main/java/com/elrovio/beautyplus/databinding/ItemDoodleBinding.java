/*
 * Gives typed access to the views of the doodle item layout: five ImageViews for brush, color,
 * doodle, erase, undo and redo, plus a RotateLoadingView and a plain root View, so callers don't
 * have to find them by id. The static factories either inflate ResLAYOUT.item_doodle_layout or
 * attach to a view already inflated from it. The short forms pass DataBindingUtil's default
 * component on to the deprecated forms, which do the work. The fields are final and set once in
 * the constructor, so a binding stays tied to the view tree it was built for.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.widget.RotateLoadingView;
import com.res.provider.ResLAYOUT;

/**
 * Abstract: a concrete binding passes the views in through the constructor, and the factories cast
 * what the data binding library returns to this type.
 */
public abstract class ItemDoodleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView brushView;

  @NonNull
  public final ImageView colorView;

  @NonNull
  public final ImageView doodleView;

  @NonNull
  public final ImageView eraseView;

  @NonNull
  public final RotateLoadingView loadingView;

  @NonNull
  public final ImageView redoView;

  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView undoView;

  /**
   * The arguments come in a different order from the fields, and six of them are ImageViews.
   * Passing undoView where redoView belongs, or any such swap, would still compile, so the
   * position of each argument decides which field gets which view.
   */
  protected ItemDoodleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView brushView, ImageView colorView, ImageView doodleView, ImageView eraseView,
      ImageView redoView, ImageView undoView, RotateLoadingView loadingView, View rootView) {
    // The base constructor gets the binding component, the root and the count of observed local
    // fields before any field is filled.
    super(_bindingComponent, _root, _localFieldCount);
    this.brushView = brushView;
    this.colorView = colorView;
    this.doodleView = doodleView;
    this.eraseView = eraseView;
    this.loadingView = loadingView;
    this.redoView = redoView;
    this.rootView = rootView;
    this.undoView = undoView;
  }

  @NonNull
  public static ItemDoodleBinding inflateView(@NonNull LayoutInflater inflater) {
    // The default component may be null if none was set, and the deprecated overload accepts a
    // null component.
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDoodleBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with no attach leaves the inflated root without a parent, so its layout_
    // attributes have no container to build layout params from until it is added to one.
    return (ItemDoodleBinding)ViewDataBinding.inflateInternal(inflater, ResLAYOUT.item_doodle_layout, null, false, bindingComponent);
  }

  @NonNull
  public static ItemDoodleBinding inflateViewWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateViewWithParent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDoodleBinding inflateViewWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    // With attachToParent true the inflated root is added to parent. With false, parent only
    // supplies layout params, so an adapter can add the row itself later.
    return (ItemDoodleBinding)ViewDataBinding.inflateInternal(inflater, ResLAYOUT.item_doodle_layout, parent, attachToParent, bindingComponent);
  }

  public static ItemDoodleBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDoodleBinding bindView(@NonNull View view, @Nullable Object bindingComponent) {
    // Resolves to ViewDataBinding's three-argument bind by argument count. The cast holds only if
    // the view was inflated from item_doodle_layout, because another layout gives another binding
    // type.
    return (ItemDoodleBinding)bind(bindingComponent, view, ResLAYOUT.item_doodle_layout);
  }
}
