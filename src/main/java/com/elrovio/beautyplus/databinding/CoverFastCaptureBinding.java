/*
 * Gives typed access to the single view of the ResLAYOUT.cover_fast_capture layout through the
 * androidx data binding library. The field is typed as plain View, so callers get only the View
 * API from it. The inflate overloads build a new tree and bind wraps an existing one.
 * Component-less overloads pass DataBindingUtil.getDefaultComponent() to the deprecated ones.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.res.provider.ResLAYOUT;

public abstract class CoverFastCaptureBinding extends ViewDataBinding {
  @NonNull
  public final View coverView;

  /**
   * Stores the view and passes _localFieldCount to ViewDataBinding, which sizes its table of
   * observed variables from it.
   */
  protected CoverFastCaptureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View coverView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverView = coverView;
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the caller must attach the root.
   */
  @NonNull
  public static CoverFastCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates to inflateInternal with ResLAYOUT.cover_fast_capture fixed here.
   */
  @Deprecated
  @NonNull
  public static CoverFastCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CoverFastCaptureBinding>inflateInternal(inflater, ResLAYOUT.cover_fast_capture, null, false, component);
  }

  /**
   * A non-null root supplies layout params. Root only receives the tree when attachToRoot is true.
   */
  @NonNull
  public static CoverFastCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CoverFastCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CoverFastCaptureBinding>inflateInternal(inflater, ResLAYOUT.cover_fast_capture, root, attachToRoot, component);
  }

  /**
   * Wraps a tree already inflated from this layout.
   */
  public static CoverFastCaptureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast narrows the ViewDataBinding returned by the base bind.
   */
  @Deprecated
  public static CoverFastCaptureBinding bind(@NonNull View view, @Nullable Object component) {
    return (CoverFastCaptureBinding)bind(component, view, ResLAYOUT.cover_fast_capture);
  }
}
