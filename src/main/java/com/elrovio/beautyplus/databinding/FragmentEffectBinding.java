/*
 * Gives typed access to the seven views of the fragment_effect layout, held in final fields that
 * the constructor fills once when a concrete subclass calls it. The inflateBinding overloads
 * without a component argument fill in DataBindingUtil.getDefaultComponent() and forward to the
 * component-taking versions, which call ViewDataBinding.inflateInternal with
 * ResLAYOUT.fragment_effect. bindView does the same for an already inflated view through the
 * inherited bind, and each path ends in a cast to FragmentEffectBinding.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.widget.round.RoundFrameLayout;
import com.res.provider.ResLAYOUT;

public abstract class FragmentEffectBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final RoundFrameLayout flEffectContent;

    @NonNull
    public final FrameLayout flSuspendContent;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final View divider;

    /**
     * Subclasses must pass the four FrameLayouts in the order container, flEffectContent-adjacent
     * flSuspendContent, then contentFrame. A swap still compiles but assigns the wrong views.
     */
    protected FragmentEffectBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout container, RoundFrameLayout flEffectContent, FrameLayout flSuspendContent, FrameLayout contentFrame, RecyclerView rv, TextView titleText, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.flEffectContent = flEffectContent;
        this.flSuspendContent = flSuspendContent;
        this.contentFrame = contentFrame;
        this.rv = rv;
        this.titleText = titleText;
        this.divider = divider;
    }

    @NonNull 
    public static FragmentEffectBinding inflateBinding(@NonNull LayoutInflater inflater) {
        // This overload goes through the two-argument form rather than straight to
        // inflateInternal, so the choice of a null root and attachToRoot false lives in one place.
        return inflateBinding(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentEffectBinding inflateBinding(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // A non-null root with attachToRoot false still lets the inflater build layout parameters
        // for the inflated root from root, without adding the view to it.
        return inflateBinding(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull 
    @Deprecated
    public static FragmentEffectBinding inflateBinding(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentEffectBinding)ViewDataBinding.inflateInternal(inflater, ResLAYOUT.fragment_effect, root, attachToRoot, component);
    }

    @NonNull 
    @Deprecated
    public static FragmentEffectBinding inflateBinding(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // This behaves like the four-argument form called with root null and attachToRoot false. A
        // mismatched binding type surfaces as ClassCastException at this cast.
        return (FragmentEffectBinding)ViewDataBinding.inflateInternal(inflater, ResLAYOUT.fragment_effect, null, false, component);
    }

    public static FragmentEffectBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentEffectBinding bindView(@NonNull View view, @Nullable Object component) {
        // Example: bindView(view) fetches the default component and lands here. This calls the
        // inherited three-argument bind with the fragment_effect layout id and casts the result.
        return (FragmentEffectBinding)bind(component, view, ResLAYOUT.fragment_effect);
    }
}
