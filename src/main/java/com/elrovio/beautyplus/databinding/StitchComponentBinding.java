/*
 * Binds a layout whose root FrameLayout wraps a StitchComponent with id stitch_component. No
 * variables are declared, so executeBindings only resets the dirty mask. The constructor maps two
 * slots, passes the StitchComponent to the superclass and calls invalidateAll, which marks the
 * binding dirty and requests a rebind; hasPendingBindings reports true while the mask is non-zero.
 * The mask is touched only while synchronized on this object, and each method closes its ANRTrace
 * id before every return or rethrow.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrovio.puzzle.StitchComponent;
import com.res.ANRTrace;
import com.res.provider.ResID;

public class StitchComponentBinding extends FragmentStitchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        ANRTrace.begin(35859);
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // The StitchComponent carries an id but no binding expression, so it is placed in slot 1;
        // slot 0 holds the root.
        sViewsWithIds.put(ResID.stitch_component, 1);
        ANRTrace.end(35859);
    }

    @NonNull
    private final FrameLayout rootLayout;
    /**
     * Starting at -1 keeps hasPendingBindings true until the first executeBindings runs.
     */
    private long mDirtyFlags = -1;

    public StitchComponentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private StitchComponentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.elrovio.puzzle.StitchComponent) bindings[1]);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        ANRTrace.begin(35856);
        ANRTrace.end(35856);
        // Returns true for any id and ignores the value, because this binding keeps no variable.
        return true;
    }

    /**
     * @return true if any dirty flags are still set.
     */
    @Override
    public boolean hasPendingBindings() {
        ANRTrace.begin(35855);
        synchronized (this) {
            try {
                if (mDirtyFlags != 0) {
                    ANRTrace.end(35855);
                    return true;
                }
            } catch (Throwable throwable) {
                ANRTrace.end(35855);
                throw throwable;
            }
        }
        boolean hasPendingBinding = false;
        ANRTrace.end(35855);
        return hasPendingBinding;
    }

    /**
     * Marks all bindings dirty and requests a rebind.
     */
    @Override
    public void invalidateAll() {
        ANRTrace.begin(35854);
        synchronized (this) {
            try {
                // Only one bit exists, and it remains set until executeBindings clears it.
                mDirtyFlags = 1L;
            } catch (Throwable e) {
                ANRTrace.end(35854);
                throw e;
            }
        }
        requestRebind();
        ANRTrace.end(35854);
    }

    protected boolean onFieldChange(int fieldId, Object object, int field) {
        ANRTrace.begin(35857);
        ANRTrace.end(35857);
        return false;
    }

    @Override
    protected void executeBindings() {
        ANRTrace.begin(35858);
        synchronized (this) {
            try {
                // No view receives a value, so zeroing the mask completes the rebind.
                this.mDirtyFlags = 0;
            } catch (Throwable e) {
                ANRTrace.end(35858);
                throw e;
            }
        }
        ANRTrace.end(35858);
    }
}
