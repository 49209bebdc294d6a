/*
 * Gives typed access to ten views of the layout_pro layout. These are a rounded background frame
 * with its image, several relative-layout containers, an icon, and title, subtitle and status
 * texts. The static factories either inflate the layout or wrap a view that is already inflated.
 * Each overload without a component argument supplies DataBindingUtil's default component and
 * delegates to a deprecated variant. That variant hands this layout's ResLAYOUT id to
 * ViewDataBinding and casts the result to this abstract type, whose concrete subclass the library
 * supplies for that id.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.widget.AutoTextView;
import com.elrovio.widget.round.RoundFrameLayout;
import com.res.provider.ResLAYOUT;

public abstract class LayoutProBinding extends ViewDataBinding {

    @NonNull
    public final AutoTextView titleText;

    @NonNull
    public final TextView tvProSub;

    @NonNull
    public final TextView tvProTitle;

    @NonNull
    public final RoundFrameLayout flBackground;

    @NonNull
    public final ImageView ivProBackground;

    @NonNull
    public final RelativeLayout llProContainer;

    @NonNull
    public final ImageView proIcon;

    @NonNull
    public final RelativeLayout rlRoot;

    @NonNull
    public final RelativeLayout rlTvPro;

    @NonNull
    public final TextView tvNotPro;

    /**
     * The parameter order differs from the field declaration order. The three text fields declared
     * first come last here, after flBackground through tvNotPro. Three of the parameters are
     * RelativeLayout and three are TextView, so a positional mix-up among them would still
     * compile, and a caller must match this exact order. Each view is stored once in a final
     * field.
     */
    protected LayoutProBinding(Object _bindingComponent, View _root, int _localFieldCount, RoundFrameLayout flBackground, ImageView ivProBackground, RelativeLayout llProContainer, ImageView proIcon, RelativeLayout rlRoot, RelativeLayout rlTvPro, TextView tvNotPro, AutoTextView titleText, TextView tvProSub, TextView tvProTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flBackground = flBackground;
        this.ivProBackground = ivProBackground;
        this.llProContainer = llProContainer;
        this.proIcon = proIcon;
        this.rlRoot = rlRoot;
        this.rlTvPro = rlTvPro;
        this.tvNotPro = tvNotPro;
        this.titleText = titleText;
        this.tvProSub = tvProSub;
        this.tvProTitle = tvProTitle;
    }

    public static LayoutProBinding bind(@NonNull View view) {
        // Resolves to the two-argument bind with the default component, so every bind path ends in
        // the same ViewDataBinding call.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutProBinding bind(@NonNull View view, @Nullable Object component) {
        // The view passed in must be the root of an inflated layout_pro hierarchy, because the
        // layout id passed along decides which binding the library builds.
        return (LayoutProBinding) bind(component, view, ResLAYOUT.layout_pro);
    }

    @NonNull
    public static LayoutProBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutProBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Keeps the caller's root and attach choice and only fills in the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutProBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the new view becomes a child of root. Otherwise root only
        // provides layout parameters.
        return (LayoutProBinding) inflateInternal(inflater, ResLAYOUT.layout_pro, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static LayoutProBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the returned binding's root view
        // stands alone until the caller adds it somewhere.
        return (LayoutProBinding) inflateInternal(inflater, ResLAYOUT.layout_pro, null, false, component);
    }
}
