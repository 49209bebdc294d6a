/*
 * Binds a word item layout that holds a RelativeLayout root and one TextView. The TextView goes to
 * the superclass, while the root is kept in mRootLayout, whose tag the constructor clears. The
 * constructor's invalidateAll sets a dirty bit, and executeBindings just resets it, since the
 * layout has no expressions or variables.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.res.ANRTrace;
import com.res.provider.ResID;

public class WordTextBinding extends ItemArHotWordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        ANRTrace.e(22142);
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // tv_word takes slot 1, the only slot the superclass receives.
        sViewsWithIds.put(ResID.tv_word, 1);
        ANRTrace.a(22142);
    }

    @NonNull
    private final RelativeLayout mRootLayout;
    /**
     * Starting at -1 keeps hasPendingBindings true until the first rebind.
     */
    private long mDirtyFlags = -1L;

    public WordTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: the root at index 0 and tv_word at index 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2,
                sIncludes, sViewsWithIds));
    }

    private WordTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1]
        );
        // Slot 0 is the root; it is not passed to the superclass, so this class holds it itself.
        this.mRootLayout = (RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.e(22137);
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
        ANRTrace.a(22137);
    }

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.e(22138);
        synchronized (this) {
            if (mDirtyFlags != 0) {
                ANRTrace.a(22138);
                return true;
            }
        }
        ANRTrace.a(22138);
        return false;
    }

    /**
     * Accepts any id and value and stores nothing; there is no variable to set.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        ANRTrace.e(22139);
        boolean variableSet = true;
        ANRTrace.a(22139);
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.e(22140);
        ANRTrace.a(22140);
        return false;
    }

    @Override
    protected void executeBindings() {
        ANRTrace.e(22141);
        // Clearing the flags here is what makes hasPendingBindings return false after a pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        ANRTrace.a(22141);
    }
}
