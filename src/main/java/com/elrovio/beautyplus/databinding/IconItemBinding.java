/*
 * Binds an icon item layout's views to the fields of AutoRelightItemBinding; there are no
 * variables or expressions. The id table places the image, the selection mark and the name text in
 * slots 1 to 3, and slot 0 holds the FrameLayout root kept here. The constructor maps the four
 * slots, clears the root's tag, registers the binding on the root and invalidates. After that,
 * executeBindings only resets the dirty flag.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrovio.widget.CircleImageView;
import com.elrovio.widget.round.RoundIconfontTextView;
import com.res.ANRTrace;
import com.res.provider.ResID;

public class IconItemBinding extends AutoRelightItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        ANRTrace.e(28614);
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResID.iv, 1);
        sViewsWithIds.put(ResID.iv_select, 2);
        sViewsWithIds.put(ResID.tv_name, 3);
        ANRTrace.a(28614);
    }
    @NonNull
    private final FrameLayout rootLayout;
    /**
     * All bits are set until the constructor's invalidateAll sets the value to 0x1;
     * hasPendingBindings reports true for any nonzero value.
     */
    private long dirtyFlags = -1L;

    public IconItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots cover indexes 0 to 3, which are the root plus the three ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private IconItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CircleImageView) bindings[1]
            , (RoundIconfontTextView) bindings[2]
            , (TextView) bindings[3]
        );
        this.rootLayout = (FrameLayout) bindings[0];
        // The root's layout tag is cleared after mapping, and setRootTag then stores this binding
        // on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.e(28609);
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
        ANRTrace.a(28609);
    }

    @Override
    public boolean hasPendingBindings() {
        // The try/finally makes the ANRTrace exit call that matches the enter id run on the early
        // return as well.
        try {
            ANRTrace.e(28610);
            synchronized(this) {
                    if (dirtyFlags != 0) {
                        return true;
                    }
            }
            return false;
        } finally {
            ANRTrace.a(28610);
        }
    }

    /**
     * Accepts any variable id and returns true, storing nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        try {
            ANRTrace.e(28611);
            boolean variableSet = true;
                return variableSet;
        } finally {
            ANRTrace.a(28611);
        }
    }

    /**
     * Returns false, so no field change ever triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        try {
            ANRTrace.e(28612);
            return false;
        } finally {
            ANRTrace.a(28612);
        }
    }

    /**
     * There is nothing to bind, so clearing dirtyFlags under the lock ends the pending state begun
     * by invalidateAll.
     */
    @Override
    protected void executeBindings() {
        try {
            ANRTrace.e(28613);
            synchronized(this) {
                this.dirtyFlags = 0;
            }
        } finally {
            ANRTrace.a(28613);
        }
    }
}
