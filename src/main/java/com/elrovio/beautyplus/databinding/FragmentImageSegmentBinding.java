/*
 * Binds the fragment_image_segment layout, exposing a confirm/cancel component, a contrast
 * component, a container, a tool list, a magnifier, undo/redo controls and a paint selector. It
 * also holds a bindable Fragment property. The static bindView and inflate overloads create the
 * binding via the inherited ViewDataBinding helpers with the ResLAYOUT id. The property is read
 * through getFragment and written through setFragment, whose body belongs to the concrete
 * subclass.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.studio.MagnifyComponent;
import com.elrovio.studio.component.ConfirmCancelComponent;
import com.elrovio.studio.component.ContrastComponent;
import com.elrovio.studio.component.PaintSelectComponent;
import com.elrovio.studio.component.UndoRedoComponent;
import com.res.provider.ResLAYOUT;

public abstract class FragmentImageSegmentBinding extends ViewDataBinding {
    @NonNull
    public final ConfirmCancelComponent confirmCancelView;
    @NonNull
    public final ContrastComponent contrast;
    @NonNull
    public final FrameLayout containerLayout;
    @NonNull
    public final RecyclerView toolList;
    @Bindable
    protected Fragment fragment;
    @NonNull
    public final MagnifyComponent magnifyView;
    @NonNull
    public final UndoRedoComponent undoRedo;
    @NonNull
    public final PaintSelectComponent paintSelectView;

    /**
     * The arguments mostly have distinct types, so a swap would not compile. The names differ from
     * some fields: contrastView becomes contrast and undoRedoView becomes undoRedo.
     */
    protected FragmentImageSegmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConfirmCancelComponent confirmCancelView, ContrastComponent contrastView,
            FrameLayout containerLayout, MagnifyComponent magnifyView, RecyclerView toolList,
            UndoRedoComponent undoRedoView, PaintSelectComponent paintSelectView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmCancelView = confirmCancelView;
        this.contrast = contrastView;
        this.containerLayout = containerLayout;
        this.magnifyView = magnifyView;
        this.toolList = toolList;
        this.undoRedo = undoRedoView;
        this.paintSelectView = paintSelectView;
    }

    @Deprecated
    public static FragmentImageSegmentBinding bindView(@NonNull View view, @Nullable Object component) {
        // Resolves to the inherited three-argument bind. The cast fails for a binding of another
        // type.
        return (FragmentImageSegmentBinding) bind(component, view, ResLAYOUT.fragment_image_segment);
    }

    public static FragmentImageSegmentBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentImageSegmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the tree is added to root. With false, root only supplies layout
        // parameters.
        return (FragmentImageSegmentBinding) inflateInternal(inflater, ResLAYOUT.fragment_image_segment,
                root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentImageSegmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent: the returned tree is detached.
        return (FragmentImageSegmentBinding) inflateInternal(inflater, ResLAYOUT.fragment_image_segment,
                null, false, component);
    }

    @NonNull
    public static FragmentImageSegmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentImageSegmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Abstract here, so the concrete binding decides what happens on assignment.
     */
    public abstract void setFragment(@Nullable Fragment fragment);

    @Nullable
    public Fragment getFragment() {
        // Returns the protected field. It reflects a value only if setFragment's implementation
        // writes the field, and is null before that.
        return fragment;
    }
}
