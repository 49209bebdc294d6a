/*
 * Maps a tree with a RelativeLayout root into 17 slots and passes the 16 id-mapped views to the
 * parent class. Nothing is ever bound. invalidateAll sets bit 0x1 and requests a rebind, and
 * executeBindings only clears the mask. After each pass, hasPendingBindings therefore returns
 * false until the next invalidateAll.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.res.ANRTrace;
import com.res.provider.ResID;

/**
 * Binding for a layout with a RelativeLayout root and no bound expressions. It only maps 16 views
 * by id.
 */
public class AppUpdateBindingImpl extends AppUpdateBinding {

    /**
     * Passed to mapBindings as the include description. Null means no included bindings are
     * placed.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Filled once in the static block and shared by all instances. mapBindings reads it to put
     * each id-bearing view into its slot.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // sIncludes is null because the layout has no include tags.
        ANRTrace.e(10241);
        sIncludes = null;
        // The indices 1 to 16 have to match the bindings[] slots cast in the constructor. Slot 0
        // is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResID.xtb, 1);
        sViewsWithIds.put(ResID.line, 2);
        sViewsWithIds.put(ResID.ll_layout_container, 3);
        sViewsWithIds.put(ResID.about_logo, 4);
        sViewsWithIds.put(ResID.app_name, 5);
        sViewsWithIds.put(ResID.about_version, 6);
        sViewsWithIds.put(ResID.ll_list, 7);
        sViewsWithIds.put(ResID.about_license, 8);
        sViewsWithIds.put(ResID.about_protocol, 9);
        sViewsWithIds.put(ResID.about_terms, 10);
        sViewsWithIds.put(ResID.about_ccpa_line, 11);
        sViewsWithIds.put(ResID.about_ccpa, 12);
        sViewsWithIds.put(ResID.about_privacy_line, 13);
        sViewsWithIds.put(ResID.about_privacy, 14);
        sViewsWithIds.put(ResID.copyright_zh, 15);
        sViewsWithIds.put(ResID.tv_collaborator, 16);
        ANRTrace.a(10241);
    }

    // views
    @NonNull
    private final RelativeLayout rootLayout;

    // bit 0x1: full rebind requested
    private long dirtyFlags = -1L;

    public AppUpdateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 17 covers the root plus the 16 id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    /**
     * The casts follow the parent's parameter order, not slot order. Slot 4 comes first and slot 1
     * comes last.
     */
    private AppUpdateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means there are no observable fields, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0

                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[15]
                , (android.view.View) bindings[2]
                , (android.view.View) bindings[13]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[14]
                , (android.view.View) bindings[11]
                , (com.elrovio.widget.title.XTitleBar) bindings[1]
        );
        // Slot 0 is the root view itself. It is kept here because the parent constructor takes no
        // root argument.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Starts with a pending rebind. Because no expressions exist, the rebind only clears the
        // flags.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        ANRTrace.e(10236);
        // Assignment replaces the initial -1 with the single bit 0x1.
        synchronized (this) {
                dirtyFlags = 0x1L;
        }
        // Schedules the pass that clears the mask. Until that pass runs, hasPendingBindings
        // returns true.
        requestRebind();
        ANRTrace.a(10236);
    }

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.e(10237);
        synchronized (this) {
                if (dirtyFlags != 0) {
                    ANRTrace.a(10237);
                    return true;
                }
        }
        ANRTrace.a(10237);
        return false;
    }

    /**
     * Accepts any variable id and reports success without storing anything.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The paired trace calls are the whole body. The id and the value are both ignored.
        ANRTrace.e(10238);
        ANRTrace.a(10238);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so false is returned and no rebind is requested.
        ANRTrace.e(10239);
        ANRTrace.a(10239);
        return false;
    }

    /**
     * There is nothing to bind. Clearing the flags makes hasPendingBindings return false
     * afterwards.
     */
    @Override
    protected void executeBindings() {
        ANRTrace.e(10240);
        // Unlike executeBindings in the other bindings, the flags are not copied into a local,
        // because no branch reads them.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        ANRTrace.a(10240);
    }
}
