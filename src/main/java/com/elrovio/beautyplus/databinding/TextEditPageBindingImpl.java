/*
 * Binds the text-editing page. Six controls are located by id into slots 1 to 6 and, together with
 * the ConstraintLayout root at slot 0, passed to the parent class in the parent's argument order.
 * The constructor clears the root's tag, registers the binding on the root and calls
 * invalidateAll, which sets one dirty bit and requests a rebind. executeBindings only clears that
 * bit, since nothing in the layout is bound to data, and hasPendingBindings returns true until
 * that has happened.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrovio.widget.IconFrontView;
import com.res.ANRTrace;
import com.res.provider.ResID;

public class TextEditPageBindingImpl extends TextEditPageBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;
    private long mDirtyFlags;

    static {
        ANRTrace.enter(29133);
        INCLUDES = null;
        VIEWS_WITH_IDS = new SparseIntArray();
        // Slots 4 to 6 are the three alignment controls. The constructor casts them to
        // IconFrontView, so the views with these ids must be of that type.
        VIEWS_WITH_IDS.put(ResID.text_edit_cancel, 1);
        VIEWS_WITH_IDS.put(ResID.text_edit_done, 2);
        VIEWS_WITH_IDS.put(ResID.text_edit, 3);
        VIEWS_WITH_IDS.put(ResID.text_align_left, 4);
        VIEWS_WITH_IDS.put(ResID.text_align_center, 5);
        VIEWS_WITH_IDS.put(ResID.text_align_right, 6);
        ANRTrace.exit(29133);
    }

    public TextEditPageBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        // Seven slots: the root plus six views matched by id.
        this(component, root, mapBindings(component, root, 7, INCLUDES, VIEWS_WITH_IDS));
    }


    private TextEditPageBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Slot order differs from argument order: center (5) comes before left (4) and right (6),
        // and the EditText at slot 3 follows them.
        super(component, root, 0
                , (ConstraintLayout) bindings[0]
                , (IconFrontView) bindings[5]
                , (IconFrontView) bindings[4]
                , (IconFrontView) bindings[6]
                , (EditText) bindings[3]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
        );
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();

    }

    /**
     * Holds the lock just long enough to reset the flag. With no expressions, there is no view to
     * update.
     */
    protected void executeBindings() {
        try {
            ANRTrace.enter(29132);
            synchronized (this) {
                this.mDirtyFlags = 0L;
            }
        } finally {
            ANRTrace.exit(29132);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        try {
            ANRTrace.enter(29129);
            synchronized (this) {
                if (this.mDirtyFlags != 0L) {
                    return true;
                }
            }

        } finally {
            ANRTrace.exit(29129);
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        try {
            ANRTrace.enter(29128);
            synchronized (this) {
                this.mDirtyFlags = 1L;
            }

            this.requestRebind();
        } finally {
            ANRTrace.exit(29128);
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.enter(29131);


        boolean handled;
        handled = false;

        ANRTrace.exit(29131);

        return handled;
    }

    /**
     * Accepts any id and reports success without keeping the value.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        ANRTrace.enter(29130);
        boolean variableSet = true;

        ANRTrace.exit(29130);
        return variableSet;
    }
}
