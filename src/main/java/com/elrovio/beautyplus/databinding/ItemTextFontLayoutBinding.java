/*
 * Binds the text font item layout to typed fields: left, middle and right ImageViews, a font
 * avatar, a font name text, a loading spinner and a divider. The inflate factories build it from
 * ResLAYOUT.item_text_font_layout, and bind wraps an existing view from that layout. The overloads
 * without a component supply DataBindingUtil's default component to the deprecated ones. Fields
 * are final and assigned once.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.widget.AutoFitTextView;
import com.elrovio.widget.CircleImageView;
import com.elrovio.widget.RotateLoadingView;
import com.res.provider.ResLAYOUT;

/**
 * Abstract: a concrete binding supplies the views, and callers use this type.
 */
public abstract class ItemTextFontLayoutBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final CircleImageView fontAvatar;

  @NonNull
  public final AutoFitTextView fontNameText;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final RotateLoadingView loadingView;

  @NonNull
  public final ImageView middleIcon;

  @NonNull
  public final ImageView rightIcon;

  /**
   * leftIcon, middleIcon and rightIcon are three ImageViews given in that order. A swapped call
   * still compiles, so the argument order alone keeps left, middle and right apart.
   */
  protected ItemTextFontLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftIcon, ImageView middleIcon, ImageView rightIcon, CircleImageView fontAvatar,
      AutoFitTextView fontNameText, RotateLoadingView loadingView, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.fontAvatar = fontAvatar;
    this.fontNameText = fontNameText;
    this.leftIcon = leftIcon;
    this.loadingView = loadingView;
    this.middleIcon = middleIcon;
    this.rightIcon = rightIcon;
  }

  @NonNull
  public static ItemTextFontLayoutBinding inflateView(@NonNull LayoutInflater inflater) {
    // Adds the default component, which may be null, and hands off to the deprecated overload.
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTextFontLayoutBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent and no attach give a detached root, so the caller adds it to a container.
    return (ItemTextFontLayoutBinding)ViewDataBinding.inflateInternal(inflater, ResLAYOUT.item_text_font_layout, null, false, bindingComponent);
  }

  @NonNull
  public static ItemTextFontLayoutBinding inflateViewWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps parent and attachToParent as given and adds the default component.
    return inflateViewWithParent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTextFontLayoutBinding inflateViewWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    // With attachToParent true the root is added to parent. With false, parent only supplies
    // layout params.
    return (ItemTextFontLayoutBinding)ViewDataBinding.inflateInternal(inflater, ResLAYOUT.item_text_font_layout, parent, attachToParent, bindingComponent);
  }

  public static ItemTextFontLayoutBinding bind(@NonNull View view) {
    // Two arguments, so this calls this class's own bind(View, Object) overload, not the inherited
    // three-argument one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTextFontLayoutBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Three arguments, so this resolves to ViewDataBinding's bind, and the cast needs a view from
    // item_text_font_layout.
    return (ItemTextFontLayoutBinding)bind(bindingComponent, view, ResLAYOUT.item_text_font_layout);
  }
}
