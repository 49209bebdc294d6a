/*
 * Holds final references to four views of the layout_manager_prompt layout: two divider views, a
 * message TextView and a ConstraintLayout. Each pair of overloads differs only in whether the
 * caller supplies a component or DataBindingUtil's default is used. The inflating overloads all
 * reach ViewDataBinding.inflateInternal with the same layout id.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.res.provider.ResLAYOUT;

public abstract class LayoutManagerPromptBinding extends ViewDataBinding {
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final View topDivider;

  /**
   * Both dividers are plain View parameters, so passing them swapped still compiles and silently
   * exchanges bottomDivider and topDivider.
   */
  protected LayoutManagerPromptBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomDivider, View topDivider, TextView messageText, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomDivider = bottomDivider;
    this.topDivider = topDivider;
    this.messageText = messageText;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static LayoutManagerPromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutManagerPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutManagerPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutManagerPromptBinding>inflateInternal(inflater, ResLAYOUT.layout_manager_prompt, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutManagerPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false for attaching, so the new hierarchy stands alone until the
    // caller adds binding.getRoot() somewhere.
    return ViewDataBinding.<LayoutManagerPromptBinding>inflateInternal(inflater, ResLAYOUT.layout_manager_prompt, null, false, component);
  }

  public static LayoutManagerPromptBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutManagerPromptBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutManagerPromptBinding)bind(component, view, ResLAYOUT.layout_manager_prompt);
  }
}
