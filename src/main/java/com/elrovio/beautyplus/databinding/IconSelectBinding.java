/*
 * Binds a RelativeLayout root that holds two image views and passes the images to the superclass,
 * with no variables or expressions to evaluate. mapBindings fills a three-slot array: the root
 * always lands at 0, and the id map places the views with ids iv_icon and iv_selected at 1 and 2.
 * The constructor then hands slots 1 and 2 up, keeps slot 0 itself and schedules a first binding
 * pass.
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

public class IconSelectBinding extends ItemWaterMarkBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        ANRTrace.begin(14197);
        sIncludes = null;
        // The size 3 passed to mapBindings must be at least one more than the largest slot put
        // here, 2, so that every mapped view has a place in the array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResID.iv_icon, 1);
        sViewsWithIds.put(ResID.iv_selected, 2);
        ANRTrace.end(14197);
    }
    @NonNull
    private final android.widget.RelativeLayout relativeLayout;

    private long mDirtyFlags = -1L;
    public IconSelectBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private IconSelectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        this.relativeLayout = (android.widget.RelativeLayout) bindings[0];
        this.relativeLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.begin(14192);
        synchronized(this) {
                mDirtyFlags = 0x1L;
            
        }
        requestRebind();
        ANRTrace.end(14192);
    }

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.begin(14193);
        synchronized(this) {
            if (mDirtyFlags != 0) {
                ANRTrace.end(14193);
                return true;
            }
        }
        ANRTrace.end(14193);
        return false;
    }

    /**
     * Reports true for every variable id and stores nothing.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        ANRTrace.begin(14194);
        boolean variableSet = true;
        ANRTrace.end(14194);
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.begin(14195);
        ANRTrace.end(14195);
        return false;
    }

    @Override
    protected void executeBindings() {
        ANRTrace.begin(14196);
        // The flag is cleared under the lock because invalidateAll sets it inside the same lock,
        // possibly from another thread, while a pass is clearing it.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        ANRTrace.end(14196);
    }
}
