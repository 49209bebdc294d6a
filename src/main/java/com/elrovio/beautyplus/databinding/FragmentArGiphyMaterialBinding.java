/*
 * Binds the fragment_ar_giphy_material layout and exposes its ten views as typed final fields.
 * These include an edit text, a progress bar, a SmartRefreshLayout wrapping content and a
 * RecyclerView for results. The constructor assigns each view once, so one binding always refers
 * to one inflated tree. Static factories bind an existing tree or inflate the layout. The
 * non-deprecated ones add DataBindingUtil's default component and forward to the deprecated ones,
 * which call ViewDataBinding's bind or inflateInternal with the layout id and cast the returned
 * binding to this type.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.widget.AutoFitTextView;
import com.elrovio.widget.PressImageView;
import com.elrovio.widget.PressTextView;
import com.res.provider.ResLAYOUT;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentArGiphyMaterialBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final PressImageView pressImageView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * A SmartRefreshLayout from the scwang refresh library; its refresh and load-more callbacks are
   * not set here.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * The RecyclerView has no adapter or layout manager assigned in this class; the caller must
   * provide both before items appear.
   */
  @NonNull
  public final RecyclerView resultList;

  @NonNull
  public final PressTextView pressTextView;

  @NonNull
  public final AutoFitTextView autoFitTextView;

  /**
   * All ten views are stored as passed, in parameter order; the first three arguments go to
   * ViewDataBinding.
   */
  protected FragmentArGiphyMaterialBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout linearLayout, TextView textView, EditText editText,
      PressImageView pressImageView, ProgressBar progressBar, SmartRefreshLayout refreshLayout,
      FrameLayout frameLayout, RecyclerView resultList, PressTextView pressTextView,
      AutoFitTextView autoFitTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayout = linearLayout;
    this.textView = textView;
    this.editText = editText;
    this.pressImageView = pressImageView;
    this.progressBar = progressBar;
    this.refreshLayout = refreshLayout;
    this.frameLayout = frameLayout;
    this.resultList = resultList;
    this.pressTextView = pressTextView;
    this.autoFitTextView = autoFitTextView;
  }

  public static FragmentArGiphyMaterialBinding fromView(@NonNull View root) {
    return bindView(root, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentArGiphyMaterialBinding bindView(@NonNull View root,
      @Nullable Object component) {
    // Throws ClassCastException if the layout id maps to a different binding type.
    return (FragmentArGiphyMaterialBinding)bind(component, root, ResLAYOUT.fragment_ar_giphy_material);
  }

  @NonNull
  public static FragmentArGiphyMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentArGiphyMaterialBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component; root and attachToRoot keep their
    // LayoutInflater meaning.
    return inflateWithParentAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentArGiphyMaterialBinding inflateWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (FragmentArGiphyMaterialBinding)inflateInternal(inflater, ResLAYOUT.fragment_ar_giphy_material, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentArGiphyMaterialBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so LayoutInflater drops the top view's layout attributes and leaves the
    // tree detached.
    return (FragmentArGiphyMaterialBinding)inflateInternal(inflater, ResLAYOUT.fragment_ar_giphy_material, null, false, component);
  }
}
