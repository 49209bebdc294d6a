/*
 * Holds the views of the dialog_look_guide layout (a CardView, an IndicatorView, an ImageView, the
 * RecyclerView rv and three TextViews) and creates the binding with static inflate and bind
 * factories. Overloads without a component take DataBindingUtil's default component and delegate
 * to deprecated ones that pass the layout id to ViewDataBinding. The protected constructor stores
 * each view once, and one argument lands under a different field name.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.widget.IndicatorView;
import com.res.provider.ResLAYOUT;

public abstract class DialogLookGuideBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final IndicatorView indicatorView;

  @NonNull
  public final ImageView imageView;

  /**
   * The list the dialog shows; indicatorView is a separate view and is not linked to this list by
   * any code here.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView textViewA;

  @NonNull
  public final TextView textViewB;

  /**
   * Filled from the constructor argument named textViewC, not from a same-named argument.
   */
  @NonNull
  public final TextView tvConfirm;

  /**
   * Positional: the seventh view argument becomes tvConfirm, so callers must pass the views in
   * this exact order.
   */
  protected DialogLookGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, IndicatorView indicatorView, ImageView imageView,
      RecyclerView rv, TextView textViewA, TextView textViewB, TextView textViewC) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.indicatorView = indicatorView;
    this.imageView = imageView;
    this.rv = rv;
    this.textViewA = textViewA;
    this.textViewB = textViewB;
    // The only assignment whose field name differs from its argument name.
    this.tvConfirm = textViewC;
  }

  @NonNull
  public static DialogLookGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogLookGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Delegated to ViewDataBinding.inflateInternal with the dialog_look_guide layout id.
    return ViewDataBinding.<DialogLookGuideBinding>inflateInternal(inflater, ResLAYOUT.dialog_look_guide, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLookGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogLookGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates unattached (null root, attachToRoot false); the dialog must add the root view
    // itself.
    return ViewDataBinding.<DialogLookGuideBinding>inflateInternal(inflater, ResLAYOUT.dialog_look_guide, null, false, component);
  }

  public static DialogLookGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLookGuideBinding bind(@NonNull View view, @Nullable Object component) {
    // Assumes the view came from dialog_look_guide; any other layout id makes the cast fail.
    return (DialogLookGuideBinding)bind(component, view, ResLAYOUT.dialog_look_guide);
  }
}
