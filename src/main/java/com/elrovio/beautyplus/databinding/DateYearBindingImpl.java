/*
 * Binds a layout made of a RelativeLayout root and two TextViews to the data binding runtime, with
 * no variables or observed fields. The constructor collects the views into a three-slot array from
 * the id table and hands them to the parent in slot order 0, 1, 2. A single dirty flag is set by
 * invalidateAll during construction and cleared by executeBindings, and hasPendingBindings reads
 * it under the same lock. Each method calls ANRTrace.a with its own number before every return,
 * including the early return in hasPendingBindings.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.res.ANRTrace;
import com.res.provider.ResID;

public class DateYearBindingImpl extends ItemPhotoDateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        ANRTrace.e(23237);
        sIncludes = null;
        // Slot 0 is taken by the root, so tv_date maps to 1 and tv_year to 2; these slots must
        // match the casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResID.tv_date, 1);
        sViewsWithIds.put(ResID.tv_year, 2);
        ANRTrace.a(23237);
    }

    /**
     * Starts at -1, with all bits set, so the binding counts as dirty from the start;
     * invalidateAll narrows this to 0x1.
     */
    private long mDirtyFlags = -1L;
    public DateYearBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DateYearBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
        );
        // this.root is the parent's field for the RelativeLayout from slot 0, not the constructor
        // parameter of the same name, though both refer to the inflated root here.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.e(23232);
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
        ANRTrace.a(23232);
    }

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.e(23233);
        // Any non-zero value counts as pending, so the initial -1 and the 0x1 set by invalidateAll
        // both return true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                ANRTrace.a(23233);
                return true;
            }
        }
        ANRTrace.a(23233);
        return false;
    }

    /**
     * No variables are declared, so every id is accepted and the value is dropped.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        ANRTrace.e(23234);
        ANRTrace.a(23234);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.e(23235);
        ANRTrace.a(23235);
        return false;
    }
    @Override
    protected void executeBindings() {
        ANRTrace.e(23236);
        synchronized(this) {
            // With nothing to bind, the pass only resets the flag under the lock shared with
            // invalidateAll and hasPendingBindings.
            mDirtyFlags = 0;
        }
    ANRTrace.a(23236);
    }
}
