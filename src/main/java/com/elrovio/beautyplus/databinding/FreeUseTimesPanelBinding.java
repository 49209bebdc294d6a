/*
 * Binds the free-use-times editing panel layout. Its views are located through mapBindings and
 * handed to the StudioManualBinding superclass, and a Fragment variable then keeps them in sync.
 * setFragment and invalidateAll record pending work in dirtyFlags and request a rebind.
 * executeBindings later consumes those flags: it passes the fragment to each component view, and
 * only on a full rebind does it apply StudioLayoutSizes values and styling to the frame layout.
 * All reads and writes of dirtyFlags take the lock on this binding, so a setter that races a bind
 * pass does not lose its flag.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import app.toast.ViewBindingAdapters;
import com.elrovio.studio.MagnifyComponent;
import com.elrovio.studio.StudioLayoutSizes;
import com.elrovio.studio.component.ConfirmCancelComponent;
import com.elrovio.studio.component.ContrastComponent;
import com.elrovio.studio.component.FreeUseTimesComponent;
import com.elrovio.studio.component.PaintEraserComponent;
import com.elrovio.studio.component.PreviewComponent;
import com.elrovio.studio.component.UndoRedoComponent;
import com.elrovio.util.ViewUtils2;
import com.renvozo.ratiorelativelayout.RatioRelativeLayout;
import com.res.ANRTrace;

public class FreeUseTimesPanelBinding extends StudioManualBinding {

    /**
     * There are no included sub-layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views located by resource id rather than by binding tag, each mapped to its slot in the
     * bindings array; rl_manual and rl_top fill slots 9 and 10.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        ANRTrace.enter(36035);
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.res.provider.ResID.rl_manual, 9);
        sViewsWithIds.put(com.res.provider.ResID.rl_top, 10);
        ANRTrace.exit(36035);
    }

    @NonNull
    private final RatioRelativeLayout rootLayout;
    @NonNull
    private final FreeUseTimesComponent freeUseTimesComponent;
    @NonNull
    private final ConfirmCancelComponent confirmCancelComponent;
    // bit 0: fragment changed, bit 1: full rebind requested
    private long dirtyFlags = -1L;

    public FreeUseTimesPanelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots, indices 0 to 10, are enough for every tagged view plus the two id-mapped
        // ones; the private constructor then unpacks the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FreeUseTimesPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order must match the superclass parameter list, and each index must match the
        // slot mapBindings filled, otherwise the cast throws ClassCastException.
        super(bindingComponent, root, 0
                , (ContrastComponent) bindings[8]
                , (FrameLayout) bindings[2]
                , (MagnifyComponent) bindings[1]
                , (PaintEraserComponent) bindings[3]
                , (PreviewComponent) bindings[7]
                , (RatioRelativeLayout) bindings[9]
                , (RatioRelativeLayout) bindings[10]
                , (UndoRedoComponent) bindings[6]
        );
        // The tags only served to locate views during mapBindings; clearing them leaves each
        // view's tag free for other use.
        this.contrast.setTag(null);
        this.frameLayout.setTag(null);
        this.magnifyComponent.setTag(null);
        this.rootLayout = (RatioRelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.freeUseTimesComponent = (FreeUseTimesComponent) bindings[4];
        this.freeUseTimesComponent.setTag(null);
        this.confirmCancelComponent = (ConfirmCancelComponent) bindings[5];
        this.confirmCancelComponent.setTag(null);
        this.paintEraserComponent.setTag(null);
        this.preview.setTag(null);
        this.undoRedo.setTag(null);
        setRootTag(root);
        // Sets the full-rebind flag so that the first bind pass applies sizes and styling as well
        // as the fragment.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.enter(36029);
        try {
            synchronized (this) {
                // Assigning rather than OR-ing drops a pending bit 0. That is harmless because
                // executeBindings tests mask 3 for the fragment block, so bit 1 alone also rebinds
                // the fragment.
                dirtyFlags = 2;
            }
            requestRebind();
        } finally {
            ANRTrace.exit(36029);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.enter(36030);
        try {
            synchronized (this) {
                // Any remaining bit, whichever setter raised it, means a bind pass is still owed.
                if (dirtyFlags != 0) {
                    return true;
                }
            }
            return false;
        } finally {
            ANRTrace.exit(36030);
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        ANRTrace.enter(36031);
        try {
            boolean variableSet = true;
            // Only variable id 5, the fragment, is handled; any other id returns false and changes
            // nothing. A non-Fragment value throws ClassCastException, while null passes through
            // and clears the fragment.
            if (5 == variableId) {
                setFragment((Fragment) variable);
            } else {
                variableSet = false;
            }
            return variableSet;
        } finally {
            ANRTrace.exit(36031);
        }
    }

    @Override
    public void setFragment(@Nullable Fragment fragment) {
        ANRTrace.enter(36032);
        try {
            // The field is written before the flag is raised under the lock, so a bind pass that
            // sees bit 0 also sees the new fragment.
            this.fragment = fragment;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(5);
            super.requestRebind();
        } finally {
            ANRTrace.exit(36032);
        }
    }

    @Override
    protected void executeBindings() {
        ANRTrace.enter(36034);
        try {
            // The flags are copied and reset under the lock, so flags raised while this pass runs
            // stay set and cause another pass instead of being wiped.
            long dirtyFlags = 0;
            synchronized (this) {
                dirtyFlags = this.dirtyFlags;
                this.dirtyFlags = 0;
            }
            Fragment fragment = this.fragment;
            int itemHeight = 0;
            int pageMargin = 0;

            // Example: setFragment alone leaves flags at 1, so the mask is 0 and only the fragment
            // block runs. invalidateAll followed by setFragment gives 3, and both blocks run.
            long dirtyFlagsMask = dirtyFlags & 2;
            if (dirtyFlagsMask != 0) {
                itemHeight = StudioLayoutSizes.INSTANCE.getItemHeight();
                pageMargin = StudioLayoutSizes.INSTANCE.getPageMargin();
            }
            if ((dirtyFlags & 3) != 0) {
                ViewUtils2.bindComponentFragment(this.contrast, fragment);
                ViewUtils2.bindComponentFragment(this.magnifyComponent, fragment);
                ViewUtils2.bindComponentFragment(this.freeUseTimesComponent, fragment);
                ViewUtils2.bindComponentFragment(this.confirmCancelComponent, fragment);
                ViewUtils2.bindComponentFragment(this.paintEraserComponent, fragment);
                ViewUtils2.bindComponentFragment(this.preview, fragment);
                ViewUtils2.bindComponentFragment(this.undoRedo, fragment);
            }
            if (dirtyFlagsMask != 0) {
                ViewBindingAdapters.setLayoutHeight(this.frameLayout, itemHeight);
                ViewBindingAdapters.setElevation(this.frameLayout, pageMargin);
                // The white fill colour is resolved through the frame layout's own context.
                ViewBindingAdapters.setShapeBackground(this.frameLayout
                        , 0
                        , getColorFromResource(this.frameLayout, com.res.provider.ResCOLOR.white)
                        , 0
                        , 0
                        , 0
                        , 10
                        , 0
                        , 10
                        , 0
                );
                ViewUtils2.bindEraserSizes(this.paintEraserComponent, 50, 0, 0);
            }
        } finally {
            ANRTrace.exit(36034);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.enter(36033);
        try {
            // No observable fields are registered, so a field change never schedules a rebind.
            return false;
        } finally {
            ANRTrace.exit(36033);
        }
    }
}
