/*
 * Holds final references to seven views of the text_edit_page layout: a ConstraintLayout, three
 * IconFrontView instances, an EditText and two TextViews. Callers get an instance by inflating
 * that layout through the inflate overloads, which all end in ViewDataBinding.inflateInternal, or
 * by calling bind on a root that is already inflated. Overloads without a component argument pass
 * DataBindingUtil's default. A subclass supplies the located views to the protected constructor,
 * after which the fields stay fixed.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.widget.IconFrontView;
import com.res.provider.ResLAYOUT;

/**
 * 文字设置页面生成dataBinding类
 */
public abstract class TextEditPageBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final IconFrontView clearIcon;

    @NonNull
    public final IconFrontView confirmIcon;

    @NonNull
    public final IconFrontView closeIcon;

    @NonNull
    public final EditText inputField;

    @NonNull
    public final TextView counterText;

    @NonNull
    public final TextView errorText;

    /**
     * Parameter order matches field order here. clearIcon, confirmIcon and closeIcon share a type,
     * as do counterText and errorText, so a call with two of them swapped compiles and binds the
     * wrong view.
     */
    protected TextEditPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  ConstraintLayout rootLayout, IconFrontView clearIcon, IconFrontView confirmIcon, IconFrontView closeIcon, EditText inputField, TextView counterText, TextView errorText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.clearIcon = clearIcon;
        this.confirmIcon = confirmIcon;
        this.closeIcon = closeIcon;
        this.inputField = inputField;
        this.counterText = counterText;
        this.errorText = errorText;
    }

    @NonNull
    public static TextEditPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TextEditPageBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TextEditPageBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true and a non-null root, this call adds the inflated page to root, so
        // callers must not add it again.
        return ViewDataBinding.<TextEditPageBinding>inflateInternal(inflater, ResLAYOUT.text_edit_page, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static TextEditPageBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable Object component) {
        return ViewDataBinding.<TextEditPageBinding>inflateInternal(inflater, ResLAYOUT.text_edit_page, null, false, component);
    }

    public static TextEditPageBinding bind(@NonNull View view) {
        // For a view inflated elsewhere from text_edit_page; fills in the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TextEditPageBinding bind(@NonNull View view, @Nullable Object component) {
        return (TextEditPageBinding) bind(component, view, ResLAYOUT.text_edit_page);
    }
}
