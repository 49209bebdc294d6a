/*
 * Binds the ipar_fragment layout to three view fields: a ViewPager, a RecyclerView and an
 * emptyView. The inflate forms build a new tree through ViewDataBinding.inflateInternal, and the
 * bind forms wrap an existing root through ViewDataBinding.bind. Each short form supplies
 * DataBindingUtil.getDefaultComponent() and calls the matching form that takes a component.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.res.provider.ResLAYOUT;

public abstract class IparFragmentBinding extends ViewDataBinding {

    @NonNull
    public final ViewPager viewPager;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final View emptyView;

    /**
     * The views arrive in the same order as the fields. This binding tracks no bindable variable,
     * but _localFieldCount is still passed to the base class.
     */
    protected IparFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  ViewPager viewPager, RecyclerView recyclerView, View emptyView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewPager = viewPager;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
    }

    @NonNull
    public static IparFragmentBinding inflateView(@NonNull LayoutInflater inflater) {
        // The new root has no parent and is not attached to one.
        return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IparFragmentBinding inflateViewWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent follows LayoutInflater rules: true adds the root to parent, and false
        // uses parent only for layout params.
        return inflateViewWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static IparFragmentBinding inflateViewWithParentAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // The result is cast from ViewDataBinding, so the layout id must be one that maps to
        // IparFragmentBinding.
        return (IparFragmentBinding)ViewDataBinding.inflateInternal(inflater, ResLAYOUT.ipar_fragment, parent, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static IparFragmentBinding inflateViewWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (IparFragmentBinding)ViewDataBinding.inflateInternal(inflater, ResLAYOUT.ipar_fragment, null, false, component);
    }

    /**
     * Use this when the view tree already exists, for example a root inflated elsewhere from
     * ipar_fragment.
     */
    public static IparFragmentBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static IparFragmentBinding bindViewWithComponent(@NonNull View view, @Nullable Object component) {
        // This resolves to the inherited static bind(Object, View, int), not to bindView.
        return (IparFragmentBinding)bind(component, view, ResLAYOUT.ipar_fragment);
    }
}
