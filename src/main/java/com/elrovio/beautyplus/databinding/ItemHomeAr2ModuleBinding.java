/*
 * Gives typed access to seven views of item_home_ar2_module: a CircleImageView, an ImageView, two
 * TextViews, a LinearLayout, an IndicatorLineView and an InnerRecyclerView. Static factories
 * inflate that layout or attach to a view already inflated from it. The overloads without a
 * component supply DataBindingUtil.getDefaultComponent() and delegate to deprecated variants,
 * which pass the layout id to ViewDataBinding's inflateInternal or bind. A generated subclass
 * receives the views and stores them through the protected constructor.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.home.InnerRecyclerView;
import com.elrovio.widget.CircleImageView;
import com.elrovio.widget.IndicatorLineView;
import com.res.provider.ResLAYOUT;

public abstract class ItemHomeAr2ModuleBinding extends ViewDataBinding {

    @NonNull
    public final CircleImageView avatar;
    @NonNull
    public final InnerRecyclerView rvRecommend;
    @NonNull
    public final ImageView civCover;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final LinearLayout llHot;

    /**
     * Declared last and apart from the others, but the constructor assigns it second, straight
     * after avatar.
     */
    @NonNull
    public final IndicatorLineView indicator;

    /**
     * Constructor order is avatar, indicator, civCover, llHot, rvRecommend, title, subtitle, unlike
     * the field order; title and subtitle share a type, so swapping them compiles without error.
     */
    protected ItemHomeAr2ModuleBinding(Object _bindingComponent, View _root, int _localFieldCount, CircleImageView avatar, IndicatorLineView indicator, ImageView civCover, LinearLayout llHot, InnerRecyclerView rvRecommend, TextView title, TextView subtitle) {
        // Java requires super first. The base class keeps _root as the binding root and the number
        // of fields it observes; only after that are the view fields stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.indicator = indicator;
        this.civCover = civCover;
        this.llHot = llHot;
        this.rvRecommend = rvRecommend;
        this.title = title;
        this.subtitle = subtitle;
    }

    @NonNull
    public static ItemHomeAr2ModuleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemHomeAr2ModuleBinding inflate(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        // A null parent and attachToRoot false yield a detached root without parent layout
        // parameters.
        return ViewDataBinding.<ItemHomeAr2ModuleBinding>inflateInternal(inflater, ResLAYOUT.item_home_ar2_module, null, false, component);
    }

    @NonNull
    public static ItemHomeAr2ModuleBinding inflate(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemHomeAr2ModuleBinding inflate(@NonNull LayoutInflater inflater,
                                              @androidx.annotation.Nullable ViewGroup root,
                                              boolean attachToRoot,
                                              @androidx.annotation.Nullable Object component) {
        // With attachToRoot true the inflated layout is added to root. Otherwise root only informs
        // the layout parameters of the returned view.
        return ViewDataBinding.<ItemHomeAr2ModuleBinding>inflateInternal(inflater, ResLAYOUT.item_home_ar2_module, root, attachToRoot, component);
    }

    public static ItemHomeAr2ModuleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemHomeAr2ModuleBinding bind(@NonNull View view, @androidx.annotation.Nullable Object
            component) {
        // The view must be the root of an inflated item_home_ar2_module, because the base result
        // is cast to this class.
        return (ItemHomeAr2ModuleBinding) bind(component, view, ResLAYOUT.item_home_ar2_module);
    }
}
