/*
 * Binds the home banner module item. mapBindings collects four views into a four-slot array: the
 * root FrameLayout by its binding tag, and the card, video container and banner image by id. The
 * private constructor hands all four to the superclass. The layout has no variables or observable
 * fields, so the only bound work is a shape background on the root container, controlled by bit
 * 0x1 of mDirtyFlags. invalidateAll sets that bit and schedules a rebind, and executeBindings
 * takes and clears it under the object lock before applying the background. That bit is the only
 * state the two methods share.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.toast.ViewBindingAdapters;

import com.res.ANRTrace;
import com.res.provider.ResCOLOR;
import com.res.provider.ResID;

public class ItemHomeBannerModuleBindingImpl extends ItemHomeBannerModuleBinding {

    /**
     * Null, because this layout includes no other binding layouts, so mapBindings has no include
     * slots to fill.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        ANRTrace.e(41512);
        // Each id maps to its slot in the bindings array. Slot 0 is the root container and has no
        // entry, so the highest slot here is 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResID.card, 1);
        sViewsWithIds.put(ResID.video_container, 2);
        sViewsWithIds.put(ResID.ivBanner, 3);
        ANRTrace.a(41512);
    }

    public ItemHomeBannerModuleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is one past the highest slot. A smaller count leaves mapBindings no room for ivBanner
        // at slot 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemHomeBannerModuleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order, not slot order: card is slot 1 but comes
        // before container, which is slot 0.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (com.elrovio.video.view.XVideoContainer) bindings[2]
            );
        // container is bindings[0], the root. Its layout tag is cleared so that setRootTag can
        // reuse the view's tag for this binding.
        this.container.setTag(null);
        setRootTag(root);
        // Sets flag 0x1 so the shape background is applied on the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.e(41507);
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for a later frame instead of binding now.
        // executePendingBindings can force the pass sooner.
        requestRebind();
        ANRTrace.a(41507);
    }

    /**
     * Checks only this binding's own flags, since there are no child bindings to consult. It is
     * true from construction until the first executeBindings clears the bit.
     */
    @Override
    public boolean hasPendingBindings() {
        ANRTrace.e(41508);
        synchronized(this) {
                if (mDirtyFlags != 0) {
                    // The closing trace call is repeated before each return, so every path pairs
                    // with the opening call at the top of the method.
                    ANRTrace.a(41508);
                    return true;
                }
            }
        ANRTrace.a(41508);
        return false;
    }

    /**
     * The layout declares no variables, so any id is reported as set and the value is discarded.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        ANRTrace.e(41509);
        ANRTrace.a(41509);
        return true;
    }

    /**
     * No observable field is tracked, and returning false requests no rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.e(41510);
        ANRTrace.a(41510);
        return false;
    }

    @Override
    protected void executeBindings() {
        ANRTrace.e(41511);
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock, then applied outside it. An
            // invalidate that arrives during a bind sets fresh bits for the next pass instead of
            // being lost.
            mDirtyFlags = 0;
        }
        // Only bit 0x1 exists. On the first pass the flags are 0x1 and the background is applied;
        // on a later pass with flags 0, the container is left untouched.
        if ((dirtyFlags & 0x1L) != 0) {
            // Both colours are resolved through container's context on each pass that runs, so
            // they follow that context's current resources.
            ViewBindingAdapters.setShapeBackground(this.container, 0, getColorFromResource(container, ResCOLOR.white), 0.5f, getColorFromResource(container, ResCOLOR.color_19000000), 6.0f,0, 0,0,0);
        }
        ANRTrace.a(41511);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
