/*
 * Binds a layout whose FrameLayout root has one child, a RoundTextView found by ID, which is
 * handed to the CoverTimeCountDownBinding parent. The public constructor maps the tree into two
 * slots. The private constructor casts them, clears the root's tag and calls invalidateAll. No
 * variable or observable field is bound, so executeBindings only resets the dirty flags that
 * invalidateAll set.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrovio.widget.round.RoundTextView;
import com.res.ANRTrace;
import com.res.provider.ResID;

public class TimeTextBinding extends CoverTimeCountDownBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The registered ID puts the text view in slot 1, leaving slot 0 for the root.
        ANRTrace.begin(35027);
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResID.iv_time, 1);
        ANRTrace.end(35027);
    }

    /**
     * The root view from slot 0, cast to FrameLayout.
     */
    @NonNull
    private final FrameLayout rootLayout;
    // pending rebind flags
    private long mDirtyFlags = -1L;

    public TimeTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root and the one ID-mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2,
                sIncludes, sViewsWithIds));
    }

    private TimeTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RoundTextView) bindings[1]
        );
        this.rootLayout = (FrameLayout) bindings[0];
        // The root's plain tag is cleared before setRootTag links the view to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last so the rebind it requests sees fully assigned fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.begin(35022);
        synchronized (this) {
            try {
                // Written under the lock that executeBindings and hasPendingBindings also hold.
                mDirtyFlags = 0x1L;
            } catch (Throwable e) {
                // The trace is ended on failure before the rethrow, matching the begin call above.
                ANRTrace.end(35022);
                throw e;
            }
        }
        requestRebind();
        ANRTrace.end(35022);
    }

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.begin(35023);
        try {
            synchronized (this) {
                try {
                    // The initial -1 and the 0x1 from invalidateAll both report pending until a
                    // pass stores 0.
                    if (mDirtyFlags != 0) {
                        return true;
                    }

                    boolean pending = false;
                    return pending;
                } catch (Throwable e) {
                    throw e;
                }
            }
        } finally {
            ANRTrace.end(35023);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any ID without keeping the value, so the flags stay untouched.
        ANRTrace.begin(35024);
        ANRTrace.end(35024);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, so observable changes never request a rebind.
        ANRTrace.begin(35025);
        ANRTrace.end(35025);
        return false;
    }

    @Override
    protected void executeBindings() {
        ANRTrace.begin(35026);
        synchronized (this) {
            try {
                // The reset is the whole pass, because no view property in this class depends on a
                // flag.
                mDirtyFlags = 0;

            } catch (Throwable e) {
                ANRTrace.end(35026);
                throw e;
            }
        }

        ANRTrace.end(35026);
    }
}
