package com.elrovio.beautyplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.res.ANRTrace;
import com.res.provider.ResCOLOR;
import com.res.provider.ResID;

/**
 * Binding whose one bound expression gives filterCollectTip a rounded background coloured from a
 * resource.
 */
public class FilterTitleBinding extends FragmentFilterManagerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        ANRTrace.begin(32940);
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 is absent here because filterCollectTip is reached through its binding tag, and the tag
        // is cleared after mapping.
        sViewsWithIds.put(ResID.filterRv, 2);
        sViewsWithIds.put(ResID.xtb, 3);
        ANRTrace.end(32940);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FilterTitleBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 4 covers the root at 0, filterCollectTip at 1 and the two ids mapped at 2 and 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FilterTitleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.elrovio.widget.title.XTitleBar) bindings[3]
            );
        // filterCollectTip carried a binding tag for lookup; clearing it hands the view back to callers.
        this.filterCollectTip.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.begin(32935);
        synchronized(this) {
                mDirtyFlags = 0x1l;
        }
        requestRebind();
        ANRTrace.end(32935);
    }

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.begin(32936);
        synchronized(this) {
            if (mDirtyFlags != 0) {
                ANRTrace.end(32936);
                return true;
            }
        }
        ANRTrace.end(32936);
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        ANRTrace.begin(32937);
        ANRTrace.end(32937);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.begin(32938);
        ANRTrace.end(32938);
        return false;
    }

    @Override
    protected void executeBindings() {
        ANRTrace.begin(32939);
        // Copying and clearing the flags under the lock lets work below run unlocked while a new
        // invalidateAll can still mark the layout dirty again.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // True on the first pass after construction and after each invalidateAll; otherwise the
        // background is left as is.
        if ((dirtyFlags & 0x1L) != 0) {
        	
                    // The 20f argument sits in a different position from the other zero float
                    // arguments; it is kept as given, since the adapter's meaning of each position
                    // is not shown.
                    app.toast.ViewBindingAdapters.setShapeBackground(this.filterCollectTip, 0,
                        androidx.databinding.ViewDataBinding.getColorFromResource(filterCollectTip, ResCOLOR.color_fb5986), 0f, 0,
                        20f, 0f, 0f, 0f, 0f);
        }
        ANRTrace.end(32939);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
