/*
 * Collects the nine views of the layout_sub_state layout: two title texts, three icons, two
 * panels, a root RelativeLayout and a state text. The inflate overloads create the tree from the
 * layout id through ViewDataBinding.inflateInternal. The bind overloads wrap a tree that is
 * already inflated, and all of them fall back to the default binding component when none is given.
 * The class is abstract, so instances come only from these factories, and every view is stored
 * once in a final field.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.widget.AutoFitTextView;
import com.elrovio.widget.PressAutoFitTextView;
import com.res.provider.ResLAYOUT;

public abstract class LayoutSubStateBinding extends ViewDataBinding {
  @NonNull
  public final AutoFitTextView titleText;

  @NonNull
  public final PressAutoFitTextView pressTitleText;

  @NonNull
  public final ImageView iconFirst;

  @NonNull
  public final ImageView iconSecond;

  @NonNull
  public final ImageView iconThird;

  @NonNull
  public final LinearLayout firstPanel;

  @NonNull
  public final LinearLayout secondPanel;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView stateText;

  /**
   * titleText and pressTitleText are declared first but come last here, after stateText, so a
   * subclass must supply the views in this parameter order and not in field order.
   */
  protected LayoutSubStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconFirst, ImageView iconSecond, ImageView iconThird, LinearLayout firstPanel,
      LinearLayout secondPanel, RelativeLayout rootLayout, TextView stateText,
      AutoFitTextView titleText, PressAutoFitTextView pressTitleText) {
    // The base class receives the component, root and field count before any view is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
    this.iconThird = iconThird;
    this.firstPanel = firstPanel;
    this.secondPanel = secondPanel;
    this.rootLayout = rootLayout;
    this.stateText = stateText;
    this.titleText = titleText;
    this.pressTitleText = pressTitleText;
  }

  @NonNull
  public static LayoutSubStateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, by way of the deprecated overload that takes
    // a component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutSubStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and otherwise passes every argument through
    // unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSubStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a parent as root the XML root's layout params are applied; attachToRoot true also adds
    // the view to that parent.
    return ViewDataBinding.<LayoutSubStateBinding>inflateInternal(inflater, ResLAYOUT.layout_sub_state, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutSubStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Root is fixed at null and attachToRoot at false, so layout params declared on the root
    // element are lost.
    return ViewDataBinding.<LayoutSubStateBinding>inflateInternal(inflater, ResLAYOUT.layout_sub_state, null, false, component);
  }

  public static LayoutSubStateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSubStateBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base class check the view against layout_sub_state; the cast assumes
    // that check succeeds.
    return (LayoutSubStateBinding)bind(component, view, ResLAYOUT.layout_sub_state);
  }
}
