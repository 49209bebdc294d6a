/*
 * Binds the exposure camera layout to its views. The static table maps four view IDs to slots in
 * the array that mapBindings fills, and the constructors pass those views up to
 * CoverCameraLayoutBinding. The binding has no variables and no observed fields, so the dirty-flag
 * cycle of invalidateAll, hasPendingBindings and executeBindings only records and then clears a
 * full-rebind request.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.res.ANRTrace;
import com.res.provider.ResID;

public class ExposureBinding extends CoverCameraLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        ANRTrace.e(8864);
        sIncludes = null;
        // Slot numbers here must match the indexes cast in the private constructor; slot 0 is the
        // root view, so it is not listed.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResID.mMTCameraLayout, 1);
        sViewsWithIds.put(ResID.mFocusView, 2);
        sViewsWithIds.put(ResID.fl_gesture, 3);
        sViewsWithIds.put(ResID.esb, 4);
        ANRTrace.a(8864);
    }

    // views
    @NonNull
    private final FrameLayout rootLayout;

    // bit 0x1: full rebind requested
    private long dirtyFlags = -1L;

    public ExposureBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four views mapped by ID. sIncludes is null because this
        // layout includes no other layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ExposureBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base binding that no local observable fields are tracked, which is why
        // onFieldChange never reports a change.
        super(bindingComponent, root, 0

                , (com.elrovio.widget.ExposureSeekBar) bindings[4]
                , (android.widget.FrameLayout) bindings[3]
                , (com.elrovio.camera.mvp.SimpleFocusView) bindings[2]
                , (com.renvozo.library.camera.MTCameraLayout) bindings[1]
        );
        this.rootLayout = (FrameLayout) bindings[0];
        // Drops the tag that mapBindings used to find this view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with the full-rebind bit and schedules the first executeBindings
        // pass.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        ANRTrace.e(8859);
        synchronized (this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
        ANRTrace.a(8859);
    }

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.e(8860);
        synchronized (this) {
                // Any set bit counts as pending, so this stays true from construction or
                // invalidateAll until executeBindings clears the flags.
                if (dirtyFlags != 0) {
                    ANRTrace.a(8860);
                    return true;
                }
        }
        ANRTrace.a(8860);
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        ANRTrace.e(8861);
        ANRTrace.a(8861);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.e(8862);
        ANRTrace.a(8862);
        return false;
    }

    @Override
    protected void executeBindings() {
        ANRTrace.e(8863);
        synchronized (this) {
            // There is nothing to bind, so a pass only resets the flags, and hasPendingBindings
            // then returns false until the next invalidateAll.
            this.dirtyFlags = 0;
        }
        ANRTrace.a(8863);
    }
}
