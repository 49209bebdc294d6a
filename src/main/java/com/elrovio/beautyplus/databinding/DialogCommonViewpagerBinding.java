/*
 * Gives typed access to a dialog layout holding a card, an image button, an indicator row, a
 * header, a pager container and a ViewPager. Each static factory targets the
 * dialog_common_viewpager layout id through ViewDataBinding, and the overloads without a component
 * forward with DataBindingUtil.getDefaultComponent. A subclass builds instances by passing the
 * located views to the protected constructor.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class DialogCommonViewpagerBinding extends ViewDataBinding {

    @NonNull public final androidx.cardview.widget.CardView cardView;
    @NonNull public final com.elrovio.widget.PressImageView imageButton;
    @NonNull public final android.widget.LinearLayout indicatorLayout;
    @NonNull public final android.widget.FrameLayout pagerContainer;
    @NonNull public final android.widget.RelativeLayout headerLayout;
    @NonNull public final androidx.viewpager.widget.ViewPager viewPager;


    /**
     * The parameter order puts headerLayout before pagerContainer, the reverse of the field
     * declarations, so a subclass must pass views by position in this order or the two containers
     * will swap.
     */
    protected DialogCommonViewpagerBinding(final Object _bindingComponent,final View _root,final int _localFieldCount,final androidx.cardview.widget.CardView cardView,final com.elrovio.widget.PressImageView imageButton,final android.widget.LinearLayout indicatorLayout,final android.widget.RelativeLayout headerLayout,final android.widget.FrameLayout pagerContainer,final androidx.viewpager.widget.ViewPager viewPager) {
        super(_bindingComponent,_root,_localFieldCount);
        this.cardView=cardView;
        this.imageButton=imageButton;
        this.indicatorLayout=indicatorLayout;
        this.headerLayout=headerLayout;
        this.pagerContainer=pagerContainer;
        this.viewPager=viewPager;
    }

    @NonNull public static DialogCommonViewpagerBinding bind(@NonNull final View root){return bindWithComponent(root,androidx.databinding.DataBindingUtil.getDefaultComponent());}

    /**
     * Wraps an existing dialog_common_viewpager root; the cast depends on the library's mapping
     * for that id.
     */
    @Deprecated public static DialogCommonViewpagerBinding bindWithComponent(@NonNull final View root,@Nullable final Object component){return (DialogCommonViewpagerBinding) ViewDataBinding.bind(component,root,com.res.provider.ResLAYOUT.dialog_common_viewpager);}

    @NonNull public static DialogCommonViewpagerBinding inflate(@NonNull final LayoutInflater layoutInflater){return inflateWithComponent(layoutInflater,androidx.databinding.DataBindingUtil.getDefaultComponent());}

    /**
     * When attachToParent is true the root is added to parent at once; when false parent only
     * supplies layout parameters.
     */
    @NonNull public static DialogCommonViewpagerBinding inflateWithParent(@NonNull final LayoutInflater layoutInflater,@Nullable final ViewGroup parent,final boolean attachToParent){return inflateWithParentAndComponent(layoutInflater,parent,attachToParent,androidx.databinding.DataBindingUtil.getDefaultComponent());}

    @Deprecated @NonNull public static DialogCommonViewpagerBinding inflateWithParentAndComponent(@NonNull final LayoutInflater layoutInflater,@Nullable final ViewGroup parent,final boolean attachToParent,@Nullable final Object component){return ViewDataBinding.inflateInternal(layoutInflater,com.res.provider.ResLAYOUT.dialog_common_viewpager,parent,attachToParent,component);}

    /**
     * Inflates with no parent, so the root keeps no parent layout parameters until it is added
     * somewhere.
     */
    @Deprecated @NonNull public static DialogCommonViewpagerBinding inflateWithComponent(@NonNull final LayoutInflater layoutInflater,@Nullable final Object component){return ViewDataBinding.inflateInternal(layoutInflater,com.res.provider.ResLAYOUT.dialog_common_viewpager,null,false,component);}
}
