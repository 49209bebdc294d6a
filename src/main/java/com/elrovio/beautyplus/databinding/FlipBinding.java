/*
 * Binds the flip panel layout, whose only variable is a Fragment that is handed to the
 * confirm/cancel component. setFragment, or setVariable with id 5, stores the fragment and sets
 * dirty bit 0x1, while invalidateAll sets 0x2. executeBindings snapshots and clears the flags
 * under the lock, then updates only the views whose inputs are dirty. The container's height comes
 * from StudioLayoutSizes and its white shape background from a colour resource, and both are
 * applied only on a full invalidation.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import app.toast.ViewBindingAdapters;
import com.elrovio.util.ViewUtils2;
import com.res.ANRTrace;
import com.res.provider.ResCOLOR;
import com.res.provider.ResID;

public class FlipBinding extends FlipFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        ANRTrace.e(27670);
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResID.flip_x_container, 3);
        sViewsWithIds.put(ResID.flip_x, 4);
        sViewsWithIds.put(ResID.flip_x_text, 5);
        sViewsWithIds.put(ResID.flip_y_container, 6);
        sViewsWithIds.put(ResID.flip_y, 7);
        sViewsWithIds.put(ResID.flip_y_text, 8);
        ANRTrace.a(27670);
    }
    // views
    @NonNull
    private final FrameLayout mRootContainer;
    @NonNull
    private final ConstraintLayout mContainer;
    // pending rebind flags, 0x1 = fragment changed, 0x2 = invalidate all
    private long mDirtyFlags = -1L;

    public FlipBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots cover indices 0 to 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FlipBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.elrovio.studio.component.ConfirmCancelComponent) bindings[2]
            , (com.elrovio.widget.IconFrontView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (com.elrovio.widget.IconFrontView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the tags on the three tag-located views now that mapping is done.
        this.confirmCancel.setTag(null);
        this.mRootContainer = (android.widget.FrameLayout) bindings[0];
        this.mRootContainer.setTag(null);
        this.mContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.e(27664);
        synchronized(this) {
                // Assigns 0x2 and drops any 0x1 bit; this still rebinds the fragment, because
                // executeBindings tests the mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
        ANRTrace.a(27664);
    }

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.e(27665);
        synchronized(this) {
            if (mDirtyFlags != 0) {
                ANRTrace.a(27665);
                return true;
            }
        }
        ANRTrace.a(27665);
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        ANRTrace.e(27666);
        boolean variableSet = true;
        // Id 5 is the fragment variable; any other id returns false, so the caller knows the id
        // was not handled here.
        if (5 == variableId) {
            setFragment((Fragment) variable);
        }
        else {
            variableSet = false;
        }
        ANRTrace.a(27666);
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable Fragment Fragment) {
        ANRTrace.e(27667);
        this.mFragment = Fragment;
        synchronized(this) {
            // ORs in its bit so a pending full invalidation is kept; for example, calling
            // setFragment before the first pass leaves 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners that id 5 changed before the rebind is scheduled.
        notifyPropertyChanged(5);
        super.requestRebind();
        ANRTrace.a(27667);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.e(27668);
        ANRTrace.a(27668);
        return false;
    }

    @Override
    protected void executeBindings() {
        ANRTrace.e(27669);
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a setFragment that arrives during the
            // pass sets a fresh bit for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Fragment fragment = mFragment;
        int fragment_getItemHeight = 0;

        if ((dirtyFlags & 0x2L) != 0) {

                // The height is read only on a full invalidation; in a fragment-only pass (0x1) it
                // stays 0, but it is also not applied.
                fragment_getItemHeight = com.elrovio.studio.StudioLayoutSizes.INSTANCE.getItemHeight();
        }
        // The mask 0x3 matches a fragment change (0x1), a full invalidation (0x2), or both.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewUtils2.bindComponentFragment(this.confirmCancel, fragment);
        }
        // Size and background do not depend on the fragment, so a pass with only 0x1 set skips
        // them.
        if ((dirtyFlags & 0x2L) != 0) {
            ViewBindingAdapters.setLayoutHeight(this.mContainer, fragment_getItemHeight);
            ViewBindingAdapters.setShapeBackground(this.mContainer, 0, ViewDataBinding.getColorFromResource(mContainer, ResCOLOR.white), 0.0f, 0, 0.0f, 10.0f, 0.0f, 10.0f, 0.0f);
        }
        ANRTrace.a(27669);
    }
}
