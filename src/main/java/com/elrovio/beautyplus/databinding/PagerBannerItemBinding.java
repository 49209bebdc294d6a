/*
 * Data-binding holder for ResLAYOUT.item_pager_banner that exposes one image view, plus static
 * factories that bind an existing view or inflate the layout. The non-deprecated factories pass
 * DataBindingUtil.getDefaultComponent() into the component-taking overloads, which call
 * ViewDataBinding.bind or inflateInternal and cast the result.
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

import com.res.provider.ResLAYOUT;

public abstract class PagerBannerItemBinding extends ViewDataBinding {
    /**
     * Final and assigned only in the constructor, so the reference cannot change for the life of
     * the binding.
     */
    @NonNull
    public final ImageView bannerImage;

    protected PagerBannerItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView bannerImage) {
        super(bindingComponent, root, localFieldCount);
        this.bannerImage = bannerImage;
    }

    public static PagerBannerItemBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PagerBannerItemBinding bindViewWithComponent(@NonNull View view, @Nullable Object component) {
        // The cast throws ClassCastException if the view was not inflated from a layout bound to
        // PagerBannerItemBinding.
        return (PagerBannerItemBinding) bind(component, view, ResLAYOUT.item_pager_banner);
    }

    @NonNull
    public static PagerBannerItemBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PagerBannerItemBinding inflateViewAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, the root is added to parent. With false, parent is still used
        // to build the root's layout parameters.
        return inflateViewAttachedWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PagerBannerItemBinding inflateViewAttachedWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return (PagerBannerItemBinding) inflateInternal(inflater, ResLAYOUT.item_pager_banner, parent, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static PagerBannerItemBinding inflateViewWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attachment: the caller adds the returned root to a container and gives
        // it layout parameters.
        return (PagerBannerItemBinding) inflateInternal(inflater, ResLAYOUT.item_pager_banner, null, false, component);
    }
}
