/*
 * Binds a color item layout whose only work is looking up views. The constructor fills two slots:
 * the root FrameLayout from slot 0 and, by ID, the color item view into slot 1, which goes to the
 * superclass. The dirty flags follow the same lock-guarded snapshot-and-clear pattern as other
 * bindings, but executeBindings applies no values, so a rebind only resets the flags.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.res.ANRTrace;
import com.res.provider.ResID;

public class ColorItemBinding extends ItemDoodleColorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        ANRTrace.e(21361);
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResID.color_Item_view, 1);
        ANRTrace.a(21361);
    }
    // views
    @NonNull
    private final FrameLayout rootLayout;

    public ColorItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: index 0 for the tagged root and index 1 for the ID-mapped color item view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ColorItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.elrovio.studio.doodle.ColorItemView) bindings[1]
                );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.e(21356);
        synchronized(this) {
                // Bit 0x1 is the only flag. It makes hasPendingBindings report true until the next
                // executeBindings clears it.
                dirtyFlags = 0x1L;
        }
        requestRebind();
        ANRTrace.a(21356);
    }
    @Override
    public boolean hasPendingBindings() {
        ANRTrace.e(21357);
        synchronized(this) {
            if (dirtyFlags != 0) {
                ANRTrace.a(21357);
                return true;
            }
        }
        ANRTrace.a(21357);
        return false;
    }
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        ANRTrace.e(21358);
        boolean variableSet = true;
        ANRTrace.a(21358);
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.e(21359);
        ANRTrace.a(21359);
        // No observable fields are bound, so this never marks flags dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        ANRTrace.e(21360);
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags is the whole effect of a rebind, since no view value depends on
            // them.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ANRTrace.a(21360);
    }
    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
