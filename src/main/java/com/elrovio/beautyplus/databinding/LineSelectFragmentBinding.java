/*
 * Binds a fragment screen whose slot-1 LinearLayout is sized and raised from StudioLayoutSizes,
 * and whose LineSelectView in slot 2 is linked to the recycler view in slot 3; a ViewPager2 fills
 * slot 4. A fragment can be supplied through setVariable or setFragment, but executeBindings does
 * not read it. Bit 0x2 of mDirtyFlags marks a full rebind: invalidateAll sets it,
 * hasPendingBindings reports it, and executeBindings clears it before applying sizes.
 */
package com.elrovio.beautyplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.elrovio.studio.StudioLayoutSizes;
import com.res.ANRTrace;
import com.res.provider.ResID;

public class LineSelectFragmentBinding extends FragmentStudioBackgroundBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        ANRTrace.enter(9365);
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // rv and vp are looked up by id in slots 3 and 4; slots 0 to 2 come from binding tags.
        sViewsWithIds.put(ResID.rv, 3);
        sViewsWithIds.put(ResID.vp, 4);
        ANRTrace.exit(9365);
    }
    // views
    @NonNull
    private final com.renvozo.ratiorelativelayout.RatioRelativeLayout mRootLayout;

    public LineSelectFragmentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LineSelectFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (com.elrovio.widget.LineSelectView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.viewpager2.widget.ViewPager2) bindings[4]
            );
        // this.root is the superclass's LinearLayout field from slot 1, not the constructor's root
        // parameter, which is the RatioRelativeLayout in slot 0.
        this.root.setTag(null);
        this.lineSelect.setTag(null);
        this.mRootLayout = (com.renvozo.ratiorelativelayout.RatioRelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.enter(9359);
        synchronized(this) {
                // A full invalidation here sets only bit 0x2, and executeBindings tests for that
                // same bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
        ANRTrace.exit(9359);
    }

    @Override
    public boolean hasPendingBindings() {
        try {
            ANRTrace.enter(9360);
            synchronized (this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
            return false;
        } finally {
            ANRTrace.exit(9360);
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        ANRTrace.enter(9361);
        boolean variableSet = true;
        // Variable id 5 is the only one accepted, and a value that is not a Fragment fails the
        // cast with ClassCastException. Any other id returns false and leaves the fragment
        // unchanged.
        if (5 == variableId) {
            setFragment((Fragment) variable);
        }
        else {
            variableSet = false;
        }
        ANRTrace.exit(9361);
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable Fragment fragment) {
        ANRTrace.enter(9362);
        // The fragment is only stored: no dirty bit is set and no rebind is requested, so setting
        // it changes nothing on screen.
        this.fragment = fragment;
        ANRTrace.exit(9362);
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.enter(9363);
        ANRTrace.exit(9363);
        return false;
    }

    @Override
    protected void executeBindings() {
        ANRTrace.enter(9364);
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock lets an invalidateAll made during this pass set
            // bit 0x2 again rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxMVerticalOffset = 0;
        int comElrovioStudioStudioLayoutSizesGetContentHeight = 0;
        int comElrovioStudioStudioLayoutSizesGetContentHeightComMeituLibraryDevice2DeviceUtilsDpToPxInt501 = 0;
        if ((dirtyFlags & 0x2L) != 0) {

                // read com.elrovio.studio.StudioLayoutSizes.INSTANCE
                StudioLayoutSizes comElrovioStudioStudioLayoutSizesInstance = StudioLayoutSizes.INSTANCE;
                // read com.elrovio.studio.StudioLayoutSizes.INSTANCE.getPageMargin()
                androidxDatabindingViewDataBindingSafeUnboxMVerticalOffset = comElrovioStudioStudioLayoutSizesInstance.getPageMargin();
                // read com.elrovio.studio.StudioLayoutSizes.INSTANCE.getContentHeight()
                comElrovioStudioStudioLayoutSizesGetContentHeight = comElrovioStudioStudioLayoutSizesInstance.getContentHeight();
                // read com.elrovio.studio.StudioLayoutSizes.INSTANCE.getContentHeight() - DeviceUtils.dpToPxInt(50.0f)
                comElrovioStudioStudioLayoutSizesGetContentHeightComMeituLibraryDevice2DeviceUtilsDpToPxInt501 = (comElrovioStudioStudioLayoutSizesGetContentHeight) - (com.renvozo.library.device2.DeviceUtils.dpToPxInt(50.0f));
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The height is the content height minus 50 dp converted to pixels. For example, with
            // a content height of 800 px on a screen at 3 px per dp, dpToPxInt(50.0f) gives 150
            // and the LinearLayout becomes 650 px tall.
            app.toast.ViewBindingAdapters.setLayoutHeight(this.root, comElrovioStudioStudioLayoutSizesGetContentHeightComMeituLibraryDevice2DeviceUtilsDpToPxInt501);
            // Elevation comes from the page margin held in
            // androidxDatabindingViewDataBindingSafeUnboxMVerticalOffset, so margin and elevation
            // share one number.
            app.toast.ViewBindingAdapters.setElevation(this.root, androidxDatabindingViewDataBindingSafeUnboxMVerticalOffset);
            // Links the LineSelectView to the recycler view again on every full rebind.
            com.elrovio.util.ViewUtils2.bindRecyclerView(this.lineSelect, this.recyclerView);
        }
        ANRTrace.exit(9364);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
