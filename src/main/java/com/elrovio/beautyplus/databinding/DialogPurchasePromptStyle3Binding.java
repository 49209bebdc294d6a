/*
 * Gives typed access to the twelve views of the dialog_purchase_prompt_style3 layout. bind wraps
 * an existing view tree and the inflate variants create one. Every path ends in a ViewDataBinding
 * call keyed by ResLAYOUT.dialog_purchase_prompt_style3, whose result is cast to this type. The
 * fields are final and set once, by argument position, in the protected constructor.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.widget.AutoFitTextView;
import com.elrovio.widget.PressRelativeLayout;
import com.elrovio.widget.PressTextView;
import com.elrovio.widget.RotateLoadingView;
import com.renvozo.ratiorelativelayout.RatioRelativeLayout;
import com.res.provider.ResLAYOUT;

public abstract class DialogPurchasePromptStyle3Binding extends ViewDataBinding {
    @NonNull
    public final PressTextView actionButton;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final RotateLoadingView loadingView;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final PressRelativeLayout pressLayout;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final PressRelativeLayout pressLayoutB;

    @NonNull
    public final RatioRelativeLayout ratioLayout;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final AutoFitTextView subtitleText;

    @NonNull
    public final AutoFitTextView titleText;

    /**
     * Arguments match by position only, and three types repeat. The ImageViews come first and
     * fifth (firstImage, secondImage). The AutoFitTextViews come second and last (titleText,
     * subtitleText). The PressRelativeLayouts come eighth and eleventh (pressLayout,
     * pressLayoutB). Swapping either member of a pair compiles but wires the wrong view.
     */
    protected DialogPurchasePromptStyle3Binding(Object obj, View view, int i, ImageView imageView, AutoFitTextView autoFitTextView, PressTextView pressTextView, CardView cardView, ImageView imageView2, RotateLoadingView rotateLoadingView, TextView textView, PressRelativeLayout pressRelativeLayout, RatioRelativeLayout ratioRelativeLayout,FrameLayout frameLayout, PressRelativeLayout pressRelativeLayoutB, AutoFitTextView subtitleText) {
        super(obj, view, i);
        this.firstImage = imageView;
        this.titleText = autoFitTextView;
        this.actionButton = pressTextView;
        this.cardView = cardView;
        this.secondImage = imageView2;
        this.loadingView = rotateLoadingView;
        this.messageText = textView;
        this.pressLayout = pressRelativeLayout;
        this.ratioLayout = ratioRelativeLayout;
        this.frameContainer = frameLayout;
        this.pressLayoutB = pressRelativeLayoutB;
        this.subtitleText = subtitleText;
    }

    /**
     * Delegates with DataBindingUtil's default component. The view must be the root inflated from
     * dialog_purchase_prompt_style3 for the cast to hold.
     */
    public static DialogPurchasePromptStyle3Binding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogPurchasePromptStyle3Binding bindWithComponent(@NonNull View view, @Nullable Object obj) {
        return (DialogPurchasePromptStyle3Binding) ViewDataBinding.bind(obj, view, ResLAYOUT.dialog_purchase_prompt_style3);
    }

    @NonNull
    public static DialogPurchasePromptStyle3Binding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and without attaching, so the returned root has no layout
        // parameters from a parent and must be added by the caller.
        return inflateWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogPurchasePromptStyle3Binding inflateWithParent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Forwards the parent and boolean unchanged to inflateWithParentComponent, adding only the
        // default component.
        return inflateWithParentComponent(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogPurchasePromptStyle3Binding inflateWithParentComponent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (DialogPurchasePromptStyle3Binding)ViewDataBinding.inflateInternal(layoutInflater, ResLAYOUT.dialog_purchase_prompt_style3, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static DialogPurchasePromptStyle3Binding inflateWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // A null parent and false give a detached root. Use the parent variant to have the root's
        // layout_ attributes applied.
        return (DialogPurchasePromptStyle3Binding)ViewDataBinding.inflateInternal(layoutInflater, ResLAYOUT.dialog_purchase_prompt_style3, (ViewGroup) null, false, obj);
    }
}
