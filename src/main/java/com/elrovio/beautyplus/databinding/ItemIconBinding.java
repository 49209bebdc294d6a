/*
 * Binds a six-view tab item layout through mapBindings. Slots 3 to 5 come from the id map, and the
 * root in slot 0 plus slots 1 and 2 come from binding tags. The constructor clears the tags on bg,
 * endFrame and vPoint, stores the binding on the root and calls invalidateAll, which sets bit 0
 * and schedules a rebind. executeBindings takes and clears the flags under the lock. When bit 0
 * was set, it gives bg and vPoint shape backgrounds whose colors come from color resources.
 */
package com.elrovio.beautyplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.res.ANRTrace;
import com.res.provider.ResCOLOR;
import com.res.provider.ResID;

/**
 * Binding for a tab item with no variables; it only paints the background view and vPoint once.
 */
public class ItemIconBinding extends ItemStudioTabBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        ANRTrace.begin(37238);
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ResID.fl_content, 3);
        sViewsWithIds.put(ResID.tv_name, 4);
        sViewsWithIds.put(ResID.ifv_icon, 5);
        ANRTrace.end(37238);
    }

    public ItemIconBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the slot count, and it must cover the highest index used in sViewsWithIds,
        // which is 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemIconBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.FrameLayout) bindings[3]
            , (com.elrovio.widget.IconFrontView) bindings[5]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[2]
            );
        this.bg.setTag(null);
        this.endFrame.setTag(null);
        this.vPoint.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.begin(37233);
        synchronized(this) {
                // Overwrites any pending bits with bit 0 alone, the only flag this binding
                // defines.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
        ANRTrace.end(37233);
    }

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.begin(37234);
        synchronized(this) {
            // Any set bit means a rebind is due, including the all-ones starting value before the
            // constructor's invalidateAll.
            if (mDirtyFlags != 0) {
                ANRTrace.end(37234);
                return true;
            }
        }
        boolean hasPendingBindings = false;
        ANRTrace.end(37234);
        return hasPendingBindings;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        ANRTrace.begin(37235);
        // Every id is reported as set although there are no variables to store.
        boolean variableSet = true;
        ANRTrace.end(37235);
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.begin(37236);
        boolean onFieldChangeResult = false;
        ANRTrace.end(37236);
        return onFieldChangeResult;
    }
    @Override
    protected void executeBindings() {
        ANRTrace.begin(37237);
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing inside one lock means bits set by a concurrent invalidateAll are
            // handled by the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x1L) != 0) {

                // Colors are resolved from the view's own resources on each pass. bg and vPoint
                // differ in the second argument (0 versus 1), and only bg has a nonzero value,
                // 16f, in the sixth position.
                app.toast.ViewBindingAdapters.setShapeBackground(this.bg, 0, getColorFromResource(this.bg, ResCOLOR.Primary_C), 0f, 0, 16f, 0f, 0f, 0f, 0f);
                app.toast.ViewBindingAdapters.setShapeBackground(this.vPoint, 1, getColorFromResource(this.vPoint
                , ResCOLOR.color_ff4760), 0f, 0, 0f, 0f, 0f, 0f, 0f);
        }
        ANRTrace.end(37237);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
