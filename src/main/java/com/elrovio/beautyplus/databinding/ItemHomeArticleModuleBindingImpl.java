/*
 * Binds a home article module: a LinearLayout root holding a RecyclerView and a title TextView.
 * mapBindings fills three slots, and the private constructor passes slots 1 and 2 to the parent,
 * clears the tags on the root and recyclerView, and calls invalidateAll. On a pass with bit 0x1,
 * executeBindings sets the RecyclerView's height to HomeItemStyle's card total height.
 * mDirtyFlags, guarded by synchronized(this), carries that bit from invalidateAll to
 * executeBindings and hasPendingBindings.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.toast.ViewBindingAdapters;
import com.elrovio.home.HomeItemStyle;
import com.res.ANRTrace;
import com.res.provider.ResID;

public class ItemHomeArticleModuleBindingImpl extends ItemHomeArticleModuleBinding {



    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static{
        ANRTrace.e(13216);
        SparseIntArray viewsWithIds = new SparseIntArray();
        // The RecyclerView at slot 1 has no id entry here. mapBindings finds it by its tag, which
        // the constructor then clears.
        viewsWithIds.put(ResID.tvTitle, 2);
        sViewsWithIds = viewsWithIds;
        ANRTrace.a(13216);
    }
    @NonNull
    private final LinearLayout rootLayout;

    public ItemHomeArticleModuleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 covers the root (0), recyclerView (1) and tvTitle (2).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemHomeArticleModuleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            , (TextView) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // This tag is cleared once mapBindings has used it, the same way as the root's tag.
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Requests the first pass, which is when the height is first applied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.e(13211);
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
        ANRTrace.a(13211);
    }

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.e(13212);
        synchronized(this) {
            // Any nonzero value, including the all-ones start value, means pending.
            if (mDirtyFlags != 0) {
                ANRTrace.a(13212);
                return true;
            }
        }
        ANRTrace.a(13212);
        return false;
    }

    @Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
        ANRTrace.e(13213);
        boolean variableSet = true;
        ANRTrace.a(13213);
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.e(13214);
        // False: the super call registered 0 local fields.
        ANRTrace.a(13214);
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        ANRTrace.e(13215);
        synchronized(this) {
            // Copy then clear under one lock, so an invalidateAll that lands after this block
            // leaves 0x1 for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The 0 only stands until the guarded read; it is never passed to the adapter.
        int recyclerViewHeight7A = 0;
        // VERSION_GT_43 only records that bit 0x1 is set, which means the first pass or a pass
        // after invalidateAll.
        boolean VERSION_GT_43 = (dirtyFlags & 0x1L) != 0;
        if (VERSION_GT_43) {

                // The height, one article card's, is read from HomeItemStyle only on such passes. A changed value shows
                // only after the next invalidateAll.
                recyclerViewHeight7A = HomeItemStyle.INSTANCE.getCardTotalHeight();
        }
        if (VERSION_GT_43) {

                ViewBindingAdapters.setLayoutHeight(this.recyclerView, recyclerViewHeight7A);
        }
        ANRTrace.a(13215);
    }
    /**
     * Declared last, but initialized right after the super call, before invalidateAll in the
     * constructor sets it to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
