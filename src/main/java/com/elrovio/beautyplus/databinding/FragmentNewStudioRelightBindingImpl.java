/*
 * Binds a relight panel: the fragment variable is passed to four studio components, and on a full
 * rebind the container height is set from the shared layout sizes. Two dirty bits steer
 * executeBindings. setFragment raises 0x1 and requests a rebind. invalidateAll, also called from
 * the constructor, sets 0x2, so the first pass does both the component binding and the height.
 * Slots 1 to 4 go to the superclass fields, slots 0 and 5 are held here, and every tag is cleared
 * after mapping. Each method wraps its work in ANRTrace enter and exit calls that share one
 * number.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.elrovio.studio.component.ConfirmCancelComponent;
import com.res.ANRTrace;

/**
 * Binding for a panel layout with no included layouts; only the fragment variable (id 5) is bound,
 * and every child component is handed that fragment.
 */
public class FragmentNewStudioRelightBindingImpl extends FragmentNewStudioRelightBinding {

    /**
     * With both tables null, mapBindings finds every view through its binding tag rather than by
     * id.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        ANRTrace.enter(28036);
        sIncludes = null;
        sViewsWithIds = null;
        ANRTrace.exit(28036);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Held here rather than in the superclass, and handed the fragment along with the other
     * components in executeBindings.
     */
    @NonNull
    private final ConfirmCancelComponent confirmCancel;

    // bit 0: fragment changed, bit 1: full rebind
    private long mDirtyFlags = -1L;

    public FragmentNewStudioRelightBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the number of view slots; bindings[0] to bindings[5] are the only indices read
        // in the private constructor, so the count must grow with any new view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentNewStudioRelightBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in its own order, so slot 4 (the container) comes before
        // slot 3 (the preview). Each cast must match the view mapped to that slot.
        super(bindingComponent, root, 0
                , (com.elrovio.studio.component.AutoManualComponent) bindings[1]
                , (com.elrovio.studio.component.ContrastComponent) bindings[2]
                , (android.widget.FrameLayout) bindings[4]
                , (com.elrovio.studio.component.PreviewComponent) bindings[3]
        );
        // Clearing each tag after mapping keeps the binding tags from leaking into the views for
        // later lookups.
        this.autoManual.setTag(null);
        this.contrast.setTag(null);
        this.container.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.confirmCancel = (com.elrovio.studio.component.ConfirmCancelComponent) bindings[5];
        this.confirmCancel.setTag(null);
        this.preview.setTag(null);
        setRootTag(root);
        // Marks a full rebind so the first executeBindings sets the container height and binds
        // every component.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.enter(28030);
        synchronized (this) {
            // Overwrites rather than ORs: a full rebind (bit 1) already covers a pending fragment
            // change, since executeBindings tests 0x3.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
        ANRTrace.exit(28030);
    }

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.enter(28031);
        synchronized (this) {
            // The exit call is made inside the lock before returning, so both return paths make
            // exactly one exit call.
            if (mDirtyFlags != 0) {
                ANRTrace.exit(28031);
                return true;
            }
        }
        ANRTrace.exit(28031);
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        ANRTrace.enter(28032);
        boolean variableSet = true;
        // Only variable id 5 is accepted; any other id returns false and leaves the binding
        // untouched.
        if (5 == variableId) {
            setFragment((Fragment) variable);
        }
        else {
            variableSet = false;
        }
        ANRTrace.exit(28032);
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable Fragment Fragment) {
        ANRTrace.enter(28033);
        // Stored before the flag is raised, so a pass started by the rebind below reads the new
        // fragment.
        this.mFragment = Fragment;
        synchronized(this) {
            // Sets only the fragment bit, so a later rebind rebinds components without recomputing
            // the container height.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 5, the same id that setVariable accepts, before the
        // rebind is requested.
        notifyPropertyChanged(5);
        super.requestRebind();
        ANRTrace.exit(28033);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so nothing here ever marks the binding dirty.
        ANRTrace.enter(28034);
        ANRTrace.exit(28034);
            return false;
    }

    @Override
    protected void executeBindings() {
        ANRTrace.enter(28035);
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are read and cleared under the lock so a change made during binding sets a
            // fresh flag and triggers another pass.
            mDirtyFlags = 0;
        }
        // Read after the flags are taken, so this pass binds the latest fragment stored before it.
        Fragment fragment = this.mFragment;
        int container1Height = 0;

        if ((dirtyFlags & 0x2L) != 0) {
                // Only a full rebind fetches the large frame height. For example, a full pass with
                // a null fragment still sets the height and binds null into all four components.
                container1Height = com.elrovio.studio.StudioLayoutSizes.INSTANCE.getFrameHeightLarge();
        }
        // 0x3 covers both bits: components are rebound on a fragment change or a full rebind; a
        // null fragment is passed through as is.
        if ((dirtyFlags & 0x3L) != 0) {
                com.elrovio.util.ViewUtils2.bindComponentFragment(this.autoManual, fragment);
                com.elrovio.util.ViewUtils2.bindComponentFragment(this.contrast, fragment);
                com.elrovio.util.ViewUtils2.bindComponentFragment(this.confirmCancel, fragment);
                com.elrovio.util.ViewUtils2.bindComponentFragment(this.preview, fragment);
        }
        // The height is written only on a full rebind; container1Height stays 0 otherwise and must
        // not be applied.
        if ((dirtyFlags & 0x2L) != 0) {
            app.toast.ViewBindingAdapters.setLayoutHeight(this.container, container1Height);
        }
        ANRTrace.exit(28035);
    }
}
