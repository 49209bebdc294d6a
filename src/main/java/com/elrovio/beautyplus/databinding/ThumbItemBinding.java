/*
 * Binds a FrameLayout item whose slot 0 view becomes the base-class field root, along with four
 * ImageViews (ivThumb, ivPayMark, ivDownload, ivColorRing) and a RotateLoadingView. mapBindings
 * fills six slots: slot 0 is the root and slots 1 to 5 come from view ids. After invalidateAll
 * sets bit 0x1, the next executeBindings gives the root a shape background with a literal 0
 * colour, and the binding touches no other view.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.toast.ViewBindingAdapters;
import com.res.provider.ResID;

public class ThumbItemBinding extends ItemStickerLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        com.res.ANRTrace.e(25719);
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResID.ivThumb, 1);
        sViewsWithIds.put(ResID.ivPayMark, 2);
        sViewsWithIds.put(ResID.ivDownload, 3);
        sViewsWithIds.put(ResID.ivColorRing, 4);
        sViewsWithIds.put(ResID.rlv, 5);
        com.res.ANRTrace.a(25719);
    }

    public ThumbItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ThumbItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is passed to the base class rather than kept in an mboundView0 field, and the
        // ImageViews are passed in reverse slot order, 4 down to 1.
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[0]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[1]
                , (com.elrovio.widget.RotateLoadingView) bindings[5]
        );
        // this.root is the base-class field set from slot 0, not the View parameter named root;
        // its binding tag is cleared before setRootTag links the parameter view to this binding.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        com.res.ANRTrace.e(25714);
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
        com.res.ANRTrace.a(25714);
    }

    @Override
    public boolean hasPendingBindings() {
        com.res.ANRTrace.e(25715);
        synchronized (this) {
            if (mDirtyFlags != 0) {
                com.res.ANRTrace.a(25715);
                return true;
            }
        }
        com.res.ANRTrace.a(25715);
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        com.res.ANRTrace.e(25716);
        boolean variableSet = true;
        com.res.ANRTrace.a(25716);
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        com.res.ANRTrace.e(25717);
        com.res.ANRTrace.a(25717);
        return false;
    }

    @Override
    protected void executeBindings() {
        com.res.ANRTrace.e(25718);
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Applied only when bit 0x1 was set; later passes with no bit set leave the background as
        // it is.
        if ((dirtyFlags & 0x1L) != 0) {
            ViewBindingAdapters.setShapeBackground(this.root, 0, (int) 0, 0.0f, 0
            , 10.0f, 0.0f, 0.0f, 0.0f, 0.0f);
        }
        com.res.ANRTrace.a(25718);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
