/*
 * Concrete data binding for a seek item layout that fills the fields of LayoutArSeekNewBinding. On
 * each binding pass it gives two views shape backgrounds and links a text view to the inherited
 * seekBar. mapBindings collects the views once using VIEWS_WITH_IDS. invalidateAll sets the single
 * dirty bit and requests a rebind, and executeBindings consumes that bit. Paired ANRTrace.enter
 * and exit calls with matching ids bracket each method body, with exit called before any early
 * return.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrovio.util.ViewUtils2;
import com.elrovio.widget.part.XSeekCameraTextView;
import com.res.ANRTrace;
import com.res.provider.ResCOLOR;
import com.res.provider.ResID;

import app.toast.ViewBindingAdapters;

public class BeautySeekItemBinding extends LayoutArSeekNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;

    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // Each ID is mapped to its slot in the mapBindings array; slots 0 to 3 have no entry, so
        // mapBindings finds those views by their binding tags instead.
        ANRTrace.enter(31637);
        INCLUDES = null;
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(ResID.tv_type, 4);
        VIEWS_WITH_IDS.put(ResID.cb_markup, 5);
        VIEWS_WITH_IDS.put(ResID.cb_beauty, 6);
        VIEWS_WITH_IDS.put(ResID.space, 7);
        VIEWS_WITH_IDS.put(ResID.xsb, 8);
        VIEWS_WITH_IDS.put(ResID.cb_ar_play, 9);
        ANRTrace.exit(31637);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final XSeekCameraTextView seekCameraText;
    // data binding record flags
    private long dirtyFlags = -1;

    public BeautySeekItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // An array size of 10 covers indices 0 to 9, matching the highest slot listed in
        // VIEWS_WITH_IDS.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10,
                INCLUDES, VIEWS_WITH_IDS));
    }

    private BeautySeekItemBinding(DataBindingComponent bindingComponent, View root, Object[] boundElements) {
        super(bindingComponent, root, 0
                , (android.widget.CheckBox) boundElements[9]
                , (android.widget.ImageView) boundElements[6]
                , (android.widget.ImageView) boundElements[5]
                , (android.view.View) boundElements[2]
                , (android.view.View) boundElements[3]
                , (android.widget.Space) boundElements[7]
                , (com.elrovio.comic.widget.StrokeTextView) boundElements[4]
                , (com.elrovio.widget.XSeekBar) boundElements[8]
        );
        // Views matched by tag have that tag reset to null once they are captured, which leaves
        // the tag free for other use.
        this.separator.setTag(null);
        this.touchArea.setTag(null);
        this.rootLayout = (ConstraintLayout) boundElements[0];
        this.rootLayout.setTag(null);
        this.seekCameraText = (com.elrovio.widget.part.XSeekCameraTextView) boundElements[1];
        this.seekCameraText.setTag(null);
        setRootTag(root);
        // Calling invalidateAll here schedules the first pass, so the backgrounds and the text
        // link are applied without any caller action.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        ANRTrace.enter(31632);
        synchronized (this) {
            // Assigning instead of OR-ing is enough, because 0x1 is the only bit this class reads.
            dirtyFlags = 0x1L;
        }
        requestRebind();
        ANRTrace.exit(31632);
    }

    @Override
    public boolean hasPendingBindings() {
        ANRTrace.enter(31633);
        synchronized (this) {
            // The field starts at -1, so the binding counts as pending from construction until the
            // first executeBindings clears it.
            if (dirtyFlags != 0) {
                ANRTrace.exit(31633);
                return true;
            }
        }
        ANRTrace.exit(31633);
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        ANRTrace.enter(31634);
        ANRTrace.exit(31634);
        // Reports every variable id as handled without storing the value or touching the dirty
        // flags.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.enter(31635);
        ANRTrace.exit(31635);
        return false;
    }

    @Override
    protected void executeBindings() {
        ANRTrace.enter(31636);
        long dirtyFlags = 0;
        // Copying and clearing under the lock means an invalidateAll that arrives during the pass
        // sets the bit again for a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            ViewBindingAdapters.setShapeBackground(this.separator, 0, getColorFromResource(this.separator, ResCOLOR.Primary_A), 0f, 0, 4f, 0f, 0f, 0f, 0f);
            ViewBindingAdapters.setShapeBackground(this.touchArea, 0, getColorFromResource(this.touchArea, ResCOLOR.color_61dae4), 0f, 0, 4f, 0f, 0f, 0f, 0f);
            // super.seekBar is the inherited XSeekBar field; this call runs only when bit 0x1 was
            // set, so passes without an invalidation skip it.
            ViewUtils2.bindXSeekCameraText(this.seekCameraText, super.seekBar);
        }
        ANRTrace.exit(31636);
    }
}
