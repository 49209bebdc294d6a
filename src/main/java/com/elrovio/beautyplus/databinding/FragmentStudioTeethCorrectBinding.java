/*
 * Wraps the fragment_studio_teeth_correct layout with final fields for contrast and preview
 * components, a ConstraintLayout, a FrameLayout and three LinearLayout panels named teethAdvanced,
 * teethNatural and teethNone, plus a bindable Fragment field. setFragment is abstract, so storing
 * the value falls to a concrete subclass, and getFragment reads the protected field. The static
 * inflate and bind overloads end in ViewDataBinding calls with the fragment_studio_teeth_correct
 * layout id. The shorter forms supply DataBindingUtil's default component.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.elrovio.studio.component.ContrastComponent;
import com.elrovio.studio.component.PreviewComponent;
import com.res.provider.ResLAYOUT;

public abstract class FragmentStudioTeethCorrectBinding extends ViewDataBinding {
   @NonNull
   public final ContrastComponent contrast;
   @NonNull
   public final FrameLayout frameLayout;
   @NonNull
   public final PreviewComponent preview;
   @NonNull
   public final ConstraintLayout constraintLayout;
   @NonNull
   public final LinearLayout teethAdvanced;
   @NonNull
   public final LinearLayout teethNatural;
   @NonNull
   public final LinearLayout teethNone;
   /**
    * Null until a subclass's setFragment assigns it; getFragment returns it unchanged, null
    * included.
    */
   @Bindable
   protected Fragment fragment;

   /**
    * The three LinearLayout panels share one type, so swapping teethAdvanced, teethNatural and
    * teethNone in a call would compile but bind the wrong views.
    */
   protected FragmentStudioTeethCorrectBinding(Object _bindingComponent, View _root, int _localFieldCount, ContrastComponent contrast, FrameLayout frameLayout, PreviewComponent preview, ConstraintLayout constraintLayout, LinearLayout teethAdvanced, LinearLayout teethNatural, LinearLayout teethNone) {
      super(_bindingComponent, _root, _localFieldCount);
      this.contrast = contrast;
      this.frameLayout = frameLayout;
      this.preview = preview;
      this.constraintLayout = constraintLayout;
      this.teethAdvanced = teethAdvanced;
      this.teethNatural = teethNatural;
      this.teethNone = teethNone;
   }

   /**
    * Abstract here; the annotation allows a null argument.
    */
   public abstract void setFragment(@Nullable Fragment fragment);

   @Nullable
   public Fragment getFragment() {
      return this.fragment;
   }

   @NonNull
   public static FragmentStudioTeethCorrectBinding inflate(@NonNull LayoutInflater inflater) {
      // Goes through the deprecated (inflater, component) overload, inflating with a null parent
      // and attachToRoot false.
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   public static FragmentStudioTeethCorrectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      // root and attachToRoot pass through unchanged; attaching adds the inflated views to root.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   @NonNull
   public static FragmentStudioTeethCorrectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // Marked deprecated; the three-argument overload reaches it with the default component.
      return (FragmentStudioTeethCorrectBinding)ViewDataBinding.inflateInternal(inflater, ResLAYOUT.fragment_studio_teeth_correct, root, attachToRoot, component);
   }

   @Deprecated
   @NonNull
   public static FragmentStudioTeethCorrectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
      return (FragmentStudioTeethCorrectBinding)ViewDataBinding.inflateInternal(inflater, ResLAYOUT.fragment_studio_teeth_correct, null, false, component);
   }

   public static FragmentStudioTeethCorrectBinding bind(@NonNull View view) {
      // Binds an existing view tree instead of inflating one, using the default component.
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static FragmentStudioTeethCorrectBinding bind(@NonNull View view, @Nullable Object component) {
      // The returned binding is cast to this class, so a view bound to another binding class
      // throws ClassCastException.
      return (FragmentStudioTeethCorrectBinding)bind(component, view, ResLAYOUT.fragment_studio_teeth_correct);
   }
}
