/*
 * Generated data-binding class for a header layout whose binding pass sets fixed backgrounds and a
 * computed list height. The constructor collects eight views through mapBindings. Four are found
 * through the static id table, and the rest come from their own slots, including the root
 * RelativeLayout at slot 0. invalidateAll sets the single dirty bit and requests a rebind.
 * executeBindings then reads and clears that bit under the lock before styling ivImage and
 * llContent and sizing rvMaterial.
 */
package com.elrovio.beautyplus.databinding;

import android.view.View;

import com.res.ANRTrace;

public class HomeHeaderBinding extends HomeFilter2ModuleItemBinding {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        ANRTrace.enter(17377);
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These ids fill slots 4 to 7. Slots 1 to 3 (image, content layout, recycler) are found by
        // their binding tags, which is why the constructor clears those three tags.
        sViewsWithIds.put(com.res.provider.ResID.civBackground, 4);
        sViewsWithIds.put(com.res.provider.ResID.tvTitle, 5);
        sViewsWithIds.put(com.res.provider.ResID.tvName, 6);
        sViewsWithIds.put(com.res.provider.ResID.idvPager, 7);
        ANRTrace.exit(17377);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout mboundView0;

    public HomeHeaderBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 8 slots: the root at index 0 plus seven child views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private HomeHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are handed over in superclass parameter order, not slot order: background (4),
        // pager (7), image (2), content (1), recycler (3), name (6), title (5).
        super(bindingComponent, root, 0
                , (com.elrovio.widget.CircleImageView) bindings[4]
                , (com.elrovio.widget.IndicatorLineView) bindings[7]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.LinearLayout) bindings[1]
                , (com.elrovio.home.InnerRecyclerView) bindings[3]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[5]
        );
        // Clears the binding tags mapBindings matched, so the views keep no leftover markers.
        this.ivImage.setTag(null);
        this.llContent.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvMaterial.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        ANRTrace.enter(17372);
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
        ANRTrace.exit(17372);
    }

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.enter(17373);
       synchronized(this) {
            if (mDirtyFlags != 0) {
                ANRTrace.exit(17373);
                return true;
            }
        }
        ANRTrace.exit(17373);
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        ANRTrace.enter(17374);
        boolean variableSet = true;
        ANRTrace.exit(17374);
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.enter(17375);
        ANRTrace.exit(17375);
        return false;
    }

    @Override
    protected void executeBindings() {
        ANRTrace.enter(17376);
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and resets the flags in one locked step. An invalidateAll that arrives after
            // this sets the bit again and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxRecyclerViewHeight = 0;
        if ((dirtyFlags & 0x1L) != 0) {
            // Example: if getTileWidth returns 300 and dpToPxInt(70f) returns 210, the recycler
            // height is 510 px. The tile width is read again on every full rebind.
            androidxDatabindingViewDataBindingSafeUnboxRecyclerViewHeight = com.elrovio.home.HomeItemStyle.INSTANCE.getTileWidth() + com.renvozo.library.device2.DeviceUtils.dpToPxInt(70f);
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Both backgrounds use only constant arguments plus one color resource, so they depend
            // on nothing but the dirty bit.
            app.toast.ViewBindingAdapters.setShapeBackground(this.ivImage, 1, 0, 0.0f, 0, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f);
            app.toast.ViewBindingAdapters.setShapeBackground(this.llContent, 0, androidx.databinding.ViewDataBinding.getColorFromResource(this.llContent, com.res.provider.ResCOLOR.color_80fb5986), 0.0f, 0, 6.0f, 0.0f, 0.0f, 0.0f, 0.0f);
            // Uses the height computed above, which stays 0 only when the bit is clear, and then
            // this block is skipped too.
            app.toast.ViewBindingAdapters.setLayoutHeight(this.rvMaterial, androidxDatabindingViewDataBindingSafeUnboxRecyclerViewHeight);
        }
        ANRTrace.exit(17376);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
