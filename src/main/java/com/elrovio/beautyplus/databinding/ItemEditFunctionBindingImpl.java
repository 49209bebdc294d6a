/*
 * Binds an edit function item with six mapped views under a FrameLayout root. mapBindings fills
 * seven slots, and the private constructor hands slots 1 to 6 to the parent in its parameter order
 * and keeps slot 0 as the root. invalidateAll, hasPendingBindings and executeBindings share
 * mDirtyFlags under synchronized(this). Each wraps its locked block in a try/catch that ends the
 * trace and rethrows, so begin and end stay paired even on a throw. With no variables, a pass only
 * clears the flags.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrovio.widget.DoubleLayerImageView;
import com.elrovio.widget.IconFrontView;
import com.elrovio.widget.SingleLineTextView;
import com.res.ANRTrace;
import com.res.provider.ResID;

public class ItemEditFunctionBindingImpl extends ItemEditFunctionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        ANRTrace.begin(26070);
        sIncludes = null;

        // Ids map to slots 1 to 6 after the root in slot 0, which gives the count of 7 passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResID.iv_fg, 1);
        sViewsWithIds.put(ResID.iv_bg, 2);
        sViewsWithIds.put(ResID.ifv_effect, 3);
        sViewsWithIds.put(ResID.iv_effect, 4);
        sViewsWithIds.put(ResID.tv_name, 5);
        sViewsWithIds.put(ResID.v_point, 6);
        ANRTrace.end(26070);
    }

    @NonNull
    private final FrameLayout rootLayout;
    /**
     * The value -1 marks the binding pending until invalidateAll sets bit 1, the only flag used.
     */
    private long mDirtyFlags = -1;

    public ItemEditFunctionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemEditFunctionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The super arguments follow the parent's parameter order, not slot order: 3, 2, 4, 1, 5,
        // 6. A wrong index here causes a ClassCastException or binds the wrong view.
        super(bindingComponent, root, 0
                , (com.elrovio.widget.IconFrontView) bindings[3]
                , (android.view.View) bindings[2]
                , (com.elrovio.widget.DoubleLayerImageView) bindings[4]
                , (android.view.View) bindings[1]
                , (com.elrovio.widget.SingleLineTextView) bindings[5]
                , (android.view.View) bindings[6]);
        this.rootLayout = (FrameLayout) bindings[0];
        // The root's own tag is cleared once mapping is done, before setRootTag is called on it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // After this, mDirtyFlags holds 1 until the requested pass runs executeBindings.
        invalidateAll();
    }

    /**
     * Any variable id is accepted and reported as set, even though none is bound.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        ANRTrace.begin(26067);
        ANRTrace.end(26067);
        // The value is dropped and the id is never checked.
        return true;
    }

    /**
     * @return true if any dirty flags are still set.
     */
    @Override
    public boolean hasPendingBindings() {
        ANRTrace.begin(26066);
        synchronized (this) {
            try {
                // The trace is closed before the early return, and the later end call covers the
                // false path.
                if (mDirtyFlags != 0) {
                    ANRTrace.end(26066);
                    return true;
                }
            } catch (Throwable throwable) {
                ANRTrace.end(26066);
                throw throwable;
            }
        }
        // Reached only when the flags were zero.
        boolean hasPendingBinding = false;
        ANRTrace.end(26066);
        return hasPendingBinding;
    }

    /**
     * Marks all bindings dirty and requests a rebind.
     */
    @Override
    public void invalidateAll() {
        ANRTrace.begin(26065);
        synchronized (this) {
            try {
                // Assigns rather than ORs, so whatever was set before, including the initial -1,
                // becomes exactly 1.
                mDirtyFlags = 1L;
            } catch (Throwable e) {
                ANRTrace.end(26065);
                throw e;
            }
        }
        // The rebind is requested only after the lock is released.
        requestRebind();
        ANRTrace.end(26065);
    }

    /**
     * Always false: the super call registered 0 local fields, so no observable ever reports here.
     */
    protected boolean onFieldChange(int fieldId, Object object, int field) {
        ANRTrace.begin(26068);
        ANRTrace.end(26068);
        return false;
    }

    @Override
    protected void executeBindings() {
        ANRTrace.begin(26069);
        synchronized (this) {
            try {
                // Nothing is bound, so this only clears the flags and touches no views.
                this.mDirtyFlags = 0;
            } catch (Throwable e) {
                // Same end-and-rethrow pairing as in the other methods.
                ANRTrace.end(26069);
                throw e;
            }
        }
        ANRTrace.end(26069);
    }
}
