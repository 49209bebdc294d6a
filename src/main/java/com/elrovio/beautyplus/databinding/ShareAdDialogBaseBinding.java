/*
 * Gives typed access to the views of the ResLAYOUT.dialog_share_content layout. These include a
 * NativeAdView, a default ad image, close and feedback buttons, several RelativeLayout containers,
 * a share-option RecyclerView, a footer with a back-home text, and a title. Static inflate and
 * bind factories build the binding. Those without a component supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads, which call
 * ViewDataBinding and cast the result to this abstract type.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.widget.BoldTextView;
import com.elrovio.widget.PressImageView;
import com.elrovio.widget.PressTextView;
import com.renvozo.hwbusinesskit.core.widget.NativeAdView;
import com.res.provider.ResLAYOUT;

public abstract class ShareAdDialogBaseBinding extends ViewDataBinding {
    @NonNull
    public final View viewMask;
    @NonNull
    public final NativeAdView csavAdView;
    @NonNull
    public final FrameLayout frameContent;
    @NonNull
    public final ImageView ivDefaultAd;
    @NonNull
    public final PressImageView ivClose;
    @NonNull
    public final RelativeLayout layoutShareItem;
    @NonNull
    public final PressImageView ivFeedback;
    @NonNull
    public final RelativeLayout rlAdContainer;
    @NonNull
    public final RelativeLayout adContainer;
    @NonNull
    public final RelativeLayout rlDefaultAd;
    @NonNull
    public final RecyclerView rvShareOption;
    @NonNull
    public final RelativeLayout layoutFooter;
    @NonNull
    public final PressTextView tvBackHome;
    @NonNull
    public final BoldTextView tvTitle;

    /**
     * Fourteen views come in by position, and several share a type: five RelativeLayouts and two
     * PressImageViews. A reordered subclass call therefore compiles but wires the wrong view, for
     * example ivClose in place of ivFeedback.
     */
    protected ShareAdDialogBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, View viewMask, NativeAdView csavAdView
            , FrameLayout frameContent, ImageView ivDefaultAd, PressImageView ivClose, RelativeLayout layoutShareItem, PressImageView ivFeedback
            , RelativeLayout rlAdContainer, RelativeLayout adContainer, RelativeLayout rlDefaultAd, RecyclerView rvShareOption, RelativeLayout layoutFooter
            , PressTextView tvBackHome, BoldTextView tvTitle) {
        // This must run first; it records the root view and prepares tracking for _localFieldCount
        // observable fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.viewMask = viewMask;
        this.csavAdView = csavAdView;
        this.frameContent = frameContent;
        this.ivDefaultAd = ivDefaultAd;
        this.ivClose = ivClose;
        this.layoutShareItem = layoutShareItem;
        this.ivFeedback = ivFeedback;
        this.rlAdContainer = rlAdContainer;
        this.adContainer = adContainer;
        this.rlDefaultAd = rlDefaultAd;
        this.rvShareOption = rvShareOption;
        this.layoutFooter = layoutFooter;
        this.tvBackHome = tvBackHome;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ShareAdDialogBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ShareAdDialogBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The layout is inflated with no parent and not attached, so the caller places the
        // returned root itself. The cast fails with ClassCastException if the layout's binding
        // does not extend this class.
        return (ShareAdDialogBaseBinding)ViewDataBinding.inflateInternal(inflater, ResLAYOUT.dialog_share_content, null, false, bindingComponent);
    }

    @NonNull
    public static ShareAdDialogBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ShareAdDialogBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot
            , @Nullable Object bindingComponent) {
        // If attachToRoot is true, the dialog content is added to root immediately; otherwise root
        // only supplies layout params.
        return (ShareAdDialogBaseBinding)ViewDataBinding.inflateInternal(inflater, ResLAYOUT.dialog_share_content, root, attachToRoot, bindingComponent);
    }

    public static ShareAdDialogBaseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ShareAdDialogBaseBinding bind(@NonNull View root, @Nullable Object bindingComponent) {
        // This resolves to the inherited three-argument ViewDataBinding.bind, so root must already
        // be inflated from ResLAYOUT.dialog_share_content.
        return (ShareAdDialogBaseBinding)bind(bindingComponent, root, ResLAYOUT.dialog_share_content);
    }
}
