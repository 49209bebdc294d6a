/*
 * Binds a layout whose root FrameLayout holds one BoldTextView and which has no binding variables.
 * The constructor resolves the views once, then invalidateAll schedules a pass; executeBindings
 * writes nothing to the views and only clears the dirty flag, so hasPendingBindings turns false
 * after that one pass.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.res.ANRTrace;
import com.res.provider.ResID;

public class BoldNameBinding extends ItemTextTabBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        ANRTrace.e(12302);
        includedLayouts = null;
        // Each entry maps a view id to its slot in the bindings array; slot 0 is the root, so
        // tvName takes slot 1 and the array needs length 2.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ResID.tvName, 1);
        ANRTrace.a(12302);
    }
        // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Starts with every bit set, so the binding counts as pending even before invalidateAll
     * narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public BoldNameBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, viewsWithIds));
    }
    private BoldNameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.elrovio.widget.BoldTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so later lookups of that view's binding return
        // this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.e(12297);
        synchronized(this) {
            // 0x1 is the only flag in use here, and it stands for full invalidation.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
        ANRTrace.a(12297);
    }

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.e(12298);
        synchronized(this) {
            if (mDirtyFlags != 0) {
                ANRTrace.a(12298);
                return true;
            }
        }
        ANRTrace.a(12298);
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        ANRTrace.e(12299);
        ANRTrace.a(12299);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.e(12300);
        ANRTrace.a(12300);
        return false;
    }

    @Override
    protected void executeBindings() {
        ANRTrace.e(12301);
        synchronized (this) {
            mDirtyFlags = 0;
        }
        ANRTrace.a(12301);
    }
}
