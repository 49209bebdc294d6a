/*
 * Binds the sticker guide dialog layout: title and content texts, two PressTextView buttons, a
 * sticker image, a close image, a VideoPlayView, a CardView content area and a RelativeLayout. The
 * static factories inflate ResLAYOUT.sticker_guider_layout or attach to an existing view from it.
 * The overloads without a component hand DataBindingUtil's default component to the deprecated
 * ones, which call the library. The constructor sets the final fields once.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.widget.AutoFitTextView;
import com.elrovio.widget.PressTextView;
import com.elrovio.widget.VideoPlayView;
import com.res.provider.ResLAYOUT;

/**
 * Abstract: a concrete binding hands over the views, and callers use only this type.
 */
public abstract class StickerGuiderLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AutoFitTextView tvTitle;

  @NonNull
  public final PressTextView leftButton;

  @NonNull
  public final ImageView ivSticker;

  @NonNull
  public final RelativeLayout guideLayout;

  /**
   * The dialog's content area is a CardView, which is the only field of that type.
   */
  @NonNull
  public final CardView rlCommonDialogBContent;

  @NonNull
  public final PressTextView tvConfirm;

  @NonNull
  public final ImageView ivCommonDialogBClose;

  @NonNull
  public final TextView tvContent;

  /**
   * The animation view is a VideoPlayView, unlike the sticker's plain ImageView.
   */
  @NonNull
  public final VideoPlayView stickerAnimView;

  /**
   * The argument order differs from the field order, and the left and right pairs share types.
   * Swapping leftButton with tvConfirm, or ivSticker with ivCommonDialogBClose, would compile but bind the
   * wrong side.
   */
  protected StickerGuiderLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSticker, ImageView ivCommonDialogBClose, VideoPlayView stickerAnimView, CardView rlCommonDialogBContent,
      RelativeLayout guideLayout, PressTextView leftButton, PressTextView tvConfirm,
      TextView tvContent, AutoFitTextView tvTitle) {
    // The base class is set up with the component, root and observed-field count before any field
    // is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.leftButton = leftButton;
    this.ivSticker = ivSticker;
    this.guideLayout = guideLayout;
    this.rlCommonDialogBContent = rlCommonDialogBContent;
    this.tvConfirm = tvConfirm;
    this.ivCommonDialogBClose = ivCommonDialogBClose;
    this.tvContent = tvContent;
    this.stickerAnimView = stickerAnimView;
  }

  @NonNull
  public static StickerGuiderLayoutBinding inflateView(@NonNull LayoutInflater inflater) {
    // The default component may be null, and the deprecated overload accepts that.
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StickerGuiderLayoutBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent and no attach the dialog root comes back detached, so the caller must add
    // it to a container for it to show.
    return (StickerGuiderLayoutBinding)ViewDataBinding.inflateInternal(inflater, ResLAYOUT.sticker_guider_layout, null, false, bindingComponent);
  }

  @NonNull
  public static StickerGuiderLayoutBinding inflateViewWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps the caller's parent and attach flag and adds the default component.
    return inflateViewWithParent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StickerGuiderLayoutBinding inflateViewWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    // With attachToParent true the root is added to parent. With false, parent only supplies
    // layout params.
    return (StickerGuiderLayoutBinding)ViewDataBinding.inflateInternal(inflater, ResLAYOUT.sticker_guider_layout, parent, attachToParent, bindingComponent);
  }

  public static StickerGuiderLayoutBinding bindView(@NonNull View view) {
    // Hands off to the deprecated overload with the default component.
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StickerGuiderLayoutBinding bindView(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Resolves to ViewDataBinding's inherited three-argument bind. The cast relies on the view
    // having been inflated from sticker_guider_layout.
    return (StickerGuiderLayoutBinding)bind(bindingComponent, view, ResLAYOUT.sticker_guider_layout);
  }
}
