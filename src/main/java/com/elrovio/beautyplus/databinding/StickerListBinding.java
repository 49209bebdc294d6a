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

/**
 * Binding for the sticker list page. Its only expression is the rounded background on the front
 * view, applied once per full invalidation.
 */
public class StickerListBinding extends FragmentStickerPagerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        ANRTrace.e(18509);
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2 and 3 are the list and the empty view. They are located by id and passed to the
        // superclass.
        sViewsWithIds.put(ResID.rv_sticker, 2);
        sViewsWithIds.put(ResID.fl_empty, 3);
        ANRTrace.a(18509);
    }

    @NonNull
    private final android.widget.FrameLayout container;
    @NonNull
    private final com.elrovio.widget.IconFrontView frontView;

    private long dirtyFlags = -1L;
    public StickerListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, 0 to 3. Slots 0 and 1 are kept here and slots 2 and 3 go to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private StickerListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // The container and front view are fields of this class because the superclass does not
        // receive them.
        this.container = (android.widget.FrameLayout) bindings[0];
        this.container.setTag(null);
        this.frontView = (com.elrovio.widget.IconFrontView) bindings[1];
        this.frontView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.e(18504);
        synchronized(this) {
                // 0x1 is the only flag, so one full invalidation reapplies the whole background.
                dirtyFlags = 0x1L;
        }
        requestRebind();
        ANRTrace.a(18504);
    }

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.e(18505);
        synchronized(this) {
            if (dirtyFlags != 0) {
                ANRTrace.a(18505);
                return true;
            }
        }
        ANRTrace.a(18505);
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        ANRTrace.e(18506);
        boolean variableSet = true;
            ANRTrace.a(18506);
            // This returns true for any id even though no variable is stored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.e(18507);
        ANRTrace.a(18507);
        // Returning false means changes in observed fields never schedule a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        ANRTrace.e(18508);
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are swapped to 0 under the lock so that invalidations arriving mid-bind
            // are not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            com.elrovio.widget.IconFrontView view1 = this.frontView;
            // The color_f5f5f5 background with a single 10-unit value. It is only redrawn after
            // invalidateAll.
            ViewBindingAdapters.setShapeBackground(view1, 0, getColorFromResource(view1, ResCOLOR.color_f5f5f5), 0.0F, 0, 10.0F, 0.0F, 0.0F, 0.0F, 0.0F);
        }
        ANRTrace.a(18508);
    }
}
