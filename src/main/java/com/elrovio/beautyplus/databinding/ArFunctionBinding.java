/*
 * Binds the AR function layout to the view fields declared in FragmentArBinding and has no data
 * variables or expressions of its own. The constructor has mapBindings walk the inflated tree into
 * a 16-slot array using the id-to-slot table from the static block. It then casts each slot to the
 * parent's field types and links the ViewStubProxy for slot 15 back to this binding. invalidateAll
 * marks the binding dirty and asks for a rebind; executeBindings then clears the flag and forwards
 * the pass to the stub's binding once one exists.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.ipar.ArSeekComponent;
import com.elrovio.widget.IconFrontView;
import com.elrovio.widget.round.RoundFrameLayout;
import com.res.ANRTrace;
import com.res.provider.ResID;

public class ArFunctionBinding extends FragmentArBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Starts at -1 so every bit reads dirty; the constructor's invalidateAll then narrows it to
     * 0x1, the only bit this class ever sets.
     */
    private long mDirtyFlags = -1L;

    static {
        ANRTrace.e(22624);
        sIncludes = null;
        // Each entry maps a view id to its slot in the array that mapBindings fills; slot 0 is
        // kept for the root, so the ids take slots 1 to 15.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResID.ll_cancel_tips, 1);
        sViewsWithIds.put(ResID.tv_tips, 2);
        sViewsWithIds.put(ResID.iv_indicator, 3);
        sViewsWithIds.put(ResID.arSeekbarComponent, 4);
        sViewsWithIds.put(ResID.rfl_background, 5);
        sViewsWithIds.put(ResID.v_top, 6);
        sViewsWithIds.put(ResID.v_bottom, 7);
        sViewsWithIds.put(ResID.iv_cancel, 8);
        sViewsWithIds.put(ResID.arTabContainer, 9);
        sViewsWithIds.put(ResID.arSearchIcon, 10);
        sViewsWithIds.put(ResID.BArContainer, 11);
        sViewsWithIds.put(ResID.rv_group, 12);
        sViewsWithIds.put(ResID.line_bottom_v, 13);
        sViewsWithIds.put(ResID.vp, 14);
        sViewsWithIds.put(ResID.ipArContainer, 15);
        ANRTrace.a(22624);
    }

    public ArFunctionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ArFunctionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order here must follow the parameter order of the FragmentArBinding constructor.
        // For example slot 11, from BArContainer, goes first as a LinearLayout, and slot 15, from
        // ipArContainer, is wrapped in a ViewStubProxy rather than passed as a view.
        super(bindingComponent, root, 0, (android.widget.LinearLayout) bindings[11], (IconFrontView) bindings[10], (ArSeekComponent) bindings[4], (RecyclerView) bindings[9], new ViewStubProxy((ViewStub) bindings[15]), (IconFrontView) bindings[8], (ImageView) bindings[3], (View) bindings[13], (android.widget.LinearLayout) bindings[1], (FrameLayout) bindings[5], (FrameLayout) bindings[0], (RecyclerView) bindings[12], (TextView) bindings[2], (View) bindings[7], (RoundFrameLayout) bindings[6], (ViewPager) bindings[14]);
        // Lets the proxy attach the binding it creates on inflation to this one, which
        // executeBindings relies on when forwarding.
        this.viewStub.setContainingBinding(this);
        this.contentFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        try {
            ANRTrace.e(22619);
            synchronized (this) {
                mDirtyFlags = 0x1L;
            }
        } catch (Throwable th) {
            ANRTrace.a(22619);
            throw th;
        }
        requestRebind();
        ANRTrace.a(22619);
    }

    @Override
    public boolean hasPendingBindings() {
        try {
            ANRTrace.e(22620);
            synchronized (this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
            return false;
        } finally {
            ANRTrace.a(22620);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        try {
            ANRTrace.e(22621);
            // Any variable id is accepted and nothing is stored, because this class has no field
            // to hold a variable.
            boolean variableSet = true;
            return variableSet;
        } finally {
            ANRTrace.a(22621);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        try {
            ANRTrace.e(22622);
            return false;
        } finally {
            ANRTrace.a(22622);
        }
    }

    @Override
    protected void executeBindings() {
        try {
            ANRTrace.e(22623);
            synchronized (this) {
                // Flags are cleared before forwarding, so an invalidateAll that arrives during the
                // pass sets the bit again and schedules another pass instead of being lost.
                mDirtyFlags = 0;
            }
        } catch (Throwable th) {
            ANRTrace.a(22623);
            throw th;
        }
        // the stub's binding exists only once the stub has been inflated
        if (viewStub.getBinding() != null) {
            executeBindingsOn(viewStub.getBinding());
        }
        ANRTrace.a(22623);
    }
}
