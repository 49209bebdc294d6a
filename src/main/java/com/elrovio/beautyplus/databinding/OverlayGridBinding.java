/*
 * Binds a four-view overlay layout that has no id map, so mapBindings fills all four slots from
 * binding tags, with slot 0 as the root. The constructor clears the tags on all four frame and
 * edge views, stores the binding on the root and requests a first rebind through invalidateAll. On
 * that pass, executeBindings gives leftFrame and bottomView the same shape background: a white
 * color, 0.5f and a color_33000000 color. topView is given a call with zero colors, and rightFrame
 * is not touched by the binding.
 */
package com.elrovio.beautyplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.res.ANRTrace;
import com.res.provider.ResCOLOR;

public class OverlayGridBinding extends ItemSkinColorBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        ANRTrace.begin(28461);
        sIncludes = null;
        // With a null id map, every view the binding uses must carry a binding tag for mapBindings
        // to find it.
        sViewsWithIds = null;
        ANRTrace.end(28461);
    }

    public OverlayGridBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private OverlayGridBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[3]
            );
        this.leftFrame.setTag(null);
        this.rightFrame.setTag(null);
        this.topView.setTag(null);
        this.bottomView.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 0x1, so hasPendingBindings returns true until the scheduled
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.begin(28456);
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
        ANRTrace.end(28456);
    }

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.begin(28457);
        synchronized(this) {
            if (mDirtyFlags != 0) {
                ANRTrace.end(28457);
                return true;
            }
        }
        boolean hasPendingBindings = false;
        ANRTrace.end(28457);
        return hasPendingBindings;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        ANRTrace.begin(28458);
        // Returns true for every id even though nothing is stored.
        boolean variableSet = true;
        ANRTrace.end(28458);
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.begin(28459);
        // No observable fields are registered, so no change ever asks for a rebind.
        boolean onFieldChangeResult = false;
        ANRTrace.end(28459);
        return onFieldChangeResult;
    }
    @Override
    protected void executeBindings() {
        ANRTrace.begin(28460);
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the reset happen together under the lock, so bits set by a later
            // invalidateAll wait for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x1L) != 0) {

                // leftFrame and bottomView get identical arguments, and each color is resolved
                // through that view's own context at bind time.
                app.toast.ViewBindingAdapters.setShapeBackground(this.leftFrame, 1, getColorFromResource(this.leftFrame, ResCOLOR.white), 0.5f, getColorFromResource(this.leftFrame, ResCOLOR.color_33000000), 0f, 0f, 0f, 0f, 0f);
                // topView is passed 0 in both color positions and 0f elsewhere, unlike the white
                // values used for the other two views.
                app.toast.ViewBindingAdapters.setShapeBackground(this.topView, 1, 0, 0f, 0, 0f, 0f, 0f, 0f, 0f);
                app.toast.ViewBindingAdapters.setShapeBackground(this.bottomView, 1, getColorFromResource(this.bottomView, ResCOLOR.white), 0.5f, getColorFromResource(this.bottomView, ResCOLOR.color_33000000), 0f, 0f, 0f, 0f, 0f);
        }
        ANRTrace.end(28460);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
