/*
 * Maps a CardView root and five child views into six slots and passes the five children to the
 * parent class. Nothing is bound. The dirty mask is declared at the end of the class and starts as
 * all ones. invalidateAll sets it to 1 and requests a rebind, and executeBindings clears it, which
 * is the whole rebind.
 */
package com.elrovio.beautyplus.databinding;

import android.view.View;

import com.res.ANRTrace;

/**
 * Binding for a CardView root with five id-bearing children in slots 1 to 5, no variables and no
 * observed fields.
 */
public class BackgroundTextureItemBindingImpl extends BackgroundTextureItemBinding {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Every enter call has an exit with the same number before each return, including the
        // early return in hasPendingBindings.
        ANRTrace.enter(33757);
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.res.provider.ResID.ivThumb, 1);
        sViewsWithIds.put(com.res.provider.ResID.ivNew, 2);
        sViewsWithIds.put(com.res.provider.ResID.ivPayMark, 3);
        sViewsWithIds.put(com.res.provider.ResID.ivDownload, 4);
        sViewsWithIds.put(com.res.provider.ResID.rlv, 5);
        ANRTrace.exit(33757);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    /**
     * mapBindings finds the id-bearing children through sViewsWithIds. The root is found through
     * its tag and placed in slot 0.
     */
    public BackgroundTextureItemBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Size 6 is the root slot plus the five mapped ids; it must grow with sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private BackgroundTextureItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass order differs from slot order: download (4), new (2), pay mark (3), thumb
        // (1), then the loading view (5). A swap here would still compile, because all four image
        // slots are cast to ImageView.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[1]
                , (com.elrovio.widget.RotateLoadingView) bindings[5]
        );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // The root tag is cleared before setRootTag claims it for this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        ANRTrace.enter(33752);
        // Locked so that a concurrent executeBindings clearing the mask cannot interleave with
        // this write.
        synchronized(this) {
                // Bit 0 is the only flag; it marks the single pending full rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
        ANRTrace.exit(33752);
    }

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.enter(33753);
       // Reads the same mask that invalidateAll sets and executeBindings clears, under the same
       // lock.
       synchronized(this) {
            if (mDirtyFlags != 0) {
                ANRTrace.exit(33753);
                return true;
            }
        }
        ANRTrace.exit(33753);
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // variableSet is never cleared, so every id is reported as set and the value is dropped.
        ANRTrace.enter(33754);
        boolean variableSet = true;
        ANRTrace.exit(33754);
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so false is returned and no rebind is requested.
        ANRTrace.enter(33755);
        ANRTrace.exit(33755);
        return false;
    }

    @Override
    protected void executeBindings() {
        ANRTrace.enter(33756);
        synchronized(this) {
            // There is nothing to bind, so clearing the flag is the whole rebind and
            // hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
        ANRTrace.exit(33756);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
