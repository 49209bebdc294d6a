/*
 * Binds the nearby location search layout to its parent binding type. Five view IDs are mapped to
 * slots, and the public constructor has the data binding library gather the root and those views
 * into a six-slot array for the superclass. The layout has no expressions, so the dirty flag only
 * records requests: invalidateAll sets it and schedules a pass, executeBindings clears it, and
 * hasPendingBindings reports whether it is set.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renvozo.ratiorelativelayout.RatioRelativeLayout;
import com.res.ANRTrace;
import com.res.provider.ResID;

public class NearbyListBinding extends LocationSearchBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;
    /**
     * Initialised to -1 so hasPendingBindings is true until the first executeBindings pass clears
     * it.
     */
    private long dirtyFlags = -1L;

    static {
        ANRTrace.e(12968);
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        // Values are array slots. Slot 0 is the root, so IDs take slots 1 to 5 and mapBindings is
        // given a size of 6.
        VIEW_IDS.put(ResID.tv_cancel, 1);
        VIEW_IDS.put(ResID.et_input, 2);
        VIEW_IDS.put(ResID.divide_line, 3);
        VIEW_IDS.put(ResID.tv_empty_tips, 4);
        VIEW_IDS.put(ResID.rv_nearby_list, 5);
        ANRTrace.a(12968);
    }

    public NearbyListBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, INCLUDES, VIEW_IDS));
    }

    private NearbyListBinding(DataBindingComponent component, View view, Object[] bindings) {
        // The casts follow the slot numbers, not the superclass argument order. For example, slot
        // 3 comes first as a plain View and slot 0 is the third argument.
        super(component, view, 0, (View) bindings[3], (AppCompatEditText) bindings[2],
                (RatioRelativeLayout) bindings[0], (RecyclerView) bindings[5], (TextView) bindings[1],
                (TextView) bindings[4]);
        // Clears the binding tag on the inherited searchContainer view once mapping is done.
        // setRootTag then records this binding on the root view.
        this.searchContainer.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    protected void executeBindings() {
        ANRTrace.e(12967);
        try {
            synchronized(this) {
                // There are no expressions, so this pass only resets the flag.
                this.dirtyFlags = 0L;
            }
        }
        finally {
            ANRTrace.a(12967);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.e(12964);
        try {
            synchronized(this) {
                if(this.dirtyFlags != 0L) {
                    return true;
                }

                return false;
            }
        }
        finally {
            ANRTrace.a(12964);
        }
    }

    @Override
    public void invalidateAll() {
        ANRTrace.e(12963);
        try {
            synchronized(this) {
                this.dirtyFlags = 1L;
            }
        }
        catch(Throwable e) {
            ANRTrace.a(12963);
            throw e;
        }

        // Called after the lock is released and only schedules a rebind.
        this.requestRebind();
        ANRTrace.a(12963);
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.e(12966);
        ANRTrace.a(12966);
        // The binding observes no local fields, so it reports that no field change needs a rebind.
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        ANRTrace.e(12965);
        ANRTrace.a(12965);
        return true;
    }
}
