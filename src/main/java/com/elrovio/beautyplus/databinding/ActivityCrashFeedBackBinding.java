/*
 * Holds typed references to the views of the crash feedback layout and gives static ways to either
 * inflate that layout or attach to a view tree that is already inflated. Every factory method ends
 * in ViewDataBinding.bind or ViewDataBinding.inflateInternal with the same
 * activity_crash_feed_back layout id. The concrete binding returned is therefore whatever the data
 * binding library maps to that id. The methods that take no component fill in
 * DataBindingUtil.getDefaultComponent and forward to the deprecated variants that take one. The
 * constructor is protected, so instances come only from a subclass that has already found each
 * view.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract: ViewDataBinding's abstract members, such as executeBindings, are left to the concrete
 * subclass, and this type only carries the view fields and factories.
 */
public abstract class ActivityCrashFeedBackBinding extends ViewDataBinding {

    @NonNull public final android.view.View backgroundView;
    @NonNull public final androidx.constraintlayout.widget.ConstraintLayout mCrashFeedContent;
    @NonNull public final android.widget.TextView sendBtn;
    @NonNull public final android.widget.TextView footerText;
    @NonNull public final android.widget.RelativeLayout hintText;
    @NonNull public final com.elrovio.widget.IconFrontView iconFrontView;
    @NonNull public final android.widget.EditText feedEmailContentContent;
    @NonNull public final android.widget.TextView labelText;
    @NonNull public final android.widget.TextView tvSeekbarProgress;
    @NonNull public final com.elrovio.camera.montage.CustomSeekbar feedBackBar;
    @NonNull public final android.widget.EditText feedEmailAddressContent;
    /**
     * Holds a proxy around a ViewStub rather than a view, so the stubbed content is reachable only
     * through it and only after the stub has been inflated.
     */
    @NonNull public final androidx.databinding.ViewStubProxy stubProxy;
    @NonNull public final android.widget.TextView tipText;
    @NonNull public final android.widget.FrameLayout titleView;
    @NonNull public final android.widget.TextView textCount;


    /**
     * The arguments come in a different order from the field declarations, with tipText first and
     * tvSeekbarProgress last, so a subclass must pass views in this parameter order.
     * _localFieldCount goes to ViewDataBinding, which sizes its tracking of observable fields from
     * it.
     */
    protected ActivityCrashFeedBackBinding(final Object _bindingComponent,final View _root,final int _localFieldCount,final android.widget.TextView tipText,final androidx.databinding.ViewStubProxy stubProxy,final com.elrovio.camera.montage.CustomSeekbar feedBackBar,final android.widget.EditText feedEmailAddressContent,final android.widget.TextView labelText,final android.widget.EditText feedEmailContentContent,final android.widget.TextView footerText,final com.elrovio.widget.IconFrontView iconFrontView,final android.view.View backgroundView,final androidx.constraintlayout.widget.ConstraintLayout mCrashFeedContent,final android.widget.FrameLayout titleView,final android.widget.TextView sendBtn,final android.widget.TextView textCount,final android.widget.RelativeLayout hintText,final android.widget.TextView tvSeekbarProgress) {
        super(_bindingComponent,_root,_localFieldCount);
        this.tipText=tipText;
        this.stubProxy=stubProxy;
        this.feedBackBar=feedBackBar;
        this.feedEmailAddressContent=feedEmailAddressContent;
        this.labelText=labelText;
        this.feedEmailContentContent=feedEmailContentContent;
        this.footerText=footerText;
        this.iconFrontView=iconFrontView;
        this.backgroundView=backgroundView;
        this.mCrashFeedContent=mCrashFeedContent;
        this.titleView=titleView;
        this.sendBtn=sendBtn;
        this.textCount=textCount;
        this.hintText=hintText;
        this.tvSeekbarProgress=tvSeekbarProgress;
    }

    @NonNull public static ActivityCrashFeedBackBinding bind(@NonNull final View root){return bindWithComponent(root,androidx.databinding.DataBindingUtil.getDefaultComponent());}

    /**
     * The cast assumes the library maps activity_crash_feed_back to a subclass of this type.
     */
    @Deprecated public static ActivityCrashFeedBackBinding bindWithComponent(@NonNull final View root,@Nullable final Object component){return (ActivityCrashFeedBackBinding) ViewDataBinding.bind(component,root,com.res.provider.ResLAYOUT.activity_crash_feed_back);}

    @NonNull public static ActivityCrashFeedBackBinding inflate(@NonNull final LayoutInflater layoutInflater){return inflateWithComponent(layoutInflater,androidx.databinding.DataBindingUtil.getDefaultComponent());}

    /**
     * With attachToParent false the parent only supplies layout parameters for the root; with true
     * the root is also added to the parent.
     */
    @NonNull public static ActivityCrashFeedBackBinding inflateWithParent(@NonNull final LayoutInflater layoutInflater,@Nullable final ViewGroup parent,final boolean attachToParent){return inflateWithParentAndComponent(layoutInflater,parent,attachToParent,androidx.databinding.DataBindingUtil.getDefaultComponent());}

    @Deprecated @NonNull public static ActivityCrashFeedBackBinding inflateWithParentAndComponent(@NonNull final LayoutInflater layoutInflater,@Nullable final ViewGroup parent,final boolean attachToParent,@Nullable final Object component){return ViewDataBinding.inflateInternal(layoutInflater,com.res.provider.ResLAYOUT.activity_crash_feed_back,parent,attachToParent,component);}

    /**
     * A null parent with false leaves the root detached, and LayoutInflater then does not apply
     * the root's layout parameters.
     */
    @Deprecated @NonNull public static ActivityCrashFeedBackBinding inflateWithComponent(@NonNull final LayoutInflater layoutInflater,@Nullable final Object component){return ViewDataBinding.inflateInternal(layoutInflater,com.res.provider.ResLAYOUT.activity_crash_feed_back,null,false,component);}
}
