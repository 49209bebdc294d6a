/*
 * Binds a dialog layout that has a code input and two buttons, and on a full rebind gives the
 * content panel and the input rounded shape backgrounds. mapBindings fills five slots: the
 * container, the content layout and the input are found by tag, and the two buttons by id. The
 * constructor passes the input and buttons to the superclass and keeps the container and content
 * layout locally. A single dirty bit, shared under the object's lock, drives all of it:
 * invalidateAll sets it, hasPendingBindings tests it, and executeBindings copies and clears it
 * before drawing.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.res.ANRTrace;
import com.res.provider.ResCOLOR;
import com.res.provider.ResID;

import app.toast.ViewBindingAdapters;

/**
 * There are no variables, so the only bound values are the two fixed backgrounds drawn in
 * executeBindings.
 */
public class DialogEnterPreEnvCodeBindingImpl extends DialogEnterPreEnvCodeBinding  {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        ANRTrace.e(8547);
        sViewsWithIds = new SparseIntArray();
        // Only the two buttons are found by id. Slots 0 to 2 (root, content layout, code input)
        // are found through their tags, which the constructor clears once read.
        sViewsWithIds.put(ResID.vTvCancel, 3);
        sViewsWithIds.put(ResID.vTvConfirm, 4);
        ANRTrace.a(8547);
    }
    // views
    @NonNull
    private final FrameLayout containerLayout;
    /**
     * Slot 1 is kept as a field because executeBindings draws its background.
     */
    @NonNull
    private final LinearLayout contentLayout;

    public DialogEnterPreEnvCodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is one above the highest slot, 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogEnterPreEnvCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the tag-found input. Slots 3 and 4 are vTvCancel and vTvConfirm, as set in the
        // id map.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Each tag is set to null after mapping, so these views' tags are free for other use.
        this.containerLayout = (android.widget.FrameLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        // The input is the third tag-found view, so its tag is cleared here like the two locals.
        this.vEtInput.setTag(null);
        setRootTag(root);
        // This is called last, so the first pass, which draws both backgrounds, runs against a
        // fully attached binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.e(8542);
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
        ANRTrace.a(8542);
    }

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.e(8543);
        synchronized(this) {
            // This is true from construction until the first executeBindings zeroes the flags.
            if (dirtyFlags != 0) {
                ANRTrace.a(8543);
                return true;
            }
        }
        ANRTrace.a(8543);
        return false;
    }

    /**
     * No variable ids exist. Every id is still reported as accepted, and nothing is stored.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        ANRTrace.e(8544);
        boolean variableSet = true;
        ANRTrace.a(8544);
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.e(8545);
        ANRTrace.a(8545);
        // Nothing is observed, so a field change never causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        ANRTrace.e(8546);
        // Copy and clear under the lock, then work outside it. An invalidateAll that lands after
        // the copy sets the flag again and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // This starts at 0 on every pass and holds a real color only inside the block below.
        int colorFromResource = 0;
        // Bit 0 is the only flag. Both invalidateAll and the all-ones initial value set it, so the
        // backgrounds are applied on the first pass.
        if((dirtyFlags & 0x1L) != 0) {

                // Each color is resolved from the view it is applied to.
                colorFromResource = getColorFromResource(contentLayout, ResCOLOR.white);

                ViewBindingAdapters.setShapeBackground(this.contentLayout, 0, colorFromResource, 0f, 0, 10f, 0f, 0f, 0f, 0f);
                ViewBindingAdapters.setShapeBackground(this.vEtInput, 0, getColorFromResource(vEtInput, ResCOLOR.white), 1f, getColorFromResource(vEtInput, ResCOLOR.color_19000000), 5f, 0f, 0f, 0f, 0f);
        }
        ANRTrace.a(8546);
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
