/*
 * Binds the sub-tab item layout from six slots filled by mapBindings. Slots 0 to 3 come from
 * tagged views (container, iv, tv, vNewTag), and slots 4 and 5 come from the ids for the
 * background frame and the content row. The superclass receives all six in its own parameter
 * order. After the tags are cleared, the constructor calls invalidateAll. Each pass in
 * executeBindings that sees bit 0x1 resolves colors from resources and applies them through
 * ViewBindingAdapters. No variable or observed field exists, so only invalidateAll triggers that
 * work.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.res.ANRTrace;
import com.res.provider.ResID;

import app.toast.ViewBindingAdapters;

/**
 * Binds a sub-tab item. Rebinding reapplies the iv and tv text color states and the
 * vNewTag background.
 */
public class ItemSubTabBindingImpl extends ItemSubTabBinding {
    private static final SparseIntArray sViewsWithIds;
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Starts nonzero, so the binding counts as pending until its first pass; invalidateAll then
     * sets the value to exactly 0x1.
     */
    private long mDirtyFlags = -1L;

    static {
        ANRTrace.e(1650);
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 4 and 5 are found by resource id and slots 0 to 3 come from views marked for
        // binding, so mapBindings needs 6 slots.
        sViewsWithIds.put(ResID.fl_background, 4);
        sViewsWithIds.put(ResID.ll_content, 5);
        ANRTrace.a(1650);
    }

    public ItemSubTabBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6 
  , sIncludes, sViewsWithIds));
    }
    private ItemSubTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not slot order: slot 4 comes first and
        // slot 0 second. A mismatch fails with a ClassCastException when the binding is created.
        super(bindingComponent, root, 0
            , (com.elrovio.widget.round.RoundFrameLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.elrovio.widget.IconFrontView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (com.elrovio.camera.xcamera.cover.bottomFunction.effect.NewMarqueeTextView) bindings[2]
            , (android.view.View) bindings[3]
            );
        // Only the tagged slots 0 to 3 need their tags cleared, because slots 4 and 5 were found
        // by id. Clearing keeps their binding tags from being read again.
        this.container.setTag(null);
        this.iv.setTag(null);
        this.tv.setTag(null);
        this.vNewTag.setTag(null);
        setRootTag(root);
        // Called last, so all six view fields are set before a pass reads iv, tv and vNewTag.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        ANRTrace.e(1645);
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
        ANRTrace.a(1645);
    }
    @Override
    public boolean hasPendingBindings() {
        ANRTrace.e(1646);
        synchronized(this) {
            if (mDirtyFlags != 0) {
                ANRTrace.a(1646);
                return true;
            }
        }
        ANRTrace.a(1646);
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        ANRTrace.e(1647);
        ANRTrace.a(1647);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.e(1648);
        ANRTrace.a(1648);
        // Always false: the 0 local fields passed to super means nothing is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        ANRTrace.e(1649);
        long dirtyFlags = 0;
        // Swapping under the lock keeps an invalidation that races with the bind for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The colors are fetched on every pass that sees bit 0x1, each through its own view's
        // context. A resource or theme change is therefore picked up after the next invalidateAll.
        if ((dirtyFlags & 0x1L) != 0) {
            // The iv and tv get the same two colors, so they stay matched.
            ViewBindingAdapters.setTextColorStates(this.iv, getColorFromResource(this.iv, com.res.provider.ResCOLOR.color_cc333333), getColorFromResource(this.iv, com.res.provider.ResCOLOR.color_fb5986));
            ViewBindingAdapters.setTextColorStates(this.tv, getColorFromResource(this.tv, com.res.provider.ResCOLOR.color_cc333333), getColorFromResource(this.tv, com.res.provider.ResCOLOR.color_fb5986));
            // The vNewTag reuses color_fb5986 from the text color states.
            ViewBindingAdapters.setShapeBackground(this.vNewTag, 1, getColorFromResource(this.vNewTag, com.res.provider.ResCOLOR.color_fb5986),
                    0.0f, 0, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f);
        }
        ANRTrace.a(1649);
    }

}
