package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.widget.AutoFitTextView;
import com.elrovio.widget.IconFrontView;
import com.res.provider.ResLAYOUT;

/**
 * Binding for collect_prompt_layout. It holds a background image, left and right images, three
 * frame containers, an icon view and auto-fit text.
 */
public abstract class CollectPromptLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backgroundImageView;

  @NonNull
  public final AutoFitTextView autoFitTextView;

  @NonNull
  public final IconFrontView iconFrontView;

  @NonNull
  public final FrameLayout firstFrameLayout;

  @NonNull
  public final ImageView fourthImageView;

  @NonNull
  public final FrameLayout secondFrameLayout;

  @NonNull
  public final FrameLayout thirdFrameLayout;

  @NonNull
  public final ImageView leftImageView;

  @NonNull
  public final ImageView rightImageView;

  /**
   * Three views share the FrameLayout type and four share the ImageView type. The order of
   * arguments of the same type is the only thing tying each field to its view.
   */
  protected CollectPromptLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backgroundImageView, IconFrontView iconFrontView, FrameLayout firstFrameLayout,
      AutoFitTextView autoFitTextView, ImageView fourthImageView, FrameLayout secondFrameLayout,
      FrameLayout thirdFrameLayout, ImageView leftImageView, ImageView rightImageView) {
    // Must come first, since the superclass keeps the root view returned later by getRoot().
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImageView = backgroundImageView;
    this.iconFrontView = iconFrontView;
    this.firstFrameLayout = firstFrameLayout;
    this.autoFitTextView = autoFitTextView;
    this.fourthImageView = fourthImageView;
    this.secondFrameLayout = secondFrameLayout;
    this.thirdFrameLayout = thirdFrameLayout;
    this.leftImageView = leftImageView;
    this.rightImageView = rightImageView;
  }

  @NonNull
  public static CollectPromptLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CollectPromptLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result is detached from any parent. Add getRoot() to a container before it is shown.
    return ViewDataBinding.<CollectPromptLayoutBinding>inflateInternal(inflater, ResLAYOUT.collect_prompt_layout, null, false, component);
  }

  @NonNull
  public static CollectPromptLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CollectPromptLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CollectPromptLayoutBinding>inflateInternal(inflater, ResLAYOUT.collect_prompt_layout, root, attachToRoot, component);
  }

  /**
   * Rebinds an existing collect_prompt_layout view tree without inflating again.
   */
  public static CollectPromptLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CollectPromptLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from collect_prompt_layout.
    return (CollectPromptLayoutBinding)bind(component, view, ResLAYOUT.collect_prompt_layout);
  }
}
