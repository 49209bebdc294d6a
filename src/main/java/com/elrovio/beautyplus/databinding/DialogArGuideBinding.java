/*
 * Binds an AR guide dialog layout to four variables and maps its views, including an included
 * progress layout, into typed fields. The setters for visibility, content and title store the
 * value, set a bit in mDirtyFlags under a lock and request a rebind. executeBindings later takes
 * and clears those bits, then updates only the views whose bits are set. The included progress
 * binding is invalidated, rebound, checked for pending work and given the lifecycle owner along
 * with this one. Its changes reach this binding through onFieldChange.
 */
package com.elrovio.beautyplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.res.ANRTrace;
import com.res.provider.ResID;
import com.res.provider.ResLAYOUT;
import com.res.provider.ResSTRING;

public class DialogArGuideBinding extends com.elrovio.beautyplus.databinding.ArGuideDialogBinding {

    /**
     * Marks slot 2 (guideFrame) as the parent that holds the dialog_progress layout at slot 4, so
     * mapBindings builds that nested binding there.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Each ANRTrace.e call in this class is closed by ANRTrace.a with the same number on every
        // return path, so a new early return needs its own a call.
        ANRTrace.e(2775);
        // 8 slots: root 0, closeText 1, guideFrame 2, descriptionView 3, the included progress
        // binding 4, and ids 5 to 7.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(2, 
            new String[] {"dialog_progress"},
            new int[] {4},
            new int[] {ResLAYOUT.dialog_progress});
        // Views found only by id get slots 5 to 7, which the constructor casts to the superclass's
        // view types.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ResID.tv_ar_guide_later, 5);
        sViewsWithIds.put(ResID.card_ar_guide, 6);
        sViewsWithIds.put(ResID.video_ar_guide, 7);
        ANRTrace.a(2775);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.FrameLayout guideFrame;
    @NonNull
    private final android.widget.TextView descriptionView;

    public DialogArGuideBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills an 8-entry array by slot; the private
        // constructor reads it by index, so the slot numbers here and in the static block must
        // match.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogArGuideBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; that field, id 0, is the included progress
        // binding handled in onFieldChange.
        super(bindingComponent, root, 1
            , (com.elrovio.widget.PressAutoFitTextView) bindings[1]
            , (com.elrovio.widget.RatioConnerRelativeLayout) bindings[6]
            , (com.elrovio.beautyplus.databinding.DialogProgressBinding) bindings[4]
            , (com.elrovio.widget.PressAutoFitTextView) bindings[5]
            , (com.elrovio.widget.MTVideoView) bindings[7]
            );
        this.closeText.setTag(null);
        // Registers the progress binding as a child so that it takes part in this binding's
        // rebinding.
        setContainedBinding(this.progressView);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.guideFrame = (android.widget.FrameLayout) bindings[2];
        this.guideFrame.setTag(null);
        this.descriptionView = (android.widget.TextView) bindings[3];
        this.descriptionView.setTag(null);
        setRootTag(root);
        // Forces a first pass that writes every view, even if no setter is ever called.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        ANRTrace.e(2764);
        synchronized(this) {
                // Assigns rather than ORs; 0x20 alone meets all three masks in executeBindings
                // (0x22, 0x28, 0x30), so every view is rewritten.
                mDirtyFlags = 0x20L;
        }
        progressView.invalidateAll();
        requestRebind();
        ANRTrace.a(2764);
    }

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.e(2765);
        synchronized(this) {
            if (mDirtyFlags != 0) {
                ANRTrace.a(2765);
                return true;
            }
        }
        // Pending work in the included binding also counts, so anyone waiting on this binding also
        // waits on the progress view.
        if (progressView.hasPendingBindings()) {
            ANRTrace.a(2765);
            return true;
        }
        ANRTrace.a(2765);
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        ANRTrace.e(2766);
        boolean variableSet = true;
        // Unknown ids return false to tell the caller the variable is not part of this layout; a
        // value of the wrong type fails the cast with ClassCastException.
        if (12 == variableId) {
            setGuideVisible((java.lang.Boolean) variable);
        }
        else if (14 == variableId) {
            setGuideButton((java.lang.String) variable);
        }
        else if (13 == variableId) {
            setGuideContent((java.lang.String) variable);
        }
        else if (2 == variableId) {
            setGuideTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            ANRTrace.a(2766);
        return variableSet;
    }

    @Override
    public void setGuideVisible(@Nullable java.lang.Boolean GuideVisible) {
        ANRTrace.e(2767);
        this.mGuideVisible = GuideVisible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // The property id passed here is the same id setVariable routes to this setter.
        notifyPropertyChanged(12);
        super.requestRebind();
        ANRTrace.a(2767);
    }
    @Override
    public void setGuideButton(@Nullable java.lang.String GuideButton) {
        ANRTrace.e(2768);
        this.mGuideButton = GuideButton;
        ANRTrace.a(2768);
    }
    @Override
    public void setGuideContent(@Nullable java.lang.String GuideContent) {
        ANRTrace.e(2769);
        this.mGuideContent = GuideContent;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
        ANRTrace.a(2769);
    }
    @Override
    public void setGuideTitle(@Nullable java.lang.String GuideTitle) {
        ANRTrace.e(2770);
        this.mGuideTitle = GuideTitle;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
        ANRTrace.a(2770);
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        ANRTrace.e(2771);
        super.setLifecycleOwner(lifecycleOwner);
        progressView.setLifecycleOwner(lifecycleOwner);
        ANRTrace.a(2771);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.e(2772);
        // Local field 0 is the only case handled; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                boolean changed = onIncludeChanged((com.elrovio.beautyplus.databinding.DialogProgressBinding) object, fieldId);
                ANRTrace.a(2772);
                return changed;
        }
            ANRTrace.a(2772);
        return false;
    }
    private boolean onIncludeChanged(com.elrovio.beautyplus.databinding.DialogProgressBinding ViewProgress, int fieldId) {
        ANRTrace.e(2773);
        // Only fieldId 0 sets flag 0x1 and returns true. Because 0x1 matches none of the masks in
        // executeBindings, such a change only reruns the progress binding's pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            ANRTrace.a(2773);
            return true;
        }
            ANRTrace.a(2773);
        return false;
    }

    @Override
    protected void executeBindings() {
        ANRTrace.e(2774);
        long dirtyFlags = 0;
        // Reading and clearing under the same lock the setters use means a setter that races with
        // this pass keeps its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean guideVisible = mGuideVisible;
        java.lang.String guideContent = mGuideContent;
        java.lang.String guideTitle = mGuideTitle;

        int guideVisibleViewVISIBLEViewGONE = 0;
        java.lang.String guideButtonTryNow = null;

        // Example: after only setGuideVisible(null), the flags are 0x2. Then 0x2 & 0x22 is
        // nonzero, so safeUnbox gives false and guideFrame becomes GONE. Both 0x2 & 0x30 and 0x2 &
        // 0x28 are zero, so both texts stay as they were.
        if ((dirtyFlags & 0x22L) != 0) {

                // unbox guideVisible, null counting as false
                boolean guideVisibleBooleanValue = androidx.databinding.ViewDataBinding.safeUnbox(guideVisible);
                // read guideVisible.booleanValue() ? View.VISIBLE : View.GONE
                guideVisibleViewVISIBLEViewGONE = (guideVisibleBooleanValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        if ((dirtyFlags & 0x30L) != 0) {



                // closeText shows the title, and a null title falls back to the try_now string
                // resource.
                if (guideTitle == null) {
                    // fall back to the try_now string
                    guideButtonTryNow = closeText.getResources().getString(ResSTRING.try_now);
                }
                else {

                    guideButtonTryNow = guideTitle;
                }
        }

        if ((dirtyFlags & 0x30L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.closeText, guideButtonTryNow);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            this.guideFrame.setVisibility(guideVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView, guideContent);
        }
        // Runs the included binding's pass every time, whichever flags were set.
        executeBindingsOn(progressView);
        ANRTrace.a(2774);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): progressView
        flag 1 (0x2L): guideVisible
        flag 3 (0x8L): guideContent
        flag 4 (0x10L): guideTitle
        flag 5 (0x20L): invalidateAll
    flag mapping end*/
}
