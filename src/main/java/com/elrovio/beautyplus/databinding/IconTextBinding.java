/*
 * Binds a layout whose FrameLayout root holds one play button, and this binding has no variables.
 * Both views are located by binding tags, since there is no id table. The constructor passes the
 * button to the superclass and clears both tags. invalidateAll sets bit 0x1 and requests a rebind.
 * executeBindings then applies the shape background only when that bit was set at the time it ran,
 * so the background is set once per invalidation.
 */
package com.elrovio.beautyplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.res.ANRTrace;

/**
 * Binding with no variables whose only bound work is a one-time shape background on playButton.
 */
@SuppressWarnings("unchecked")
public class IconTextBinding extends ComponentPlayBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        ANRTrace.e(37693);
        sIncludes = null;
        // The id table is null because every view here is found by its binding tag rather than by
        // id.
        sViewsWithIds = null;
        ANRTrace.a(37693);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public IconTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are needed: 0 for the root and 1 for the tagged playButton.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private IconTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.elrovio.widget.IconFrontView) bindings[1]
            );
        // playButton is found by its binding tag, so the tag is cleared once the view has been
        // resolved.
        this.playButton.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // The root's binding tag is removed too, after playButton's, once both views have been
        // resolved.
        this.rootLayout.setTag(null);
        // Records this binding on the root so that it can be found from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        try {
            ANRTrace.e(37688);
            synchronized(this) {
                    // Setting bit 0x1 is what lets the next executeBindings apply the background
                    // again.
                    mDirtyFlags = 0x1L;
            }
            requestRebind();
            ANRTrace.a(37688);
        }
        catch (Throwable exception) {
            throw exception;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        try {
            ANRTrace.e(37689);
            synchronized(this) {
                if (mDirtyFlags != 0) {
                    ANRTrace.a(37689);
                    return true;
                }
            }
            ANRTrace.a(37689);
            return false;
        }
        catch (Throwable exception) {
            throw exception;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        try {
            ANRTrace.e(37690);
            ANRTrace.a(37690);
            // There are no variables, so any id and value are ignored and reported as accepted.
            return true;
        }
        catch (Throwable exception) {
            throw exception;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        try {
            ANRTrace.e(37691);
            ANRTrace.a(37691);
            // No observable fields exist, so a field change never triggers a rebind.
            return false;
        }
        catch (Throwable exception) {
            throw exception;
        }
    }

    @Override
    protected void executeBindings() {
        try {
            ANRTrace.e(37692);
            // The flags are copied and cleared under the same lock. If invalidateAll runs after
            // the copy, its bit survives for another pass instead of being wiped by this one.
            long dirtyFlags = 0;
            synchronized(this) {
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }
            // Example: right after construction the copy is 0x1, the test passes and the
            // background is applied. A second run without invalidateAll copies 0, so it skips the
            // call.
            if ((dirtyFlags & 0x1L) != 0) {
                    // Applies a shape background to playButton in a color read from resources. The
                    // remaining arguments are passed as zero, and what each one does is defined by
                    // setShapeBackground.
                    app.toast.ViewBindingAdapters.setShapeBackground(this.playButton, 1, getColorFromResource(playButton, com.res.provider.ResCOLOR.color_b3333333)
                    , 0.0f
                    
                    , 0
                    , 0.0f, 0.0f, 0.0f, 0.0f, 0.0f
                    );
            }
            ANRTrace.a(37692);
        }
        catch (Throwable exception) {
            throw exception;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
