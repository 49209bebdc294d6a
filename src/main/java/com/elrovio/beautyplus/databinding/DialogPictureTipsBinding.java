/*
 * Exposes the ten views of the dialog_picture_tips layout as public final fields, among them a
 * CardView, image views, text views and an XVideoContainer. inflate builds a fresh tree from
 * ResLAYOUT.dialog_picture_tips, and bind attaches to one that already exists. Both hand the
 * layout id to ViewDataBinding and return its result typed as this class. No state is kept apart
 * from the view references fixed at construction.
 */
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

public abstract class DialogPictureTipsBinding extends ViewDataBinding {
  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final PressImageView ivClose;

  @NonNull
  public final ImageView ivPro;

  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final BoldTextView tvTitle;

  @NonNull
  public final XVideoContainer videoContainer;

  /**
   * Arguments fill fields by position, from card through videoContainer. Where types match, such
   * as tvContent and tvSubtitle or llButton and llContent, a swapped argument list would put views
   * in the wrong fields without a compile error.
   */
  protected DialogPictureTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, ImageView iv, PressImageView ivClose, ImageView ivPro,
      LinearLayout llButton, LinearLayout llContent, TextView tvContent,
      TextView tvSubtitle, BoldTextView tvTitle, XVideoContainer videoContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.iv = iv;
    this.ivClose = ivClose;
    this.ivPro = ivPro;
    this.llButton = llButton;
    this.llContent = llContent;
    this.tvContent = tvContent;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.videoContainer = videoContainer;
  }

  @NonNull
  public static DialogPictureTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated four-argument form with DataBindingUtil's default component. The
    // two overloads differ only in the component they supply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPictureTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPictureTipsBinding>inflateInternal(inflater, ResLAYOUT.dialog_picture_tips, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPictureTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same default component, routed through the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPictureTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false. The caller is responsible for putting getRoot() into a
    // window or parent view.
    return ViewDataBinding.<DialogPictureTipsBinding>inflateInternal(inflater, ResLAYOUT.dialog_picture_tips, null, false, component);
  }

  public static DialogPictureTipsBinding bind(@NonNull View view) {
    // Looks up a binding for an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPictureTipsBinding bind(@NonNull View view, @Nullable Object component) {
    // The base helper returns ViewDataBinding, hence the cast. The view should belong to a
    // dialog_picture_tips tree.
    return (DialogPictureTipsBinding)bind(component, view, ResLAYOUT.dialog_picture_tips);
  }
}
