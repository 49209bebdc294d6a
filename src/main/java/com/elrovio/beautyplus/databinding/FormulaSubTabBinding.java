/*
 * Binds the fragment_formula_sub_tab layout, exposing nine of its views as final fields and
 * holding one bindable Fragment variable. After the binding is created with inflate or bind, a
 * caller supplies the fragment through setFragment, which a concrete subclass implements.
 * getFragment then returns what was stored in mFragment. The overloads without a component pass
 * the default data binding component to the deprecated ones that do the inflation or binding.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.studio.formula.DragToSwitchLayout;
import com.elrovio.widget.LineSelectView;
import com.res.provider.ResLAYOUT;

public abstract class FormulaSubTabBinding extends ViewDataBinding {
  @NonNull
  public final DragToSwitchLayout dragSwitchLayout;

  @NonNull
  public final RecyclerView firstRecycler;

  @NonNull
  public final LineSelectView lineSelector;

  @NonNull
  public final View separatorView;

  @NonNull
  public final RecyclerView fourthRecycler;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tabTitleText;

  @NonNull
  public final DragToSwitchLayout secondSwitchLayout;

  @NonNull
  public final RecyclerView thirdRecycler;

  @Bindable
  protected Fragment mFragment;

  /**
   * Three RecyclerView parameters and two DragToSwitchLayout parameters share types, and their
   * order differs from the field order. Swapping, for example, firstRecycler and thirdRecycler
   * compiles but binds the wrong list.
   */
  protected FormulaSubTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, View separatorView, LineSelectView lineSelector,
      RecyclerView firstRecycler, DragToSwitchLayout secondSwitchLayout,
      RecyclerView thirdRecycler, RecyclerView fourthRecycler,
      DragToSwitchLayout dragSwitchLayout, TextView tabTitleText) {
    // The superclass is constructed before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.separatorView = separatorView;
    this.lineSelector = lineSelector;
    this.firstRecycler = firstRecycler;
    this.secondSwitchLayout = secondSwitchLayout;
    this.thirdRecycler = thirdRecycler;
    this.fourthRecycler = fourthRecycler;
    this.dragSwitchLayout = dragSwitchLayout;
    this.tabTitleText = tabTitleText;
  }

  @NonNull
  public static FormulaSubTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FormulaSubTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, root must be non-null for the view to be added. When it is false,
    // root only provides layout params.
    return ViewDataBinding.<FormulaSubTabBinding>inflateInternal(inflater, ResLAYOUT.fragment_formula_sub_tab, root, attachToRoot, component);
  }

  @NonNull
  public static FormulaSubTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FormulaSubTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the root view itself.
    return ViewDataBinding.<FormulaSubTabBinding>inflateInternal(inflater, ResLAYOUT.fragment_formula_sub_tab, null, false, component);
  }

  public static FormulaSubTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FormulaSubTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding resolved for fragment_formula_sub_tab being a
    // FormulaSubTabBinding.
    return (FormulaSubTabBinding)bind(component, view, ResLAYOUT.fragment_formula_sub_tab);
  }

  @Nullable
  public Fragment getFragment() {
    // Returns null until setFragment has stored a fragment, or after it was given null.
    return mFragment;
  }

  /**
   * Abstract here. The implementing subclass is what assigns mFragment, which getFragment reads
   * back.
   */
  public abstract void setFragment(@Nullable Fragment fragment);
}
