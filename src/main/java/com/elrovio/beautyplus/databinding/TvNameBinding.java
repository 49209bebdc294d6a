/*
 * Binds a layout whose root FrameLayout contains a BoldTextView with id tvName. It has no
 * variables, so executeBindings only clears the dirty mask. The constructor maps two slots, gives
 * the BoldTextView to the superclass and calls invalidateAll, which sets the mask and requests a
 * rebind; hasPendingBindings reports whether the mask is still non-zero. All mask access is
 * synchronized on this object, and each method ends its ANRTrace id on every exit path.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrovio.widget.BoldTextView;
import com.res.ANRTrace;
import com.res.provider.ResID;

public class TvNameBinding extends ItemBackgroundTagBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        ANRTrace.begin(3759);
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // The BoldTextView has an id but no binding expression, so it goes to slot 1, next to the
        // root in slot 0.
        sViewsWithIds.put(ResID.tvName, 1);
        ANRTrace.end(3759);
    }

    @NonNull
    private final FrameLayout rootLayout;
    /**
     * Starting at -1 makes hasPendingBindings true until the first executeBindings.
     */
    private long mDirtyFlags = -1;

    public TvNameBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private TvNameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.elrovio.widget.BoldTextView) bindings[1]);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        ANRTrace.begin(3756);
        ANRTrace.end(3756);
        // Any id is reported as set and the value is dropped, since no variable is stored here.
        return true;
    }

    /**
     * @return true if any dirty flags are still set.
     */
    @Override
    public boolean hasPendingBindings() {
        ANRTrace.begin(3755);
        synchronized (this) {
            try {
                if (mDirtyFlags != 0) {
                    ANRTrace.end(3755);
                    return true;
                }
            } catch (Throwable throwable) {
                ANRTrace.end(3755);
                throw throwable;
            }
        }
        boolean hasPendingBinding = false;
        ANRTrace.end(3755);
        return hasPendingBinding;
    }

    /**
     * Marks all bindings dirty and requests a rebind.
     */
    @Override
    public void invalidateAll() {
        ANRTrace.begin(3754);
        synchronized (this) {
            try {
                // A single bit is used, and it remains set until the next executeBindings.
                mDirtyFlags = 1L;
            } catch (Throwable e) {
                ANRTrace.end(3754);
                throw e;
            }
        }
        requestRebind();
        ANRTrace.end(3754);
    }

    protected boolean onFieldChange(int fieldId, Object object, int field) {
        ANRTrace.begin(3757);
        ANRTrace.end(3757);
        return false;
    }

    @Override
    protected void executeBindings() {
        ANRTrace.begin(3758);
        synchronized (this) {
            try {
                // Nothing is written to the text view, so resetting the mask is the entire rebind.
                this.mDirtyFlags = 0;
            } catch (Throwable e) {
                ANRTrace.end(3758);
                throw e;
            }
        }
        ANRTrace.end(3758);
    }
}
