/*
 * Binds an editing-toolbar layout whose five component views all receive the same Fragment.
 * setFragment, also reached through setVariable with id 5, stores the fragment, sets dirty bit
 * 0x1, notifies property 5 and requests a rebind, while invalidateAll sets bit 0x2 instead. If
 * either bit is set, executeBindings reads the stored fragment and hands it to each component
 * through ViewUtils2.bindComponentFragment. The constructor maps seven slots, and only the
 * container in slot 6 is found by id.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.elrovio.util.ViewUtils2;
import com.res.ANRTrace;
import com.res.provider.ResID;

public class EditToolbarBinding extends FragmentEraserBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        ANRTrace.enter(15555);
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResID.fl_container, 6);
        ANRTrace.exit(15555);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;
    public EditToolbarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven entries cover slots 0 to 6: the root, the five components and fl_container.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private EditToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order and superclass parameter order differ; each cast must match the view actually
        // in that slot, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (com.elrovio.studio.component.ConfirmCancelComponent) bindings[5]
            , (com.elrovio.studio.component.ContrastComponent) bindings[3]
            , (ConstraintLayout) bindings[6]
            , (com.elrovio.studio.MagnifyComponent) bindings[1]
            , (com.elrovio.studio.component.PaintEraserComponent) bindings[4]
            , (com.elrovio.studio.component.UndoRedoComponent) bindings[2]
            );
        // The root and the five component views lose the tags used to find them; fl_container,
        // located by id, is left alone.
        this.confirmCancelComponent.setTag(null);
        this.contrast.setTag(null);
        this.magnifyComponent.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.paintEraserComponent.setTag(null);
        this.undoRedo.setTag(null);
        setRootTag(root);
        // The first pass therefore binds all five components with whatever the fragment field
        // holds at that moment.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        ANRTrace.enter(15549);
        synchronized(this) {
                // Overwrites pending bits with 0x2; since executeBindings masks with 0x3, 0x2 &
                // 0x3 is nonzero and the components are rebound.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
        ANRTrace.exit(15549);
    }
    @Override
    public boolean hasPendingBindings() {
        ANRTrace.enter(15550);
        synchronized(this) {
            if (mDirtyFlags != 0) {
                ANRTrace.exit(15550);
                return true;
            }
        }
        ANRTrace.exit(15550);
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        ANRTrace.enter(15551);
        boolean variableSet = true;
        // Id 5 is the only variable handled; any other id returns false and changes no state.
        if (5 == variableId) {
            setFragment((Fragment) variable);
        }
        else {
            variableSet = false;
        }
            ANRTrace.exit(15551);
        return variableSet;
    }
    @Override
    public void setFragment(@Nullable Fragment fragment) {
        ANRTrace.enter(15552);
        // The field is written before the bit is set, so the pass requested below reads this
        // fragment.
        this.fragment = fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property listeners are told of the change before the rebind is requested.
        notifyPropertyChanged(5);
        super.requestRebind();
        ANRTrace.exit(15552);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.enter(15553);
        ANRTrace.exit(15553);
        return false;
    }
    @Override
    protected void executeBindings() {
        ANRTrace.enter(15554);
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read outside the lock after the flags are cleared; if setFragment runs meanwhile, its
        // bit stays set and schedules one more pass with the new value.
        Fragment fragment = this.fragment;
        // Mask 0x3 covers both bits: flags 0x1 after setFragment or 0x2 after invalidateAll both
        // give a nonzero result, so one block serves both triggers.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewUtils2.bindComponentFragment(this.confirmCancelComponent, fragment);
            ViewUtils2.bindComponentFragment(this.contrast, fragment);
            ViewUtils2.bindComponentFragment(this.magnifyComponent, fragment);
            ViewUtils2.bindComponentFragment(this.paintEraserComponent, fragment);
            ViewUtils2.bindComponentFragment(this.undoRedo, fragment);
        }
        ANRTrace.exit(15554);
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): null
    flag mapping end*/
}
