/*
 * Exposes the views of the item_shop_doodle layout: a background, a circular group image, two
 * icons and a download button. Instances come either from ViewDataBinding.inflateInternal, which
 * creates a new tree, or from ViewDataBinding.bind, which uses an existing root, and both paths
 * use ResLAYOUT.item_shop_doodle. The short forms supply DataBindingUtil.getDefaultComponent() and
 * delegate to the forms that take a component.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.store.XDownloadButton;
import com.elrovio.widget.CircleImageView;
import com.res.provider.ResLAYOUT;

public abstract class ItemShopDoodleBinding extends ViewDataBinding {

    @NonNull
    public final View backgroundView;

    @NonNull
    public final CircleImageView groupImage;

    @NonNull
    public final ImageView editColorIcon;

    @NonNull
    public final ImageView premiumIcon;

    @NonNull
    public final XDownloadButton downloadButton;

    /**
     * The parameter names differ from the field names. imageView becomes groupImage, imageView2
     * becomes editColorIcon and imageView3 becomes premiumIcon, so the two plain ImageViews are
     * told apart only by position. Swapping them in a caller would compile but put each icon in
     * the wrong field.
     */
    protected ItemShopDoodleBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      View backgroundView, CircleImageView imageView, ImageView imageView2, ImageView imageView3, XDownloadButton downloadButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundView = backgroundView;
        this.groupImage = imageView;
        this.editColorIcon = imageView2;
        this.premiumIcon = imageView3;
        this.downloadButton = downloadButton;
    }

    @NonNull
    public static ItemShopDoodleBinding inflateView(@NonNull LayoutInflater inflater) {
        // Uses the default component and no parent, so the root is not attached anywhere.
        return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemShopDoodleBinding inflateViewWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Forwards parent and attachToParent as given. False leaves the root unattached and uses
        // parent only for layout params.
        return inflateViewWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemShopDoodleBinding inflateViewWithParentAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // The cast holds only while item_shop_doodle maps to ItemShopDoodleBinding.
        return (ItemShopDoodleBinding)ViewDataBinding.inflateInternal(inflater, ResLAYOUT.item_shop_doodle, parent, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static ItemShopDoodleBinding inflateViewWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemShopDoodleBinding)ViewDataBinding.inflateInternal(inflater, ResLAYOUT.item_shop_doodle, null, false, component);
    }

    /**
     * Attaches to an already inflated item_shop_doodle view instead of inflating one.
     */
    public static ItemShopDoodleBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemShopDoodleBinding bindViewWithComponent(@NonNull View view, @Nullable Object component) {
        // Resolves to the inherited static bind(Object, View, int), which delegates to
        // DataBindingUtil.bind.
        return (ItemShopDoodleBinding)bind(component, view, ResLAYOUT.item_shop_doodle);
    }
}
