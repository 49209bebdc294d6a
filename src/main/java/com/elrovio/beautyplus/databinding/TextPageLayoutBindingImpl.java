/*
 * Binding for a text page layout with a title and a content view and no variables. The public
 * constructor maps three slots. The private one passes the content and title to the superclass,
 * keeps the root LinearLayout and clears its tag. mDirtyFlags goes from all bits set, to 0x1 in
 * invalidateAll, to 0 in executeBindings, and hasPendingBindings reports whether it is nonzero.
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
 * Has no bindable variables; the binding only holds the title and content views.
 */
public class TextPageLayoutBindingImpl extends TextPageLayoutBinding {

    /**
     * Stays null because the layout has no included layouts.
     */
    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        ANRTrace.e(17808);
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        // Slot 0 is the root LinearLayout; slot 1 is the title and slot 2 the content.
        viewsWithIds.put(ResID.tvTitle, 1);
        viewsWithIds.put(ResID.tv_content, 2);
        ANRTrace.a(17808);
    }
        // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts with all bits set, so the binding is pending from construction until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public TextPageLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0 plus the two id-mapped views at 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));
    }
    private TextPageLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the content (slot 2) before the title (slot 1).
        super(bindingComponent, root, 0
            , (com.elrovio.widget.AutoFitTextView) bindings[2]
            , (com.elrovio.widget.AutoFitTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root tag is cleared before setRootTag tags the root with this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.e(17803);
        synchronized(this) {
            // Flag 0x1 is the only flag and marks full invalidation.
            mDirtyFlags = 0x1L;
        }
        // Requested after the lock is released, so executeBindings can lock without waiting on
        // this call.
        requestRebind();
        ANRTrace.a(17803);
    }

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.e(17804);
        synchronized(this) {
            // Each early return has its own ANRTrace.a call, so the trace exit runs on both paths.
            if (mDirtyFlags != 0) {
                ANRTrace.a(17804);
                return true;
            }
        }
        ANRTrace.a(17804);
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        ANRTrace.e(17805);
        // The trace pair wraps no work. Any id and object are accepted and then dropped.
        ANRTrace.a(17805);
        // Returns true for every id even though no variable is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.e(17806);
        ANRTrace.a(17806);
        // No observable fields exist, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        ANRTrace.e(17807);
        synchronized (this) {
            // Nothing is bound, so executing only clears the pending state.
            mDirtyFlags = 0;
        }
        ANRTrace.a(17807);
    }
}
