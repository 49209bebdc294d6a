/*
 * Gives typed access to the item_text_template_layout views: three preview images, a circular
 * avatar and a rotating loading view. The inflate factories call ViewDataBinding.inflateInternal,
 * and the bind factories call ViewDataBinding.bind, both with ResLAYOUT.item_text_template_layout.
 * The short forms fill in DataBindingUtil.getDefaultComponent() and delegate to the forms that
 * take a component.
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

import com.elrovio.widget.CircleImageView;
import com.elrovio.widget.RotateLoadingView;
import com.res.provider.ResLAYOUT;

public abstract class ItemTextTemplateLayoutBinding extends ViewDataBinding {

    @NonNull
    public final CircleImageView avatarImage;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final ImageView thirdImage;

    @NonNull
    public final RotateLoadingView loadingView;

    /**
     * The parameter order differs from the field order. The three ImageViews come first, then
     * avatarImage, then loadingView, while avatarImage is the first field declared. The three
     * ImageViews share a type, so passing them in the wrong order would compile but mix up
     * firstImage, secondImage and thirdImage.
     */
    protected ItemTextTemplateLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            ImageView firstImage, ImageView secondImage, ImageView thirdImage, CircleImageView avatarImage, RotateLoadingView loadingView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.avatarImage = avatarImage;
        this.loadingView = loadingView;
    }

    @NonNull
    public static ItemTextTemplateLayoutBinding inflateView(@NonNull LayoutInflater inflater) {
        // Inflates with no parent through the default-component path.
        return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTextTemplateLayoutBinding inflateViewWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent set to true the root joins parent. With false, parent only shapes
        // the layout params.
        return inflateViewWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemTextTemplateLayoutBinding inflateViewWithParentAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // The result is cast from ViewDataBinding, so item_text_template_layout must map to this
        // class or the cast throws.
        return (ItemTextTemplateLayoutBinding)ViewDataBinding.inflateInternal(inflater, ResLAYOUT.item_text_template_layout, parent, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static ItemTextTemplateLayoutBinding inflateViewWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemTextTemplateLayoutBinding)ViewDataBinding.inflateInternal(inflater, ResLAYOUT.item_text_template_layout, null, false, component);
    }

    /**
     * Reuses an already inflated root rather than building a new tree.
     */
    public static ItemTextTemplateLayoutBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemTextTemplateLayoutBinding bindViewWithComponent(@NonNull View view, @Nullable Object component) {
        // Uses the inherited three-argument static bind, which passes the component, the view and
        // the layout id to DataBindingUtil.bind.
        return (ItemTextTemplateLayoutBinding)bind(component, view, ResLAYOUT.item_text_template_layout);
    }
}
