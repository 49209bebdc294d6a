package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.res.provider.ResLAYOUT;

/**
 * Abstract binding for the app_update layout; the generated subclass fills every field in the
 * constructor.
 */
public abstract class AppUpdateBinding extends ViewDataBinding {
    @NonNull  public final ImageView backImage;
    @NonNull  public final TextView versionText;
    @NonNull  public final TextView contentText;
    @NonNull  public final TextView updateText;
    @NonNull  public final TextView cancelText;
    @NonNull  public final TextView confirmText;
    @NonNull  public final TextView messageText;
    @NonNull  public final TextView detailText;
    @NonNull  public final View dividerTop;
    @NonNull  public final View dividerBottom;
    @NonNull  public final LinearLayout progressLayout;
    @NonNull  public final LinearLayout actionLayout;
    @NonNull  public final TextView percentText;
    @NonNull  public final TextView sizeText;
    @NonNull  public final View spacer;
    @NonNull  public final com.elrovio.widget.title.XTitleBar titleBar;
  /**
   * Parameters are positional and map one to one onto the fields, so reordering them silently
   * swaps views of the same type.
   */
  protected AppUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImage, TextView versionText, TextView contentText, TextView updateText,
      TextView cancelText, TextView confirmText, TextView messageText, TextView detailText,
      View dividerTop, View dividerBottom, LinearLayout progressLayout, LinearLayout actionLayout,
      TextView percentText, TextView sizeText, View spacer,
      com.elrovio.widget.title.XTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.versionText = versionText;
    this.contentText = contentText;
    this.updateText = updateText;
    this.cancelText = cancelText;
    this.confirmText = confirmText;
    this.messageText = messageText;
    this.detailText = detailText;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    this.progressLayout = progressLayout;
    this.actionLayout = actionLayout;
    this.percentText = percentText;
    this.sizeText = sizeText;
    this.spacer = spacer;
    this.titleBar = titleBar;
  }
  @NonNull
  public static AppUpdateBinding inflateView(@NonNull LayoutInflater inflater) {
  // Uses the default binding component set for the process.
  return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
}

  @Deprecated
  @NonNull
  public static AppUpdateBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached; the caller must attach the root itself.
    return ViewDataBinding.<AppUpdateBinding>inflateInternal(inflater, ResLAYOUT.app_update, null, false, component);
  }

  @NonNull
  public static AppUpdateBinding inflateViewAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
  // The parent supplies layout params, and attachToRoot decides whether the root is also added to
  // it.
  return inflateViewAttachWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
}

  @Deprecated
  @NonNull
  public static AppUpdateBinding inflateViewAttachWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AppUpdateBinding>inflateInternal(inflater, ResLAYOUT.app_update, root, attachToRoot, component);
  }

  /**
   * Binds to an existing view inflated from app_update without inflating again.
   */
  public static AppUpdateBinding bindView(@NonNull View view) {
  return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
}

  @Deprecated
  public static AppUpdateBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding class the library creates for this view.
    return (AppUpdateBinding) ViewDataBinding.bind(component, view, ResLAYOUT.app_update);
  }
}
