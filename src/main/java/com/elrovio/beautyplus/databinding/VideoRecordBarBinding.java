/*
 * Binds the video recording bar: a root FrameLayout containing the bottom and camera bars, a
 * spacer, delete and finish buttons, and a recording-progress view. The static table gives those
 * six ids slots 1 to 6, and mapBindings builds a seven-slot array with the root in slot 0. The
 * constructor forwards the six views to the superclass in its own parameter order and keeps the
 * root. There are no variables, so executeBindings just clears the dirty flag that invalidateAll
 * set.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.res.ANRTrace;
import com.res.provider.ResID;

@SuppressWarnings("unchecked")
public class VideoRecordBarBinding extends VideoCaptureCoverBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        ANRTrace.e(25480);
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id here must keep the slot number that the constructor casts. Changing a number
        // means changing the matching bindings index below.
        sViewsWithIds.put(ResID.rl_bottom_bar, 1);
        sViewsWithIds.put(ResID.rl_camera_bar, 2);
        sViewsWithIds.put(ResID.s_cb, 3);
        sViewsWithIds.put(ResID.iv_delete_video, 4);
        sViewsWithIds.put(ResID.iv_video_finish, 5);
        sViewsWithIds.put(ResID.bpv_recording_progress, 6);
        ANRTrace.a(25480);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public VideoRecordBarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots are needed: the root at 0 plus the six ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private VideoRecordBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views are passed in the superclass's parameter order, not slot order: progress view
        // 6, delete 4, finish 5, bottom bar 1, camera bar 2, spacer 3.
        super(bindingComponent, root, 0
            , (com.elrovio.camera.xcamera.widget.VideoBreathePointView) bindings[6]
            , (com.elrovio.widget.PressImageView) bindings[4]
            , (com.elrovio.widget.PressImageView) bindings[5]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.Space) bindings[3]
            );
        // Slot 0 is the root, so this cast assumes the layout's root is a FrameLayout.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Records this binding on the root view so that it can be found from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        try {
            ANRTrace.e(25475);
            synchronized(this) {
                    // Bit 0x1 replaces the all-ones starting value and stays set until
                    // executeBindings clears it.
                    mDirtyFlags = 0x1L;
            }
            requestRebind();
            ANRTrace.a(25475);
        }
        catch (Throwable exception) {
            throw exception;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        try {
            ANRTrace.e(25476);
            synchronized(this) {
                if (mDirtyFlags != 0) {
                    ANRTrace.a(25476);
                    return true;
                }
            }
            ANRTrace.a(25476);
            return false;
        }
        catch (Throwable exception) {
            throw exception;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        try {
            ANRTrace.e(25477);
            ANRTrace.a(25477);
            // No variables are declared, so any id and value are ignored and reported as accepted.
            return true;
        }
        catch (Throwable exception) {
            throw exception;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        try {
            ANRTrace.e(25478);
            ANRTrace.a(25478);
            // Nothing observable is bound, so no field change ever causes a rebind.
            return false;
        }
        catch (Throwable exception) {
            throw exception;
        }
    }

    @Override
    protected void executeBindings() {
        try {
            ANRTrace.e(25479);
            synchronized(this) {
                // With no expressions to apply, resetting the flags is the entire pass, and
                // hasPendingBindings then returns false.
                mDirtyFlags = 0;
            }
        }
        finally {
            ANRTrace.a(25479);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
