/*
 * Binds the fragment_new_makeup layout and exposes final references to twelve views. These are
 * reset and shrink containers, a right container, left and right IconFrontViews, a footer, two
 * RecyclerViews (title and makeup), subtitle, name and counter text views, and a ViewPager2. No
 * bindable variables are declared, so the object is purely a view holder plus factories. Each bind
 * and inflate overload reaches ViewDataBinding with ResLAYOUT.fragment_new_makeup, filling in
 * DataBindingUtil's default component when the caller gives none.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.elrovio.widget.AutoFitTextView;
import com.elrovio.widget.IconFrontView;
import com.res.provider.ResLAYOUT;

public abstract class FragmentNewMakeupBinding extends ViewDataBinding {
  /**
   * Typed LinearLayout, unlike the FrameLayout flMakeupShrink below, so layout params for its
   * children must be LinearLayout ones.
   */
  @NonNull
  public final LinearLayout flMakeupReset;

  @NonNull
  public final FrameLayout flMakeupShrink;

  @NonNull
  public final FrameLayout rightContainer;

  @NonNull
  public final IconFrontView leftIcon;

  @NonNull
  public final IconFrontView rightIcon;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final RecyclerView rvTitle;

  @NonNull
  public final RecyclerView rvMakeup;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final AutoFitTextView nameText;

  @NonNull
  public final TextView counter;

  @NonNull
  public final ViewPager2 vp;

  /**
   * The super call must come first, as Java requires; _localFieldCount is handed to
   * ViewDataBinding as the number of observed local fields, and each view is then stored once in
   * its final field.
   */
  protected FragmentNewMakeupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout flMakeupReset, FrameLayout flMakeupShrink, FrameLayout rightContainer,
      IconFrontView leftIcon, IconFrontView rightIcon, LinearLayout footer, RecyclerView rvTitle,
      RecyclerView rvMakeup, TextView subtitle, AutoFitTextView nameText, TextView counter,
      ViewPager2 vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flMakeupReset = flMakeupReset;
    this.flMakeupShrink = flMakeupShrink;
    this.rightContainer = rightContainer;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.footer = footer;
    this.rvTitle = rvTitle;
    this.rvMakeup = rvMakeup;
    this.subtitle = subtitle;
    this.nameText = nameText;
    this.counter = counter;
    this.vp = vp;
  }

  public static FragmentNewMakeupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewMakeupBinding bind(@NonNull View view, @Nullable Object component) {
    // Succeeds only for a view laid out from fragment_new_makeup; a binding of any other class
    // makes the cast throw ClassCastException.
    return (FragmentNewMakeupBinding)bind(component, view, ResLAYOUT.fragment_new_makeup);
  }

  @NonNull
  public static FragmentNewMakeupBinding inflate(@NonNull LayoutInflater layoutInflater) {
    return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNewMakeupBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, LayoutInflater uses root only to build layout
    // params; with true the inflated view is also added to root.
    return inflate(layoutInflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewMakeupBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentNewMakeupBinding)inflateInternal(layoutInflater, ResLAYOUT.fragment_new_makeup, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentNewMakeupBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable Object component) {
    // Null root and false attachToRoot give a detached view with no parent layout params; the
    // caller must attach it.
    return (FragmentNewMakeupBinding)inflateInternal(layoutInflater, ResLAYOUT.fragment_new_makeup, null, false, component);
  }
}
