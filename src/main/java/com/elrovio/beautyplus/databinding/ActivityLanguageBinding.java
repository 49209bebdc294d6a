/*
 * Binds the language screen layout and exposes its RecyclerView and title bar as final fields,
 * which the protected constructor sets once. Every static bind and inflate method resolves through
 * ViewDataBinding with the activity_language layout id. The variants without a component parameter
 * pass DataBindingUtil.getDefaultComponent to the deprecated variants that take one.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityLanguageBinding extends ViewDataBinding {

    @NonNull public final androidx.recyclerview.widget.RecyclerView rv;
    @NonNull public final com.elrovio.widget.title.XTitleBar titleBar;


    /**
     * A subclass supplies both views after finding them under _root; because the fields are final
     * they cannot be pointed at other views later.
     */
    protected ActivityLanguageBinding(final Object _bindingComponent,final View _root,final int _localFieldCount,final androidx.recyclerview.widget.RecyclerView rv,final com.elrovio.widget.title.XTitleBar titleBar) {
        super(_bindingComponent,_root,_localFieldCount);
        this.rv=rv;
        this.titleBar=titleBar;
    }

    /**
     * Used for a root that is already inflated from activity_language; no views are created here,
     * only looked up and wrapped.
     */
    @NonNull public static ActivityLanguageBinding bind(@NonNull final View root){return bindWithComponent(root,androidx.databinding.DataBindingUtil.getDefaultComponent());}

    @Deprecated public static ActivityLanguageBinding bindWithComponent(@NonNull final View root,@Nullable final Object component){return (ActivityLanguageBinding) ViewDataBinding.bind(component,root,com.res.provider.ResLAYOUT.activity_language);}

    @NonNull public static ActivityLanguageBinding inflate(@NonNull final LayoutInflater layoutInflater){return inflateWithComponent(layoutInflater,androidx.databinding.DataBindingUtil.getDefaultComponent());}

    @NonNull public static ActivityLanguageBinding inflateWithParent(@NonNull final LayoutInflater layoutInflater,@Nullable final ViewGroup parent,final boolean attachToParent){return inflateWithParentAndComponent(layoutInflater,parent,attachToParent,androidx.databinding.DataBindingUtil.getDefaultComponent());}

    @Deprecated @NonNull public static ActivityLanguageBinding inflateWithParentAndComponent(@NonNull final LayoutInflater layoutInflater,@Nullable final ViewGroup parent,final boolean attachToParent,@Nullable final Object component){return ViewDataBinding.inflateInternal(layoutInflater,com.res.provider.ResLAYOUT.activity_language,parent,attachToParent,component);}

    /**
     * Behaves like inflateWithParentAndComponent with a null parent and attachToParent false, so
     * the caller receives a detached root and must add it to a container itself.
     */
    @Deprecated @NonNull public static ActivityLanguageBinding inflateWithComponent(@NonNull final LayoutInflater layoutInflater,@Nullable final Object component){return ViewDataBinding.inflateInternal(layoutInflater,com.res.provider.ResLAYOUT.activity_language,null,false,component);}
}
