/*
 * Binds the fragment_sticker layout: fourteen views become public final fields, and a bindable
 * Fragment variable is held for a concrete subclass to set. The constructor receives each view by
 * position and stores it once. inflate builds the view tree from the layout constant, while bind
 * attaches to a tree that already exists. The overloads without a component argument forward with
 * the default data binding component.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.elrovio.studio.doodle.shop.ColorPickerComponent;
import com.elrovio.widget.AutoFitTextView;
import com.elrovio.widget.LineSelectView;
import com.res.provider.ResLAYOUT;

public abstract class StickerBinding extends ViewDataBinding {
  @NonNull
  public final ColorPickerComponent colorPickView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageView ivNewStore;

  @NonNull
  public final LineSelectView lineSelectView;

  @NonNull
  public final View shadowView;

  @NonNull
  public final RecyclerView rvGroup;

  @NonNull
  public final ViewPager vpSticker;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  @NonNull
  public final AutoFitTextView titleText;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  @Bindable
  protected Fragment mFragment;

  /**
   * Declared after mFragment and passed last to the constructor. It is typed only as View, so
   * callers need a cast for any subclass API.
   */
  @NonNull
  public final View stickerCollection;

  /**
   * Parameters share types in several places: two ConstraintLayouts, two ImageViews, and four
   * plain Views (shadowView, topDivider, bottomDivider, stickerCollection). Swapping any of these
   * compiles but stores the wrong view.
   */
  protected StickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ColorPickerComponent colorPickView, FrameLayout frameContainer,
      ConstraintLayout toolbarLayout, View shadowView, ImageView ivNewStore, ImageView rightIcon,
      LineSelectView lineSelectView, RecyclerView rvGroup, AutoFitTextView titleText,
      View topDivider, View bottomDivider, ViewPager vpSticker, View stickerCollection) {
    super(_bindingComponent, _root, _localFieldCount);
    // Assigning stickerCollection first does not change the result. Every final field is set
    // before the constructor returns, and nothing reads them before then.
    this.stickerCollection = stickerCollection;
    this.rootLayout = rootLayout;
    this.colorPickView = colorPickView;
    this.frameContainer = frameContainer;
    this.toolbarLayout = toolbarLayout;
    this.shadowView = shadowView;
    this.ivNewStore = ivNewStore;
    this.rightIcon = rightIcon;
    this.lineSelectView = lineSelectView;
    this.rvGroup = rvGroup;
    this.titleText = titleText;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.vpSticker = vpSticker;
  }

  @NonNull
  public static StickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When root is non-null and attachToRoot is true, the inflated view is added to root.
    // Otherwise root only supplies layout params.
    return ViewDataBinding.<StickerBinding>inflateInternal(inflater, ResLAYOUT.fragment_sticker, root, attachToRoot, component);
  }

  @NonNull
  public static StickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root view has no parent layout params until the
    // caller attaches it.
    return ViewDataBinding.<StickerBinding>inflateInternal(inflater, ResLAYOUT.fragment_sticker, null, false, component);
  }

  public static StickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StickerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding resolved for fragment_sticker is a StickerBinding.
    return (StickerBinding)bind(component, view, ResLAYOUT.fragment_sticker);
  }

  @Nullable
  public Fragment getFragment() {
    // Returns null until setFragment has stored a fragment.
    return mFragment;
  }

  /**
   * The implementing subclass assigns mFragment. getFragment reads it back.
   */
  public abstract void setFragment(@Nullable Fragment fragment);
}
