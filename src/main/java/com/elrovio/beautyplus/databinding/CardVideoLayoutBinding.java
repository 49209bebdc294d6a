/*
 * Binds the card_video_layout layout and exposes its CardView and its VideoPlayComponent as final
 * fields. The bind overloads attach to an existing view and the inflate overloads build the tree,
 * both through the inherited ViewDataBinding helpers with the ResLAYOUT id. Overloads without a
 * component forward with DataBindingUtil.getDefaultComponent().
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.widget.VideoPlayComponent;
import com.res.provider.ResLAYOUT;

public abstract class CardVideoLayoutBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardView;
    @NonNull
    public final VideoPlayComponent videoPlayer;

    protected CardVideoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CardView cardView, VideoPlayComponent videoPlayer) {
        // cardView comes before videoPlayer. Their types differ, so a swapped call would not
        // compile.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.videoPlayer = videoPlayer;
    }

    @Deprecated
    public static CardVideoLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // This class also has methods named bind, but a call with an Object, a View and an int
        // matches only the inherited ViewDataBinding helper, so there is no recursion. The cast
        // fails if the binding found is not a CardVideoLayoutBinding.
        return (CardVideoLayoutBinding) bind(component, view, ResLAYOUT.card_video_layout);
    }

    public static CardVideoLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CardVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the tree joins root. Otherwise root only shapes the layout
        // parameters.
        return (CardVideoLayoutBinding) inflateInternal(inflater, ResLAYOUT.card_video_layout, root,
                attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static CardVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Uses a null root and attachToRoot false, so the caller must attach the returned root
        // view itself.
        return (CardVideoLayoutBinding) inflateInternal(inflater, ResLAYOUT.card_video_layout,
                null, false, component);
    }

    @NonNull
    public static CardVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CardVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
}
