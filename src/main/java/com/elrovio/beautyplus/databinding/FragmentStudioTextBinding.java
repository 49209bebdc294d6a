/*
 * Holds the views of the fragment_studio_text layout and one bindable Fragment. Several
 * constructor parameters have names that differ from the fields they fill, so each view's field is
 * set by argument position, not by parameter name. inflate and bind pass
 * ResLAYOUT.fragment_studio_text to ViewDataBinding, setFragment is abstract, and getFragment
 * returns mFragment.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.camera.montage.CustomViewPager;
import com.elrovio.studio.text.TextTabView;
import com.elrovio.widget.LineSelectView;
import com.res.provider.ResLAYOUT;

public abstract class FragmentStudioTextBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView firstList;

  @NonNull
  public final FrameLayout leftContainer;

  @NonNull
  public final FrameLayout bubble;

  @NonNull
  public final TextView bubbleProgress;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout studioContainer;

  @NonNull
  public final FrameLayout textContainer;

  @NonNull
  public final RelativeLayout fontPanel;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LineSelectView lineSelect;

  @NonNull
  public final TextView tabTitle;

  @NonNull
  public final CustomViewPager stylePageContainer;

  @NonNull
  public final TextTabView textTabs;

  @NonNull
  public final RecyclerView templatePanel;

  /**
   * Not a constructor argument, so it stays null until assigned, even though it is declared among
   * the view fields.
   */
  @Bindable
  protected Fragment mFragment;

  /**
   * Declared after mFragment but filled by the last constructor argument. Declaration order has no
   * bearing on which argument it receives.
   */
  @NonNull
  public final TextView newTemplate;

  /**
   * Four parameters are named differently from their fields. rightContainer fills bubble,
   * titleText fills bubbleProgress, rootLayout fills fontPanel, and pager fills
   * stylePageContainer. Four arguments are FrameLayout and three are TextView, so a misordered
   * call compiles and stores views in the wrong fields.
   */
  protected FragmentStudioTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView firstList, FrameLayout leftContainer, FrameLayout rightContainer,
      TextView titleText, View divider, FrameLayout studioContainer,
      FrameLayout textContainer, RelativeLayout rootLayout, ImageView iconImage,
      LineSelectView lineSelect, TextView tabTitle, CustomViewPager pager, TextTabView textTabs,
      RecyclerView templatePanel, TextView newTemplate) {
    super(_bindingComponent, _root, _localFieldCount);
    // The order of these assignments does not matter. Java requires each final field to be set
    // exactly once before the constructor ends, and all fifteen are.
    this.newTemplate = newTemplate;
    this.firstList = firstList;
    this.leftContainer = leftContainer;
    this.bubble = rightContainer;
    this.bubbleProgress = titleText;
    this.divider = divider;
    this.studioContainer = studioContainer;
    this.textContainer = textContainer;
    this.fontPanel = rootLayout;
    this.iconImage = iconImage;
    this.lineSelect = lineSelect;
    this.tabTitle = tabTitle;
    this.stylePageContainer = pager;
    this.textTabs = textTabs;
    this.templatePanel = templatePanel;
  }

  @NonNull
  public static FragmentStudioTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds DataBindingUtil's default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStudioTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root contributes only layout parameters.
    return ViewDataBinding.<FragmentStudioTextBinding>inflateInternal(inflater, ResLAYOUT.fragment_studio_text, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStudioTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Default component, then the detached two-argument path.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStudioTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach, so the caller must add getRoot() to a container.
    return ViewDataBinding.<FragmentStudioTextBinding>inflateInternal(inflater, ResLAYOUT.fragment_studio_text, null, false, component);
  }

  public static FragmentStudioTextBinding bind(@NonNull View view) {
    // Wraps an already inflated tree using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStudioTextBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast from ViewDataBinding, with the fragment_studio_text layout id driving the lookup.
    return (FragmentStudioTextBinding)bind(component, view, ResLAYOUT.fragment_studio_text);
  }

  /**
   * Abstract. The implementing subclass decides how the fragment is kept, and getFragment only
   * exposes mFragment.
   */
  public abstract void setFragment(@Nullable Fragment fragment);

  @Nullable
  public Fragment getFragment() {
    return mFragment;
  }
}
