/*
 * Binds the help-selfie camera screen to its views and to its included guide layout. mapBindings
 * fills a 26-slot array from the static include and ID tables, and the private constructor passes
 * the views, two view-stub proxies and the included guide binding to HelpSelfieActivityBinding.
 * The included binding, held as toolbar, and any inflated stub bindings share this binding's
 * rebind cycle. invalidateAll, hasPendingBindings and setLifecycleOwner are also passed on to
 * toolbar. A guide change sets bit 0x1 and a full invalidate sets bit 0x2. executeBindings applies
 * the preview background only for bit 0x2, then runs the child bindings.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import app.toast.ViewBindingAdapters;
import com.res.ANRTrace;
import com.res.provider.ResCOLOR;
import com.res.provider.ResID;
import com.res.provider.ResLAYOUT;

public class SelfieCameraBinding extends HelpSelfieActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        ANRTrace.e(804);
        // 26 slots: the root is at 0, and the included help_selfie_guide layout goes to slot 2
        // under the view in slot 0. Slots 3 to 25 hold views found by ID.
        sIncludes = new ViewDataBinding.IncludedLayouts(26);
        sIncludes.setIncludes(0, new String[]{"help_selfie_guide"},
                new int[]{2},
                new int[]{ResLAYOUT.help_selfie_guide});
        // Each slot number here must match the index cast at the same position in the private
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResID.cameraLayout_bg, 3);
        sViewsWithIds.put(ResID.mMTCameraLayout, 4);
        sViewsWithIds.put(ResID.mFocusView, 5);
        sViewsWithIds.put(ResID.selfie_anchor_container, 6);
        sViewsWithIds.put(ResID.bottom_layout_view, 7);
        sViewsWithIds.put(ResID.album_container, 8);
        sViewsWithIds.put(ResID.album_function, 9);
        sViewsWithIds.put(ResID.pic_count, 10);
        sViewsWithIds.put(ResID.take_photo, 11);
        sViewsWithIds.put(ResID.take_photo_style2, 12);
        sViewsWithIds.put(ResID.promptView, 13);
        sViewsWithIds.put(ResID.modelPrompt, 14);
        sViewsWithIds.put(ResID.tv_shortcut_enter, 15);
        sViewsWithIds.put(ResID.iv_shortcut_enter, 16);
        sViewsWithIds.put(ResID.help_selfie_gridview, 17);
        sViewsWithIds.put(ResID.mIvBack, 18);
        sViewsWithIds.put(ResID.help_guide_icon, 19);
        sViewsWithIds.put(ResID.selfie_give_other, 20);
        sViewsWithIds.put(ResID.guide_bg, 21);
        sViewsWithIds.put(ResID.guide_container_hot_area, 22);
        sViewsWithIds.put(ResID.give_other__hot_area, 23);
        sViewsWithIds.put(ResID.generate_anchor_barrier, 24);
        sViewsWithIds.put(ResID.selfie_result_container, 25);
        ANRTrace.a(804);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    // bit 0x1: included guide binding changed, bit 0x2: full rebind requested
    private long dirtyFlags = -1L;

    public SelfieCameraBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    private SelfieCameraBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one local observable field. onFieldChange handles it as local id 0, the
        // included guide binding.
        super(bindingComponent, root, 1

                , (android.widget.FrameLayout) bindings[8]
                , (com.elrovio.widget.CircleImageView) bindings[9]
                , (android.view.View) bindings[7]
                , (android.view.View) bindings[3]
                , (android.widget.FrameLayout) bindings[1]
                , (android.view.View) bindings[24]
                , (android.view.View) bindings[23]
                , (android.view.View) bindings[21]
                , (android.view.View) bindings[22]
                , (android.widget.ImageView) bindings[19]
                , (com.elrovio.helpcapture.HelpSelfieGridView) bindings[17]
                , (android.widget.ImageView) bindings[16]
                , (com.elrovio.camera.mvp.SimpleFocusView) bindings[5]
                , (com.elrovio.widget.IconFrontView) bindings[18]
                , (com.renvozo.library.camera.MTCameraLayout) bindings[4]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[13]
                , new ViewStubProxy((ViewStub) bindings[6])
                , new ViewStubProxy((ViewStub) bindings[20])
                , (HelpSelfieGuideBinding) bindings[2]
                , (android.widget.FrameLayout) bindings[25]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[15]
        );
        // Drops the tag that mapBindings used to locate this view. The view keeps receiving the
        // background set in executeBindings.
        this.previewContainer.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Each stub that inflates later gets its binding tied to this one. executeBindings reaches
        // those bindings only through getBinding.
        this.helpStubFirst.setContainingBinding(this);
        this.helpStubSecond.setContainingBinding(this);
        // Makes the included toolbar binding pass its rebind requests up to this binding instead
        // of scheduling its own.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        ANRTrace.e(797);
        synchronized (this) {
            // Bit 0x2 means full rebind. The included binding is invalidated as well, so both are
            // refreshed in the same pass.
            dirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
        ANRTrace.a(797);
    }

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.e(798);
        synchronized (this) {
            if (dirtyFlags != 0) {
                ANRTrace.a(798);
                return true;
            }
        }
        // Own flags are clear, so pending work can only come from the included binding.
        if (toolbar.hasPendingBindings()) {
            ANRTrace.a(798);
            return true;
        }
        ANRTrace.a(798);
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        ANRTrace.e(799);

        ANRTrace.a(799);
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        ANRTrace.e(800);
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included binding the same lifecycle owner, so both observe under it.
        toolbar.setLifecycleOwner(lifecycleOwner);
        ANRTrace.a(800);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.e(801);
        switch (localFieldId) {
            case 0: {
                // Local field 0 is the included guide binding, so the cast matches what the base
                // class tracks in that slot.
                boolean changed = onChangeGuideBinding((HelpSelfieGuideBinding) object, fieldId);
                ANRTrace.a(801);
                return changed;
            }
        }
        ANRTrace.a(801);
        return false;
    }

    private boolean onChangeGuideBinding(HelpSelfieGuideBinding GuideBinding, int fieldId) {
        ANRTrace.e(802);
        // field id 0 means every property of the included binding changed
        if (fieldId == 0) {
            synchronized (this) {
                // Sets only the guide bit and leaves 0x2 for full rebinds. Returning true makes
                // the base class schedule a rebind.
                dirtyFlags |= 0x1L;
            }
        ANRTrace.a(802);
            return true;
        }
        ANRTrace.a(802);
        return false;
    }

    @Override
    protected void executeBindings() {
        ANRTrace.e(803);
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means changes made while bindings run set new
            // bits for the next pass instead of being wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Example: after invalidateAll the flags are 0x2 and the background is applied. After a
        // guide change alone they are 0x1, so this step is skipped but toolbar still runs below.
        if ((dirtyFlags & 0x2L) != 0) {
            ViewBindingAdapters.setShapeBackground(this.previewContainer, 0, getColorFromResource(this.previewContainer, ResCOLOR.white), 0.5F, getColorFromResource(this.previewContainer, ResCOLOR.color_cccccc), 0.0F, 18.5F, 18.5F, 0.0F, 0.0F);
        }
        // Runs even when only bit 0x1 is set, so guide changes reach the included layout.
        executeBindingsOn(toolbar);
        // A stub's binding is null until the stub inflates, so uninflated stubs are skipped.
        if(helpStubFirst.getBinding() != null){
            executeBindingsOn(helpStubFirst.getBinding());
        }
        if(helpStubSecond.getBinding() != null){
            executeBindingsOn(helpStubSecond.getBinding());
        }
        ANRTrace.a(803);
    }
}
