/*
 * Binds an AR material tile whose size, corner radius and background shape are set by
 * ViewBindingAdapters from HomeItemStyle values rather than from variables. Construction maps five
 * slots, hands them to the parent, clears the tags of coverImage and materialLayout and calls
 * invalidateAll. executeBindings then copies and clears dirtyFlags under the lock and, when bit
 * 0x1 was set, reads the style values and applies them. Only invalidateAll sets the bit again, so
 * new HomeItemStyle values reach the views only after it is called.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrovio.home.HomeItemStyle;
import com.renvozo.ratiorelativelayout.RatioRelativeLayout;
import com.res.ANRTrace;
import com.res.provider.ResCOLOR;
import com.res.provider.ResID;

import app.toast.ViewBindingAdapters;

/**
 * Binding whose sizes and corner radius come from HomeItemStyle and are read at bind time.
 */
public class ItemHomeArMaterialBindingImpl extends ItemHomeArMaterialBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
       ANRTrace.e(12072);
       includes = null;
       viewIds = new SparseIntArray();
       // Slots 0 and 1 are tagged views, the root layout and the cover image; ids map slots 2 to
       // 4, so there are five slots in all.
       viewIds.put(ResID.tvName, 2);
       viewIds.put(ResID.ivIcon, 3);
       viewIds.put(ResID.ivIap, 4);
       ANRTrace.a(12072);
    }
    

    // pending rebind flags
    private long dirtyFlags = -1;
    public ItemHomeArMaterialBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIds));
    }
    /**
     * Slots reach the parent as 4 (ivIap), 3 (ivIcon), 1, 0 and 2 (tvName), in the parent's
     * parameter order; each cast must match the layout's view type.
     */
    private ItemHomeArMaterialBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // materialLayout is slot 0 and so also the root view; its tag is cleared below along with
        // coverImage.
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (ImageView) bindings[3]
            , (ImageView) bindings[1]
            , (RatioRelativeLayout) bindings[0]
            , (TextView) bindings[2]
            );
        // coverImage and materialLayout are parent fields filled by the super call, so their tags
        // can be cleared only after it.
        this.coverImage.setTag(null);
        this.materialLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests the first pass, which applies the style values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        try {
           ANRTrace.e(12067);
           synchronized(this) {
                // A single bit, 0x1, stands for everything that executeBindings sets.
                dirtyFlags = 1;
           }
           requestRebind();
        } finally {
           ANRTrace.a(12067);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        try {
           ANRTrace.e(12068);
           synchronized(this) {
                if (dirtyFlags != 0) {
                   // The finally block still runs the trace exit on this early return.
                   return true;
                }
           }
           return false;
        } finally {
           ANRTrace.a(12068);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        try {
           ANRTrace.e(12069);
        
            // Every id reports as set and the value is dropped.
            return true;
        } finally {
           ANRTrace.a(12069);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        try {
           ANRTrace.e(12070);
        
        
            // False for every field, since the super call registered 0 local fields.
            return false;
        } finally {
           ANRTrace.a(12070);
        }
    }

    @Override
    protected void executeBindings() {
        try {
           ANRTrace.e(12071);
            // This local copy hides the field so the rest of the method works on a snapshot taken
            // under the lock.
            long dirtyFlags = 0;
            synchronized(this) {
                dirtyFlags = this.dirtyFlags;
                this.dirtyFlags = 0;
            }
            // The defaults of zero are used only when bit 0x1 is clear, and in that case the
            // adapters below are skipped.
            int coverSizeW = 0;
            float pageRadius = 0;
            int coverSizeH = 0;
            if ((dirtyFlags & 0x1L) != 0) {
                // The style values are read again on each full rebind, so calling invalidateAll
                // picks up any changes to them.
                coverSizeW = HomeItemStyle.INSTANCE.getTileWidth();
                pageRadius = HomeItemStyle.INSTANCE.getDefaultCornerRadius();
                // The height value also calls getTileWidth, so coverImage and materialLayout
                // receive the same getTileWidth value through viewSize.
                coverSizeH = HomeItemStyle.INSTANCE.getTileWidth();
            }
            // The values are read and applied as two separate steps on the same bit, so each read
            // value is passed to the adapter that uses it.
            if ((dirtyFlags & 0x1L) != 0) {
                ViewBindingAdapters.viewSize(this.coverImage, coverSizeH);
                // pageRadius is the only float read from HomeItemStyle, and it goes only to
                // materialLayout.
                ViewBindingAdapters.viewCornerRadius(this.materialLayout, pageRadius);
                ViewBindingAdapters.viewSize(this.materialLayout, coverSizeW);
                // The white fill has a 0.5 stroke in color_19000000 and a 6 radius.
                ViewBindingAdapters.setShapeBackground(this.materialLayout, 0, ItemHomeArMaterialBinding.getColorFromResource(this.materialLayout, ResCOLOR.white), 0.5f, ItemHomeArMaterialBinding.getColorFromResource(this.materialLayout, ResCOLOR.color_19000000), 6f, 0f, 0f, 0f, 0f);
            }
        } finally {
           // The exit runs even if an adapter throws, and by then dirtyFlags has already been
           // cleared.
           ANRTrace.a(12071);
        }
    }
}
