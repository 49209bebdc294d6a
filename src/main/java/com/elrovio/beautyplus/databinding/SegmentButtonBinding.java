/*
 * Binds a layout holding a contract image view and a segment button group inside a root
 * FrameLayout. The constructor looks up three slots, passes slots 1 and 2 to the superclass and
 * keeps the root itself. invalidateAll sets the single dirty bit and requests a rebind.
 * executeBindings snapshots and clears the flags under the lock and, when bit 0x1 is set, gives
 * the contract image a shape background in a resource color. That happens once after construction
 * and again after any later invalidateAll.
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

public class SegmentButtonBinding extends FragmentSuspendBeautyAcneBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        ANRTrace.e(14682);
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the group is found by ID, into slot 2. The root (slot 0) and the image (slot 1) are
        // matched by their binding tags.
        sViewsWithIds.put(ResID.xsbg, 2);
        ANRTrace.a(14682);
    }
    // views
    @NonNull
    private final FrameLayout rootLayout;

    public SegmentButtonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots cover the indices 0 to 2 that the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SegmentButtonBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.elrovio.camera.widget.CameraContractImageView) bindings[1]
                , (com.elrovio.beautyplus.miniapp.XSegmentButtonGroup) bindings[2]
                );
        // The image and the root lose their binding tags once they have been looked up.
        this.contractImage.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.e(14677);
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
        ANRTrace.a(14677);
    }
    @Override
    public boolean hasPendingBindings() {
        ANRTrace.e(14678);
        synchronized(this) {
            if (dirtyFlags != 0) {
                ANRTrace.a(14678);
                return true;
            }
        }
        ANRTrace.a(14678);
        return false;
    }
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        ANRTrace.e(14679);
        boolean variableSet = true;
        ANRTrace.a(14679);
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.e(14680);
        ANRTrace.a(14680);
        // No observable fields are bound, so field changes never mark anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        ANRTrace.e(14681);
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // The flags are cleared under the lock, so a flag set after this snapshot schedules a
            // new rebind.
            this.dirtyFlags = 0;
        }
        // Of the methods here, only invalidateAll sets this bit, so the background is reapplied
        // only on a full invalidation.
        if ((dirtyFlags & 0x1L) != 0) {
            app.toast.ViewBindingAdapters.setShapeBackground(this.contractImage, 1, ViewDataBinding.getColorFromResource(this.contractImage, com.res.provider.ResCOLOR.color_b3333333), 0f, 0, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f);
        }
        ANRTrace.a(14681);
    }
    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
