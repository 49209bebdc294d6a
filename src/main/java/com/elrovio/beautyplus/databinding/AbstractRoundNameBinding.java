/*
 * Exposes the four views of the ResLAYOUT.item_reset_look layout as final fields and provides
 * static inflate and bind factories for that layout. Inflation and binding both route through
 * ViewDataBinding with this one layout id, and overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.widget.AutoFitTextView;
import com.elrovio.widget.round.RoundFrameLayout;
import com.elrovio.widget.round.RoundIconfontTextView;
import com.res.provider.ResLAYOUT;

public abstract class AbstractRoundNameBinding extends ViewDataBinding {
  @NonNull
  public final RoundIconfontTextView ifvIcon;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final RoundFrameLayout rflName;

  @NonNull
  public final AutoFitTextView tvName;

  /**
   * frameLayout and rflName are distinct types here, but the order must still match the
   * concrete subclass.
   */
  protected AbstractRoundNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundIconfontTextView ifvIcon, FrameLayout frameLayout, RoundFrameLayout rflName,
      AutoFitTextView tvName) {
    // The component, root and field count are handed to ViewDataBinding unchanged. The four view
    // references are then stored as given, without null checks.
    super(_bindingComponent, _root, _localFieldCount);
    this.ifvIcon = ifvIcon;
    this.frameLayout = frameLayout;
    this.rflName = rflName;
    this.tvName = tvName;
  }

  @NonNull
  public static AbstractRoundNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains through the deprecated two-argument inflate, which passes null for the parent and
    // false for attach, so the caller must add the returned root to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AbstractRoundNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AbstractRoundNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<AbstractRoundNameBinding>inflateInternal(inflater, ResLAYOUT.item_reset_look, root, attachToRoot, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static AbstractRoundNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    return ViewDataBinding.<AbstractRoundNameBinding>inflateInternal(inflater, ResLAYOUT.item_reset_look, null, false, _bindingComponent);
  }

  public static AbstractRoundNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AbstractRoundNameBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    // bind does not inflate; it wraps a view that was already inflated from item_reset_look, and
    // the cast narrows the returned ViewDataBinding to this type.
    return (AbstractRoundNameBinding)bind(_bindingComponent, view, ResLAYOUT.item_reset_look);
  }
}
