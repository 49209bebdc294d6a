/*
 * Holds a final reference to the one TextView of the item_text_prompt_layout layout. An instance
 * comes from the inflate overloads, all of which end in ViewDataBinding.inflateInternal with that
 * layout id, or from bind on an existing root. Overloads without a component argument fill in
 * DataBindingUtil's default component before delegating.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.res.provider.ResLAYOUT;

public abstract class ItemTextPromptLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView promptText;

  protected ItemTextPromptLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView promptText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.promptText = promptText;
  }

  @NonNull
  public static ItemTextPromptLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTextPromptLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps root and attachToRoot and only adds the default component. For example,
    // inflate(inflater, parent, false) gives a view with parent's layout params that is not yet
    // added to parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTextPromptLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTextPromptLayoutBinding>inflateInternal(inflater, ResLAYOUT.item_text_prompt_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemTextPromptLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTextPromptLayoutBinding>inflateInternal(inflater, ResLAYOUT.item_text_prompt_layout, null, false, component);
  }

  public static ItemTextPromptLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTextPromptLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Only the root of this layout passes the cast.
    return (ItemTextPromptLayoutBinding)bind(component, view, ResLAYOUT.item_text_prompt_layout);
  }
}
