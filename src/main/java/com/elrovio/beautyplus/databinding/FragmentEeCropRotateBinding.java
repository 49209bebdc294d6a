/*
 * Holds typed references to the views of the ResLAYOUT.fragment_ee_crop_rotate layout: three
 * frames, a confirm button, a tool row, a ratio layout, a list, a seek bar, three text views, an
 * EditRotateCropView and a divider. Callers create a binding through the static factories, which
 * either inflate the layout or wrap a root that is already inflated. The default methods pass
 * DataBindingUtil's default component to deprecated WithComponent variants, which call the
 * ViewDataBinding helpers with the layout id and cast the result. Every field is final and set
 * once in the protected constructor.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.beautymain.widget.gesturewidget.EditRotateCropView;
import com.elrovio.camera.montage.CustomSeekbar;
import com.elrovio.widget.PressImageView;
import com.renvozo.ratiorelativelayout.RatioRelativeLayout;
import com.res.provider.ResLAYOUT;

public abstract class FragmentEeCropRotateBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout frameTop;

    @NonNull
    public final FrameLayout frameMiddle;

    @NonNull
    public final FrameLayout frameBottom;

    @NonNull
    public final PressImageView buttonConfirm;

    @NonNull
    public final LinearLayout layoutTools;

    @NonNull
    public final RatioRelativeLayout layoutRatio;

    @NonNull
    public final RecyclerView recyclerList;

    @NonNull
    public final CustomSeekbar seekBarCrop;

    /**
     * This field is typed as android.widget.Space, whereas ActivityProBinding uses
     * androidx.legacy.widget.Space. The two fields are different classes and cannot be handled
     * through a shared Space type.
     */
    @NonNull
    public final Space spaceGap;

    @NonNull
    public final TextView textRotate;

    @NonNull
    public final TextView textCrop;

    @NonNull
    public final TextView textFlip;

    @NonNull
    public final EditRotateCropView cropRotateView;

    @NonNull
    public final View dividerView;

    /**
     * Several parameters share a type: frameTop, frameMiddle and frameBottom are FrameLayout, and
     * textRotate, textCrop and textFlip are TextView. Because a swap within either group compiles
     * silently, arguments must follow this exact order or views land in the wrong fields.
     */
    protected FragmentEeCropRotateBinding(Object _bindingComponent, View _root, int _localFieldCount
    , FrameLayout frameTop, FrameLayout frameMiddle, FrameLayout frameBottom
    , PressImageView buttonConfirm, LinearLayout layoutTools, RatioRelativeLayout layoutRatio
    , RecyclerView recyclerList, CustomSeekbar seekBarCrop, Space spaceGap, TextView textRotate
    , TextView textCrop, TextView textFlip, EditRotateCropView cropRotateView, View dividerView) {
        // The super call runs before any field is stored, giving the base class the component, the
        // root and the observable field count. The fourteen assignments after it are independent
        // of each other.
        super(_bindingComponent, _root, _localFieldCount);
        this.frameTop = frameTop;
        this.frameMiddle = frameMiddle;
        this.frameBottom = frameBottom;
        this.buttonConfirm = buttonConfirm;
        this.layoutTools = layoutTools;
        this.layoutRatio = layoutRatio;
        this.recyclerList = recyclerList;
        this.seekBarCrop = seekBarCrop;
        this.spaceGap = spaceGap;
        this.textRotate = textRotate;
        this.textCrop = textCrop;
        this.textFlip = textFlip;
        this.cropRotateView = cropRotateView;
        this.dividerView = dividerView;
    }

    @NonNull
    public static FragmentEeCropRotateBinding inflateView(@NonNull LayoutInflater inflater) {
        // The default component is supplied here, and inflation happens without a parent, so the
        // root comes back detached.
        return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentEeCropRotateBinding inflateViewWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent means the root element's layout attributes are not applied. They take
        // effect only once the caller adds getRoot() to a parent.
        return (FragmentEeCropRotateBinding)inflateInternal(inflater, ResLAYOUT.fragment_ee_crop_rotate, null, false, component);
    }

    @NonNull
    public static FragmentEeCropRotateBinding inflateViewAttach(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // This variant supplies the default component while letting the caller choose the parent
        // and whether to attach.
        return inflateViewAttachWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentEeCropRotateBinding inflateViewAttachWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated views are added to root. When it is false, a
        // non-null root only provides layout params and the tree stays detached.
        return (FragmentEeCropRotateBinding)inflateInternal(inflater, ResLAYOUT.fragment_ee_crop_rotate, root, attachToRoot, component);
    }

    public static FragmentEeCropRotateBinding bindView(@NonNull View view) {
        // Nothing is inflated here. The default component is used to bind over views that already
        // exist.
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentEeCropRotateBinding bindViewWithComponent(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated fragment_ee_crop_rotate tree, because this
        // layout id determines the binding type that the cast expects.
        return (FragmentEeCropRotateBinding)bind(component, view, ResLAYOUT.fragment_ee_crop_rotate);
    }
}
