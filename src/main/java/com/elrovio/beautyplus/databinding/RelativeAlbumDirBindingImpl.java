/*
 * Binds one album-directory list row, a RelativeLayout holding a thumbnail and three text views,
 * without any bound variables. mapBindings gathers the root plus four views found by id into a
 * five-slot array. The root is kept in mboundView0. The others go to the superclass in slot order
 * 4, 2, 3, 1: the views with ids album_dir_item_num, album_dir_name, album_dir_path and
 * album_dir_thumb. A dirty flag set by invalidateAll and cleared by executeBindings is the only
 * state, and nothing is written to the views.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.res.ANRTrace;
import com.res.provider.ResID;

public class RelativeAlbumDirBindingImpl extends AlbumListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // 根布局
    @NonNull
    private final RelativeLayout mboundView0;
    private long mDirtyFlags = -1L;

    static {
        ANRTrace.e(35383);
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResID.album_dir_thumb, 1);
        sViewsWithIds.put(ResID.album_dir_name, 2);
        sViewsWithIds.put(ResID.album_dir_path, 3);
        sViewsWithIds.put(ResID.album_dir_item_num, 4);
        ANRTrace.a(35383);
    }

    public RelativeAlbumDirBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: index 0 for the root and 1 to 4 for the ids in sViewsWithIds; for example,
        // album_dir_thumb sits at 1 and is passed last, as the ImageView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private RelativeAlbumDirBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (ImageView) bindings[1]
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.e(35379);
        synchronized (this) {
            if (mDirtyFlags != 0) {
                ANRTrace.a(35379);
                return true;
            }
        }
        ANRTrace.a(35379);
        return false;
    }

    @Override
    public void invalidateAll() {
        ANRTrace.e(35378);
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
        ANRTrace.a(35378);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        ANRTrace.e(35380);
        ANRTrace.a(35380);
        // Returns true for any id, though no variable is kept.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.e(35381);
        boolean handled = false;
        ANRTrace.a(35381);
        // The 0 passed to the superclass means no observed fields, so a change callback is never
        // handled here.
        return handled;
    }

    @Override
    protected void executeBindings() {
        ANRTrace.e(35382);
        synchronized (this) {
            mDirtyFlags = 0;
        }
        ANRTrace.a(35382);
    }

}
