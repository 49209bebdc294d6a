/*
 * Gives typed access to four views of the ResLAYOUT.item_movie_flare layout, with static factories
 * that inflate the layout or bind an existing view of it. The plain overloads supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones, which pass the layout
 * id to ViewDataBinding.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.widget.IconFrontView;
import com.elrovio.widget.PressStrokeTextView;
import com.res.provider.ResLAYOUT;

public abstract class AbstractIconNameBinding extends ViewDataBinding {
  @NonNull
  public final IconFrontView iconView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final PressStrokeTextView nameView;

  /**
   * Arguments are stored in the order given, with no null check, so the concrete subclass must
   * pass iconView, imageView, rootLayout and nameView in exactly this order.
   */
  protected AbstractIconNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IconFrontView iconView, ImageView imageView, FrameLayout rootLayout,
      PressStrokeTextView nameView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.imageView = imageView;
    this.rootLayout = rootLayout;
    this.nameView = nameView;
  }

  @NonNull
  public static AbstractIconNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AbstractIconNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot go straight to inflateInternal. With attachToRoot false the returned
    // view is not added to root, and with root null no parent layout params are applied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AbstractIconNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<AbstractIconNameBinding>inflateInternal(inflater, ResLAYOUT.item_movie_flare, root, attachToRoot, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static AbstractIconNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    return ViewDataBinding.<AbstractIconNameBinding>inflateInternal(inflater, ResLAYOUT.item_movie_flare, null, false, _bindingComponent);
  }

  public static AbstractIconNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AbstractIconNameBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    // Reuses the given view rather than inflating, and the layout id tells ViewDataBinding which
    // binding to build for it.
    return (AbstractIconNameBinding)bind(_bindingComponent, view, ResLAYOUT.item_movie_flare);
  }
}
