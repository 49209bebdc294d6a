package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.beautyplus.miniapp.XSegmentButtonGroup;
import com.elrovio.camera.xcamera.widget.CameraSwitchButton;
import com.elrovio.widget.round.RoundTextView;
import com.res.provider.ResLAYOUT;

/**
 * Binding for the activity_dialog_test layout. It holds the six EditText rows, the eight
 * CameraSwitchButton toggles, a RoundTextView and an XSegmentButtonGroup, each exposed as a final
 * field.
 */
public abstract class ActivityDialogTestBinding extends ViewDataBinding {
  @NonNull
  public final CameraSwitchButton eighthSwitch;

  @NonNull
  public final CameraSwitchButton firstSwitch;

  @NonNull
  public final CameraSwitchButton fourthSwitch;

  @NonNull
  public final EditText fourthEditText;

  @NonNull
  public final EditText firstEditText;

  @NonNull
  public final EditText sixthEditText;

  @NonNull
  public final CameraSwitchButton seventhSwitch;

  @NonNull
  public final CameraSwitchButton sixthSwitch;

  @NonNull
  public final EditText secondEditText;

  @NonNull
  public final CameraSwitchButton secondSwitch;

  @NonNull
  public final CameraSwitchButton thirdSwitch;

  @NonNull
  public final EditText thirdEditText;

  @NonNull
  public final CameraSwitchButton fifthSwitch;

  @NonNull
  public final EditText fifthEditText;

  @NonNull
  public final RoundTextView roundTextView;

  @NonNull
  public final XSegmentButtonGroup segmentButtonGroup;

  /**
   * Views are passed in layout order, not field order. Any new view in the layout must be added to
   * both this parameter list and the field assignments.
   */
  protected ActivityDialogTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText fourthEditText, EditText firstEditText, EditText sixthEditText,
      EditText secondEditText, EditText thirdEditText, EditText fifthEditText,
      CameraSwitchButton eighthSwitch, CameraSwitchButton firstSwitch,
      CameraSwitchButton fourthSwitch, CameraSwitchButton seventhSwitch,
      CameraSwitchButton sixthSwitch, CameraSwitchButton secondSwitch,
      CameraSwitchButton thirdSwitch, CameraSwitchButton fifthSwitch,
      RoundTextView roundTextView, XSegmentButtonGroup segmentButtonGroup) {
    // The superclass must get the root and local field count first, so observable tracking is
    // sized before any field is read.
    super(_bindingComponent, _root, _localFieldCount);
    this.eighthSwitch = eighthSwitch;
    this.firstSwitch = firstSwitch;
    this.fourthSwitch = fourthSwitch;
    this.fourthEditText = fourthEditText;
    this.firstEditText = firstEditText;
    this.sixthEditText = sixthEditText;
    this.seventhSwitch = seventhSwitch;
    this.sixthSwitch = sixthSwitch;
    this.secondEditText = secondEditText;
    this.secondSwitch = secondSwitch;
    this.thirdSwitch = thirdSwitch;
    this.thirdEditText = thirdEditText;
    this.fifthSwitch = fifthSwitch;
    this.fifthEditText = fifthEditText;
    this.roundTextView = roundTextView;
    this.segmentButtonGroup = segmentButtonGroup;
  }

  @NonNull
  public static ActivityDialogTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDialogTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root with attachToRoot false means the view is not attached and its root layout
    // params are not resolved. The caller must add binding.getRoot() to a parent itself.
    return ViewDataBinding.<ActivityDialogTestBinding>inflateInternal(inflater, ResLAYOUT.activity_dialog_test, null, false, component);
  }

  @NonNull
  public static ActivityDialogTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDialogTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDialogTestBinding>inflateInternal(inflater, ResLAYOUT.activity_dialog_test, root, attachToRoot, component);
  }

  /**
   * Wraps an already inflated view. The view must come from activity_dialog_test, or the cast in
   * the component overload fails.
   */
  public static ActivityDialogTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDialogTestBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind call returns a general ViewDataBinding chosen by
    // layout id.
    return (ActivityDialogTestBinding)bind(component, view, ResLAYOUT.activity_dialog_test);
  }
}
