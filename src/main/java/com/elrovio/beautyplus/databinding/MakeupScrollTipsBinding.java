/*
 * Binds a layout rooted at a FrameLayout with five view slots: slot 0 is the root, slots 2 to 4
 * come from the static ID table, and slot 1 has no ID entry. The constructor clears the tags of
 * the root and topDivider and marks the binding dirty. executeBindings consumes the dirty flag
 * and, if bit 0x1 is set, gives topDivider a shape background with a fixed ARGB color literal.
 * Nothing else is observed, so setVariable and onFieldChange change no state.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.res.ANRTrace;
import com.res.provider.ResID;

public class MakeupScrollTipsBinding extends CoverRightFunctionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        ANRTrace.enter(22593);
        includes = null;
        viewsWithIds = new SparseIntArray();
        // Maps three resource IDs to slots 2, 3 and 4, and slot 0 is left for the root.
        viewsWithIds.put(ResID.fl_right, 2);
        viewsWithIds.put(ResID.ll_makeup_scroll_tips, 3);
        viewsWithIds.put(ResID.rightLine, 4);
        ANRTrace.exit(22593);
    }

    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public MakeupScrollTipsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 5 covers indexes 0 through 4, and the highest of these is the rightLine slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }
    private MakeupScrollTipsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[4]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // topDivider is the only view executeBindings writes to, and it has its tag cleared along
        // with the root, while slots 2 to 4 keep theirs.
        this.topDivider.setTag(null);
        setRootTag(root);
        // Setting bit 0x1 here makes the first executeBindings pass apply the divider background.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.enter(22588);
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
        ANRTrace.exit(22588);
    }

    @Override
    public boolean hasPendingBindings() {
        try {
            ANRTrace.enter(22589);
            synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
            return false;
        } finally {
            ANRTrace.exit(22589);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        try {
            ANRTrace.enter(22590);
            // Any variable ID returns true, and nothing is stored.
            boolean variableSet = true;
            return variableSet;
        } finally {
            ANRTrace.exit(22590);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        try {
            ANRTrace.enter(22591);
            return false;
        } finally {
            ANRTrace.exit(22591);
        }
    }

    protected void executeBindings() {
        ANRTrace.enter(22592);
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under the lock lets an invalidateAll on another thread
            // set the flag again for a later pass.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // The color is a literal, not a resource, so theme or resource overrides do not change
            // it.
            app.toast.ViewBindingAdapters.setShapeBackground(this.topDivider, 0, 0xfffb5986, 0f, 0, 4f, 0f, 0f, 0f, 0f);
        }
        ANRTrace.exit(22592);
    }

}
