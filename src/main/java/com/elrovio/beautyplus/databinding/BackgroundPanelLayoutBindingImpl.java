/*
 * Binds a panel rooted at a ScrollView to the view fields of
 * FragmentStudioBackgroundAdjustBinding, and on each full invalidation gives the IconFrontView a
 * fixed shape background. The constructor maps the views into 8 slots, passes them to the
 * superclass, clears binding tags, then calls invalidateAll. invalidateAll sets dirty bit 0x1 and
 * requests a rebind, and executeBindings later consumes that bit.
 */
package com.elrovio.beautyplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.res.ANRTrace;
import com.res.provider.ResID;

public class BackgroundPanelLayoutBindingImpl extends FragmentStudioBackgroundAdjustBinding {

    private static final  ViewDataBinding.IncludedLayouts sIncludes;
    private static final  android.util.SparseIntArray sViewsWithIds;
    static {
        ANRTrace.e(8471);
        sIncludes = null;
        // Slot 1 is missing from this table because the IconFrontView there is found through its
        // binding tag rather than its ID, which is why its tag is cleared after construction; slot
        // 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ResID.rv_aspect_ratio, 2);
        sViewsWithIds.put(ResID.biv, 3);
        sViewsWithIds.put(ResID.civ, 4);
        sViewsWithIds.put(ResID.rv_color_list, 5);
        sViewsWithIds.put(ResID.v_line, 6);
        sViewsWithIds.put(ResID.rv_gradient, 7);
        ANRTrace.a(8471);
    }
    // views
    @NonNull
    private final android.widget.ScrollView rootLayout;

    public BackgroundPanelLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private BackgroundPanelLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.elrovio.studio.function.background.BackgroundItemView) bindings[3]
            , (com.elrovio.studio.doodle.ColorItemView) bindings[4]
            , (com.elrovio.widget.IconFrontView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.view.View) bindings[6]
            );
        this.iconFrontView.setTag(null);
        this.rootLayout = (android.widget.ScrollView) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.e(8466);
        synchronized(this) {
                // Assigns rather than ORs the bit, because 0x1 is the only flag this class has.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
        ANRTrace.a(8466);
    }

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.e(8467);
        synchronized(this) {
            if (mDirtyFlags != 0) {
                ANRTrace.a(8467);
                return true;
            }
        }
        ANRTrace.a(8467);
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        ANRTrace.e(8468);
        // Returns true for every variable ID while ignoring the value passed in.
        boolean variableSet = true;
        ANRTrace.a(8468);
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.e(8469);
        boolean value = false;
        ANRTrace.a(8469);
        return value;
    }

    @Override
    protected void executeBindings() {
        ANRTrace.e(8470);
        long dirtyFlags = 0;
        // Copies and zeroes the flags in one locked step, so a bit set by another thread after
        // this point stays pending for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Only invalidateAll or the all-ones starting value sets bit 0x1, so the background is
        // applied on the first pass and after each invalidateAll, and skipped on any other pass.
        if ((dirtyFlags & 0x1L) != 0) {
                app.toast.ViewBindingAdapters.setShapeBackground(this.iconFrontView
                , 0
                , 0, 0.5f, 0x33000000
                , 14f, 0f, 0f, 0f, 0f
                );
        }
        ANRTrace.a(8470);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
