/*
 * Binds a fragment into the contrast, confirm-cancel and preview components of a teeth panel, and
 * sizes and styles the frameLayout from the StudioLayoutSizes singleton. setFragment stores the
 * fragment and sets flag 0x1; it is reached directly or through setVariable with id 5.
 * invalidateAll sets flag 0x2, and both request a rebind. executeBindings takes and clears the
 * flags under the lock and hands the fragment to the three components when either bit is set. It
 * applies height, elevation and shape background only for 0x2, so only a full invalidate restyles
 * the frame.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elrovio.studio.StudioLayoutSizes;
import com.elrovio.util.ViewUtils2;
import com.res.ANRTrace;
import com.res.provider.ResID;

import app.toast.ViewBindingAdapters;

public class StudioTeethPanelBinding extends FragmentStudioTeethCorrectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final com.renvozo.ratiorelativelayout.RatioRelativeLayout mboundView0;
    @NonNull
    private final com.elrovio.studio.component.ConfirmCancelComponent mboundView2;

    // state, dirtyFlag
    private long mDirtyFlags = 0xffffffffffffffffL;

    static {
        ANRTrace.begin(36170);
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 5 to 8 come from these ids and slots 0 to 4 from binding tags; the constructor's
        // casts rely on this numbering.
        sViewsWithIds.put(ResID.rl_auto, 5);
        sViewsWithIds.put(ResID.teeth_none, 6);
        sViewsWithIds.put(ResID.teeth_natural, 7);
        sViewsWithIds.put(ResID.teeth_advanced, 8);
        ANRTrace.end(36170);
    }

    public StudioTeethPanelBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 9 covers the five tagged slots and the four id-mapped ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private StudioTeethPanelBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                    Object[] bindings) {
        // Arguments follow superclass parameter order, not slot order: 3, 1, 4, 5, then 8, 7, 6,
        // so the id-mapped LinearLayouts arrive reversed.
        super(bindingComponent, root, 0
            , (com.elrovio.studio.component.ContrastComponent) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            , (com.elrovio.studio.component.PreviewComponent) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
        );
        // Bound views carry binding tags from inflation, and these are cleared once their slots
        // are read. The same happens for mboundView0, mboundView2 and preview below.
        this.contrast.setTag(null);
        this.frameLayout.setTag(null);
        this.mboundView0 = (com.renvozo.ratiorelativelayout.RatioRelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The confirm-cancel component is kept here rather than in the superclass, and
        // executeBindings passes it the fragment.
        this.mboundView2 = (com.elrovio.studio.component.ConfirmCancelComponent) bindings[2];
        this.mboundView2.setTag(null);
        this.preview.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        ANRTrace.begin(36169);
        long dirtyFlags = 0;
        // These stay zero unless bit 0x2 is set, and they are used only under that same bit, so
        // the zeros never reach the views.
        int modelItemHeightMboundView10 = 0;
        int modelPageMarginMboundView10 = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once, so all three components receive the same fragment in this pass.
        androidx.fragment.app.Fragment fragment = this.fragment;
        StudioLayoutSizes modelItemHeight;

        if ((dirtyFlags & 0x2L) != 0) {
            modelItemHeight = StudioLayoutSizes.INSTANCE;
            modelItemHeightMboundView10 = modelItemHeight.getItemHeight();
            modelPageMarginMboundView10 = modelItemHeight.getPageMargin();
        }

        // Either bit binds the fragment: the flags are 0x2 after construction and 0x1 after
        // setFragment, and both are nonzero under 0x3.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewUtils2.bindComponentFragment(this.contrast, fragment);
            ViewUtils2.bindComponentFragment(this.mboundView2, fragment);
            ViewUtils2.bindComponentFragment(this.preview, fragment);
        }

        // The page margin is applied as the frame's elevation.
        if ((dirtyFlags & 0x2L) != 0) {
            ViewBindingAdapters.setLayoutHeight(this.frameLayout, modelItemHeightMboundView10);
            ViewBindingAdapters.setElevation(this.frameLayout, modelPageMarginMboundView10);
            ViewBindingAdapters.setShapeBackground(this.frameLayout, 0, -1,
                    0.0F, 0, 0.0F, 10.0F, 0.0F, 10.0F, 0.0F);
        }
        ANRTrace.end(36169);
    }

    // dirty flag
    @Override
    public boolean hasPendingBindings() {
        ANRTrace.begin(36165);
        synchronized (this) {
            if (mDirtyFlags != 0) {
                ANRTrace.end(36165);
                return true;
            }
        }
        ANRTrace.end(36165);
        return false;
    }

    @Override
    public void invalidateAll() {
        ANRTrace.begin(36164);
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
        ANRTrace.end(36164);
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.begin(36168);
        ANRTrace.end(36168);
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        ANRTrace.begin(36166);
        boolean variableSet = true;
        if (5 == variableId) {
            setFragment((androidx.fragment.app.Fragment) variable);
        }
        else {
            variableSet = false;
        }
        ANRTrace.end(36166);
        return variableSet;
    }

    @Override
    public void setFragment(@androidx.annotation.Nullable androidx.fragment.app.Fragment Fragment) {
        ANRTrace.begin(36167);
        this.fragment = Fragment;
        synchronized (this) {
            // OR keeps a pending 0x2 from invalidateAll, so a full restyle is not lost when the
            // fragment is set before the pass runs.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
        ANRTrace.end(36167);
    }

    // flag mapping
    // flag 0 (0x1L) fragment
    // flag 1 (0x2L) set by invalidateAll
    // flag mapping end
}
