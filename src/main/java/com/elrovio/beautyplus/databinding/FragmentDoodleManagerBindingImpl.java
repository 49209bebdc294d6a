/*
 * Binds the doodle manager screen: a ConstraintLayout root with a count label, a RecyclerView,
 * title bar views and a divider. The static block maps seven ids to slots 2 to 8. The constructor
 * hands eight views to the superclass in that class's field order, keeps the root locally and
 * invalidates. Each pass reads and clears dirtyFlags under the lock. On bit 0x1 it gives countText
 * a shape background with a white fill and a second color from color_26000000. No variables or
 * observed fields exist, so only invalidateAll marks work.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.res.ANRTrace;
import com.res.provider.ResCOLOR;
import com.res.provider.ResID;

import app.toast.ViewBindingAdapters;

public class FragmentDoodleManagerBindingImpl extends FragmentDoodleManagerBinding  {

    /**
     * Null: no included binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        ANRTrace.e(32630);
        sViewsWithIds = new SparseIntArray();
        // Slot 1 (countText) is not in this map because it is found by its tag, as is the root at
        // slot 0. The count of 9 below is one above the highest slot, 8.
        sViewsWithIds.put(ResID.doodleRv, 2);
        sViewsWithIds.put(ResID.title_cover, 3);
        sViewsWithIds.put(ResID.back, 4);
        sViewsWithIds.put(ResID.title, 5);
        sViewsWithIds.put(ResID.manage_doodle, 6);
        sViewsWithIds.put(ResID.cancelManage, 7);
        sViewsWithIds.put(ResID.divider, 8);
        ANRTrace.a(32630);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Nine slots, 0 to 8, so every index put in sViewsWithIds must stay below 9.
     */
    public FragmentDoodleManagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentDoodleManagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the superclass constructor, not slot order. Each cast must
        // match the view type at its slot, or construction throws.
        super(bindingComponent, root, 0
            , (com.elrovio.widget.IconFrontView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.elrovio.widget.IconFrontView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[3]
            );
        // countText is set by the super call, so its tag can be cleared before rootLayout is
        // assigned.
        this.countText.setTag(null);
        // Slot 0 is the root, kept in this class rather than in the superclass.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites all flags with 0x1, including the all-ones value that the field initializer set
     * just after the super call.
     */
    @Override
    public void invalidateAll() {
        ANRTrace.e(32625);
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
        ANRTrace.a(32625);
    }

    /**
     * Each return path calls ANRTrace.a with the same number as the e above it.
     */
    @Override
    public boolean hasPendingBindings() {
        ANRTrace.e(32626);
        synchronized(this) {
            if (dirtyFlags != 0) {
                ANRTrace.a(32626);
                return true;
            }
        }
        ANRTrace.a(32626);
        return false;
    }

    /**
     * Accepts any id and keeps nothing, because the layout has no variables.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        ANRTrace.e(32627);
        boolean variableSet = true;
        ANRTrace.a(32627);
            return variableSet;
    }

    /**
     * Always false: zero observable fields were registered in the super call.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.e(32628);
        ANRTrace.a(32628);
        return false;
    }

    @Override
    protected void executeBindings() {
        ANRTrace.e(32629);
        long dirtyFlags = 0;
        // Copy and clear under the lock, then work outside it. An invalidateAll after the copy
        // sets bit 0 again instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Defaults to 0 and is read only inside the branch below.
        int colorFromResource = 0;
        if((dirtyFlags & 0x1L) != 0) {

                colorFromResource = getColorFromResource(countText, ResCOLOR.white);

                // The white fill comes from colorFromResource. The second color is resolved
                // separately from the same view.
                ViewBindingAdapters.setShapeBackground(this.countText, 0, colorFromResource, 1f, getColorFromResource(countText, ResCOLOR.color_26000000), 25f, 0f, 0f, 0f, 0f);
        }
        ANRTrace.a(32629);
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
