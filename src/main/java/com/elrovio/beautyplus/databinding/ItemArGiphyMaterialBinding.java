/*
 * Wraps the item_ar_giphy_material layout, exposing a ProgressBar and an ImageView as final fields
 * set once by the constructor. Inflate overloads end in ViewDataBinding.inflateInternal and bind
 * overloads in ViewDataBinding.bind with the item_ar_giphy_material layout id. The forms without a
 * component argument supply DataBindingUtil's default component.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.res.provider.ResLAYOUT;

public abstract class ItemArGiphyMaterialBinding extends ViewDataBinding {
   @NonNull
   public final ProgressBar progressBar;
   @NonNull
   public final ImageView imageView;

   protected ItemArGiphyMaterialBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar progressBar, ImageView imageView) {
      super(_bindingComponent, _root, _localFieldCount);
      this.progressBar = progressBar;
      this.imageView = imageView;
   }

   @NonNull
   public static ItemArGiphyMaterialBinding inflate(@NonNull LayoutInflater inflater) {
      // Goes through the deprecated (inflater, component) overload, inflating with a null parent
      // and attachToRoot false.
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   public static ItemArGiphyMaterialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      // root and attachToRoot pass through unchanged. root lends layout parameters, and attaching
      // also adds the inflated views to it.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   @NonNull
   public static ItemArGiphyMaterialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      return (ItemArGiphyMaterialBinding)ViewDataBinding.inflateInternal(inflater, ResLAYOUT.item_ar_giphy_material, root, attachToRoot, component);
   }

   @Deprecated
   @NonNull
   public static ItemArGiphyMaterialBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
      return (ItemArGiphyMaterialBinding)ViewDataBinding.inflateInternal(inflater, ResLAYOUT.item_ar_giphy_material, null, false, component);
   }

   public static ItemArGiphyMaterialBinding bind(@NonNull View view) {
      // Binds an existing view tree instead of inflating, using the default component.
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static ItemArGiphyMaterialBinding bind(@NonNull View view, @Nullable Object component) {
      // A view bound to another binding class makes this cast throw ClassCastException.
      return (ItemArGiphyMaterialBinding)bind(component, view, ResLAYOUT.item_ar_giphy_material);
   }
}
