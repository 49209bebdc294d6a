/*
 * Wraps the fragment_filter_child_store layout, whose only bound view is the RecyclerView rv. The
 * static inflate overloads hand that layout id to ViewDataBinding.inflateInternal, and the bind
 * overloads hand it to ViewDataBinding.bind. The overloads without a component argument supply
 * DataBindingUtil's default component and delegate to the deprecated ones.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.res.provider.ResLAYOUT;

public abstract class FragmentFilterChildStoreBinding extends ViewDataBinding {
   @NonNull
   public final RecyclerView rv;

   /**
    * The rv argument must be non-null, since the field is final and annotated NonNull.
    */
   protected FragmentFilterChildStoreBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rv) {
      super(_bindingComponent, _root, _localFieldCount);
      this.rv = rv;
   }

   @NonNull
   public static FragmentFilterChildStoreBinding inflate(@NonNull LayoutInflater inflater) {
      // Reaches inflateInternal with a null parent and attachToRoot false, so the returned view is
      // left unattached.
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   public static FragmentFilterChildStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      // root and attachToRoot pass through unchanged; attaching adds the inflated views to root as
      // well.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   @NonNull
   public static FragmentFilterChildStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      return (FragmentFilterChildStoreBinding)ViewDataBinding.inflateInternal(inflater, ResLAYOUT.fragment_filter_child_store, root, attachToRoot, component);
   }

   @Deprecated
   @NonNull
   public static FragmentFilterChildStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
      return (FragmentFilterChildStoreBinding)ViewDataBinding.inflateInternal(inflater, ResLAYOUT.fragment_filter_child_store, null, false, component);
   }

   public static FragmentFilterChildStoreBinding bind(@NonNull View view) {
      // Binds an existing view tree instead of inflating one, using the default component.
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static FragmentFilterChildStoreBinding bind(@NonNull View view, @Nullable Object component) {
      // The result is cast to this class, so a view bound to a different binding class throws
      // ClassCastException here.
      return (FragmentFilterChildStoreBinding)bind(component, view, ResLAYOUT.fragment_filter_child_store);
   }
}
