/*
 * Wraps the single TextView, titleText, of the item_doodle_manager_title layout. The binding is
 * created either from an existing root view or by inflating the layout. The convenience overloads
 * supply DataBindingUtil's default component and forward to overloads that call bind or
 * inflateInternal and cast the result.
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

/**
 * list标题
 */
public abstract class ItemDoodleManagerTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  /**
   * Only one view is kept, and the first three arguments go straight to the ViewDataBinding
   * constructor.
   */
  protected ItemDoodleManagerTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }

  public static ItemDoodleManagerTitleBinding from(@NonNull View root) {
    return bindView(root, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDoodleManagerTitleBinding bindView(@NonNull View root, @Nullable Object component) {
    // The cast throws ClassCastException if the binding for this layout id is not of this class.
    return (ItemDoodleManagerTitleBinding)bind(component, root, ResLAYOUT.item_doodle_manager_title);
  }

  @NonNull
  public static ItemDoodleManagerTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDoodleManagerTitleBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params, and attachToParent decides whether the root
    // is added to it.
    return inflateWithParent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDoodleManagerTitleBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemDoodleManagerTitleBinding)inflateInternal(inflater, ResLAYOUT.item_doodle_manager_title, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemDoodleManagerTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, leaving the caller to add the root to a container.
    return (ItemDoodleManagerTitleBinding)inflateInternal(inflater, ResLAYOUT.item_doodle_manager_title, null, false, component);
  }
}
