/*
 * Gives the two child views of a FrameLayout a shape background in one shared color, and it takes
 * no variables. All three views are found by layout tags and placed in a three-slot array. The
 * private constructor passes slots 1 and 2 to the parent, keeps slot 0, clears the tags and calls
 * invalidateAll. That sets the only dirty bit and schedules a rebind; executeBindings takes and
 * clears the flags under the lock before painting both backgrounds. Every method brackets its body
 * with ANRTrace.e and ANRTrace.a, using one id per method.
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
import com.res.provider.ResCOLOR;

/**
 * Both child views get shape backgrounds from bindings. No variables or observable fields are
 * involved.
 */
public class ComponentContrastBindingImpl extends ComponentContrastBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray sparseIds;
    // views
    @NonNull
    private final FrameLayout rootLayout;

    static {
        ANRTrace.e(14228);
        includedLayouts = null;
        // There is no id map. All three views are found through layout tags, so mapBindings needs
        // only slots 0 to 2.
        sparseIds = null;
        ANRTrace.a(14228);
    }

    // bit 0x1 set: the whole layout needs rebinding
    private long mDirtyFlags = -1L;

    public ComponentContrastBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 3 covers the root in slot 0 and the two tagged children in slots 1 and 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, sparseIds));
    }

    private ComponentContrastBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                0,
                // ivContrast
                (com.elrovio.widget.IconFrontView) bindings[1],
                // tvPreview
                (com.elrovio.widget.AutoFitTextView) bindings[2]);
        // Tags read by mapBindings are cleared once the views are found.
        this.ivContrast.setTag(null);
        // Slot 0 is the root FrameLayout, kept here because the base class has no field for it.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Cleared like the other two, so no view keeps the tag that mapBindings read.
        this.tvPreview.setTag(null);
        setRootTag(root);
        // Called last, after the views are assigned, because the pass it schedules paints them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.e(14223);
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
        ANRTrace.a(14223);
    }

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.e(14224);
        synchronized (this) {
            // True from the starting value -1 until the first executeBindings, and again after
            // each invalidateAll.
            if (mDirtyFlags != 0) {
                ANRTrace.a(14224);
                return true;
            }
        }
        ANRTrace.a(14224);
        return false;
    }

    /**
     * Reports success for any id while storing nothing, as this layout declares no variables.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        ANRTrace.e(14225);
        ANRTrace.a(14225);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.e(14226);
        ANRTrace.a(14226);
        return false;
    }

    @Override
    protected void executeBindings() {
        ANRTrace.e(14227);
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy then clear under the lock, so a concurrent invalidateAll is kept for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both calls run only on a full rebind. 0x1 is the only flag this class ever sets.
        if ((dirtyFlags & 0x1L) != 0) {
            // Both calls use the same color resource; they differ only in the second argument (1
            // here, 0 below) and the sixth (0f here, 15f below).
            app.toast.ViewBindingAdapters.setShapeBackground(this.ivContrast, 1, getColorFromResource(this.ivContrast, ResCOLOR.color_b3333333), 0f, 0, 0f, 0f, 0f, 0f, 0f);
            app.toast.ViewBindingAdapters.setShapeBackground(this.tvPreview, 0, getColorFromResource(this.tvPreview, ResCOLOR.color_b3333333), 0f, 0, 15f, 0f, 0f, 0f, 0f);
        }
        ANRTrace.a(14227);
    }
}
