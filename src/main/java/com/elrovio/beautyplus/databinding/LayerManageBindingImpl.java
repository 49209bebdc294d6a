/*
 * Binds the layer-management layout to the fields of ViewLayerSelectBinding. It has no data
 * variables: the static table gives each view that has an ID its slot in the bindings array, and
 * the constructor casts those slots into the superclass fields. The first rebind paints shape
 * backgrounds on the delete icon and the count text. A single dirty flag, read and cleared under
 * the object lock, controls whether executeBindings does any work.
 */
package com.elrovio.beautyplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.res.ANRTrace;
import com.res.provider.ResID;

/**
 * 图层·编辑项
 */
public class LayerManageBindingImpl extends ViewLayerSelectBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        ANRTrace.enter(10933);
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 to 17 are found by resource ID. Slots 0 to 2 are not listed here because
        // mapBindings finds the root, deleteIcon and countText through their binding tags instead.
        // The size of 18 passed to mapBindings must cover the highest index, which is 17.
        sViewsWithIds.put(ResID.ll_layer_delete, 3);
        sViewsWithIds.put(ResID.layer_manage_container, 4);
        sViewsWithIds.put(ResID.layerList, 5);
        sViewsWithIds.put(ResID.cover1, 6);
        sViewsWithIds.put(ResID.shadow1, 7);
        sViewsWithIds.put(ResID.cover2, 8);
        sViewsWithIds.put(ResID.collapse_text, 9);
        sViewsWithIds.put(ResID.arrow_right, 10);
        sViewsWithIds.put(ResID.iv_layer_guide, 11);
        sViewsWithIds.put(ResID.tipsBubbleView, 12);
        sViewsWithIds.put(ResID.iv_bubble_indictor_up, 13);
        sViewsWithIds.put(ResID.iv_bubble_indictor, 14);
        sViewsWithIds.put(ResID.iv_indicator, 15);
        sViewsWithIds.put(ResID.delete_layer_tip, 16);
        sViewsWithIds.put(ResID.tip_content, 17);
        ANRTrace.exit(10933);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public LayerManageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 18-slot array with the layout's views, which the private
        // constructor then consumes by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private LayerManageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the superclass constructor's field order. The 0 is the
        // count of observed local fields, which is why onFieldChange never has anything to handle.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[8]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[1]
            , (com.elrovio.widget.IconFrontView) bindings[11]
            , (com.elrovio.studio.LayerManageListLayout) bindings[5]
            , (com.renvozo.ratiorelativelayout.RatioRelativeLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ImageView) bindings[15]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[17]
            );
        // Clearing the binding tags after mapping leaves the views' tags free for other use.
        this.deleteIcon.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        // The dirty flag starts with all bits set. This call narrows it to bit 0 and schedules the
        // first rebind, so the backgrounds are applied once after inflation.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.enter(10928);
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
        ANRTrace.exit(10928);
    }

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.enter(10929);
        try {
            synchronized(this) {
                // Any set bit means a rebind is still owed. The flag is read under the same lock
                // that executeBindings uses to clear it.
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
            return false;
        } finally {
            ANRTrace.exit(10929);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        ANRTrace.enter(10930);
        // No variable is stored and nothing is marked dirty, and every call returns true.
        ANRTrace.exit(10930);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.enter(10931);
        ANRTrace.exit(10931);
        return false;
    }

    @Override
    protected void executeBindings() {
        ANRTrace.enter(10932);
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step. An invalidateAll that arrives
            // during binding then sets the bit again and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

                // Colors are looked up through each view, so they come from that view's own
                // context and resources.
                app.toast.ViewBindingAdapters.setShapeBackground(this.deleteIcon, 0, 0, 0.5f, androidx.databinding.ViewDataBinding.getColorFromResource(this.deleteIcon, com.res.provider.ResCOLOR.Gray_Dashline), 0f, 15f, 15f, 0f, 0f);
                app.toast.ViewBindingAdapters.setShapeBackground(this.countText, 0, androidx.databinding.ViewDataBinding.getColorFromResource(this.countText, com.res.provider.ResCOLOR.color_fa64b0), 0f, 0, 20f, 0f, 0f, 0f, 0f);
        }
        ANRTrace.exit(10932);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
