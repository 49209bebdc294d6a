/*
 * Binds the skin color item layout, keeping two FrameLayouts and two plain Views in final fields.
 * The static methods either wrap an existing view through the inherited bind or inflate
 * ResLAYOUT.item_skin_color through inflateInternal, and cast the result to this class. The name
 * root means the wrapped view in from and bind, but the parent container in inflate.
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

import com.res.provider.ResLAYOUT;

public abstract class ItemSkinColorBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout leftFrame;

  @NonNull
  public final FrameLayout rightFrame;

  @NonNull
  public final View topView;

  @NonNull
  public final View bottomView;

  /**
   * leftFrame and rightFrame are both FrameLayout, and topView and bottomView are both View. Only
   * argument order distinguishes each pair: left before right, top before bottom.
   */
  protected ItemSkinColorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout leftFrame, FrameLayout rightFrame, View topView, View bottomView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftFrame = leftFrame;
    this.rightFrame = rightFrame;
    this.topView = topView;
    this.bottomView = bottomView;
  }

  /**
   * Here root is the already inflated view to wrap, not a parent container.
   */
  public static ItemSkinColorBinding from(@NonNull View root) {
    return bind(root, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSkinColorBinding bind(@NonNull View root,
      @Nullable Object component) {
    return (ItemSkinColorBinding)bind(component, root, ResLAYOUT.item_skin_color);
  }

  @NonNull
  public static ItemSkinColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Here root is the parent ViewGroup. When attachToRoot is true, the inflated view is added to it
   * during inflation.
   */
  @NonNull
  public static ItemSkinColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSkinColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemSkinColorBinding)inflateInternal(inflater, ResLAYOUT.item_skin_color, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemSkinColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated with no parent and not attached, so the caller places it.
    return (ItemSkinColorBinding)inflateInternal(inflater, ResLAYOUT.item_skin_color, null, false, component);
  }
}
