/*
 * Connects the mosaic editing layout to MosaicBinding and hands a fragment to its editing
 * components. Only the recycler is found by ID, in slot 8, and slots 0 to 7 come from tagged
 * views. Two dirty bits drive executeBindings: setFragment (variable id 5) sets 0x1, and
 * invalidateAll sets 0x2. Either bit passes the current fragment to six components, while only 0x2
 * applies the StudioLayoutSizes height, elevation and white background to frameContainer. inflate
 * returns this type by casting the result of the superclass's inflate.
 */
package com.elrovio.beautyplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.res.ANRTrace;
import com.res.provider.ResCOLOR;
import com.res.provider.ResID;

@SuppressWarnings("unchecked")
public class FragmentMosaicBinding extends MosaicBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        ANRTrace.enter(33808);
        android.util.SparseIntArray sparseIntArray = new android.util.SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The only view found by ID. Slots 0 to 7 are read from binding tags instead.
        sparseIntArray.put(ResID.rv, 8);
        ANRTrace.exit(33808);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final com.elrovio.studio.component.ConfirmCancelComponent mboundView7;
    /**
     * Starts as -1, so both bits count as pending before the first pass.
     */
    private long mDirtyFlags = -1L;

    public FragmentMosaicBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        // Nine slots, 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentMosaicBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                  Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.elrovio.studio.component.ContrastComponent) bindings[4]
                , (android.widget.FrameLayout) bindings[5]
                , (com.elrovio.studio.MagnifyComponent) bindings[1]
                , (com.elrovio.studio.component.PaintEraserComponent) bindings[6]
                , (com.elrovio.studio.component.PreviewComponent) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[8]
                , (com.elrovio.studio.component.UndoRedoComponent) bindings[2]
        );
        this.contrast.setTag(null);
        this.frameContainer.setTag(null);
        this.magnifyView.setTag(null);
        this.paintEraserView.setTag(null);
        this.preview.setTag(null);
        this.undoRedo.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The ConfirmCancelComponent in slot 7 is not passed to the superclass, so this binding
        // keeps its own reference and passes it the fragment in executeBindings.
        this.mboundView7 = (com.elrovio.studio.component.ConfirmCancelComponent) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.enter(33802);
        synchronized (this) {
                // Assignment drops a pending 0x1, but the fragment is still applied, because 0x2 &
                // 0x3 is nonzero.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
        ANRTrace.exit(33802);
    }

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.enter(33803);
        synchronized (this) {
            if (mDirtyFlags != 0) {
                ANRTrace.exit(33803);
                return true;
            }
        }
        boolean hasPendingBindings=false;
        ANRTrace.exit(33803);
        return hasPendingBindings;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        ANRTrace.enter(33804);
        boolean variableSet = true;
        // Only variable id 5 is accepted, as the fragment. Any other id returns false.
        if (5 == variableId) {
            setFragment((androidx.fragment.app.Fragment) variable);
        }
        else {
            variableSet = false;
        }
        ANRTrace.exit(33804);
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable androidx.fragment.app.Fragment Fragment) {
        ANRTrace.enter(33805);
        this.mFragment = Fragment;
        synchronized(this) {
            // OR keeps a pending 0x2; for example, flags of 0x2 become 0x3, so both blocks in
            // executeBindings run.
            mDirtyFlags |= 0x1L;
        }
        // Notifies callbacks registered for property id 5, then schedules executeBindings.
        notifyPropertyChanged(5);
        super.requestRebind();
        ANRTrace.exit(33805);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.enter(33806);
        ANRTrace.exit(33806);
        return false;
    }

    @Override
    protected void executeBindings() {
        ANRTrace.enter(33807);
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read after the flags are cleared and outside the lock. A setFragment that runs after
        // that clear sets 0x1 again for the next pass.
        androidx.fragment.app.Fragment fragment = this.mFragment;
        int frameHeight = 0;
        int mmRecyclerHeight = 0;
        if ((dirtyFlags & 0x2L) != 0) {
                frameHeight = com.elrovio.studio.StudioLayoutSizes.INSTANCE.getTipHeight();
                mmRecyclerHeight = com.elrovio.studio.StudioLayoutSizes.INSTANCE.getPageMargin();
        }
        // With mask 0x3, a pass after setFragment alone (flags 0x1) rebinds the components but
        // skips the sizes, and a pass after invalidateAll (flags 0x2) runs both blocks.
        if ((dirtyFlags & 0x3L) != 0) {
            com.elrovio.util.ViewUtils2.bindComponentFragment(this.contrast, fragment);
            com.elrovio.util.ViewUtils2.bindComponentFragment(this.magnifyView, fragment);
            com.elrovio.util.ViewUtils2.bindComponentFragment(this.mboundView7, fragment);
            com.elrovio.util.ViewUtils2.bindComponentFragment(this.paintEraserView, fragment);
            com.elrovio.util.ViewUtils2.bindComponentFragment(this.preview, fragment);
            com.elrovio.util.ViewUtils2.bindComponentFragment(this.undoRedo, fragment);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            app.toast.ViewBindingAdapters.setLayoutHeight(this.frameContainer, frameHeight);
            // As in the formula sub-tab, the getPageMargin value becomes the elevation, after the
            // getTipHeight value sets the height.
            app.toast.ViewBindingAdapters.setElevation(this.frameContainer, mmRecyclerHeight);
            app.toast.ViewBindingAdapters.setShapeBackground(this.frameContainer, 0, androidx.databinding.ViewDataBinding.getColorFromResource(frameContainer,ResCOLOR.white), 0, 0, 0, 10, 0, 10, 0);
        }
        ANRTrace.exit(33807);
    }

    /** Inflates the layout into this binding class, the one the layout's tag maps to. */
    @NonNull
    public static FragmentMosaicBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // The cast succeeds only when MosaicBinding.inflate returns an instance of this class;
        // otherwise it throws a ClassCastException.
        return (FragmentMosaicBinding) MosaicBinding.inflate(inflater);
    }
}
