/*
 * Builds the binding for a layout whose ids, from clickBarrier to three groups of title, progress
 * and seek bar, are mapped to fixed slots and passed as views to ItemMontageAdjustPageBinding. The
 * public constructor collects the views with mapBindings, and the private one casts each slot and
 * then calls invalidateAll to request a first rebind. With no variables or observed fields,
 * executeBindings only resets the dirty flag.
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

public class AdjustSeekBarsBinding extends ItemMontageAdjustPageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        ANRTrace.e(26820);
        sIncludes = null;
        // Slot 0 is reserved for the root, so the 14 ids occupy slots 1 to 14.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResID.clickBarrier, 1);
        sViewsWithIds.put(ResID.btn_dismiss, 2);
        sViewsWithIds.put(ResID.adjust_seek_bar_1_container, 3);
        sViewsWithIds.put(ResID.seek_bar_1_title, 4);
        sViewsWithIds.put(ResID.seek_bar_1_progress, 5);
        sViewsWithIds.put(ResID.adjust_seek_bar_1, 6);
        sViewsWithIds.put(ResID.adjust_seek_bar_2_container, 7);
        sViewsWithIds.put(ResID.seek_bar_2_title, 8);
        sViewsWithIds.put(ResID.seek_bar_2_progress, 9);
        sViewsWithIds.put(ResID.adjust_seek_bar_2, 10);
        sViewsWithIds.put(ResID.adjust_seek_bar_3_container, 11);
        sViewsWithIds.put(ResID.seek_bar_3_title, 12);
        sViewsWithIds.put(ResID.seek_bar_3_progress, 13);
        sViewsWithIds.put(ResID.adjust_seek_bar_3, 14);
        ANRTrace.a(26820);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootView;

    /**
     * Starts with every bit set, so hasPendingBindings is true until executeBindings first runs.
     */
    private long mDirtyFlags = -1L;

    public AdjustSeekBarsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the root slot plus 14 id slots; it must exceed the highest slot used, 14.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private AdjustSeekBarsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: slot 6
        // (adjust_seek_bar_1) is passed first and slot 1 (clickBarrier) eighth.
        super(bindingComponent, root, 0
                , (com.elrovio.widget.XSeekBar) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (com.elrovio.widget.XSeekBar) bindings[10]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (com.elrovio.widget.XSeekBar) bindings[14]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
                , (android.widget.ImageView) bindings[2]
                , (android.view.View) bindings[1]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[12]
                );
        this.mRootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared before setRootTag links this binding to the root view.
        this.mRootView.setTag(null);
        setRootTag(root);
        // Comes last so every view field is set before a rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.e(26815);
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Runs outside the lock; only the flag write needs the monitor that hasPendingBindings
        // also holds.
        requestRebind();
        ANRTrace.a(26815);
    }

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.e(26816);
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Each return path calls ANRTrace.a with the number passed to ANRTrace.e on entry.
                ANRTrace.a(26816);
                return true;
            }
        }
        ANRTrace.a(26816);
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        ANRTrace.e(26817);
        // Nothing is stored; every variable id is reported as accepted.
        boolean variableSet = true;
        ANRTrace.a(26817);
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.e(26818);
        ANRTrace.a(26818);
        return false;
    }

    @Override
    protected void executeBindings() {
        ANRTrace.e(26819);
        synchronized(this) {
            // Only the flag is reset; no view is changed.
            mDirtyFlags = 0;
        }
        ANRTrace.a(26819);
    }
}
