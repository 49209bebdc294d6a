/*
 * Wraps the fragment_makeup_style layout, exposing a FrameLayout and the FadingRecyclerView
 * rvRight as final fields set once by the constructor. Inflate overloads end in
 * ViewDataBinding.inflateInternal and bind overloads in ViewDataBinding.bind, both with the
 * fragment_makeup_style layout id. The forms without a component argument fill in
 * DataBindingUtil's default component.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.util.FadingRecyclerView;
import com.res.provider.ResLAYOUT;

public abstract class FragmentMakeupStyleBinding extends ViewDataBinding {
   @NonNull
   public final FrameLayout frameLayout;
   @NonNull
   public final FadingRecyclerView rvRight;

   /**
    * Both views are stored as given; because the fields are final, they cannot be repointed after
    * construction.
    */
   protected FragmentMakeupStyleBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout frameLayout, FadingRecyclerView rvRight) {
      super(_bindingComponent, _root, _localFieldCount);
      this.frameLayout = frameLayout;
      this.rvRight = rvRight;
   }

   @NonNull
   public static FragmentMakeupStyleBinding inflate(@NonNull LayoutInflater inflater) {
      // Goes through the deprecated (inflater, component) overload, inflating with no parent and
      // attachToRoot false.
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   public static FragmentMakeupStyleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      // root and attachToRoot pass through unchanged; attaching adds the inflated views to root.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   @NonNull
   public static FragmentMakeupStyleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      return (FragmentMakeupStyleBinding)ViewDataBinding.inflateInternal(inflater, ResLAYOUT.fragment_makeup_style, root, attachToRoot, component);
   }

   @Deprecated
   @NonNull
   public static FragmentMakeupStyleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
      return (FragmentMakeupStyleBinding)ViewDataBinding.inflateInternal(inflater, ResLAYOUT.fragment_makeup_style, null, false, component);
   }

   public static FragmentMakeupStyleBinding bind(@NonNull View view) {
      // Binds an existing view tree rather than inflating, using the default component.
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static FragmentMakeupStyleBinding bind(@NonNull View view, @Nullable Object component) {
      // A view bound to a different binding class makes this cast throw ClassCastException.
      return (FragmentMakeupStyleBinding)bind(component, view, ResLAYOUT.fragment_makeup_style);
   }
}
