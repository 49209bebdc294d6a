/*
 * Holds final, typed references to fifteen views of the fragment_ar_search layout. They include a
 * search field, two recycler views, a refresh layout, a progress bar, a seek component, a title, a
 * cancel button and several containers. The constructor sets each field once, and nothing else is
 * stored. The static inflate overloads pass the fragment_ar_search layout id to
 * ViewDataBinding.inflateInternal, and the bind overloads pass it to ViewDataBinding.bind. Each
 * shorter form supplies DataBindingUtil's default component before delegating.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.ipar.ArSeekComponent;
import com.elrovio.widget.AutoFitTextView;
import com.elrovio.widget.IconFrontView;
import com.elrovio.widget.PressTextView;
import com.elrovio.widget.round.RoundRelativeLayout;
import com.res.provider.ResLAYOUT;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentArSearchBinding extends ViewDataBinding {
   @NonNull
   public final RelativeLayout topLayout;
   @NonNull
   public final RelativeLayout bottomLayout;
   @NonNull
   public final FrameLayout contentLayout;
   @NonNull
   public final RecyclerView firstRecycler;
   @NonNull
   public final RecyclerView secondRecycler;
   @NonNull
   public final PressTextView cancelButton;
   @NonNull
   public final AutoFitTextView titleText;
   /**
    * Typed only as View, so callers get no widget-specific methods from it.
    */
   @NonNull
   public final View divider;
   @NonNull
   public final ArSeekComponent seekComponent;
   @NonNull
   public final EditText searchEdit;
   @NonNull
   public final IconFrontView iconView;
   @NonNull
   public final RelativeLayout rootLayout;
   @NonNull
   public final ProgressBar progressBar;
   @NonNull
   public final SmartRefreshLayout refreshLayout;
   @NonNull
   public final RoundRelativeLayout roundLayout;

   /**
    * Parameter order differs from the field declarations, with seekComponent first and divider
    * last. topLayout, bottomLayout and rootLayout are all RelativeLayout, and firstRecycler and
    * secondRecycler are both RecyclerView. Swapping any of these in a call compiles but binds the
    * wrong view to the field.
    */
   protected FragmentArSearchBinding(Object _bindingComponent, View _root, int _localFieldCount, ArSeekComponent seekComponent, EditText searchEdit, IconFrontView iconView, RelativeLayout rootLayout, ProgressBar progressBar, SmartRefreshLayout refreshLayout, RoundRelativeLayout roundLayout, RelativeLayout topLayout, RelativeLayout bottomLayout, FrameLayout contentLayout, RecyclerView firstRecycler, RecyclerView secondRecycler, PressTextView cancelButton, AutoFitTextView titleText, View divider) {
      super(_bindingComponent, _root, _localFieldCount);
      this.seekComponent = seekComponent;
      this.searchEdit = searchEdit;
      this.iconView = iconView;
      this.rootLayout = rootLayout;
      this.progressBar = progressBar;
      this.refreshLayout = refreshLayout;
      this.roundLayout = roundLayout;
      this.topLayout = topLayout;
      this.bottomLayout = bottomLayout;
      this.contentLayout = contentLayout;
      this.firstRecycler = firstRecycler;
      this.secondRecycler = secondRecycler;
      this.cancelButton = cancelButton;
      this.titleText = titleText;
      this.divider = divider;
   }

   @NonNull
   public static FragmentArSearchBinding inflate(@NonNull LayoutInflater inflater) {
      // Routes through the deprecated (inflater, component) overload, inflating with a null parent
      // and attachToRoot false.
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   public static FragmentArSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   @NonNull
   public static FragmentArSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // Marked deprecated; the non-deprecated three-argument inflate reaches it with the default
      // component, and root and attachToRoot go to inflation unchanged.
      return (FragmentArSearchBinding)ViewDataBinding.inflateInternal(inflater, ResLAYOUT.fragment_ar_search, root, attachToRoot, component);
   }

   @Deprecated
   @NonNull
   public static FragmentArSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
      return (FragmentArSearchBinding)ViewDataBinding.inflateInternal(inflater, ResLAYOUT.fragment_ar_search, null, false, component);
   }

   public static FragmentArSearchBinding bind(@NonNull View view) {
      // Wraps an already inflated view instead of creating one, using the default component.
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static FragmentArSearchBinding bind(@NonNull View view, @Nullable Object component) {
      // A view whose binding is another class makes this cast throw ClassCastException.
      return (FragmentArSearchBinding)bind(component, view, ResLAYOUT.fragment_ar_search);
   }
}
