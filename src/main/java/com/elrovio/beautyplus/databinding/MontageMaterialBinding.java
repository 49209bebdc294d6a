/*
 * Binds a layout that has no variables to superclass fields for a LinearLayout, a RecyclerView and
 * a ViewPager, found by id in slots 1 to 3 of a four-slot array. The constructor clears the root's
 * tag and marks the binding dirty. Each later binding pass only resets the flag, so nothing is
 * ever set on the views here.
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

public class MontageMaterialBinding extends MontageMaterialFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        ANRTrace.e(19005);
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResID.fl_montage_content, 1);
        sViewsWithIds.put(ResID.montage_material_group, 2);
        sViewsWithIds.put(ResID.montage_material_view_container, 3);
        ANRTrace.a(19005);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mRootContainer;
    // pending rebind flags, 0x1 = invalidate all
    private long mDirtyFlags = -1L;

    public MontageMaterialBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MontageMaterialBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            );
        this.mRootContainer = (android.widget.FrameLayout) bindings[0];
        this.mRootContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.e(19000);
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
        ANRTrace.a(19000);
    }

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.e(19001);
        synchronized(this) {
            if (mDirtyFlags != 0) {
                ANRTrace.a(19001);
                return true;
            }
        }
        ANRTrace.a(19001);
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        ANRTrace.e(19002);
        // Returns true for any id without storing anything, because the layout declares no
        // variables.
        boolean variableSet = true;
        ANRTrace.a(19002);
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.e(19003);
        ANRTrace.a(19003);
        // No fields are observed, so a field change never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        ANRTrace.e(19004);
        synchronized(this) {
            // Clearing the flag is the whole pass; after it, hasPendingBindings reports false.
            mDirtyFlags = 0;
        }
        ANRTrace.a(19004);
    }

}
