/*
 * Wraps the cover_confirm_bottom_function layout, whose only exposed view is a FrameLayout
 * container, and gives static bind and inflate methods for it. Each method without a component
 * argument supplies DataBindingUtil.getDefaultComponent and hands off to the deprecated
 * component-taking form. That form calls ViewDataBinding with the fixed layout id.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class CoverConfirmBottomFunctionBinding extends ViewDataBinding {

    @NonNull public final android.widget.FrameLayout bottomContainer;


    /**
     * A subclass passes the container found under _root; the field is final, so one binding always
     * refers to the same container.
     */
    protected CoverConfirmBottomFunctionBinding(final Object _bindingComponent,final View _root,final int _localFieldCount,final android.widget.FrameLayout bottomContainer) {
        super(_bindingComponent,_root,_localFieldCount);
        this.bottomContainer=bottomContainer;
    }

    /**
     * Wraps an already inflated root without creating views.
     */
    @NonNull public static CoverConfirmBottomFunctionBinding bind(@NonNull final View root){return bindWithComponent(root,androidx.databinding.DataBindingUtil.getDefaultComponent());}

    @Deprecated public static CoverConfirmBottomFunctionBinding bindWithComponent(@NonNull final View root,@Nullable final Object component){return (CoverConfirmBottomFunctionBinding) ViewDataBinding.bind(component,root,com.res.provider.ResLAYOUT.cover_confirm_bottom_function);}

    @NonNull public static CoverConfirmBottomFunctionBinding inflate(@NonNull final LayoutInflater layoutInflater){return inflateWithComponent(layoutInflater,androidx.databinding.DataBindingUtil.getDefaultComponent());}

    @NonNull public static CoverConfirmBottomFunctionBinding inflateWithParent(@NonNull final LayoutInflater layoutInflater,@Nullable final ViewGroup parent,final boolean attachToParent){return inflateWithParentAndComponent(layoutInflater,parent,attachToParent,androidx.databinding.DataBindingUtil.getDefaultComponent());}

    /**
     * The parent may be null; attachToParent is then ignored, and the root comes back detached and
     * without layout parameters from a parent.
     */
    @Deprecated @NonNull public static CoverConfirmBottomFunctionBinding inflateWithParentAndComponent(@NonNull final LayoutInflater layoutInflater,@Nullable final ViewGroup parent,final boolean attachToParent,@Nullable final Object component){return ViewDataBinding.inflateInternal(layoutInflater,com.res.provider.ResLAYOUT.cover_confirm_bottom_function,parent,attachToParent,component);}

    @Deprecated @NonNull public static CoverConfirmBottomFunctionBinding inflateWithComponent(@NonNull final LayoutInflater layoutInflater,@Nullable final Object component){return ViewDataBinding.inflateInternal(layoutInflater,com.res.provider.ResLAYOUT.cover_confirm_bottom_function,null,false,component);}
}
