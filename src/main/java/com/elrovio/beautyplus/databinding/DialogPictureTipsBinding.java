package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.video.view.XVideoContainer;
import com.elrovio.widget.BoldTextView;
import com.elrovio.widget.PressImageView;
import com.res.provider.ResLAYOUT;

/**
 * Binding for the dialog_picture_tips layout; each final field holds one view from it, set once in
 * the constructor and never reassigned.
 */
public abstract class DialogPictureTipsBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final PressImageView pressImage;

  @NonNull
  public final ImageView thumbImage;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final BoldTextView confirmText;

  @NonNull
  public final XVideoContainer videoContainer;

  /**
   * The view arguments must come in the same order as the fields, since a concrete subclass passes
   * them positionally.
   */
  protected DialogPictureTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ImageView imageView, PressImageView pressImage, ImageView thumbImage,
      LinearLayout contentLayout, LinearLayout buttonLayout, TextView titleText,
      TextView messageText, BoldTextView confirmText, XVideoContainer videoContainer) {
    // The superclass must receive root and field count before any view is stored, because it owns
    // the root view and the change-tracking slots.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.imageView = imageView;
    this.pressImage = pressImage;
    this.thumbImage = thumbImage;
    this.contentLayout = contentLayout;
    this.buttonLayout = buttonLayout;
    this.titleText = titleText;
    this.messageText = messageText;
    this.confirmText = confirmText;
    this.videoContainer = videoContainer;
  }

  @NonNull
  public static DialogPictureTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPictureTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root; the returned binding still
    // wraps the layout's own root view.
    return ViewDataBinding.<DialogPictureTipsBinding>inflateInternal(inflater, ResLAYOUT.dialog_picture_tips, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPictureTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPictureTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so layout params from the XML root are not applied until the caller
    // attaches the view.
    return ViewDataBinding.<DialogPictureTipsBinding>inflateInternal(inflater, ResLAYOUT.dialog_picture_tips, null, false, component);
  }

  public static DialogPictureTipsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPictureTipsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a dialog_picture_tips layout, or the cast to this binding type
    // can fail.
    return (DialogPictureTipsBinding)bind(component, view, ResLAYOUT.dialog_picture_tips);
  }
}
