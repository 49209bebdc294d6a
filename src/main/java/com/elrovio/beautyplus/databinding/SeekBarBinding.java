/*
 * Wraps a seek bar row: a LinearLayout root plus a title TextView and an XSeekBar, found by id at
 * slots 1 and 2. The root stays in mboundView0, and the other two go to the superclass. Binding is
 * data-free. invalidateAll marks bit 0x1 and requests a rebind, and executeBindings simply clears
 * the flags.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.res.ANRTrace;
import com.res.provider.ResID;

public class SeekBarBinding extends ItemStyleSeekbarBinding  {


    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        ANRTrace.e(4812);
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResID.sb_title, 1);
        sViewsWithIds.put(ResID.sb, 2);
        ANRTrace.a(4812);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * All bits set at start, so hasPendingBindings is true until the first pass.
     */
    private long mDirtyFlags = -1L;

    public SeekBarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: root at 0, title at 1, seek bar at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SeekBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The seek bar (slot 2) is passed before the title (slot 1). Each cast must match the
        // layout's view type at that slot.
        super(bindingComponent, root, 0
            , (com.elrovio.widget.XSeekBar) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // The root is read from slot 0 and its tag is reset, so it carries no tag after binding.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.e(4807);
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
        ANRTrace.a(4807);
    }

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.e(4808);
        synchronized (this) {
            if (mDirtyFlags != 0) {
                ANRTrace.a(4808);
                return true;
            }
        }
        ANRTrace.a(4808);
        return false;
    }

    /**
     * Returns true whatever id or value is given, and keeps neither.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        ANRTrace.e(4809);
        boolean variableSet = true;
        ANRTrace.a(4809);
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist (count 0 above), so no change is ever reported.
        ANRTrace.e(4810);
        ANRTrace.a(4810);
        return false;
    }

    @Override
    protected void executeBindings() {
        ANRTrace.e(4811);
        // Clearing under the lock pairs with invalidateAll's write. A later invalidateAll still
        // restarts the cycle.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        ANRTrace.a(4811);
    }
}
