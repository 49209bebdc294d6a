/*
 * Binds a card layout under a RelativeLayout root, resolving six child views and handing them to
 * LayoutMiniGridBinding, with no variables or observed fields. invalidateAll sets the single
 * full-invalidation bit and requests a rebind; executeBindings only clears that bit.
 * hasPendingBindings is therefore true between the two calls and false after.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.res.ANRTrace;
import com.res.provider.ResID;

public class DownloadCardBinding extends LayoutMiniGridBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        ANRTrace.e(10052);
        includedLayouts = null;
        // Slots run from 1 to 6 in this put order; slot 0 is the RelativeLayout root, which is why
        // the constructor asks mapBindings for 7 entries.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ResID.cv_bg, 1);
        viewsWithIds.put(ResID.iv_download, 2);
        viewsWithIds.put(ResID.pb, 3);
        viewsWithIds.put(ResID.iv_icon, 4);
        viewsWithIds.put(ResID.iv_new_feature, 5);
        viewsWithIds.put(ResID.tv_title, 6);
        ANRTrace.a(10052);
    }
        // views
    @NonNull
    private final RelativeLayout mboundView0;
    private long mDirtyFlags = -1L;

    public DownloadCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewsWithIds));
    }
    private DownloadCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in its own parameter order, not slot order: slot 3, the
        // progress view, goes fifth, after slots 4 and 5. Reordering either list means checking
        // the other.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[5]
            , (com.elrovio.widget.CircleDownloadProgressView) bindings[3]
            , (com.elrovio.widget.AutoFitTextView) bindings[6]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the layout tag from the root view once the view has been matched.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.e(10047);
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
        ANRTrace.a(10047);
    }

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.e(10048);
        synchronized(this) {
            // Reads under the same lock that invalidateAll and executeBindings write under, so a
            // flag set on another thread is seen.
            if (mDirtyFlags != 0) {
                ANRTrace.a(10048);
                return true;
            }
        }
        ANRTrace.a(10048);
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        ANRTrace.e(10049);
        ANRTrace.a(10049);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.e(10050);
        ANRTrace.a(10050);
        return false;
    }

    @Override
    protected void executeBindings() {
        ANRTrace.e(10051);
        synchronized (this) {
            mDirtyFlags = 0;
        }
        ANRTrace.a(10051);
    }
}
