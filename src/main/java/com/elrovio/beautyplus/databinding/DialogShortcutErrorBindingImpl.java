/*
 * Binds the shortcut error dialog layout. The public constructor maps six views into slots, and
 * the private one hands them to the superclass, clears their tags and calls invalidateAll to
 * schedule the first pass. executeBindings then reads and clears the dirty flags under the object
 * lock. If bit 0x1 was set, it gives the content layout a shape background in the white color
 * resource. With no variables or observable fields, invalidateAll is the only source of dirty
 * bits, and every method brackets its work with ANRTrace enter and exit calls that share one
 * number per method.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.res.ANRTrace;
import com.res.provider.ResCOLOR;
import com.res.provider.ResID;

/**
 * Binds the shortcut error dialog layout. It has no variables, so the only binding work is setting
 * the content background once per invalidation.
 */
@SuppressWarnings("unchecked")
public class DialogShortcutErrorBindingImpl extends DialogShortcutErrorBinding {

    /**
     * Null because the layout includes no other binding layouts, so mapBindings has no child slots
     * to fill.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Every bit is set until the constructor's invalidateAll narrows the flags to 0x1.
     */
    private long mDirtyFlags = -1L;

    static {
        ANRTrace.enter(2937);
        // Maps each view id to its slot in the bindings array. Slots 0 and 1 are not in the map
        // because they are filled from tagged views.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(ResID.tv_shortcut_error_title, 2);
        sparseIntArray.put(ResID.tv_shortcut_error_content, 3);
        sparseIntArray.put(ResID.tv_shortcut_error_cancel, 4);
        sparseIntArray.put(ResID.tv_shortcut_error_setting, 5);
        ANRTrace.exit(2937);
    }

    public DialogShortcutErrorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots hold indices 0 to 5. An index above 5 in the id map needs this count raised
        // too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    /**
     * Views are passed in the superclass's field order, not slot order: slot 1 (contentLayout),
     * slot 0 (rootLayout), then 4, 3, 5 and 2. A cast that does not match the view type at its
     * slot throws ClassCastException during construction.
     */
    private DialogShortcutErrorBindingImpl(DataBindingComponent bindingComponent, View root,
                                        Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (com.elrovio.widget.AutoFitTextView)bindings[2]
        );
        // Clears the binding tags these views carried in the layout, so none of them keeps its tag
        // after mapping.
        this.contentLayout.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets exactly bit 0x1, the only bit executeBindings tests, and then asks the base class to
     * schedule a pass.
     */
    @Override
    public void invalidateAll() {
        ANRTrace.enter(2932);
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
        ANRTrace.exit(2932);
    }

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.enter(2933);
        synchronized (this) {
            if (mDirtyFlags != 0) {
                // The exit comes before this return so the enter at the top of the method is
                // always matched.
                ANRTrace.exit(2933);
                return true;
            }
        }
        // Reached only when the flags read zero under the lock.
        boolean hasPendingBindings=false;
        ANRTrace.exit(2933);
        return hasPendingBindings;
    }

    /**
     * Accepts every id without storing the value, because the layout declares no variables, so
     * callers get true even for an unknown id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        ANRTrace.enter(2934);
        boolean variableSet = true;
        ANRTrace.exit(2934);
        return variableSet;
    }


    /**
     * Always false: the constructor registered zero observable fields, so no field change can
     * require a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.enter(2935);
        ANRTrace.exit(2935);
        return false;
    }

    @Override
    protected void executeBindings() {
        ANRTrace.enter(2936);
        long dirtyFlags = 0;
        // Reads and clears the flags under the lock. A request that arrives mid-bind sets a fresh
        // bit and gets its own pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // When the flags are zero, for example on a pass with no invalidation pending, the
        // background work is skipped.
        if ((dirtyFlags & 0x1L) != 0) {
            // The white color is resolved through the content layout's context on each full pass.
            app.toast.ViewBindingAdapters.setShapeBackground(this.contentLayout, 0,
                androidx.databinding.ViewDataBinding.getColorFromResource(contentLayout
                ,ResCOLOR.white), 0, 0, 10, 0, 0, 0, 0);
        }
        ANRTrace.exit(2936);
    }
}
