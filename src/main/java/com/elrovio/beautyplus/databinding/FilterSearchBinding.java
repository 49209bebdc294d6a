/*
 * Binds the filter search layout by resolving its nine views once, at construction, and passing
 * them to the superclass fields. The static table maps eight resource ids to slots 1 to 8 of the
 * array that mapBindings fills, and slot 0 holds the root. There are no variables or observable
 * fields, so the rebind cycle only moves a dirty flag: invalidateAll sets it and requests a
 * rebind, hasPendingBindings reads it, and executeBindings clears it, all under the instance lock.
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

public class FilterSearchBinding extends FragmentFilterSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        ANRTrace.enter(32946);
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResID.filterSearch, 1);
        sViewsWithIds.put(ResID.clearSearch, 2);
        sViewsWithIds.put(ResID.cancelSearch, 3);
        sViewsWithIds.put(ResID.searchContent, 4);
        sViewsWithIds.put(ResID.tagLayout, 5);
        sViewsWithIds.put(ResID.tagContainer, 6);
        sViewsWithIds.put(ResID.filterNoResult, 7);
        sViewsWithIds.put(ResID.loading, 8);
    ANRTrace.exit(32946);
    }

    private long mDirtyFlags = -1L;
    public FilterSearchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 9 is the eight mapped ids plus the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FilterSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the observable field count, which is why onFieldChange has nothing to handle.
        // The casts follow the superclass parameter order, not slot order, so bindings[3], the
        // cancelSearch view, comes first.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.elrovio.widget.IconFrontView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.EditText) bindings[1]
            , (com.elrovio.widget.round.RoundFrameLayout) bindings[8]
            , (com.elrovio.store.filter.search.SearchRecyclerView) bindings[4]
            , (com.elrovio.store.filter.search.TagFlowLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
        );
        this.constraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.enter(32941);
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    ANRTrace.exit(32941);
    }

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.enter(32942);
        synchronized(this) {
            if (mDirtyFlags != 0) {
            ANRTrace.exit(32942);
                return true;
            }
        }
        ANRTrace.exit(32942);
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        ANRTrace.enter(32943);
        boolean variableSet = true;
    ANRTrace.exit(32943);
        return variableSet;
    }



    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.enter(32944);
    ANRTrace.exit(32944);
        return false;
    }

    @Override
    protected void executeBindings() {
        ANRTrace.enter(32945);
        synchronized(this) {
            // Nothing is bound, so finishing a rebind only marks the binding clean.
            mDirtyFlags = 0;
        }
        ANRTrace.exit(32945);
    }

}
