/*
 * Binds a makeup entity item. mapBindings fills six slots: the root FrameLayout by its binding
 * tag, and the icon, name, point, loading view and download icon by id. The private constructor
 * hands all six to the superclass. The layout has no variables, observable fields or bound
 * expressions, so the dirty flag only tracks whether a pass is pending: invalidateAll sets it and
 * schedules a rebind, and executeBindings just resets it. Each method wraps its body in
 * try/finally so the paired ANRTrace calls close on every path.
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

/**
 * Binding for the makeup entity item. The FrameLayout at slot 0 is exposed to the superclass as
 * frame.
 */
public class ItemMakeupEntityBindingImpl extends ItemMakeupEntityBinding {

    /**
     * Null, because no included binding layouts exist.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Id-to-slot map that mapBindings uses for views that carry no binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        ANRTrace.e(27025);
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 5 have ids and slot 0 is the root, so the array needs 6 entries.
        sViewsWithIds.put(ResID.iv_icon,1);
        sViewsWithIds.put(ResID.tv_name,2);
        sViewsWithIds.put(ResID.v_point,3);
        sViewsWithIds.put(ResID.lv_download,4);
        sViewsWithIds.put(ResID.ic_download,5);
        ANRTrace.a(27025);
    }
    /**
     * -1 leaves every bit dirty, so the first check reports pending bindings.
     */
    private long mDirtyFlags = -1L;

    /**
     * One tree walk supplies every view the private constructor needs.
     */
    public ItemMakeupEntityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 must match the highest slot plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemMakeupEntityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass parameters, not slot order. Slot 5 comes first.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (com.elrovio.widget.CircleImageView) bindings[1]
            , (com.elrovio.widget.LoadingView) bindings[4]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[3]
            );
        // Frame is the root, and its tag is cleared for setRootTag.
        this.frame.setTag(null);
        // Stores this binding in the root's tag, which frame.setTag(null) has just cleared.
        setRootTag(root);
        // Marks the binding pending and schedules a pass. That pass only clears the flag, since
        // nothing is bound.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        try{ANRTrace.e(27020);
            // The lock guards the 64-bit flag, so hasPendingBindings always reads a whole value.
            synchronized(this) {
                    mDirtyFlags = 0x1L;
            }
            requestRebind();
        }finally{ANRTrace.a(27020);}}

    @Override
    public boolean hasPendingBindings() {
        // True from construction until the first executeBindings, and again after each
        // invalidateAll.
        try{ANRTrace.e(27021);
            synchronized(this) {
                    if (mDirtyFlags != 0) {
                        return true;
                    }
            }
            return false;
        }finally{ANRTrace.a(27021);}}

    /**
     * The layout declares no variables, so any id is reported as set and the value is ignored.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        try{ANRTrace.e(27022);
            return variableSet;
        }finally{ANRTrace.a(27022);}}

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        try{ANRTrace.e(27023);
        return false;
        }finally{ANRTrace.a(27023);}}

    @Override
    protected void executeBindings() {
        try{ANRTrace.e(27024);
            synchronized(this) {
                // With no bound expressions, this pass only resets the dirty state.
                mDirtyFlags = 0;
            }
        }finally{ANRTrace.a(27024);}}
}
