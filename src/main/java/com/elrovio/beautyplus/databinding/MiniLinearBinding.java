/*
 * Holds final references to the eleven views of the mini linear layout and provides static
 * factories that create an instance from that layout resource. All four inflate overloads end in
 * inflateInternal with layout_mini_linear. Both bind overloads go through ViewDataBinding.bind
 * with the same id. Overloads that take no component use DataBindingUtil.getDefaultComponent().
 * The data binding mapper for that layout id decides which concrete subclass is built, and that
 * subclass's constructor supplies the views.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.widget.AutoFitTextView;
import com.elrovio.widget.CircleDownloadProgressView;
import com.elrovio.widget.PressImageView;
import com.res.provider.ResLAYOUT;

public abstract class MiniLinearBinding extends ViewDataBinding {

  @NonNull
  public final PressImageView pressImage;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final ImageView thirdIcon;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView fourthIcon;

  @NonNull
  public final ImageView fifthIcon;

  @NonNull
  public final LinearLayout linearRoot;

  @NonNull
  public final CircleDownloadProgressView downloadProgress;

  @NonNull
  public final AutoFitTextView titleText;

  @NonNull
  public final AutoFitTextView subtitleText;

  /**
   * Each view is stored exactly as passed. _localFieldCount sizes the observable-field tracking
   * that ViewDataBinding keeps for this binding.
   */
  protected MiniLinearBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PressImageView pressImage, ImageView firstIcon, ImageView secondIcon, ImageView thirdIcon,
      View divider, ImageView fourthIcon, ImageView fifthIcon, LinearLayout linearRoot,
      CircleDownloadProgressView downloadProgress, AutoFitTextView titleText,
      AutoFitTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pressImage = pressImage;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.divider = divider;
    this.fourthIcon = fourthIcon;
    this.fifthIcon = fifthIcon;
    this.linearRoot = linearRoot;
    this.downloadProgress = downloadProgress;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @NonNull
  public static MiniLinearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MiniLinearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot false gives the inflated view that parent's layout
    // parameters without adding it as a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MiniLinearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MiniLinearBinding>inflateInternal(inflater, ResLAYOUT.layout_mini_linear, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MiniLinearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the new root view gets no parent layout parameters and is not
    // attached anywhere.
    return ViewDataBinding.<MiniLinearBinding>inflateInternal(inflater, ResLAYOUT.layout_mini_linear, null, false, component);
  }

  public static MiniLinearBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MiniLinearBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a layout_mini_linear hierarchy. The cast relies on the mapper
    // returning this type for that layout id.
    return (MiniLinearBinding)bind(component, view, ResLAYOUT.layout_mini_linear);
  }
}
