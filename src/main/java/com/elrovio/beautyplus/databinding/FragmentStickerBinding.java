/*
 * Binds the sticker panel layout and sizes it from the studio layout sizes when a full rebind
 * runs. The constructor fills the parent's view fields from the bindings array and then calls
 * invalidateAll, which sets flag 0x2 and requests a pass. executeBindings takes the flags under a
 * lock and clears them. When 0x2 is present, it sets the root height to the panel height minus
 * 50dp and the bottom divider height to the full panel height. It also ties the line selector to
 * the group list and gives the title a shape background. Setting the fragment only stores it.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.elrovio.widget.AutoFitTextView;
import com.elrovio.widget.LineSelectView;
import com.res.ANRTrace;
import com.res.provider.ResID;

public class FragmentStickerBinding extends StickerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        ANRTrace.enter(21021);
        sIncludes = null;
        // Ids fill slots 5 to 13. Slots 0 to 4 are the root and the four other views that are
        // cleared of tags below, which mapBindings finds without this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResID.ifvCloseSpace, 5);
        sViewsWithIds.put(ResID.iv_store, 6);
        sViewsWithIds.put(ResID.rv_group, 7);
        sViewsWithIds.put(ResID.iv_new_store, 8);
        sViewsWithIds.put(ResID.divider, 9);
        sViewsWithIds.put(ResID.vp_sticker, 10);
        sViewsWithIds.put(ResID.topSpaceView, 11);
        sViewsWithIds.put(ResID.color_pick_view, 12);
        sViewsWithIds.put(ResID.sticker_collection, 13);
        ANRTrace.exit(21021);
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first pass clears
     * it.
     */
    private long mDirtyFlags = -1L;

    public FragmentStickerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots, covering indices 0 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private FragmentStickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (com.elrovio.studio.doodle.shop.ColorPickerComponent) bindings[12]
                , (android.widget.FrameLayout) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.view.View) bindings[5]
                , (ImageView) bindings[8]
                , (ImageView) bindings[6]
                , (LineSelectView) bindings[3]
                , (RecyclerView) bindings[7]
                , (AutoFitTextView) bindings[1]
                , (android.view.View) bindings[11]
                , (android.view.View) bindings[4]
                , (ViewPager) bindings[10]
            , (android.view.View) bindings[13]
        );
        // Clears the tags of the tag-mapped views after mapBindings has used them.
        this.rootLayout.setTag(null);
        this.toolbarLayout.setTag(null);
        this.lineSelectView.setTag(null);
        this.titleText.setTag(null);
        this.bottomDivider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.enter(21015);
        synchronized (this) {
            // 0x2 is the only bit that executeBindings tests.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
        ANRTrace.exit(21015);
    }

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.enter(21016);
        synchronized (this) {
            // Any nonzero value counts, including the initial -1.
            if (mDirtyFlags != 0) {
                ANRTrace.exit(21016);
                return true;
            }
        }
        ANRTrace.exit(21016);
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        ANRTrace.enter(21017);
        boolean variableSet = true;
        // Variable id 5 is the fragment. Any other id is rejected with false, so the caller can
        // tell it was not handled.
        if (5 == variableId) {
            setFragment((Fragment) variable);
        } else {
            variableSet = false;
        }
        ANRTrace.exit(21017);
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable Fragment Fragment) {
        ANRTrace.enter(21018);
        // Only assigns the field. mDirtyFlags is untouched and no rebind is requested.
        this.mFragment = Fragment;
        ANRTrace.exit(21018);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.enter(21019);
        ANRTrace.exit(21019);
        return false;
    }

    @Override
    protected void executeBindings() {
        ANRTrace.enter(21020);
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies the flags and clears them in one locked step, so an invalidate that lands
            // during this pass sets its bit again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidXDpToPxIntDptodpIntGetTopBarH = 0;
        int androidXDpToPxIntDptodpIntGetTopBarH2 = 0;
        if ((dirtyFlags & 0x2L) != 0) {
            // Both sizes are computed only on a full rebind, because they depend on nothing that
            // changes between passes.
            androidXDpToPxIntDptodpIntGetTopBarH = com.elrovio.studio.StudioLayoutSizes.INSTANCE.getPanelHeight();
            // Example: a panel height of 600 with dpToPxInt(50f) giving 150 yields a root height
            // of 450, while the divider below gets the full 600.
            androidXDpToPxIntDptodpIntGetTopBarH2 = (androidXDpToPxIntDptodpIntGetTopBarH) - (com.renvozo.library.device2.DeviceUtils.dpToPxInt(50f));
        }
        if ((dirtyFlags & 0x2L) != 0) {
            app.toast.ViewBindingAdapters.setLayoutHeight(this.rootLayout, androidXDpToPxIntDptodpIntGetTopBarH2);
            // Links lineSelectView to rvGroup so the two work together.
            com.elrovio.util.ViewUtils2.bindRecyclerView(this.lineSelectView, this.rvGroup);
            app.toast.ViewBindingAdapters.setShapeBackground(this.titleText, 0, -1, 0f, 0, 15f, 0f, 0f, 0f, 0f);
            app.toast.ViewBindingAdapters.setLayoutHeight(this.bottomDivider, androidXDpToPxIntDptodpIntGetTopBarH);
        }
        ANRTrace.exit(21020);
    }

    /** Inflates the layout into this binding class, the one the layout's tag maps to. */
    @NonNull
    public static FragmentStickerBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // The cast succeeds only when StickerBinding.inflate returns an instance of this subclass.
        return (FragmentStickerBinding) StickerBinding.inflate(inflater);
    }
}
