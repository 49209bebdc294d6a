/*
 * Binds the gesture guide camera screen: it locates 43 view slots in the inflated hierarchy and
 * passes them to the superclass as typed fields. On a full rebind it draws shape backgrounds on
 * the camera and focus containers. Slots 22 and 40 are view stubs wrapped in ViewStubProxy objects
 * that register this binding as their container. Because of that, executeBindings also runs the
 * binding of any stub that has been inflated. The only state is one dirty bit in mDirtyFlags:
 * invalidateAll sets it, hasPendingBindings reads it and executeBindings consumes it under the
 * instance lock, and no variables or observed fields feed it.
 */
package com.elrovio.beautyplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.res.ANRTrace;
import com.res.provider.ResCOLOR;
import com.res.provider.ResID;

public class GestureGuideCameraBinding extends ActivityAutoCameraBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        ANRTrace.enter(23967);
        sIncludes = null;
        // Slots 3 to 42 are found by view id; slots 0, 1 and 2 (root layout, camera container,
        // focus container) have no id entry and are located through their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ResID.mMTCameraLayout, 3);
        sViewsWithIds.put(ResID.cl_camera, 4);
        sViewsWithIds.put(ResID.fl_camera_layout, 5);
        sViewsWithIds.put(ResID.mFocusView, 6);
        sViewsWithIds.put(ResID.mPortraitView, 7);
        sViewsWithIds.put(ResID.ll_guide_tip, 8);
        sViewsWithIds.put(ResID.iv_gesture_guide, 9);
        sViewsWithIds.put(ResID.tv_gesture_tip, 10);
        sViewsWithIds.put(ResID.fl_gesture, 11);
        sViewsWithIds.put(ResID.iv_top_gesture, 12);
        sViewsWithIds.put(ResID.tv_timer, 13);
        sViewsWithIds.put(ResID.tv_gesture_timer_tips, 14);
        sViewsWithIds.put(ResID.iv_gesture, 15);
        sViewsWithIds.put(ResID.tv_tip, 16);
        sViewsWithIds.put(ResID.cb_beauty_switch, 17);
        sViewsWithIds.put(ResID.iv_photo, 18);
        sViewsWithIds.put(ResID.fl_guide, 19);
        sViewsWithIds.put(ResID.rll_guide, 20);
        sViewsWithIds.put(ResID.iv_guide, 21);
        sViewsWithIds.put(ResID.mTimingIV, 22);
        sViewsWithIds.put(ResID.rl_top, 23);
        sViewsWithIds.put(ResID.ifv_back, 24);
        sViewsWithIds.put(ResID.ifv_flash, 25);
        sViewsWithIds.put(ResID.mFpbProgress, 26);
        sViewsWithIds.put(ResID.ifv_album, 27);
        sViewsWithIds.put(ResID.iv_timer, 28);
        sViewsWithIds.put(ResID.ifv_timer, 29);
        sViewsWithIds.put(ResID.ifv_switch, 30);
        sViewsWithIds.put(ResID.pb_hand_loading, 31);
        sViewsWithIds.put(ResID.seekBarContainer2, 32);
        sViewsWithIds.put(ResID.mExportSb, 33);
        sViewsWithIds.put(ResID.bottomView, 34);
        sViewsWithIds.put(ResID.rl, 35);
        sViewsWithIds.put(ResID.cv, 36);
        sViewsWithIds.put(ResID.tv_shortcut_enter, 37);
        sViewsWithIds.put(ResID.iv_shortcut_enter, 38);
        sViewsWithIds.put(ResID.mVWhiteCover, 39);
        sViewsWithIds.put(ResID.mVFillLight, 40);
        sViewsWithIds.put(ResID.ifv_setting, 41);
        sViewsWithIds.put(ResID.iv_shake, 42);
        ANRTrace.exit(23967);
    }

    public GestureGuideCameraBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 43 is the slot count, one more than the highest index (42) used in the constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    private GestureGuideCameraBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the superclass constructor exactly, and each cast must fit
        // the view in that slot; for example, slot 17 (cb_beauty_switch) goes in as the CheckBox
        // and slot 36 (cv) as the NewCaptureView.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[34]
            , (android.widget.CheckBox) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.elrovio.autocamera.NewCaptureView) bindings[36]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.FrameLayout) bindings[2]
            , (com.elrovio.widget.IconFrontView) bindings[27]
            , (android.widget.ImageView) bindings[29]
            , (com.elrovio.widget.IconFrontView) bindings[25]
            , (com.elrovio.widget.IconFrontView) bindings[30]
            , (com.elrovio.widget.IconFrontView) bindings[41]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[12]
            , (com.elrovio.widget.round.RoundLinearLayout) bindings[8]
            , (com.elrovio.widget.ExposureSeekBar) bindings[33]
            , (com.elrovio.camera.mvp.SimpleFocusView) bindings[6]
            , (com.elrovio.camera.ui.FastCaptureProgressBar) bindings[26]
            , (com.renvozo.library.camera.MTCameraLayout) bindings[3]
            , (com.elrovio.autocamera.PortraitView) bindings[7]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[22])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[40])
            , (android.view.View) bindings[39]
            , (android.widget.ProgressBar) bindings[31]
            , (com.renvozo.ratiorelativelayout.RatioRelativeLayout) bindings[35]
            , (com.renvozo.ratiorelativelayout.RatioRelativeLayout) bindings[23]
            , (com.elrovio.widget.round.RoundLinearLayout) bindings[20]
            , (com.renvozo.ratiorelativelayout.RatioRelativeLayout) bindings[0]
            , (com.elrovio.widget.VerticalSeekBarWrapper) bindings[32]
            , (android.widget.TextView) bindings[14]
            , (com.elrovio.widget.round.RoundTextView) bindings[10]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[13]
            , (com.elrovio.widget.round.RoundTextView) bindings[16]
            , (com.elrovio.widget.IconFrontView) bindings[24]
            , (android.widget.ImageView) bindings[42]
            );
        // Only the three tag-located views have their tags cleared, because the id-located views
        // carry no binding tag.
        this.cameraContainer.setTag(null);
        this.focusContainer.setTag(null);
        // Registering the containing binding ties the binding of an inflated stub to this one, and
        // executeBindings later reaches it through getBinding.
        this.stubTopBar.setContainingBinding(this);
        this.stubBottomBar.setContainingBinding(this);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets bit 0x1 and requests a rebind so the container backgrounds are drawn in the first
        // binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.enter(23962);
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
        ANRTrace.exit(23962);
    }

    @Override
    public boolean hasPendingBindings() {
        try {
            ANRTrace.enter(23963);
            synchronized (this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
            return false;
        } finally {
            ANRTrace.exit(23963);
        }
    }

    /**
     * Stores nothing and returns true for every variable id.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        ANRTrace.enter(23964);
        boolean variableSet = true;
        ANRTrace.exit(23964);
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.enter(23965);
        ANRTrace.exit(23965);
        // Returning false means no observed field change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        ANRTrace.enter(23966);
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock keeps an invalidateAll that arrives mid-pass
            // from being dropped: it sets the bit again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
                // The camera container's background uses a hex color parsed by Color.parseColor.
                // The focus container's uses white and color_cccccc, resolved against that view's
                // context. Both are applied only when bit 0x1 was set.
                app.toast.ViewBindingAdapters.setShapeBackground(this.cameraContainer, 0, 0, 3.0f, android.graphics.Color.parseColor("#E6EAF2"), 120, 0, 0, 0, 0);
                app.toast.ViewBindingAdapters.setShapeBackground(this.focusContainer, 0, getColorFromResource(this.focusContainer, ResCOLOR.white), 0.5f, getColorFromResource(this.focusContainer, ResCOLOR.color_cccccc), 0, 18.5f, 18.5f, 0, 0);
        }
        // A stub that has not been inflated yet has no binding and is skipped. Each inflated
        // stub's binding runs on every pass, not only when this binding's own bit was set.
        if (this.stubTopBar.getBinding() != null) {
            executeBindingsOn(this.stubTopBar.getBinding());
        }
        if (this.stubBottomBar.getBinding() != null) {
            executeBindingsOn(this.stubBottomBar.getBinding());
        }
        ANRTrace.exit(23966);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
