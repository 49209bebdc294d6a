/*
 * Declares the binding for the activity_custom_sticker layout: three view references and one
 * bindable activity variable. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * that layout, using DataBindingUtil's default component when none is given, and bind does the
 * same for a view that already exists. A concrete subclass supplies setActivity and receives the
 * resolved views through the protected constructor.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import com.elrovio.studio.StudioCanvasContainer;
import com.elrovio.widget.ProView;
import com.res.provider.ResLAYOUT;

public abstract class ActivityCustomStickerBinding extends ViewDataBinding {
  @NonNull
  public final StudioCanvasContainer canvasContainer;

  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final ProView proView;

  /**
   * Read back by getActivity; because setActivity is abstract, how this field gets set is left to
   * the subclass.
   */
  @Bindable
  protected FragmentActivity mActivity;

  protected ActivityCustomStickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StudioCanvasContainer canvasContainer, FrameLayout rootFrame, ProView proView) {
    // _localFieldCount tells ViewDataBinding how many observable fields to track; the views arrive
    // already resolved, so this constructor only stores them.
    super(_bindingComponent, _root, _localFieldCount);
    this.canvasContainer = canvasContainer;
    this.rootFrame = rootFrame;
    this.proView = proView;
  }

  public abstract void setActivity(@Nullable FragmentActivity activity);

  @Nullable
  public FragmentActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityCustomStickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCustomStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns the inflated tree detached, with no parent
    // layout parameters applied.
    return ViewDataBinding.<ActivityCustomStickerBinding>inflateInternal(inflater, ResLAYOUT.activity_custom_sticker, null, false, component);
  }

  @NonNull
  public static ActivityCustomStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCustomStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCustomStickerBinding>inflateInternal(inflater, ResLAYOUT.activity_custom_sticker, root, attachToRoot, component);
  }

  public static ActivityCustomStickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCustomStickerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds when view was inflated from activity_custom_sticker, so that the binding
    // created for that layout is this type.
    return (ActivityCustomStickerBinding)bind(component, view, ResLAYOUT.activity_custom_sticker);
  }
}
