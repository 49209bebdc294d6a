/*
 * Binds the ResLAYOUT.cover_tips layout, exposing a rounded frame, a body layout and three
 * StrokeTextView fields. Callers create an instance by inflating the layout through inflateView or
 * inflateViewAttach, or by wrapping an existing root through bindView. Each default method routes
 * through a deprecated WithComponent variant that passes the layout id to the ViewDataBinding base
 * class and casts the result.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.comic.widget.StrokeTextView;
import com.elrovio.widget.round.RoundFrameLayout;
import com.res.provider.ResLAYOUT;

public abstract class CoverTipsBinding extends ViewDataBinding {

    @NonNull
    public final RoundFrameLayout frameRoot;

    @NonNull
    public final RelativeLayout layoutBody;

    @NonNull
    public final StrokeTextView textFirst;

    @NonNull
    public final StrokeTextView textSecond;

    @NonNull
    public final StrokeTextView textThird;

    /**
     * The three StrokeTextView parameters share a type. Reordering textFirst, textSecond and
     * textThird would still compile, but the text views would end up in the wrong fields.
     */
    protected CoverTipsBinding(Object _bindingComponent, View _root, int _localFieldCount
    , RoundFrameLayout frameRoot, RelativeLayout layoutBody, StrokeTextView textFirst
    , StrokeTextView textSecond, StrokeTextView textThird) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameRoot = frameRoot;
        this.layoutBody = layoutBody;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
    }

    @NonNull
    public static CoverTipsBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CoverTipsBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent and attachToRoot false give a detached tree. The root's layout attributes
        // are not applied until it is added to a parent.
        return (CoverTipsBinding)inflateInternal(inflater, ResLAYOUT.cover_tips, null, false, component);
    }

    @NonNull
    public static CoverTipsBinding inflateViewAttach(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The default DataBindingUtil component is used. When attachToRoot is true the inflated
        // views join root; when it is false, root only supplies layout params.
        return inflateViewAttachWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CoverTipsBinding inflateViewAttachWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (CoverTipsBinding)inflateInternal(inflater, ResLAYOUT.cover_tips, root, attachToRoot, component);
    }

    public static CoverTipsBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CoverTipsBinding bindViewWithComponent(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an existing cover_tips tree, since the layout id passed
        // here selects the binding type returned by the base class.
        return (CoverTipsBinding)bind(component, view, ResLAYOUT.cover_tips);
    }
}
