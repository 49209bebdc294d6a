/*
 * Binds a pager layout whose FrameLayout root wraps a RecyclerView subclass and an indicator view,
 * both located by id. mapBindings fills a three-slot array. The private constructor passes slots 2
 * and 1 to ItemHomePagerModuleBinding, keeps slot 0 as mboundView0 and clears its tag, and then
 * invalidateAll queues a rebind. The binding has no variables, so executeBindings only resets
 * mDirtyFlags. Each method brackets its body with paired ANRTrace calls that share one number.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.res.ANRTrace;

public class IndicatorPagerBindingImpl extends ItemHomePagerModuleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        ANRTrace.e(9068);
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.res.provider.ResID.rvPager, 1);
        sViewsWithIds.put(com.res.provider.ResID.idvPager, 2);
        ANRTrace.a(9068);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public IndicatorPagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private IndicatorPagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.elrovio.widget.IndicatorLineView) bindings[2]
            , (com.elrovio.home.InnerRecyclerView) bindings[1]
            );
        // The root is kept here because the superclass constructor takes only the two child views.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This runs after the field initializer has set mDirtyFlags to all ones, and narrows it to
        // bit 0x1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.e(9063);
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
        ANRTrace.a(9063);
    }

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.e(9064);
        synchronized(this) {
            // Any set bit counts as pending, so this returns true from construction until
            // executeBindings runs.
            if (mDirtyFlags != 0) {
                ANRTrace.a(9064);
                return true;
            }
        }
        ANRTrace.a(9064);
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        ANRTrace.e(9065);
        ANRTrace.a(9065);
        // It accepts any id and discards the value, because nothing that is bound depends on it.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.e(9066);
        ANRTrace.a(9066);
        return false;
    }

    @Override
    protected void executeBindings() {
        ANRTrace.e(9067);
        synchronized(this) {
            mDirtyFlags = 0;
        }
        ANRTrace.a(9067);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
