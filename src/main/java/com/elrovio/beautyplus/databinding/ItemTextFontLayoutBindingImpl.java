/*
 * Binds a font thumbnail item. Five ids fill slots 3 to 7 and tagged views fill slots 0 to 2,
 * which gives an eight-slot array from mapBindings. The superclass gets seven of those views in
 * its own order, and the ConstraintLayout root stays in rootLayout. The constructor clears tags on
 * the tagged views and calls invalidateAll, which sets mDirtyFlags to 0x1 and requests a pass.
 * executeBindings resets the flags to 0 under the lock and, when bit 0x1 is set, gives
 * fontNameText and divider their fixed shape backgrounds.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.res.ANRTrace;
import com.res.provider.ResCOLOR;
import com.res.provider.ResID;

/**
 * Binds one font thumbnail item; its two backgrounds are constant and are applied on the first
 * rebind after any invalidate.
 */
public class ItemTextFontLayoutBindingImpl extends  ItemTextFontLayoutBinding {
    @Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
	private static final SparseIntArray sViewsWithIds;
    static {
		ANRTrace.begin(9811);
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must stay below the 8 passed to mapBindings; rlv at 7 is currently the
        // highest.
        sViewsWithIds.put(ResID.ivThumb, 3);
        sViewsWithIds.put(ResID.ivNew, 4);
        sViewsWithIds.put(ResID.ivPayMark, 5);
        sViewsWithIds.put(ResID.ivDownload, 6);
        sViewsWithIds.put(ResID.rlv, 7);
		ANRTrace.end(9811);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Nonzero from the start, so hasPendingBindings is true until the first pass clears it.
     */
    private long mDirtyFlags = -1L;
    public ItemTextFontLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots 1 and 2 (font name text and divider) reach the superclass through the casts and
        // have no entries in the id map; 8 slots cover indices 0 to 7.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemTextFontLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order: slot 6 first, then 4, 5, 3, 1, 7 and 2. A slot
        // mismatch fails with a ClassCastException at construction.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[5]
                , (com.elrovio.widget.CircleImageView) bindings[3]
                , (com.elrovio.widget.AutoFitTextView) bindings[1]
                , (com.elrovio.widget.RotateLoadingView) bindings[7]
                , (android.view.View) bindings[2]
        );
        // fontNameText and divider are set by the super constructor, so their tags can be cleared
        // only after it returns.
        this.fontNameText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root was located by its tag, so the tag is cleared once the view is held.
        this.rootLayout.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        // Last step, after fontNameText and divider are set, because the pass it schedules reads
        // both.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
		ANRTrace.begin(9806);
		synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released; the pass later takes the lock itself to read and
        // clear the flags.
        requestRebind();
		ANRTrace.end(9806);
    }
    @Override
    public boolean hasPendingBindings() {
		ANRTrace.begin(9807);
		synchronized(this) {
            if (mDirtyFlags != 0) {
                ANRTrace.end(9807);
                return true;
            }
        }
        ANRTrace.end(9807);
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
		ANRTrace.begin(9808);
		boolean variableSet = true;
		// Returns true for every id although the binding keeps no variables.
		ANRTrace.end(9808);
        return variableSet;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		ANRTrace.begin(9809);
		ANRTrace.end(9809);
        // Always false: zero local fields were passed to super, so nothing is observed.
        return false;
    }
    @Override
    protected void executeBindings() {
		ANRTrace.begin(9810);
		long dirtyFlags = 0;
        synchronized(this) {
            // The copy and the reset happen in one locked step. An invalidateAll during the pass
            // therefore sets the bit again for the next pass instead of being overwritten.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // The font name gets a transparent fill with no stroke and a radius of 10, so only its
            // shape changes.
            app.toast.ViewBindingAdapters.setShapeBackground(this.fontNameText, 0, (0x00000000) , 0.0f, (0x00000000) , 10, 0.0f, 0.0f, 0.0f, 0.0f);

            // The divider gets a transparent fill with a 1.0 stroke from color_333333, which draws
            // an outline only.
            app.toast.ViewBindingAdapters.setShapeBackground(this.divider, 0, (0x00000000) , 1.0f, androidx.databinding.ViewDataBinding.getColorFromResource(divider, ResCOLOR.color_333333) , 10, 0.0f, 0.0f, 0.0f, 0.0f);
        }
		ANRTrace.end(9810);
    }
}
