/*
 * Binds the horizontal colour picker layout: the constructor maps eight views, clears the binding
 * tags on the root, `container` and `presetIcon`, and calls invalidateAll. That call sets dirty
 * bit 0x1 and requests a rebind, and executeBindings then consumes the bit. setVariable and
 * onFieldChange do nothing besides tracing, so the background pass runs again only on a later
 * invalidateAll.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.toast.ViewBindingAdapters;

import com.elrovio.studio.doodle.ColorItemView;
import com.elrovio.studio.doodle.FadingEdgeRecycleView;
import com.elrovio.widget.IconFrontView;
import com.res.ANRTrace;
import com.res.provider.ResCOLOR;
import com.res.provider.ResID;

/**
 * Binding with no variables. Its only work is giving `container` and `presetIcon` the same fixed
 * shape background.
 */
public class ColorPickerBindingImpl extends LayoutColorPickHorizontalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    static {
        ANRTrace.enter(7977);
        sIncludes = null;
        // Slots 0 to 2 are the root and two tagged views, and the five views found by id take
        // slots 3 to 7, giving the 8 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResID.civ, 3);
        sViewsWithIds.put(ResID.color_pick_icon, 4);
        sViewsWithIds.put(ResID.custom_color, 5);
        sViewsWithIds.put(ResID.line_divider, 6);
        sViewsWithIds.put(ResID.color_list, 7);
        ANRTrace.exit(7977);
    }
    public ColorPickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ColorPickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
, (ColorItemView) bindings[3], (FadingEdgeRecycleView) bindings[7], (FrameLayout) bindings[2], (IconFrontView) bindings[4], (ColorItemView) bindings[5], (View) bindings[6], (IconFrontView) bindings[1]);
        // Clears the binding tags on the root and the two tagged views once mapBindings has used
        // them to find those views.
        this.container.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.presetIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.enter(7972);
        synchronized(this) {
            // Replaces the all-ones start value with just the bit executeBindings checks, so
            // hasPendingBindings stays true until that pass runs.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
        ANRTrace.exit(7972);
    }

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.enter(7973);
        synchronized(this) {
            if (mDirtyFlags != 0) {
                ANRTrace.exit(7973);
                return true;
            }
        }
        ANRTrace.exit(7973);
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variable id while storing nothing, so callers see any set as
        // accepted.
        boolean variableSet = true;
        ANRTrace.enter(7974);
        ANRTrace.exit(7974);
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.enter(7975);
        // No observable fields are registered here, so there is never a change to react to.
        boolean result = false;
        ANRTrace.exit(7975);
        return result;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        ANRTrace.enter(7976);
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;

        }
        // Both backgrounds use the same arguments and colour resource, with each colour looked up
        // against its own view.
        if ((dirtyFlags & 0x1L) != 0) {
            ViewBindingAdapters.setShapeBackground(this.container, 
                0,
                0,
                0.5f,
                getColorFromResource(container, ResCOLOR.color_1a000000),
                14f,
                0f,
                0f,
                0f,
                0f
            );

            ViewBindingAdapters.setShapeBackground(this.presetIcon, 
                0,
                0,
                0.5f,
                getColorFromResource(presetIcon, ResCOLOR.color_1a000000),
                14f,
                0f,
                0f,
                0f,
                0f
            );
        }
        ANRTrace.exit(7976);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
