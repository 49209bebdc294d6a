/*
 * Exposes the views of the cover_ar_text_edit layout as final fields (linearLayout, pressTextView
 * and the stub proxy vsLocation) and creates the binding through static inflate and bind
 * factories. The overloads without a component fetch DataBindingUtil's default component and
 * forward to the deprecated ones, which hand the layout id to ViewDataBinding. The abstract class
 * leaves construction to a subclass that passes the located views to the protected constructor.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.elrovio.widget.PressTextView;
import com.res.provider.ResLAYOUT;

public abstract class CoverArTextEditBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final PressTextView pressTextView;

  /**
   * A ViewStubProxy rather than a view: the stubbed content exists only after the stub is
   * inflated, so callers check or inflate it through this proxy.
   */
  @NonNull
  public final ViewStubProxy vsLocation;

  /**
   * Arguments are stored in the field of the same name, in the order given; the first three go to
   * ViewDataBinding.
   */
  protected CoverArTextEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearLayout, PressTextView pressTextView, ViewStubProxy vsLocation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayout = linearLayout;
    this.pressTextView = pressTextView;
    this.vsLocation = vsLocation;
  }

  @NonNull
  public static CoverArTextEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CoverArTextEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CoverArTextEditBinding>inflateInternal(inflater, ResLAYOUT.cover_ar_text_edit, root, attachToRoot, component);
  }

  @NonNull
  public static CoverArTextEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CoverArTextEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the inflated root has no parent and the caller must
    // attach it.
    return ViewDataBinding.<CoverArTextEditBinding>inflateInternal(inflater, ResLAYOUT.cover_ar_text_edit, null, false, component);
  }

  public static CoverArTextEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CoverArTextEditBinding bind(@NonNull View view, @Nullable Object component) {
    // Relies on the view having been inflated from cover_ar_text_edit; the cast fails for any
    // other layout.
    return (CoverArTextEditBinding)bind(component, view, ResLAYOUT.cover_ar_text_edit);
  }
}
