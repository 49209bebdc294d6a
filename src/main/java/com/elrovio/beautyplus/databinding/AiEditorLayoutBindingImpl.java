/*
 * Binds a view tree rooted at a ConstraintLayout to the view fields of
 * ActivityAiEditorProcessBinding, with no variables or expressions. The static table gives each
 * view that has an ID its slot in the array that mapBindings fills, and the private constructor
 * hands those slots to the superclass and then calls invalidateAll. Later binding passes only
 * clear the single dirty bit, so the only shared state is mDirtyFlags, read and written under the
 * instance lock.
 */
package com.elrovio.beautyplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.res.ANRTrace;
import com.res.provider.ResID;

public class AiEditorLayoutBindingImpl extends ActivityAiEditorProcessBinding {

    private static final  ViewDataBinding.IncludedLayouts sIncludes;
    private static final  android.util.SparseIntArray sViewsWithIds;
    static {
        ANRTrace.e(16393);
        sIncludes = null;
        // Maps each view ID to its slot in the bindings array; slot 0 is the root and slots 1 to
        // 17 fill the rest of the 18 slots requested from mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ResID.transparentBg, 1);
        sViewsWithIds.put(ResID.ai_editor_effect_view, 2);
        sViewsWithIds.put(ResID.effect_process_view, 3);
        sViewsWithIds.put(ResID.ai_editor_back, 4);
        sViewsWithIds.put(ResID.ai_editor_contrast, 5);
        sViewsWithIds.put(ResID.vCover, 6);
        sViewsWithIds.put(ResID.loading_progress, 7);
        sViewsWithIds.put(ResID.process_prompt, 8);
        sViewsWithIds.put(ResID.tv_cancel, 9);
        sViewsWithIds.put(ResID.ad_editor_time_limit, 10);
        sViewsWithIds.put(ResID.ai_editor_saved, 11);
        sViewsWithIds.put(ResID.vSaveBtnShadow, 12);
        sViewsWithIds.put(ResID.save_btn, 13);
        sViewsWithIds.put(ResID.save_click_barrier, 14);
        sViewsWithIds.put(ResID.clickBarrier, 15);
        sViewsWithIds.put(ResID.v_line, 16);
        sViewsWithIds.put(ResID.ad_editor_time_limit_tip, 17);
        ANRTrace.a(16393);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public AiEditorLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private AiEditorLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order, which is
        // why slot 10 comes first; each cast throws ClassCastException if the view at that ID has
        // a different type.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[17]
            , (com.elrovio.widget.PressImageView) bindings[4]
            , (android.widget.ImageButton) bindings[5]
            , (com.elrovio.beautymain.widget.gesturewidget.RealtimeFilterImageView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[15]
            , (com.elrovio.aieditor.EffectContactView) bindings[3]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (com.elrovio.aieditor.AiEditorSaveView) bindings[13]
            , (android.view.View) bindings[14]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[12]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with the one bit this class uses,
        // and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.e(16388);
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
        ANRTrace.a(16388);
    }

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.e(16389);
        synchronized(this) {
            if (mDirtyFlags != 0) {
                ANRTrace.a(16389);
                return true;
            }
        }
        ANRTrace.a(16389);
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        ANRTrace.e(16390);
        boolean variableSet = true;
        ANRTrace.a(16390);
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.e(16391);
        boolean value = false;
        ANRTrace.a(16391);
        return value;
    }

    @Override
    protected void executeBindings() {
        ANRTrace.e(16392);
        // Clearing the flag is the whole pass: no view is touched, but hasPendingBindings then
        // reports false until invalidateAll sets the bit again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        ANRTrace.a(16392);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
