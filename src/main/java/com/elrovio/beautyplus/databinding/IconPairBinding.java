/*
 * Binds a layout with a LinearLayout root and two IconFrontView children, mapped into three slots
 * with no ID table. Construction clears all three view tags and calls invalidateAll, which sets
 * dirty bit 0x1 and requests a rebind. executeBindings then takes and clears the flags and, if bit
 * 0x1 was set, gives both icon views the same shape background built from two color resources. No
 * variable or field change sets the bit again, so only invalidateAll brings that styling back.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.res.ANRTrace;
import com.res.provider.ResCOLOR;

public class IconPairBinding extends ComponentUndoRedoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        ANRTrace.enter(23281);
        includes = null;
        // With no ID-to-slot table, viewsWithIds reaches mapBindings as null.
        viewsWithIds = null;
        ANRTrace.exit(23281);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public IconPairBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    private IconPairBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives slot 2 before slot 1, and swapping them would give each
        // superclass field the other icon view.
        super(bindingComponent, root, 0
            , (com.elrovio.widget.IconFrontView) bindings[2]
            , (com.elrovio.widget.IconFrontView) bindings[1]
            );
        this.ifvUndo.setTag(null);
        this.ifvRedo.setTag(null);
        // The root LinearLayout is slot 0 of the three-slot array and is kept in a field of this
        // class.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.enter(23276);
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
        ANRTrace.exit(23276);
    }

    @Override
    public boolean hasPendingBindings() {
        try {
            ANRTrace.enter(23277);
            synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
            return false;
        } finally {
            ANRTrace.exit(23277);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        try {
            ANRTrace.enter(23278);
            boolean variableSet = true;
            return variableSet;
        } finally {
            ANRTrace.exit(23278);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        try {
            ANRTrace.enter(23279);
            return false;
        } finally {
            ANRTrace.exit(23279);
        }
    }

    protected void executeBindings() {
        ANRTrace.enter(23280);
        // Copying and zeroing under the lock means an invalidateAll that lands after the copy
        // leaves a new 0x1 for the next pass, so it is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x1 is the only flag this class sets, so on the first pass after construction (flags
        // 1 & 1 = 1) both views are styled.
        if ((dirtyFlags & 0x1L) != 0) {
            // Colors are resolved per view through getColorFromResource, and the two calls differ
            // only in the target view.
            app.toast.ViewBindingAdapters.setShapeBackground(this.ifvUndo, 1, getColorFromResource(ifvUndo, ResCOLOR.white), 0.5f, getColorFromResource(ifvUndo, ResCOLOR.Gray_Dashline), 0f, 0f, 0f, 0f, 0f);
            app.toast.ViewBindingAdapters.setShapeBackground(this.ifvRedo, 1, getColorFromResource(ifvRedo, ResCOLOR.white), 0.5f, getColorFromResource(ifvRedo, ResCOLOR.Gray_Dashline), 0f, 0f, 0f, 0f, 0f);
        }
        ANRTrace.exit(23280);
    }

}
