/*
 * Binds the fragment_flip layout, a confirm/cancel component, back and next icons, a title, a
 * cancel label and two linear containers, and carries one layout variable holding a Fragment.
 * getFragment reads that variable, while setFragment is left abstract for the concrete binding.
 * The static inflate and bind overloads reach ViewDataBinding with the fragment_flip id; the ones
 * without a component argument use DataBindingUtil.getDefaultComponent().
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.elrovio.studio.component.ConfirmCancelComponent;
import com.elrovio.widget.IconFrontView;
import com.res.provider.ResLAYOUT;

public abstract class FlipFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConfirmCancelComponent confirmCancel;

  @NonNull
  public final IconFrontView backIcon;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final IconFrontView nextIcon;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView cancelText;

  @Bindable
  protected Fragment mFragment;

  protected FlipFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConfirmCancelComponent confirmCancel, IconFrontView backIcon, LinearLayout contentLayout,
      TextView titleText, IconFrontView nextIcon, LinearLayout bottomLayout, TextView cancelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmCancel = confirmCancel;
    this.backIcon = backIcon;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.nextIcon = nextIcon;
    this.bottomLayout = bottomLayout;
    this.cancelText = cancelText;
  }

  /**
   * Abstract here: the concrete binding stores the value in mFragment and refreshes the
   * expressions that use it; pass null to clear it.
   */
  public abstract void setFragment(@Nullable Fragment fragment);

  @Nullable
  public Fragment getFragment() {
    // Returns the stored value, null if setFragment has not been called, since Java starts the
    // field as null.
    return mFragment;
  }

  @NonNull
  public static FlipFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FlipFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached root whose layout_* attributes are
    // ignored.
    return ViewDataBinding.<FlipFragmentBinding>inflateInternal(inflater, ResLAYOUT.fragment_flip, null, false, component);
  }

  @NonNull
  public static FlipFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot true, the inflated views are added to root as a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FlipFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FlipFragmentBinding>inflateInternal(inflater, ResLAYOUT.fragment_flip, root, attachToRoot, component);
  }

  public static FlipFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FlipFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing fragment_flip hierarchy; the cast holds because that layout id maps to a
    // subclass of this type.
    return (FlipFragmentBinding)bind(component, view, ResLAYOUT.fragment_flip);
  }
}
