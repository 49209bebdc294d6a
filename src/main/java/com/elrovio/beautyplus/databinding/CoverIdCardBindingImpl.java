/*
 * Collects the views of a layout that declares no binding variables: icon buttons, a capture view,
 * a mask image and a click-barrier view. The public constructor asks mapBindings for a twelve-slot
 * array. The private constructor passes eleven entries to the superclass in its declared parameter
 * order, keeps slot 0 as rootLayout, attaches the binding to the root and invalidates it.
 * mDirtyFlags is the only state shared between invalidateAll, hasPendingBindings and
 * executeBindings, and every access is inside synchronized(this).
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.res.ANRTrace;
import com.res.provider.ResID;

/**
 * Looks up the capture screen's views by id. No expressions are bound, so this class only exposes
 * views and tracks the dirty flag.
 */
public class CoverIdCardBindingImpl extends CoverIdCardBinding {

    /**
     * Stays null, as no binding layouts are included. It is assigned once in the static block
     * below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray sparseIds;
    // views
    @NonNull
    private final FrameLayout rootLayout;

    static {
        ANRTrace.e(39906);
        includedLayouts = null;
        // Ids map to slots 1 to 11. Slot 0 is the root, found by its layout tag.
        sparseIds = new SparseIntArray();
        sparseIds.put(ResID.iv_mask, 1);
        sparseIds.put(ResID.iv_time, 2);
        sparseIds.put(ResID.rl_top_bar, 3);
        sparseIds.put(ResID.mIvBack, 4);
        sparseIds.put(ResID.mIvSwitchRatio, 5);
        sparseIds.put(ResID.ifv_flash, 6);
        sparseIds.put(ResID.ifv_count_down, 7);
        sparseIds.put(ResID.mIvSwitchCamera, 8);
        sparseIds.put(ResID.fl_bar, 9);
        sparseIds.put(ResID.iv_capture, 10);
        sparseIds.put(ResID.vClickBarrier, 11);
        ANRTrace.a(39906);
    }

    // bit 0x1 set: the whole layout needs rebinding
    private long mDirtyFlags = -1L;

    public CoverIdCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is one more than the highest slot, 11. Adding an id means raising it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includedLayouts, sparseIds));
    }

    private CoverIdCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the base constructor's parameters. A misplaced slot throws
        // ClassCastException when types differ, or silently exposes the wrong view when they
        // match.
        super(bindingComponent, root,
                0,
                // flBar
                (android.widget.FrameLayout) bindings[9],
                // ifvCountDown
                (com.elrovio.widget.IconFrontView) bindings[7],
                // ifvFlash
                (com.elrovio.widget.IconFrontView) bindings[6],
                // ivCapture
                (com.elrovio.camera.xcamera.widget.CameraCaptureView) bindings[10],
                // ivMask
                (com.elrovio.widget.CircleImageView) bindings[1],
                // ivTime
                (android.widget.ImageView) bindings[2],
                // mIvBack
                (com.elrovio.widget.IconFrontView) bindings[4],
                // mIvSwitchCamera
                (com.elrovio.widget.IconFrontView) bindings[8],
                // mIvSwitchRatio
                (com.elrovio.widget.IconFrontView) bindings[5],
                // rlTopBar
                (android.widget.RelativeLayout) bindings[3],
                // vClickBarrier
                (android.view.View) bindings[11]);
        // Slot 0 is the root handed to the constructor. It is kept as rootLayout but not exposed
        // by this class.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the root's plain tag so that setRootTag can store this binding on it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules a pass that does nothing but reset the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.e(39901);
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Defers the pass: executeBindings runs later, and hasPendingBindings answers true in the
        // meantime.
        requestRebind();
        ANRTrace.a(39901);
    }

    @Override
    public boolean hasPendingBindings() {
        // The early return below calls ANRTrace.a with 39902 too, so each path pairs it with this
        // ANRTrace.e.
        ANRTrace.e(39902);
        synchronized (this) {
            if (mDirtyFlags != 0) {
                ANRTrace.a(39902);
                return true;
            }
        }
        ANRTrace.a(39902);
        return false;
    }

    /**
     * Any id is accepted and the value is ignored, because this layout declares no variables.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        ANRTrace.e(39903);
        ANRTrace.a(39903);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so there is no field change to react to and no rebind is ever
        // requested.
        ANRTrace.e(39904);
        ANRTrace.a(39904);
        return false;
    }

    @Override
    protected void executeBindings() {
        ANRTrace.e(39905);
        // Only clears the flags. There is nothing to bind.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        ANRTrace.a(39905);
    }
}
