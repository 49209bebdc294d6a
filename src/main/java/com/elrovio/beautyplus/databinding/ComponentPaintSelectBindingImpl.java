/*
 * Wraps a layout whose root view is an XSeekBar, handed to the parent as seekBar. Construction
 * maps the single slot, clears the root's tag, tags the root with this binding and calls
 * invalidateAll. The dirtyFlags field tracks pending work: it is -1 at first, 0x1 after
 * invalidateAll and 0 after executeBindings, and hasPendingBindings reads only this field. Each
 * method is bracketed by ANRTrace.e and ANRTrace.a with one id.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.res.ANRTrace;

/**
 * Binding whose root view is itself the seek bar. No view ids are mapped and no expressions are
 * bound.
 */
public class ComponentPaintSelectBindingImpl extends ComponentPaintSelectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        ANRTrace.e(27149);
        sIncludes = null;
        sViewsWithIds = null;
        ANRTrace.a(27149);
    }

    // bit 0x1: full rebind requested
    private long dirtyFlags = -1L;

    public ComponentPaintSelectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot is enough because the only view is the root, in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ComponentPaintSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.elrovio.widget.XSeekBar) bindings[0]
        );
        // The root's lookup tag is cleared so that it is not matched again by a tag-based lookup.
        this.seekBar.setTag(null);
        // setRootTag runs after the tag is cleared, so the root ends up carrying this binding
        // rather than the layout tag.
        setRootTag(root);
        // Sets bit 0x1 and schedules a pass that only clears it again.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        ANRTrace.e(27144);
        synchronized (this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
        ANRTrace.a(27144);
    }

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.e(27145);
        synchronized (this) {
                // Any nonzero value, whether the -1 start or the 0x1 from invalidateAll, means a
                // pass is still due.
                if (dirtyFlags != 0) {
                    ANRTrace.a(27145);
                    return true;
                }
        }
        ANRTrace.a(27145);
        return false;
    }

    /**
     * Accepts any variable id and reports success without storing anything.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        ANRTrace.e(27146);
        ANRTrace.a(27146);
        return true;
    }

    /**
     * Nothing is observed, so no field change ever calls for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.e(27147);
        ANRTrace.a(27147);
        return false;
    }

    /**
     * Only resets the dirty flags, since this layout has no bindings to apply.
     */
    @Override
    protected void executeBindings() {
        ANRTrace.e(27148);
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        ANRTrace.a(27148);
    }
}
