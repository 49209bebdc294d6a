/*
 * Builds the tile's views into nine slots: eight go to the superclass and the root FrameLayout
 * stays in mboundView0, and then the constructor invalidates so a rebind is queued.
 * executeBindings takes and clears the dirty flags under the lock. While bit 0 is set, it reads
 * tile width and page width and gives iconRight, the root and vMask the page width as their width.
 * It sets heights from the tile width or from the tile width plus 20dp, and it paints vMask and
 * vBackGround with shape backgrounds that use different color resources.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.res.ANRTrace;
import com.res.provider.ResCOLOR;
import com.res.provider.ResID;

/**
 * Binding for the home filter material tile. Its sizes come from HomeItemStyle at bind time,
 * not from fixed layout values.
 */
public class TryNowBinding extends ItemHomeFilterMaterial2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only slots 4 to 8 are mapped by ID here; slots 0 to 3 hold the views sized below and are
        // located by their tags, which the constructor clears.
        ANRTrace.e(39912);
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResID.vTopMask,4);
        sViewsWithIds.put(ResID.llTryNow,5);
        sViewsWithIds.put(ResID.tvTryNow,6);
        sViewsWithIds.put(ResID.tvFilterName,7);
        sViewsWithIds.put(ResID.ivIap,8);
        ANRTrace.a(39912);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * -1L has bit 0 set, so the first executeBindings applies every size even without a later
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public TryNowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private TryNowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (com.elrovio.comic.widget.StrokeTextView) bindings[7]
            , (com.elrovio.widget.AutoFitTextView) bindings[6]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            );
        this.iconRight.setTag(null);
        // Kept as a field of this class so executeBindings can set its width and height.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.vMask.setTag(null);
        this.vBackGround.setTag(null);
        setRootTag(root);
        // Runs after every field above is set, because the rebind it requests reads iconRight,
        // mboundView0, vMask and vBackGround.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        try{ANRTrace.e(39907);
            synchronized(this) {
                    mDirtyFlags = 0x1L;
            }
            requestRebind();
        }finally{ANRTrace.a(39907);}}

    @Override
    public boolean hasPendingBindings() {
        try{ANRTrace.e(39908);
            synchronized(this) {
                    if (mDirtyFlags != 0) {
                        return true;
                    }
            }
            return false;
        }finally{ANRTrace.a(39908);}}

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        try{ANRTrace.e(39909);
            return variableSet;
        }finally{ANRTrace.a(39909);}}

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        try{ANRTrace.e(39910);
        return false;
        }finally{ANRTrace.a(39910);}}

    @Override
    protected void executeBindings() {
        try{ANRTrace.e(39911);
            long dirtyFlags = 0;
            synchronized(this) {
                // Because the flags are copied and zeroed under the lock, an invalidateAll that
                // arrives during this pass sets a fresh bit and is handled by the next rebind
                // instead of being lost.
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }
        int _value0 = 0;
        float _value1 = 0;
        int _rootHeight = 0;
            // The mask is bit 0 twice, so it equals dirtyFlags & 1: both -1L and 0x1L pass, and a
            // second pass with no invalidate sees 0 and reads nothing.
            if((dirtyFlags & ((long) 0x1L | (long) 0x1L)) != 0) {
                // read com.elrovio.home.HomeItemStyle.INSTANCE.tileWidth
                _value0 = com.elrovio.home.HomeItemStyle.INSTANCE.getTileWidth();
                // The page width is read as a float and used only for widths, while the int tile
                // width feeds every height.
                _value1 = com.elrovio.home.HomeItemStyle.INSTANCE.getPageWidth();
                // tile height plus 20dp
                _rootHeight = com.renvozo.library.device2.DeviceUtils.dpToPxInt(20f) + _value0;
            }
            // Tests the same bit as the read block, so sizes are applied only in a pass that also
            // computed them; when bit 0 is clear, the views keep their last sizes.
            if((dirtyFlags & 0x1L) != 0) {
                app.toast.ViewBindingAdapters.setLayoutWidth(this.iconRight, _value1);
                app.toast.ViewBindingAdapters.setLayoutHeight(this.iconRight, _value0);
                app.toast.ViewBindingAdapters.setLayoutWidth(this.mboundView0, _value1);
                // For example, a tile width of 300px on a screen where 20dp converts to 60px gives
                // the root and vMask a height of 360px.
                app.toast.ViewBindingAdapters.setLayoutHeight(this.mboundView0, _rootHeight);
                app.toast.ViewBindingAdapters.setLayoutWidth(this.vMask, _value1);
                app.toast.ViewBindingAdapters.setLayoutHeight(this.vMask, _rootHeight);
                // The selected mark and the vBackGround share a 6dp-radius shape. Only the color
                // differs. The remaining zero arguments are passed through unchanged.
                app.toast.ViewBindingAdapters.setShapeBackground(this.vMask, android.view.View.VISIBLE, getColorFromResource(vMask, ResCOLOR.color_fb5986), 0, 0, 6f,
                        0,0,0,0
                    );
                // The vBackGround takes only the tile height. Its width stays as the layout defines
                // it.
                app.toast.ViewBindingAdapters.setLayoutHeight(this.vBackGround, _value0);
                // The color is resolved through vBackGround's own context, just as vMask's color
                // comes from vMask.
                app.toast.ViewBindingAdapters.setShapeBackground(this.vBackGround, android.view.View.VISIBLE, getColorFromResource(vBackGround, ResCOLOR.color_19000000), 0, 0, 6f,
                        0,0,0,0
                    );
            }
        }finally{ANRTrace.a(39911);}}
}
