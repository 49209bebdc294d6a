/*
 * Binds a pager layout: a RelativeLayout root in slot 0, a FrameLayout container in slot 1, a
 * LineSelectView in slot 2, a recycler view in slot 3 and a ViewPager2 in slot 4. The container is
 * sized and raised from StudioLayoutSizes values and given a white shaped background. The
 * LineSelectView is linked to the recycler view. Bit 0x1 of mDirtyFlags, first set by
 * invalidateAll from the constructor, drives a full rebind in which all four steps run together;
 * no variables or observed fields feed it.
 */
package com.elrovio.beautyplus.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elrovio.studio.StudioLayoutSizes;
import com.res.ANRTrace;
import com.res.provider.ResCOLOR;
import com.res.provider.ResID;

public class LineSelectPagerBinding extends FragmentRelightManualBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        ANRTrace.enter(3812);
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // rv and vp are found by id in slots 3 and 4, as in the fragment layout; slots 0 to 2 are
        // located through binding tags.
        sViewsWithIds.put(ResID.rv, 3);
        sViewsWithIds.put(ResID.vp, 4);
        ANRTrace.exit(3812);
    }

    @NonNull
    private final RelativeLayout mRootLayout;

    public LineSelectPagerBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private LineSelectPagerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.FrameLayout) bindings[1], (com.elrovio.widget.LineSelectView) bindings[2], (androidx.recyclerview.widget.RecyclerView) bindings[3], (androidx.viewpager2.widget.ViewPager2) bindings[4]);
        // Clears the binding tags on the three tag-located views so those tags are free for other
        // use.
        this.container.setTag(null);
        this.lineSelect.setTag(null);
        this.mRootLayout = (RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // Sets bit 0x1 over the all-ones initial value and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.enter(3807);
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
        ANRTrace.exit(3807);
    }

    @Override
    public boolean hasPendingBindings() {
        try {
            ANRTrace.enter(3808);
            synchronized (this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
            return false;
        } finally {
            ANRTrace.exit(3808);
        }
    }

    /**
     * Stores nothing and returns true for every variable id.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        ANRTrace.enter(3809);
        boolean variableSet = true;
        ANRTrace.exit(3809);
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.enter(3810);
        ANRTrace.exit(3810);
        // Returning false means no observed field change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        ANRTrace.enter(3811);
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under the lock lets an invalidateAll made during this pass set
            // bit 0x1 again for the next one.
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxMVerticalOffset = 0;
        int comElrovioStudioStudioLayoutSizesGetFrameHeightSmall = 0;
        if ((dirtyFlags & 0x1L) != 0) {

                // read com.elrovio.studio.StudioLayoutSizes.INSTANCE
                StudioLayoutSizes comElrovioStudioStudioLayoutSizesInstance = StudioLayoutSizes.INSTANCE;
                // read com.elrovio.studio.StudioLayoutSizes.INSTANCE.getFrameHeightSmall()
                comElrovioStudioStudioLayoutSizesGetFrameHeightSmall = comElrovioStudioStudioLayoutSizesInstance.getFrameHeightSmall();
                // read com.elrovio.studio.StudioLayoutSizes.INSTANCE.getPageMargin()
                androidxDatabindingViewDataBindingSafeUnboxMVerticalOffset = comElrovioStudioStudioLayoutSizesInstance.getPageMargin();
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Height comes from getFrameHeightSmall and elevation from getPageMargin, both read
            // once per full rebind. For example, a page margin of 24 becomes an elevation of 24.
            app.toast.ViewBindingAdapters.setLayoutHeight(this.container, comElrovioStudioStudioLayoutSizesGetFrameHeightSmall);
            app.toast.ViewBindingAdapters.setElevation(this.container, androidxDatabindingViewDataBindingSafeUnboxMVerticalOffset);
            // White is resolved from resources against the container's context; the remaining
            // arguments are fixed literals.
            app.toast.ViewBindingAdapters.setShapeBackground(this.container, 0, getColorFromResource(this.container, ResCOLOR.white), 0.0f, 0, 0.0f, 10.0f, 0.0f, 10.0f, 0.0f);
            // Runs on each full rebind, so a later invalidateAll links the LineSelectView to the
            // same recycler view again.
            com.elrovio.util.ViewUtils2.bindRecyclerView(this.lineSelect, this.recyclerView);

        }
        ANRTrace.exit(3811);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
