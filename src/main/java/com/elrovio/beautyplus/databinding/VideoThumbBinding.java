package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.res.ANRTrace;
import com.res.provider.ResID;

/**
 * Binding with no variables. Its only binding work is clearing the dirty flags.
 */
public class VideoThumbBinding extends FragmentMtmvcoreBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        ANRTrace.e(41873);
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The thumbnail image in slot 1 is looked up by id only.
        sViewsWithIds.put(ResID.iv_video_thumb, 1);
        ANRTrace.a(41873);
    }

    private long dirtyFlags = -1L;
    public VideoThumbBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the container and 1 is the image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private VideoThumbBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            );
        this.containerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.e(41868);
        synchronized(this) {
                // 0x1 is the only flag. It marks that the initial pass has not run yet.
                dirtyFlags = 0x1L;
        }
        requestRebind();
        ANRTrace.a(41868);
    }

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.e(41869);
        synchronized(this) {
            if (dirtyFlags != 0) {
                ANRTrace.a(41869);
                return true;
            }
        }
        ANRTrace.a(41869);
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        ANRTrace.e(41870);
        boolean variableSet = true;
            ANRTrace.a(41870);
            // This always returns true, even for unknown variable ids, because no variable is ever
            // stored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.e(41871);
        ANRTrace.a(41871);
        return false;
    }

    @Override
    protected void executeBindings() {
        ANRTrace.e(41872);
        synchronized(this) {
            // Nothing is bound, so clearing the flags is all that is needed for hasPendingBindings
            // to return false.
            this.dirtyFlags = 0;
        }
        ANRTrace.a(41872);
    }
}
