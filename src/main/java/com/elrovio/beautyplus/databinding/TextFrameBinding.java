/*
 * Binds a layout whose FrameLayout root holds one TextView, with no id map, variables or observed
 * fields. mapBindings fills two slots from binding tags. The TextView in slot 1 goes to the
 * superclass as tag, and the root in slot 0 is kept in the private field mboundView0.
 * invalidateAll in the constructor marks bit 0 and schedules executeBindings. That pass clears the
 * flags under the lock, and when bit 0 was set it gives tag a shape background colored from
 * Gray_Background, with 18f as the sixth argument.
 */
package com.elrovio.beautyplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.res.ANRTrace;
import com.res.provider.ResCOLOR;

public class TextFrameBinding extends ItemMixmodeTagBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        ANRTrace.begin(2317);
        sIncludes = null;
        sViewsWithIds = null;
        ANRTrace.end(2317);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public TextFrameBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private TextFrameBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        // The superclass constructor takes only the TextView, so the root is cast and held here to
        // clear its tag.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tag after mapBindings has read it; setRootTag then stores this binding on the
        // root.
        this.tag.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.begin(2312);
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
        ANRTrace.end(2312);
    }

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.begin(2313);
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                ANRTrace.end(2313);
                return true;
            }
        }
        boolean hasPendingBindings = false;
        ANRTrace.end(2313);
        return hasPendingBindings;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        ANRTrace.begin(2314);
        boolean variableSet = true;
        ANRTrace.end(2314);
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.begin(2315);
        boolean onFieldChangeResult = false;
        ANRTrace.end(2315);
        return onFieldChangeResult;
    }
    @Override
    protected void executeBindings() {
        ANRTrace.begin(2316);
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing in one locked block means flags set during the pass lead to
            // another rebind instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x1L) != 0) {

                // The color is resolved through tag's own context on every pass where bit 0 is
                // set.
                app.toast.ViewBindingAdapters.setShapeBackground(this.tag, 0, getColorFromResource(this.tag, ResCOLOR.Gray_Background), 0f, 0, 18f, 0f, 0f, 0f, 0f);
        }
        ANRTrace.end(2316);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
