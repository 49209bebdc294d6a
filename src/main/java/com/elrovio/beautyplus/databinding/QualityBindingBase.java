/*
 * Holds typed references to the views of the ResLAYOUT.activity_image_quality layout: a title bar,
 * four quality rows (4k, high, perfect, super) each made of an item container, a text label and a
 * check image, plus dividers and extra views. Static factories inflate that layout or bind an
 * existing view. The overloads without a component pass DataBindingUtil.getDefaultComponent() to
 * the deprecated ones, which call ViewDataBinding and cast the result. Once a binding exists,
 * callers read the public final fields directly.
 */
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

import com.elrovio.widget.title.XTitleBar;
import com.res.provider.ResLAYOUT;

public abstract class QualityBindingBase extends ViewDataBinding {

    /**
     * superQualityItem is declared apart from the other three row containers, but the constructor
     * assigns it together with them.
     */
    @NonNull
    public final RelativeLayout superQualityItem;

    /**
     * Several fields share this one declaration; the annotation and final still apply to each, and
     * each is assigned once in the constructor.
     */
    @NonNull
    public final View highQualityExtraView, viewDivider2, viewDivider3, superQualityExtraView;

    @NonNull
    public final TextView quality4kText, highQualityText, perfectQualityText, superQualityText;

    @NonNull
    public final ImageView quality4kCheck, highQualityCheck, perfectQualityCheck, superQualityCheck;

    @NonNull
    public final RelativeLayout quality4kItem, highQualityItem, perfectQualityItem;

    @NonNull
    public final XTitleBar titleBar;


    /**
     * Seventeen views arrive by position: four check images, four row containers, four plain
     * views, four texts, then the title bar. Neighbours of the same type, such as the four
     * ImageViews, can be swapped without a compile error, so the subclass call must keep this
     * exact order.
     */
    protected QualityBindingBase(Object bindingComponent, View root,
                                 int localFieldCount,
                                 ImageView quality4kCheck,
                                 ImageView highQualityCheck,
                                 ImageView perfectQualityCheck,
                                 ImageView superQualityCheck,
                                 RelativeLayout quality4kItem,
                                 RelativeLayout highQualityItem,
                                 RelativeLayout perfectQualityItem,
                                 RelativeLayout superQualityItem,
                                 View highQualityExtraView,
                                 View viewDivider2,
                                 View viewDivider3,
                                 View superQualityExtraView,
                                 TextView quality4kText,
                                 TextView highQualityText,
                                 TextView perfectQualityText,
                                 TextView superQualityText,
                                 XTitleBar titleBar) {
        // The superclass constructor stores the root and prepares tracking for localFieldCount
        // observable fields; Java requires it before any field assignment.
        super(bindingComponent, root, localFieldCount);

        this.quality4kCheck = quality4kCheck;
        this.highQualityCheck = highQualityCheck;
        this.perfectQualityCheck = perfectQualityCheck;
        this.superQualityCheck = superQualityCheck;

        this.quality4kItem = quality4kItem;
        this.highQualityItem = highQualityItem;
        this.perfectQualityItem = perfectQualityItem;
        this.superQualityItem = superQualityItem;

        this.highQualityExtraView = highQualityExtraView;
        this.viewDivider2 = viewDivider2;
        this.viewDivider3 = viewDivider3;
        this.superQualityExtraView = superQualityExtraView;

        this.quality4kText = quality4kText;
        this.highQualityText = highQualityText;
        this.perfectQualityText = perfectQualityText;
        this.superQualityText = superQualityText;

        this.titleBar = titleBar;
    }


    @NonNull
    public static QualityBindingBase inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @NonNull
    public static QualityBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The layout is inflated with no parent, so the root's layout_ attributes are not applied.
        // The cast throws ClassCastException if the generated binding is not a QualityBindingBase.
        return (QualityBindingBase) ViewDataBinding.inflateInternal(inflater, ResLAYOUT.activity_image_quality
                , null, false, component);
    }


    @NonNull
    public static QualityBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @NonNull
    public static QualityBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot
            , @Nullable Object component) {
        // With attachToRoot true, the inflated layout is added to root; with false, root only
        // supplies layout params.
        return (QualityBindingBase) ViewDataBinding.inflateInternal(inflater, ResLAYOUT.activity_image_quality
                , root, attachToRoot, component);
    }


    public static QualityBindingBase bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static QualityBindingBase bind(@NonNull View root, @Nullable Object bindingComponent) {
        // The qualified call makes it plain that this is the inherited three-argument
        // ViewDataBinding.bind, not the two-argument overload above. root must already be inflated
        // from ResLAYOUT.activity_image_quality.
        return (QualityBindingBase) ViewDataBinding.bind(bindingComponent, root, ResLAYOUT.activity_image_quality);
    }

}
