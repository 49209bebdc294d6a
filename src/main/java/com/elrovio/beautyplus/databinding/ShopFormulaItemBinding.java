/*
 * Data-binding holder for ResLAYOUT.item_shop_formula with final references to a CardView, a
 * CircleImageView, an ImageView, a FrameLayout and an XDownloadButton. Static factories bind an
 * inflated view or inflate the layout. Each shortcut passes DataBindingUtil.getDefaultComponent()
 * to a deprecated overload that calls ViewDataBinding.bind or inflateInternal and casts the
 * result.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.store.XDownloadButton;
import com.elrovio.widget.CircleImageView;
import com.res.provider.ResLAYOUT;

public abstract class ShopFormulaItemBinding extends ViewDataBinding {

    @NonNull
    public final CardView cardView;

    @NonNull
    public final CircleImageView avatarImage;

    /**
     * Filled from the constructor argument iconImage, not from an argument of the same name.
     */
    @NonNull
    public final ImageView premiumIcon;

    /**
     * Filled from the constructor argument contentContainer.
     */
    @NonNull
    public final FrameLayout thumbnailContainer;

    @NonNull
    public final XDownloadButton downloadButton;

    protected ShopFormulaItemBinding(Object bindingComponent, View root, int localFieldCount, CardView cardView, CircleImageView avatarImage, ImageView iconImage, FrameLayout contentContainer, XDownloadButton downloadButton) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.avatarImage = avatarImage;
        this.premiumIcon = iconImage;
        this.thumbnailContainer = contentContainer;
        this.downloadButton = downloadButton;
    }

    /**
     * Named bind, so it overloads ViewDataBinding's protected static bind(Object, View, int). The
     * call inside bindViewWithComponent picks the inherited three-argument version by arity, not
     * this one.
     */
    public static ShopFormulaItemBinding bind(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ShopFormulaItemBinding bindViewWithComponent(@NonNull View view, @Nullable Object component) {
        // A view from any layout whose binding is not a ShopFormulaItemBinding makes this cast
        // throw ClassCastException.
        return (ShopFormulaItemBinding) bind(component, view, ResLAYOUT.item_shop_formula);
    }

    @NonNull
    public static ShopFormulaItemBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ShopFormulaItemBinding inflateViewAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, the root is added to parent. With false, parent only supplies
        // layout parameters.
        return inflateViewAttachedWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ShopFormulaItemBinding inflateViewAttachedWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return (ShopFormulaItemBinding) inflateInternal(inflater, ResLAYOUT.item_shop_formula, parent, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static ShopFormulaItemBinding inflateViewWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached with no parent, so the caller must attach the root and set its layout
        // parameters.
        return (ShopFormulaItemBinding) inflateInternal(inflater, ResLAYOUT.item_shop_formula, null, false, component);
    }
}
