/*
 * Binds a layout that has no variables or expressions to a superclass that exposes its views. The
 * constructor maps the inflated tree into an 18-slot array, casts each slot into a superclass
 * field, then marks the binding dirty. Every later binding pass only clears the dirty flag, so
 * hasPendingBindings turns false after the first executeBindings. All reads and writes of the flag
 * synchronize on the binding.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.res.ANRTrace;
import com.res.provider.ResID;

public class FilterCategoryBinding extends CameraFilterFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        ANRTrace.e(39597);
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResID.ll_filter_category_tab, 1);
        sViewsWithIds.put(ResID.rfl_back, 2);
        sViewsWithIds.put(ResID.ifv_back, 3);
        sViewsWithIds.put(ResID.nll_filter_category_container, 4);
        sViewsWithIds.put(ResID.rv_group, 5);
        sViewsWithIds.put(ResID.vRlContent, 6);
        sViewsWithIds.put(ResID.vCrlFilterListContainer, 7);
        sViewsWithIds.put(ResID.vNLlFilterListContainer, 8);
        sViewsWithIds.put(ResID.rv_child, 9);
        sViewsWithIds.put(ResID.vFlFavoriteTips, 10);
        sViewsWithIds.put(ResID.iv_left_collect, 11);
        sViewsWithIds.put(ResID.vLlBottomFavorite, 12);
        sViewsWithIds.put(ResID.vIfvBottomFavorite, 13);
        sViewsWithIds.put(ResID.vTvBottomFavorite, 14);
        sViewsWithIds.put(ResID.vLlBottomShop, 15);
        sViewsWithIds.put(ResID.iv_store, 16);
        sViewsWithIds.put(ResID.iv_new_store, 17);
        ANRTrace.a(39597);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mRootContainer;
    // pending rebind flags, 0x1 = invalidate all
    private long mDirtyFlags = -1L;

    public FilterCategoryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the slot count, one more than the highest index in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FilterCategoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class there are no observable fields to watch; the casts follow the
        // superclass parameter order, not slot order, which is why slot 3 comes first.
        super(bindingComponent, root, 0
            , (com.elrovio.widget.IconFrontView) bindings[3]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[1]
            , (com.elrovio.camera.widget.NestedScrollHLinearLayout) bindings[4]
            , (com.elrovio.widget.round.RoundFrameLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter.category.FadingEdgeRecyclerView) bindings[5]
            , (com.elrovio.camera.widget.ClipRelativeLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[10]
            , (com.elrovio.widget.IconFrontView) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[15]
            , (com.elrovio.camera.widget.NestedScrollHLinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[14]
            );
        this.mRootContainer = (android.widget.FrameLayout) bindings[0];
        // Clears the binding tag that mapBindings used to find the root, now that the view is held
        // in the field.
        this.mRootContainer.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass, which does nothing but clear the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.e(39592);
        // Assigns rather than ORs, because a full invalidation replaces any earlier flag state.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
        ANRTrace.a(39592);
    }

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.e(39593);
        synchronized(this) {
            if (mDirtyFlags != 0) {
                ANRTrace.a(39593);
                return true;
            }
        }
        ANRTrace.a(39593);
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        ANRTrace.e(39594);
        // The layout declares no variables, so the id is ignored and true is returned for any id
        // without storing anything.
        boolean variableSet = true;
        ANRTrace.a(39594);
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.e(39595);
        ANRTrace.a(39595);
        // Always false, because the constructor registered no observed fields (count 0).
        return false;
    }

    @Override
    protected void executeBindings() {
        ANRTrace.e(39596);
        synchronized(this) {
            // Resetting the flag is the whole pass; there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
        ANRTrace.a(39596);
    }

}
