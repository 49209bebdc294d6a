/*
 * Binds a layout that holds a single RecyclerView inside a root FrameLayout, resolving both views
 * once through mapBindings with a two-slot array. The list goes to the superclass field, and the
 * root is kept in mboundView0 with its tag cleared before the binding is invalidated. With no
 * variables, executeBindings only resets the dirty flag, so each rebind cycle ends with
 * hasPendingBindings returning false.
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

public class RecyclerBinding extends FragmentBackgroundTextureBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        ANRTrace.enter(31435);
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps ResID.rv to slot 1, the index that the private constructor casts to RecyclerView.
        sViewsWithIds.put(ResID.rv, 1);
    ANRTrace.exit(31435);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    /**
     * Starts at -1 and is set to 1 by invalidateAll in the constructor; only executeBindings
     * brings it to 0.
     */
    private long mDirtyFlags = -1L;
    public RecyclerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private RecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.enter(31430);
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it here, so the flag stays
        // set until that rebind happens.
        requestRebind();
    ANRTrace.exit(31430);
    }

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.enter(31431);
        synchronized(this) {
            if (mDirtyFlags != 0) {
            ANRTrace.exit(31431);
                return true;
            }
        }
        ANRTrace.exit(31431);
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        ANRTrace.enter(31432);
        boolean variableSet = true;
    ANRTrace.exit(31432);
        return variableSet;
    }



    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.enter(31433);
    ANRTrace.exit(31433);
        return false;
    }

    @Override
    protected void executeBindings() {
        ANRTrace.enter(31434);
        synchronized(this) {
            mDirtyFlags = 0;
        }
        ANRTrace.exit(31434);
    }

}
