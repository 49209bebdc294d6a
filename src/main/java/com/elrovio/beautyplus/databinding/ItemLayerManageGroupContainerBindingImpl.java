/*
 * Binds the layer manager group header. mapBindings fills six slots: the group layout, background
 * view and option icon by their binding tags, and the shadow, title and divider views by id. The
 * constructor passes all six to the superclass. No variables or observable fields exist, so the
 * only bound work is one pass that gives the background a flat colour and applies setExpendZone to
 * the icon. dirtyFlags bit 0x1 links invalidateAll, which sets it and schedules a rebind, to
 * executeBindings, which takes and clears it under the lock. Each method wraps its body in
 * try/finally so the paired ANRTrace calls close on every return.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrovio.widget.AutoFitTextView;
import com.elrovio.widget.IconFrontView;
import com.res.ANRTrace;
import com.res.provider.ResCOLOR;
import com.res.provider.ResID;

import app.toast.ViewBindingAdapters;
import framework.kit.core.binding.util.ViewSizeHelper;

/**
 * Binding for the group header, with a constant background colour and a bounded icon size.
 */
public class ItemLayerManageGroupContainerBindingImpl extends ItemLayerManageGroupContainerBinding  {

    /**
     * Null, because this header includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
       ANRTrace.e(30733);
       includes = null;
       viewIds = new SparseIntArray();
       // Slots 0 to 2 are tagged views, namely the layout, the background and the icon; ids fill 3
       // to 5, giving six in all.
       viewIds.put(ResID.shadowBg, 3);
       viewIds.put(ResID.tv_group, 4);
       viewIds.put(ResID.v_divide, 5);
       ANRTrace.a(30733);
    }
    

    // pending rebind flags
    private long dirtyFlags = -1;
    /**
     * A single tree walk by mapBindings builds the six-slot array that the private constructor
     * consumes. A count below 6 would leave no slot for v_divide at index 5.
     */
    public ItemLayerManageGroupContainerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIds));
    }
    private ItemLayerManageGroupContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (RelativeLayout) bindings[0]
            , (IconFrontView) bindings[2]
            , (View) bindings[3]
            , (AutoFitTextView) bindings[4]
            , (View) bindings[5]
            );
        // Only the tagged views get their tags cleared; the views found by id have no binding tag.
        this.background.setTag(null);
        this.groupLayout.setTag(null);
        this.layerOptIcon.setTag(null);
        // groupLayout is slot 0, the root, so its tag was just cleared. setRootTag now stores this
        // binding there, and this must come after the setTag(null) calls.
        setRootTag(root);
        // Narrows the initial -1 to bit 0x1 and schedules the first rebind, so the attributes are
        // applied without an explicit executePendingBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The finally block guarantees the closing trace call runs even if requestRebind throws.
        try {
           ANRTrace.e(30728);
           synchronized(this) {
                // Bit 0x1 is the only dirty flag.
                dirtyFlags = 1;
           }
           requestRebind();
        } finally {
           ANRTrace.a(30728);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true between invalidateAll and the next executeBindings. The finally block still
        // closes the trace on the early return.
        try {
           ANRTrace.e(30729);
           synchronized(this) {
                if (dirtyFlags != 0) {
                   return true;
                }
           }
           return false;
        } finally {
           ANRTrace.a(30729);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        try {
           ANRTrace.e(30730);
        
            return true;
        } finally {
           ANRTrace.a(30730);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        try {
           ANRTrace.e(30731);
        
        
            return false;
        } finally {
           ANRTrace.a(30731);
        }
    }

    @Override
    protected void executeBindings() {
        try {
           ANRTrace.e(30732);
            // The flags are copied and cleared atomically so that an invalidate arriving during
            // binding is not lost.
            long dirtyFlags = 0;
            synchronized(this) {
                dirtyFlags = this.dirtyFlags;
                this.dirtyFlags = 0;
            }
            // When the flags are 0, as after a completed pass, neither adapter runs and both views
            // keep their previous state.
            if ((dirtyFlags & 0x1L) != 0) {
                // Only the fill colour is set here, with a radius of zero and no stroke.
                ViewBindingAdapters.setShapeBackground(this.background, 0, ItemLayerManageGroupContainerBinding.getColorFromResource(this.background, ResCOLOR.color_fafafa), 0f, 0, 0f, 0f, 0f, 0f, 0f);
                // The icon's touch area grows by 14 px left and right and 20 px top and bottom.
                ViewBindingAdapters.setExpendZone(this.layerOptIcon, ViewSizeHelper.getSize(14, 20));
            }
        } finally {
           ANRTrace.a(30732);
        }
    }
}
