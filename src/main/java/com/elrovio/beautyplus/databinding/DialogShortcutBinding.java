/*
 * Binds the dialog_shortcut layout: a Button, the container and rounded layouts, four ImageViews,
 * a header RelativeLayout and five AutoFitTextViews. Each view is held in a final field set once
 * by the constructor. The inflateView overloads inflate the layout, and bindView wraps an existing
 * one. The short forms add DataBindingUtil's default component and forward to the deprecated
 * forms, which pass the dialog_shortcut id to ViewDataBinding and cast the result.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.beautymain.widget.RoundCornerRelativeLayout;
import com.elrovio.widget.AutoFitTextView;
import com.res.provider.ResLAYOUT;

public abstract class DialogShortcutBinding extends ViewDataBinding {
    @NonNull
    public final Button actionButton;
    @NonNull
    public final ConstraintLayout containerLayout;
    @NonNull
    public final RoundCornerRelativeLayout roundLayout;
    /**
     * iconOne to iconFour are separate fields, not an array, so code that loops over them must
     * list them by name.
     */
    @NonNull
    public final ImageView iconOne;
    @NonNull
    public final ImageView iconTwo;
    @NonNull
    public final ImageView iconThree;
    @NonNull
    public final ImageView iconFour;
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final AutoFitTextView shortcutText1;
    @NonNull
    public final AutoFitTextView shortcutText2;
    @NonNull
    public final AutoFitTextView shortcutText3;
    @NonNull
    public final AutoFitTextView shortcutText4;
    @NonNull
    public final AutoFitTextView shortcutText5;

    /**
     * Arguments are matched by position. iconOne to iconFour and shortcutText1 to shortcutText5
     * each form a run of one type, so shifting any argument still compiles but moves views into
     * the wrong fields. _bindingComponent and _localFieldCount pass to ViewDataBinding unchanged.
     */
    protected DialogShortcutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button actionButton, ConstraintLayout containerLayout,
            RoundCornerRelativeLayout roundLayout, ImageView iconOne, ImageView iconTwo,
            ImageView iconThree, ImageView iconFour, RelativeLayout headerLayout,
            AutoFitTextView shortcutText1, AutoFitTextView shortcutText2,
            AutoFitTextView shortcutText3, AutoFitTextView shortcutText4,
            AutoFitTextView shortcutText5) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.containerLayout = containerLayout;
        this.roundLayout = roundLayout;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.headerLayout = headerLayout;
        this.shortcutText1 = shortcutText1;
        this.shortcutText2 = shortcutText2;
        this.shortcutText3 = shortcutText3;
        this.shortcutText4 = shortcutText4;
        this.shortcutText5 = shortcutText5;
    }

    @NonNull
    public static DialogShortcutBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogShortcutBinding inflateView(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the dialog layout is added to root at once. With false, root
        // only supplies layout parameters.
        return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogShortcutBinding inflateView(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast assumes ViewDataBinding builds a subclass of this type for the dialog_shortcut
        // id.
        return (DialogShortcutBinding) ViewDataBinding.inflateInternal(inflater, ResLAYOUT.dialog_shortcut, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static DialogShortcutBinding inflateView(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Null parent and no attachment, so the caller must place the returned root view itself.
        return (DialogShortcutBinding) ViewDataBinding.inflateInternal(inflater, ResLAYOUT.dialog_shortcut, null, false, component);
    }

    public static DialogShortcutBinding bindView(@NonNull View view) {
        // For a view already inflated from dialog_shortcut; no inflation happens here.
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogShortcutBinding bindView(@NonNull View view, @Nullable Object component) {
        return (DialogShortcutBinding) ViewDataBinding.bind(component, view, ResLAYOUT.dialog_shortcut);
    }
}
