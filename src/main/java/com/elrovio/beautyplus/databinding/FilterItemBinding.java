/*
 * Binds a filter item layout by mapping ten view slots and passing them to the superclass. On each
 * rebind pass it rounds the corner image and gives the thumbnail a shape background. No variables
 * or observable fields exist, so the single dirty bit 0x1 is set only by invalidateAll, which the
 * constructor calls. executeBindings therefore applies the fixed radius and colour once per
 * invalidation.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.res.ANRTrace;
import com.res.provider.ResCOLOR;
import com.res.provider.ResID;

public class FilterItemBinding extends ItemCameraFilterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        ANRTrace.e(30662);
        sIncludes = null;
        // The id-only views take slots 3 to 9. Slots 0 to 2 are the root, the thumbnail and the
        // left-corner image, whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResID.vIvCoverMask, 3);
        sViewsWithIds.put(ResID.vTvFilterName, 4);
        sViewsWithIds.put(ResID.ifvPreset, 5);
        sViewsWithIds.put(ResID.iv_right_corner, 6);
        sViewsWithIds.put(ResID.vIvCollect, 7);
        sViewsWithIds.put(ResID.vPvProgress, 8);
        sViewsWithIds.put(ResID.vIfvDownload, 9);
        ANRTrace.a(30662);
    }


    /**
     * Starting at -1 makes hasPendingBindings true until the first executeBindings clears the
     * flags.
     */
    private long mDirtyFlags = -1L;

    public FilterItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the slot count, covering indices 0 to 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10,
                sIncludes, sViewsWithIds));
    }

    private FilterItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices follow the superclass parameter order, for example slot 2 is the CornerImageView
        // and slot 1 the CircleImageView.
        super(bindingComponent, root, 0, (android.widget.FrameLayout) bindings[0],
                (com.elrovio.widget.IconFrontView) bindings[5],
                (com.elrovio.widget.CornerImageView) bindings[2],
                (android.widget.ImageView) bindings[6], (com.elrovio.widget.IconFrontView) bindings[9],
                (com.elrovio.camera.widget.BreathImageView) bindings[7],
                (com.elrovio.widget.round.RoundIconfontTextView) bindings[3],
                (com.elrovio.widget.CircleImageView) bindings[1],
                (com.elrovio.widget.RotateLoadingView) bindings[8],
                (com.elrovio.widget.AutoFitTextView) bindings[4]);
        this.itemRoot.setTag(null);
        this.ivLeftCorner.setTag(null);
        this.vIvThumb.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.e(30657);
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
        ANRTrace.a(30657);
    }

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.e(30658);
        synchronized (this) {
            if (mDirtyFlags != 0) {
                ANRTrace.a(30658);
                return true;
            }
        }
        ANRTrace.a(30658);
        return false;
    }

    /**
     * Accepts any id and value and stores nothing, as this layout declares no variables.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        ANRTrace.e(30659);
        boolean variableSet = true;
        ANRTrace.a(30659);
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.e(30660);
        ANRTrace.a(30660);
        return false;
    }

    @Override
    protected void executeBindings() {
        ANRTrace.e(30661);
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking the flags and clearing them under the lock lets a later invalidateAll
            // schedule a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x1L) != 0) {
            com.elrovio.util.ViewUtils2.setCornerTopLeft(this.ivLeftCorner, 4.f);
            // Uses the same 4 radius value as the corner call above, with a gray background colour
            // resolved from resources.
            app.toast.ViewBindingAdapters.setShapeBackground(this.vIvThumb, 0, ViewDataBinding.getColorFromResource(this.vIvThumb, ResCOLOR.Gray_Background), 0.f, 0, 4.f, 0.f, 0.f, 0.f, 0.f);
        }
        ANRTrace.a(30661);
    }

    /* flag mapping
        flag 0 (0x1L): null com.elrovio.util.ViewUtils2.setCornerTopLeft(ivLeftCorner, 4f)
    flag mapping end*/
}
