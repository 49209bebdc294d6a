/*
 * Gives typed access to the views of the studio makeup layout and holds one bindable Fragment
 * variable. Each static factory resolves to one of two library paths with
 * ResLAYOUT.fragment_studio_makeup as the layout id: ViewDataBinding.inflateInternal builds a new
 * view tree, and ViewDataBinding.bind wraps a tree that already exists. The short forms fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the forms that take a component, so
 * changing the layout id means changing three call sites. Because the class is abstract, a
 * concrete subclass must implement setFragment.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.elrovio.comic.widget.StrokeTextView;
import com.elrovio.studio.component.ContrastComponent;
import com.elrovio.studio.component.PreviewComponent;
import com.elrovio.widget.XSeekBar;
import com.elrovio.widget.part.XSeekBubbleView;
import com.elrovio.widget.round.RoundFrameLayout;
import com.renvozo.ratiorelativelayout.RatioRelativeLayout;
import com.res.provider.ResLAYOUT;

public abstract class FragmentStudioMakeupBinding extends ViewDataBinding {

    @NonNull
    public final RatioRelativeLayout ratioLayout;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final PreviewComponent preview;
    @NonNull
    public final ContrastComponent contrast;

    @NonNull
    public final RoundFrameLayout roundFrameLayout;

    @NonNull
    public final FrameLayout flRight;

    @NonNull
    public final RelativeLayout toolbarLayout;

    @NonNull
    public final RelativeLayout bottomLayout;
    @NonNull
    public final View topView;

    @NonNull
    public final View bottomView;
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final StrokeTextView strokeTextView;
    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final XSeekBubbleView seekBubbleView;

    @NonNull
    public final XSeekBar seekBar;

    /**
     * Backing field for the bindable fragment variable. It is protected so the subclass's
     * setFragment can assign it, and getFragment returns whatever is held here, including null.
     */
    @Bindable
    protected Fragment fragment;

    /**
     * The parameter order does not match the field declaration order, and several names differ:
     * overlayLayout is stored in flRight, contrastComponent in contrast, previewComponent in
     * preview and progressBar in seekBar. A subclass must pass views in this constructor's order.
     * _localFieldCount goes to ViewDataBinding, which uses it to size its tracking of observable
     * local fields.
     */
    protected FragmentStudioMakeupBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          FrameLayout frameContainer, ContrastComponent contrastComponent,
                                          RatioRelativeLayout ratioLayout, RoundFrameLayout roundFrameLayout,
                                          FrameLayout overlayLayout, RelativeLayout toolbarLayout, RelativeLayout bottomLayout, PreviewComponent previewComponent, View topView, View bottomView, RelativeLayout contentLayout, RecyclerView recyclerView,StrokeTextView strokeTextView,ViewPager2 viewPager,XSeekBubbleView seekBubbleView,XSeekBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameContainer = frameContainer;
        this.contrast = contrastComponent;

        this.ratioLayout = ratioLayout;

        this.roundFrameLayout = roundFrameLayout;
        this.flRight = overlayLayout;
        this.toolbarLayout = toolbarLayout;
        this.bottomLayout = bottomLayout;
        this.preview = previewComponent;
        this.topView = topView;
        this.bottomView = bottomView;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.strokeTextView = strokeTextView;
        this.viewPager = viewPager;
        this.seekBubbleView = seekBubbleView;
        this.seekBar = progressBar;
    }

    /**
     * Reads the field directly, so it returns null until a value has been stored.
     */
    @Nullable
    public Fragment getFragment() {
        return fragment;
    }

    /**
     * Left abstract so the implementing subclass decides how a new fragment is stored and how
     * bound expressions are refreshed.
     */
    public abstract void setFragment(@Nullable Fragment fragment);

    /**
     * Creates a root that has no parent, through inflateViewWithComponent with the default
     * component. That component is null when none has been registered.
     */
    @NonNull
    public static FragmentStudioMakeupBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * If attachToParent is true, the inflated root is added to parent. If it is false, parent only
     * supplies layout params and the caller must add the root itself.
     */
    @NonNull
    public static FragmentStudioMakeupBinding inflateViewWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflateViewWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentStudioMakeupBinding inflateViewWithParentAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // The cast is valid only while this layout id maps to this binding type. If the id maps to
        // another type, the cast throws ClassCastException.
        return (FragmentStudioMakeupBinding)ViewDataBinding.inflateInternal(inflater, ResLAYOUT.fragment_studio_makeup, parent, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static FragmentStudioMakeupBinding inflateViewWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentStudioMakeupBinding)ViewDataBinding.inflateInternal(inflater, ResLAYOUT.fragment_studio_makeup, null, false, component);
    }

    /**
     * Wraps a view that was already inflated from this layout instead of inflating a new one.
     */
    public static FragmentStudioMakeupBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentStudioMakeupBinding bindViewWithComponent(@NonNull View view, @Nullable Object component) {
        // The three-argument bind is ViewDataBinding's inherited static helper. It passes the
        // component, the view and the layout id on to DataBindingUtil.bind.
        return (FragmentStudioMakeupBinding)bind(component, view, ResLAYOUT.fragment_studio_makeup);
    }
}
