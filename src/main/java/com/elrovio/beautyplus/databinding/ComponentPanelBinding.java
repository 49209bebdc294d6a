/*
 * Binds a panel layout to its views and a Fragment through the Android data binding framework. The
 * constructor maps 14 view slots from the root, hands them to the superclass, clears their tags
 * and calls invalidateAll so that the first executeBindings pass applies everything. Two dirty
 * bits drive executeBindings: setFragment sets 0x1 and invalidateAll sets 0x2. The fragment is
 * re-bound to three components when either bit is set, while the elevation, recycler link and
 * shape backgrounds are applied only under 0x2. mDirtyFlags is read and written only inside
 * synchronized(this) blocks.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.elrovio.studio.component.ConfirmCancelComponent;
import com.elrovio.studio.component.ContrastComponent;
import com.elrovio.studio.component.PreviewComponent;
import com.elrovio.studio.component.SeekComponent;
import com.elrovio.studio.StudioLayoutSizes;
import com.elrovio.widget.LineSelectView;
import com.res.ANRTrace;
import com.res.provider.ResCOLOR;
import com.res.provider.ResID;

public class ComponentPanelBinding extends FragmentStyleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        ANRTrace.e(1973);
        sIncludes = null;
        // Each value is the view's slot in the bindings array, so rv_group lands at index 13 and
        // is passed as the second RecyclerView. Slots 0 to 8 are the views whose tags the
        // constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResID.transitionContainer, 9);
        sViewsWithIds.put(ResID.temp_translate, 10);
        sViewsWithIds.put(ResID.lav_prism, 11);
        sViewsWithIds.put(ResID.rv_child, 12);
        sViewsWithIds.put(ResID.rv_group, 13);
        ANRTrace.a(1973);
    }

    @NonNull
    private final RelativeLayout mRootLayout;

    /**
     * Starting at -1 sets every bit, so hasPendingBindings is already true before the
     * constructor's invalidateAll narrows the flags to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ComponentPanelBinding(@Nullable DataBindingComponent bindingComponent,
                                 @NonNull View root) {
        // 14 is the array length: index 0 is the root, 1 to 8 are the tagged views and 9 to 13 are
        // the id-only views above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14,
                sIncludes, sViewsWithIds));
    }

    private ComponentPanelBinding(DataBindingComponent bindingComponent, View root,
                                  Object[] bindings) {
        // Each index must match the superclass parameter order, because a mismatched slot fails
        // its cast when the binding is constructed.
        super(bindingComponent, root, 0, (ConfirmCancelComponent) bindings[8],
                (ContrastComponent) bindings[1], (FrameLayout) bindings[4],
                (ConstraintLayout) bindings[5], (LottieAnimationView) bindings[11],
                (LineSelectView) bindings[7], (PreviewComponent) bindings[2],
                (View) bindings[6], (RecyclerView) bindings[12],
                (RecyclerView) bindings[13], (SeekComponent) bindings[3],
                (ImageView) bindings[10], (FrameLayout) bindings[9]);
        // The tags that mapBindings used to locate these views are cleared once the views are
        // mapped.
        this.confirmCancelComponent.setTag(null);
        this.contrast.setTag(null);
        this.flAnimation.setTag(null);
        this.constraintLayout.setTag(null);
        this.lineSelect.setTag(null);
        this.mRootLayout = (RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.preview.setTag(null);
        this.bottomView.setTag(null);
        this.seekComponent.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so that the first rebind applies the layout-wide values as well as the
        // fragment.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.e(1967);
        synchronized (this) {
            // This assigns rather than ORs, which drops a pending 0x1. The fragment is still
            // re-bound because executeBindings tests the 0x3 mask.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
        ANRTrace.a(1967);
    }

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.e(1968);
        synchronized (this) {
            if (mDirtyFlags != 0) {
                ANRTrace.a(1968);
                return true;
            }
        }
        ANRTrace.a(1968);
        return false;
    }

    /**
     * Only id 5 is handled; any other id returns false and changes nothing. The cast throws if the
     * value given for id 5 is not a Fragment.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        ANRTrace.e(1969);
        boolean variableSet = true;
        if (5 == variableId) {
            setFragment((androidx.fragment.app.Fragment) variable);
        } else {
            variableSet = false;
        }
        ANRTrace.a(1969);
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable androidx.fragment.app.Fragment Fragment) {
        ANRTrace.e(1970);
        this.fragment = Fragment;
        synchronized (this) {
            // OR keeps any pending 0x2. Property id 5 is the same id that setVariable accepts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
        ANRTrace.a(1970);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.e(1971);
        ANRTrace.a(1971);
        return false;
    }

    @Override
    protected void executeBindings() {
        ANRTrace.e(1972);
        long dirtyFlags = 0;
        // Taking the flags and clearing them under the lock means a setFragment arriving during
        // this pass sets a fresh bit and leads to another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.fragment.app.Fragment fragment = this.fragment;
        int margin = 0;

        if ((dirtyFlags & 0x2L) != 0) {
            margin = StudioLayoutSizes.INSTANCE.getPageMargin();
        }


        // The 0x3 mask runs this block for either bit. After setFragment alone the flags are 0x1,
        // so only these three calls run and margin stays 0, unused.
        if ((dirtyFlags & 0x3L) != 0) {
            com.elrovio.util.ViewUtils2.bindComponentFragment(this.confirmCancelComponent, fragment);
            com.elrovio.util.ViewUtils2.bindComponentFragment(this.contrast, fragment);
            com.elrovio.util.ViewUtils2.bindComponentFragment(this.preview, fragment);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The page margin is applied as elevation to both containers.
            app.toast.ViewBindingAdapters.setElevation(this.flAnimation, margin);
            app.toast.ViewBindingAdapters.setElevation(this.constraintLayout, margin);
            // Links the line selector to the group recycler view.
            com.elrovio.util.ViewUtils2.bindRecyclerView(this.lineSelect, this.rvGroup);
            // The top corners of the panel background are rounded by 10. The seekComponent below uses
            // the same radii with a different colour.
            app.toast.ViewBindingAdapters.setShapeBackground(this.bottomView, 0, ViewDataBinding.getColorFromResource(this.bottomView, ResCOLOR.white), 0.f, 0, 0.f, 10.f, 0.f, 10.f, 0.f);
            app.toast.ViewBindingAdapters.setShapeBackground(this.seekComponent, 0, ViewDataBinding.getColorFromResource(this.seekComponent, ResCOLOR.Gray_E), 0.f, 0, 0.f, 10.f, 0.f, 10.f, 0.f);
        }
        ANRTrace.a(1972);
    }

    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): null StudioLayoutSizes.getPageMargin()
    flag mapping end*/
}
