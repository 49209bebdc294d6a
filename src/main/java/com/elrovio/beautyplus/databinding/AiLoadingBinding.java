/*
 * Abstract data-binding holder for the layout ResLAYOUT.layout_ai_loading. It keeps final
 * references to eight views and offers static factories that either bind a view that is already
 * inflated or inflate the layout. Each public shortcut passes
 * DataBindingUtil.getDefaultComponent() to one of the deprecated overloads that take the component
 * explicitly. Those overloads call ViewDataBinding.bind or inflateInternal and cast the result to
 * this type.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.res.provider.ResLAYOUT;

public abstract class AiLoadingBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final ProgressBar loadingProgress;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final Space spacer;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final View clickView;

    /**
     * Each view argument goes to the field of the same name except rootView, which is stored as
     * clickView. That reference is separate from root, the layout root handed to ViewDataBinding.
     * Arguments are positional and three of them are TextViews, so swapping titleText, messageText
     * or subtitleText still compiles but wires the wrong view to a field.
     */
    protected AiLoadingBinding(Object bindingComponent, View root, int localFieldCount, TextView titleText, ImageButton closeButton, ProgressBar loadingProgress, TextView messageText, Space spacer, ImageView iconImage, TextView subtitleText, View rootView) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.closeButton = closeButton;
        this.loadingProgress = loadingProgress;
        this.messageText = messageText;
        this.spacer = spacer;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
        this.clickView = rootView;
    }

    public static AiLoadingBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AiLoadingBinding bindViewWithComponent(@NonNull View view, @Nullable Object component) {
        // The view must come from ResLAYOUT.layout_ai_loading so that the binding found for it is
        // an AiLoadingBinding. Any other binding type makes this cast throw ClassCastException.
        return (AiLoadingBinding) bind(component, view, ResLAYOUT.layout_ai_loading);
    }

    @NonNull
    public static AiLoadingBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AiLoadingBinding inflateViewAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, the inflated root is added to parent. With false, parent only
        // supplies the layout parameters for the root.
        return inflateViewAttachedWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AiLoadingBinding inflateViewAttachedWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return (AiLoadingBinding) inflateInternal(inflater, ResLAYOUT.layout_ai_loading, parent, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static AiLoadingBinding inflateViewWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with no attachment leaves the root's layout attributes unresolved, so
        // whoever adds the view must give it layout parameters.
        return (AiLoadingBinding) inflateInternal(inflater, ResLAYOUT.layout_ai_loading, null, false, component);
    }
}
