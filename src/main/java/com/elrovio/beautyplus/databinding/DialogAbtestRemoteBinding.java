/*
 * Gives typed access to the scroll view and close text view of the dialog_abtest_remote layout,
 * and carries two bindable strings, title and subtitle. Every static inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and every bind overload ends in
 * ViewDataBinding.bind. The shorter forms supply DataBindingUtil's default component. The setters
 * are abstract, so a concrete subclass stores each value, while the getters here only read the
 * protected fields.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.res.provider.ResLAYOUT;

public abstract class DialogAbtestRemoteBinding extends ViewDataBinding {
   @NonNull
   public final ScrollView scrollView;
   @NonNull
   public final TextView ivClose;
   /**
    * Java leaves this field null until a subclass setter assigns it, so getTitle and getSubtitle
    * return null before the first set call.
    */
   @Bindable
   protected String title;
   @Bindable
   protected String subtitle;

   protected DialogAbtestRemoteBinding(Object _bindingComponent, View _root, int _localFieldCount, ScrollView scrollView, TextView ivClose) {
      super(_bindingComponent, _root, _localFieldCount);
      this.scrollView = scrollView;
      this.ivClose = ivClose;
   }

   public abstract void setTitle(@Nullable String title);

   @Nullable
   public String getTitle() {
      return this.title;
   }

   public abstract void setSubtitle(@Nullable String subtitle);

   @Nullable
   public String getSubtitle() {
      return this.subtitle;
   }

   @NonNull
   public static DialogAbtestRemoteBinding inflate(@NonNull LayoutInflater inflater) {
      // Routes through the deprecated (inflater, component) overload, which inflates with a null
      // parent and attachToRoot false.
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   public static DialogAbtestRemoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   @NonNull
   public static DialogAbtestRemoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      return (DialogAbtestRemoteBinding)ViewDataBinding.inflateInternal(inflater, ResLAYOUT.dialog_abtest_remote, root, attachToRoot, component);
   }

   @Deprecated
   @NonNull
   public static DialogAbtestRemoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
      return (DialogAbtestRemoteBinding)ViewDataBinding.inflateInternal(inflater, ResLAYOUT.dialog_abtest_remote, null, false, component);
   }

   public static DialogAbtestRemoteBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static DialogAbtestRemoteBinding bind(@NonNull View view, @Nullable Object component) {
      // The returned binding is cast to this class, so a view bound to some other binding class
      // fails here with ClassCastException.
      return (DialogAbtestRemoteBinding)bind(component, view, ResLAYOUT.dialog_abtest_remote);
   }
}
