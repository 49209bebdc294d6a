/*
 * Holds the one BoldTextView, label, of the item_background_tag layout and the factories that
 * produce this binding. bind wraps a view already inflated from that layout, and inflate creates
 * one. Both families forward to the deprecated overloads with DataBindingUtil's default component,
 * which call ViewDataBinding and cast to this abstract class.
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
import com.res.provider.ResLAYOUT;

public abstract class ItemBackgroundTagBinding extends ViewDataBinding {
  @NonNull
  public final BoldTextView label;

  /**
   * Protected, so only a subclass builds the binding; label is set once and cannot change
   * afterwards.
   */
  protected ItemBackgroundTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BoldTextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
  }

  public static ItemBackgroundTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBackgroundTagBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view whose binding is this class; a view from another layout
    // makes it throw ClassCastException.
    return (ItemBackgroundTagBinding)bind(component, view, ResLAYOUT.item_background_tag);
  }

  @NonNull
  public static ItemBackgroundTagBinding inflate(@NonNull LayoutInflater layoutInflater) {
    return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBackgroundTagBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, root only supplies layout params; with true the
    // view is also added to root.
    return inflate(layoutInflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBackgroundTagBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemBackgroundTagBinding)inflateInternal(layoutInflater, ResLAYOUT.item_background_tag, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemBackgroundTagBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable Object component) {
    // Null parent and false attach leave the view detached, so the caller must add it.
    return (ItemBackgroundTagBinding)inflateInternal(layoutInflater, ResLAYOUT.item_background_tag, null, false, component);
  }
}
