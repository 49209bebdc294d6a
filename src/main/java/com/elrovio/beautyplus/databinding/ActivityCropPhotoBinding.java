/*
 * Holds typed references to the views of the crop-photo layout and offers static ways to either
 * inflate ResLAYOUT.activity_crop_photo or attach to a view already inflated from it. The three
 * short helpers pass DataBindingUtil.getDefaultComponent() into the deprecated variants that take
 * a component, and those do the work through ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind. A concrete subclass supplies the views through the protected constructor,
 * which stores them once in final fields so they stay fixed for the life of the binding.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.beautymain.widget.EditCropView;
import com.res.provider.ResLAYOUT;

public abstract class ActivityCropPhotoBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final EditCropView cropView;

    @NonNull
    public final ImageButton rotateButton;

    @NonNull
    public final ImageButton confirmButton;

    @NonNull
    public final View bottomDivider;

    /**
     * A subclass calls this after it has located each view. _localFieldCount goes to
     * ViewDataBinding unchanged and sets how many observable local fields it tracks.
     */
    protected ActivityCropPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RelativeLayout rootLayout
            , EditCropView cropView
            , ImageButton rotateButton
            , ImageButton confirmButton
            , View bottomDivider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.cropView = cropView;
        this.rotateButton = rotateButton;
        this.confirmButton = confirmButton;
        this.bottomDivider = bottomDivider;
    }


    public static ActivityCropPhotoBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCropPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCropPhotoBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCropPhotoBinding inflateWithParentAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // When attachToParent is true, the inflated root is added to parent. Otherwise parent only
        // supplies layout params, the same as with LayoutInflater.inflate.
        return ViewDataBinding.inflateInternal(inflater, ResLAYOUT.activity_crop_photo, parent, attachToParent, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ActivityCropPhotoBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and false, so the returned root is detached and has no parent
        // layout params.
        return ViewDataBinding.inflateInternal(inflater, ResLAYOUT.activity_crop_photo, null, false, bindingComponent);
    }

    @Deprecated
    public static ActivityCropPhotoBinding bindWithComponent(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of this layout. The cast relies on the binding mapper
        // returning this type for ResLAYOUT.activity_crop_photo.
        return (ActivityCropPhotoBinding) bind(bindingComponent, view, ResLAYOUT.activity_crop_photo);
    }
}
