/*
 * Binds a relight panel rooted at a FrameLayout to the views of FragmentRelightFaceBinding, ties
 * its two XSeekBubbleViews to seek bars, and raises each bubble by the page margin from
 * StudioLayoutSizes. mDirtyFlags has a fragment bit 0x1 and a constant bit 0x2, but only
 * invalidateAll and the all-ones starting value set any bit, so executeBindings does its work
 * after invalidateAll. setVariable accepts binding ID 5 and forwards the value to setFragment,
 * which only stores it.
 */
package com.elrovio.beautyplus.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elrovio.studio.StudioLayoutSizes;
import com.res.ANRTrace;
import com.res.provider.ResID;

public class RelightAdjustLayoutBindingImpl extends FragmentRelightFaceBinding {

    private static final  ViewDataBinding.IncludedLayouts sIncludes;
    private static final  android.util.SparseIntArray sViewsWithIds;
    static {
        ANRTrace.e(30384);
        sIncludes = null;
        // Slots 1 and 2, the two bubble views, are not in this table; they are found by binding
        // tag and have their tags cleared in the constructor, and slot 0 is the root, making 9
        // slots in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ResID.tv_hue, 3);
        sViewsWithIds.put(ResID.tv_bright, 4);
        sViewsWithIds.put(ResID.tv_soft, 5);
        sViewsWithIds.put(ResID.xsb_hue, 6);
        sViewsWithIds.put(ResID.xsb_bright, 7);
        sViewsWithIds.put(ResID.xsb_soft, 8);
        ANRTrace.a(30384);
    }
    // views
    @NonNull
    private final FrameLayout rootLayout;

    public RelightAdjustLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private RelightAdjustLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order: slots 4, 3 and 5 are the three
        // BoldTextViews, slots 2 and 1 are the bubble views, and slot 6 is the only ColorSeekBar.
        super(bindingComponent, root, 0
            , (com.elrovio.widget.BoldTextView) bindings[4]
            , (com.elrovio.widget.BoldTextView) bindings[3]
            , (com.elrovio.widget.BoldTextView) bindings[5]
            , (com.elrovio.widget.part.XSeekBubbleView) bindings[2]
            , (com.elrovio.widget.part.XSeekBubbleView) bindings[1]
            , (com.elrovio.widget.XSeekBar) bindings[7]
            , (com.elrovio.studio.function.relight.ColorSeekBar) bindings[6]
            , (com.elrovio.widget.XSeekBar) bindings[8]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.secondSeekBubbleView.setTag(null);
        this.seekBubbleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.e(30378);
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
        ANRTrace.a(30378);
    }

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.e(30379);
        synchronized(this) {
            if (mDirtyFlags != 0) {
                ANRTrace.a(30379);
                return true;
            }
        }
        ANRTrace.a(30379);
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        ANRTrace.e(30380);
        boolean variableSet = true;
            // 5 is the binding id of the fragment variable
            if (5 == variableId) {
                setFragment((androidx.fragment.app.Fragment) variable);
            }
            else {
                variableSet = false;
            }
        ANRTrace.a(30380);
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable androidx.fragment.app.Fragment Fragment) {
        ANRTrace.e(30381);
        // Stores the fragment without setting bit 0x1 or requesting a rebind, and executeBindings
        // never reads mFragment, so setting it changes no view.
        this.mFragment = Fragment;
        ANRTrace.a(30381);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.e(30382);
        boolean value = false;
        ANRTrace.a(30382);
        return value;
    }

    @Override
    protected void executeBindings() {
        ANRTrace.e(30383);
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Stays 0 unless bit 0x2 is set, and the only block that uses it tests the same bit.
        int pageMargin = 0;

        if ((dirtyFlags & 0x2L) != 0) {
            pageMargin = StudioLayoutSizes.INSTANCE.getPageMargin();
        }
        // After invalidateAll the flags are 0x2, so this block rebinds both bubbles and gives each
        // the same elevation; a pass with only 0x1 set would skip it, though nothing in this class
        // sets 0x1 on its own.
        if ((dirtyFlags & 0x2L) != 0) {
                // The second bubble follows xsbRange (slot 8) and the first follows xsbIntensity
                // (slot 7).
                com.elrovio.util.ViewUtils2.bindXSeekBubble(this.secondSeekBubbleView, this.xsbRange);
                app.toast.ViewBindingAdapters.setElevation(this.secondSeekBubbleView, pageMargin);
                com.elrovio.util.ViewUtils2.bindXSeekBubble(this.seekBubbleView, this.xsbIntensity);
                app.toast.ViewBindingAdapters.setElevation(this.seekBubbleView, pageMargin);
        }
        ANRTrace.a(30383);
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): null
    flag mapping end*/
}
