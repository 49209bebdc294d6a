/*
 * Exposes five views of the item_home_article layout: a plain View, a CircleImageView, a
 * RatioRelativeLayout and two TextViews. The creation methods either wrap an inflated root through
 * bind or inflate the layout through inflateInternal. The shorter overloads look up
 * DataBindingUtil's default component and pass it on, so both routes use the item_home_article id.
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

import com.elrovio.widget.CircleImageView;
import com.renvozo.ratiorelativelayout.RatioRelativeLayout;
import com.res.provider.ResLAYOUT;

/**
 * 首页文章项
 */
public abstract class ItemHomeArticleBinding extends ViewDataBinding {
  @NonNull
  public final View topView;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final RatioRelativeLayout ratioLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  protected ItemHomeArticleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View topView, CircleImageView avatarImage, RatioRelativeLayout ratioLayout,
      TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topView = topView;
    this.avatarImage = avatarImage;
    this.ratioLayout = ratioLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public static ItemHomeArticleBinding from(@NonNull View root) {
    return bindView(root, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeArticleBinding bindView(@NonNull View root, @Nullable Object component) {
    // bind maps the root to this layout's binding; the cast throws ClassCastException if that
    // binding is of another class.
    return (ItemHomeArticleBinding)bind(component, root, ResLAYOUT.item_home_article);
  }

  @NonNull
  public static ItemHomeArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHomeArticleBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forwards the parent and attach flag unchanged, adding only the default component.
    return inflateWithParent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeArticleBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemHomeArticleBinding)inflateInternal(inflater, ResLAYOUT.item_home_article, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemHomeArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach: the returned root is detached.
    return (ItemHomeArticleBinding)inflateInternal(inflater, ResLAYOUT.item_home_article, null, false, component);
  }
}
