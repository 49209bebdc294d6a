/*
 * Connects the formula sub-tab layout to FormulaSubTabBinding and applies sizes and white
 * backgrounds. Six views are found by ID in slots 4 to 9, and slots 0 to 3 come from binding tags
 * in the layout; those tags are cleared in the constructor. Variable id 5 stores a fragment, but
 * nothing here marks the binding dirty for it. invalidateAll sets bit 0x2, and only under that bit
 * does executeBindings read StudioLayoutSizes and push height, elevation, backgrounds and the
 * selector-to-list link onto the views.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.res.ANRTrace;
import com.res.provider.ResCOLOR;
import com.res.provider.ResID;

@SuppressWarnings("unchecked")
public class FragmentFormulaSubTabBinding extends FormulaSubTabBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Starts as -1 so a rebind is pending before invalidateAll sets 0x2.
     */
    private long mDirtyFlags = -1L;

    static {
        ANRTrace.enter(33538);
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slots start at 4 because slots 0 to 3 are filled from binding tags rather than from IDs.
        sparseIntArray.put(ResID.rv_group, 4);
        sparseIntArray.put(ResID.group_divider, 5);
        sparseIntArray.put(ResID.rvContainer, 6);
        sparseIntArray.put(ResID.rv, 7);
        sparseIntArray.put(ResID.rvRecentContainer, 8);
        sparseIntArray.put(ResID.rv_recent, 9);
        ANRTrace.exit(33538);
    }

    public FragmentFormulaSubTabBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots, 0 to 9: four tagged views and six views found by ID.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FragmentFormulaSubTabBinding(DataBindingComponent bindingComponent, View root,
                                         Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.view.View) bindings[5]
                , (com.elrovio.widget.LineSelectView) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[7]
                , (com.elrovio.studio.formula.DragToSwitchLayout) bindings[6]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[9]
                , (com.elrovio.studio.formula.DragToSwitchLayout) bindings[8]
                , (android.widget.TextView) bindings[2]
        );
        this.lineSelector.setTag(null);
        this.rootLayout.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tabTitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.enter(33532);
        synchronized (this) {
                // This is the bit executeBindings tests, and plain assignment replaces any earlier
                // value.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
        ANRTrace.exit(33532);
    }

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.enter(33533);
        synchronized (this) {
            if (mDirtyFlags != 0) {
                ANRTrace.exit(33533);
                return true;
            }
        }
        boolean hasPendingBindings=false;
        ANRTrace.exit(33533);
        return hasPendingBindings;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        ANRTrace.enter(33534);
        boolean variableSet = true;
        // Only id 5 is accepted. For any other id the method returns false and ignores the value.
        if (5 == variableId) {
            setFragment((androidx.fragment.app.Fragment) variable);
        }
        else {
            variableSet = false;
        }
        ANRTrace.exit(33534);
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable androidx.fragment.app.Fragment Fragment) {
        ANRTrace.enter(33535);
        // The fragment is stored without setting a dirty bit or requesting a rebind, and
        // executeBindings never reads it.
        this.mFragment = Fragment;
        ANRTrace.exit(33535);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.enter(33536);
        ANRTrace.exit(33536);
        return false;
    }

    @Override
    protected void executeBindings() {
        ANRTrace.enter(33537);
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking a snapshot and clearing under the lock means an invalidateAll that lands
            // after this point sets the bit again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int tabHeight = 0;
        int contentMarginTop = 0;
        if ((dirtyFlags & 0x2L) != 0) {
                // These sizes are read only when bit 0x2 is set; when it is not, the second block
                // is skipped too, so the zero defaults are never applied.
                tabHeight = com.elrovio.studio.StudioLayoutSizes.INSTANCE.getTipHeight();
                contentMarginTop = com.elrovio.studio.StudioLayoutSizes.INSTANCE.getPageMargin();
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The getPageMargin value becomes rootLayout's elevation and the getTipHeight value
            // becomes its height.
            app.toast.ViewBindingAdapters.setElevation(this.rootLayout, contentMarginTop);
            app.toast.ViewBindingAdapters.setLayoutHeight(this.rootLayout, tabHeight);
            // The white color is resolved against rootLayout itself. tabTitleText below gets the
            // same color but a different set of trailing integer arguments.
            app.toast.ViewBindingAdapters.setShapeBackground(this.rootLayout, 0, androidx.databinding.ViewDataBinding.getColorFromResource(rootLayout,ResCOLOR.white), 0, 0, 0, 10, 0, 10, 0);
            // Links lineSelector with thirdRecycler on every full rebind.
            com.elrovio.util.ViewUtils2.bindRecyclerView(this.lineSelector,this.thirdRecycler);
            app.toast.ViewBindingAdapters.setShapeBackground(this.tabTitleText, 0, androidx.databinding.ViewDataBinding.getColorFromResource(tabTitleText,ResCOLOR.white), 0, 0, 0, 10, 0, 0, 0);
        }
        ANRTrace.exit(33537);
    }
}
