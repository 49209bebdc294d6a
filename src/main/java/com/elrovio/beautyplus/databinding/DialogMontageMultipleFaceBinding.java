/*
 * Gives typed access to the four views of the dialog_montage_multiple_face layout: an image
 * button, an image, a multiple-face select view and a text view. Instances come from the static
 * factories, which bind an existing tree or inflate the layout. The plain factories supply
 * DataBindingUtil's default component and call the deprecated ones, and those hand the layout id
 * to ViewDataBinding's bind or inflateInternal and cast the result.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.makeup.widget.MakeupMultipleFaceSelectView;
import com.res.provider.ResLAYOUT;

public abstract class DialogMontageMultipleFaceBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton imageButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final MakeupMultipleFaceSelectView multipleFaceSelectView;

  @NonNull
  public final TextView textView;

  /**
   * Views are stored once, in parameter order, and cannot be swapped later; the leading arguments
   * go to ViewDataBinding unchanged.
   */
  protected DialogMontageMultipleFaceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton imageButton, ImageView imageView,
      MakeupMultipleFaceSelectView multipleFaceSelectView, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageButton = imageButton;
    this.imageView = imageView;
    this.multipleFaceSelectView = multipleFaceSelectView;
    this.textView = textView;
  }

  public static DialogMontageMultipleFaceBinding fromView(@NonNull View root) {
    return bindView(root, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMontageMultipleFaceBinding bindView(@NonNull View root,
      @Nullable Object component) {
    // The cast throws ClassCastException if the layout id resolves to a binding of another type.
    return (DialogMontageMultipleFaceBinding)bind(component, root, ResLAYOUT.dialog_montage_multiple_face);
  }

  @NonNull
  public static DialogMontageMultipleFaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogMontageMultipleFaceBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component and keeps the caller's root and attach choice.
    return inflateWithParentAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogMontageMultipleFaceBinding inflateWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (DialogMontageMultipleFaceBinding)inflateInternal(inflater, ResLAYOUT.dialog_montage_multiple_face, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogMontageMultipleFaceBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attach, so the top view's layout attributes are not applied.
    return (DialogMontageMultipleFaceBinding)inflateInternal(inflater, ResLAYOUT.dialog_montage_multiple_face, null, false, component);
  }
}
