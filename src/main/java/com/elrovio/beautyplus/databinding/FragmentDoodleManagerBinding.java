/*
 * Gives typed access to the views of the fragment_doodle_manager layout: title, count and empty
 * texts, back and add icons, a RecyclerView list, and two plain views. Binding goes through
 * bindView for an inflated view or inflateView to build one. Both use the inherited
 * ViewDataBinding helpers with the ResLAYOUT id and cast the result. Component-free overloads
 * forward with DataBindingUtil.getDefaultComponent().
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.widget.IconFrontView;
import com.res.provider.ResLAYOUT;

public abstract class FragmentDoodleManagerBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final IconFrontView addIcon;
    @NonNull
    public final RecyclerView doodleList;
    @NonNull
    public final View toolbarView;
    @NonNull
    public final View dividerView;
    @NonNull
    public final IconFrontView backIcon;
    @NonNull
    public final TextView emptyText;

    /**
     * The argument order differs from the field order, and several arguments share a type: three
     * TextViews, two IconFrontViews and two Views. Swapping same-typed arguments compiles but
     * binds the wrong view, so match them by name.
     */
    protected FragmentDoodleManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            IconFrontView backIcon, TextView titleText, TextView countText, View dividerView,
            RecyclerView doodleList, IconFrontView addIcon, TextView emptyText, View toolbarView) {
        // Only the root, component and _localFieldCount go to the base class.
        super(_bindingComponent, _root, _localFieldCount);
        this.backIcon = backIcon;
        this.titleText = titleText;
        this.countText = countText;
        this.dividerView = dividerView;
        this.doodleList = doodleList;
        this.addIcon = addIcon;
        this.emptyText = emptyText;
        this.toolbarView = toolbarView;
    }

    @Deprecated
    public static FragmentDoodleManagerBinding bindView(@NonNull View view,
            @Nullable Object component) {
        // The three-argument call resolves to the inherited helper. The cast fails if the binding
        // is not of this class.
        return (FragmentDoodleManagerBinding) bind(component, view, ResLAYOUT.fragment_doodle_manager);
    }

    public static FragmentDoodleManagerBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentDoodleManagerBinding inflateView(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot pass straight through to the inflation helper.
        return (FragmentDoodleManagerBinding) inflateInternal(inflater, ResLAYOUT.fragment_doodle_manager,
                root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentDoodleManagerBinding inflateView(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null root and attachToRoot false leave the tree detached.
        return (FragmentDoodleManagerBinding) inflateInternal(inflater, ResLAYOUT.fragment_doodle_manager,
                null, false, component);
    }

    @NonNull
    public static FragmentDoodleManagerBinding inflateView(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component, which may be null.
        return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDoodleManagerBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }
}
