/*
 * Gives typed access to the container, the cover image, the progress area, the progress bar and
 * the indicator image of the ResLAYOUT.cover_ar_preview layout. Callers obtain an instance either
 * by inflating the layout or by binding an already inflated root. The default-component factories
 * pass DataBindingUtil.getDefaultComponent() to deprecated variants, and those variants pass the
 * layout id to the ViewDataBinding helpers.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.res.provider.ResLAYOUT;

public abstract class CoverArPreviewBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout arPopContainer;

    @NonNull
    public final ImageView imageCover;

    @NonNull
    public final RelativeLayout layoutProgress;

    @NonNull
    public final ProgressBar loadingDialog;

    @NonNull
    public final ImageView popViewIndicatorLeft;

    /**
     * imageCover and popViewIndicatorLeft are both ImageView parameters. Swapped arguments would
     * compile but would store each image in the other field, so callers must keep this exact
     * order.
     */
    protected CoverArPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount
    , ConstraintLayout arPopContainer, ImageView imageCover, RelativeLayout layoutProgress
    , ProgressBar loadingDialog, ImageView popViewIndicatorLeft) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arPopContainer = arPopContainer;
        this.imageCover = imageCover;
        this.layoutProgress = layoutProgress;
        this.loadingDialog = loadingDialog;
        this.popViewIndicatorLeft = popViewIndicatorLeft;
    }

    @NonNull
    public static CoverArPreviewBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CoverArPreviewBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The tree is inflated without a parent and is not attached, so layout attributes on the
        // root element are not applied until the caller places the root in a parent.
        return (CoverArPreviewBinding)inflateInternal(inflater, ResLAYOUT.cover_ar_preview, null, false, component);
    }

    @NonNull
    public static CoverArPreviewBinding inflateViewAttach(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateViewAttachWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CoverArPreviewBinding inflateViewAttachWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passing root with attachToRoot true adds the inflated views to it. With false, root only
        // shapes the layout params.
        return (CoverArPreviewBinding)inflateInternal(inflater, ResLAYOUT.cover_ar_preview, root, attachToRoot, component);
    }

    public static CoverArPreviewBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CoverArPreviewBinding bindViewWithComponent(@NonNull View view, @Nullable Object component) {
        // No inflation happens in this method. The view must be the root of an already inflated
        // cover_ar_preview tree, and the cast expects the binding type that belongs to that
        // layout.
        return (CoverArPreviewBinding)bind(component, view, ResLAYOUT.cover_ar_preview);
    }
}
