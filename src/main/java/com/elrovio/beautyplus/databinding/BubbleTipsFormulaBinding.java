/*
 * Binds the bubble_tips_formula layout to typed references for its formula text and tips
 * container. It also offers static factories that either inflate that layout or attach to a view
 * tree already inflated from it. Every factory without a component argument reads
 * DataBindingUtil.getDefaultComponent() and forwards to a component-taking variant. That variant
 * gives the bubble_tips_formula id to ViewDataBinding and casts the result to this abstract type.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.res.provider.ResLAYOUT;

/**
 * <p>Binding for layout
 * <code>@layout/bubble_tips_formula</code>.</p>
 */
public abstract class BubbleTipsFormulaBinding extends ViewDataBinding {

  // fields
  @NonNull public final TextView formulaText;

  @NonNull public final LinearLayout tipsContainer;

  protected BubbleTipsFormulaBinding(Object bindingComponent, View root, int localFieldCount,
                                     TextView formulaText, LinearLayout tipsContainer) {
    // The base constructor takes the root view and the count of observed local fields. The two
    // view references are stored afterwards without null checks, so the concrete subclass must
    // pass the views it resolved from the layout.
    super(bindingComponent, root, localFieldCount);
    this.formulaText = formulaText;
    this.tipsContainer = tipsContainer;
  }

  @Deprecated
  public static BubbleTipsFormulaBinding fromViewWithComponent(@NonNull View view,
                                                               @Nullable Object bindingComponent) {
    // ViewDataBinding.bind resolves the binding for the bubble_tips_formula id from the given
    // view, which must be that layout's root. The cast depends on that binding being of this type.
    return (BubbleTipsFormulaBinding) ViewDataBinding.bind(bindingComponent, view, ResLAYOUT.bubble_tips_formula);
  }

  @NonNull
  public static BubbleTipsFormulaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BubbleTipsFormulaBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BubbleTipsFormulaBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Standard LayoutInflater rules apply. With attachToRoot false, a non-null root only supplies
    // layout parameters. With true, the inflated tree is added to root.
    return (BubbleTipsFormulaBinding)ViewDataBinding.inflateInternal(inflater, ResLAYOUT.bubble_tips_formula, root, attachToRoot, bindingComponent);
  }

  public static BubbleTipsFormulaBinding bind(@NonNull View view) {
    return fromViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BubbleTipsFormulaBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                              @Nullable Object bindingComponent) {
    // A null parent and false leave the inflated root detached and without parent layout
    // parameters, so the caller must add getRoot() to a container itself.
    return (BubbleTipsFormulaBinding) ViewDataBinding.inflateInternal(inflater, ResLAYOUT.bubble_tips_formula, null, false, bindingComponent);
  }
}
