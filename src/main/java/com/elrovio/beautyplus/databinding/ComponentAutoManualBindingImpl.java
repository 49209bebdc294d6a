/*
 * Holds the views of a layout whose root FrameLayout contains a segment button group and two plain
 * views, with no variables or expressions. The public constructor maps them into a four-slot array
 * by id. The private constructor passes slots 3, 2 and 1 to the parent in that order, clears the
 * root tag and calls invalidateAll. The dirty flags start at -1, become 0x1 on invalidateAll and
 * drop to 0 when executeBindings runs, and hasPendingBindings checks only these flags. Each method
 * brackets its body with ANRTrace.e and ANRTrace.a using one id.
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

/**
 * Binding for a layout with a root frame and three id-mapped views; it has no variables and no
 * expressions to evaluate.
 */
public class ComponentAutoManualBindingImpl extends ComponentAutoManualBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        ANRTrace.e(23914);
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must match the bindings indexes read in the private constructor; for
        // example, vClick lands in bindings[2].
        sViewsWithIds.put(ResID.xsbg, 1);
        sViewsWithIds.put(ResID.vClick, 2);
        sViewsWithIds.put(ResID.red_point, 3);
        ANRTrace.a(23914);
    }

    @NonNull
    private final FrameLayout rootFrame;
    /**
     * Starts with all bits set, so a new binding reports pending work before its first pass.
     */
    private long mDirtyFlags = -1L;

    /**
     * With no expressions, binding only clears the flags so that hasPendingBindings reports false
     * afterwards.
     */
    @Override
    protected void executeBindings() {
        ANRTrace.e(23913);
        synchronized (this) {
            mDirtyFlags = 0;
        }
        ANRTrace.a(23913);
    }

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.e(23910);
        synchronized (this) {
            if (mDirtyFlags != 0) {
                ANRTrace.a(23910);
                return true;
            }
        }
        ANRTrace.a(23910);
        return false;
    }

    @Override
    public void invalidateAll() {
        ANRTrace.e(23909);
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The flag is already set under the lock, so the scheduled pass and any hasPendingBindings
        // call in the meantime both see work to do.
        requestRebind();
        ANRTrace.a(23909);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.e(23912);
        ANRTrace.a(23912);
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        ANRTrace.e(23911);
        ANRTrace.a(23911);
        // Returns true for any id without storing the value, since this layout declares no
        // variables.
        return true;
    }

    public ComponentAutoManualBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 covers the root at slot 0 plus the three ids mapped to slots 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ComponentAutoManualBindingImpl(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The order of arguments must follow the superclass constructor; the slot numbers come
        // from the id map above.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[2]
            , (com.elrovio.beautyplus.miniapp.XSegmentButtonGroup) bindings[1]
            );
        // Slot 0 is the root, which the parent constructor does not take, so it is kept here.
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        setRootTag(root);
        // Sets bit 0x1 and requests a bind, which for this class only clears that flag.
        invalidateAll();
    }
}
