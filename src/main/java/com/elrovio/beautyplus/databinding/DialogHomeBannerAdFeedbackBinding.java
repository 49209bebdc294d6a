/*
 * Binds the ResLAYOUT.dialog_home_banner_ad_feedback layout, exposing a rounded root layout and
 * two option text views. An instance is obtained either by inflating the layout or by binding a
 * root that has already been inflated. The default-component factories hand DataBindingUtil's
 * default component to their deprecated WithComponent variants, and only those variants call the
 * ViewDataBinding helpers.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.widget.round.RoundLinearLayout;
import com.res.provider.ResLAYOUT;

public abstract class DialogHomeBannerAdFeedbackBinding extends ViewDataBinding {

    @NonNull
    public final RoundLinearLayout layoutRoot;

    @NonNull
    public final TextView textOption1;

    @NonNull
    public final TextView textOption2;

    /**
     * textOption1 and textOption2 are both TextView parameters. Swapping them compiles but
     * exchanges the two options, so the argument order must match the layout's views.
     */
    protected DialogHomeBannerAdFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount
    , RoundLinearLayout layoutRoot, TextView textOption1, TextView textOption2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutRoot = layoutRoot;
        this.textOption1 = textOption1;
        this.textOption2 = textOption2;
    }

    @NonNull
    public static DialogHomeBannerAdFeedbackBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogHomeBannerAdFeedbackBinding inflateViewWithComponent(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflation without a parent returns a detached root. The caller must attach getRoot() to
        // a window or container, and the root's layout attributes are dropped until then.
        return (DialogHomeBannerAdFeedbackBinding)inflateInternal(inflater, ResLAYOUT.dialog_home_banner_ad_feedback, null, false, component);
    }

    @NonNull
    public static DialogHomeBannerAdFeedbackBinding inflateViewAttach(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateViewAttachWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogHomeBannerAdFeedbackBinding inflateViewAttachWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A true attachToRoot adds the new views to root. With false, a non-null root only
        // contributes layout params.
        return (DialogHomeBannerAdFeedbackBinding)inflateInternal(inflater, ResLAYOUT.dialog_home_banner_ad_feedback, root, attachToRoot, component);
    }

    public static DialogHomeBannerAdFeedbackBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogHomeBannerAdFeedbackBinding bindViewWithComponent(@NonNull View view, @Nullable Object component) {
        // This binds over existing views without inflating, so view must come from
        // dialog_home_banner_ad_feedback for the cast to this type to succeed.
        return (DialogHomeBannerAdFeedbackBinding)bind(component, view, ResLAYOUT.dialog_home_banner_ad_feedback);
    }
}
