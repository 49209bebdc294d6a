/*
 * Holds typed references to the six views of the camera effect item layout and offers static ways
 * to get a binding for them. Each static method ends in one of two inherited ViewDataBinding
 * calls: bind for a view that already exists, or inflateInternal to create it. Both calls always
 * receive ResLAYOUT.item_camera_effect as the layout id, and the result is cast to this class.
 * Overloads without a component argument fill it in from DataBindingUtil.getDefaultComponent.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.camera.xcamera.cover.bottomFunction.effect.NewMarqueeTextView;
import com.elrovio.widget.IconFrontView;
import com.elrovio.widget.round.RoundFrameLayout;
import com.res.provider.ResLAYOUT;

public abstract class ItemCameraEffectBinding extends ViewDataBinding {
  @NonNull
  public final RoundFrameLayout flBackground;

  @NonNull
  public final RelativeLayout relativeRoot;

  @NonNull
  public final IconFrontView iconView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final NewMarqueeTextView tv;

  @NonNull
  public final View vNewTag;

  /**
   * _localFieldCount goes to the base class unchanged. Each view is stored once into a final
   * field, so the fields refer to the same view objects for as long as the binding exists.
   */
  protected ItemCameraEffectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundFrameLayout flBackground, RelativeLayout relativeRoot, IconFrontView iconView,
      LinearLayout llContent, NewMarqueeTextView tv, View vNewTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flBackground = flBackground;
    this.relativeRoot = relativeRoot;
    this.iconView = iconView;
    this.llContent = llContent;
    this.tv = tv;
    this.vNewTag = vNewTag;
  }

  /**
   * The non-deprecated way to wrap a view that is already inflated; it is the same as calling
   * bind(view, DataBindingUtil.getDefaultComponent()).
   */
  public static ItemCameraEffectBinding from(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCameraEffectBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemCameraEffectBinding)bind(component, view, ResLAYOUT.item_camera_effect);
  }

  @NonNull
  public static ItemCameraEffectBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to the two-argument inflate(LayoutInflater, Object) overload, which inflates with
    // no parent and does not attach, so the caller must add the returned root to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCameraEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup _parent, boolean _attachToParent) {
    return inflate(inflater, _parent, _attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCameraEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup _parent, boolean _attachToParent, @Nullable Object component) {
    return (ItemCameraEffectBinding)inflateInternal(inflater, ResLAYOUT.item_camera_effect, _parent, _attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static ItemCameraEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, LayoutInflater has no container to build the root element's layout
    // parameters from. Callers that need those parameters should use the overload that takes a
    // ViewGroup.
    return (ItemCameraEffectBinding)inflateInternal(inflater, ResLAYOUT.item_camera_effect, null, false, component);
  }
}
