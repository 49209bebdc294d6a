/*
 * Binds a camera cover top bar layout that has no variables or expressions. mapBindings fills a
 * seven-slot array from the root and six id-mapped views, and the private constructor casts each
 * slot into the superclass fields. The constructor then clears the root tag, attaches the binding
 * with setRootTag and calls invalidateAll. The only state is mDirtyFlags, guarded by this object's
 * lock: invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrovio.camera.xcamera.widget.CameraAlbumPreviewView;
import com.elrovio.widget.IconFrontView;
import com.renvozo.ratiorelativelayout.RatioRelativeLayout;
import com.res.ANRTrace;
import com.res.provider.ResID;

/**
 * Binding for the album preview cover top bar. It has no variables or expressions, so a rebind
 * only clears the dirty flag.
 */
public class CoverTopBarBindingImpl extends CoverTopBarBinding {

    /**
     * Null because the layout has no included layouts, so mapBindings has no include slots to
     * fill.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    // views
    @NonNull
    private final FrameLayout rootLayout;

    /**
     * Starts as all bits set, so the binding counts as pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    static {
        ANRTrace.e(22746);
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slot 0 is the root, so slots run 1 to 6
        // and the array size passed to mapBindings must stay at 7.
        sViewsWithIds = new SparseIntArray();
        // Slot 1 becomes the RatioRelativeLayout, which is the last superclass argument in the
        // private constructor.
        sViewsWithIds.put(ResID.rl_top_bar, 1);
        sViewsWithIds.put(ResID.mIvBack, 2);
        sViewsWithIds.put(ResID.mIvSwitchRatio, 3);
        sViewsWithIds.put(ResID.mIvAlbumNew, 4);
        sViewsWithIds.put(ResID.mIvSettingNew, 5);
        sViewsWithIds.put(ResID.mIvSwitchCamera, 6);
        ANRTrace.a(22746);
    }

    /**
     * mapBindings walks the root once and fills the slot array, and the private constructor then
     * consumes it.
     */
    public CoverTopBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private CoverTopBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts and slot numbers must match the map above. For example, slot 4 is mIvAlbumNew
        // and becomes the CameraAlbumPreviewView argument.
        super(bindingComponent, root, 0, (CameraAlbumPreviewView) bindings[4], (IconFrontView) bindings[2], (IconFrontView) bindings[5], (IconFrontView) bindings[6], (IconFrontView) bindings[3], (RatioRelativeLayout) bindings[1]);
        // Slot 0 is the root FrameLayout. It is kept only so its tag can be cleared.
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        try {
            ANRTrace.e(22741);
            synchronized (this) {
                // Only bit 0x1 is used, because there is a single "all" flag and no variables.
                mDirtyFlags = 0x1L;
            }
        } catch (Throwable th) {
            ANRTrace.a(22741);
            // The failure is passed on to the caller, and requestRebind is not reached in that
            // case.
            throw th;
        }
        // Called outside the lock, after the flag is set, so the scheduled rebind sees the dirty
        // state.
        requestRebind();
        ANRTrace.a(22741);
    }

    @Override
    public boolean hasPendingBindings() {
        try {
            ANRTrace.e(22742);
            synchronized (this) {
                // Any nonzero value counts as pending. The value is all ones only until the
                // constructor's invalidateAll narrows it to 0x1.
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
            return false;
        } finally {
            ANRTrace.a(22742);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        try {
            ANRTrace.e(22743);
            // No variable ids exist, so the argument is ignored, yet every id is reported as
            // accepted.
            boolean variableSet = true;
            return variableSet;
        } finally {
            ANRTrace.a(22743);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        try {
            ANRTrace.e(22744);
            // Nothing is observed, so a field change never triggers a rebind.
            return false;
        } finally {
            ANRTrace.a(22744);
        }
    }

    @Override
    protected void executeBindings() {
        try {
            ANRTrace.e(22745);
            synchronized (this) {
                // Nothing to bind, so the pending state is simply cleared.
                mDirtyFlags = 0;
            }
        } finally {
            ANRTrace.a(22745);
        }
    }
}
