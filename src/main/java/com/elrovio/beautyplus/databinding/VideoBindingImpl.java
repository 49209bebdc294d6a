/*
 * Binds a layout made of a FrameLayout root, an XVideoContainer and two Buttons to the data
 * binding runtime, with no variables or observed fields. The public constructor maps four slots
 * from the inflated views, and the private one casts each slot to the type the parent expects. A
 * dirty flag set by invalidateAll during construction and cleared by executeBindings is the only
 * state, and hasPendingBindings reports it. No binding expressions exist, so a bind pass changes
 * no view.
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

public class VideoBindingImpl extends LayoutVideoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        ANRTrace.e(1095);
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The root keeps slot 0; the video container, the first button and the reset button take
        // slots 1 to 3, so mapBindings is asked for 4 slots.
        sViewsWithIds.put(ResID.video_container1, 1);
        sViewsWithIds.put(ResID.btn, 2);
        sViewsWithIds.put(ResID.btn_reset, 3);
        ANRTrace.a(1095);
    }

    private long mDirtyFlags = -1L;
    public VideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private VideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not the slot order: the two buttons
        // from slots 2 and 3 come before the root from slot 0 and the container from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.FrameLayout) bindings[0]
            , (com.elrovio.video.view.XVideoContainer) bindings[1]
        );
        // The FrameLayout from slot 0 has its layout tag cleared before setRootTag links this
        // binding to the root.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.e(1090);
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Asks the runtime to schedule executeBindings, which clears the 0x1 bit set just above.
        requestRebind();
        ANRTrace.a(1090);
    }

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.e(1091);
        synchronized(this) {
            if (mDirtyFlags != 0) {
                ANRTrace.a(1091);
                return true;
            }
        }
        ANRTrace.a(1091);
        return false;
    }

    /**
     * Returns true without using either argument, because the layout has no variables to store.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        ANRTrace.e(1092);
        ANRTrace.a(1092);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.e(1093);
        ANRTrace.a(1093);
        // Always false because the parent was told there are zero observable fields, so no field
        // change can need a rebind.
        return false;
    }
    @Override
    protected void executeBindings() {
        ANRTrace.e(1094);
        synchronized(this) {
            // Resetting the flag is all this pass does; the views carry no bound values.
            mDirtyFlags = 0;
        }
    ANRTrace.a(1094);
    }
}
