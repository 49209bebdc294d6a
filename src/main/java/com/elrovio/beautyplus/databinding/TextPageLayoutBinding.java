/*
 * Abstract binding for the text page layout, holding a title and a subtitle label, both
 * auto-fitting and set once by the subclass constructor. All inflate and bind overloads go to the
 * data binding library with the text page layout resource. The overloads without a component use
 * the library's default one.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.widget.AutoFitTextView;
import com.res.provider.ResLAYOUT;

public abstract class TextPageLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AutoFitTextView titleText;

  @NonNull
  public final AutoFitTextView subtitleText;

  /**
   * titleText and subtitleText share a type, so a subclass that swaps them still compiles but
   * would show each text in the other's view.
   */
  protected TextPageLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AutoFitTextView titleText, AutoFitTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @NonNull
  public static TextPageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default binding component. With attachToRoot true, the inflated view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TextPageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TextPageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TextPageLayoutBinding>inflateInternal(inflater, ResLAYOUT.text_page_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TextPageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the returned root is detached.
    return ViewDataBinding.<TextPageLayoutBinding>inflateInternal(inflater, ResLAYOUT.text_page_layout, null, false, component);
  }

  public static TextPageLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TextPageLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view of this layout and casts the library's result to this type.
    return (TextPageLayoutBinding)bind(component, view, ResLAYOUT.text_page_layout);
  }
}
