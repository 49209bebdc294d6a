/*
 * Binds the dialog_common_subscribe layout. It gives typed fields for the root ConstraintLayout,
 * the content area, the message text, and the confirm and cancel buttons, plus a bindable
 * CommonSubscribeDialog.Builder model. The model is written through the abstract setModel and read
 * back through getModel. The short inflateView and bindView overloads add DataBindingUtil's
 * default component and forward to the deprecated overloads, which call ViewDataBinding with this
 * layout id.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.widget.PressTextView;
import com.elrovio.widget.dialog.common.CommonSubscribeDialog;
import com.res.provider.ResLAYOUT;

public abstract class DialogCommonSubscribeBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final PressTextView cancelButton;
    @NonNull
    public final PressTextView confirmButton;
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final TextView messageText;

    /**
     * Nothing in this class assigns it, so getModel sees null unless a subclass stores a Builder
     * here.
     */
    @Bindable
    protected CommonSubscribeDialog.Builder model;

    /**
     * Parameter order differs from field declaration order. Here confirmButton comes before
     * cancelButton, and both are PressTextView, so a call that swaps them compiles but makes each
     * field hold the other's view.
     */
    protected DialogCommonSubscribeBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ConstraintLayout rootLayout, RelativeLayout contentLayout,
            TextView messageText, PressTextView confirmButton, PressTextView cancelButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.messageText = messageText;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
    }

    /**
     * Declared abstract; the implementing subclass decides what happens to the layout when a
     * Builder or null is passed.
     */
    public abstract void setModel(@Nullable CommonSubscribeDialog.Builder model);

    @Nullable
    public CommonSubscribeDialog.Builder getModel() {
        return model;
    }

    @NonNull
    public static DialogCommonSubscribeBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogCommonSubscribeBinding inflateView(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogCommonSubscribeBinding inflateView(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast assumes ViewDataBinding builds a subclass of this type for
        // dialog_common_subscribe.
        return (DialogCommonSubscribeBinding) ViewDataBinding.inflateInternal(inflater, ResLAYOUT.dialog_common_subscribe, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static DialogCommonSubscribeBinding inflateView(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Null parent and attachToRoot false, so the caller must place the returned root view
        // itself.
        return (DialogCommonSubscribeBinding) ViewDataBinding.inflateInternal(inflater, ResLAYOUT.dialog_common_subscribe, null, false, component);
    }

    public static DialogCommonSubscribeBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogCommonSubscribeBinding bindView(@NonNull View view,
            @Nullable Object component) {
        return (DialogCommonSubscribeBinding) ViewDataBinding.bind(component, view, ResLAYOUT.dialog_common_subscribe);
    }
}
