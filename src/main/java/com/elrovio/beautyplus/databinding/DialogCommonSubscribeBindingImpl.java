/*
 * Binds a CommonSubscribeDialog.Builder model into a dialog layout with a message, two buttons and
 * a rounded root. setVariable with id 3, or setModel directly, stores the model and raises bit
 * 0x1, while invalidateAll raises bit 0x2. executeBindings snapshots the bits: either bit rereads
 * the model's message, button text and title into the three text views, and only 0x2 draws the
 * fixed rounded shape backgrounds. All five views are found through binding tags, so the
 * constructor clears each tag after mapBindings has read it. mDirtyFlags is shared under the
 * object's lock, while the model field is read outside it.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.res.ANRTrace;
import com.res.provider.ResCOLOR;

/**
 * Binds the model's message and button texts. It draws fixed shape backgrounds only on a full
 * invalidate.
 */
public class DialogCommonSubscribeBindingImpl extends DialogCommonSubscribeBinding{

    /**
     * Null because the layout has no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        ANRTrace.e(37182);
        sIncludes = null;
        // No view has an id mapping. All five are found by their binding tags, which the
        // constructor then clears.
        sViewsWithIds = null;
        ANRTrace.a(37182);
    }

    public DialogCommonSubscribeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, 0 to 4, one for each tagged view including the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogCommonSubscribeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type at its tag slot. If the layout changes a view's type,
        // this line throws ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (com.elrovio.widget.PressTextView) bindings[4]
            , (com.elrovio.widget.PressTextView) bindings[3]
            );
        // Tags are cleared after mapBindings has used them, and before setRootTag claims the
        // root's tag for the binding.
        this.contentLayout.setTag(null);
        this.messageText.setTag(null);
        this.confirmButton.setTag(null);
        this.cancelButton.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // At this point mDirtyFlags is all ones, and invalidateAll narrows it to 0x2, so the first
        // pass both reads the model and draws the backgrounds.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.e(37176);
        synchronized(this) {
                // 0x2 is the full-rebind bit. It also passes the 0x3 mask, so the model texts are
                // reread as well.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
        ANRTrace.a(37176);
    }

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.e(37177);
        try {
            synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
            return false;
        } finally {
            ANRTrace.a(37177);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        ANRTrace.e(37178);
        boolean variableSet = true;
            // 3 is the binding id of the model variable
            if (3 == variableId) {
                // A non-null variable of any other type throws ClassCastException here. A null
                // passes and clears the model.
                setModel((com.elrovio.widget.dialog.common.CommonSubscribeDialog.Builder) variable);
            }
            else {
                // Any id other than 3 is refused with false, and the model is left as it was.
                variableSet = false;
            }
        ANRTrace.a(37178);
        return variableSet;
    }

    @Override
    public void setModel(@Nullable com.elrovio.widget.dialog.common.CommonSubscribeDialog.Builder Model) {
        ANRTrace.e(37179);
        // The field is written before the flag is raised, so the next pass reads the new model.
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // This notifies listeners using the same id, 3, that setVariable accepts.
        notifyPropertyChanged(3);
        super.requestRebind();
        ANRTrace.a(37179);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.e(37180);
        try {
            // The model is not observed. A change made inside the Builder after setModel is
            // rebound only by another setModel or invalidateAll.
            return false;
        }
        finally {
            ANRTrace.a(37180);
        }
    }

    @Override
    protected void executeBindings() {
        ANRTrace.e(37181);
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshotted and cleared under the lock. A setModel during the pass
            // raises the flag again and schedules another pass instead of being lost. mModel
            // itself is read outside the lock.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            com.elrovio.widget.dialog.common.CommonSubscribeDialog.Builder model = this.model;
            String modelGetButtonText = null;
            String modelGetMessage = null;
            String modelGetTitle = null;

            // Example: setModel alone leaves the flags at 0x1, and 0x1 & 0x3 is nonzero, so the
            // texts are reread. 0x1 & 0x2 is zero, so the backgrounds are skipped. After
            // invalidateAll the flags are 0x2, and both blocks run.
            if ((dirtyFlags & 0x3L) != 0) {

                    // With a null model all three texts stay null and are applied as null.
                    if (model != null) {
                        // read model.getButtonText()
                        modelGetButtonText = model.getButtonText();
                        // read model.getMessage()
                        modelGetMessage = model.getMessage();
                        // read model.getTitle()
                        modelGetTitle = model.getTitle();
                    }
            }
        // These colors are constants, so a model change alone (flag 0x1) does not redraw them.
        if ((dirtyFlags & 0x2L) != 0) {
                // These are resource ids. getColorFromResource turns each one into a color using
                // the view it is applied to.
                int white = ResCOLOR.white;
                int colorFB5986 = ResCOLOR.color_fb5986;
                // android:background
                app.toast.ViewBindingAdapters.setShapeBackground(rootLayout, 0, getColorFromResource(rootLayout, white), 0.0f, 0, 10.0f, 0.0f, 0.0f, 0.0f, 0.0f);
                // android:background
                app.toast.ViewBindingAdapters.setShapeBackground(confirmButton, 0, getColorFromResource(confirmButton, white), 0.5f, getColorFromResource(confirmButton, colorFB5986), 20.0f, 0.0f, 0.0f, 0.0f, 0.0f);
                // android:background
                app.toast.ViewBindingAdapters.setShapeBackground(cancelButton, 0, getColorFromResource(cancelButton, colorFB5986), 0.0f, 0, 20.0f, 0.0f, 0.0f, 0.0f, 0.0f);
        }
        // The same mask as the read block is used, so whenever texts were read they are applied,
        // nulls included.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.messageText, modelGetMessage);
            TextViewBindingAdapter.setText(this.confirmButton, modelGetButtonText);
            // cancelButton shows the model's title, not a separate cancel text.
            TextViewBindingAdapter.setText(this.cancelButton, modelGetTitle);
        }
        ANRTrace.a(37181);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
