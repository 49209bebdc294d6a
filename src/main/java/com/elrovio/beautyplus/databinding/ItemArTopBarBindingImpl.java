/*
 * Binds an AR top bar item made of a RelativeLayout root, four views found by id in slots 2 to 5,
 * and a divider in slot 1. The divider has a binding expression rather than an entry in the id
 * map. invalidateAll sets bit 0x1 and requests a rebind. executeBindings takes a snapshot of the
 * flags, clears them under the lock and, when the bit is set, paints the divider through
 * ViewBindingAdapters.setShapeBackground. hasPendingBindings reads the same lock-guarded field.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.res.ANRTrace;
import com.res.provider.ResID;

/**
 * Item binding whose only expression paints the divider view with a fixed color.
 */
public class ItemArTopBarBindingImpl extends ItemArTopBarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // e and a share 28729 and bracket the static setup.
        ANRTrace.e(28729);
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 5 are id-only views and must stay below the array size of 6 passed to
        // mapBindings.
        sViewsWithIds.put(ResID.fl_background, 2);
        sViewsWithIds.put(ResID.ll_content, 3);
        sViewsWithIds.put(ResID.iv, 4);
        sViewsWithIds.put(ResID.tv, 5);
        ANRTrace.a(28729);
    }

    public ItemArTopBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 6 covers slot 0 for the root, slot 1 for the divider and slots 2 to 5 from the map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemArTopBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root RelativeLayout, which is handed to the parent as a typed field rather
        // than kept locally.
        super(bindingComponent, root, 0
                , (com.elrovio.widget.round.RoundFrameLayout) bindings[2]
                , (android.widget.RelativeLayout) bindings[0]
                , (com.elrovio.widget.IconFrontView) bindings[4]
                , (android.widget.LinearLayout) bindings[3]
                , (com.elrovio.camera.xcamera.cover.bottomFunction.effect.NewMarqueeTextView) bindings[5]
                , (android.view.View) bindings[1]
                );
        // Only the views that had binding expressions carry marker tags to clear; the views found
        // by id keep their own tags.
        this.container.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so the stored value becomes 0x1 and the first pass
        // paints the divider.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.e(28724);
        synchronized(this) {
                // Overwrites every bit with 0x1, the only bit executeBindings tests.
                dirtyFlags = 0x1L;
        }
        requestRebind();
        ANRTrace.a(28724);
    }
    @Override
    public boolean hasPendingBindings() {
        ANRTrace.e(28725);
        synchronized(this) {
            if (dirtyFlags != 0) {
                ANRTrace.a(28725);
                return true;
            }
        }
        ANRTrace.a(28725);
        return false;
    }
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        ANRTrace.e(28726);
        // Returns true for any id without storing anything, because the layout declares no
        // variables.
        boolean variableSet = true;
        ANRTrace.a(28726);
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable fields are registered when 0 local fields are
        // passed.
        ANRTrace.e(28727);
        ANRTrace.a(28727);
        return false;
    }

    @Override
    protected void executeBindings() {
        ANRTrace.e(28728);
        // The local copy lets the painting run outside the lock; a concurrent invalidateAll sets
        // the field again, and the next pass picks it up.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Applied on the first bind and on any call to invalidateAll; there is no other trigger.
        if ((dirtyFlags & 0x1L) != 0) {
            // The color is resolved from its resource through the divider view on every pass; the
            // remaining arguments are fixed literals passed as they stand.
            app.toast.ViewBindingAdapters.setShapeBackground(this.divider, 1, ViewDataBinding.getColorFromResource(this.divider, com.res.provider.ResCOLOR.color_fb5986), 0f, 0, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f);
        }
        ANRTrace.a(28728);
    }
    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
