/*
 * Holds typed references to the views of the ResLAYOUT.activity_pro layout, so callers reach them
 * through fields instead of looking them up. Instances come only from the static factories.
 * inflateView and inflateViewAttach build a new view tree from the layout, and bindView wraps a
 * tree that already exists. Each default method passes DataBindingUtil.getDefaultComponent() to
 * its deprecated WithComponent variant, which hands the layout id to a ViewDataBinding helper and
 * casts the result. The protected constructor stores each view reference once, and every field is
 * final, so a binding never switches to a different view later.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.widget.AutoFitTextView;
import com.elrovio.widget.BoldTextView;
import com.elrovio.widget.GradientTextView;
import com.elrovio.widget.PressImageView;
import com.elrovio.widget.PressTextView;
import com.elrovio.widget.round.RoundFrameLayout;
import com.res.provider.ResLAYOUT;

/**
 * The class is abstract and its constructor is protected, so callers obtain instances through the
 * static methods below and never construct one directly.
 */
public abstract class ActivityProBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageTop;

    @NonNull
    public final RoundFrameLayout frameTopCard;

    @NonNull
    public final RelativeLayout layoutContent;

    @NonNull
    public final View dividerView;

    @NonNull
    public final RoundFrameLayout frameBottomCard;

    /**
     * stubPanel holds a ViewStubProxy, not a finished view. The panel's views exist only after the
     * wrapped ViewStub has been inflated, so check isInflated before relying on getRoot.
     */
    @NonNull
    public final ViewStubProxy stubPanel;

    @NonNull
    public final ImageView imageIcon1;

    @NonNull
    public final PressImageView pressImageClose;

    @NonNull
    public final ImageView imageIcon2;

    @NonNull
    public final ImageView imageIcon3;

    @NonNull
    public final ImageView imageIcon4;

    @NonNull
    public final ImageView imageIcon5;

    @NonNull
    public final LinearLayout layoutRow1;

    @NonNull
    public final LinearLayout layoutRow2;

    @NonNull
    public final LinearLayout layoutRow3;

    @NonNull
    public final LinearLayout layoutRow4;

    @NonNull
    public final RelativeLayout layoutBannerA;

    @NonNull
    public final RelativeLayout layoutBannerB;

    @NonNull
    public final RelativeLayout layoutBannerC;

    @NonNull
    public final RelativeLayout layoutBannerD;

    @NonNull
    public final RelativeLayout layoutBannerE;

    @NonNull
    public final RelativeLayout layoutBannerF;

    @NonNull
    public final RecyclerView recyclerItems;

    @NonNull
    public final RelativeLayout layoutRoot;

    /**
     * This field is typed as androidx.legacy.widget.Space. That is a different class from the
     * android.widget.Space used in FragmentEeCropRotateBinding, so code that handles both bindings
     * cannot treat the two fields as one Space type.
     */
    @NonNull
    public final Space spaceGap;

    @NonNull
    public final RelativeLayout layoutHeader;

    @NonNull
    public final BoldTextView textTitle;

    @NonNull
    public final ConstraintLayout layoutContainer;

    @NonNull
    public final BoldTextView textSubtitle;

    @NonNull
    public final FrameLayout frameMain;

    @NonNull
    public final AutoFitTextView textLabel1;

    @NonNull
    public final TextView textHint;

    @NonNull
    public final FrameLayout frameFooter;

    @NonNull
    public final AutoFitTextView textLabel2;

    @NonNull
    public final FrameLayout frameSide;

    @NonNull
    public final AutoFitTextView textLabel3;

    @NonNull
    public final BoldTextView textValue1;

    @NonNull
    public final TextView textNote;

    @NonNull
    public final BoldTextView textValue2;

    @NonNull
    public final AutoFitTextView textLabel4;

    @NonNull
    public final AutoFitTextView textLabel5;

    @NonNull
    public final GradientTextView textGradient;

    @NonNull
    public final TextView textInfo1;

    @NonNull
    public final TextView textInfo2;

    @NonNull
    public final FrameLayout frameExtra;

    @NonNull
    public final TextView textInfo3;

    @NonNull
    public final BoldTextView textValue3;

    @NonNull
    public final PressTextView textPress;

    @NonNull
    public final BoldTextView textValue4;

    @NonNull
    public final TextView textInfo4;

    @NonNull
    public final TextView textInfo5;

    @NonNull
    public final AutoFitTextView textLabel6;

    @NonNull
    public final AutoFitTextView textLabel7;

    @NonNull
    public final TextView textInfo6;

    @NonNull
    public final BoldTextView textValue5;

    @NonNull
    public final BoldTextView textValue6;

    /**
     * The parameters follow a different order from the field declarations, and many share a type;
     * for example, nine of them are RelativeLayout. Arguments must therefore match this parameter
     * list position by position. A swap between two same-typed views still compiles, but it stores
     * each view in the other's field.
     */
    protected ActivityProBinding(Object _bindingComponent, View _root, int _localFieldCount
    , RelativeLayout layoutRoot, RelativeLayout layoutHeader, ConstraintLayout layoutContainer
    , FrameLayout frameMain, FrameLayout frameFooter, FrameLayout frameSide, FrameLayout frameExtra
    , ImageView imageIcon1, PressImageView pressImageClose, ImageView imageIcon2
    , ImageView imageIcon3, ImageView imageIcon4, ImageView imageIcon5, LinearLayout layoutRow1
    , LinearLayout layoutRow2, LinearLayout layoutRow3, LinearLayout layoutRow4
    , RelativeLayout layoutBannerA, RelativeLayout layoutBannerB, RelativeLayout layoutBannerC
    , RelativeLayout layoutBannerD, RelativeLayout layoutBannerE, RelativeLayout layoutBannerF
    , RecyclerView recyclerItems, Space spaceGap, BoldTextView textTitle, BoldTextView textSubtitle
    , AutoFitTextView textLabel1, TextView textHint, AutoFitTextView textLabel2
    , AutoFitTextView textLabel3, BoldTextView textValue1, TextView textNote, BoldTextView textValue2
    , AutoFitTextView textLabel4, AutoFitTextView textLabel5, GradientTextView textGradient
    , TextView textInfo1, TextView textInfo2, TextView textInfo3, BoldTextView textValue3
    , PressTextView textPress, BoldTextView textValue4, TextView textInfo4, TextView textInfo5
    , AutoFitTextView textLabel6, AutoFitTextView textLabel7, TextView textInfo6
    , BoldTextView textValue5, BoldTextView textValue6, ImageView imageTop
    , RoundFrameLayout frameTopCard, RelativeLayout layoutContent, View dividerView
    , RoundFrameLayout frameBottomCard, ViewStubProxy stubPanel) {
        // Java requires the super call to come first. It gives the base class the binding
        // component, the root view and the number of observable local fields it tracks. The field
        // assignments that follow do not depend on each other, so their order does not matter.
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutRoot = layoutRoot;
        this.layoutHeader = layoutHeader;
        this.layoutContainer = layoutContainer;
        this.frameMain = frameMain;
        this.frameFooter = frameFooter;
        this.frameSide = frameSide;
        this.frameExtra = frameExtra;
        this.imageIcon1 = imageIcon1;
        this.pressImageClose = pressImageClose;
        this.imageIcon2 = imageIcon2;
        this.imageIcon3 = imageIcon3;
        this.imageIcon4 = imageIcon4;
        this.imageIcon5 = imageIcon5;
        this.layoutRow1 = layoutRow1;
        this.layoutRow2 = layoutRow2;
        this.layoutRow3 = layoutRow3;
        this.layoutRow4 = layoutRow4;
        this.layoutBannerA = layoutBannerA;
        this.layoutBannerB = layoutBannerB;
        this.layoutBannerC = layoutBannerC;
        this.layoutBannerD = layoutBannerD;
        this.layoutBannerE = layoutBannerE;
        this.layoutBannerF = layoutBannerF;
        this.recyclerItems = recyclerItems;
        this.spaceGap = spaceGap;
        this.textTitle = textTitle;
        this.textSubtitle = textSubtitle;
        this.textLabel1 = textLabel1;
        this.textHint = textHint;
        this.textLabel2 = textLabel2;
        this.textLabel3 = textLabel3;
        this.textValue1 = textValue1;
        this.textNote = textNote;
        this.textValue2 = textValue2;
        this.textLabel4 = textLabel4;
        this.textLabel5 = textLabel5;
        this.textGradient = textGradient;
        this.textInfo1 = textInfo1;
        this.textInfo2 = textInfo2;
        this.textInfo3 = textInfo3;
        this.textValue3 = textValue3;
        this.textPress = textPress;
        this.textValue4 = textValue4;
        this.textInfo4 = textInfo4;
        this.textInfo5 = textInfo5;
        this.textLabel6 = textLabel6;
        this.textLabel7 = textLabel7;
        this.textInfo6 = textInfo6;
        this.textValue5 = textValue5;
        this.textValue6 = textValue6;
        this.imageTop = imageTop;
        this.frameTopCard = frameTopCard;
        this.layoutContent = layoutContent;
        this.dividerView = dividerView;
        this.frameBottomCard = frameBottomCard;
        this.stubPanel = stubPanel;
    }

    @NonNull
    public static ActivityProBinding inflateView(@NonNull LayoutInflater inflater) {
        // With no parent and attachToRoot false, the new tree comes back detached. LayoutInflater
        // has no parent to build layout params from, so the root element's layout attributes are
        // not applied.
        return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityProBinding inflateViewWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The cast relies on ResLAYOUT.activity_pro being the layout tied to this binding class.
        // Passing another layout id here would yield a binding of a different type.
        return (ActivityProBinding)inflateInternal(inflater, ResLAYOUT.activity_pro, null, false, component);
    }

    @NonNull
    public static ActivityProBinding inflateViewAttach(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated tree is added to root. When it is false, a
        // non-null root only supplies layout params. In both cases the binding refers to the
        // layout's own views, not to root.
        return inflateViewAttachWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityProBinding inflateViewAttachWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityProBinding)inflateInternal(inflater, ResLAYOUT.activity_pro, root, attachToRoot, component);
    }

    public static ActivityProBinding bindView(@NonNull View view) {
        // Nothing is inflated here. The view must already be the root of an inflated activity_pro
        // tree, and the binding is laid over those existing views.
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityProBinding bindViewWithComponent(@NonNull View view, @Nullable Object component) {
        // The component is forwarded as the binding component for this binding. The parameter is
        // annotated @Nullable, so null is an accepted value.
        return (ActivityProBinding)bind(component, view, ResLAYOUT.activity_pro);
    }
}
