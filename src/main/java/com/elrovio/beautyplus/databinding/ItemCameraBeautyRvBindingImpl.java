/*
 * Concrete binding for item_camera_beauty_rv. The static block maps three view ids, and
 * mapBindings fills a four-slot array from the root. The private constructor passes the three
 * views to the parent and keeps the FrameLayout root here. mDirtyFlags, guarded by the instance
 * lock, is the only state: invalidateAll sets it, hasPendingBindings reads it and executeBindings
 * clears it.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrovio.widget.AutoFitTextView;
import com.elrovio.widget.IconFrontView;
import com.res.ANRTrace;
import com.res.provider.ResID;

/**
 * Binding for an icon-and-name layout with a FrameLayout root; it has no variables, so a rebind
 * only clears the dirty flag.
 */
public class ItemCameraBeautyRvBindingImpl extends ItemCameraBeautyRvBinding {

    /**
     * Null, so mapBindings looks for no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // enter and exit share 19518 and bracket the static setup.
        ANRTrace.enter(19518);
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 belong to the mapped views and slot 0 to the root, which is why mapBindings
        // is asked for 4 entries.
        sViewsWithIds.put(ResID.rl_beauty, 1);
        sViewsWithIds.put(ResID.iv_icon, 2);
        sViewsWithIds.put(ResID.tv_name, 3);
        ANRTrace.exit(19518);
    }
    @NonNull
    private final FrameLayout mRootLayout;

    /**
     * All ones until the constructor's invalidateAll stores 0x1; any nonzero value means pending.
     */
    private long mDirtyFlags = -1L;

    public ItemCameraBeautyRvBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 must exceed the highest slot, 3, or a mapped view would fall outside the
        // array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemCameraBeautyRvBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Cast order follows the parent constructor: the icon from slot 2, the RelativeLayout from
        // slot 1, the text view from slot 3.
        super(bindingComponent, root, 0
                , (IconFrontView) bindings[2], (RelativeLayout) bindings[1], (AutoFitTextView) bindings[3]
        );
        // The root is kept here because the parent takes no field for it; its tag is cleared so it
        // does not keep the layout tag.
        this.mRootLayout = (FrameLayout) bindings[0];
        this.mRootLayout.setTag(null);


        // Records this binding on root once the layout tag is cleared.
        setRootTag(root);
        // Schedules the first pass as the last step of construction.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        // The catch rethrows the same Throwable unchanged, so control flows as if there were no
        // try.
        try {
            ANRTrace.enter(19513);
            synchronized (this) {
                // A single dirty bit, 0x1, is enough because nothing but a full invalidate can
                // mark this binding.
                mDirtyFlags = 0x1L;
            }
            requestRebind();
            ANRTrace.exit(19513);
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        try {
            ANRTrace.enter(19514);
            synchronized (this) {
                // exit runs before the early return, so each enter stays paired.
                if (mDirtyFlags != 0) {
                    ANRTrace.exit(19514);
                    return true;
                }
            }
            ANRTrace.exit(19514);
            return false;
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        ANRTrace.enter(19515);
        // Any variable id is reported as accepted even though none is stored.
        boolean variableSet = true;
        ANRTrace.exit(19515);
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.enter(19516);
        // Always false: 0 local fields were passed to super, so no field is observed.
        boolean onfieldChange = false;
        ANRTrace.exit(19516);
        return onfieldChange;
    }

    @Override
    protected void executeBindings() {
        try {
            ANRTrace.enter(19517);
            synchronized (this) {
                // After this, hasPendingBindings returns false until invalidateAll runs again.
                mDirtyFlags = 0;
            }
            ANRTrace.exit(19517);
        } catch (Throwable th) {
            throw th;
        }
    }
}
