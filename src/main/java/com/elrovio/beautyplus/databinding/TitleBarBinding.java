/*
 * Binds a FrameLayout root, kept privately, and a RelativeLayout and a TextView passed to
 * VideoCoverVideoTitleBinding. The two child views are found by resource id. With no variables,
 * invalidateAll sets a dirty flag and asks for a rebind, and executeBindings only clears the flag,
 * so hasPendingBindings is true exactly between the two calls.
 */
package com.elrovio.beautyplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.res.ANRTrace;

public class TitleBarBinding extends VideoCoverVideoTitleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        ANRTrace.e(39891);
        sViewsWithIds = new android.util.SparseIntArray();
        // rl_top is stored in slot 1 and tv_title in slot 2; slot 0 is the root.
        sViewsWithIds.put(com.res.provider.ResID.rl_top, 1);
        sViewsWithIds.put(com.res.provider.ResID.tv_title, 2);
        ANRTrace.a(39891);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    private long mDirtyFlags = -1L;
    public TitleBarBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 is the root plus the two mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TitleBarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is cast to RelativeLayout and slot 2 to TextView, matching the table above.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's tag after mapBindings has read it.
        this.mboundView0.setTag(null);
        // Tags the root with this binding so that it can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        ANRTrace.e(39890);
        synchronized(this) {
            // There are no variables to apply, so the only work is resetting the flag.
            mDirtyFlags = 0;
        }
        ANRTrace.a(39890);
    }
    @Override
    public boolean hasPendingBindings() {
        ANRTrace.e(39887);
        synchronized(this) {
            // The early return repeats the closing ANRTrace.a call with the same number, so both
            // exits pass through it.
            if (mDirtyFlags != 0) {
                ANRTrace.a(39887);
                return true;
            }
        }
        ANRTrace.a(39887);
        return false;
    }

    @Override
    public void invalidateAll() {
        ANRTrace.e(39886);
        synchronized(this) {
                // Sets the single bit 1, which hasPendingBindings reads as pending.
                mDirtyFlags = 0x1L;
        }
        // Runs after the lock is released, so only the flag write is guarded.
        requestRebind();
        ANRTrace.a(39886);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        ANRTrace.e(39888);
        boolean variableSet = true;
        ANRTrace.a(39888);
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.e(39889);
        ANRTrace.a(39889);
        return false;
    }

}
