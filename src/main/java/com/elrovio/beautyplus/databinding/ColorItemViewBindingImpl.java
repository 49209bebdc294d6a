/*
 * Binds the colour item layout, which has no variables or observed fields, so its only work is one
 * fixed shape background on `icon`. The constructor maps the views, clears their binding tags and
 * calls invalidateAll, which sets the single dirty bit and asks for a rebind. executeBindings
 * later takes and clears that bit and draws the background. After that pass nothing sets the bit
 * again unless invalidateAll is called.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.toast.ViewBindingAdapters;

import com.elrovio.studio.doodle.ColorItemView;
import com.elrovio.widget.IconFrontView;
import com.res.ANRTrace;
import com.res.provider.ResCOLOR;
import com.res.provider.ResID;

public class ColorItemViewBindingImpl extends ItemTextColorPickerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final FrameLayout rootLayout;
    static {
        ANRTrace.enter(8565);
        sIncludes = null;
        // Only one view is found by id, and it lands at index 2. Indices 0 and 1 hold the root and
        // a tagged view, which is why mapBindings below asks for 3 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResID.color_Item_view, 2);
        ANRTrace.exit(8565);
    }
    public ColorItemViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ColorItemViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
, (ColorItemView) bindings[2], (IconFrontView) bindings[1]);
        this.icon.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.enter(8560);
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
        ANRTrace.exit(8560);
    }

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.enter(8561);
        synchronized(this) {
            if (mDirtyFlags != 0) {
                ANRTrace.exit(8561);
                return true;
            }
        }
        ANRTrace.exit(8561);
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        ANRTrace.enter(8562);
        ANRTrace.exit(8562);
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.enter(8563);
        boolean result = false;
        ANRTrace.exit(8563);
        return result;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        ANRTrace.enter(8564);
        // Reading and clearing the flags under the lock means an invalidateAll that lands after
        // this point marks a new pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;

        }
        // Bit 0x1 is the only flag this binding uses, and only invalidateAll sets it, so the
        // background is redrawn once per invalidation.
        if ((dirtyFlags & 0x1L) != 0) {
            ViewBindingAdapters.setShapeBackground(this.icon, 
                0,
                0,
                0.5f,
                getColorFromResource(icon, ResCOLOR.color_1a000000),
                14f,
                0f,
                0f,
                0f,
                0f
            );
        }
        ANRTrace.exit(8564);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
