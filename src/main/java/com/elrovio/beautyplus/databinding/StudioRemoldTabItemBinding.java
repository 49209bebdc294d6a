/*
 * Data-binding holder for ResLAYOUT.item_studio_remold_tab exposing a RelativeLayout and a
 * TextView. Static factories either bind an existing view or inflate the layout. The shortcuts
 * supply DataBindingUtil.getDefaultComponent() and delegate to deprecated overloads that call
 * ViewDataBinding.bind or inflateInternal and cast the result to this type.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.res.provider.ResLAYOUT;

public abstract class StudioRemoldTabItemBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final TextView titleText;

    /**
     * rootLayout is its own argument, separate from view, the root given to ViewDataBinding. The
     * two references are stored independently, and nothing here checks that they are the same
     * view.
     */
    protected StudioRemoldTabItemBinding(Object bindingComponent, View view, int localFieldCount, RelativeLayout rootLayout, TextView titleText) {
        super(bindingComponent, view, localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
    }

    public static StudioRemoldTabItemBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static StudioRemoldTabItemBinding bindViewWithComponent(@NonNull View view, @Nullable Object component) {
        // The cast fails with ClassCastException unless the view's binding is a
        // StudioRemoldTabItemBinding.
        return (StudioRemoldTabItemBinding) bind(component, view, ResLAYOUT.item_studio_remold_tab);
    }

    @NonNull
    public static StudioRemoldTabItemBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static StudioRemoldTabItemBinding inflateViewAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true adds the root to parent. With false, parent only provides layout
        // parameters for the root.
        return inflateViewAttachedWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static StudioRemoldTabItemBinding inflateViewAttachedWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return (StudioRemoldTabItemBinding) inflateInternal(inflater, ResLAYOUT.item_studio_remold_tab, parent, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static StudioRemoldTabItemBinding inflateViewWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent: the root comes back detached and without layout parameters.
        return (StudioRemoldTabItemBinding) inflateInternal(inflater, ResLAYOUT.item_studio_remold_tab, null, false, component);
    }
}
