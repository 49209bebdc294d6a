/*
 * Binds a press-image layout that has no variables and applies no view properties, so rebinding
 * only clears the dirty state. Construction maps four slots and passes the container and three
 * id-mapped image views to the parent. It then calls invalidateAll, which sets bit 0x1 and
 * requests a rebind. executeBindings then zeroes the flags, so hasPendingBindings reports false.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrovio.widget.PressImageView;
import com.res.ANRTrace;
import com.res.provider.ResID;

public class PressImageViewBinding extends AbstractPressImageViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        ANRTrace.enter(2118);
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 are found by id, and slot 0 is the root FrameLayout, flContainer.
        sViewsWithIds.put(ResID.iv, 1);
        sViewsWithIds.put(ResID.iv_right, 2);
        sViewsWithIds.put(ResID.iv_right_top, 3);
        ANRTrace.exit(2118);
    }
    private long mDirtyFlags = -1L;

    public PressImageViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0 and the three id-mapped views at 1 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private PressImageViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        super(bindingComponent, root, 0
                , (PressImageView) bindings[1], (ImageView) bindings[2], (ImageView) bindings[3], (FrameLayout) bindings[0]
        );
        // Clears the tag that mapBindings relied on to locate the root container.
        this.flContainer.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        try {
            ANRTrace.enter(2113);
            synchronized (this) {
                // Bit 0x1 is the only flag value this binding sets besides the initial -1.
                mDirtyFlags = 0x1L;
            }
            requestRebind();
            ANRTrace.exit(2113);
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        try {
            ANRTrace.enter(2114);
            synchronized (this) {
                // Returns true from construction, because mDirtyFlags begins at -1, and stays true
                // until executeBindings runs.
                if (mDirtyFlags != 0) {
                    ANRTrace.exit(2114);
                    return true;
                }
            }
            ANRTrace.exit(2114);
            return false;
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        ANRTrace.enter(2115);
        // Reports every variable id as set, although nothing is stored.
        boolean variableSet = true;
        ANRTrace.exit(2115);
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.enter(2116);
        // Returning false means a field change never triggers a rebind.
        boolean onfieldChange = false;
        ANRTrace.exit(2116);
        return onfieldChange;
    }

    @Override
    protected void executeBindings() {
        try {
            ANRTrace.enter(2117);
            synchronized (this) {
                // Nothing is applied to the views. Clearing the flags is the whole rebind, and it
                // only marks the pending request as done.
                mDirtyFlags = 0;
            }
            ANRTrace.exit(2117);
        } catch (Throwable th) {
            throw th;
        }
    }
}
