/*
 * Binds a layout whose root is a RelativeLayout and which has eleven id'd child views, using data
 * binding that holds no variables and no observable fields. The constructor has the views located
 * by id into a 12-slot array and passes them to the superclass. The only state it tracks is
 * dirtyFlags: invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is nonzero.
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

public class LayoutMiniLinearBinding extends MiniLinearBinding {

    /**
     * A null value means no included layouts are resolved during view mapping.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the
     * eleven entries fill slots 1 to 11, matching the array size of 12.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each ANRTrace.e call in this class is matched by ANRTrace.a with the same number before
        // the block or method exits.
        ANRTrace.e(22849);
        sViewsWithIds.put(ResID.iv_icon, 1);
        sViewsWithIds.put(ResID.iv_new_feature, 2);
        sViewsWithIds.put(ResID.ll_content, 3);
        sViewsWithIds.put(ResID.tv_title, 4);
        sViewsWithIds.put(ResID.iv_ai_icon, 5);
        sViewsWithIds.put(ResID.iv_new_icon, 6);
        sViewsWithIds.put(ResID.iv_plus_icon, 7);
        sViewsWithIds.put(ResID.tv_content, 8);
        sViewsWithIds.put(ResID.enter_arrow, 9);
        sViewsWithIds.put(ResID.progress_bar, 10);
        sViewsWithIds.put(ResID.download_iv, 11);
        ANRTrace.a(22849);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public LayoutMiniLinearBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills 12 slots: slot 0 gets the root and
        // the rest follow sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LayoutMiniLinearBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order. download_iv in slot 11 is first; the
        // title text is tv_title (slot 4) and the subtitle tv_content (slot 8).
        super(bindingComponent, root, 0
            , (com.elrovio.widget.PressImageView) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (com.elrovio.widget.CircleDownloadProgressView) bindings[10]
            , (com.elrovio.widget.AutoFitTextView) bindings[4]
            , (com.elrovio.widget.AutoFitTextView) bindings[8]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.e(22844);
        synchronized(this) {
                // Only bit 0 is used; any nonzero value counts as pending.
                dirtyFlags = 0x1L;
        }
        requestRebind();
        ANRTrace.a(22844);
    }

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.e(22845);
        synchronized(this) {
            // ANRTrace.a must run on both return paths, so it is repeated before the early return.
            if (dirtyFlags != 0) {
                ANRTrace.a(22845);
                return true;
            }
        }
        ANRTrace.a(22845);
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        ANRTrace.e(22846);
        // Returns true for any variableId and stores nothing.
        boolean variableSet = true;
        ANRTrace.a(22846);
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.e(22847);
        ANRTrace.a(22847);
        // No observable fields are registered, so every change report is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        ANRTrace.e(22848);
        synchronized(this) {
            // Cleared under the same lock as the writes in invalidateAll; there are no expressions
            // to apply.
            this.dirtyFlags = 0;
        }
        ANRTrace.a(22848);
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
