/*
 * Binds the cover_right_function layout, exposing a FrameLayout, a RelativeLayout and two divider
 * views as final fields. The static bind and inflate methods all resolve through ViewDataBinding
 * with that layout id, and the variants without a component add
 * DataBindingUtil.getDefaultComponent. A subclass supplies the four views through the protected
 * constructor.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class CoverRightFunctionBinding extends ViewDataBinding {

    @NonNull public final android.view.View bottomDivider;
    @NonNull public final android.widget.FrameLayout flRight;
    @NonNull public final android.widget.RelativeLayout llMakeupScrollTips;
    @NonNull public final android.view.View topDivider;


    /**
     * Parameter names differ from the field names: functionContainer is stored in flRight and
     * functionLayout in llMakeupScrollTips, while the two dividers keep their names. Callers must
     * follow this parameter order, containers first and dividers last, which differs from the
     * field declaration order.
     */
    protected CoverRightFunctionBinding(final Object _bindingComponent,final View _root,final int _localFieldCount,final android.widget.FrameLayout functionContainer,final android.widget.RelativeLayout functionLayout,final android.view.View bottomDivider,final android.view.View topDivider) {
        super(_bindingComponent,_root,_localFieldCount);
        this.flRight=functionContainer;
        this.llMakeupScrollTips=functionLayout;
        this.bottomDivider=bottomDivider;
        this.topDivider=topDivider;
    }

    @NonNull public static CoverRightFunctionBinding bind(@NonNull final View root){return bindWithComponent(root,androidx.databinding.DataBindingUtil.getDefaultComponent());}

    /**
     * The root has to come from cover_right_function for the library to return a binding of this
     * type.
     */
    @Deprecated public static CoverRightFunctionBinding bindWithComponent(@NonNull final View root,@Nullable final Object component){return (CoverRightFunctionBinding) ViewDataBinding.bind(component,root,com.res.provider.ResLAYOUT.cover_right_function);}

    @NonNull public static CoverRightFunctionBinding inflate(@NonNull final LayoutInflater layoutInflater){return inflateWithComponent(layoutInflater,androidx.databinding.DataBindingUtil.getDefaultComponent());}

    /**
     * attachToParent decides whether the new root is added to parent or only measured against its
     * layout parameters.
     */
    @NonNull public static CoverRightFunctionBinding inflateWithParent(@NonNull final LayoutInflater layoutInflater,@Nullable final ViewGroup parent,final boolean attachToParent){return inflateWithParentAndComponent(layoutInflater,parent,attachToParent,androidx.databinding.DataBindingUtil.getDefaultComponent());}

    @Deprecated @NonNull public static CoverRightFunctionBinding inflateWithParentAndComponent(@NonNull final LayoutInflater layoutInflater,@Nullable final ViewGroup parent,final boolean attachToParent,@Nullable final Object component){return ViewDataBinding.inflateInternal(layoutInflater,com.res.provider.ResLAYOUT.cover_right_function,parent,attachToParent,component);}

    @Deprecated @NonNull public static CoverRightFunctionBinding inflateWithComponent(@NonNull final LayoutInflater layoutInflater,@Nullable final Object component){return ViewDataBinding.inflateInternal(layoutInflater,com.res.provider.ResLAYOUT.cover_right_function,null,false,component);}
}
