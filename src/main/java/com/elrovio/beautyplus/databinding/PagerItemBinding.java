/*
 * Binds a RelativeLayout-rooted view with a CircleImageView, an ImageView, two TextViews, a
 * LinearLayout, an InnerRecyclerView and an IndicatorLineView. mapBindings fills eight slots, 4 to
 * 7 by view id and 1 to 3 by binding tag. The constructor clears the tags of civCover, llHot and
 * rvRecommend, the three views styled in executeBindings. On each pass with bit 0x1 set,
 * executeBindings styles civCover and llHot and sets the height of rvRecommend from
 * HomeItemStyle's cover height, so the height follows whatever that returns at bind time.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.toast.ViewBindingAdapters;
import com.elrovio.home.HomeItemStyle;
import com.renvozo.library.device2.DeviceUtils;
import com.res.provider.ResID;

public class PagerItemBinding extends ItemHomeAr2ModuleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout mboundView0;

    static {
        com.res.ANRTrace.e(17941);
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResID.civBackground, 4);
        sViewsWithIds.put(ResID.tvTitle, 5);
        sViewsWithIds.put(ResID.tvName, 6);
        sViewsWithIds.put(ResID.idvPager, 7);
        com.res.ANRTrace.a(17941);
    }

    public PagerItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private PagerItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the base constructor, not slot order: slot 4 (civBackground) first,
        // slot 7 (idvPager) second, then slots 2, 1, 3, 6 and 5.
        super(bindingComponent, root, 0
                , (com.elrovio.widget.CircleImageView) bindings[4]
                , (com.elrovio.widget.IndicatorLineView) bindings[7]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.LinearLayout) bindings[1]
                , (com.elrovio.home.InnerRecyclerView) bindings[3]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[5]
        );
        this.civCover.setTag(null);
        this.llHot.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvRecommend.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        com.res.ANRTrace.e(17936);
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
        com.res.ANRTrace.a(17936);
    }

    @Override
    public boolean hasPendingBindings() {
        com.res.ANRTrace.e(17937);
        synchronized (this) {
            if (mDirtyFlags != 0) {
                com.res.ANRTrace.a(17937);
                return true;
            }
        }
        com.res.ANRTrace.a(17937);
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        com.res.ANRTrace.e(17938);
        boolean variableSet = true;
        com.res.ANRTrace.a(17938);
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        com.res.ANRTrace.e(17939);
        com.res.ANRTrace.a(17939);
        return false;
    }

    @Override
    protected void executeBindings() {
        com.res.ANRTrace.e(17940);
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int rvRecommendLayoutHeight = 0;
        // isMatchParent is true only when bit 0x1 is dirty; it gates both the height computation
        // and the adapter calls, so on a pass with no bit set the height stays 0 and is never
        // used.
        boolean isMatchParent = (dirtyFlags & 0x1L) != 0;
        if (isMatchParent) {
                // The height is the cover height plus a fixed 89.5 dp offset; if getCoverHeight()
                // returns 300 and dpToPxInt(89.5f) returns 179, rvRecommend is set to 479.
                rvRecommendLayoutHeight = (HomeItemStyle.INSTANCE.getCoverHeight() + DeviceUtils.dpToPxInt(89.5f));
        }
        if (isMatchParent) {
            // The same shape adapter styles civCover with a literal 0 colour and llHot with the
            // color_80fb5986 resource, looked up through llHot's context.
            ViewBindingAdapters.setShapeBackground(this.civCover, 1, (int) 0, 0.0f, 0
            , 0.0f, 0.0f, 0.0f, 0.0f, 0.0f);
            ViewBindingAdapters.setShapeBackground(this.llHot, 0, getColorFromResource(this.llHot, com.res.provider.ResCOLOR.color_80fb5986), 0.0f, 0
            , 6.0f, 0.0f, 0.0f, 0.0f, 0.0f);
            ViewBindingAdapters.setLayoutHeight(this.rvRecommend, rvRecommendLayoutHeight);
        }
        com.res.ANRTrace.a(17940);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
