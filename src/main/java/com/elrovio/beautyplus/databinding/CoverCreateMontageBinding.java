/*
 * Binds the cover_create_montage layout and exposes two icons, a preview image, a ratio layout, a
 * container and a stroke text view as final fields. The factories either attach to an inflated
 * view (bindView) or inflate the layout (inflateView), always through the inherited
 * ViewDataBinding helpers keyed by the ResLAYOUT id. The result is cast to this type. Overloads
 * without a component argument delegate with DataBindingUtil.getDefaultComponent().
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.comic.widget.StrokeTextView;
import com.elrovio.widget.IconFrontView;
import com.renvozo.ratiorelativelayout.RatioRelativeLayout;
import com.res.provider.ResLAYOUT;

public abstract class CoverCreateMontageBinding extends ViewDataBinding {
    @NonNull
    public final IconFrontView primaryIcon;
    @NonNull
    public final IconFrontView secondaryIcon;
    @NonNull
    public final ImageView previewImage;
    @NonNull
    public final RatioRelativeLayout ratioLayout;
    @NonNull
    public final RelativeLayout containerLayout;
    @NonNull
    public final StrokeTextView strokeText;

    /**
     * The arguments follow the field order. primaryIcon and secondaryIcon are both IconFrontView
     * and sit side by side, so swapping them compiles and silently exchanges the two icons.
     */
    protected CoverCreateMontageBinding(Object _bindingComponent, View _root, int _localFieldCount,
            IconFrontView primaryIcon, IconFrontView secondaryIcon, ImageView previewImage,
            RatioRelativeLayout ratioLayout, RelativeLayout containerLayout,
            StrokeTextView strokeText) {
        // _localFieldCount is forwarded to the base class unchanged. The view fields are set after
        // it returns.
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryIcon = primaryIcon;
        this.secondaryIcon = secondaryIcon;
        this.previewImage = previewImage;
        this.ratioLayout = ratioLayout;
        this.containerLayout = containerLayout;
        this.strokeText = strokeText;
    }

    @Deprecated
    public static CoverCreateMontageBinding bindView(@NonNull View view,
            @Nullable Object component) {
        // The three-argument call is the inherited helper, not a bindView overload. The cast holds
        // only for a binding of this layout type.
        return (CoverCreateMontageBinding) bind(component, view, ResLAYOUT.cover_create_montage);
    }

    public static CoverCreateMontageBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CoverCreateMontageBinding inflateView(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the tree to root. False uses root only for layout parameters.
        return (CoverCreateMontageBinding) inflateInternal(inflater, ResLAYOUT.cover_create_montage,
                root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static CoverCreateMontageBinding inflateView(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the returned tree is detached and must be added by the caller.
        return (CoverCreateMontageBinding) inflateInternal(inflater, ResLAYOUT.cover_create_montage,
                null, false, component);
    }

    @NonNull
    public static CoverCreateMontageBinding inflateView(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, which may be null.
        return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CoverCreateMontageBinding inflateView(@NonNull LayoutInflater inflater) {
        // Same as the parentless overload with the default component.
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }
}
