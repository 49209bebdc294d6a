/*
 * Concrete binding that finds a FrameLayout root, an image view and a text view, and passes them
 * to ImageTextBindingBase. The static block maps ResID.iv to slot 1 and ResID.tv to slot 2 of the
 * bindings array, and slot 0 holds the root; the public constructor has mapBindings fill that
 * array. With no variables and no observed fields, the dirty-flag methods only record whether a
 * rebind is pending, and executeBindings just clears that record. Each method brackets its work
 * with ANRTrace.begin and ANRTrace.end calls that use the same number.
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

public class ImageTextBinding extends ImageTextBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        ANRTrace.begin(26055);
        sIncludes = null;
        // Slots 1 and 2 index the array that mapBindings returns. The 3 in the constructor is that
        // array's size: these two slots plus the root at 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResID.iv, 1);
        sViewsWithIds.put(ResID.tv, 2);
        ANRTrace.end(26055);
    }

    public ImageTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ImageTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the slot order, FrameLayout at 0, ImageView at 1 and TextView at 2, so
        // a change to the layout's types breaks here at runtime.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The root's tag is cleared first so that setRootTag can store this binding's own tag on
        // it.
        this.frameLayout.setTag(null);
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to -1 by this point; invalidateAll
        // changes it to 1 and schedules a rebind.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        ANRTrace.begin(26054);
        synchronized(this) {
            // There is nothing to apply, so running the bindings only marks them clean, and
            // hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    ANRTrace.end(26054);
}

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.begin(26051);
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // end is called before the early return, so the begin call is matched on both exit
                // paths.
                ANRTrace.end(26051);
                return true;
            }
        }
        ANRTrace.end(26051);
        return false;
    }

    @Override
    public void invalidateAll() {
        ANRTrace.begin(26050);
        synchronized(this) {
                // Sets only bit 0; any nonzero value is enough to make hasPendingBindings return
                // true.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    ANRTrace.end(26050);
}

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.begin(26053);
    ANRTrace.end(26053);
    // Always returns false, because this binding observes no fields whose change would call for a
    // rebind.
    return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        ANRTrace.begin(26052);
        // Accepts any variable id, stores nothing and reports success.
        boolean variableSet = true;
        ANRTrace.end(26052);
        return variableSet;
    }

    // dirty flag
    private long mDirtyFlags = -1L;
}
