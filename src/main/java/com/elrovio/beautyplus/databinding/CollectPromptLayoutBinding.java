/*
 * Gives typed access to the views of the ResLAYOUT.collect_prompt_layout layout through the
 * androidx data binding library. The layout has nine distinct views, but the class exposes fifteen
 * fields, because six of them are second names for views already held by other fields. The inflate
 * overloads create a new tree and bind wraps an existing one. The overloads without a component
 * pass DataBindingUtil.getDefaultComponent() to the deprecated overloads.
 */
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

public abstract class CollectPromptLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView clickHand;

  @NonNull
  public final AutoFitTextView tvName;

  @NonNull
  public final IconFrontView doodleCollect;

  @NonNull
  public final FrameLayout bgFrame;

  @NonNull
  public final ImageView doodleRipple;

  @NonNull
  public final FrameLayout flColorBg;

  @NonNull
  public final FrameLayout flDoodleItem;

  @NonNull
  public final ImageView ivMagic;

  @NonNull
  public final ImageView ivIcon;

  /** The prompt's parts under the names its animation reads them by. */
  @NonNull
  public final FrameLayout promptContainer;

  @NonNull
  public final ImageView promptGlow;

  @NonNull
  public final AutoFitTextView promptLabel;

  @NonNull
  public final IconFrontView promptDot;

  @NonNull
  public final ImageView clickRipple;

  @NonNull
  public final FrameLayout promptArrow;

  /**
   * Takes only the nine distinct views. Parameters of the same type (four ImageView, three
   * FrameLayout) are positional, so swapping them compiles but binds the wrong view.
   */
  protected CollectPromptLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView clickHand, IconFrontView doodleCollect, FrameLayout bgFrame,
      AutoFitTextView tvName, ImageView doodleRipple, FrameLayout flColorBg,
      FrameLayout flDoodleItem, ImageView ivMagic, ImageView ivIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clickHand = clickHand;
    this.doodleCollect = doodleCollect;
    this.bgFrame = bgFrame;
    this.tvName = tvName;
    this.doodleRipple = doodleRipple;
    this.flColorBg = flColorBg;
    this.flDoodleItem = flDoodleItem;
    this.ivMagic = ivMagic;
    this.ivIcon = ivIcon;
    // Each prompt field is set to the same object as the parameter on the right, not to a new
    // view. For example, a text change through promptLabel shows up on tvName, and hiding
    // promptArrow hides bgFrame. flColorBg, ivIcon and clickHand have no second name.
    this.promptContainer = flDoodleItem;
    this.promptGlow = ivMagic;
    this.promptLabel = tvName;
    this.promptDot = doodleCollect;
    this.clickRipple = doodleRipple;
    this.promptArrow = bgFrame;
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the caller adds the returned root to a
   * container.
   */
  @NonNull
  public static CollectPromptLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates to inflateInternal with ResLAYOUT.collect_prompt_layout fixed here, so the binding
   * always matches this class's fields.
   */
  @Deprecated
  @NonNull
  public static CollectPromptLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CollectPromptLayoutBinding>inflateInternal(inflater, ResLAYOUT.collect_prompt_layout, null, false, component);
  }

  /**
   * A non-null root supplies layout params. Root only receives the tree when attachToRoot is true.
   */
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
   * Wraps a tree already inflated from this layout rather than inflating a new one.
   */
  public static CollectPromptLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast narrows the ViewDataBinding returned by the base bind.
   */
  @Deprecated
  public static CollectPromptLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (CollectPromptLayoutBinding)bind(component, view, ResLAYOUT.collect_prompt_layout);
  }
}
