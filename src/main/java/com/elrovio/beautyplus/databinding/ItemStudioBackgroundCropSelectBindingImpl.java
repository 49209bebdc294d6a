/*
 * Wraps a crop select item whose superclass receives an icon view and an auto-fit name view from
 * slots 1 and 2 of the array that mapBindings builds. The root FrameLayout in slot 0 stays here,
 * loses its tag, and the binding is attached to it with setRootTag. There are no variables or
 * observed fields, so mDirtyFlags is the only state. invalidateAll sets it to 0x1 and schedules a
 * pass, hasPendingBindings tests it, and executeBindings sets it back to 0 under the same lock.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.res.ANRTrace;
import com.res.provider.ResID;

/**
 * Has no bindable variables; the binding only holds the icon and name views.
 */
public class ItemStudioBackgroundCropSelectBindingImpl extends ItemStudioBackgroundCropSelectBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        ANRTrace.e(21405);
        // No included layouts, so mapBindings resolves only tagged views and the ids below.
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        // Slot 0 is the root FrameLayout; slots 1 and 2 are the icon and name views.
        viewsWithIds.put(ResID.ifv_icon, 1);
        viewsWithIds.put(ResID.tv_name, 2);
        ANRTrace.a(21405);
    }
        // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * The initial -1L is nonzero, so hasPendingBindings is already true before invalidateAll
     * narrows the value to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ItemStudioBackgroundCropSelectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus the two views in viewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));
    }
    private ItemStudioBackgroundCropSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.elrovio.widget.IconFrontView) bindings[1]
            , (com.elrovio.widget.AutoFitTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Slot 0 holds the root found by its layout tag; clearing the tag after lookup keeps it
        // from being read as a binding tag again.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.e(21400);
        synchronized(this) {
            // Flag 0x1 is the only flag and marks full invalidation.
            mDirtyFlags = 0x1L;
        }
        // Called after the lock is released; the pass it schedules later takes the same lock to
        // clear the flag.
        requestRebind();
        ANRTrace.a(21400);
    }

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.e(21401);
        synchronized(this) {
            if (mDirtyFlags != 0) {
                ANRTrace.a(21401);
                return true;
            }
        }
        ANRTrace.a(21401);
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        ANRTrace.e(21402);
        ANRTrace.a(21402);
        // Returns true for every id even though no variable is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.e(21403);
        ANRTrace.a(21403);
        // Returns false because the 0 passed to super registers no observed fields, so no field
        // change has anything to rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        ANRTrace.e(21404);
        synchronized (this) {
            // Nothing is bound, so executing only clears the pending state.
            mDirtyFlags = 0;
        }
        ANRTrace.a(21404);
    }
}
