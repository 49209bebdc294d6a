/*
 * Binds a settings screen with a title bar and four quality rows. Each row has a container, a
 * label, an image and a divider. The static table gives each of those 17 view ids a slot from 1 to
 * 17, and mapBindings fills an 18-slot array with the root LinearLayout in slot 0. The constructor
 * hands the views to the superclass and keeps the root itself. invalidateAll marks the binding
 * dirty, and executeBindings only clears that mark because nothing is bound by expression.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.res.ANRTrace;
import com.res.provider.ResID;

@SuppressWarnings("unchecked")
public class SettingQualityBinding extends QualityBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final LinearLayout rootLayout;
    static {
        ANRTrace.e(10200);
        sIncludes = null;
        // Each id gets a distinct slot that the constructor casts by position. Reordering or
        // renumbering an entry here requires changing the matching bindings index in the
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResID.xtb, 1);
        sViewsWithIds.put(ResID.rl_quality_lower, 2);
        sViewsWithIds.put(ResID.tv_lower, 3);
        sViewsWithIds.put(ResID.iv_lower, 4);
        sViewsWithIds.put(ResID.setting_divide_1, 5);
        sViewsWithIds.put(ResID.rl_quality_normal, 6);
        sViewsWithIds.put(ResID.tv_normal, 7);
        sViewsWithIds.put(ResID.iv_normal, 8);
        sViewsWithIds.put(ResID.setting_divide_2, 9);
        sViewsWithIds.put(ResID.rl_quality_higher, 10);
        sViewsWithIds.put(ResID.tv_higher, 11);
        sViewsWithIds.put(ResID.iv_higher, 12);
        sViewsWithIds.put(ResID.setting_divide_3, 13);
        sViewsWithIds.put(ResID.rl_quality_ultra, 14);
        sViewsWithIds.put(ResID.tv_ultra, 15);
        sViewsWithIds.put(ResID.iv_ultra, 16);
        sViewsWithIds.put(ResID.setting_divide_4, 17);
        ANRTrace.a(10200);
    }

    public SettingQualityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the root slot plus the 17 ids in the table, which fill slots 1 through 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private SettingQualityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are grouped by view type, not by slot order. The images come in slots 12,
        // 4, 8, 16, then the rows, dividers and labels in the same higher, lower, normal, ultra
        // order, and the title bar from slot 1 comes last. The order must match the superclass
        // constructor's parameters.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[17]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (com.elrovio.widget.title.XTitleBar) bindings[1]
            );
        // Slot 0 is always the root, so casting it to LinearLayout relies on the layout's root
        // being that type.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Records this binding on the root so that it can be retrieved from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        try {
            ANRTrace.e(10195);
            synchronized(this) {
                    // Bit 0x1 replaces the all-ones starting value. hasPendingBindings stays true
                    // until executeBindings clears it.
                    mDirtyFlags = 0x1L;
            }
            requestRebind();
            ANRTrace.a(10195);
        }
        catch (Throwable exception) {
            throw exception;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        try {
            ANRTrace.e(10196);
            synchronized(this) {
                if (mDirtyFlags != 0) {
                    ANRTrace.a(10196);
                    return true;
                }
            }
            ANRTrace.a(10196);
            return false;
        }
        catch (Throwable exception) {
            throw exception;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        try {
            ANRTrace.e(10197);
            ANRTrace.a(10197);
            // Without declared variables, any id and value are ignored and reported as set.
            return true;
        }
        catch (Throwable exception) {
            throw exception;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        try {
            ANRTrace.e(10198);
            ANRTrace.a(10198);
            // No observable fields are registered, so a change never asks for a rebind.
            return false;
        }
        catch (Throwable exception) {
            throw exception;
        }
    }

    @Override
    protected void executeBindings() {
        try {
            ANRTrace.e(10199);
            synchronized(this) {
                // With no bound expressions, clearing the flags is the whole pass.
                mDirtyFlags = 0;
            }
        }
        finally {
            ANRTrace.a(10199);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
