/*
 * Binds the color picker layout: the constructor resolves eleven views from the inflated root into
 * the superclass fields, and one dirty bit drives a fixed shape background on the icon view.
 * mDirtyFlags is the state the methods share: invalidateAll sets it and requests a rebind,
 * hasPendingBindings reads it, and executeBindings takes and clears it under the same lock before
 * touching any view. The fragment is only stored and is not read while binding.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.toast.ViewBindingAdapters;
import com.elrovio.studio.doodle.ColorItemView;
import com.elrovio.widget.IconFrontView;
import com.elrovio.widget.XSeekBar;
import com.res.ANRTrace;
import com.res.provider.ResID;

public class ColorPickerBinding extends ImageStyleSubBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array; slots 0 and 1 (the ScrollView and the icon
     * view) are not listed here.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        ANRTrace.begin(38644);
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResID.colorBar, 2);
        sViewsWithIds.put(ResID.civ, 3);
        sViewsWithIds.put(ResID.pickedIcon, 4);
        sViewsWithIds.put(ResID.v_line, 5);
        sViewsWithIds.put(ResID.rv_color_list, 6);
        sViewsWithIds.put(ResID.seek_bar_1_title, 7);
        sViewsWithIds.put(ResID.seek_bar_1, 8);
        sViewsWithIds.put(ResID.seek_bar_2_title, 9);
        sViewsWithIds.put(ResID.seek_bar_2, 10);
        ANRTrace.end(38644);
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows it to 2.
     */
    private long mDirtyFlags = -1L;

    public ColorPickerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the size of the bindings array, one slot for each index 0 through 10 that the
        // private constructor reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ColorPickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields; each cast must match the real view type, or
        // a ClassCastException is thrown here.
        super(bindingComponent, root, 0
                , (ColorItemView) bindings[3]
                , (LinearLayout) bindings[2]
                , (IconFrontView) bindings[1]
                , (ColorItemView) bindings[4]
                , (RecyclerView) bindings[6]
                , (ScrollView) bindings[0]
                , (XSeekBar) bindings[8]
                , (TextView) bindings[7]
                , (XSeekBar) bindings[10]
                , (TextView) bindings[9]
                , (View) bindings[5]
        );
        // The tags of both views are reset to null after mapping, and setRootTag then links the
        // root view to this binding.
        this.iconView.setTag(null);
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.begin(38638);
        synchronized (this) {
            // 2 is the only bit executeBindings tests, so a full invalidation leads to the
            // background step on the next pass.
            mDirtyFlags = 2L;
        }
        requestRebind();
        ANRTrace.end(38638);
    }

    @Override
    public boolean hasPendingBindings() {
        try {
            ANRTrace.begin(38639);
            synchronized (this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
            return false;
        } finally {
            ANRTrace.end(38639);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        ANRTrace.begin(38640);
        boolean variableSet = true;
        // 5 is the binding variable id of the fragment
        if (5 == variableId) {
            setFragment((Fragment) variable);
        }
        else {
            // Unknown ids return false, so the caller can tell that the variable was not applied.
            variableSet = false;
        }
        ANRTrace.end(38640);
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable Fragment Fragment) {
        try {
            ANRTrace.begin(38641);
            // Only the field changes; no dirty bit is set and no rebind is requested, so the views
            // are unaffected.
            this.fragment = Fragment;
        } finally {
            ANRTrace.end(38641);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        try {
            ANRTrace.begin(38642);
            // No observable is tracked, so every notification is reported as needing no rebind.
            return false;
        } finally {
            ANRTrace.end(38642);
        }
    }

    @Override
    protected void executeBindings() {
        ANRTrace.begin(38643);
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing in one locked step means an invalidateAll that lands after this
            // point sets fresh bits for its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after invalidateAll, dirtyFlags is 2 and 2 & 0x2 is 2, so the background is
        // applied; a later pass with no new invalidation sees 0 and leaves the view alone.
        if ((dirtyFlags & 0x2L) != 0) {
            ViewBindingAdapters.setShapeBackground(this.iconView, 0, 0, 0.5f, 0x33000000, 14.0f, 0.0f, 0.0f, 0.0f, 0.0f);
        }
        ANRTrace.end(38643);
    }
}
