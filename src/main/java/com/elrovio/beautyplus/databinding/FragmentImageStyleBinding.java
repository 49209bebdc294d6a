/*
 * Binds the fragment_image_style layout. It keeps final references to its views, among them a
 * bubble with a progress label, a confirm/cancel component, a prompt text, a LineSelectView, a
 * CustomViewPager and a RecyclerView tab bar. It also carries one bindable variable, a Fragment.
 * The static bind and inflate overloads all end in ViewDataBinding's bind or inflateInternal with
 * this layout's id, using DataBindingUtil's default component when none is passed. The Fragment is
 * read through getFragment and written only through the abstract setFragment, which the concrete
 * subclass implements.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.camera.montage.CustomViewPager;
import com.elrovio.studio.component.ConfirmCancelComponent;
import com.elrovio.widget.LineSelectView;
import com.res.provider.ResLAYOUT;

public abstract class FragmentImageStyleBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bubble;

  @NonNull
  public final TextView bubbleProgress;

  @NonNull
  public final ConfirmCancelComponent confirmCancel;

  @NonNull
  public final TextView disablePanelPrompt;

  @NonNull
  public final FrameLayout divider;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LineSelectView lineSelect;

  @NonNull
  public final CustomViewPager stylePageContainer;

  @NonNull
  public final RecyclerView tabBar;

  @Bindable
  protected Fragment mFragment;

  /**
   * Protected, so only a subclass builds this binding; each view is stored once in a final field
   * and cannot be replaced after construction.
   */
  protected FragmentImageStyleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bubble, TextView bubbleProgress, ConfirmCancelComponent confirmCancel,
      TextView disablePanelPrompt, FrameLayout divider, ConstraintLayout rootLayout,
      LineSelectView lineSelect, CustomViewPager stylePageContainer, RecyclerView tabBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bubble = bubble;
    this.bubbleProgress = bubbleProgress;
    this.confirmCancel = confirmCancel;
    this.disablePanelPrompt = disablePanelPrompt;
    this.divider = divider;
    // This field is the ConstraintLayout with the id root_layout, and it is separate from the binding's
    // own root view returned by getRoot.
    this.rootLayout = rootLayout;
    this.lineSelect = lineSelect;
    this.stylePageContainer = stylePageContainer;
    this.tabBar = tabBar;
  }

  public static FragmentImageStyleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentImageStyleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from fragment_image_style; a binding of
    // another type throws ClassCastException here.
    return (FragmentImageStyleBinding)bind(component, view, ResLAYOUT.fragment_image_style);
  }

  @NonNull
  public static FragmentImageStyleBinding inflate(@NonNull LayoutInflater layoutInflater) {
    // Forwards to the deprecated two-argument overload, so that overload must remain even though
    // callers are steered away from it.
    return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentImageStyleBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(layoutInflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentImageStyleBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentImageStyleBinding)inflateInternal(layoutInflater, ResLAYOUT.fragment_image_style, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentImageStyleBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root gets no parent layout params
    // and is not attached, so the caller must place it.
    return (FragmentImageStyleBinding)inflateInternal(layoutInflater, ResLAYOUT.fragment_image_style, null, false, component);
  }

  @Nullable
  public Fragment getFragment() {
    // Returns the field directly, so it reflects only what the subclass's setter has stored, or
    // null if nothing has been stored.
    return mFragment;
  }

  /**
   * Abstract, so the concrete binding decides how the value is kept; getFragment only sees it if
   * that implementation assigns mFragment.
   */
  public abstract void setFragment(@Nullable Fragment fragment);
}
