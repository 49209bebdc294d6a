/*
 * Binds a beauty-adjustment layout by walking the view tree once into eight slots, passing six
 * views to the superclass and keeping the root FrameLayout and an XSeekCameraTextView here. A
 * single dirty bit drives the only binding, which links that text view to the XSeekBar through
 * ViewUtils2.bindXSeekCameraText. The constructor ends with invalidateAll, which sets the bit and
 * requests a rebind, so executeBindings makes that link once. In this class only invalidateAll
 * sets the bit again, since it has no variables or observed fields.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrovio.util.ViewUtils2;
import com.res.ANRTrace;
import com.res.provider.ResID;

public class BeautyAdjustBinding extends com.elrovio.beautyplus.databinding.BeautyAdjustBindingBase {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each listed view id to its slot in the bindings array; slots 0 and 1 are not listed, so
     * those views are located by their binding tags instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        ANRTrace.enter(3916);
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResID.rl_look, 2);
        sViewsWithIds.put(ResID.xsbg, 3);
        sViewsWithIds.put(ResID.cb_markup, 4);
        sViewsWithIds.put(ResID.cb_beauty, 5);
        sViewsWithIds.put(ResID.xsb, 6);
        sViewsWithIds.put(ResID.tv_type, 7);
        ANRTrace.exit(3916);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final com.elrovio.widget.part.XSeekCameraTextView mboundView1;
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before invalidateAll
     * runs; executeBindings only ever tests bit 0x1.
     */
    private long mDirtyFlags = -1L;
    public BeautyAdjustBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has eight entries, slots 0 to 7, filled from the layout's tags and from
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private BeautyAdjustBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in that slot, or construction throws
        // ClassCastException; the views go in the superclass's parameter order, not slot order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.elrovio.comic.widget.StrokeTextView) bindings[7]
            , (com.elrovio.widget.XSeekBar) bindings[6]
            , (com.elrovio.beautyplus.miniapp.XSegmentButtonGroup) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The tags used to locate slots 0 and 1 are cleared once those views are stored.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.elrovio.widget.part.XSeekCameraTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Setting the dirty bit here makes the first binding pass link the text view to the seek
        // bar.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        ANRTrace.enter(3911);
        synchronized(this) {
                // Assigns rather than ORs, which replaces any pending bits with the single bit
                // that executeBindings tests.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
        ANRTrace.exit(3911);
    }
    @Override
    public boolean hasPendingBindings() {
        ANRTrace.enter(3912);
        synchronized(this) {
            if (mDirtyFlags != 0) {
                ANRTrace.exit(3912);
                return true;
            }
        }
        ANRTrace.exit(3912);
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores both arguments and returns true for any id; this class has no variable fields to
        // store a value in.
        ANRTrace.enter(3913);
        ANRTrace.exit(3913);
        return true;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 as the local field count, so no observed fields report here and
        // nothing is invalidated.
        ANRTrace.enter(3914);
        ANRTrace.exit(3914);
        return false;
    }


    @Override
    protected void executeBindings() {
        ANRTrace.enter(3915);
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so an invalidateAll during the pass sets the
        // bit again for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // xsb is filled by the superclass constructor before this runs, so the adapter
            // receives the XSeekBar from slot 6.
            ViewUtils2.bindXSeekCameraText(this.mboundView1, this.xsb);
        }
        ANRTrace.exit(3915);
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
