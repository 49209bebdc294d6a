/*
 * Holds typed references to the views of the ResLAYOUT.app_update layout and creates the binding
 * that owns them. Every static factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with that one layout id, so inflating a new view and wrapping an existing
 * one give the same field set. The overloads without a component fetch
 * DataBindingUtil.getDefaultComponent() and pass it to the deprecated overloads that take one
 * explicitly. The sixteen view fields are final and are assigned once, in the protected
 * constructor, so callers read them directly instead of looking views up by id.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.res.provider.ResLAYOUT;

public abstract class AppUpdateBinding extends ViewDataBinding {
    @NonNull  public final ImageView aboutLogo;
    @NonNull  public final TextView versionText;
    @NonNull  public final TextView aboutVersion;
    @NonNull  public final TextView aboutCcpa;
    @NonNull  public final TextView aboutLicense;
    @NonNull  public final TextView aboutProtocol;
    @NonNull  public final TextView aboutTerms;
    @NonNull  public final TextView detailText;
    @NonNull  public final View dividerTop;
    @NonNull  public final View aboutPrivacyLine;
    @NonNull  public final LinearLayout progressLayout;
    @NonNull  public final LinearLayout actionLayout;
    @NonNull  public final TextView percentText;
    @NonNull  public final TextView aboutPrivacy;
    @NonNull  public final View aboutCcpaLine;
    @NonNull  public final com.elrovio.widget.title.XTitleBar titleBar;
  /**
   * The super call hands the component, root and local field count to ViewDataBinding first. The
   * view arguments are then stored exactly as given, with no checks of their own.
   */
  protected AppUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView aboutLogo, TextView versionText, TextView aboutVersion, TextView aboutCcpa,
      TextView aboutLicense, TextView aboutProtocol, TextView aboutTerms, TextView detailText,
      View dividerTop, View aboutPrivacyLine, LinearLayout progressLayout, LinearLayout actionLayout,
      TextView percentText, TextView aboutPrivacy, View aboutCcpaLine,
      com.elrovio.widget.title.XTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutLogo = aboutLogo;
    this.versionText = versionText;
    this.aboutVersion = aboutVersion;
    this.aboutCcpa = aboutCcpa;
    this.aboutLicense = aboutLicense;
    this.aboutProtocol = aboutProtocol;
    this.aboutTerms = aboutTerms;
    this.detailText = detailText;
    this.dividerTop = dividerTop;
    this.aboutPrivacyLine = aboutPrivacyLine;
    this.progressLayout = progressLayout;
    this.actionLayout = actionLayout;
    this.percentText = percentText;
    this.aboutPrivacy = aboutPrivacy;
    this.aboutCcpaLine = aboutCcpaLine;
    this.titleBar = titleBar;
  }
  /**
   * Inflates with no parent and without attaching (null, false), so the caller must add the
   * returned root view to a hierarchy itself.
   */
  @NonNull
  public static AppUpdateBinding inflateView(@NonNull LayoutInflater inflater) {
  return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
}

  @Deprecated
  @NonNull
  public static AppUpdateBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, LayoutInflater has nothing to generate layout parameters from, so the
    // root's XML layout attributes are not applied until the view is added somewhere.
    return ViewDataBinding.<AppUpdateBinding>inflateInternal(inflater, ResLAYOUT.app_update, null, false, component);
  }

  /**
   * Here root supplies the layout parameters, and attachToRoot decides whether the inflated view
   * is also added to root right away.
   */
  @NonNull
  public static AppUpdateBinding inflateViewAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
  return inflateViewAttachWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
}

  @Deprecated
  @NonNull
  public static AppUpdateBinding inflateViewAttachWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AppUpdateBinding>inflateInternal(inflater, ResLAYOUT.app_update, root, attachToRoot, component);
  }

  /**
   * Wraps a view that is already inflated instead of creating one. The cast to AppUpdateBinding
   * assumes the view came from the app_update layout.
   */
  public static AppUpdateBinding bindView(@NonNull View view) {
  return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
}

  /**
   * Same path as bindView, but the caller chooses the component, which may be null.
   */
  @Deprecated
  public static AppUpdateBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (AppUpdateBinding) ViewDataBinding.bind(component, view, ResLAYOUT.app_update);
  }
}
