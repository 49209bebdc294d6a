/*
 * Binds the fragment_filter_search layout, exposing nine views as final fields: a search EditText
 * with a clear button, a tag area, a loading frame, a SearchRecyclerView for results and a
 * no-result text. inflate builds the views, while bind wraps a root that already exists. Every
 * overload reaches ViewDataBinding with the fragment_filter_search id, and the ones without a
 * component pass DataBindingUtil's default component.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.store.filter.search.SearchRecyclerView;
import com.elrovio.store.filter.search.TagFlowLayout;
import com.elrovio.widget.IconFrontView;
import com.elrovio.widget.round.RoundFrameLayout;
import com.res.provider.ResLAYOUT;

/**
 * Binding for the fragment_filter_search layout. textView and filterNoResult are both TextViews, so
 * the constructor order alone keeps them from being swapped.
 */
public abstract class FragmentFilterSearchBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView filterNoResult;

  @NonNull
  public final IconFrontView clearSearch;

  @NonNull
  public final LinearLayout tagLayout;

  @NonNull
  public final RoundFrameLayout loading;

  @NonNull
  public final SearchRecyclerView searchContent;

  @NonNull
  public final TagFlowLayout tagContainer;

  @NonNull
  public final TextView textView;

  /**
   * Parameter order differs from field declaration order, and one parameter is stored under a
   * different name, so trace each argument by its position here, not by the field list.
   */
  protected FragmentFilterSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView, ConstraintLayout constraintLayout, IconFrontView clearSearch,
      TextView filterNoResult, EditText editText, RoundFrameLayout loading,
      SearchRecyclerView searchContent, TagFlowLayout tagFlowLayout,
      LinearLayout tagLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
    this.constraintLayout = constraintLayout;
    this.clearSearch = clearSearch;
    this.filterNoResult = filterNoResult;
    this.editText = editText;
    this.loading = loading;
    this.searchContent = searchContent;
    // The parameter named tagFlowLayout lands in the field tagContainer; only its position in the
    // argument list connects the two names.
    this.tagContainer = tagFlowLayout;
    this.tagLayout = tagLayout;
  }

  @NonNull
  public static FragmentFilterSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and without attaching, using the default component, which is
    // null unless one has been set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFilterSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, root only provides layout params; with true the
    // view is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFilterSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument fixes inflateInternal's generic return type, and the layout id chooses the
    // inflated layout.
    return ViewDataBinding.<FragmentFilterSearchBinding>inflateInternal(inflater, ResLAYOUT.fragment_filter_search, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentFilterSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFilterSearchBinding>inflateInternal(inflater, ResLAYOUT.fragment_filter_search, null, false, component);
  }

  public static FragmentFilterSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFilterSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows ViewDataBinding's base return type; the view is expected to be the root of
    // fragment_filter_search.
    return (FragmentFilterSearchBinding)bind(component, view, ResLAYOUT.fragment_filter_search);
  }
}
