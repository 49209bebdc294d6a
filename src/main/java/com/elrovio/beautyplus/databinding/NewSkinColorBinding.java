/*
 * Exposes the views of fragment_new_skin_color as final fields, among them a ContrastComponent, a
 * PreviewComponent, a RecyclerView, two seek bars and a bubble view, plus a @Bindable Fragment.
 * Bindings are made by inflate, which inflates detached, by the parent-aware inflate overload, or
 * by bindView on an inflated view. Each plain overload adds DataBindingUtil.getDefaultComponent()
 * and calls its deprecated component overload, which then calls ViewDataBinding with this layout
 * id. The fragment field starts null and is read back through getFragment.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.studio.component.ContrastComponent;
import com.elrovio.studio.component.PreviewComponent;
import com.elrovio.studio.function.relight.ColorSeekBar;
import com.elrovio.widget.XSeekBar;
import com.elrovio.widget.part.XSeekBubbleView;
import com.res.provider.ResLAYOUT;

public abstract class NewSkinColorBinding extends ViewDataBinding {
  @NonNull
  public final XSeekBubbleView bubbleView;

  @NonNull
  public final ContrastComponent contrast;

  @NonNull
  public final ColorSeekBar colorSeekBar;

  @NonNull
  public final FrameLayout leftContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout flSeekContainer;

  @NonNull
  public final XSeekBar seekBar;

  /**
   * Unlike the view fields it is neither final nor set by the constructor, so it holds null until
   * assigned.
   */
  @Bindable
  protected Fragment fragment;

  @NonNull
  public final PreviewComponent preview;

  /**
   * The argument order does not follow field declaration order. leftContainer and flSeekContainer
   * are both FrameLayout, so swapping them compiles silently.
   */
  protected NewSkinColorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ContrastComponent contrast, FrameLayout leftContainer, FrameLayout flSeekContainer,
      PreviewComponent preview, RecyclerView recyclerView, XSeekBar seekBar,
      ColorSeekBar colorSeekBar, XSeekBubbleView bubbleView) {
    // Each of the eight view arguments is copied into its matching final field; positions, not
    // names, decide the mapping.
    super(_bindingComponent, _root, _localFieldCount);
    this.contrast = contrast;
    this.leftContainer = leftContainer;
    this.flSeekContainer = flSeekContainer;
    this.preview = preview;
    this.recyclerView = recyclerView;
    this.seekBar = seekBar;
    this.colorSeekBar = colorSeekBar;
    this.bubbleView = bubbleView;
  }

  /**
   * Abstract; the concrete subclass supplies the body that receives the fragment.
   */
  public abstract void setFragment(@Nullable Fragment fragment);

  @Nullable
  public Fragment getFragment() {
    return fragment;
  }

  @NonNull
  public static NewSkinColorBinding inflate(@NonNull LayoutInflater inflater) {
    // Named inflate rather than inflateLayout, but it behaves the same: default component, null
    // parent and no attach.
    return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NewSkinColorBinding inflateLayoutWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateLayoutWithParentComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewSkinColorBinding inflateLayoutWithParentComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return ViewDataBinding.<NewSkinColorBinding>inflateInternal(inflater, ResLAYOUT.fragment_new_skin_color, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static NewSkinColorBinding inflateLayoutWithComponent(@NonNull LayoutInflater inflater,
                                                               @Nullable Object component) {
    // The detached root must be added to a view hierarchy by the caller.
    return ViewDataBinding.<NewSkinColorBinding>inflateInternal(inflater, ResLAYOUT.fragment_new_skin_color, null, false, component);
  }

  public static NewSkinColorBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewSkinColorBinding bindViewWithComponent(@NonNull View view,
                                                          @Nullable Object component) {
    // Throws ClassCastException if bind returns a binding of another type.
    return (NewSkinColorBinding)bind(component, view, ResLAYOUT.fragment_new_skin_color);
  }
}
