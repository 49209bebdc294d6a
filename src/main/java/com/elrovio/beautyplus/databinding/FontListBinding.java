/*
 * Binds a font page layout that holds a container and a recycler view and has no binding
 * expressions. The constructor maps two slots, clears the container's tag and calls invalidateAll.
 * executeBindings only clears the dirty flags, so each rebind pass does no view work.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.res.ANRTrace;
import com.res.provider.ResID;

public class FontListBinding extends ItemFontPageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        ANRTrace.e(25341);
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // fontRv takes slot 1; slot 0 is the root container.
        sViewsWithIds.put(ResID.fontRv, 1);
        ANRTrace.a(25341);
    }


    /**
     * Starting at -1 keeps hasPendingBindings true until the first rebind.
     */
    private long mDirtyFlags = -1L;

    public FontListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: the root and fontRv.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2,
                sIncludes, sViewsWithIds));
    }

    private FontListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RelativeLayout) bindings[0], (RecyclerView) bindings[1]);

        this.fontContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.e(25336);
        synchronized (this) {
            // Nothing but hasPendingBindings reads this bit.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
        ANRTrace.a(25336);
    }

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.e(25337);
        synchronized (this) {
            if (mDirtyFlags != 0) {
                ANRTrace.a(25337);
                return true;
            }
        }
        ANRTrace.a(25337);
        return false;
    }

    /**
     * Accepts any id and value and stores nothing; there is no variable to set.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        ANRTrace.e(25338);
        boolean variableSet = true;
        ANRTrace.a(25338);
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.e(25339);
        ANRTrace.a(25339);
        return false;
    }

    @Override
    protected void executeBindings() {
        ANRTrace.e(25340);
        // Clearing the flags here is what makes hasPendingBindings return false after a pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        ANRTrace.a(25340);
    }
}
