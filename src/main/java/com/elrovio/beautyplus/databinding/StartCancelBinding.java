/*
 * Binds the guide dialog layout, a RelativeLayout root holding an image and two pressable text
 * views, by resolving them once through mapBindings and passing them to the superclass. The root
 * in slot 0 becomes the superclass field rootLayout, and slots 1 to 3 come from the static id
 * table. No variables or observable fields are declared, so after invalidateAll the only work a
 * rebind does is clear the dirty flag.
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

public class StartCancelBinding extends DialogAiGuideBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        ANRTrace.enter(9952);
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResID.iv, 1);
        sViewsWithIds.put(ResID.btn_start, 2);
        sViewsWithIds.put(ResID.tv_cancel, 3);
    ANRTrace.exit(9952);
    }

    private long mDirtyFlags = -1L;
    public StartCancelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the three mapped ids plus the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private StartCancelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[2], mapped from btn_start, goes first and bindings[3], from tv_cancel, goes
        // last, matching the superclass parameter order rather than slot order.
        super(bindingComponent, root, 0
            , (com.elrovio.widget.PressTextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.elrovio.widget.PressTextView) bindings[3]
        );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.enter(9947);
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    ANRTrace.exit(9947);
    }

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.enter(9948);
        synchronized(this) {
            if (mDirtyFlags != 0) {
            ANRTrace.exit(9948);
                return true;
            }
        }
        ANRTrace.exit(9948);
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        ANRTrace.enter(9949);
        boolean variableSet = true;
    ANRTrace.exit(9949);
        return variableSet;
    }



    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the 0 passed to the superclass means no observable field is
        // registered that could change.
        ANRTrace.enter(9950);
    ANRTrace.exit(9950);
        return false;
    }

    @Override
    protected void executeBindings() {
        ANRTrace.enter(9951);
        synchronized(this) {
            mDirtyFlags = 0;
        }
        ANRTrace.exit(9951);
    }

}
