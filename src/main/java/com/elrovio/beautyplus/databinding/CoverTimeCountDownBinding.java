/*
 * Gives typed access to the single RoundTextView of the ResLAYOUT.cover_time_count_down layout
 * through the androidx data binding library. The inflate overloads create a new tree, and bind
 * wraps one that already exists. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.widget.round.RoundTextView;
import com.res.provider.ResLAYOUT;

public abstract class CoverTimeCountDownBinding extends ViewDataBinding {
  @NonNull
  public final RoundTextView roundTextView;

  /**
   * Stores the view and passes _localFieldCount to ViewDataBinding, which sizes its table of
   * observed variables from it.
   */
  protected CoverTimeCountDownBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundTextView roundTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.roundTextView = roundTextView;
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the caller must place the returned root
   * in a container.
   */
  @NonNull
  public static CoverTimeCountDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates to inflateInternal with ResLAYOUT.cover_time_count_down fixed, so the binding
   * matches this class.
   */
  @Deprecated
  @NonNull
  public static CoverTimeCountDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CoverTimeCountDownBinding>inflateInternal(inflater, ResLAYOUT.cover_time_count_down, null, false, component);
  }

  /**
   * A non-null root supplies layout params. Root only receives the tree when attachToRoot is true.
   */
  @NonNull
  public static CoverTimeCountDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CoverTimeCountDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CoverTimeCountDownBinding>inflateInternal(inflater, ResLAYOUT.cover_time_count_down, root, attachToRoot, component);
  }

  /**
   * Wraps an already inflated tree from this layout instead of creating a new one.
   */
  public static CoverTimeCountDownBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast narrows the ViewDataBinding returned by the base bind.
   */
  @Deprecated
  public static CoverTimeCountDownBinding bind(@NonNull View view, @Nullable Object component) {
    return (CoverTimeCountDownBinding)bind(component, view, ResLAYOUT.cover_time_count_down);
  }
}
