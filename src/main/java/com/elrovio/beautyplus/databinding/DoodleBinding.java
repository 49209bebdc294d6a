/*
 * Binds a doodle item layout whose RelativeLayout root holds nine views, which are handed to the
 * CollectPromptLayoutBinding parent; two of them are styled on each rebind. sViewsWithIds locates
 * seven of the views by ID. Slots 1 and 2, bgFrame and tvName, are filled through their layout
 * tags, which the constructor clears. invalidateAll sets bit 0x1 and requests a rebind.
 * executeBindings snapshots and clears the flags under the lock, then gives both views shape
 * backgrounds when the bit is set. Neither setVariable nor onFieldChange sets a flag, so only
 * invalidateAll triggers the styling again.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.toast.ViewBindingAdapters;

import com.elrovio.widget.AutoFitTextView;
import com.elrovio.widget.IconFrontView;
import com.res.ANRTrace;
import com.res.provider.ResCOLOR;
import com.res.provider.ResID;

public class DoodleBinding extends CollectPromptLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The registered IDs fill slots 3 to 9, and slots 1 and 2 are left for the views that
        // carry layout tags.
        ANRTrace.begin(22717);
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResID.flDoodleBg, 3);
        sViewsWithIds.put(ResID.flDoodleItem, 4);
        sViewsWithIds.put(ResID.ivThumb, 5);
        sViewsWithIds.put(ResID.ivColorRing, 6);
        sViewsWithIds.put(ResID.doodle_collect, 7);
        sViewsWithIds.put(ResID.doodle_ripple, 8);
        sViewsWithIds.put(ResID.click_hand, 9);
        ANRTrace.end(22717);
    }

    @NonNull
    private final RelativeLayout rootLayout;
    // pending rebind flags
    private long mDirtyFlags = -1L;

    public DoodleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root at 0, the two tagged views at 1 and 2, and the seven ID-mapped views
        // at 3 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10,
                sIncludes, sViewsWithIds));
    }

    private DoodleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of these arguments decides which parent field each view fills, and it is not
        // slot order: slot 9 is passed first and slot 5 last, so edits here must keep each cast
        // aligned with its slot.
        super(bindingComponent, root, 0
                , (ImageView) bindings[9]
                , (IconFrontView) bindings[7]
                , (FrameLayout) bindings[1]
                , (AutoFitTextView) bindings[2]
                , (ImageView) bindings[8]
                , (FrameLayout) bindings[3]
                , (FrameLayout) bindings[4]
                , (ImageView) bindings[6]
                , (ImageView) bindings[5]
        );
        // bgFrame and tvName hold the tagged views from slots 1 and 2, and their tags are cleared
        // once the views are captured.
        this.bgFrame.setTag(null);
        this.tvName.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after every field is set, because the first rebind reads bgFrame and tvName.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.begin(22712);
        synchronized (this) {
            try {
                // Written under the lock that executeBindings uses for its snapshot, so a
                // concurrent pass either sees this bit or leaves it set for the next one.
                mDirtyFlags = 0x1L;
            } catch (Throwable e) {
                ANRTrace.end(22712);
                throw e;
            }
        }
        requestRebind();
        ANRTrace.end(22712);
    }

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.begin(22713);
        try {
            synchronized (this) {
                try {
                    // The flags start at -1, so the binding reports pending work even before
                    // invalidateAll runs.
                    if (mDirtyFlags != 0) {
                        return true;
                    }

                    boolean pending = false;
                    return pending;
                } catch (Throwable e) {
                    throw e;
                }
            }
        } finally {
            ANRTrace.end(22713);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        ANRTrace.begin(22714);
        // Returns true for any ID but stores nothing, so bound values never change the dirty
        // flags.
        ANRTrace.end(22714);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.begin(22715);
        // Returns false for every field, so observable changes never schedule a rebind.
        ANRTrace.end(22715);
        return false;
    }

    @Override
    protected void executeBindings() {
        ANRTrace.begin(22716);
        long dirtyFlags;
        synchronized (this) {
            try {
                // The flags are copied and zeroed inside the lock so that an invalidateAll
                // arriving while the views are styled sets the bit again and is not lost.
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;

            } catch (Throwable e) {
                ANRTrace.end(22716);
                throw e;
            }
        }

        // 0x1 is the only bit in use. A pass that follows invalidateAll applies both backgrounds,
        // and a second pass with no invalidateAll in between sees 0 and skips them.
        if ((dirtyFlags & 0x1L) != 0) {
            // getColorFromResource resolves each color resource through the view it styles before
            // the value reaches the adapter; the other arguments are fixed literals.
            ViewBindingAdapters.setShapeBackground(this.bgFrame, 0, getColorFromResource(this.bgFrame, ResCOLOR.color_f2f1f1),
                    0f, 0, 10, 0f, 0f, 0f, 0f);
            ViewBindingAdapters.setShapeBackground(this.tvName, 0, getColorFromResource(this.tvName, ResCOLOR.white),
                    0.5f, getColorFromResource(this.tvName, ResCOLOR.color_fb5986), 13, 0f, 0f, 0f, 0f);
        }
        ANRTrace.end(22716);
    }
}
