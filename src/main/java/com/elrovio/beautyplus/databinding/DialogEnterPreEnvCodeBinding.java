/*
 * Holds the views of the dialog_enter_pre_env_code layout: an EditText for input and two TextViews
 * used as confirm and cancel actions. The static bindView and inflateView overloads create the
 * binding through the inherited ViewDataBinding helpers with the ResLAYOUT id and cast it. The
 * versions without a component use DataBindingUtil.getDefaultComponent().
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.res.provider.ResLAYOUT;

public abstract class DialogEnterPreEnvCodeBinding extends ViewDataBinding {
    @NonNull
    public final EditText vEtInput;
    @NonNull
    public final TextView cancelText;
    @NonNull
    public final TextView confirmText;

    /**
     * confirmText comes before cancelText here, although the fields are declared the other way
     * round. Both are TextView, so a swapped call compiles and the two actions trade places.
     */
    protected DialogEnterPreEnvCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText codeInput, TextView confirmText, TextView cancelText) {
        super(_bindingComponent, _root, _localFieldCount);
        // The codeInput argument is stored in the vEtInput field.
        this.vEtInput = codeInput;
        this.confirmText = confirmText;
        this.cancelText = cancelText;
    }

    @Deprecated
    public static DialogEnterPreEnvCodeBinding bindView(@NonNull View view,
            @Nullable Object component) {
        // Resolves to the inherited three-argument helper. The cast fails if the view's binding is
        // of another class.
        return (DialogEnterPreEnvCodeBinding) bind(component, view, ResLAYOUT.dialog_enter_pre_env_code);
    }

    public static DialogEnterPreEnvCodeBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogEnterPreEnvCodeBinding inflateView(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot reach the inflater unchanged. With false, root only supplies
        // layout parameters.
        return (DialogEnterPreEnvCodeBinding) inflateInternal(inflater, ResLAYOUT.dialog_enter_pre_env_code, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static DialogEnterPreEnvCodeBinding inflateView(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null root and attachToRoot false yield a tree the caller must attach.
        return (DialogEnterPreEnvCodeBinding) inflateInternal(inflater, ResLAYOUT.dialog_enter_pre_env_code,
                null, false, component);
    }

    @NonNull
    public static DialogEnterPreEnvCodeBinding inflateView(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Default-component variant of the four-argument inflate.
        return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogEnterPreEnvCodeBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }
}
