/*
 * Binds the crop/rotate layout's nine view slots to StudioCropRotateFragmentBinding and applies
 * fixed sizes, margins and shape backgrounds, along with a fragment variable. The constructor
 * passes six slots to the superclass and keeps the root layout, the confirm/cancel component and a
 * plain view itself. It clears their tags and then invalidates. Two dirty bits drive rebinding:
 * invalidateAll sets 0x2, setFragment sets 0x1, and both request a rebind. executeBindings takes
 * and clears the bits under the lock, applies the layout values only when 0x2 is set, and attaches
 * the fragment to the confirm/cancel component when either bit is set.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.toast.ViewBindingAdapters;
import com.elrovio.studio.StudioLayoutSizes;
import com.elrovio.studio.component.ConfirmCancelComponent;
import com.elrovio.studio.function.composition.CompositionView;
import com.elrovio.util.ViewUtils2;
import com.elrovio.widget.VernierView;
import com.renvozo.ratiorelativelayout.RatioRelativeLayout;
import com.res.ANRTrace;
import com.res.provider.ResCOLOR;
import com.res.provider.ResID;

public class CompositionCropBinding extends StudioCropRotateFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        ANRTrace.e(24953);
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResID.fl_veriner, 6);
        sViewsWithIds.put(ResID.vv, 7);
        sViewsWithIds.put(ResID.rv_crop, 8);
        ANRTrace.a(24953);
    }
    @NonNull
    private final RatioRelativeLayout ratioLayout;
    @NonNull
    private final ConfirmCancelComponent cancelComponent;
    @NonNull
    private final View flView;
    /**
     * Starts with all bits set, and the constructor's invalidateAll then sets it to exactly 0x2.
     * Bit 0x2 means a full refresh and bit 0x1 means the fragment changed.
     */
    private long dirtyFlags = -1L;

    public CompositionCropBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 1 to 3 and 6 to 8 feed the superclass, while 0, 4 and 5 become this class's
        // own fields; slots 0 to 5 are not in the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CompositionCropBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CompositionView) bindings[1]
            , (FrameLayout) bindings[3]
            , (FrameLayout) bindings[6]
            , (RecyclerView) bindings[8]
            , (TextView) bindings[2]
            , (VernierView) bindings[7]
        );
        // Each tagged view's tag is cleared once the view sits in its slot, so later tag scans do
        // not treat it as a binding tag.
        this.compositionView.setTag(null);
        this.leftFrame.setTag(null);
        this.ratioLayout = (RatioRelativeLayout) bindings[0];
        this.ratioLayout.setTag(null);
        this.cancelComponent = (ConfirmCancelComponent) bindings[4];
        this.cancelComponent.setTag(null);
        this.flView = (View) bindings[5];
        this.flView.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.e(24947);
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is replaced. For example, flags 0x1
                // become 0x2, which still passes the 0x3 test in executeBindings, so the fragment
                // is rebound anyway.
                dirtyFlags = 0x2L;
        }
        requestRebind();
        ANRTrace.a(24947);
    }

    @Override
    public boolean hasPendingBindings() {
        try {
            ANRTrace.e(24948);
            synchronized(this) {
                    if (dirtyFlags != 0) {
                        return true;
                    }
            }
            return false;
        } finally {
            ANRTrace.a(24948);
        }
    }

    /**
     * Returns false for any id other than 5, which tells the caller that the variable does not
     * belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        ANRTrace.e(24949);
        boolean variableSet = true;
        // 5 is the binding id of the fragment variable
        if (5 == variableId) {
            setFragment((Fragment) variable);
        }
        else {
            variableSet = false;
        }
        ANRTrace.a(24949);
        return variableSet;
    }

    /**
     * No observable fields are registered, so this always reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        try {
            ANRTrace.e(24951);
            return false;
        } finally {
            ANRTrace.a(24951);
        }
    }

    @Override
    protected void executeBindings() {
        ANRTrace.e(24952);
        // The flags are copied and zeroed under the lock, so a setFragment that arrives during the
        // pass sets a fresh bit and schedules another pass instead of being erased.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxFragmentLeftFrameHeight = 0;
        int androidxDatabindingViewDataBindingSafeUnboxFragmentLeftFrameView3Height2 = 0;
        // Read once, so the check and the bind below both use the same fragment.
        Fragment fragment = mFragment;
        // After construction the flags are 0x2, so both sizes are read from StudioLayoutSizes. A
        // later setFragment leaves only 0x1, which fails this test and skips them.
        if ((dirtyFlags & 0x2L) != 0) {
            androidxDatabindingViewDataBindingSafeUnboxFragmentLeftFrameHeight = StudioLayoutSizes.INSTANCE.getFrameWidthMedium();
            androidxDatabindingViewDataBindingSafeUnboxFragmentLeftFrameView3Height2 = StudioLayoutSizes.INSTANCE.getPageMargin();
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The getFrameWidthMedium value serves as both the composition view's bottom margin
            // and the left frame's height, and getPageMargin serves as the left frame's elevation.
            ViewBindingAdapters.setMarginBottom(this.compositionView, androidxDatabindingViewDataBindingSafeUnboxFragmentLeftFrameHeight);
            ViewBindingAdapters.setLayoutHeight(this.leftFrame, androidxDatabindingViewDataBindingSafeUnboxFragmentLeftFrameHeight);
            ViewBindingAdapters.setElevation(this.leftFrame, androidxDatabindingViewDataBindingSafeUnboxFragmentLeftFrameView3Height2);
            // Shape backgrounds are applied only on a full refresh, so changing the fragment never
            // repaints them. Colors resolve through getColorFromResource against each target view.
            ViewBindingAdapters.setShapeBackground(this.leftFrame, 0, getColorFromResource(this.leftFrame, ResCOLOR.white), 0f, 0, 10f, 0f, 0f, 0f, 0f);
            ViewBindingAdapters.setShapeBackground(this.flView, 0, getColorFromResource(this.flView, ResCOLOR.color_fb5986), 0f, 0, 3f, 0f, 0f, 0f, 0f);
            ViewBindingAdapters.setShapeBackground(this.valueText, 0, getColorFromResource(this.valueText, ResCOLOR.color_fb5986), 0f, 0, 30f, 0f, 0f, 0f, 0f);
        }
        // Mask 0x3 matches either bit, so the component is rebound both on a full refresh and
        // after setFragment; a null fragment is passed on as is.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewUtils2.bindComponentFragment(this.cancelComponent, fragment);
        }
        ANRTrace.a(24952);
    }

    /**
     * Stores the fragment, sets bit 0x1, notifies listeners of property id 5 (the same id
     * setVariable accepts) and asks for a rebind so executeBindings runs.
     */
    @Override
    public void setFragment(@Nullable Fragment fragment) {
        ANRTrace.e(24950);
        this.mFragment = fragment;
        synchronized(this) {
                dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
        ANRTrace.a(24950);
    }
}
