/*
 * Binds a popup layout whose root is a FrameLayout. A static table assigns five id-bearing child
 * views to slots 1–5, mapBindings fills a six-slot array with the root in slot 0, and the private
 * constructor casts each slot to its view type and hands it to CoverArPreviewBinding. The binding
 * has no expressions, so executeBindings only clears the dirty flag that invalidateAll sets and
 * hasPendingBindings reads.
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

public class ArPopupBinding extends CoverArPreviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        ANRTrace.e(24121);
        sIncludes = null;
        // Slot numbers must stay below the 6 passed to mapBindings. Slot 0 is left for the root,
        // which mapBindings finds by its binding tag rather than by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResID.ar_pop_container, 1);
        sViewsWithIds.put(ResID.image_container, 2);
        sViewsWithIds.put(ResID.arPopView, 3);
        sViewsWithIds.put(ResID.loading_dialog, 4);
        sViewsWithIds.put(ResID.popView_indicator_left, 5);
        ANRTrace.a(24121);
    }

    @NonNull
    private final FrameLayout rootFrame;
    /**
     * Starts at -1 (every bit set), so the binding reports pending work until its first
     * executeBindings pass.
     */
    private long mDirtyFlags = -1L;


    @Override
    protected void executeBindings() {
        ANRTrace.e(24120);
        synchronized (this) {
            mDirtyFlags = 0;
        }
        ANRTrace.a(24120);
    }

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.e(24117);
        synchronized (this) {
            if (mDirtyFlags != 0) {
                ANRTrace.a(24117);
                return true;
            }
        }
        ANRTrace.a(24117);
        return false;
    }

    @Override
    public void invalidateAll() {
        ANRTrace.e(24116);
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
        ANRTrace.a(24116);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.e(24119);
        ANRTrace.a(24119);
        // No observable fields are registered, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        ANRTrace.e(24118);
        ANRTrace.a(24118);
        // Returns true for any variableId and stores nothing.
        return true;
    }

    public ArPopupBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ArPopupBinding(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.ImageView) bindings[5]
            );
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        // Resets the root's tag once mapping is done. setRootTag then ties this binding to the
        // root view, and invalidateAll schedules the first pass.
        this.rootFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
