/*
 * Gives typed access to a help item built from one icon and two text views, and creates or
 * attaches the beauty_help_item layout through ViewDataBinding. The convenience factories add
 * DataBindingUtil.getDefaultComponent and delegate, so every path reaches the same layout id.
 * Construction stays with a subclass, which finds the three views and passes them up.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class BeautyHelpItemBinding extends ViewDataBinding {

    @NonNull public final android.widget.ImageView iconView;
    @NonNull public final android.widget.TextView subtitleText;
    @NonNull public final android.widget.TextView titleText;


    /**
     * The three views are passed in the same order as the fields; _root is the layout root they
     * were found under, kept by ViewDataBinding.
     */
    protected BeautyHelpItemBinding(final Object _bindingComponent,final View _root,final int _localFieldCount,final android.widget.ImageView iconView,final android.widget.TextView subtitleText,final android.widget.TextView titleText) {
        super(_bindingComponent,_root,_localFieldCount);
        this.iconView=iconView;
        this.subtitleText=subtitleText;
        this.titleText=titleText;
    }

    /**
     * The root must come from beauty_help_item; bind wraps the existing views instead of inflating
     * new ones.
     */
    @NonNull public static BeautyHelpItemBinding bind(@NonNull final View root){return bindWithComponent(root,androidx.databinding.DataBindingUtil.getDefaultComponent());}

    @Deprecated public static BeautyHelpItemBinding bindWithComponent(@NonNull final View root,@Nullable final Object component){return (BeautyHelpItemBinding) ViewDataBinding.bind(component,root,com.res.provider.ResLAYOUT.beauty_help_item);}

    @NonNull public static BeautyHelpItemBinding inflate(@NonNull final LayoutInflater layoutInflater){return inflateWithComponent(layoutInflater,androidx.databinding.DataBindingUtil.getDefaultComponent());}

    /**
     * Passing the intended container with attachToParent false lets the item take layout
     * parameters from that parent while the caller decides when the view is added.
     */
    @NonNull public static BeautyHelpItemBinding inflateWithParent(@NonNull final LayoutInflater layoutInflater,@Nullable final ViewGroup parent,final boolean attachToParent){return inflateWithParentAndComponent(layoutInflater,parent,attachToParent,androidx.databinding.DataBindingUtil.getDefaultComponent());}

    @Deprecated @NonNull public static BeautyHelpItemBinding inflateWithParentAndComponent(@NonNull final LayoutInflater layoutInflater,@Nullable final ViewGroup parent,final boolean attachToParent,@Nullable final Object component){return ViewDataBinding.inflateInternal(layoutInflater,com.res.provider.ResLAYOUT.beauty_help_item,parent,attachToParent,component);}

    @Deprecated @NonNull public static BeautyHelpItemBinding inflateWithComponent(@NonNull final LayoutInflater layoutInflater,@Nullable final Object component){return ViewDataBinding.inflateInternal(layoutInflater,com.res.provider.ResLAYOUT.beauty_help_item,null,false,component);}
}
