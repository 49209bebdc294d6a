/*
 * Holds the views of a home material module and binds no expressions: a LinearLayout root, a title
 * TextView and an InnerRecyclerView. The constructor maps three slots and calls invalidateAll,
 * which sets flag 0x1 and requests a rebind. executeBindings just zeroes the flags, so
 * hasPendingBindings is true only while such a rebind is outstanding.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.res.ANRTrace;
import com.res.provider.ResID;

public class MaterialListBinding extends ItemHomeMaterialModuleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    // state, dirtyFlag
    private long mDirtyFlags = 0xffffffffffffffffL;

    static {
        ANRTrace.begin(20127);
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // tvTitle fills slot 1 and rvMaterial slot 2, while slot 0, the root, is found by its
        // binding tag.
        sViewsWithIds.put(ResID.tvTitle, 1);
        sViewsWithIds.put(ResID.rvMaterial, 2);
        ANRTrace.end(20127);
    }

    public MaterialListBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private MaterialListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                Object[] bindings) {
        // Slots are passed in superclass parameter order, so the recycler view (slot 2) comes
        // before the title (slot 1).
        super(bindingComponent, root, 0
            , (com.elrovio.home.InnerRecyclerView) bindings[2]
            , (android.widget.TextView) bindings[1]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones starting value with 0x1, which the first executeBindings clears.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        ANRTrace.begin(20126);
        synchronized (this) {
            mDirtyFlags = 0;
        }
        ANRTrace.end(20126);
    }

    // dirty flag
    @Override
    public boolean hasPendingBindings() {
        ANRTrace.begin(20123);
        synchronized (this) {
            if (mDirtyFlags != 0) {
                ANRTrace.end(20123);
                return true;
            }
        }
        ANRTrace.end(20123);
        return false;
    }

    @Override
    public void invalidateAll() {
        ANRTrace.begin(20122);
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
        ANRTrace.end(20122);
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.begin(20125);
        ANRTrace.end(20125);
        // Returns false as no observable fields are tracked.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        ANRTrace.begin(20124);
        boolean variableSet = true;
        ANRTrace.end(20124);
        return variableSet;
    }
}
