/*
 * Maps a Giphy search layout into ten slots and passes them all to the superclass, but binds no
 * values, because executeBindings only clears the dirty flags. The root FrameLayout sits in slot 0
 * and is the only view whose tag the constructor clears; the other nine are found through
 * sViewsWithIds. The flag cycle still runs, so hasPendingBindings reports true from construction
 * until the first binding pass empties the flags.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.res.ANRTrace;
import com.res.provider.ResID;

public class GiphySearchBinding extends FragmentArGiphyMaterialBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        ANRTrace.enter(33104);
        // Ids fill slots 1 to 9; slot 0, the root, is not listed and is found by its tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResID.ar_giphy_rl, 1);
        sViewsWithIds.put(ResID.iv_close, 2);
        sViewsWithIds.put(ResID.et, 3);
        sViewsWithIds.put(ResID.tv_cancel, 4);
        sViewsWithIds.put(ResID.ar_giphy_title_tv, 5);
        sViewsWithIds.put(ResID.refresh, 6);
        sViewsWithIds.put(ResID.rv, 7);
        sViewsWithIds.put(ResID.pb_refresh, 8);
        sViewsWithIds.put(ResID.tv_empty, 9);
        ANRTrace.exit(33104);
    }
    private long mDirtyFlags = -1L;
    public GiphySearchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // An array size of 10 covers slots 0 to 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private GiphySearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go in the superclass's parameter order, so the slot numbers jump around; each cast
        // must fit the view in that slot.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[3]
            , (com.elrovio.widget.PressImageView) bindings[2]
            , (android.widget.ProgressBar) bindings[8]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[0]
            , (RecyclerView) bindings[7]
            , (com.elrovio.widget.PressTextView) bindings[4]
            , (com.elrovio.widget.AutoFitTextView) bindings[9]
            );
        this.frameLayout.setTag(null);
        setRootTag(root);
        // Leaves the view pending until the first executeBindings pass clears the flag.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        ANRTrace.enter(33099);
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
        ANRTrace.exit(33099);
    }
    @Override
    public boolean hasPendingBindings() {
        ANRTrace.enter(33100);
        synchronized(this) {
            if (mDirtyFlags != 0) {
                ANRTrace.exit(33100);
                return true;
            }
        }
        ANRTrace.exit(33100);
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist here; any id is accepted and the value is dropped.
        ANRTrace.enter(33101);
        ANRTrace.exit(33101);
        return true;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields registered in the constructor, this returns false.
        ANRTrace.enter(33102);
        ANRTrace.exit(33102);
        return false;
    }


    @Override
    protected void executeBindings() {
        ANRTrace.enter(33103);
        // With nothing to bind, the pass only clears the flags under the lock, after which
        // hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        ANRTrace.exit(33103);
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
