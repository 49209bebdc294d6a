/*
 * Binds the studio tab item layout, holding its background view, content and end frames, icon,
 * name text and point view. The static methods wrap an existing view through the inherited bind or
 * inflate ResLAYOUT.item_studio_tab through inflateInternal. Component-free overloads use
 * DataBindingUtil.getDefaultComponent, and every path casts the base-class result to this type.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.widget.IconFrontView;
import com.res.provider.ResLAYOUT;

public abstract class ItemStudioTabBinding extends ViewDataBinding {
  @NonNull
  public final View bg;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final IconFrontView ifvIcon;

  @NonNull
  public final FrameLayout endFrame;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View vPoint;

  /**
   * Six views are taken in layout order; ifvIcon sits between flContent and endFrame in this
   * list.
   */
  protected ItemStudioTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bg, FrameLayout flContent, IconFrontView ifvIcon, FrameLayout endFrame,
      TextView tvName, View vPoint) {
    // bg and vPoint are both plain View, and flContent and endFrame are both FrameLayout, so a
    // swap within either pair compiles. Only position keeps each view in its intended field.
    super(_bindingComponent, _root, _localFieldCount);
    this.bg = bg;
    this.flContent = flContent;
    this.ifvIcon = ifvIcon;
    this.endFrame = endFrame;
    this.tvName = tvName;
    this.vPoint = vPoint;
  }

  /**
   * root is the inflated view to wrap here, not a parent.
   */
  public static ItemStudioTabBinding from(@NonNull View root) {
    return bind(root, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStudioTabBinding bind(@NonNull View root,
      @Nullable Object component) {
    return (ItemStudioTabBinding)bind(component, root, ResLAYOUT.item_studio_tab);
  }

  @NonNull
  public static ItemStudioTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemStudioTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root is the parent container here. With attachToRoot true, the new view is added to it
    // during inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStudioTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemStudioTabBinding)inflateInternal(inflater, ResLAYOUT.item_studio_tab, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemStudioTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false flag return the root detached from any container.
    return (ItemStudioTabBinding)inflateInternal(inflater, ResLAYOUT.item_studio_tab, null, false, component);
  }
}
