/*
 * Shows a Filter's new name in the title TextView of a LinearLayout-rooted row. setFilter stores
 * the filter, sets flag 0x1 and requests a rebind; it is reached directly or through setVariable
 * with id 4. invalidateAll sets flag 0x2. executeBindings takes and clears the flags under the
 * object lock and, when either bit is set, copies getFilterNewName into the title.
 * hasPendingBindings reports whether any flag is still set.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.res.ANRTrace;

public class FilterNameBinding extends ItemFilterManagerTitleBinding {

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
        ANRTrace.begin(15118);
        sIncludes = null;
        sViewsWithIds = null;
        ANRTrace.end(15118);
    }

    public FilterNameBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 2 sizes the bindings array: slot 0 holds the root LinearLayout and slot 1 the
        // title, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private FilterNameBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                              Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
        );
        this.title.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This replaces the all-ones starting value with 0x2, so the first executeBindings sets
        // the title from mFilter as it stands at that time.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        ANRTrace.begin(15117);
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setFilter that sets 0x1 during this pass is kept
        // for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renvozo.template.bean.Filter modelFilter = mFilter;
        java.lang.String modelFilterNameFilterNewName = null;

        // Mask 0x3 accepts either bit: after setFilter the flags are 0x1, and 0x1 & 0x3 = 0x1, so
        // the name is read again.
        if ((dirtyFlags & 0x3L) != 0) {
            // With no filter the name stays null and the title gets null text.
            if (modelFilter != null) {
                modelFilterNameFilterNewName = modelFilter.getFilterNewName();
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.title, modelFilterNameFilterNewName);
        }
        ANRTrace.end(15117);
    }

    // dirty flag
    @Override
    public boolean hasPendingBindings() {
        ANRTrace.begin(15113);
        synchronized (this) {
            if (mDirtyFlags != 0) {
                ANRTrace.end(15113);
                return true;
            }
        }
        ANRTrace.end(15113);
        return false;
    }

    @Override
    public void invalidateAll() {
        ANRTrace.begin(15112);
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
        ANRTrace.end(15112);
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.begin(15116);
        ANRTrace.end(15116);
        // No observable fields are tracked, so field changes never mark this binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        ANRTrace.begin(15114);
        boolean variableSet = true;
        if (4 == variableId) {
            setFilter((com.renvozo.template.bean.Filter) variable);
        }
        else {
            variableSet = false;
        }
        ANRTrace.end(15114);
        return variableSet;
    }

    @Override
    public void setFilter(@androidx.annotation.Nullable com.renvozo.template.bean.Filter Filter) {
        ANRTrace.begin(15115);
        this.mFilter = Filter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
        ANRTrace.end(15115);
    }

    // flag mapping
    // flag 0 (0x1L) filter
    // flag 1 (0x2L) set by invalidateAll
    // flag mapping end
}
