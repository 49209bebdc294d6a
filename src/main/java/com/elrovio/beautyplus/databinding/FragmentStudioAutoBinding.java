/*
 * Wraps the fragment_studio_auto layout with final fields for a contrast component, a preview
 * component, a ratio layout, a FrameLayout and a seek bar with its bubble, plus a bindable
 * Fragment field. setFragment is abstract, so storing the value falls to a concrete subclass,
 * while getFragment only reads the protected field. Inflate and bind overloads end in
 * ViewDataBinding calls with the fragment_studio_auto layout id, adding DataBindingUtil's default
 * component when none is given.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.elrovio.studio.component.ContrastComponent;
import com.elrovio.studio.component.PreviewComponent;
import com.elrovio.widget.XSeekBar;
import com.elrovio.widget.part.XSeekBubbleView;
import com.renvozo.ratiorelativelayout.RatioRelativeLayout;
import com.res.provider.ResLAYOUT;

public abstract class FragmentStudioAutoBinding extends ViewDataBinding {
   @NonNull
   public final ContrastComponent contrast;
   @NonNull
   public final FrameLayout frameLayout;
   @NonNull
   public final PreviewComponent preview;
   @NonNull
   public final RatioRelativeLayout ratioLayout;
   @NonNull
   public final XSeekBubbleView seekBubble;
   @NonNull
   public final XSeekBar seekBar;
   /**
    * Null until a subclass's setFragment assigns it, so getFragment returns null before the first
    * call.
    */
   @Bindable
   protected Fragment fragment;

   protected FragmentStudioAutoBinding(Object _bindingComponent, View _root, int _localFieldCount, ContrastComponent contrast, FrameLayout frameLayout, PreviewComponent preview, RatioRelativeLayout ratioLayout, XSeekBubbleView seekBubble, XSeekBar seekBar) {
      super(_bindingComponent, _root, _localFieldCount);
      this.contrast = contrast;
      this.frameLayout = frameLayout;
      this.preview = preview;
      this.ratioLayout = ratioLayout;
      this.seekBubble = seekBubble;
      this.seekBar = seekBar;
   }

   /**
    * Implemented by the concrete subclass; the annotation allows a null argument.
    */
   public abstract void setFragment(@Nullable Fragment fragment);

   @Nullable
   public Fragment getFragment() {
      return this.fragment;
   }

   @NonNull
   public static FragmentStudioAutoBinding inflate(@NonNull LayoutInflater inflater) {
      // Goes through the deprecated (inflater, component) overload, which inflates with a null
      // parent and attachToRoot false.
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   public static FragmentStudioAutoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      // root and attachToRoot pass through unchanged; attaching adds the inflated views to root.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   @NonNull
   public static FragmentStudioAutoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      return (FragmentStudioAutoBinding)ViewDataBinding.inflateInternal(inflater, ResLAYOUT.fragment_studio_auto, root, attachToRoot, component);
   }

   @Deprecated
   @NonNull
   public static FragmentStudioAutoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
      return (FragmentStudioAutoBinding)ViewDataBinding.inflateInternal(inflater, ResLAYOUT.fragment_studio_auto, null, false, component);
   }

   public static FragmentStudioAutoBinding bind(@NonNull View view) {
      // Binds an existing view tree instead of inflating one, using the default component.
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static FragmentStudioAutoBinding bind(@NonNull View view, @Nullable Object component) {
      // A view bound to another binding class makes this cast throw ClassCastException.
      return (FragmentStudioAutoBinding)bind(component, view, ResLAYOUT.fragment_studio_auto);
   }
}
