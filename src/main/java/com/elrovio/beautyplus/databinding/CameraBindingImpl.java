/*
 * Binds the camera screen's bottom-bar layout for data binding, with no variables and no bound
 * expressions. The public constructor calls mapBindings, which collects the root and nine
 * id-tagged views into a ten-slot array. The private constructor then passes slots 1 to 9 to the
 * superclass by type. mDirtyFlags is the only state. Construction ends in invalidateAll, which
 * sets the flag to 1 and requests a rebind, and hasPendingBindings reports true until
 * executeBindings clears it.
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
 * 相机底部操作栏
 */
public class CameraBindingImpl extends CoverCameraCaptureBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // 根布局
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * Starts at -1 so any nonzero test sees work pending; the constructor's invalidateAll
     * overwrites it with 1.
     */
    private long mDirtyFlags = -1L;

    static {
        ANRTrace.e(31841);
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each value is a slot index in the bindings array; for example, the view with id
        // ResID.cst lands in bindings[9] and is passed as the CameraModeTab argument.
        sViewsWithIds.put(ResID.fl_bottom_bar, 1);
        sViewsWithIds.put(ResID.rl_camera_bar, 2);
        sViewsWithIds.put(ResID.iv_ar_enter, 3);
        sViewsWithIds.put(ResID.fl_montage_album, 4);
        sViewsWithIds.put(ResID.cb, 5);
        sViewsWithIds.put(ResID.fl_effect_enter, 6);
        sViewsWithIds.put(ResID.iv_effect_enter, 7);
        sViewsWithIds.put(ResID.red_dot, 8);
        sViewsWithIds.put(ResID.cst, 9);
        ANRTrace.a(31841);
    }

    public CameraBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 10 is one more than the highest slot in sViewsWithIds, because slot 0 holds the
        // root and the constructor reads up to bindings[9].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private CameraBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.elrovio.camera.xcamera.widget.CameraCaptureView) bindings[5]
                , (com.elrovio.camera.xcamera.widget.CameraModeTab) bindings[9]
                , (android.widget.FrameLayout) bindings[1]
                , (android.widget.FrameLayout) bindings[6]
                , (android.widget.FrameLayout) bindings[4]
                , (com.elrovio.camera.xcamera.widget.CameraArIconFrontView) bindings[3]
                , (com.elrovio.widget.IconFrontView) bindings[7]
                , (android.view.View) bindings[8]
                , (com.renvozo.ratiorelativelayout.RatioRelativeLayout) bindings[2]
        );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 1, so hasPendingBindings returns true until the first
        // executeBindings run.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.e(31837);
        synchronized (this) {
            if (mDirtyFlags != 0) {
                ANRTrace.a(31837);
                return true;
            }
        }
        ANRTrace.a(31837);
        return false;
    }

    @Override
    public void invalidateAll() {
        ANRTrace.e(31836);
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
        ANRTrace.a(31836);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        ANRTrace.e(31838);
        ANRTrace.a(31838);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.e(31839);
        boolean handled = false;
        ANRTrace.a(31839);
        return handled;
    }

    @Override
    protected void executeBindings() {
        ANRTrace.e(31840);
        synchronized (this) {
            // Only clears the flag; with no variables or expressions there is nothing to write to
            // the views.
            mDirtyFlags = 0;
        }
        ANRTrace.a(31840);
    }

}
