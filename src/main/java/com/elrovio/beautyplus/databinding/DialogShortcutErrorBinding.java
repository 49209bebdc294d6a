/*
 * Exposes the views of the dialog_shortcut_error layout: a ConstraintLayout root, a
 * RelativeLayout, three text views and an auto-fitting text view. The field names do not follow
 * the view kinds: shortcutText is a RelativeLayout and contentLayout is a TextView. Every factory
 * reaches ViewDataBinding with the dialog_shortcut_error id, and the overloads without a component
 * pass DataBindingUtil.getDefaultComponent to the deprecated variants.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class DialogShortcutErrorBinding extends ViewDataBinding {

    @NonNull public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull public final android.widget.RelativeLayout shortcutText;
    @NonNull public final android.widget.TextView shortcutTitle;
    @NonNull public final android.widget.TextView contentLayout;
    @NonNull public final android.widget.TextView firstText;
    @NonNull public final com.elrovio.widget.AutoFitTextView secondText;


    /**
     * Arguments match the field order one to one. _root is passed to ViewDataBinding separately
     * from rootLayout, so the two are held apart even if they point to the same view.
     */
    protected DialogShortcutErrorBinding(final Object _bindingComponent,final View _root,final int _localFieldCount,final androidx.constraintlayout.widget.ConstraintLayout rootLayout,final android.widget.RelativeLayout shortcutText,final android.widget.TextView shortcutTitle,final android.widget.TextView contentLayout,final android.widget.TextView firstText,final com.elrovio.widget.AutoFitTextView secondText) {
        super(_bindingComponent,_root,_localFieldCount);
        this.rootLayout=rootLayout;
        this.shortcutText=shortcutText;
        this.shortcutTitle=shortcutTitle;
        this.contentLayout=contentLayout;
        this.firstText=firstText;
        this.secondText=secondText;
    }

    @NonNull public static DialogShortcutErrorBinding bind(@NonNull final View root){return bindWithComponent(root,androidx.databinding.DataBindingUtil.getDefaultComponent());}

    /**
     * The cast succeeds only if the root was inflated from dialog_shortcut_error.
     */
    @Deprecated public static DialogShortcutErrorBinding bindWithComponent(@NonNull final View root,@Nullable final Object component){return (DialogShortcutErrorBinding) ViewDataBinding.bind(component,root,com.res.provider.ResLAYOUT.dialog_shortcut_error);}

    @NonNull public static DialogShortcutErrorBinding inflate(@NonNull final LayoutInflater layoutInflater){return inflateWithComponent(layoutInflater,androidx.databinding.DataBindingUtil.getDefaultComponent());}

    /**
     * Use attachToParent false when something else, such as a dialog, adds the view; true adds it
     * to parent immediately.
     */
    @NonNull public static DialogShortcutErrorBinding inflateWithParent(@NonNull final LayoutInflater layoutInflater,@Nullable final ViewGroup parent,final boolean attachToParent){return inflateWithParentAndComponent(layoutInflater,parent,attachToParent,androidx.databinding.DataBindingUtil.getDefaultComponent());}

    @Deprecated @NonNull public static DialogShortcutErrorBinding inflateWithParentAndComponent(@NonNull final LayoutInflater layoutInflater,@Nullable final ViewGroup parent,final boolean attachToParent,@Nullable final Object component){return ViewDataBinding.inflateInternal(layoutInflater,com.res.provider.ResLAYOUT.dialog_shortcut_error,parent,attachToParent,component);}

    /**
     * The same as inflateWithParentAndComponent with a null parent and false, so the root is
     * returned detached.
     */
    @Deprecated @NonNull public static DialogShortcutErrorBinding inflateWithComponent(@NonNull final LayoutInflater layoutInflater,@Nullable final Object component){return ViewDataBinding.inflateInternal(layoutInflater,com.res.provider.ResLAYOUT.dialog_shortcut_error,null,false,component);}
}
