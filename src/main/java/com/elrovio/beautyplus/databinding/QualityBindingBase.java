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

/**
 * Holds the views of activity_image_quality; a subclass constructor fills every field. All three
 * static entry points cast to this type, so they assume the binding made for that layout extends
 * it.
 */
public abstract class QualityBindingBase extends ViewDataBinding {

    @NonNull
    public final RelativeLayout layoutRoot;

    @NonNull
    public final View viewDivider1, viewDivider2, viewDivider3, viewDivider4;

    @NonNull
    public final TextView tvTitle, tvSubtitle, tvValue, tvHint;

    @NonNull
    public final ImageView ivOriginal, ivQuality, ivPreview, ivCompare;

    @NonNull
    public final RelativeLayout layoutContent, layoutBottom, layoutToolbar;

    @NonNull
    public final XTitleBar titleBar;


    /**
     * Parameters come in a different order from the field declarations. Callers must pass views in
     * exactly this order, because swapping two ImageViews or RelativeLayouts still compiles but
     * binds the wrong view.
     */
    protected QualityBindingBase(Object bindingComponent, View root,
                                 int localFieldCount,
                                 ImageView ivOriginal,
                                 ImageView ivQuality,
                                 ImageView ivPreview,
                                 ImageView ivCompare,
                                 RelativeLayout layoutContent,
                                 RelativeLayout layoutBottom,
                                 RelativeLayout layoutToolbar,
                                 RelativeLayout layoutRoot,
                                 View viewDivider1,
                                 View viewDivider2,
                                 View viewDivider3,
                                 View viewDivider4,
                                 TextView tvTitle,
                                 TextView tvSubtitle,
                                 TextView tvValue,
                                 TextView tvHint,
                                 XTitleBar titleBar) {
        // localFieldCount is the number of observable fields the subclass watches.
        super(bindingComponent, root, localFieldCount);

        this.ivOriginal = ivOriginal;
        this.ivQuality = ivQuality;
        this.ivPreview = ivPreview;
        this.ivCompare = ivCompare;

        this.layoutContent = layoutContent;
        this.layoutBottom = layoutBottom;
        this.layoutToolbar = layoutToolbar;
        this.layoutRoot = layoutRoot;

        this.viewDivider1 = viewDivider1;
        this.viewDivider2 = viewDivider2;
        this.viewDivider3 = viewDivider3;
        this.viewDivider4 = viewDivider4;

        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.tvValue = tvValue;
        this.tvHint = tvHint;

        this.titleBar = titleBar;
    }


    @NonNull
    public static QualityBindingBase inflate(@NonNull LayoutInflater inflater) {
        // Uses the process-wide default component from DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @NonNull
    public static QualityBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so no parent layout params apply to the
        // new root.
        return (QualityBindingBase) ViewDataBinding.inflateInternal(inflater, ResLAYOUT.activity_image_quality
                , null, false, component);
    }


    @NonNull
    public static QualityBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout params; with true the result is added
        // to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @NonNull
    public static QualityBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot
            , @Nullable Object component) {
        return (QualityBindingBase) ViewDataBinding.inflateInternal(inflater, ResLAYOUT.activity_image_quality
                , root, attachToRoot, component);
    }


    /**
     * Binds an already inflated view of activity_image_quality instead of inflating a new one.
     */
    public static QualityBindingBase bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static QualityBindingBase bind(@NonNull View root, @Nullable Object bindingComponent) {
        return (QualityBindingBase) ViewDataBinding.bind(bindingComponent, root, ResLAYOUT.activity_image_quality);
    }

}
