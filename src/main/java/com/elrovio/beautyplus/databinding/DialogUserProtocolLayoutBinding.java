/*
 * Binds the dialog_user_protocol_layout views: a confirm button, a content container, title,
 * message, link and detail texts, and a divider. It also carries three nullable Boolean variables,
 * protocolAccepted, policyAccepted and newsAccepted, for layout expressions. Each variable's
 * getter reads the protected field here, while its setter is abstract. Storing the value and
 * refreshing the views are therefore left to the concrete subclass returned by the inflate and
 * bind factories. Those factories resolve the default component and hand the
 * dialog_user_protocol_layout id to ViewDataBinding.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.res.provider.ResLAYOUT;

/**
 * <p>Binding for layout
 * <code>@layout/dialog_user_protocol_layout</code>.</p>
 */
public abstract class DialogUserProtocolLayoutBinding extends ViewDataBinding {

  @Bindable protected Boolean protocolAccepted;

  /**
   * Same nullable rule as protocolAccepted applies to this field and to newsAccepted.
   */
  @Bindable protected Boolean policyAccepted;

  @Bindable protected Boolean newsAccepted;

  // fields
  @NonNull public final Button confirmButton;

  @NonNull public final LinearLayout contentLayout;

  @NonNull public final TextView titleText;

  @NonNull public final TextView messageText;

  @NonNull public final TextView linkText;

  @NonNull public final TextView detailText;

  @NonNull public final View dividerView;

  protected DialogUserProtocolLayoutBinding(Object bindingComponent, View root, int localFieldCount,
                                            Button confirmButton, LinearLayout contentLayout, TextView titleText, TextView messageText, TextView linkText, TextView detailText, View dividerView) {
    super(bindingComponent, root, localFieldCount);
    this.confirmButton = confirmButton;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.messageText = messageText;
    this.linkText = linkText;
    this.detailText = detailText;
    this.dividerView = dividerView;
  }

  /**
   * The setter is abstract: the subclass decides how the value reaches protocolAccepted and the
   * views, and the getter below only returns what was stored.
   */
  public abstract void setProtocolAccepted(@Nullable Boolean protocolAccepted);

  @Nullable
  public Boolean getProtocolAccepted() {
    // Returns null until a setter implementation assigns the field.
    return protocolAccepted;
  }

  @Deprecated
  public static DialogUserProtocolLayoutBinding fromViewWithComponent(@NonNull View view,
                                                                      @Nullable Object bindingComponent) {
    // The view must be the root of a dialog_user_protocol_layout tree, and the cast assumes the
    // binding found for that id is this type.
    return (DialogUserProtocolLayoutBinding) ViewDataBinding.bind(bindingComponent, view, ResLAYOUT.dialog_user_protocol_layout);
  }

  @NonNull
  public static DialogUserProtocolLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogUserProtocolLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogUserProtocolLayoutBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                                     @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The parent and attach flag follow LayoutInflater rules. The Boolean variables start out null
    // after inflation, since nothing here assigns them.
    return (DialogUserProtocolLayoutBinding)ViewDataBinding.inflateInternal(inflater, ResLAYOUT.dialog_user_protocol_layout, root, attachToRoot, bindingComponent);
  }

  public static DialogUserProtocolLayoutBinding bind(@NonNull View view) {
    return fromViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogUserProtocolLayoutBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                                     @Nullable Object bindingComponent) {
    // Detached inflation: the caller places getRoot() itself, for example as a dialog's content
    // view.
    return (DialogUserProtocolLayoutBinding) ViewDataBinding.inflateInternal(inflater, ResLAYOUT.dialog_user_protocol_layout, null, false, bindingComponent);
  }

  @Nullable
  public Boolean getPolicyAccepted() {
    return policyAccepted;
  }

  public abstract void setPolicyAccepted(@Nullable Boolean policyAccepted);

  @Nullable
  public Boolean getNewsAccepted() {
    // null is a valid result for all three getters. Boolean.TRUE.equals(getNewsAccepted()) treats
    // null as false without risk of unboxing errors.
    return newsAccepted;
  }

  public abstract void setNewsAccepted(@Nullable Boolean newsAccepted);
}
