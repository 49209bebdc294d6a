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
 * Binding for the activity_image_studio layout. Each final field holds a view from that layout,
 * set once in the constructor and never reassigned; the concrete subclass supplies the views and
 * implements setActivity.
 */
public abstract class ActivityImageStudioBinding extends ViewDataBinding {
    @NonNull
    public final StudioCanvasContainer canvasContainer;
    @NonNull
    public final ConfirmCancelComponent confirmCancel;
    @NonNull
    public final ContrastComponent contrast;
    @NonNull
    public final View fakeBackground;
    @NonNull
    public final LinearLayout toolbar;
    @NonNull
    public final FrameLayout topContainer;
    @NonNull
    public final FrameLayout bottomContainer;
    @NonNull
    public final LinearLayout leftPanel;
    @NonNull
    public final FrameLayout rightPanel;
    @NonNull
    public final FrameLayout sidePanel;
    @NonNull
    public final FrameLayout effectContainer;
    @NonNull
    public final FrameLayout previewContainer;
    /**
     * Typed as another binding rather than a view, so its own fields reach the views of a nested
     * layout.
     */
    @NonNull
    public final BubbleTipsFormulaBinding cropLayer;
    @NonNull
    public final FormulaVersionTipsBinding toolbarBar;
    @NonNull
    public final FrameLayout tipContainer;
    @NonNull
    public final FrameLayout tipLayer;
    @NonNull
    public final PressImageView closeButton;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final IconFrontView backIcon;
    @NonNull
    public final LayerAdjustComponent layerAdjust;
    @NonNull
    public final LayerSelectComponent layerSelect;
    @NonNull
    public final LayerSelectGuideView layerGuide;
    @NonNull
    public final LinearLayout bottomBar;
    @NonNull
    public final PictureTransitionView pictureTransition;
    @NonNull
    public final ProView proBadge;
    @NonNull
    public final PictureSelectView pictureSelect;
    @NonNull
    public final RatioRelativeLayout ratioLayout;
    @NonNull
    public final StudioTabLayout tabLayout;
    @NonNull
    public final SaveBtnComponent saveButton;
    @NonNull
    public final Space spacer;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final LinearLayout hintLayout;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final PressTextView doneText;
    @NonNull
    public final TextView tvTopTips;
    @NonNull
    public final UndoRedoComponent undoRedo;
    /**
     * Wraps a ViewStub; the view behind it exists only after the stub is inflated, so its views
     * are not reachable until then.
     */
    @NonNull
    public final ViewStubProxy vsStickerGuider;

    /**
     * Bindable variable read by the layout's expressions; it changes only through the subclass's
     * setActivity, which also updates the bound views.
     */
    @Bindable
    protected FragmentActivity activity;

    /**
     * Argument order must match the order the subclass passes views in. Two views of the same type
     * swapped in the list still compile but land in the wrong fields.
     */
    protected ActivityImageStudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
            StudioCanvasContainer canvasContainer, ConfirmCancelComponent confirmCancel,
            ContrastComponent contrast, View fakeBackground, LinearLayout toolbar,
            FrameLayout topContainer, FrameLayout bottomContainer, LinearLayout leftPanel,
            FrameLayout rightPanel, FrameLayout sidePanel, FrameLayout effectContainer,
            FrameLayout previewContainer, BubbleTipsFormulaBinding cropLayer,
            FormulaVersionTipsBinding toolbarBar, FrameLayout tipContainer, FrameLayout tipLayer,
            PressImageView closeButton, ImageView logoImage, IconFrontView backIcon,
            LayerAdjustComponent layerAdjust, LayerSelectComponent layerSelect,
            LayerSelectGuideView layerGuide, LinearLayout bottomBar,
            PictureTransitionView pictureTransition, ProView proBadge,
            PictureSelectView pictureSelect, RatioRelativeLayout ratioLayout,
            StudioTabLayout tabLayout, SaveBtnComponent saveButton, Space spacer,
            TextView titleText, LinearLayout hintLayout, TextView hintText,
            PressTextView doneText, TextView tvTopTips, UndoRedoComponent undoRedo,
            ViewStubProxy vsStickerGuider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.canvasContainer = canvasContainer;
        this.confirmCancel = confirmCancel;
        this.contrast = contrast;
        this.fakeBackground = fakeBackground;
        this.toolbar = toolbar;
        this.topContainer = topContainer;
        this.bottomContainer = bottomContainer;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.sidePanel = sidePanel;
        this.effectContainer = effectContainer;
        this.previewContainer = previewContainer;
        this.cropLayer = cropLayer;
        this.toolbarBar = toolbarBar;
        this.tipContainer = tipContainer;
        this.tipLayer = tipLayer;
        this.closeButton = closeButton;
        this.logoImage = logoImage;
        this.backIcon = backIcon;
        this.layerAdjust = layerAdjust;
        this.layerSelect = layerSelect;
        this.layerGuide = layerGuide;
        this.bottomBar = bottomBar;
        this.pictureTransition = pictureTransition;
        this.proBadge = proBadge;
        this.pictureSelect = pictureSelect;
        this.ratioLayout = ratioLayout;
        this.tabLayout = tabLayout;
        this.saveButton = saveButton;
        this.spacer = spacer;
        this.titleText = titleText;
        this.hintLayout = hintLayout;
        this.hintText = hintText;
        this.doneText = doneText;
        this.tvTopTips = tvTopTips;
        this.undoRedo = undoRedo;
        this.vsStickerGuider = vsStickerGuider;
    }

    /**
     * Stores the activity for the layout's expressions; null is accepted, so expressions that use
     * it must allow for null.
     */
    public abstract void setActivity(@Nullable FragmentActivity activity);

    @Nullable
    public FragmentActivity getActivity() {
        return activity;
    }

    /**
     * Uses the default binding component and no parent, so the root gets no layout params from a
     * container.
     */
    @NonNull
    public static ActivityImageStudioBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityImageStudioBinding inflateView(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityImageStudioBinding inflateView(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Attaching to root makes the inflater add the inflated view to root; with a null root,
        // attachToRoot has no effect.
        return (ActivityImageStudioBinding) ViewDataBinding.inflateInternal(inflater, ResLAYOUT.activity_image_studio, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityImageStudioBinding inflateView(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (ActivityImageStudioBinding) ViewDataBinding.inflateInternal(inflater, ResLAYOUT.activity_image_studio, null, false, component);
    }

    /**
     * Binds a view already inflated from activity_image_studio; a view from any other layout
     * cannot produce this binding.
     */
    public static ActivityImageStudioBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityImageStudioBinding bindView(@NonNull View view,
            @Nullable Object component) {
        return (ActivityImageStudioBinding) ViewDataBinding.bind(component, view, ResLAYOUT.activity_image_studio);
    }
}
