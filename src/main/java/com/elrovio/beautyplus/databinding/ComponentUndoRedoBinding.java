/*
 * Exposes the redo and undo icon views of the component_undo_redo layout and offers the usual
 * ViewDataBinding entry points for that layout id. The methods that take no component supply
 * DataBindingUtil.getDefaultComponent and forward to the deprecated variants that take one. Those
 * end in ViewDataBinding.bind or inflateInternal.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ComponentUndoRedoBinding extends ViewDataBinding {

    @NonNull public final com.elrovio.widget.IconFrontView ifvRedo;
    @NonNull public final com.elrovio.widget.IconFrontView ifvUndo;


    /**
     * ifvRedo precedes ifvUndo both here and in the fields; swapping the two arguments in a
     * subclass would wire the buttons to the wrong actions without any error.
     */
    protected ComponentUndoRedoBinding(final Object _bindingComponent,final View _root,final int _localFieldCount,final com.elrovio.widget.IconFrontView ifvRedo,final com.elrovio.widget.IconFrontView ifvUndo) {
        super(_bindingComponent,_root,_localFieldCount);
        this.ifvRedo=ifvRedo;
        this.ifvUndo=ifvUndo;
    }

    @NonNull public static ComponentUndoRedoBinding bind(@NonNull final View root){return bindWithComponent(root,androidx.databinding.DataBindingUtil.getDefaultComponent());}

    /**
     * Casts whatever binding the library maps to component_undo_redo; the root must belong to that
     * layout.
     */
    @Deprecated public static ComponentUndoRedoBinding bindWithComponent(@NonNull final View root,@Nullable final Object component){return (ComponentUndoRedoBinding) ViewDataBinding.bind(component,root,com.res.provider.ResLAYOUT.component_undo_redo);}

    @NonNull public static ComponentUndoRedoBinding inflate(@NonNull final LayoutInflater layoutInflater){return inflateWithComponent(layoutInflater,androidx.databinding.DataBindingUtil.getDefaultComponent());}

    /**
     * attachToParent true adds the inflated root to parent; false only borrows parent's layout
     * parameters.
     */
    @NonNull public static ComponentUndoRedoBinding inflateWithParent(@NonNull final LayoutInflater layoutInflater,@Nullable final ViewGroup parent,final boolean attachToParent){return inflateWithParentAndComponent(layoutInflater,parent,attachToParent,androidx.databinding.DataBindingUtil.getDefaultComponent());}

    @Deprecated @NonNull public static ComponentUndoRedoBinding inflateWithParentAndComponent(@NonNull final LayoutInflater layoutInflater,@Nullable final ViewGroup parent,final boolean attachToParent,@Nullable final Object component){return ViewDataBinding.inflateInternal(layoutInflater,com.res.provider.ResLAYOUT.component_undo_redo,parent,attachToParent,component);}

    @Deprecated @NonNull public static ComponentUndoRedoBinding inflateWithComponent(@NonNull final LayoutInflater layoutInflater,@Nullable final Object component){return ViewDataBinding.inflateInternal(layoutInflater,com.res.provider.ResLAYOUT.component_undo_redo,null,false,component);}
}
