/*
 * Holds the puzzle activity's views and gives three of them a shape background. The static block
 * assigns ids to slots 4 to 12, and tagged views fill slots 0 to 3. The private constructor hands
 * twelve of the thirteen slots to the superclass and keeps the root itself. Construction clears
 * the tags, links the binding to root and calls invalidateAll, which sets mDirtyFlags to 1 and
 * requests a rebind. executeBindings then takes and clears the flags under the lock. When bit 0x1
 * was set, it resolves three colors and applies the backgrounds for pressImage, label and tabView.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.toast.ViewBindingAdapters;

import com.elrovio.puzzle.patchedworld.PatchedWorldView;
import com.elrovio.studio.text.TextTabView;
import com.elrovio.widget.AutoFitTextView;
import com.elrovio.widget.PressImageView;
import com.elrovio.widget.XSeekBar;
import com.res.ANRTrace;
import com.res.provider.ResCOLOR;
import com.res.provider.ResID;

/**
 * Binds thirteen view slots from the root layout. It has no variables and no observed fields, so
 * only one dirty bit exists, set by invalidateAll.
 */
public class PuzzleActivityBindingImpl extends PuzzleActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    // dirty flag
    private long mDirtyFlags = -1L;

    static {
        // Every ANRTrace.begin here and below is paired with an end that carries the same id, on
        // every return path.
        ANRTrace.begin(33935);
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps each view id to its slot in the bindings array. Slots 0 to 3 are not listed because
        // they are found by their layout tags. Every index must stay below the 13 passed to
        // mapBindings.
        sViewsWithIds.put(ResID.pwv_puzzle, 4);
        sViewsWithIds.put(ResID.fragment_container, 5);
        sViewsWithIds.put(ResID.bottomView, 6);
        sViewsWithIds.put(ResID.puzzle_rv, 7);
        sViewsWithIds.put(ResID.line1, 8);
        sViewsWithIds.put(ResID.rv_ratio, 9);
        sViewsWithIds.put(ResID.line2, 10);
        sViewsWithIds.put(ResID.spacing, 11);
        sViewsWithIds.put(ResID.puzzle_board_sb, 12);
        ANRTrace.end(33935);
    }


    /**
     * Public entry point: builds the slot array, then delegates to the private constructor that
     * assigns the views.
     */
    public PuzzleActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the bindings array size and must exceed the largest slot index (12). A new slot
        // needs a larger count here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    /**
     * Receives the array from mapBindings; the slot indices used below match the static id map and
     * the tags found in the layout.
     */
    private PuzzleActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the superclass constructor's parameter order; a swapped slot fails
        // with a ClassCastException at runtime. 0 local fields means nothing is observed.
        super(bindingComponent, root,
                0,
                (ConstraintLayout) bindings[6],
                (FrameLayout) bindings[5],
                (PressImageView) bindings[1],
                (AutoFitTextView) bindings[2],
                (View) bindings[8],
                (View) bindings[10],
                (XSeekBar) bindings[12],
                (RecyclerView) bindings[7],
                (PatchedWorldView) bindings[4],
                (RecyclerView) bindings[9],
                (TextView) bindings[11],
                (TextTabView) bindings[3]
        );
        // Slots 0 to 3 were resolved through their binding tags. The tags are cleared once the
        // views are held, so they are not read again.
        this.pressImage.setTag(null);
        this.label.setTag(null);
        // rootLayout is final, so it must be assigned here in the constructor; its tag is cleared
        // right after, like the others.
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        this.tabView.setTag(null);
        // Links this binding to root so DataBindingUtil.getBinding can return it later.
        setRootTag(root);
        // Sets the only dirty bit so the first executeBindings pass applies the backgrounds.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.begin(33930);
        synchronized (this) {
            // Plain assignment is enough because 0x1 is the only bit this binding uses.
            mDirtyFlags = 1L;
        }
        // Called after the lock is released; the pass it schedules takes the lock again in
        // executeBindings.
        requestRebind();
        ANRTrace.end(33930);
    }

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.begin(33931);
        synchronized (this) {
            // The initial value of -1L also counts as pending, so a fresh binding reports true.
            if (mDirtyFlags != 0) {
                ANRTrace.end(33931);
                return true;
            }
        }
        ANRTrace.end(33931);
        // Reached only after executeBindings has set the flags to 0 and no invalidateAll has run
        // since.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        ANRTrace.begin(33932);
        // Returns true for every id, and nothing is stored, so a caller's variable has no effect
        // on any pass.
        boolean variableSet = true;
        ANRTrace.end(33932);
        return variableSet;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.begin(33933);
        // With 0 local fields nothing is observed, so no change ever triggers a rebind.
        boolean stOnFieldChange = false;
        ANRTrace.end(33933);
        return stOnFieldChange;
    }

    @Override
    protected void executeBindings() {
        // Called by the data binding library during a pending-bindings pass, normally the one that
        // requestRebind scheduled.
        ANRTrace.begin(33934);
        long dirtyFlags = 0;
        // Read and clear under the lock, so an invalidateAll arriving after this point sets the
        // bit again for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Bit 0x1 comes only from the initial -1L or from invalidateAll, so these backgrounds are
        // set once per invalidation.
        if ((dirtyFlags & 0x1L) != 0) {
            // View view, int backgroundType, int solidColor, float strokeWidth, int strokeColor
            // float round, float leftTopRadius, float rightTopRadius, float leftBottomRadius, float rightBottomRadius
            ViewBindingAdapters.setShapeBackground(
                    this.pressImage, 1, 0, 0.5f, ViewDataBinding.getColorFromResource(this.pressImage, ResCOLOR.Gray_Dashline),
                    0, 0, 0, 0, 0);
            // label and tabView get a solid color and a uniform round of 15 and 16, with no stroke
            // and zero per-corner radii. pressImage above gets a 0.5 stroke and no solid color.
            ViewBindingAdapters.setShapeBackground(this.label, 0,
                    ViewDataBinding.getColorFromResource(this.label, ResCOLOR.color_fb5986),
                    0, 0, 15, 0, 0, 0, 0
            );
            // Colors are resolved through each view's own context with getColorFromResource, so
            // each call follows that view's resources.
            ViewBindingAdapters.setShapeBackground(this.tabView, 0,
                    ViewDataBinding.getColorFromResource(this.tabView, ResCOLOR.color_f5f5f5),
                    0, 0, 16, 0, 0, 0, 0);
        }
        ANRTrace.end(33934);
    }

}
