package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.widget.AutoTextView;
import com.elrovio.widget.round.RoundFrameLayout;
import com.res.provider.ResLAYOUT;

/**
 * Binding for layout_pro holding ten view fields and no bound variables.
 */
public abstract class LayoutProBinding extends ViewDataBinding {

    @NonNull
    public final AutoTextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final RoundFrameLayout rootFrame;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final RelativeLayout proBadge;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final RelativeLayout monthlyPlan;

    @NonNull
    public final RelativeLayout yearlyPlan;

    @NonNull
    public final TextView promoText;

    /**
     * Parameter order differs from field declaration order; the subclass passes views in this
     * constructor's order, so each argument must stay matched to its field.
     */
    protected LayoutProBinding(Object _bindingComponent, View _root, int _localFieldCount, RoundFrameLayout rootFrame, ImageView iconImage, RelativeLayout proBadge, ImageView closeButton, RelativeLayout monthlyPlan, RelativeLayout yearlyPlan, TextView promoText, AutoTextView titleText, TextView subtitleText, TextView priceText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootFrame = rootFrame;
        this.iconImage = iconImage;
        this.proBadge = proBadge;
        this.closeButton = closeButton;
        this.monthlyPlan = monthlyPlan;
        this.yearlyPlan = yearlyPlan;
        this.promoText = promoText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
    }

    public static LayoutProBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutProBinding bind(@NonNull View view, @Nullable Object component) {
        // Only a view inflated from layout_pro produces a valid LayoutProBinding here.
        return (LayoutProBinding) bind(component, view, ResLAYOUT.layout_pro);
    }

    @NonNull
    public static LayoutProBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutProBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * When attachToRoot is true, root must be non-null to receive the inflated view.
     */
    @Deprecated
    @NonNull
    public static LayoutProBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (LayoutProBinding) inflateInternal(inflater, ResLAYOUT.layout_pro, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent; the caller must attach the returned root.
     */
    @Deprecated
    @NonNull
    public static LayoutProBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (LayoutProBinding) inflateInternal(inflater, ResLAYOUT.layout_pro, null, false, component);
    }
}
