/*
 * Binds a guide mask layout with a FrameLayout root, hands a GuideMaskView and a tips TextView to
 * the DialogFilterShopBinding parent, and gives the text view a shape background on each rebind.
 * The mask view is found by ID into slot 2, while the text view comes from slot 1 through its
 * layout tag, which the constructor clears. invalidateAll sets bit 0x1 and schedules a rebind.
 * executeBindings takes and clears the flags under the lock and then styles tvTips outside it.
 * Since neither setVariable nor onFieldChange sets a flag, restyling happens only after
 * invalidateAll.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.toast.ViewBindingAdapters;

import com.elrovio.widget.GuideMaskView;
import com.res.ANRTrace;
import com.res.provider.ResCOLOR;
import com.res.provider.ResID;

public class GuideMaskBinding extends DialogFilterShopBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Only the mask view is registered, at slot 2; slot 1 is left for the tagged text view and
        // slot 0 for the root.
        ANRTrace.begin(31584);
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResID.gmv, 2);
        ANRTrace.end(31584);
    }

    @NonNull
    private final FrameLayout rootLayout;
    // pending rebind flags
    private long mDirtyFlags = -1L;

    public GuideMaskBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root, the tagged text view and the ID-mapped mask view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3,
                sIncludes, sViewsWithIds));
    }

    private GuideMaskBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The mask view from slot 2 is passed before the text view from slot 1, so the argument
        // order, not slot order, decides which parent field each view fills.
        super(bindingComponent, root, 0
                , (GuideMaskView) bindings[2]
                , (TextView) bindings[1]
        );
        // Slot 0 is the root view; its tag is cleared before setRootTag links it to this binding.
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // tvTips is the parent field filled from slot 1, and its layout tag is cleared just like
        // the root's.
        this.tvTips.setTag(null);
        setRootTag(root);
        // Kept last because the first rebind styles tvTips, which must already be assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.begin(31579);
        synchronized (this) {
            try {
                // Guarded by the same monitor as the read-and-clear in executeBindings, so setting
                // the bit can't be lost between that read and the clear.
                mDirtyFlags = 0x1L;
            } catch (Throwable e) {
                ANRTrace.end(31579);
                throw e;
            }
        }
        requestRebind();
        ANRTrace.end(31579);
    }

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.begin(31580);
        try {
            synchronized (this) {
                try {
                    // Any nonzero value is pending, including the -1 set before invalidateAll
                    // first runs.
                    if (mDirtyFlags != 0) {
                        return true;
                    }

                    boolean pending = false;
                    return pending;
                } catch (Throwable e) {
                    throw e;
                }
            }
        } finally {
            ANRTrace.end(31580);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every ID is accepted and ignored, leaving the flags untouched.
        ANRTrace.begin(31581);
        ANRTrace.end(31581);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false unconditionally, so field changes never mark the binding dirty.
        ANRTrace.begin(31582);
        ANRTrace.end(31582);
        return false;
    }

    @Override
    protected void executeBindings() {
        ANRTrace.begin(31583);
        long dirtyFlags;
        synchronized (this) {
            try {
                // Snapshotting before zeroing lets the styling run outside the lock while a later
                // invalidateAll still sets a fresh bit.
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;

            } catch (Throwable e) {
                ANRTrace.end(31583);
                throw e;
            }
        }

        // With 0 in the snapshot, for example on a pass that no invalidateAll preceded, the
        // background is left as it is.
        if ((dirtyFlags & 0x1L) != 0) {
            // The white color is resolved through tvTips' own resources on each pass; the
            // remaining adapter arguments are fixed literals.
            ViewBindingAdapters.setShapeBackground(this.tvTips, 0, getColorFromResource(this.tvTips, ResCOLOR.white),
                    0f, 0, 10, 0f, 0f, 0f, 0f);
        }
        ANRTrace.end(31583);
    }
}
