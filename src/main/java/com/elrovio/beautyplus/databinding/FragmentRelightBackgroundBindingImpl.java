/*
 * Binds a relight background panel that has hue, brightness and softness labels and seek bars,
 * plus two bubble views. The constructor maps nine slots, keeps the root, clears the tags and
 * calls invalidateAll. That sets 0x2, which makes the first executeBindings read the page margin,
 * attach each bubble to its seek bar and set both bubbles' elevation. setFragment stores the
 * fragment, but no expression reads it, so after the first pass only another invalidateAll repeats
 * the work. Every method wraps its body in ANRTrace e and a calls that share one number.
 */
package com.elrovio.beautyplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.res.ANRTrace;
import com.res.provider.ResID;

/**
 * Binding whose only expression work is pairing each bubble with its seek bar and giving both
 * bubbles the page margin as elevation.
 */
public class FragmentRelightBackgroundBindingImpl extends FragmentRelightBackgroundBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        ANRTrace.e(10042);
        sIncludes = null;
        // Only slots 3 to 8 have IDs. Slots 1 and 2, the bubbles, are found through their binding
        // tags, which is why those tags are cleared in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ResID.tv_hue, 3);
        sViewsWithIds.put(ResID.tv_bright, 4);
        sViewsWithIds.put(ResID.tv_soft, 5);
        sViewsWithIds.put(ResID.xsb_hue, 6);
        sViewsWithIds.put(ResID.xsb_bright, 7);
        sViewsWithIds.put(ResID.xsb_soft, 8);
        ANRTrace.a(10042);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public FragmentRelightBackgroundBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root at 0 plus indices up to 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentRelightBackgroundBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the superclass's parameter order, so the slot indices appear
        // unsorted. Each cast must match the view at that slot.
        super(bindingComponent, root, 0
            , (com.elrovio.widget.BoldTextView) bindings[4]
            , (com.elrovio.widget.BoldTextView) bindings[3]
            , (com.elrovio.widget.BoldTextView) bindings[5]
            , (com.elrovio.widget.part.XSeekBubbleView) bindings[2]
            , (com.elrovio.widget.part.XSeekBubbleView) bindings[1]
            , (com.elrovio.widget.XSeekBar) bindings[7]
            , (com.elrovio.studio.function.relight.ColorSeekBar) bindings[6]
            , (com.elrovio.widget.XSeekBar) bindings[8]
            );
        // The root is not a superclass parameter, so slot 0 is kept in this class.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstBubble.setTag(null);
        this.secondBubble.setTag(null);
        // Tags the root with this binding so the binding can be found from the view later.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwriting instead of ORing loses nothing here, since 0x2 is the only bit executeBindings
     * tests.
     */
    @Override
    public void invalidateAll() {
        ANRTrace.e(10036);
        synchronized(this) {
                // 0x2 is the invalidate-all bit. No bit is defined for the fragment.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
        ANRTrace.a(10036);
    }

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.e(10037);
        // The finally block runs the exit trace on both the true and the false return.
        try {
            synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
            return false;
        } finally {
            ANRTrace.a(10037);
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        ANRTrace.e(10038);
        boolean variableSet = true;
        // Variable ID 5 is the fragment. Any other ID returns false so the caller can tell it was
        // not accepted.
        if (5 == variableId) {
            // A value that is not a Fragment fails this cast with a ClassCastException before
            // anything is stored.
            setFragment((androidx.fragment.app.Fragment) variable);
        }
        else {
            variableSet = false;
        }
        ANRTrace.a(10038);
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable androidx.fragment.app.Fragment Fragment) {
        // Only the field is updated; the next executeBindings still ignores it.
        ANRTrace.e(10039);
        // No flag is set and no rebind is requested, because no binding expression here reads the
        // fragment.
        this.mFragment = Fragment;
        ANRTrace.a(10039);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.e(10040);
        ANRTrace.a(10040);
        // No observable fields exist, so a field change never requests a rebind.
        return false;
    }
    // dirty flag, 0x2L: invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected void executeBindings() {
        ANRTrace.e(10041);
        // mDirtyFlags starts all-ones, so hasPendingBindings is true until the first pass. The
        // constructor's invalidateAll narrows the flags to 0x2 before that pass runs.
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock and the work is done outside it. A
            // change made during binding then sets fresh bits and schedules another pass instead
            // of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int pageMargin = 0;
        // The page margin is read only on a full invalidate. Otherwise it stays 0, but it is also
        // unused, since the next block tests the same bit.
        if ((dirtyFlags & 0x2L) != 0) {
        // read com.elrovio.studio.StudioLayoutSizes.INSTANCE.getPageMargin()
                pageMargin = com.elrovio.studio.StudioLayoutSizes.INSTANCE.getPageMargin();
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // firstBubble is paired with xsbIntensity and secondBubble with xsbRange. Both then
            // take pageMargin as elevation, so a margin of 24 gives both bubbles 24.
            com.elrovio.util.ViewUtils2.bindXSeekBubble(this.firstBubble, this.xsbIntensity);
            app.toast.ViewBindingAdapters.setElevation(this.firstBubble, pageMargin);
            com.elrovio.util.ViewUtils2.bindXSeekBubble(this.secondBubble, this.xsbRange);
            app.toast.ViewBindingAdapters.setElevation(this.secondBubble, pageMargin);
        }
        ANRTrace.a(10041);
    }
}
