/*
 * Holds final, typed references to fifteen views of the dialog_new_feature_test layout, so callers
 * reach them without lookups. They include the title and subtitle text, four press buttons, a
 * countdown, a video player and images. There is no bindable state and no setter, and the
 * protected constructor writes each field once. The static inflate and bind overloads all end in
 * ViewDataBinding calls that carry the dialog_new_feature_test layout id, and the shorter forms
 * fill in DataBindingUtil's default component.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.widget.AutoFitTextView;
import com.elrovio.widget.CircleImageView;
import com.elrovio.widget.CountDownView;
import com.elrovio.widget.PressTextView;
import com.elrovio.widget.RatioConnerRelativeLayout;
import com.elrovio.widget.VideoPlayView;
import com.res.provider.ResLAYOUT;

public abstract class DialogNewFeatureTestBinding extends ViewDataBinding {
   @NonNull
   public final TextView titleText;
   @NonNull
   public final PressTextView confirmButton;
   @NonNull
   public final PressTextView cancelButton;
   @NonNull
   public final RatioConnerRelativeLayout ratioLayout;
   @NonNull
   public final TextView subtitleText;
   @NonNull
   public final AutoFitTextView autoFitTitle;
   @NonNull
   public final PressTextView positiveButton;
   @NonNull
   public final PressTextView negativeButton;
   @NonNull
   public final CountDownView countDownView;
   @NonNull
   public final ScrollView scrollView;
   @NonNull
   public final VideoPlayView videoPlayView;
   @NonNull
   public final AutoFitTextView autoFitTextView;
   @NonNull
   public final CircleImageView circleImageView;
   @NonNull
   public final ImageView imageView;
   @NonNull
   public final RelativeLayout rootLayout;

   /**
    * Parameters arrive in a different order from the field declarations, beginning with
    * countDownView and ending with the titles and buttons. Four PressTextView and two
    * AutoFitTextView parameters share a type, so a call that swaps two of them still compiles but
    * wires each field to the wrong view.
    */
   protected DialogNewFeatureTestBinding(Object _bindingComponent, View _root, int _localFieldCount, CountDownView countDownView, ScrollView scrollView, VideoPlayView videoPlayView, AutoFitTextView autoFitTextView, CircleImageView circleImageView, ImageView imageView, RelativeLayout rootLayout, TextView titleText, PressTextView confirmButton, PressTextView cancelButton, RatioConnerRelativeLayout ratioLayout, TextView subtitleText, AutoFitTextView autoFitTitle, PressTextView positiveButton, PressTextView negativeButton) {
      super(_bindingComponent, _root, _localFieldCount);
      this.countDownView = countDownView;
      this.scrollView = scrollView;
      this.videoPlayView = videoPlayView;
      this.autoFitTextView = autoFitTextView;
      this.circleImageView = circleImageView;
      this.imageView = imageView;
      this.rootLayout = rootLayout;
      this.titleText = titleText;
      this.confirmButton = confirmButton;
      this.cancelButton = cancelButton;
      this.ratioLayout = ratioLayout;
      this.subtitleText = subtitleText;
      this.autoFitTitle = autoFitTitle;
      this.positiveButton = positiveButton;
      this.negativeButton = negativeButton;
   }

   @NonNull
   public static DialogNewFeatureTestBinding inflate(@NonNull LayoutInflater inflater) {
      // Routes through the deprecated (inflater, component) overload, so the views are inflated
      // with no parent and are not attached anywhere.
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   public static DialogNewFeatureTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      // root and attachToRoot pass through unchanged. root lends its layout parameters, and the
      // inflated views are also added to it only when attachToRoot is true.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   @NonNull
   public static DialogNewFeatureTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      return (DialogNewFeatureTestBinding)ViewDataBinding.inflateInternal(inflater, ResLAYOUT.dialog_new_feature_test, root, attachToRoot, component);
   }

   @Deprecated
   @NonNull
   public static DialogNewFeatureTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
      // With a null parent, the layout's root element gets no layout parameters from a container.
      return (DialogNewFeatureTestBinding)ViewDataBinding.inflateInternal(inflater, ResLAYOUT.dialog_new_feature_test, null, false, component);
   }

   public static DialogNewFeatureTestBinding bind(@NonNull View view) {
      // Wraps an already inflated view instead of creating a new one, using the default component.
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static DialogNewFeatureTestBinding bind(@NonNull View view, @Nullable Object component) {
      // The result is cast to this class, so a view whose binding is some other class makes the
      // cast throw ClassCastException.
      return (DialogNewFeatureTestBinding)bind(component, view, ResLAYOUT.dialog_new_feature_test);
   }
}
