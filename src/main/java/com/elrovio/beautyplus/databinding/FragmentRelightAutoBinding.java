/*
 * Wraps the fragment_relight_auto layout, exposing a FrameLayout, a RecyclerView and a seek bar
 * with its bubble view as final fields filled once by the constructor. There is no bindable state.
 * Inflate overloads end in ViewDataBinding.inflateInternal and bind overloads in
 * ViewDataBinding.bind with the fragment_relight_auto layout id. The shorter forms add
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
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.widget.XSeekBar;
import com.elrovio.widget.part.XSeekBubbleView;
import com.res.provider.ResLAYOUT;

public abstract class FragmentRelightAutoBinding extends ViewDataBinding {
   @NonNull
   public final FrameLayout frameLayout;
   @NonNull
   public final RecyclerView recyclerView;
   @NonNull
   public final XSeekBubbleView seekBubble;
   @NonNull
   public final XSeekBar seekBar;

   /**
    * seekBubble and seekBar are separate views of different types; this binding only stores them
    * and links them in no way.
    */
   protected FragmentRelightAutoBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout frameLayout, RecyclerView recyclerView, XSeekBubbleView seekBubble, XSeekBar seekBar) {
      super(_bindingComponent, _root, _localFieldCount);
      this.frameLayout = frameLayout;
      this.recyclerView = recyclerView;
      this.seekBubble = seekBubble;
      this.seekBar = seekBar;
   }

   @NonNull
   public static FragmentRelightAutoBinding inflate(@NonNull LayoutInflater inflater) {
      // Goes through the deprecated (inflater, component) overload, so inflation uses a null
      // parent and attachToRoot false.
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   public static FragmentRelightAutoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      // root and attachToRoot pass through unchanged; attaching adds the inflated views to root.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   @NonNull
   public static FragmentRelightAutoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      return (FragmentRelightAutoBinding)ViewDataBinding.inflateInternal(inflater, ResLAYOUT.fragment_relight_auto, root, attachToRoot, component);
   }

   @Deprecated
   @NonNull
   public static FragmentRelightAutoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
      return (FragmentRelightAutoBinding)ViewDataBinding.inflateInternal(inflater, ResLAYOUT.fragment_relight_auto, null, false, component);
   }

   public static FragmentRelightAutoBinding bind(@NonNull View view) {
      // Binds an existing view tree instead of inflating one, using the default component.
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static FragmentRelightAutoBinding bind(@NonNull View view, @Nullable Object component) {
      // The returned binding is cast to this class, so a view bound to another binding class
      // throws ClassCastException.
      return (FragmentRelightAutoBinding)bind(component, view, ResLAYOUT.fragment_relight_auto);
   }
}
