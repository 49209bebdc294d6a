/*
 * Gives typed, final handles to the seven views of the fragment_help_selfie_confirm layout: a
 * HelpSelfieAnchorView, an IconFrontView, an ImageView, a plain View and three TextViews. There
 * are two ways to get an instance. from wraps a root view that is already inflated, while inflate
 * and inflateWithParent build the view tree first. The convenience overloads look up
 * DataBindingUtil's default component and forward to overloads that call the ViewDataBinding
 * helpers bind or inflateInternal with this layout id.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.helpcapture.HelpSelfieAnchorView;
import com.elrovio.widget.IconFrontView;
import com.res.provider.ResLAYOUT;

/**
 * 自拍帮助引导-确认
 */
public abstract class FragmentHelpSelfieConfirmBinding extends ViewDataBinding {
  @NonNull
  public final HelpSelfieAnchorView anchorView;

  @NonNull
  public final View guideView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final IconFrontView iconView;

  protected FragmentHelpSelfieConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HelpSelfieAnchorView anchorView, View guideView, TextView titleText, TextView subtitleText,
      ImageView imageView, TextView hintText, IconFrontView iconView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.anchorView = anchorView;
    this.guideView = guideView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.imageView = imageView;
    this.hintText = hintText;
    this.iconView = iconView;
  }

  public static FragmentHelpSelfieConfirmBinding from(@NonNull View root) {
    return bindView(root, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHelpSelfieConfirmBinding bindView(@NonNull View root, @Nullable Object component) {
    // The cast succeeds only when the binding built for this layout id is an instance of this
    // class; otherwise a ClassCastException is thrown.
    return (FragmentHelpSelfieConfirmBinding)bind(component, root, ResLAYOUT.fragment_help_selfie_confirm);
  }

  @NonNull
  public static FragmentHelpSelfieConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHelpSelfieConfirmBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateWithParent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHelpSelfieConfirmBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentHelpSelfieConfirmBinding)inflateInternal(inflater, ResLAYOUT.fragment_help_selfie_confirm, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentHelpSelfieConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach set to false yields a detached tree, so the root gets no layout
    // params from any parent.
    return (FragmentHelpSelfieConfirmBinding)inflateInternal(inflater, ResLAYOUT.fragment_help_selfie_confirm, null, false, component);
  }
}
