/*
 * Binds a template grid item with no variables. It keeps two views for itself: the root
 * ConstraintLayout and the CardView in slot 1. mapBindings fills ten slots, and the constructor
 * passes eight views to the superclass. It then clears the tags on the three tag-located views and
 * requests a rebind. A binding pass with the dirty bit set gives the CardView and rootView shape
 * backgrounds from two gray color resources, with 10 as the first float argument in both.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.res.ANRTrace;
import com.res.provider.ResCOLOR;
import com.res.provider.ResID;

public class TemplateItemBinding extends ItemDoodleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView1;

    static {
        ANRTrace.e(39748);
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 9 are found by ID; slots 0 to 2 come from layout tags.
        sViewsWithIds.put(ResID.ivThumb, 3);
        sViewsWithIds.put(ResID.ivPayMark, 4);
        sViewsWithIds.put(ResID.ivColorRing, 5);
        sViewsWithIds.put(ResID.doodle_collect, 6);
        sViewsWithIds.put(ResID.ivNew, 7);
        sViewsWithIds.put(ResID.ivDownload, 8);
        sViewsWithIds.put(ResID.rlv, 9);
        ANRTrace.a(39748);
    }

    public TemplateItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is one above the highest slot, 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private TemplateItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[3]
                , (com.elrovio.widget.RotateLoadingView) bindings[9]
                , (android.view.View) bindings[2]
        );
        // Kept here because the superclass call takes only the views in slots 2 to 9.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.cardview.widget.CardView) bindings[1];
        this.mboundView1.setTag(null);
        // rootView is slot 2, so this clear together with the two above covers every tag-located
        // slot.
        this.rootView.setTag(null);
        setRootTag(root);
        // Called after all fields are assigned so the first pass can reach the CardView and
        // rootView.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.e(39743);
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
        ANRTrace.a(39743);
    }

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.e(39744);
        synchronized (this) {
            // Pending from invalidateAll until the next executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                ANRTrace.a(39744);
                return true;
            }
        }
        ANRTrace.a(39744);
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        ANRTrace.e(39745);
        boolean variableSet = true;
        ANRTrace.a(39745);
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.e(39746);
        ANRTrace.a(39746);
        // No observable fields exist here, so no change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        ANRTrace.e(39747);
        int colorGray_Background0 = 0;
        int colorGray_A1 = 0;
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear in one locked step so a concurrent invalidateAll still marks the
            // item dirty.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

            // Each color is resolved through its target view's context right before that view's
            // adapter call.
            colorGray_Background0 = androidx.databinding.ViewDataBinding.getColorFromResource(this.mboundView1, ResCOLOR.Gray_Background);

            app.toast.ViewBindingAdapters.setShapeBackground(this.mboundView1, 0, colorGray_Background0, 0, 0, ((float) (10)), ((float) (0)), ((float) (0)), ((float) (0)), ((float) (0)));
            colorGray_A1 = androidx.databinding.ViewDataBinding.getColorFromResource(this.rootView, ResCOLOR.Gray_A);

            // Unlike the CardView call, this passes 0 as the third argument and puts 1 and the
            // color in the fourth and fifth, so the two backgrounds are built differently by the
            // same adapter.
            app.toast.ViewBindingAdapters.setShapeBackground(this.rootView, 0, 0, 1, colorGray_A1, ((float) (10)), ((float) (0)), ((float) (0)), ((float) (0)), ((float) (0)));
        }
        ANRTrace.a(39747);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
