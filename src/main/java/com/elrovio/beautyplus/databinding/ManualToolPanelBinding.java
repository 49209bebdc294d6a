package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.toast.ViewBindingAdapters;

import com.elrovio.studio.StudioLayoutSizes;
import com.elrovio.util.ViewUtils2;
import com.res.ANRTrace;
import com.res.provider.ResCOLOR;
import com.res.provider.ResID;

/**
 * Binds the manual tool panel layout. Bit 0x1 marks a changed fragment and bit 0x2 marks a full
 * rebind that also reapplies the shared layout sizes and backgrounds.
 */
public class ManualToolPanelBinding extends FragmentImageSegmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        ANRTrace.e(33788);
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 8 has no binding expression, so it is only looked up by id and handed to the
        // superclass as the tab list.
        sViewsWithIds.put(ResID.rv_manual_tab, 8);
        ANRTrace.a(33788);
    }

    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final RelativeLayout panelLayout;

    /**
     * Starts at -1 so every bit is set until the constructor's invalidateAll narrows it to 0x2.
     */
    private long dirtyFlags = -1L;
    public ManualToolPanelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, 0 to 8. The count must cover the highest index used below, or reading
        // bindings[8] fails.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ManualToolPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.elrovio.studio.component.ConfirmCancelComponent) bindings[5]
            , (com.elrovio.studio.component.ContrastComponent) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (com.elrovio.studio.MagnifyComponent) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.elrovio.studio.component.UndoRedoComponent) bindings[2]
            , (com.elrovio.studio.component.PaintSelectComponent) bindings[7]
            );
        // Clearing the tags removes the binding markers left on the views by mapBindings once the
        // views are cached.
        this.confirmCancelView.setTag(null);
        this.contrast.setTag(null);
        this.containerLayout.setTag(null);
        this.magnifyView.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.panelLayout = (android.widget.RelativeLayout) bindings[6];
        this.panelLayout.setTag(null);
        this.undoRedo.setTag(null);
        this.paintSelectView.setTag(null);
        // The root tag links the root view back to this binding so it can be found again later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.e(33782);
        synchronized(this) {
                // This sets rather than ORs, so a pending fragment bit is folded into 0x2. That is
                // fine, because 0x3 checks in executeBindings also match 0x2.
                dirtyFlags = 0x2L;
        }
        requestRebind();
        ANRTrace.a(33782);
    }

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.e(33783);
        synchronized(this) {
            // The read happens under the lock so it sees writes from setFragment and
            // executeBindings on other threads.
            if (dirtyFlags != 0) {
                ANRTrace.a(33783);
                return true;
            }
        }
        ANRTrace.a(33783);
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        ANRTrace.e(33784);
        boolean variableSet = true;
        // 5 is the id of the fragment variable
        if (5 == variableId) {
            setFragment((androidx.fragment.app.Fragment) variable);
        }
        else {
            // A false return reports that this layout declares no variable with that id.
            variableSet = false;
        }
            ANRTrace.a(33784);
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable androidx.fragment.app.Fragment Fragment) {
        ANRTrace.e(33785);
        this.fragment = Fragment;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Property id 5 matches the id accepted in setVariable.
        notifyPropertyChanged(5);
        super.requestRebind();
        ANRTrace.a(33785);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.e(33786);
        ANRTrace.a(33786);
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        ANRTrace.e(33787);
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying the flags and clearing them in one locked step means a change arriving
            // during the bind is kept for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        androidx.fragment.app.Fragment fragment = this.fragment;
        int frameWidthMedium = 0;
        int pageMargin = 0;
        // the layout sizes are only read again when everything was invalidated
        if ((dirtyFlags & 0x2L) != 0) {
            StudioLayoutSizes layoutSizes = StudioLayoutSizes.INSTANCE;
            frameWidthMedium = layoutSizes.getFrameWidthMedium();
            pageMargin = layoutSizes.getPageMargin();
        }
        // 0x3 matches when either the fragment changed or everything was invalidated. In both
        // cases all five components get the current fragment, even if it is null.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewUtils2.bindComponentFragment(this.confirmCancelView, fragment);
            ViewUtils2.bindComponentFragment(this.contrast, fragment);
            ViewUtils2.bindComponentFragment(this.magnifyView, fragment);
            ViewUtils2.bindComponentFragment(this.undoRedo, fragment);
            ViewUtils2.bindComponentFragment(this.paintSelectView, fragment);
        }
        // Only a full invalidation reaches here. Elevations, heights and backgrounds are set once
        // and a fragment change does not redo them.
        if ((dirtyFlags & 0x2L) != 0) {
            ViewBindingAdapters.setElevation(this.confirmCancelView, pageMargin);
            ViewBindingAdapters.setLayoutHeight(this.containerLayout, frameWidthMedium);
            ViewBindingAdapters.setElevation(this.panelLayout, pageMargin);
            android.widget.RelativeLayout view1 = this.panelLayout;
            // The white panel background has two 10-unit corner values set. Every other numeric
            // argument is 0.
            ViewBindingAdapters.setShapeBackground(view1, 0, getColorFromResource(view1, ResCOLOR.white), 0.0F, 0, 0.0F, 10.0F, 0.0F, 10.0F, 0.0F);
        }
        ANRTrace.a(33787);
    }
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): com.elrovio.studio.StudioLayoutSizes.INSTANCE
        flag 2 (0x3L): android.databinding.multiFieldMin(fragment,com.elrovio.studio.StudioLayoutSizes.INSTANCE)
    flag mapping end*/
}
