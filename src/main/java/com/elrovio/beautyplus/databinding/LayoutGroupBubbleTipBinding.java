/*
 * Gives typed access to the three views of the group bubble tip layout: the bubble container, its
 * text and its indicator image. The factories inflate ResLAYOUT.layout_group_bubble_tip, detached
 * or with a parent, or bind a view already inflated from it. The overloads without a component
 * pass DataBindingUtil's default component to the deprecated ones. The fields are final and set
 * once.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.res.provider.ResLAYOUT;

/**
 * Abstract: a concrete binding passes the views in, and the factories cast the result to this
 * type.
 */
public abstract class LayoutGroupBubbleTipBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout tipsBubbleView;

  @NonNull
  public final TextView tipContent;

  @NonNull
  public final ImageView ivBubbleIndictor;

  /**
   * The arguments come in reverse of the field order: indicator, text, then container. Their three
   * types all differ, so a swapped argument fails to compile instead of binding the wrong view.
   */
  protected LayoutGroupBubbleTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBubbleIndictor, TextView tipContent, LinearLayout tipsBubbleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tipsBubbleView = tipsBubbleView;
    this.tipContent = tipContent;
    this.ivBubbleIndictor = ivBubbleIndictor;
  }

  @NonNull
  public static LayoutGroupBubbleTipBinding inflateView(@NonNull LayoutInflater inflater) {
    // Fills in the default component and defers to the deprecated overload.
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutGroupBubbleTipBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent and false attach return an unparented root, whose layout_ attributes wait for
    // a container.
    return (LayoutGroupBubbleTipBinding)ViewDataBinding.inflateInternal(inflater, ResLAYOUT.layout_group_bubble_tip, null, false, bindingComponent);
  }

  @NonNull
  public static LayoutGroupBubbleTipBinding inflateViewWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the caller's parent and flag through with the default component.
    return inflateViewWithParent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutGroupBubbleTipBinding inflateViewWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    // If attachToParent is true the bubble root is added to parent. If false, parent only supplies
    // its layout params.
    return (LayoutGroupBubbleTipBinding)ViewDataBinding.inflateInternal(inflater, ResLAYOUT.layout_group_bubble_tip, parent, attachToParent, bindingComponent);
  }

  public static LayoutGroupBubbleTipBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutGroupBubbleTipBinding bindView(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Goes to ViewDataBinding's three-argument bind by argument count. The cast requires a view
    // inflated from layout_group_bubble_tip.
    return (LayoutGroupBubbleTipBinding)bind(bindingComponent, view, ResLAYOUT.layout_group_bubble_tip);
  }
}
