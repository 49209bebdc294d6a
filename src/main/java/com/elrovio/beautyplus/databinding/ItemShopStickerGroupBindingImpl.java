/*
 * Binds a sticker-group store item made of a ConstraintLayout root and six views found by id:
 * group_image, xdb, hotArea, tv_group_name, premiumIcon and ivColorRing. mapBindings fills a
 * seven-slot array, which the private constructor casts in the superclass's parameter order while
 * keeping the root locally. The binding applies nothing to its views. mDirtyFlags is set by
 * invalidateAll, cleared by executeBindings and read by hasPendingBindings, always under the
 * instance lock.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrovio.store.XDownloadButton;
import com.elrovio.widget.CircleImageView;
import com.res.ANRTrace;
import com.res.provider.ResID;

/**
 * Binding for a store item with six id-tagged views and no variables; rebinds do nothing but clear
 * the dirty flag.
 */
public class ItemShopStickerGroupBindingImpl extends ItemShopStickerGroupBinding  {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Filled once in the static block and shared by every instance.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        ANRTrace.e(28467);
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 6 follow the root at slot 0 and must match the casts in the constructor.
        sViewsWithIds.put(ResID.group_image, 1);
        sViewsWithIds.put(ResID.xdb, 2);
        sViewsWithIds.put(ResID.hotArea, 3);
        sViewsWithIds.put(ResID.tv_group_name, 4);
        sViewsWithIds.put(ResID.premiumIcon, 5);
        sViewsWithIds.put(ResID.ivColorRing, 6);
        ANRTrace.a(28467);
    }
    // views
    @NonNull
    private final ConstraintLayout mRootLayout;

    /**
     * All bits stay set until the constructor's invalidateAll replaces them with 0x1.
     */
    private long mDirtyFlags = -1L;
    public ItemShopStickerGroupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 covers the root plus six mapped views; the constructor indexes up to
        // bindings[6].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemShopStickerGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass constructor, not slot order: slot 3 is a plain
        // View and slot 2 the download button.
        super(bindingComponent, root, 0
            , (CircleImageView) bindings[1]
            , (View) bindings[3]
            , (ImageView) bindings[6]
            , (ImageView) bindings[5]
            , (TextView) bindings[4]
            , (XDownloadButton) bindings[2]
        );
        // The root is held here because the superclass takes no field for it.
        this.mRootLayout = (ConstraintLayout) bindings[0];
        // The tag is cleared before setRootTag so that the root carries this binding instead.
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding pending. executeBindings writes to no view, so the first pass only
        // clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.e(28462);
        synchronized(this) {
                // Only bit 0x1 exists, so any invalidation requests one full rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
        ANRTrace.a(28462);
    }

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.e(28463);
        synchronized(this) {
            // Non-zero means a rebind has been requested and executeBindings has not yet run.
            if (mDirtyFlags != 0) {
                ANRTrace.a(28463);
                return true;
            }
        }
        ANRTrace.a(28463);
        return false;
    }

    /**
     * Always returns true, even for unknown ids, and ignores the value.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        ANRTrace.e(28464);
        ANRTrace.a(28464);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so the answer is always false.
        ANRTrace.e(28465);
        ANRTrace.a(28465);
        return false;
    }
    @Override
    protected void executeBindings() {
        ANRTrace.e(28466);
        synchronized(this) {
            // The flag is cleared without being read, because no view depends on its value.
            mDirtyFlags = 0;
        }
    ANRTrace.a(28466);
    }
}
