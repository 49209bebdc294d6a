/*
 * Binds a function item laid out in a FrameLayout. mapBindings walks the root and fills four
 * slots, putting ifv_effect, tv_name and v_point at 1 to 3 and the root at 0. The private
 * constructor passes slots 1 to 3 to the parent and keeps the root. mDirtyFlags links the other
 * methods under synchronized(this): invalidateAll sets it to 0x1, hasPendingBindings tests it and
 * executeBindings resets it to 0, with no view written since nothing is bound.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrovio.widget.IconFrontView;
import com.elrovio.widget.SingleLineTextView;
import com.res.ANRTrace;
import com.res.provider.ResID;

public class ItemEasyFunctionBindingImpl extends ItemEasyFunctionBinding {



    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static{
        ANRTrace.e(28553);
        // The table is filled in a local and then assigned, so the static final field is written
        // exactly once.
        SparseIntArray viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ResID.ifv_effect, 1);
        viewsWithIds.put(ResID.tv_name, 2);
        viewsWithIds.put(ResID.v_point, 3);
        sViewsWithIds = viewsWithIds;
        ANRTrace.a(28553);
    }
    @NonNull
    private final FrameLayout rootLayout;

    public ItemEasyFunctionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 must stay one more than the highest index mapped above. Slot 0 is the
        // FrameLayout root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemEasyFunctionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type the layout gives that id, or the constructor throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (IconFrontView) bindings[1]
            , (SingleLineTextView) bindings[2]
            , (View) bindings[3]
        );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // invalidateAll sets the flag to 0x1 and calls requestRebind, so construction itself
        // schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.e(28548);
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
        ANRTrace.a(28548);
    }

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.e(28549);
        synchronized(this) {
            // True for any nonzero value, including the all-ones start value.
            if (mDirtyFlags != 0) {
                ANRTrace.a(28549);
                return true;
            }
        }
        ANRTrace.a(28549);
        return false;
    }

    @Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This returns true for every id and stores nothing, because this binding holds no
        // variables.
        ANRTrace.e(28550);
        boolean variableSet = true;
        ANRTrace.a(28550);
        return variableSet;
    }

    /**
     * No observable fields are tracked, so a field change never leads to a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.e(28551);
        ANRTrace.a(28551);
        // False because the super call registered 0 local fields, so no observable can report a
        // change.
        return false;
    }
    @Override
    protected void executeBindings() {
        ANRTrace.e(28552);
        synchronized(this) {
            // A pass here only clears the flags. No view is written, and hasPendingBindings turns
            // false afterward.
            this.mDirtyFlags = 0;
        }
        ANRTrace.a(28552);
    }
    /**
     * Although declared last, this initializer runs right after the super call returns, so the
     * all-ones value is in place before invalidateAll replaces it with 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
