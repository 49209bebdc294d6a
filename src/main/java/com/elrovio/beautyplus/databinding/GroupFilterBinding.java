/*
 * Binds the shop filter-detail layout: it maps four views into the parent binding, stores a
 * FilterGroup received through setVariable, and gives the freeBg view a colored shape background
 * on the first binding pass. The dirty-flag word, read and written under this object's lock,
 * connects invalidateAll to executeBindings, and the pass acts only when bit 0x2 is set.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.toast.ViewBindingAdapters;

import com.elrovio.store.XDownloadButton;
import com.elrovio.widget.title.XTitleBar;
import com.renvozo.template.bean.FilterGroup;
import com.res.ANRTrace;
import com.res.provider.ResCOLOR;
import com.res.provider.ResID;

public class GroupFilterBinding extends FragmentShopFilterDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        ANRTrace.e(8372);
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 0 and 1 have no entry here; slot 1 is cast to View and passed first to the parent,
        // and slot 0 is the root.
        sViewsWithIds.put(ResID.groupFilterRv, 2);
        sViewsWithIds.put(ResID.xtb, 3);
        sViewsWithIds.put(ResID.hotArea, 4);
        ANRTrace.a(8372);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    public GroupFilterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array size, covering slots 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private GroupFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (View) bindings[1]
                , (RecyclerView) bindings[2]
                , (XDownloadButton) bindings[4]
                , (XTitleBar) bindings[3]
        );
        this.freeBg.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.e(8366);
        synchronized (this) {
            // Sets bit 0x2, the only bit executeBindings tests. Example: after construction the
            // flags are 0x2, so the first pass applies the background and leaves the flags at 0.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
        ANRTrace.a(8366);
    }

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.e(8367);
        synchronized (this) {
            if (mDirtyFlags != 0) {
                ANRTrace.a(8367);
                return true;
            }
        }
        ANRTrace.a(8367);
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        ANRTrace.e(8368);
        boolean variableSet = true;
        // 6 is the id of the detail variable
        if (6 == variableId) {
            setDetail((FilterGroup) variable);
        } else {
            // Any other id returns false, so the caller knows this binding does not hold that
            // variable.
            variableSet = false;
        }
        ANRTrace.a(8368);
        return variableSet;
    }

    @Override
    public void setDetail(@Nullable FilterGroup Detail) {
        ANRTrace.e(8369);
        // Only stores the group: it sets no dirty bit and requests no rebind, and executeBindings
        // never reads mDetail.
        this.mDetail = Detail;
        ANRTrace.a(8369);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.e(8370);
        ANRTrace.a(8370);
        return false;
    }

    @Override
    protected void executeBindings() {
        ANRTrace.e(8371);
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x2L) != 0) {

            // The color is looked up through freeBg with getColorFromResource each time the 0x2
            // bit is set.
            ViewBindingAdapters.setShapeBackground(this.freeBg, 0, getColorFromResource(freeBg, ResCOLOR.color_fb5986), 0f, 0, 25f, 0f, 0f, 0f, 0f);
        }
        ANRTrace.a(8371);
    }
}
