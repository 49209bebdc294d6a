/*
 * Binds the manager prompt layout and paints shaped color backgrounds on three of its views.
 * mapBindings fills five slots: slots 0 to 3 are not in the id table and are found by their layout
 * tags, and the view with ResID.line goes to slot 4. The constructor passes four of these slots to
 * the parent class and keeps slot 2 as lineView. invalidateAll sets bit 0 of the dirty flag and
 * requests a rebind. executeBindings takes and clears the flag under the lock and, if bit 0 was
 * set, applies the backgrounds through ViewBindingAdapters.setShapeBackground, so they are painted
 * after construction and after each invalidateAll.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.toast.ViewBindingAdapters;
import com.res.ANRTrace;
import com.res.provider.ResCOLOR;
import com.res.provider.ResID;

public class LayoutManagerPromptBindingImpl extends LayoutManagerPromptBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;
    private long mDirtyFlags;
    /**
     * Holds the view from slot 2. It is kept here because slot 2 is the one slot not passed to the
     * parent class.
     */
    @NonNull
    private final View lineView;


    static {
        ANRTrace.enter(9300);
        INCLUDES = null;
        VIEWS_WITH_IDS = new SparseIntArray();
        // Slot 4 is the only view located by id. It is passed to the parent second and gets no
        // background in executeBindings.
        VIEWS_WITH_IDS.put(ResID.line, 4);
        ANRTrace.exit(9300);
    }

    public LayoutManagerPromptBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        // Five slots: the root at 0, tagged views at 1 to 3, and the id-matched view at 4.
        this(component, root, mapBindings(component, root, 5, INCLUDES, VIEWS_WITH_IDS));
    }


    private LayoutManagerPromptBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0
                , (View) bindings[3]
                , (View) bindings[4]
                , (TextView) bindings[1]
                , (ConstraintLayout) bindings[0]
        );
        this.mDirtyFlags = -1L;
        // Tag clearing covers exactly the tag-located slots 0 to 3. Slot 4 was found by id, and
        // its tag is not touched here.
        this.topDivider.setTag(null);
        this.lineView = (View) bindings[2];
        this.lineView.setTag(null);
        this.messageText.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();

    }

    protected void executeBindings() {
        try {
            ANRTrace.enter(9299);
            long dirtyFlags;
            synchronized (this) {
                // The flag is copied and cleared under the lock, so an invalidateAll that arrives
                // during the view work below sets a fresh flag instead of being lost.
                dirtyFlags = this.mDirtyFlags;
                this.mDirtyFlags = 0L;
            }

            // Bit 0 is the only flag any method here sets. The constructor's -1 and
            // invalidateAll's 1 both include it, so the first pass always paints.
            if ((dirtyFlags & 1L) != 0L) {

                // All three calls pass the same arguments apart from the view, its color resource
                // and the sixth value: 30.0f here and 6.0f in the two calls below. The color is
                // read from resources through the view being painted.
                ViewBindingAdapters.setShapeBackground(this.topDivider
                        , 0
                        , getColorFromResource(this.topDivider, ResCOLOR.color_19fb5986)
                        , 0.0f, 0, 30.0f, 0.0f, 0.0f, 0.0f, 0.0f);

                ViewBindingAdapters.setShapeBackground(this.lineView
                        , 0
                        , getColorFromResource(this.lineView, ResCOLOR.color_fb5986)
                        , 0.0f, 0, 6.0f, 0.0f, 0.0f, 0.0f, 0.0f);

                ViewBindingAdapters.setShapeBackground(this.messageText
                        , 0
                        , getColorFromResource(this.messageText, ResCOLOR.color_fb5986)
                        , 0.0f, 0, 6.0f, 0.0f, 0.0f, 0.0f, 0.0f);
            }
        } finally {
            ANRTrace.exit(9299);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        try {
            ANRTrace.enter(9296);
            synchronized (this) {
                if (this.mDirtyFlags != 0L) {
                    return true;
                }
            }

        } finally {
            ANRTrace.exit(9296);
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        try {
            ANRTrace.enter(9295);
            synchronized (this) {
                this.mDirtyFlags = 1L;
            }

            this.requestRebind();
        } finally {
            ANRTrace.exit(9295);
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ANRTrace.enter(9298);


        boolean handled;
        handled = false;

        ANRTrace.exit(9298);

        return handled;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        ANRTrace.enter(9297);
        boolean variableSet = true;

        ANRTrace.exit(9297);
        return variableSet;
    }
}
