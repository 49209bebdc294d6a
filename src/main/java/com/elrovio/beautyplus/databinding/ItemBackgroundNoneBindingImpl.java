/*
 * Binds the empty background item, made of a FrameLayout root and one IconFrontView found by id.
 * Construction maps a two-slot array, hands slot 1 to the superclass, keeps the root and then
 * calls invalidateAll. executeBindings takes a snapshot of mDirtyFlags and clears it under the
 * lock. When bit 0x1 is set, it gives the root a shape background built from the Gray_Background
 * color.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.toast.ViewBindingAdapters;
import com.elrovio.widget.IconFrontView;
import com.res.ANRTrace;
import com.res.provider.ResCOLOR;
import com.res.provider.ResID;

public class ItemBackgroundNoneBindingImpl extends ItemBackgroundNoneBinding {



    /**
     * Null, so no included layouts are mapped.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static{
        ANRTrace.e(28195);
        // Built in a local and assigned once, so sViewsWithIds is written a single time.
        SparseIntArray viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ResID.emptyTemplate, 1);
        sViewsWithIds = viewsWithIds;
        ANRTrace.a(28195);
    }
    @NonNull
    private final FrameLayout rootLayout;

    public ItemBackgroundNoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 2 covers the root at slot 0 and the emptyTemplate view at slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemBackgroundNoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the only view passed to the parent, and a type mismatch there throws at this
        // cast.
        super(bindingComponent, root, 0
            , (IconFrontView) bindings[1]
        );
        this.rootLayout = (FrameLayout) bindings[0];
        // The tag is cleared once mapBindings has read it, and setRootTag then puts this binding
        // on root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Ends construction with bit 0x1 set in place of the all-ones initializer, so the first
        // pass applies the background.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.e(28190);
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Runs outside the lock.
        requestRebind();
        ANRTrace.a(28190);
    }

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.e(28191);
        synchronized(this) {
            // Any nonzero value means pending, and exit comes before the early return so the trace
            // stays paired.
            if (mDirtyFlags != 0) {
                ANRTrace.a(28191);
                return true;
            }
        }
        ANRTrace.a(28191);
        return false;
    }

    @Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
        ANRTrace.e(28192);
        // Reports every id as set without storing it, since no variables exist.
        boolean variableSet = true;
        ANRTrace.a(28192);
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no fields are observed.
        ANRTrace.e(28193);
        ANRTrace.a(28193);
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        ANRTrace.e(28194);
        // Flags are read and cleared under the lock. A bit set by invalidateAll after this point
        // stays set for the next pass.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Bit 0x1 is set only by the initializer and by invalidateAll. So the background is
        // applied on the first pass and again after each invalidation.
        if ((dirtyFlags & 0x1L) != 0) {

                // Gray_Background is resolved through rootLayout on every pass. The literal 10 is
                // cast to float to fit that parameter of setShapeBackground.
                ViewBindingAdapters.setShapeBackground(this.rootLayout, 0, ViewDataBinding.getColorFromResource(rootLayout, ResCOLOR.Gray_Background), 0, 0
                    , (float) 10, 0, 0, 0, 0);
        }
        ANRTrace.a(28194);
    }
    /**
     * Starts with all bits set, so the 0x1 test passes even before invalidateAll runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
