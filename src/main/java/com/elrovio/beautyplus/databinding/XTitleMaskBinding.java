/*
 * Concrete binding whose root is a FrameLayout, built on DoodleShopBinding by locating five child
 * views through ViewDataBinding.mapBindings. The static block maps each view id to a slot of the
 * bindings array, and the private constructor casts those slots and hands them to the superclass.
 * Pending state is a single pendingFlags value guarded by synchronized(this). invalidateAll sets
 * it and requests a rebind, executeBindings clears it, and hasPendingBindings reports whether it
 * is nonzero.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.elrovio.widget.mask.MaskContainer;
import com.elrovio.widget.title.XTitleBar;
import com.res.ANRTrace;
import com.res.provider.ResID;

public class XTitleMaskBinding extends DoodleShopBinding {

    /**
     * Null, so mapBindings resolves no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable
    private static final SparseIntArray viewIdMap;

    @NonNull
    private final FrameLayout rootContainer;

    private long pendingFlags;

    static {
        ANRTrace.e(24331);
        includedLayouts = null;
        // Slot numbers must agree with the casts in the private constructor. For example, the view
        // with id ResID.mask is stored at bindings[2] and passed on as a MaskContainer.
        SparseIntArray map = new SparseIntArray();
        viewIdMap = map;
        map.put(ResID.xtb, 1);
        map.put(ResID.mask, 2);
        map.put(ResID.rv_group, 3);
        map.put(ResID.vp, 4);
        map.put(ResID.detailContainer, 5);
        ANRTrace.a(24331);
    }

    public XTitleMaskBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        // The count 6 must exceed the largest slot in viewIdMap, which is 5. Slot 0 holds the
        // root, read back as a FrameLayout.
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, includedLayouts, viewIdMap));
    }

    private XTitleMaskBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0, (FrameLayout) bindings[5], (MaskContainer) bindings[2], (RecyclerView) bindings[3], (ViewPager2) bindings[4], (XTitleBar) bindings[1]);
        // Any nonzero value marks bindings as pending; invalidateAll below replaces it with 1.
        this.pendingFlags = -1L;
        FrameLayout rootLayout = (FrameLayout) bindings[0];
        this.rootContainer = rootLayout;
        // Clears the tag that mapBindings read from the root. setRootTag then records this binding
        // on the view so it can be looked up from that view.
        rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    protected void executeBindings() {
        try {
            ANRTrace.e(24330);
            try {
                synchronized (this) {
                    // Nothing is bound beyond clearing the flags. After a rebind,
                    // hasPendingBindings returns false until invalidateAll runs again.
                    this.pendingFlags = 0L;
                }
            } finally {
                ANRTrace.a(24330);
            }
        } catch (Throwable throwable) {
            throw throwable;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        try {
            ANRTrace.e(24327);
            try {
                synchronized (this) {
                    long flags = this.pendingFlags;
                    boolean pending = false;
                    if (flags != 0) {
                        pending = true;
                    }
                    return pending;
                }
            } finally {
                ANRTrace.a(24327);
            }
        } catch (Throwable throwable) {
            throw throwable;
        }
    }

    @Override
    public void invalidateAll() {
        try {
            ANRTrace.e(24326);
            try {
                synchronized (this) {
                    this.pendingFlags = 1L;
                }
                // Called after the lock is released, once the flag is already set.
                requestRebind();
            } finally {
                ANRTrace.a(24326);
            }
        } catch (Throwable throwable) {
            throw throwable;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.e(24329);
        ANRTrace.a(24329);
        // No field change ever triggers a rebind, in line with the localFieldCount of 0 passed to
        // the superclass.
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        ANRTrace.e(24328);
        ANRTrace.a(24328);
        // Returns true for every variableId and keeps no value.
        return true;
    }
}
