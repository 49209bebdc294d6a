/*
 * Binds a title row layout whose only mapped view is a TextView. The public constructor has
 * mapBindings fill a two-slot array from the root view. The private constructor gives slot 1 to
 * the parent, keeps slot 0 as the LinearLayout root, clears its tag and calls invalidateAll.
 * mDirtyFlags, always touched inside synchronized(this), is the only shared state: invalidateAll
 * sets it, hasPendingBindings reads it and executeBindings clears it. No variables or observable
 * fields exist, so a binding pass changes no view.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.res.provider.ResID;

/**
 * Binding for a doodle manager title row, holding only the root and a single TextView.
 */
public class ItemDoodleManagerTitleBindingImpl extends ItemDoodleManagerTitleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray sparseIntArray;

    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Starts with every bit set, so any read before the constructor's invalidateAll already counts
     * as pending.
     */
    private long mDirtyFlags = -1;

    static {
        // Each enter call is paired with an exit call carrying the same number; here the pair
        // brackets the building of the id table.
        com.res.ANRTrace.enter(5263);
        includedLayouts = null;
        sparseIntArray = new SparseIntArray();
        sparseIntArray.put(ResID.categoryName, 1);
        com.res.ANRTrace.exit(5263);
    }

    public ItemDoodleManagerTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 2 covers root slot 0 and the categoryName slot 1; it must grow with each added
        // id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2,
                includedLayouts, sparseIntArray));
    }

    private ItemDoodleManagerTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields, which is why onFieldChange never has
        // anything to handle.
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's binding tag so later lookups don't treat it as unbound.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last, after the root tag is set, so the first requested pass finds the binding
        // fully built.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        com.res.ANRTrace.enter(5258);
        synchronized (this) {
            // Bit 0x1 is the only flag; setting it forces one full rebind.
            mDirtyFlags = 0x1L;
        }
        // requestRebind is called outside the synchronized block, so the lock is not held while
        // the pass is requested.
        requestRebind();
        com.res.ANRTrace.exit(5258);
    }

    @Override
    public boolean hasPendingBindings() {
        com.res.ANRTrace.enter(5259);
        synchronized (this) {
            // Any nonzero value, the initial -1 included, counts as pending.
            if (mDirtyFlags != 0) {
                com.res.ANRTrace.exit(5259);
                return true;
            }
        }
        com.res.ANRTrace.exit(5259);
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        com.res.ANRTrace.enter(5260);
        com.res.ANRTrace.exit(5260);
        // Accepts every variable id and ignores the value, since the layout declares none.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        com.res.ANRTrace.enter(5261);
        com.res.ANRTrace.exit(5261);
        // No observable fields exist, so no change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        com.res.ANRTrace.enter(5262);
        synchronized (this) {
            // Resetting to 0 is all a rebind does here, which makes hasPendingBindings return
            // false.
            mDirtyFlags = 0;
        }
        com.res.ANRTrace.exit(5262);
    }
}
