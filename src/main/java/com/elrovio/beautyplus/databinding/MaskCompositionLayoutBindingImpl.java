/*
 * Binds a layout rooted at a FrameLayout to FragmentMaskBinding, feeding one Fragment variable
 * into the ConfirmCancelComponent and sizing and styling the inner FrameLayout from
 * StudioLayoutSizes. Two dirty bits share mDirtyFlags: setFragment sets 0x1 and invalidateAll sets
 * 0x2. setVariable routes binding ID 5 to setFragment, which records its bit and requests a
 * rebind. executeBindings then reads the flags once and runs only the blocks whose bits are set.
 */
package com.elrovio.beautyplus.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elrovio.studio.StudioLayoutSizes;
import com.res.ANRTrace;
import com.res.provider.ResCOLOR;
import com.res.provider.ResID;

public class MaskCompositionLayoutBindingImpl extends FragmentMaskBinding {

    private static final  ViewDataBinding.IncludedLayouts sIncludes;
    private static final  android.util.SparseIntArray sViewsWithIds;
    static {
        ANRTrace.e(6531);
        sIncludes = null;
        // Slots 1 and 2 are not listed here because the ConfirmCancelComponent and the inner
        // FrameLayout are found by binding tag, so the constructor clears both tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ResID.mcv, 3);
        sViewsWithIds.put(ResID.rv, 4);
        ANRTrace.a(6531);
    }
    // views
    @NonNull
    private final FrameLayout rootLayout;

    public MaskCompositionLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MaskCompositionLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.elrovio.studio.component.ConfirmCancelComponent) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (com.elrovio.studio.MaskCompositionView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.confirmCancelComponent.setTag(null);
        this.frameLayout.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.e(6525);
        synchronized(this) {
                // Sets only bit 0x2, yet executeBindings still rebinds the fragment, because that
                // block tests mask 0x3, which includes 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
        ANRTrace.a(6525);
    }

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.e(6526);
        synchronized(this) {
            if (mDirtyFlags != 0) {
                ANRTrace.a(6526);
                return true;
            }
        }
        ANRTrace.a(6526);
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        ANRTrace.e(6527);
        boolean variableSet = true;
            // 5 is the binding id of the fragment variable
            if (5 == variableId) {
                setFragment((androidx.fragment.app.Fragment) variable);
            }
            else {
                // Any other ID returns false, which tells the caller this layout has no variable
                // with that ID.
                variableSet = false;
            }
        ANRTrace.a(6527);
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable androidx.fragment.app.Fragment Fragment) {
        ANRTrace.e(6528);
        this.mFragment = Fragment;
        synchronized(this) {
            // ORed in so that a pending 0x2 from invalidateAll is not dropped before the next
            // pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
        ANRTrace.a(6528);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.e(6529);
        boolean value = false;
        ANRTrace.a(6529);
        return value;
    }

    @Override
    protected void executeBindings() {
        ANRTrace.e(6530);
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Nullable
        androidx.fragment.app.Fragment fragment = mFragment;
        // Both stay 0 when bit 0x2 is clear, but the block that uses them is then skipped as well,
        // so the zeros never reach the views.
        int height = 0;
        int pageMargin = 0;

        if ((dirtyFlags & 0x2L) != 0) {
            height = StudioLayoutSizes.INSTANCE.getItemHeight();
            pageMargin = StudioLayoutSizes.INSTANCE.getPageMargin();
        }

        // Worked case: after setFragment alone the flags are 0x1, so 0x1 & 0x3 runs this call
        // while both 0x2 blocks are skipped; after invalidateAll the flags are 0x2 and every block
        // runs.
        if ((dirtyFlags & 0x3L) != 0) {
            com.elrovio.util.ViewUtils2.bindComponentFragment(this.confirmCancelComponent, fragment);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            app.toast.ViewBindingAdapters.setLayoutHeight(this.frameLayout, height);
            app.toast.ViewBindingAdapters.setElevation(this.frameLayout, pageMargin);
            app.toast.ViewBindingAdapters.setShapeBackground(this.frameLayout
            , 0, getColorFromResource(this.frameLayout, ResCOLOR.white)
            , 0f, 0, 0f, 10f, 0f, 10f, 0f
            );
        }
        ANRTrace.a(6530);
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): null
    flag mapping end*/
}
