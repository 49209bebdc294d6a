/*
 * Binds a shop tag item made of a FrameLayout root, a LinearLayout found by its layout tag, and an
 * image view and a bold text view found by id. mapBindings fills four slots. The private
 * constructor passes slots 3, 2 and 1 to ItemFilterShopTagBinding, clears the tags of the root and
 * tagLayout, and then calls invalidateAll. Bit 0x2 of mDirtyFlags marks a full rebind, and
 * executeBindings applies a fixed shape background to tagLayout only when that bit is set.
 * setVariable routes variable id 15 to setShopTag, which stores the holder without marking any
 * bit.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.res.ANRTrace;

public class StoreItemBindingImpl extends ItemFilterShopTagBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        ANRTrace.e(32687);
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is missing here because tagLayout is found through its layout tag rather than an
        // id.
        sViewsWithIds.put(com.res.provider.ResID.iv_pro, 2);
        sViewsWithIds.put(com.res.provider.ResID.categoryName, 3);
        ANRTrace.a(32687);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public StoreItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private StoreItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.elrovio.widget.BoldTextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.tagLayout.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.e(32681);
        synchronized(this) {
                // This sets bit 0x2, the only bit executeBindings tests, and leaves bit 0x1 clear.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
        ANRTrace.a(32681);
    }

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.e(32682);
        synchronized(this) {
            if (mDirtyFlags != 0) {
                ANRTrace.a(32682);
                return true;
            }
        }
        ANRTrace.a(32682);
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        ANRTrace.e(32683);
        boolean variableSet = true;
        // Id 15 casts the value to ShopTagViewHolder, so a value of another type throws
        // ClassCastException, while null passes the cast. Any other id is reported as not handled.
        if (15 == variableId) {
                setShopTag((com.elrovio.store.ShopTagViewHolder) variable);
        }
        else {
            variableSet = false;
        }
        ANRTrace.a(32683);
        return variableSet;
    }

    @Override
    public void setShopTag(@Nullable com.elrovio.store.ShopTagViewHolder ShopTag) {
        ANRTrace.e(32684);
        this.shopTag = ShopTag;
        ANRTrace.a(32684);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.e(32685);
        ANRTrace.a(32685);
        return false;
    }

    @Override
    protected void executeBindings() {
        ANRTrace.e(32686);
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a bit set while binding is
            // running stays in mDirtyFlags for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
                // The fifth argument evaluates as 16 - 1.0f = 15f, and the rest are literal zeros,
                // so the same background is applied on every pass.
                app.toast.ViewBindingAdapters.setShapeBackground(this.tagLayout, 0, 0, 0f, 0, 16 - 1.0f, 0f, 0f, 0f, 0f);
        }
        ANRTrace.a(32686);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
