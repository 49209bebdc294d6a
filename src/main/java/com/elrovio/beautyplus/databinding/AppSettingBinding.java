/*
 * Holds typed references to the views of the app_setting layout: header controls, setting rows,
 * camera switch toggles, label and value texts, section titles, dividers and a title bar. Callers
 * get an instance only through the static inflate or bind methods. These pass
 * ResLAYOUT.app_setting to ViewDataBinding and let the data binding mapper build the concrete
 * subclass. That subclass hands the located views to the protected constructor, which stores them
 * in final fields. From then on the fields are fixed handles that owning code uses to read and
 * update the screen.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.camera.xcamera.widget.CameraSwitchButton;
import com.elrovio.widget.PressImageView;
import com.elrovio.widget.title.XTitleBar;
import com.res.provider.ResLAYOUT;

public abstract class AppSettingBinding extends ViewDataBinding {
  /**
   * Like every field in the class, this is public and final, assigned exactly once in the
   * constructor and never replaced, so code holding the binding may keep the reference.
   */
  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final Button locationButton;

  @NonNull
  public final FrameLayout contentContainer;

  /**
   * The PressImageView fields and the plain View dividers carry no binding logic here; any
   * listeners or visibility changes come from the code that owns this binding.
   */
  @NonNull
  public final PressImageView backImage;

  @NonNull
  public final PressImageView helpImage;

  @NonNull
  public final PressImageView shareImage;

  @NonNull
  public final PressImageView moreImage;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerMiddle;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final LinearLayout rowAccount;

  @NonNull
  public final LinearLayout rowPrivacy;

  /**
   * imageResolution has the same LinearLayout type as the row fields around it, so code that
   * treats the rows uniformly can include it without a cast.
   */
  @NonNull
  public final LinearLayout imageResolution;

  @NonNull
  public final LinearLayout rowIap;

  @NonNull
  public final LinearLayout rowEnvironment;

  @NonNull
  public final LinearLayout rowTimer;

  @NonNull
  public final LinearLayout rowFeedback;

  @NonNull
  public final LinearLayout rowUpdate;

  @NonNull
  public final RelativeLayout rowSwitchContainer;

  /**
   * Fifteen CameraSwitchButton fields run from here to switchSmile, and a sixteenth, switchOption,
   * is declared last after titleBar; code that walks all switches must include that last one as
   * well.
   */
  @NonNull
  public final CameraSwitchButton switchFlash;

  @NonNull
  public final CameraSwitchButton switchSound;

  @NonNull
  public final CameraSwitchButton switchVibrate;

  @NonNull
  public final CameraSwitchButton switchAutoSave;

  @NonNull
  public final CameraSwitchButton switchEnvironment;

  @NonNull
  public final CameraSwitchButton switchHdr;

  @NonNull
  public final CameraSwitchButton switchMirror;

  @NonNull
  public final CameraSwitchButton switchTimer;

  @NonNull
  public final CameraSwitchButton switchIap;

  @NonNull
  public final CameraSwitchButton switchShutter;

  @NonNull
  public final CameraSwitchButton switchBeauty;

  @NonNull
  public final CameraSwitchButton switchFilter;

  @NonNull
  public final CameraSwitchButton switchNotification;

  @NonNull
  public final CameraSwitchButton switchAutoFocus;

  @NonNull
  public final CameraSwitchButton switchSmile;

  /**
   * Twenty-two TextView fields follow, ending at labelLogout, grouped by their value, label, title
   * and hint prefixes.
   */
  @NonNull
  public final TextView valueImageQuality;

  @NonNull
  public final TextView labelPrivacy;

  @NonNull
  public final TextView labelCache;

  @NonNull
  public final TextView labelNotify;

  @NonNull
  public final TextView labelLanguage;

  @NonNull
  public final TextView labelAbout;

  @NonNull
  public final TextView labelFeedback;

  @NonNull
  public final TextView labelUpdate;

  @NonNull
  public final TextView valueCache;

  @NonNull
  public final TextView valueLanguage;

  @NonNull
  public final TextView valueVersion;

  @NonNull
  public final TextView titleGeneral;

  @NonNull
  public final TextView titleCamera;

  @NonNull
  public final TextView titleAccount;

  @NonNull
  public final TextView titleAbout;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView labelShare;

  @NonNull
  public final TextView labelRate;

  @NonNull
  public final TextView labelContact;

  @NonNull
  public final TextView labelTerms;

  @NonNull
  public final TextView labelPolicy;

  @NonNull
  public final TextView labelLogout;

  /**
   * Typed as a plain View, so only View-level operations such as visibility are available without
   * a cast.
   */
  @NonNull
  public final View gracePeriodBadge;

  @NonNull
  public final View dividerFooter;

  /**
   * titleBar and switchOption come last both in the field list and in the constructor's
   * parameters.
   */
  @NonNull
  public final XTitleBar titleBar;

  @NonNull
  public final CameraSwitchButton switchOption;

  /**
   * Receives the binding component, the root view and the count of observed local fields, passes
   * those three to ViewDataBinding, and then stores the located views. The subclass that calls
   * this fixes the order of the view arguments, so inserting or reordering parameters needs the
   * same change in that caller.
   */
  protected AppSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout headerLayout, Button locationButton, FrameLayout contentContainer,
      PressImageView backImage, PressImageView helpImage, PressImageView shareImage,
      PressImageView moreImage, View dividerTop, View dividerMiddle, View dividerBottom,
      LinearLayout rowAccount, LinearLayout rowPrivacy, LinearLayout imageResolution,
      LinearLayout rowIap, LinearLayout rowEnvironment, LinearLayout rowTimer,
      LinearLayout rowFeedback, LinearLayout rowUpdate, RelativeLayout rowSwitchContainer,
      CameraSwitchButton switchFlash, CameraSwitchButton switchSound,
      CameraSwitchButton switchVibrate, CameraSwitchButton switchAutoSave,
      CameraSwitchButton switchEnvironment, CameraSwitchButton switchHdr, CameraSwitchButton switchMirror,
      CameraSwitchButton switchTimer, CameraSwitchButton switchIap,
      CameraSwitchButton switchShutter, CameraSwitchButton switchBeauty,
      CameraSwitchButton switchFilter, CameraSwitchButton switchNotification,
      CameraSwitchButton switchAutoFocus, CameraSwitchButton switchSmile, TextView labelAccount,
      TextView labelPrivacy, TextView labelCache, TextView labelNotify, TextView labelLanguage,
      TextView labelAbout, TextView labelFeedback, TextView labelUpdate, TextView valueCache,
      TextView valueLanguage, TextView valueVersion, TextView titleGeneral, TextView titleCamera,
      TextView titleAccount, TextView titleAbout, TextView hintText, TextView labelShare,
      TextView labelRate, TextView labelContact, TextView labelTerms, TextView labelPolicy,
      TextView labelLogout, View gracePeriodBadge, View dividerFooter, XTitleBar titleBar,
      CameraSwitchButton switchOption) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.locationButton = locationButton;
    this.contentContainer = contentContainer;
    this.backImage = backImage;
    this.helpImage = helpImage;
    this.shareImage = shareImage;
    this.moreImage = moreImage;
    this.dividerTop = dividerTop;
    this.dividerMiddle = dividerMiddle;
    this.dividerBottom = dividerBottom;
    this.rowAccount = rowAccount;
    this.rowPrivacy = rowPrivacy;
    this.imageResolution = imageResolution;
    this.rowIap = rowIap;
    this.rowEnvironment = rowEnvironment;
    this.rowTimer = rowTimer;
    this.rowFeedback = rowFeedback;
    this.rowUpdate = rowUpdate;
    this.rowSwitchContainer = rowSwitchContainer;
    this.switchFlash = switchFlash;
    this.switchSound = switchSound;
    this.switchVibrate = switchVibrate;
    this.switchAutoSave = switchAutoSave;
    this.switchEnvironment = switchEnvironment;
    this.switchHdr = switchHdr;
    this.switchMirror = switchMirror;
    this.switchTimer = switchTimer;
    this.switchIap = switchIap;
    this.switchShutter = switchShutter;
    this.switchBeauty = switchBeauty;
    this.switchFilter = switchFilter;
    this.switchNotification = switchNotification;
    this.switchAutoFocus = switchAutoFocus;
    this.switchSmile = switchSmile;
    this.valueImageQuality = labelAccount;
    this.labelPrivacy = labelPrivacy;
    this.labelCache = labelCache;
    this.labelNotify = labelNotify;
    this.labelLanguage = labelLanguage;
    this.labelAbout = labelAbout;
    this.labelFeedback = labelFeedback;
    this.labelUpdate = labelUpdate;
    this.valueCache = valueCache;
    this.valueLanguage = valueLanguage;
    this.valueVersion = valueVersion;
    this.titleGeneral = titleGeneral;
    this.titleCamera = titleCamera;
    this.titleAccount = titleAccount;
    this.titleAbout = titleAbout;
    this.hintText = hintText;
    this.labelShare = labelShare;
    this.labelRate = labelRate;
    this.labelContact = labelContact;
    this.labelTerms = labelTerms;
    this.labelPolicy = labelPolicy;
    this.labelLogout = labelLogout;
    this.gracePeriodBadge = gracePeriodBadge;
    this.dividerFooter = dividerFooter;
    this.titleBar = titleBar;
    this.switchOption = switchOption;
  }

  @NonNull
  public static AppSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and the default component; the returned root is detached until the
    // caller sets it as content or adds it to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AppSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // A non-null root with attachToRoot false still gives the inflated view layout params from
    // that parent without adding it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads arrive here: inflateInternal inflates ResLAYOUT.app_setting and
    // returns the binding the mapper associates with that layout.
    return ViewDataBinding.<AppSettingBinding>inflateInternal(inflater, ResLAYOUT.app_setting, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AppSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AppSettingBinding>inflateInternal(inflater, ResLAYOUT.app_setting, null, false, component);
  }

  public static AppSettingBinding bind(@NonNull View view) {
    // Wraps a view tree already inflated from app_setting, such as one set through setContentView,
    // using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an app_setting inflation; the cast relies on the mapper
    // returning a subclass of this type for that layout.
    return (AppSettingBinding) ViewDataBinding.bind(component, view, ResLAYOUT.app_setting);
  }
}
