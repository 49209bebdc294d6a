/*
 * Gives typed access to the item_studio_recipe layout's icon image and auto-fitting name text. It
 * can inflate the layout or bind to a view that is already inflated. Each overload without a
 * component argument substitutes DataBindingUtil's default component and delegates to the
 * deprecated variant. That variant calls ViewDataBinding with this layout's ResLAYOUT id and casts
 * the result to this abstract type.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.widget.AutoFitTextView;
import com.res.provider.ResLAYOUT;

public abstract class ItemStudioRecipeBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final AutoFitTextView tvName;

    /**
     * The name view arrives as nameText but is stored in tvName. A subclass that passes arguments
     * positionally must keep the icon first and the name second.
     */
    protected ItemStudioRecipeBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconImage, AutoFitTextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.tvName = nameText;
    }

    /**
     * Chains to the two-argument bind with the default component, so both entry points end in the
     * same ViewDataBinding call.
     */
    public static ItemStudioRecipeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemStudioRecipeBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemStudioRecipeBinding) bind(component, view, ResLAYOUT.item_studio_recipe);
    }

    @NonNull
    public static ItemStudioRecipeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemStudioRecipeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false the root only shapes the layout parameters, and the caller stays
        // responsible for adding the view, for example inside a list adapter.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemStudioRecipeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemStudioRecipeBinding) inflateInternal(inflater, ResLAYOUT.item_studio_recipe, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemStudioRecipeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false for attachToRoot, so the inflated view is not attached
        // anywhere and gets no parent-derived layout parameters.
        return (ItemStudioRecipeBinding) inflateInternal(inflater, ResLAYOUT.item_studio_recipe, null, false, component);
    }
}
