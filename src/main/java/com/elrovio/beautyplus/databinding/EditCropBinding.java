/*
 * Connects the crop screen layout to its parent binding type. The static table maps five view IDs
 * to slots, the public constructor has the data binding library fill a six-slot array from the
 * inflated view, and the private constructor passes those views to the superclass. No layout
 * expressions exist, so the dirty flag only tracks requests: invalidateAll sets it,
 * executeBindings clears it, and hasPendingBindings reports it.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrovio.beautymain.widget.EditCropView;
import com.renvozo.ratiorelativelayout.RatioRelativeLayout;
import com.res.ANRTrace;
import com.res.provider.ResID;

public class EditCropBinding extends ActivityCropPhotoBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;

    @Nullable
    private static final SparseIntArray VIEW_IDS;
    @NonNull
    private final RatioRelativeLayout cropRoot;
    /**
     * Starts at -1 so every bit is set and hasPendingBindings returns true before the first
     * executeBindings run.
     */
    private long dirtyFlags = -1L;

    static {
        ANRTrace.e(23842);
        INCLUDES = null;
        // Keys are view resource IDs and values are slots in the array mapBindings fills. Slot 0
        // holds the root, so slots 1 to 5 are used and the size passed below is 6.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(ResID.crop_view, 1);
        VIEW_IDS.put(ResID.bottom_bar, 2);
        VIEW_IDS.put(ResID.view_divide, 3);
        VIEW_IDS.put(ResID.ibtn_beauty_cancel, 4);
        VIEW_IDS.put(ResID.ibtn_beauty_apply, 5);
        ANRTrace.a(23842);
    }

    public EditCropBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, INCLUDES, VIEW_IDS));
    }

    private EditCropBinding(DataBindingComponent component, View view, Object[] bindings) {
        // The casts follow the slot numbers in the static table, not argument order: slot 2 goes
        // first and slot 1 second. Moving a view to another slot means changing its cast here too.
        super(component, view, 0, (RelativeLayout) bindings[2], (EditCropView) bindings[1],
                (ImageButton) bindings[5], (ImageButton) bindings[4], (View) bindings[3]);
        RatioRelativeLayout layout = (RatioRelativeLayout) bindings[0];
        this.cropRoot = layout;
        layout.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    protected void executeBindings() {
        ANRTrace.e(23841);
        try {
            synchronized(this) {
                // There are no expressions to evaluate, so marking the binding clean is the whole
                // pass.
                this.dirtyFlags = 0L;
            }
        }
        finally {
            ANRTrace.a(23841);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.e(23838);
        try {
            synchronized(this) {
                if(this.dirtyFlags != 0L) {
                    return true;
                }

                return false;
            }
        }
        finally {
            ANRTrace.a(23838);
        }
    }

    @Override
    public void invalidateAll() {
        ANRTrace.e(23837);
        try {
            synchronized(this) {
                this.dirtyFlags = 1L;
            }
        }
        catch(Throwable e) {
            ANRTrace.a(23837);
            throw e;
        }

        // Runs outside the lock and schedules executeBindings rather than calling it directly.
        this.requestRebind();
        ANRTrace.a(23837);
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.e(23840);
        ANRTrace.a(23840);
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        ANRTrace.e(23839);
        ANRTrace.a(23839);
        return true;
    }
}
