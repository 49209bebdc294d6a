/*
 * Binds a thumbnail layout of two views: the root FrameLayout at slot 0 and ivThumb at slot 1,
 * matched by id. Both go to the superclass, which exposes the root as rootLayout. The
 * constructor's invalidateAll sets bit 0x1 and requests a rebind. The pass then gives rootLayout a
 * shape background colored from a resource, and clears the flags. With no variables or observable
 * fields, only invalidateAll triggers that work again.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.toast.ViewBindingAdapters;

import com.res.ANRTrace;
import com.res.provider.ResCOLOR;
import com.res.provider.ResID;

public class ThumbBinding extends AbstractThumbBinding  {


    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        ANRTrace.e(28934);
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResID.ivThumb, 1);
        ANRTrace.a(28934);
    }

    /**
     * -1L means every bit is set, so bindings are pending from construction.
     */
    private long mDirtyFlags = -1L;

    public ThumbBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: the root and the one id-mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ThumbBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the layout's view type at that slot, or construction fails with
        // ClassCastException. 0 means no observable fields.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            );
        // Resets the root's tag so it carries none after binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.e(28929);
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
        ANRTrace.a(28929);
    }

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.e(28930);
        synchronized (this) {
            if (mDirtyFlags != 0) {
                ANRTrace.a(28930);
                return true;
            }
        }
        ANRTrace.a(28930);
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        ANRTrace.e(28931);
        boolean variableSet = true;
        ANRTrace.a(28931);
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.e(28932);
        ANRTrace.a(28932);
        return false;
    }

    @Override
    protected void executeBindings() {
        ANRTrace.e(28933);
        // The flags are copied and zeroed together under the lock, so an invalidateAll during the
        // pass sets 0x1 again and schedules another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Bit 0x1 is the only one ever set, so the background is applied on the first pass and
        // again after each invalidateAll.
        if ((dirtyFlags & 0x1L) != 0) {

            // The color resource is resolved through rootLayout's resources and then passed with
            // the other fixed arguments.
            ViewBindingAdapters.setShapeBackground(this.rootLayout, 0x0, ViewDataBinding.getColorFromResource(this.rootLayout, ResCOLOR.Primary_C), 0f, 0, 10f, 0f, 0f, 0f, 0f);
        }
        ANRTrace.a(28933);
    }
}
