/*
 * Holds final references to the four views of the item_new_makeup_none layout: a select mask, a
 * content container, a stroke frame and a label. Instances come from inflating that layout through
 * an inflate overload or from bind on an existing root. The overloads without a component argument
 * supply DataBindingUtil's default component. The abstract class is completed by a subclass that
 * passes the views to the protected constructor.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.comic.StrokeView;
import com.elrovio.widget.round.RoundIconfontTextView;
import com.res.provider.ResLAYOUT;

public abstract class ItemNewMakeupNoneBinding extends ViewDataBinding {
  @NonNull
  public final RoundIconfontTextView flSelectMask;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView noneLabel;

  @NonNull
  public final StrokeView strokeFrame;

  /**
   * Parameters list strokeFrame before noneLabel, the reverse of the field order. All four
   * parameter types differ, so a mismatched call fails to compile rather than binding the wrong
   * view.
   */
  protected ItemNewMakeupNoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundIconfontTextView flSelectMask, RelativeLayout contentLayout, StrokeView strokeFrame,
      TextView noneLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flSelectMask = flSelectMask;
    this.contentLayout = contentLayout;
    this.strokeFrame = strokeFrame;
    this.noneLabel = noneLabel;
  }

  @NonNull
  public static ItemNewMakeupNoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemNewMakeupNoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the caller's parent along, so the inflated root takes its layout params from it. With
    // attachToRoot false, the caller still has to add the view to a parent itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNewMakeupNoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNewMakeupNoneBinding>inflateInternal(inflater, ResLAYOUT.item_new_makeup_none, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemNewMakeupNoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemNewMakeupNoneBinding>inflateInternal(inflater, ResLAYOUT.item_new_makeup_none, null, false, component);
  }

  public static ItemNewMakeupNoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNewMakeupNoneBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemNewMakeupNoneBinding)bind(component, view, ResLAYOUT.item_new_makeup_none);
  }
}
