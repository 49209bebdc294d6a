/*
 * Binds a gradient background item made of a FrameLayout root and six views found by id. The
 * private constructor casts these views and hands them to the superclass in the superclass's own
 * parameter order. There are no expressions, so the dirty flag is the only state: invalidateAll
 * sets it and requests a rebind, hasPendingBindings reports it, and executeBindings clears it,
 * each under the instance lock. The invalidateAll call that ends construction schedules the first
 * pass.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrovio.studio.function.background.BackgroundItemView;
import com.elrovio.widget.CircleDownloadProgressView;
import com.elrovio.widget.CircleImageView;
import com.res.provider.ResID;

/**
 * Binding for a gradient background item; it declares no variables, so after the first pass
 * nothing ever re-marks it dirty.
 */
public class ItemBackgroundGradientBindingImpl extends ItemBackgroundGradientBinding {

    /**
     * Null, so mapBindings resolves no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Maps view ids to slots; only the constructor's mapBindings call reads it.
     */
    @Nullable
    private static final SparseIntArray sparseIntArray;

    @NonNull
    private final FrameLayout rootLayout;

    /**
     * Starts as all bits set, so the binding counts as pending until the first executeBindings
     * clears it.
     */
    private long mDirtyFlags = -1;

    static {
        // enter and exit share 34076 and bracket the static setup, in the same way as each
        // method's own number below.
        com.res.ANRTrace.enter(34076);
        includedLayouts = null;
        // Maps view ids to slots in the bindings array; slot 0 is the root, so the ids take slots
        // 1 to 6.
        sparseIntArray = new SparseIntArray();
        sparseIntArray.put(ResID.ivThumb, 1);
        sparseIntArray.put(ResID.biv, 2);
        sparseIntArray.put(ResID.iv_pro, 3);
        sparseIntArray.put(ResID.cdpv_progress, 4);
        sparseIntArray.put(ResID.ivDownload, 5);
        sparseIntArray.put(ResID.ivNew, 6);
        com.res.ANRTrace.exit(34076);
    }

    public ItemBackgroundGradientBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 must equal the root slot plus the six mapped ids, or indexing the bindings
        // array fails.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7,
                includedLayouts, sparseIntArray));
    }

    private ItemBackgroundGradientBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order here must match the sparseIntArray entries; a wrong index casts the wrong
        // view type and throws.
        super(bindingComponent, root, 0
                , (BackgroundItemView) bindings[2]
                , (CircleDownloadProgressView) bindings[4]
                , (ImageView) bindings[5]
                , (ImageView) bindings[6]
                , (ImageView) bindings[3]
                , (CircleImageView) bindings[1]
        );
        // The parent takes no root parameter, so the root from slot 0 is kept here; the cast fails
        // if the root is not a FrameLayout.
        this.rootLayout = (FrameLayout) bindings[0];
        // The root's layout tag is cleared so it isn't scanned again as a binding tag.
        this.rootLayout.setTag(null);
        // setRootTag ties this binding to root once the layout tag is gone.
        setRootTag(root);
        // Replaces the initial all-ones flags with 0x1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        com.res.ANRTrace.enter(34071);
        synchronized (this) {
            // Only bit 0x1 is used, since this layout has no variables or expressions.
            mDirtyFlags = 0x1L;
        }
        // Called after the lock is released, so the lock is not held while the rebind is
        // scheduled.
        requestRebind();
        com.res.ANRTrace.exit(34071);
    }

    @Override
    public boolean hasPendingBindings() {
        com.res.ANRTrace.enter(34072);
        synchronized (this) {
            // exit runs before the early return, so each enter is paired on both paths.
            if (mDirtyFlags != 0) {
                com.res.ANRTrace.exit(34072);
                return true;
            }
        }
        com.res.ANRTrace.exit(34072);
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        com.res.ANRTrace.enter(34073);
        com.res.ANRTrace.exit(34073);
        // Returns true for any id without storing it; there are no variables to set.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: 0 local fields were passed to super, so nothing is observed.
        com.res.ANRTrace.enter(34074);
        com.res.ANRTrace.exit(34074);
        return false;
    }

    @Override
    protected void executeBindings() {
        com.res.ANRTrace.enter(34075);
        synchronized (this) {
            // Clears the flags only; the layout has no expressions, so no view is touched.
            mDirtyFlags = 0;
        }
        com.res.ANRTrace.exit(34075);
    }
}
