/*
 * Holds typed references to the views of the activity_image_studio layout, so callers can reach
 * them without looking them up by id. Instances come only from the static inflateView and bindView
 * methods. The short overloads fetch DataBindingUtil's default component and pass it to the
 * deprecated overloads, which hand the ResLAYOUT layout id to ViewDataBinding and cast the result
 * to this type. The only bindable state is a FragmentActivity, written through the abstract
 * setActivity and read back through getActivity.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.fragment.app.FragmentActivity;

import com.elrovio.studio.LayerSelectGuideView;
import com.elrovio.studio.PictureSelectView;
import com.elrovio.studio.PictureTransitionView;
import com.elrovio.studio.StudioCanvasContainer;
import com.elrovio.studio.StudioTabLayout;
import com.elrovio.studio.component.ConfirmCancelComponent;
import com.elrovio.studio.component.ContrastComponent;
import com.elrovio.studio.component.SaveBtnComponent;
import com.elrovio.studio.component.UndoRedoComponent;
import com.elrovio.studio.gesture.LayerAdjustComponent;
import com.elrovio.studio.gesture.LayerSelectComponent;
import com.elrovio.widget.IconFrontView;
import com.elrovio.widget.PressImageView;
import com.elrovio.widget.PressTextView;
import com.elrovio.widget.ProView;
import com.renvozo.ratiorelativelayout.RatioRelativeLayout;
import com.res.provider.ResLAYOUT;

/**
 * Callers never construct this abstract class directly. The factory methods return whatever
 * ViewDataBinding builds for this layout id, and their cast succeeds only if that object extends
 * this class. Every view field is final and is set once in the constructor.
 */
public abstract class ActivityImageStudioBinding extends ViewDataBinding {
    @NonNull
    public final StudioCanvasContainer canvasContainer;
    @NonNull
    public final ConfirmCancelComponent confirmCancelComponent;
    @NonNull
    public final ContrastComponent contrastComponent;
    @NonNull
    public final View fakeBackground;
    @NonNull
    public final LinearLayout topBarLayout;
    @NonNull
    public final FrameLayout confirmCancelFrame;
    @NonNull
    public final FrameLayout bottomPanelFrame;
    @NonNull
    public final LinearLayout llAddAlbum;
    @NonNull
    public final FrameLayout panelFrame;
    @NonNull
    public final FrameLayout roundedBar;
    @NonNull
    public final FrameLayout toolFrame;
    @NonNull
    public final FrameLayout topBarFrame;
    /**
     * formulaTip and formulaVersionBinding are bindings of included layouts, so their inner views
     * are reached through those bindings' own fields rather than through this class.
     */
    @NonNull
    public final BubbleTipsFormulaBinding formulaTip;
    @NonNull
    public final FormulaVersionTipsBinding formulaVersionBinding;
    /**
     * The constructor parameter that feeds this field is named tipContainer, not
     * fragmentContainer.
     */
    @NonNull
    public final FrameLayout fragmentContainer;
    @NonNull
    public final FrameLayout flMultiSelectMask;
    @NonNull
    public final PressImageView ivBack;
    @NonNull
    public final ImageView ivUpdatePrompt;
    @NonNull
    public final IconFrontView iconFrontView;
    @NonNull
    public final LayerAdjustComponent layerAdjust;
    @NonNull
    public final LayerSelectComponent layerSelect;
    @NonNull
    public final LayerSelectGuideView layerGuide;
    @NonNull
    public final LinearLayout roundedPanel;
    @NonNull
    public final PictureTransitionView pictureTransitionView;
    @NonNull
    public final ProView proBadge;
    @NonNull
    public final PictureSelectView pictureSelectView;
    @NonNull
    public final RatioRelativeLayout rlAdjustBar;
    @NonNull
    public final StudioTabLayout tabLayout;
    @NonNull
    public final SaveBtnComponent saveBtn;
    @NonNull
    public final Space bottomPanelSpace;
    @NonNull
    public final TextView tipsBubbleView;
    @NonNull
    public final LinearLayout flMultiSelect;
    @NonNull
    public final TextView tvMultiSelect;
    @NonNull
    public final PressTextView doneText;
    @NonNull
    public final TextView tvTopTips;
    @NonNull
    public final UndoRedoComponent undoRedoComponent;
    /**
     * A ViewStubProxy wraps a view stub, so the sticker guide layout is not in the view tree until
     * the stub is inflated. Check the proxy's isInflated before using the view or binding it
     * exposes.
     */
    @NonNull
    public final ViewStubProxy vsStickerGuider;

    /**
     * Bound layout variable. Nothing in this class assigns it, so it holds only what a subclass
     * stores through setActivity.
     */
    @Bindable
    protected FragmentActivity activity;

    /**
     * Arguments are matched to fields by position, not by type. Several FrameLayout, LinearLayout
     * and TextView parameters sit next to each other, so swapping two of them still compiles but
     * puts views into the wrong fields. _bindingComponent and _localFieldCount go to
     * ViewDataBinding untouched.
     */
    protected ActivityImageStudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
            StudioCanvasContainer canvasContainer, ConfirmCancelComponent confirmCancelComponent,
            ContrastComponent contrastComponent, View fakeBackground, LinearLayout topBarLayout,
            FrameLayout confirmCancelFrame, FrameLayout bottomPanelFrame, LinearLayout llAddAlbum,
            FrameLayout panelFrame, FrameLayout roundedBar, FrameLayout toolFrame,
            FrameLayout topBarFrame, BubbleTipsFormulaBinding formulaTip,
            FormulaVersionTipsBinding formulaVersionBinding, FrameLayout tipContainer, FrameLayout flMultiSelectMask,
            PressImageView ivBack, ImageView ivUpdatePrompt, IconFrontView iconFrontView,
            LayerAdjustComponent layerAdjust, LayerSelectComponent layerSelect,
            LayerSelectGuideView layerGuide, LinearLayout roundedPanel,
            PictureTransitionView pictureTransitionView, ProView proBadge,
            PictureSelectView pictureSelectView, RatioRelativeLayout rlAdjustBar,
            StudioTabLayout tabLayout, SaveBtnComponent saveBtn, Space bottomPanelSpace,
            TextView tipsBubbleView, LinearLayout flMultiSelect, TextView tvMultiSelect,
            PressTextView doneText, TextView tvTopTips, UndoRedoComponent undoRedoComponent,
            ViewStubProxy vsStickerGuider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.canvasContainer = canvasContainer;
        this.confirmCancelComponent = confirmCancelComponent;
        this.contrastComponent = contrastComponent;
        this.fakeBackground = fakeBackground;
        this.topBarLayout = topBarLayout;
        this.confirmCancelFrame = confirmCancelFrame;
        this.bottomPanelFrame = bottomPanelFrame;
        this.llAddAlbum = llAddAlbum;
        this.panelFrame = panelFrame;
        this.roundedBar = roundedBar;
        this.toolFrame = toolFrame;
        this.topBarFrame = topBarFrame;
        this.formulaTip = formulaTip;
        this.formulaVersionBinding = formulaVersionBinding;
        this.fragmentContainer = tipContainer;
        this.flMultiSelectMask = flMultiSelectMask;
        this.ivBack = ivBack;
        this.ivUpdatePrompt = ivUpdatePrompt;
        this.iconFrontView = iconFrontView;
        this.layerAdjust = layerAdjust;
        this.layerSelect = layerSelect;
        this.layerGuide = layerGuide;
        this.roundedPanel = roundedPanel;
        this.pictureTransitionView = pictureTransitionView;
        this.proBadge = proBadge;
        this.pictureSelectView = pictureSelectView;
        this.rlAdjustBar = rlAdjustBar;
        this.tabLayout = tabLayout;
        this.saveBtn = saveBtn;
        this.bottomPanelSpace = bottomPanelSpace;
        this.tipsBubbleView = tipsBubbleView;
        this.flMultiSelect = flMultiSelect;
        this.tvMultiSelect = tvMultiSelect;
        this.doneText = doneText;
        this.tvTopTips = tvTopTips;
        this.undoRedoComponent = undoRedoComponent;
        this.vsStickerGuider = vsStickerGuider;
    }

    /**
     * Only an implementing subclass gives this a body. getActivity returns whatever that body
     * stored in activity, or null if nothing was stored.
     */
    public abstract void setActivity(@Nullable FragmentActivity activity);

    @Nullable
    public FragmentActivity getActivity() {
        return activity;
    }

    @NonNull
    public static ActivityImageStudioBinding inflateView(@NonNull LayoutInflater inflater) {
        // Ends in the two-argument overload with the default component. That overload inflates
        // with no parent and without attaching, so the inflater creates no layout parameters for
        // the root view.
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityImageStudioBinding inflateView(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated layout is added to root. With false, root only
        // supplies layout parameters and the caller must add the view itself.
        return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityImageStudioBinding inflateView(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout id and builds its binding. A null component is
        // allowed by the annotation and is passed on as it is.
        return (ActivityImageStudioBinding) ViewDataBinding.inflateInternal(inflater, ResLAYOUT.activity_image_studio, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityImageStudioBinding inflateView(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Same as the four-argument form with a null parent and attachToRoot false.
        return (ActivityImageStudioBinding) ViewDataBinding.inflateInternal(inflater, ResLAYOUT.activity_image_studio, null, false, component);
    }

    public static ActivityImageStudioBinding bindView(@NonNull View view) {
        // For a view already inflated from this layout; nothing is inflated again here.
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityImageStudioBinding bindView(@NonNull View view,
            @Nullable Object component) {
        // The layout id tells ViewDataBinding which binding to build for the view, and the cast
        // assumes it yields this type.
        return (ActivityImageStudioBinding) ViewDataBinding.bind(component, view, ResLAYOUT.activity_image_studio);
    }
}
