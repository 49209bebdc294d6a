/*
 * Binds the movie flare layout. The static block gives five views their slots by id, and the
 * constructor fills seven slots. It passes five views to the superclass in that class's field
 * order, keeps the root and the seek text view locally, clears their tags and invalidates. Each
 * pass reads and clears mDirtyFlags under the lock. When bit 0x1 was set, it links the camera text
 * view to the seek bar through ViewUtils2.bindXSeekCameraText. No variables or observed fields
 * feed the flags.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.util.ViewUtils2;
import com.elrovio.widget.IconFrontView;
import com.elrovio.widget.XSeekBar;
import com.elrovio.widget.part.XSeekCameraTextView;
import com.elrovio.widget.round.RoundFrameLayout;
import com.res.ANRTrace;
import com.res.provider.ResID;

/**
 * Binds a layout with five id-bearing views plus a root and one untagged seek text view; the slot
 * numbers in sViewsWithIds must match the casts in the private constructor.
 */
public class FragmentMovieFlareBindingImpl extends FragmentMovieFlareBinding{

    /**
     * Null: no included binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Slot 0, the root. It is kept only so its tag can be cleared.
     */
    @NonNull
    private final FrameLayout mRootLayout;

    /**
     * Slot 1 is not in the id map, so mapBindings finds this view by its binding tag.
     */
    @NonNull
    private final XSeekCameraTextView mCameraTextView;

    /**
     * -1 sets every bit. The constructor's invalidateAll narrows it to 0x1 before the first pass.
     */
    private long mDirtyFlags = -1;

    static {
        ANRTrace.e(9286);
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResID.rl_blur_container, 2);
        sViewsWithIds.put(ResID.xsb, 3);
        sViewsWithIds.put(ResID.cl_blur_mode, 4);
        sViewsWithIds.put(ResID.rv_flare, 5);
        sViewsWithIds.put(ResID.ifv_close, 6);
        ANRTrace.a(9286);
    }

    public FragmentMovieFlareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 root, 1 the tagged camera text view, 2 to 6 from sViewsWithIds; raising
        // an id past 6 needs a larger count here.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentMovieFlareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass order differs from slot order: 4, 6, 2, 5, 3. Each cast must match the view
        // at that slot, or construction throws ClassCastException.
        super(bindingComponent, root, 0
                , (RoundFrameLayout) bindings[4]
                , (IconFrontView) bindings[6]
                , (RelativeLayout) bindings[2]
                , (RecyclerView) bindings[5]
                , (XSeekBar) bindings[3]
        );
        this.mRootLayout = (FrameLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mCameraTextView = (XSeekCameraTextView) bindings[1];
        this.mCameraTextView.setTag(null);
        // Tags must be cleared before setRootTag so mapBindings output is not reused as binding
        // tags.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.e(9281);
        synchronized (this) {
            // Only bit 0x1 is used here, so invalidation sets exactly that bit rather than all
            // ones.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
        ANRTrace.a(9281);
    }

    @Override
    public boolean hasPendingBindings() {
        // Each return path calls ANRTrace.a with the same number as its e.
        ANRTrace.e(9282);
        synchronized (this) {
            if (mDirtyFlags != 0) {
                ANRTrace.a(9282);
                return true;
            }
        }
        ANRTrace.a(9282);
        return false;
    }

    /**
     * Accepts every id and stores nothing, because the layout has no variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        ANRTrace.e(9283);
        ANRTrace.a(9283);
        return true;
    }

    /**
     * Always false because the constructor registered zero observable fields.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.e(9284);
        ANRTrace.a(9284);
        return false;
    }

    @Override
    protected void executeBindings() {
        ANRTrace.e(9285);
        // Copied under the lock, so an invalidateAll during the pass sets 0x1 again and triggers
        // another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs once per invalidation; the seek bar is read from the superclass field, so it must
        // already be assigned by super before the first rebind.
        if ((dirtyFlags & 0x1L) != 0) {
                ViewUtils2.bindXSeekCameraText(this.mCameraTextView, this.seekBar);
        }
        ANRTrace.a(9285);
    }
}
