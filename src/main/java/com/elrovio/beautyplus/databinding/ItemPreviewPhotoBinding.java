/*
 * Holds the four views of a preview photo item and provides the static ways to obtain a binding: a
 * CheckBox, a thumbnail ImageView, a selection mark ImageView and a SquareView. Wrapping an
 * existing view goes through from and the inherited bind. Creating one goes through
 * inflateInternal with ResLAYOUT.item_preview_photo. Overloads that omit the component supply
 * DataBindingUtil.getDefaultComponent.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.widget.SquareView;
import com.res.provider.ResLAYOUT;

public abstract class ItemPreviewPhotoBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final ImageView selectedMark;

  @NonNull
  public final SquareView square;

  /**
   * thumbnail and selectedMark share the ImageView type, so only argument position tells them
   * apart. The second view argument becomes thumbnail and the third becomes selectedMark, and a
   * swap would still compile.
   */
  protected ItemPreviewPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox, ImageView thumbnail, ImageView selectedMark, SquareView square) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.thumbnail = thumbnail;
    this.selectedMark = selectedMark;
    this.square = square;
  }

  public static ItemPreviewPhotoBinding from(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPreviewPhotoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id fixes which layout the view is bound as, and the result is cast to this class.
    return (ItemPreviewPhotoBinding)bind(component, view, ResLAYOUT.item_preview_photo);
  }

  @NonNull
  public static ItemPreviewPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPreviewPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup _parent, boolean _attachToParent) {
    // When _attachToParent is true, the root is added to _parent as part of inflation.
    return inflate(inflater, _parent, _attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPreviewPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup _parent, boolean _attachToParent, @Nullable Object component) {
    return (ItemPreviewPhotoBinding)inflateInternal(inflater, ResLAYOUT.item_preview_photo, _parent, _attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static ItemPreviewPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is inflated without a parent and returned detached.
    return (ItemPreviewPhotoBinding)inflateInternal(inflater, ResLAYOUT.item_preview_photo, null, false, component);
  }
}
