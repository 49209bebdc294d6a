/*
 * Binds a large layout that declares no variables: a background frame, a watermark image view,
 * bottom action buttons with their texts, tip texts, a save-loading view, a click barrier and one
 * ViewStub. The public constructor asks mapBindings for thirty slots. The private constructor
 * passes twenty-nine views, plus a ViewStubProxy built around slot 3, to the superclass, then ties
 * the proxy back to this binding. mDirtyFlags, guarded by the instance lock, records whether a
 * pass is pending. executeBindings clears it and also runs the stub's binding once the stub has
 * one.
 */
package com.elrovio.beautyplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.res.ANRTrace;
import com.res.provider.ResID;

/**
 * Unlike the other covers, the root is exposed as leftPanel, and the water tips view is a ViewStub
 * whose binding is run from here.
 */
public class CoverSelfieConfirmBindingImpl extends CoverSelfieConfirmBinding {

    /**
     * Null since no binding layouts are included. The ViewStub is handled through stubProxy rather
     * than through this array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        ANRTrace.begin(13518);
        // Ids map to slots 1 to 29. Slot 0 is the root RelativeLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 becomes the FrameLayout and slot 2 the WaterMarkImageView passed to the
        // superclass.
        sViewsWithIds.put(ResID.fl_background, 1);
        sViewsWithIds.put(ResID.source_image_view, 2);
        // Slot 3 holds a ViewStub. The constructor wraps it in a ViewStubProxy instead of casting
        // it to a view class.
        sViewsWithIds.put(ResID.vs_water_tips, 3);
        sViewsWithIds.put(ResID.ai_tips, 4);
        sViewsWithIds.put(ResID.tv_ai_beauty_debug, 5);
        sViewsWithIds.put(ResID.bottomOpt_container, 6);
        sViewsWithIds.put(ResID.cl_bottom_bar, 7);
        sViewsWithIds.put(ResID.saveLoadingView, 8);
        sViewsWithIds.put(ResID.back_container, 9);
        sViewsWithIds.put(ResID.back_btn, 10);
        sViewsWithIds.put(ResID.back_text, 11);
        sViewsWithIds.put(ResID.flare_container, 12);
        sViewsWithIds.put(ResID.rl_flare, 13);
        sViewsWithIds.put(ResID.flare_btn, 14);
        sViewsWithIds.put(ResID.flare_text, 15);
        sViewsWithIds.put(ResID.edit_container, 16);
        sViewsWithIds.put(ResID.edit_btn, 17);
        sViewsWithIds.put(ResID.edit_text, 18);
        sViewsWithIds.put(ResID.share_container, 19);
        sViewsWithIds.put(ResID.share_btn, 20);
        sViewsWithIds.put(ResID.share_text, 21);
        sViewsWithIds.put(ResID.tv_montage_tip_container, 22);
        sViewsWithIds.put(ResID.tv_montage_tip, 23);
        sViewsWithIds.put(ResID.start_ai_beauty, 24);
        sViewsWithIds.put(ResID.ai_beauty_text, 25);
        sViewsWithIds.put(ResID.imageView2, 26);
        sViewsWithIds.put(ResID.ll_ai_beauty_tips, 27);
        sViewsWithIds.put(ResID.tv_ai_beauty_tips, 28);
        // clickBarrier, at slot 29, is the highest slot, which is why mapBindings is given 30.
        sViewsWithIds.put(ResID.clickBarrier, 29);
        ANRTrace.end(13518);
    }
    /**
     * -1 means bindings are pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public CoverSelfieConfirmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 slots cover slot 0 plus the 29 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private CoverSelfieConfirmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, so the indexes jump around. Slot 0 (the
        // root) arrives as leftPanel, and slot 3 is wrapped in a ViewStubProxy rather than cast.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[4]
            , (com.elrovio.widget.IconFrontView) bindings[10]
            , (android.widget.RelativeLayout) bindings[9]
            , (com.elrovio.widget.PressStrokeTextView) bindings[11]
            , (com.renvozo.ratiorelativelayout.RatioRelativeLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.view.View) bindings[29]
            , (com.elrovio.widget.IconFrontView) bindings[17]
            , (android.widget.RelativeLayout) bindings[16]
            , (com.elrovio.widget.PressStrokeTextView) bindings[18]
            , (android.widget.FrameLayout) bindings[1]
            , (com.elrovio.widget.IconFrontView) bindings[14]
            , (android.widget.RelativeLayout) bindings[12]
            , (com.elrovio.widget.PressStrokeTextView) bindings[15]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[13]
            , (com.elrovio.camera.xcamera.widget.CameraSaveLoadingView) bindings[8]
            , (com.elrovio.widget.IconFrontView) bindings[20]
            , (android.widget.RelativeLayout) bindings[19]
            , (com.elrovio.widget.PressStrokeTextView) bindings[21]
            , (com.elrovio.camera.beauty.WaterMarkImageView) bindings[2]
            , (com.elrovio.widget.PressRelativeLayout) bindings[24]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[23]
            , (android.widget.LinearLayout) bindings[22]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[3])
            );
        // leftPanel is the root, so this clears the root's plain tag before setRootTag records the
        // binding on it.
        this.leftPanel.setTag(null);
        // Links the stub so that a binding inflated from it later is tied to this one.
        stubProxy.setContainingBinding(this);
        // Records this binding on the root after the tag has been cleared and the stub has been
        // linked.
        setRootTag(root);
        // Sets the dirty bit and schedules the first pass, which clears the flags and checks the
        // stub.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.begin(13513);
        synchronized(this) {
                // Only bit 0 is set here. The stub's own binding is not invalidated, but it is
                // executed when this binding's pass runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
        ANRTrace.end(13513);
    }

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.begin(13514);
        synchronized(this) {
            // This early return calls end(13514) itself, so begin and end stay paired on both
            // paths.
            if (mDirtyFlags != 0) {
                ANRTrace.end(13514);
                return true;
            }
        }
        ANRTrace.end(13514);
        return false;
    }

    /**
     * Any id is reported as set, and the value is discarded because no variables exist.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        ANRTrace.begin(13515);
        ANRTrace.end(13515);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never asks for a rebind.
        ANRTrace.begin(13516);
        ANRTrace.end(13516);
        return false;
    }

    @Override
    protected void executeBindings() {
        ANRTrace.begin(13517);
        synchronized(this) {
            // The flags are cleared inside the lock, while the stub's binding below runs outside
            // it.
            mDirtyFlags = 0;
        }
        // getBinding stays null until the stub is inflated. Only after that are its pending
        // bindings run together with this one.
        if (stubProxy.getBinding() != null) {
            // executeBindingsOn runs the child binding's pending work now, so it updates in the
            // same pass as this binding.
            executeBindingsOn(stubProxy.getBinding());
        }
        ANRTrace.end(13517);
    }
}
