/*
 * Sizes the content frame of a three-view layout (root frame, content frame, recycler view) from
 * the shared StudioLayoutSizes bottom panel height. The constructor finds the views through
 * mapBindings and passes the recycler view to the superclass. It then calls invalidateAll so that
 * the first rebind applies the height. One dirty bit in mDirtyFlags, guarded by synchronizing on
 * the instance, links invalidateAll, hasPendingBindings and executeBindings.
 */
package com.elrovio.beautyplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.res.ANRTrace;
import com.res.provider.ResID;

public class FunctionListBinding extends FragmentSubTabEditBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        ANRTrace.enter(13317);
        sIncludes = null;
        // Only the recycler view is looked up by id, in slot 2; slots 0 and 1 are filled from the
        // binding tags on the root and content frames.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ResID.rv_function, 2);
        ANRTrace.exit(13317);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mRootFrame;
    @NonNull
    private final android.widget.FrameLayout mContentFrame;

    public FunctionListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root frame, 1 the content frame, 2 the recycler view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FunctionListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mRootFrame = (android.widget.FrameLayout) bindings[0];
        // Clearing the tag removes the binding marker mapBindings used to find this view, so the
        // tag is free for other use.
        this.mRootFrame.setTag(null);
        this.mContentFrame = (android.widget.FrameLayout) bindings[1];
        this.mContentFrame.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with bit 0x1 and schedules the first
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.enter(13312);
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
        ANRTrace.exit(13312);
    }

    @Override
    public boolean hasPendingBindings() {
        try {
            ANRTrace.enter(13313);
            synchronized (this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
            return false;
        } finally {
            ANRTrace.exit(13313);
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        ANRTrace.enter(13314);
        boolean variableSet = true;
        ANRTrace.exit(13314);
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.enter(13315);
        ANRTrace.exit(13315);
        return false;
    }

    @Override
    protected void executeBindings() {
        ANRTrace.enter(13316);
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means an invalidateAll that arrives during this
            // pass sets the bit again and leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int comElrovioStudioStudioLayoutSizesGetBottomPanelHeight = 0;
        if ((dirtyFlags & 0x1L) != 0) {

                // read com.elrovio.studio.StudioLayoutSizes.INSTANCE.getBottomPanelHeight()
                comElrovioStudioStudioLayoutSizesGetBottomPanelHeight = com.elrovio.studio.StudioLayoutSizes.INSTANCE.getBottomPanelHeight();
        }
        if ((dirtyFlags & 0x1L) != 0) {

            // The height is read only on a full rebind, so a changed bottom panel height appears
            // only after invalidateAll.
            app.toast.ViewBindingAdapters.setLayoutHeight(this.mContentFrame, comElrovioStudioStudioLayoutSizesGetBottomPanelHeight);
        }
        ANRTrace.exit(13316);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
