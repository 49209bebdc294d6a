/*
 * Exposes the views of a layout without binding variables: two FrameLayouts, a LinearLayout, a
 * plain View and a TextureView. The public constructor has mapBindings build a six-slot array. The
 * private constructor passes five of those views to the superclass, keeps the root as rootLayout
 * and invalidates. The dirtyFlags field, touched only inside synchronized(this), links
 * invalidateAll, hasPendingBindings and executeBindings.
 */
package com.elrovio.beautyplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.res.ANRTrace;
import com.res.provider.ResID;

/**
 * Subclasses the base binding type, whose constructor takes the five child views in a fixed
 * parameter order.
 */
public class CoverMontagePreviewBindingImpl extends com.elrovio.beautyplus.databinding.CoverMontagePreviewBinding {

    /**
     * Assigned null in the static block, since the layout includes no binding layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        ANRTrace.e(2269);
        sIncludes = null;
        // Slot n of the bindings array holds the view with that id; slot 0 is the root, so the ids
        // take slots 1 to 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ResID.fl_surface, 1);
        sViewsWithIds.put(ResID.preview_surface, 2);
        sViewsWithIds.put(ResID.fl_montage_enter, 3);
        sViewsWithIds.put(ResID.montage_enter_red_dot, 4);
        sViewsWithIds.put(ResID.ll_montage_dress_tip, 5);
        ANRTrace.a(2269);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public CoverMontagePreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the slot count: the root plus the five id-mapped views.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CoverMontagePreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields are observed, so onFieldChange has nothing to handle and always returns
        // false.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.view.View) bindings[4]
            , (android.view.TextureView) bindings[2]
            );
        // Slot 0 always holds the root passed in, kept under its FrameLayout type.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets flag 0x1 and schedules a rebind, so a pass of executeBindings is pending right
        // after construction.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        ANRTrace.e(2264);
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        // Defers executeBindings. Until it runs, hasPendingBindings keeps returning true.
        requestRebind();
        ANRTrace.a(2264);
    }

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.e(2265);
        synchronized(this) {
            if (dirtyFlags != 0) {
                ANRTrace.a(2265);
                return true;
            }
        }
        ANRTrace.a(2265);
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        ANRTrace.e(2266);
        // Any variable id is reported as set, though nothing is stored.
        boolean variableSet = true;
        ANRTrace.a(2266);
            return variableSet;
    }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // Paired with the ANRTrace.a call that shares the number 2267, before the fixed false
            // result.
            ANRTrace.e(2267);
            ANRTrace.a(2267);
        return false;
    }

    @Override
    protected void executeBindings() {
        ANRTrace.e(2268);
        synchronized(this) {
            // There are no expressions to evaluate, so a pass only clears the flags and
            // hasPendingBindings then returns false.
            this.dirtyFlags = 0;
        }
        ANRTrace.a(2268);
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
