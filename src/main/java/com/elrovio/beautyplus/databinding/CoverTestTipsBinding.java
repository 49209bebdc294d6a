/*
 * Binds a fixed layout of one root LinearLayout and thirteen TextViews for the PerformanceInfoBase
 * type. The static table gives each view id a slot in the array that mapBindings fills, and the
 * constructor passes those slots to the superclass. The class has no variables to bind, so its
 * binding cycle only moves the dirty flags: invalidateAll sets them and requests a rebind, and
 * executeBindings clears them.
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

public class CoverTestTipsBinding extends PerformanceInfoBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        ANRTrace.e(31304);
        // Maps each view id to its slot from 1 to 13; slot 0 is the root, which needs no id entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResID.tv_root_size, 1);
        sViewsWithIds.put(ResID.tv_size, 2);
        sViewsWithIds.put(ResID.tv_cpu, 3);
        sViewsWithIds.put(ResID.tv_cpu_name, 4);
        sViewsWithIds.put(ResID.tv_input_fps, 5);
        sViewsWithIds.put(ResID.tv_out_fps, 6);
        sViewsWithIds.put(ResID.tv_ar, 7);
        sViewsWithIds.put(ResID.tv_ar_memory, 8);
        sViewsWithIds.put(ResID.tv_filter, 9);
        sViewsWithIds.put(ResID.tv_camera_api, 10);
        sViewsWithIds.put(ResID.tv_look_id, 11);
        sViewsWithIds.put(ResID.tv_makeup_list, 12);
        sViewsWithIds.put(ResID.tv_makeup_color_list, 13);
        ANRTrace.a(31304);
    }

    public CoverTestTipsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size of 14 covers the root slot 0 plus the thirteen ids, so every index read below
        // is in range.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private CoverTestTipsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the order of the superclass parameters, not the slot order: for
        // example, slot 7 (tv_ar) is passed second and slot 1 (tv_root_size) is passed second to
        // last.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // llContainer (the root) is not declared in this class. It must already be set when super returns, or
        // this line throws.
        this.llContainer.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set dirtyFlags to all ones, and replaces that value
        // with 1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.e(31299);
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
        ANRTrace.a(31299);
    }

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.e(31300);
        synchronized(this) {
            // The flags are read under the same lock that invalidateAll and executeBindings use to
            // write them.
            if (dirtyFlags != 0) {
                ANRTrace.a(31300);
                return true;
            }
        }
        ANRTrace.a(31300);
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        ANRTrace.e(31301);
        // Returns true for every id, and the value is not stored anywhere.
        boolean variableSet = true;
        ANRTrace.a(31301);
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.e(31302);
        ANRTrace.a(31302);
        // Returns false for any field, so a field change never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        ANRTrace.e(31303);
        synchronized(this) {
            // Updates no view; it only clears the flags so that hasPendingBindings returns false
            // until the next invalidateAll.
            this.dirtyFlags = 0;
        }
        ANRTrace.a(31303);
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
