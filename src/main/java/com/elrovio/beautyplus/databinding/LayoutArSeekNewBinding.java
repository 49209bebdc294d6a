/*
 * Maps the layout_ar_seek_new layout to typed fields: a check box, left and right icons, a
 * separator, a touch-area view, a spacer, stroked text and a seek bar. The fields are final, set
 * once in the constructor, and there is no other state. The short static forms add
 * DataBindingUtil's default component and call the component forms. Those forms inflate or bind
 * this layout id through ViewDataBinding and cast the result.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.comic.widget.StrokeTextView;
import com.elrovio.widget.XSeekBar;
import com.res.provider.ResLAYOUT;

public abstract class LayoutArSeekNewBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final View separator;

  @NonNull
  public final View touchArea;

  @NonNull
  public final Space spacer;

  @NonNull
  public final StrokeTextView strokeText;

  @NonNull
  public final XSeekBar seekBar;

  /**
   * Two ImageView arguments, then two plain View arguments, sit next to each other. Swapping
   * leftIcon with rightIcon, or separator with touchArea, still compiles but wires the wrong view.
   */
  protected LayoutArSeekNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox, ImageView leftIcon, ImageView rightIcon, View separator, View touchArea,
      Space spacer, StrokeTextView strokeText, XSeekBar seekBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.separator = separator;
    this.touchArea = touchArea;
    // spacer is typed as a Space, so it takes space without drawing anything.
    this.spacer = spacer;
    this.strokeText = strokeText;
    this.seekBar = seekBar;
  }

  @NonNull
  public static LayoutArSeekNewBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutArSeekNewBinding inflateViewAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateViewAttachedWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutArSeekNewBinding bindView(@NonNull View root) {
    return bindViewWithComponent(root, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutArSeekNewBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object componentRef) {
    // A null parent and attach false return a detached root for the caller to place.
    return (LayoutArSeekNewBinding)inflateInternal(inflater, ResLAYOUT.layout_ar_seek_new, null, false, componentRef);
  }

  @NonNull
  @Deprecated
  public static LayoutArSeekNewBinding inflateViewAttachedWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object componentRef) {
    // With attachToParent true the root is added to parent. With false, a non-null parent only
    // supplies layout params.
    return (LayoutArSeekNewBinding)inflateInternal(inflater, ResLAYOUT.layout_ar_seek_new, parent, attachToParent, componentRef);
  }

  @Deprecated
  public static LayoutArSeekNewBinding bindViewWithComponent(@NonNull View root,
      @Nullable Object componentRef) {
    // root must come from layout_ar_seek_new for the cast to this type to hold.
    return (LayoutArSeekNewBinding)bind(componentRef, root, ResLAYOUT.layout_ar_seek_new);
  }
}
