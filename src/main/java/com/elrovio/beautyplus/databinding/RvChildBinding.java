/*
 * Binds a layout whose root FrameLayout holds a RecyclerView with id rv_child. There are no
 * variables, so executeBindings only clears the dirty mask and writes to no view. The constructor
 * maps two slots, hands the RecyclerView to the superclass and calls invalidateAll, which sets the
 * mask and requests a rebind; hasPendingBindings reports whether the mask is still non-zero. Mask
 * access is synchronized on this object, and each method pairs ANRTrace begin and end with one id
 * on every exit path.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.res.ANRTrace;
import com.res.provider.ResID;

public class RvChildBinding extends FragmentStudioMakeupChildBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        ANRTrace.begin(41229);
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // The RecyclerView has an id but no binding expression, so it takes slot 1; slot 0 is the
        // root.
        sViewsWithIds.put(ResID.rv_child, 1);
        ANRTrace.end(41229);
    }

    @NonNull
    private final FrameLayout rootLayout;
    /**
     * Starting at -1 keeps hasPendingBindings true until the first executeBindings clears the
     * mask.
     */
    private long mDirtyFlags = -1;

    public RvChildBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private RvChildBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        ANRTrace.begin(41226);
        ANRTrace.end(41226);
        // Every id is reported as set and the value is discarded, since this binding stores no
        // variable.
        return true;
    }

    /**
     * @return true if any dirty flags are still set.
     */
    @Override
    public boolean hasPendingBindings() {
        ANRTrace.begin(41225);
        synchronized (this) {
            try {
                if (mDirtyFlags != 0) {
                    ANRTrace.end(41225);
                    return true;
                }
            } catch (Throwable throwable) {
                ANRTrace.end(41225);
                throw throwable;
            }
        }
        boolean hasPendingBinding = false;
        ANRTrace.end(41225);
        return hasPendingBinding;
    }

    /**
     * Marks all bindings dirty and requests a rebind.
     */
    @Override
    public void invalidateAll() {
        ANRTrace.begin(41224);
        synchronized (this) {
            try {
                // A single bit is used, and it stays set until the next executeBindings.
                mDirtyFlags = 1L;
            } catch (Throwable e) {
                ANRTrace.end(41224);
                throw e;
            }
        }
        requestRebind();
        ANRTrace.end(41224);
    }

    protected boolean onFieldChange(int fieldId, Object object, int field) {
        ANRTrace.begin(41227);
        ANRTrace.end(41227);
        return false;
    }

    @Override
    protected void executeBindings() {
        ANRTrace.begin(41228);
        synchronized (this) {
            try {
                // With nothing to copy into views, clearing the mask is the whole rebind.
                this.mDirtyFlags = 0;
            } catch (Throwable e) {
                ANRTrace.end(41228);
                throw e;
            }
        }
        ANRTrace.end(41228);
    }
}
