/*
 * Holds typed references to the views of the activity_auto_camera layout so callers reach each
 * view directly instead of looking it up. Instances come only from the static factories. bind
 * wraps a view tree that has already been inflated, while the inflate variants inflate the layout
 * first. Every factory ends in ViewDataBinding.bind or inflateInternal keyed by
 * ResLAYOUT.activity_auto_camera, and the result is cast to this type. The protected constructor
 * fills every field once, purely by argument position, so the set of views is fixed for the
 * binding's lifetime. Two pairs of fields share one view object, and two fields are ViewStubProxy
 * holders whose views exist only after inflation.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.elrovio.autocamera.NewCaptureView;
import com.elrovio.autocamera.PortraitView;
import com.elrovio.camera.mvp.SimpleFocusView;
import com.elrovio.camera.ui.FastCaptureProgressBar;
import com.elrovio.widget.ExposureSeekBar;
import com.elrovio.widget.IconFrontView;
import com.elrovio.widget.VerticalSeekBarWrapper;
import com.elrovio.widget.round.RoundLinearLayout;
import com.elrovio.widget.round.RoundTextView;
import com.renvozo.library.camera.MTCameraLayout;
import com.renvozo.ratiorelativelayout.RatioRelativeLayout;
import com.res.provider.ResLAYOUT;

/**
 * Declared abstract, so the objects callers get are instances of a subclass, returned by
 * ViewDataBinding and cast here.
 */
public abstract class ActivityAutoCameraBinding extends ViewDataBinding {
    @NonNull
    public final RoundLinearLayout bottomBar;

    @NonNull
    public final RoundLinearLayout bottomPanel;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final CheckBox gridCheck;

    @NonNull
    public final RoundTextView countDownText;

    @NonNull
    public final RoundTextView shootText;

    @NonNull
    public final PortraitView portraitView;

    @NonNull
    public final ProgressBar loadingBar;

    @NonNull
    public final NewCaptureView captureView;

    @NonNull
    public final ImageView albumIcon;

    @NonNull
    public final ImageView beautyIcon;

    @NonNull
    public final FastCaptureProgressBar captureProgress;

    @NonNull
    public final ImageView captureIcon;

    @NonNull
    public final ExposureSeekBar exposureSeekBar;

    @NonNull
    public final TextView hintText;

    /**
     * attachIcon is assigned this same object, so an image or visibility change made through
     * either name shows on one view.
     */
    @NonNull
    public final ImageView filterIcon;

    /** The top gesture icon (iv_top_gesture) under the name the attach hint sets. */
    @NonNull
    public final ImageView attachIcon;

    @NonNull
    public final IconFrontView flashIcon;

    @NonNull
    public final FrameLayout flashContainer;

    @NonNull
    public final IconFrontView gridIcon;

    @NonNull
    public final View maskView;

    @NonNull
    public final RatioRelativeLayout ratioLayout;

    @NonNull
    public final RatioRelativeLayout topBar;

    @NonNull
    public final ImageView ratioIcon;

    @NonNull
    public final MTCameraLayout cameraLayout;

    @NonNull
    public final IconFrontView hdrIcon;

    @NonNull
    public final FrameLayout focusContainer;

    @NonNull
    public final FrameLayout cameraContainer;

    @NonNull
    public final FrameLayout previewContainer;

    /**
     * A ViewStubProxy rather than a view: until its stub is inflated, getRoot() and getBinding()
     * return null, so check isInflated() before touching the bottom bar's contents.
     */
    @NonNull
    public final ViewStubProxy stubBottomBar;

    /**
     * Follows the same deferred rule as stubBottomBar, and the constructor takes this stub first,
     * so swapping the two ViewStubProxy arguments compiles without error.
     */
    @NonNull
    public final ViewStubProxy stubTopBar;

    @NonNull
    public final FrameLayout topContainer;

    @NonNull
    public final SimpleFocusView focusView;

    @NonNull
    public final TextView modeText;

    /**
     * timerTipIcon is assigned this same object, so code that reads the timer tip icon and code
     * that reads the shutter icon act on one view.
     */
    @NonNull
    public final ImageView shutterIcon;

    /** The timer tip icon (iv_timer) under the name the countdown reads. */
    @NonNull
    public final ImageView timerTipIcon;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final ImageView guideIcon;

    @NonNull
    public final IconFrontView settingsIcon;

    /**
     * Typed ImageView, not IconFrontView, though the constructor takes it between the grid and
     * flash IconFrontView arguments.
     */
    @NonNull
    public final ImageView timerIcon;

    @NonNull
    public final VerticalSeekBarWrapper zoomSeekBar;

    @NonNull

    public final RatioRelativeLayout ratioLayoutC;

    @NonNull
    public final View overlayView;

    @NonNull
    public final IconFrontView backIcon;

    @NonNull
    public final ImageView shakeIcon;

    /**
     * The thirty-nine view parameters are matched purely by position, and many of them share a
     * type. There are five FrameLayouts, four IconFrontViews and the timer ImageView, seven other ImageViews, three
     * RatioRelativeLayouts and three plain Views, counting the root. A wrong order still compiles
     * but wires, for example, timerIcon to the grid button.
     */
    protected ActivityAutoCameraBinding(Object obj, View view, int i, View view2, CheckBox checkBox,
                                        ConstraintLayout constraintLayout,
                                        NewCaptureView newCaptureView,
                                        FrameLayout frameLayout,
                                        FrameLayout frameLayout2,
                                        FrameLayout frameLayout3,
                                        FrameLayout frameLayout4,
                                        FrameLayout frameLayout5,
                                        IconFrontView iconFrontView,
                                        ImageView iconFrontView2,
                                        IconFrontView iconFrontView3,
                                        IconFrontView iconFrontView4,
                                        IconFrontView iconFrontView5,
                                        ImageView imageView,
                                        ImageView imageView2,
                                        ImageView imageView3,
                                        ImageView imageView4,
                                        ImageView imageView5,
                                        ImageView imageView6,
                                        ImageView imageView7,
                                        RoundLinearLayout roundLinearLayout,
                                        ExposureSeekBar exposureSeekBar,
                                        SimpleFocusView simpleFocusView,
                                        FastCaptureProgressBar fastCaptureProgressBar,
                                        MTCameraLayout mTCameraLayout,
                                        PortraitView portraitView,
                                        ViewStubProxy viewStubProxy,
                                        ViewStubProxy viewStubProxy2,
                                        View view3,
                                        ProgressBar progressBar,
                                        RatioRelativeLayout ratioRelativeLayout,
                                        RatioRelativeLayout ratioRelativeLayout2,
                                        RoundLinearLayout roundLinearLayout2,
                                        RatioRelativeLayout ratioRelativeLayout3,
                                        VerticalSeekBarWrapper verticalSeekBarWrapper,
                                        TextView textView,
                                        RoundTextView roundTextView,
                                        TextView textView2,
                                        TextView textView3,
                                        RoundTextView roundTextView2,
                                        IconFrontView backIcon,
                                        ImageView shakeIcon) {
        // The base class must be set up before any field. The third argument is ViewDataBinding's
        // local field count.
        super(obj, view, i);
        this.overlayView = view2;
        this.gridCheck = checkBox;
        this.rootLayout = constraintLayout;
        this.captureView = newCaptureView;
        this.previewContainer = frameLayout;
        this.cameraContainer = frameLayout2;
        this.topContainer = frameLayout3;
        this.flashContainer = frameLayout4;
        this.focusContainer = frameLayout5;
        // The icon views map in this order: grid, timer (an ImageView), flash, hdr, then settings.
        this.gridIcon = iconFrontView;
        this.timerIcon = iconFrontView2;
        this.flashIcon = iconFrontView3;
        this.hdrIcon = iconFrontView4;
        this.settingsIcon = iconFrontView5;
        // The ImageViews map in this order: capture, guide, ratio, beauty, album, shutter, then
        // filter.
        this.captureIcon = imageView;
        this.guideIcon = imageView2;
        this.ratioIcon = imageView3;
        this.beautyIcon = imageView4;
        this.albumIcon = imageView5;
        this.shutterIcon = imageView6;
        // Both names point at the shutter view here, so moving timerTipIcon to another view means
        // changing this assignment, not the field.
        this.timerTipIcon = this.shutterIcon;
        this.filterIcon = imageView7;
        this.attachIcon = this.filterIcon;
        // The first RoundLinearLayout argument becomes bottomPanel, and the second, much later one
        // becomes bottomBar. They share a type, so the compiler cannot catch them swapped.
        this.bottomPanel = roundLinearLayout;
        this.exposureSeekBar = exposureSeekBar;
        this.focusView = simpleFocusView;
        this.captureProgress = fastCaptureProgressBar;
        this.cameraLayout = mTCameraLayout;
        this.portraitView = portraitView;
        // The earlier ViewStubProxy argument is the top bar stub and the later one the bottom bar
        // stub.
        this.stubTopBar = viewStubProxy;
        this.stubBottomBar = viewStubProxy2;
        this.maskView = view3;
        this.loadingBar = progressBar;
        // The three RatioRelativeLayout arguments map ratioLayout, topBar, then ratioLayoutC, with
        // bottomBar's RoundLinearLayout placed between the second and third.
        this.ratioLayout = ratioRelativeLayout;
        this.topBar = ratioRelativeLayout2;
        this.bottomBar = roundLinearLayout2;
        this.ratioLayoutC = ratioRelativeLayout3;
        this.zoomSeekBar = verticalSeekBarWrapper;
        // Text arguments alternate by type: TextView hint, RoundTextView count-down, TextView
        // mode, TextView status, then RoundTextView shoot. A shift of one slot among the plain
        // TextViews still compiles.
        this.hintText = textView;
        this.countDownText = roundTextView;
        this.modeText = textView2;
        this.statusText = textView3;
        this.shootText = roundTextView2;
        this.backIcon = backIcon;
        this.shakeIcon = shakeIcon;
    }

    /**
     * Uses DataBindingUtil's default component. The view must be the root of a tree inflated from
     * activity_auto_camera, because the lookup is keyed by that layout id and the result is cast
     * to this type.
     */
    public static ActivityAutoCameraBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAutoCameraBinding bindWithComponent(@NonNull View view, @Nullable Object obj) {
        // The cast assumes the layout id maps to this binding class. If the view came from another
        // layout, the cast or lookup fails at runtime rather than at compile time.
        return (ActivityAutoCameraBinding) ViewDataBinding.bind(obj, view, ResLAYOUT.activity_auto_camera);
    }

    @NonNull
    public static ActivityAutoCameraBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Goes through inflateWithComponent with a null parent and no attach, so the root's
        // layout_ attributes have no parent to be resolved against. Use inflateWithParent when
        // they matter.
        return inflateWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAutoCameraBinding inflateWithParent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Passes the parent and the boolean through unchanged, adding only the default component.
        return inflateWithParentComponent(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAutoCameraBinding inflateWithParentComponent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // The boolean lands in inflateInternal's attach-to-parent slot. When it is true, the
        // parent must be non-null for LayoutInflater to attach the root.
        return (ActivityAutoCameraBinding) ViewDataBinding.inflateInternal(layoutInflater, ResLAYOUT.activity_auto_camera, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static ActivityAutoCameraBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // A null parent with attach set to false returns a detached root that the caller must add
        // to a hierarchy itself.
        return (ActivityAutoCameraBinding) ViewDataBinding.inflateInternal(layoutInflater, ResLAYOUT.activity_auto_camera, (ViewGroup) null, false, obj);
    }
}
