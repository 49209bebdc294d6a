/*
 * Gives typed access to the views of the ResLAYOUT.activity_dialog_test layout, built through the
 * androidx data binding library. An instance comes from one of the static inflate methods, which
 * inflate a new view tree, or from bind, which wraps a tree that already exists. The overloads
 * that take no component pass DataBindingUtil.getDefaultComponent() and hand off to the deprecated
 * overloads that take one. The switch and edit-text fields share suffixes (Cancel, Confirm,
 * Content, Pro, Subtitle, Title), while Picture and Video have only a switch.
 */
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

public abstract class ActivityDialogTestBinding extends ViewDataBinding {
  @NonNull
  public final CameraSwitchButton switchCancel;

  @NonNull
  public final CameraSwitchButton switchConfirm;

  @NonNull
  public final CameraSwitchButton switchContent;

  @NonNull
  public final EditText etCancel;

  @NonNull
  public final EditText etConfirm;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final CameraSwitchButton switchPicture;

  @NonNull
  public final CameraSwitchButton switchPro;

  @NonNull
  public final EditText etPro;

  @NonNull
  public final CameraSwitchButton switchSubtitle;

  @NonNull
  public final CameraSwitchButton switchTitle;

  @NonNull
  public final EditText etSubtitle;

  @NonNull
  public final CameraSwitchButton switchVideo;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final RoundTextView tvShow;

  @NonNull
  public final XSegmentButtonGroup xsbg;

  /**
   * Stores each view it is given and passes _localFieldCount to ViewDataBinding, which sizes its
   * table of observed variables from it. The parameters are positional, and the six EditText and
   * eight CameraSwitchButton parameters share types. A caller that swaps two of them still
   * compiles but binds the wrong view to a field.
   */
  protected ActivityDialogTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etCancel, EditText etConfirm, EditText etContent,
      EditText etPro, EditText etSubtitle, EditText etTitle,
      CameraSwitchButton switchCancel, CameraSwitchButton switchConfirm,
      CameraSwitchButton switchContent, CameraSwitchButton switchPicture,
      CameraSwitchButton switchPro, CameraSwitchButton switchSubtitle,
      CameraSwitchButton switchTitle, CameraSwitchButton switchVideo,
      RoundTextView tvShow, XSegmentButtonGroup xsbg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.switchCancel = switchCancel;
    this.switchConfirm = switchConfirm;
    this.switchContent = switchContent;
    this.etCancel = etCancel;
    this.etConfirm = etConfirm;
    this.etContent = etContent;
    this.switchPicture = switchPicture;
    this.switchPro = switchPro;
    this.etPro = etPro;
    this.switchSubtitle = switchSubtitle;
    this.switchTitle = switchTitle;
    this.etSubtitle = etSubtitle;
    this.switchVideo = switchVideo;
    this.etTitle = etTitle;
    this.tvShow = tvShow;
    this.xsbg = xsbg;
  }

  /**
   * Inflates with a null parent and attachToRoot false. The returned root gets no layout params
   * from a container, and the caller must add it to one itself.
   */
  @NonNull
  public static ActivityDialogTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates to inflateInternal with ResLAYOUT.activity_dialog_test. Because the layout id is
   * fixed here, the returned binding always matches this class's fields.
   */
  @Deprecated
  @NonNull
  public static ActivityDialogTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDialogTestBinding>inflateInternal(inflater, ResLAYOUT.activity_dialog_test, null, false, component);
  }

  /**
   * A non-null root with attachToRoot false lets the inflater use root only to build the new
   * tree's layout params. With attachToRoot true, the tree is also added to root.
   */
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
   * Wraps a view tree that was already inflated from this layout instead of inflating a second
   * copy. The view passed in is expected to be that tree's root.
   */
  public static ActivityDialogTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The base bind returns a plain ViewDataBinding, so the cast narrows it to this class.
   */
  @Deprecated
  public static ActivityDialogTestBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDialogTestBinding)bind(component, view, ResLAYOUT.activity_dialog_test);
  }
}
