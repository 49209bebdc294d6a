/*
 * Binds the studio edit layout, whose root is a RelativeLayout, to a fragment and to sizes from
 * StudioLayoutSizes. The constructor fills a 14-slot array through mapBindings, passes slots 1 to
 * 13 to ArFragmentBinding, clears tags and calls invalidateAll. mDirtyFlags uses bit 0x1 for a
 * fragment change, set by setFragment together with a property notification and a rebind request,
 * and bit 0x2 for a full rebind. executeBindings binds the confirm-cancel, contrast, play and
 * preview components to the fragment under either bit. Under 0x2 it also sizes and styles the
 * bottom frame and styles the seek component.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrovio.studio.StudioLayoutSizes;
import com.res.ANRTrace;
import com.res.provider.ResCOLOR;
import com.res.provider.ResID;

public class StudioEditBinding extends ArFragmentBinding {


    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        ANRTrace.e(20723);
        sViewsWithIds = new SparseIntArray();
        // Slots 7 to 13 are found by id. Slots 0 to 6 are located by tag, and the constructor
        // clears exactly those seven tags.
        sViewsWithIds.put(ResID.touch_view, 7);
        sViewsWithIds.put(ResID.ll_content, 8);
        sViewsWithIds.put(ResID.tv_edit_text, 9);
        sViewsWithIds.put(ResID.rv_group, 10);
        sViewsWithIds.put(ResID.lsv, 11);
        sViewsWithIds.put(ResID.vp, 12);
        sViewsWithIds.put(ResID.fl_bar, 13);
        ANRTrace.a(20723);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    // bit 0x1: fragment changed; bit 0x2: full rebind pending
    private long mDirtyFlags = -1L;

    public StudioEditBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the array length, one past the highest slot, 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private StudioEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.elrovio.studio.component.ConfirmCancelComponent) bindings[3]
                , (com.elrovio.studio.component.ContrastComponent) bindings[6]
                , (android.widget.RelativeLayout) bindings[13]
                , (android.widget.FrameLayout) bindings[2]
                , (android.widget.LinearLayout) bindings[8]
                , (com.elrovio.widget.LineSelectView) bindings[11]
                , (com.elrovio.studio.component.PlayComponent) bindings[4]
                , (com.elrovio.studio.component.PreviewComponent) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[10]
                , (com.elrovio.studio.component.SeekComponent) bindings[1]
                , (android.view.View) bindings[7]
                , (com.elrovio.widget.PressTextView) bindings[9]
                , (androidx.viewpager.widget.ViewPager) bindings[12]
        );
        this.confirmCancel.setTag(null);
        this.contrast.setTag(null);
        this.frameLayout.setTag(null);
        // Slot 0, the root, is held only in this class.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.play.setTag(null);
        this.preview.setTag(null);
        this.seekComponent.setTag(null);
        setRootTag(root);
        // Last step: replaces the initial -1 with 0x2, so the first pass runs both blocks of
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.e(20717);
        synchronized (this) {
            // Overwrites any pending 0x1, which is safe to drop because the component block's 0x3
            // mask also matches 0x2.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
        ANRTrace.a(20717);
    }

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.e(20718);
        try {
            synchronized (this) {
                // Any set bit means a pass is still owed; executeBindings is what clears the
                // flags.
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
            return false;
        } finally {
            ANRTrace.a(20718);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        ANRTrace.e(20719);
        boolean variableSet = true;
        // Id 5 goes to setFragment; any other id returns false without touching state.
        if (5 == variableId) {
            setFragment((androidx.fragment.app.Fragment) variable);
        } else {
            variableSet = false;
        }
        boolean z = variableSet;
        ANRTrace.a(20719);
        return z;
    }

    @Override
    public void setFragment(@Nullable androidx.fragment.app.Fragment Fragment) {
        ANRTrace.e(20720);
        // Written before the flag, so the pass requested below reads this value.
        // notifyPropertyChanged(5) tells observers of variable 5 before the rebind is requested.
        this.fragment = Fragment;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
        ANRTrace.a(20720);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.e(20721);
        ANRTrace.a(20721);
        // No observed fields exist, so this never marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        ANRTrace.e(20722);
        long dirtyFlags;
        synchronized (this) {
            // Taking the flags and zeroing them inside one lock keeps a bit set during this pass
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read after the snapshot, so the components get the latest fragment, possibly null.
        androidx.fragment.app.Fragment Fragment = this.fragment;
        int pageMargin = 0;
        int bottomH = 0;
        boolean FragmentJavaLangObjectNull = false;

        FragmentJavaLangObjectNull = ((dirtyFlags & 0x2L) != 0);
        // Read only on a full rebind. bottomH comes from getContentHeight and becomes
        // frameLayout's height, while pageMargin becomes its elevation.
        if (FragmentJavaLangObjectNull) {
            StudioLayoutSizes layoutSizes = StudioLayoutSizes.INSTANCE;
            pageMargin = layoutSizes.getPageMargin();
            bottomH = layoutSizes.getContentHeight();
        }

        // Fires on 0x1 or 0x2. After a later setFragment, flags are 0x1: this block rebinds all
        // four components, while the 0x2 block below is skipped because 0x1 & 0x2 is 0.
        if ((dirtyFlags & 0x3L) != 0) {
            com.elrovio.util.ViewUtils2.bindComponentFragment(this.confirmCancel, Fragment);
            com.elrovio.util.ViewUtils2.bindComponentFragment(this.contrast, Fragment);
            com.elrovio.util.ViewUtils2.bindComponentFragment(this.play, Fragment);
            com.elrovio.util.ViewUtils2.bindComponentFragment(this.preview, Fragment);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Only frameLayout gets a height and an elevation. It and seekComponent share shape
            // arguments except colour, which is the white resource for the frame and the Gray_E
            // resource for the seek component.
            app.toast.ViewBindingAdapters.setLayoutHeight(this.frameLayout, bottomH);
            app.toast.ViewBindingAdapters.setElevation(this.frameLayout, pageMargin);
            app.toast.ViewBindingAdapters.setShapeBackground(this.frameLayout, 0, ViewDataBinding.getColorFromResource(this.frameLayout, ResCOLOR.white), 0.0F, 0, 0.0F, 10.0F, 0.0F, 10.0F, 0.0F);
            app.toast.ViewBindingAdapters.setShapeBackground(this.seekComponent, 0, ViewDataBinding.getColorFromResource(this.seekComponent, ResCOLOR.Gray_E), 0.0F, 0, 0.0F, 10.0F, 0.0F, 10.0F, 0.0F);
        }
        ANRTrace.a(20722);
    }
}
