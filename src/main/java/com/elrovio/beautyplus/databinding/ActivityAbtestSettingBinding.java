/*
 * Data binding that holds typed references to the views of the activity_abtest_setting layout.
 * These include back and confirm buttons, a SwitchCompat, an EditText, a RecyclerView named
 * rvAbGroups, two RelativeLayouts, a LinearLayout and several text views. The class is abstract,
 * so a subclass supplies every view through the constructor, and each final field is set there
 * once. Callers inflate the layout through the static inflate overloads or wrap an already
 * inflated view through bind. Every path ends in ViewDataBinding with the same layout id, and the
 * default DataBindingUtil component is used whenever none is given.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.widget.AutoFitTextView;
import com.res.provider.ResLAYOUT;

public abstract class ActivityAbtestSettingBinding extends ViewDataBinding {
  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView tvToggleTest;

  @NonNull
  public final EditText etAbCode;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RelativeLayout llManualInput;

  @NonNull
  public final RecyclerView rvAbGroups;

  @NonNull
  public final SwitchCompat swManualMode;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final AutoFitTextView autoFitText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView tvAbInfo;

  @NonNull
  public final TextView fifthText;

  /**
   * The parameter order differs from the field declaration order, and each argument goes to the
   * field of the same name. Several parameters share a type, such as TextView or RelativeLayout,
   * so swapping two of them would still compile but would bind the wrong views.
   */
  protected ActivityAbtestSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button confirmButton, TextView tvToggleTest, EditText etAbCode,
      ImageButton backButton, LinearLayout contentLayout, RelativeLayout llManualInput,
      RecyclerView rvAbGroups, SwitchCompat swManualMode, RelativeLayout headerLayout,
      TextView firstText, TextView secondText, AutoFitTextView autoFitText, TextView thirdText,
      TextView tvAbInfo, TextView fifthText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.tvToggleTest = tvToggleTest;
    this.etAbCode = etAbCode;
    this.backButton = backButton;
    this.contentLayout = contentLayout;
    this.llManualInput = llManualInput;
    this.rvAbGroups = rvAbGroups;
    this.swManualMode = swManualMode;
    this.headerLayout = headerLayout;
    this.firstText = firstText;
    this.secondText = secondText;
    this.autoFitText = autoFitText;
    this.thirdText = thirdText;
    this.tvAbInfo = tvAbInfo;
    this.fifthText = fifthText;
  }

  @NonNull
  public static ActivityAbtestSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortest form: it adds the default component, and the two-argument overload then inflates
    // with no parent and no attachment.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAbtestSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's root and attachToRoot. When attachToRoot is true, the inflated layout is
    // added to root.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAbtestSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityAbtestSettingBinding)ViewDataBinding.<ActivityAbtestSettingBinding>inflateInternal(inflater, ResLAYOUT.activity_abtest_setting, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAbtestSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false inflates the layout detached, so the caller must add the root view to
    // a hierarchy itself.
    return (ActivityAbtestSettingBinding)ViewDataBinding.<ActivityAbtestSettingBinding>inflateInternal(inflater, ResLAYOUT.activity_abtest_setting, null, false, component);
  }

  /**
   * The view must have been inflated from activity_abtest_setting, because the binding is looked
   * up by that layout id.
   */
  public static ActivityAbtestSettingBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAbtestSettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAbtestSettingBinding)bind(component, view, ResLAYOUT.activity_abtest_setting);
  }
}
