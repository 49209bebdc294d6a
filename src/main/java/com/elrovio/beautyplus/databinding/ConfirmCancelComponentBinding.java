/*
 * Holds typed references to the views of the component_confirm_cancel layout (ivHelp,
 * confirmButton, cancelButton, tvName) and offers static factories that inflate that layout or
 * attach to one already inflated. The overloads without a component look up DataBindingUtil's
 * default component and delegate to the deprecated overloads, which pass the layout id to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. The fields are final and set once by
 * the protected constructor, which a concrete subclass must call because the class is abstract.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.widget.BoldTextView;
import com.elrovio.widget.IconFrontView;
import com.elrovio.widget.PressImageView;
import com.res.provider.ResLAYOUT;

public abstract class ConfirmCancelComponentBinding extends ViewDataBinding {
  @NonNull
  public final IconFrontView ivHelp;

  @NonNull
  public final PressImageView confirmButton;

  @NonNull
  public final PressImageView cancelButton;

  @NonNull
  public final BoldTextView tvName;

  /**
   * Each view argument is stored unchanged in the field of the same name; the first three
   * arguments go to ViewDataBinding, which uses _localFieldCount to size its set of observed
   * fields.
   */
  protected ConfirmCancelComponentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IconFrontView ivHelp, PressImageView confirmButton,
      PressImageView cancelButton, BoldTextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHelp = ivHelp;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.tvName = tvName;
  }

  @NonNull
  public static ConfirmCancelComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component registered through DataBindingUtil.setDefaultComponent, which is null
    // when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ConfirmCancelComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ConfirmCancelComponentBinding>inflateInternal(inflater, ResLAYOUT.component_confirm_cancel, root, attachToRoot, component);
  }

  @NonNull
  public static ConfirmCancelComponentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ConfirmCancelComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ConfirmCancelComponentBinding>inflateInternal(inflater, ResLAYOUT.component_confirm_cancel, null, false, component);
  }

  public static ConfirmCancelComponentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConfirmCancelComponentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from component_confirm_cancel, because bind
    // picks the binding class by the layout id passed here.
    return (ConfirmCancelComponentBinding)bind(component, view, ResLAYOUT.component_confirm_cancel);
  }
}
