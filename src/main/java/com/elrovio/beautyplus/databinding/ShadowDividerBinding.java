/*
 * Binds a row with no variables. mapBindings fills five slots, and the constructor passes all of
 * them to the superclass. It then clears the tags on the three tag-located views, and
 * invalidateAll requests the first rebind. A binding pass with the dirty bit set paints the
 * background view using the White color resource. It also gives layerOptIcon an expanded zone from
 * a dp pair converted to pixels.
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

public class ShadowDividerBinding extends ItemLayerManageContainerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        ANRTrace.e(33169);
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 3 and 4 are found by ID; slots 0 to 2 come from layout tags, slot 0 being the root
        // RelativeLayout.
        sViewsWithIds.put(ResID.shadowBg, 3);
        sViewsWithIds.put(ResID.v_divide, 4);
        ANRTrace.a(33169);
    }

    public ShadowDividerBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is one above the highest slot, 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ShadowDividerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.view.View) bindings[1]
                , (android.widget.RelativeLayout) bindings[0]
                , (com.elrovio.widget.IconFrontView) bindings[2]
                , (android.view.View) bindings[3]
                , (android.view.View) bindings[4]
        );
        // Only the three tag-located views, slots 0 to 2, have their binding tags cleared.
        this.background.setTag(null);
        this.rootLayout.setTag(null);
        this.layerOptIcon.setTag(null);
        setRootTag(root);
        // Sets the one dirty bit so the first frame applies the background and touch zone.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.e(33164);
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
        ANRTrace.a(33164);
    }

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.e(33165);
        synchronized (this) {
            if (mDirtyFlags != 0) {
                ANRTrace.a(33165);
                return true;
            }
        }
        ANRTrace.a(33165);
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        ANRTrace.e(33166);
        boolean variableSet = true;
        ANRTrace.a(33166);
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.e(33167);
        ANRTrace.a(33167);
        // No observables are registered, so this always reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        ANRTrace.e(33168);
        int colorWhite0 = 0;
        int[] dpToPxPadding = null;
        long dirtyFlags = 0;
        synchronized (this) {
            // Taken and zeroed together under the lock so a concurrent invalidateAll is not
            // dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

            colorWhite0 = androidx.databinding.ViewDataBinding.getColorFromResource(this.background, ResCOLOR.White);

            // All five float arguments are 0, unlike the other bindings in this package that pass
            // 6 or 10 first.
            app.toast.ViewBindingAdapters.setShapeBackground(this.background, 0, colorWhite0, 0, 0, ((float) (0)), ((float) (0)), ((float) (0)), ((float) (0)), ((float) (0)));
            // The pair 14 and 20 is converted to an int array and handed to setExpendZone for
            // layerOptIcon.
            dpToPxPadding = app.toast.DpUtils.INSTANCE.toPxArray(14, 20);

            app.toast.ViewBindingAdapters.setExpendZone(this.layerOptIcon, dpToPxPadding);
        }
        ANRTrace.a(33168);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
