/*
 * Binds a text-edit layout to CoverArTextEditBinding: a LinearLayout, a PressTextView and a
 * ViewStub that is wrapped in a ViewStubProxy. mapBindings fills a 4-slot array, and the private
 * constructor wraps slot 3 before passing it on and links the proxy back to this binding.
 * executeBindings clears the dirty flag and then, once the stub has inflated, runs the pending
 * bindings of the stub's own binding. This is the only place here where work reaches another
 * binding.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.elrovio.widget.PressTextView;
import com.res.ANRTrace;
import com.res.provider.ResID;

public class LocationEditBinding extends CoverArTextEditBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * Starts at -1 with all bits set; the constructor's invalidateAll sets it to 0x1, and each
     * executeBindings sets it to 0.
     */
    private long mDirtyFlags = -1L;

    static {
        try {
            ANRTrace.begin(7914);
            sIncludes = null;
            sViewsWithIds = new SparseIntArray();
            sViewsWithIds.put(ResID.ll_content, 1);
            sViewsWithIds.put(ResID.tv_edit_text, 2);
            sViewsWithIds.put(ResID.vs_location, 3);
        } finally {
            ANRTrace.end(7914);
        }
    }

    public LocationEditBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 4 is one more than the highest slot, vs_location at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LocationEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is a ViewStub, not yet a real view, so it is wrapped in a ViewStubProxy. The
        // proxy can hand out the inflated view and its binding later.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[1]
                , (PressTextView) bindings[2]
                , new ViewStubProxy((ViewStub) bindings[3])
        );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the proxy to this binding before any inflation can occur. The proxy uses that link
        // when it builds the binding for the stub's inflated layout.
        this.vsLocation.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.begin(7909);
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
        ANRTrace.end(7909);
    }

    @Override
    public boolean hasPendingBindings() {
        try {
            ANRTrace.begin(7910);
            synchronized (this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
            return false;
        } finally {
            ANRTrace.end(7910);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        ANRTrace.begin(7911);
        ANRTrace.end(7911);
        // No variables exist, so any id is accepted and the value is ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.begin(7912);
        ANRTrace.end(7912);
        return false;
    }

    @Override
    protected void executeBindings() {
        ANRTrace.begin(7913);
        // The flag is cleared before the child is bound, so a rebind requested during that step is
        // not lost.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // the stub's layout is bound only once it has been inflated
        if (vsLocation.getBinding() != null) {
            // Runs the child binding's pending work now, as part of this binding's pass.
            executeBindingsOn(vsLocation.getBinding());
        }
        ANRTrace.end(7913);
    }
}
