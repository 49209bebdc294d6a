/*
 * Gives typed access to the three views of the beauty_filter_tips layout: a LinearLayout and two
 * StrokeTextViews. The static inflateView overloads inflate that layout, and bindView wraps a view
 * that is already inflated. The short forms supply DataBindingUtil's default component and
 * delegate to the deprecated forms, which call ViewDataBinding.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.comic.widget.StrokeTextView;
import com.res.provider.ResLAYOUT;

public abstract class BeautyFilterTipsBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rlFloating;
    @NonNull
    public final StrokeTextView tvFloating;
    @NonNull
    public final StrokeTextView tvFloating2;

    /**
     * Parameter names differ from field names: rootLayout fills rlFloating, tipsTitle fills
     * tvFloating and tipsSubtitle fills tvFloating2. The two StrokeTextView parameters share a
     * type, so swapping them compiles but switches the two texts.
     */
    protected BeautyFilterTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout rootLayout, StrokeTextView tipsTitle, StrokeTextView tipsSubtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rlFloating = rootLayout;
        this.tvFloating = tipsTitle;
        this.tvFloating2 = tipsSubtitle;
    }

    @NonNull
    public static BeautyFilterTipsBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BeautyFilterTipsBinding inflateView(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BeautyFilterTipsBinding inflateView(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast succeeds only if ViewDataBinding builds a subclass of this type for the
        // beauty_filter_tips id.
        return (BeautyFilterTipsBinding) ViewDataBinding.inflateInternal(inflater, ResLAYOUT.beauty_filter_tips, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static BeautyFilterTipsBinding inflateView(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Null root and attachToRoot false, so the caller adds the returned root view to its own
        // hierarchy.
        return (BeautyFilterTipsBinding) ViewDataBinding.inflateInternal(inflater, ResLAYOUT.beauty_filter_tips, null, false, component);
    }

    public static BeautyFilterTipsBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BeautyFilterTipsBinding bindView(@NonNull View view,
            @Nullable Object component) {
        return (BeautyFilterTipsBinding) ViewDataBinding.bind(component, view, ResLAYOUT.beauty_filter_tips);
    }
}
