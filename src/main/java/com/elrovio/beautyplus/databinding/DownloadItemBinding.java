/*
 * Binds a download item layout whose look is fixed and which holds no variables. The static table
 * maps view IDs to slots, mapBindings fills a view array from the root, and the private
 * constructor hands those views to the superclass in its parameter order. invalidateAll sets the
 * single dirty bit and asks for a rebind. executeBindings then clears that bit and rounds the
 * top-left corner of ivLeftCorner. The dirty flags are the only shared state, and they are read
 * and written under the object's lock.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.res.ANRTrace;
import com.res.provider.ResID;

public class DownloadItemBinding extends ItemNewMakeupItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    static {
        ANRTrace.e(7100);
        sIncludes = null;
        // Each entry pairs a view ID with its slot in the bindings array; slots 0 and 1 are
        // absent, so mapBindings finds those two views by their layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResID.rl_root, 2);
        sViewsWithIds.put(ResID.fl_content, 3);
        sViewsWithIds.put(ResID.iv_icon, 4);
        sViewsWithIds.put(ResID.fl_select_mask, 5);
        sViewsWithIds.put(ResID.cdpv_progress, 6);
        sViewsWithIds.put(ResID.ifv_download, 7);
        sViewsWithIds.put(ResID.iv_right_corner, 8);
        sViewsWithIds.put(ResID.ifv_preset, 9);
        sViewsWithIds.put(ResID.tv_name, 10);
        ANRTrace.a(7100);
    }

    public DownloadItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is one above the highest slot, 10, so every view fits in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private DownloadItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.elrovio.widget.RotateLoadingView) bindings[6]
                , (android.widget.FrameLayout) bindings[3]
                , (com.elrovio.widget.round.RoundIconfontTextView) bindings[5]
                , (com.elrovio.widget.IconFrontView) bindings[7]
                , (com.elrovio.widget.IconFrontView) bindings[9]
                , (com.elrovio.widget.CircleImageView) bindings[4]
                , (com.elrovio.widget.CornerImageView) bindings[1]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.RelativeLayout) bindings[2]
                , (com.elrovio.widget.AutoFitTextView) bindings[10]
        );
        // Clearing the tag removes the binding marker mapBindings used to find this view.
        this.ivLeftCorner.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last so every view field is assigned before the first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.e(7095);
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
        ANRTrace.a(7095);
    }

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.e(7096);
        synchronized (this) {
            // True from invalidateAll until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                ANRTrace.a(7096);
                return true;
            }
        }
        ANRTrace.a(7096);
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        ANRTrace.e(7097);
        boolean variableSet = true;
        ANRTrace.a(7097);
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.e(7098);
        ANRTrace.a(7098);
        // No observable fields are tracked, so a field change never triggers a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        ANRTrace.e(7099);
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing under one lock means an invalidateAll arriving mid-pass sets the
            // bit again instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

            com.elrovio.util.ViewUtils2.setCornerTopLeft(this.ivLeftCorner, 4);
        }
        ANRTrace.a(7099);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
