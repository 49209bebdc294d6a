package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.elrovio.widget.mask.MaskContainer;
import com.elrovio.widget.title.XTitleBar;
import com.res.provider.ResLAYOUT;

/**
 * It is declared abstract to prevent from being instantiated directly. Instead, use
 * {@link #inflate(LayoutInflater, ViewGroup, boolean)} to instantiate and get an instance.
 * <pre>
 *   DoodleShopBinding binding = DoodleShopBinding.inflate(getLayoutInflater());
 *   View root = binding.getRoot();
 * </pre>
 */
public abstract class DoodleShopBinding extends ViewDataBinding {

    /**
     * Views from the doodle shop layout; a concrete subclass supplies them in its constructor, and
     * they are final, so they are fixed for the life of the binding.
     */
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final MaskContainer maskContainer;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ViewPager2 viewPager;
    @NonNull
    public final XTitleBar titleBar;
    /**
     * The view arguments are stored in the order given; a subclass must pass them in this exact
     * order, since two parameters share a type and a swap would still compile.
     */
    protected DoodleShopBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout frameLayout, MaskContainer maskContainer, RecyclerView recyclerView, ViewPager2 viewPager, XTitleBar titleBar
        ) {
        // The local field count reaches the base class before the view fields are set.
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.maskContainer = maskContainer;
        this.recyclerView = recyclerView;
        this.viewPager = viewPager;
        this.titleBar = titleBar;
    }

    /**
     * Binds the provided View and returns the associated DoodleShopBinding binding.
     * This requires that the view has the layout's root tag:
     *
     * @param view The view for which we want a data binding.
     * @return A data binding or `null` if the view doesn't have the root tag.
     */
    public static DoodleShopBinding bind(@NonNull View view) {
        // Uses the default component set through DataBindingUtil, which may be null if none was
        // set.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds the provided View and returns the associated DoodleShopBinding binding.
     * This requires that the view has the layout's root tag:
     *
     * @param view The view for which we want a data binding.
     * @param component The DataBindingComponent interface.
     * @return A data binding or `null` if the view doesn't have the root tag.
     */
    @Deprecated
    public static DoodleShopBinding bind(@NonNull View view,
        @Nullable Object component) {
    
        // The layout id ties this binding to the doodle shop layout; a view inflated from another
        // layout returns null or fails the cast.
        return (DoodleShopBinding) bind(component, view, ResLAYOUT.activity_doodle_shop);
    }

    /**
     * Inflates and returns an instance of this binding.
     *
     * @param inflater The LayoutInflater used to inflate the view.
     * @see #inflate(LayoutInflater, ViewGroup, boolean)
     * @return The inflated data binding for this layout.
     */
    @NonNull
    public static DoodleShopBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with no parent and attachToRoot false, through the default
        // component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates and returns an instance of this binding.  This will call {@link
     * LayoutInflater#inflate(int, ViewGroup, boolean)} internally and will register the root View
     * as the data binding instance's root View.  If <code>attachToRoot</code> is true, the
     * inflated View will be the child of the <code>root</code> parameter.  If <code>attachToRoot
     * </code> is false, the given <code>root</code> parameter will not gain a child.  To add a
     * different inflated View to <code>root</code>, call {@link #getRoot()} on the result and call
     * {@link ViewGroup#addView(View) root.addView(view, index)}.
     *
     * @param inflater The LayoutInflater used to inflate the view
     * @param root If non-null, this will be the root View's parent.
     * @param attachToRoot Whether the root View will become a child of <code>root</code>.  Even
     *        if this is true, a data binding instance is created so {@link #getRoot()} will
     *        return this inflated object.  If this is false, a data binding instance is still
     *        created but once registered, the inflated data binding
     *        instance can be found by calling {@link #bind(View)} with the root
     *        parameter passed to this method. This is particularly useful when inflating the
     *        children of a RecyclerView, which cannot inflate a View using the AdapterView's
     *        inflated root View.
     * @return The inflated data binding for this layout.
     */
    @NonNull
    public static DoodleShopBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates and returns an instance of this binding.  This will call {@link
     * LayoutInflater#inflate(int, ViewGroup, boolean)} internally and will register the root View
     * as the data binding instance's root View.  If <code>attachToRoot</code> is true, the
     * inflated View will be the child of the <code>root</code> parameter.  If <code>attachToRoot
     * </code> is false, the given <code>root</code> parameter will not gain a child.  To add a
     * different inflated View to <code>root</code>, call {@link #getRoot()} on the result and call
     * {@link ViewGroup#addView(View) root.addView(view, index)}.
     *
     * @param inflater The LayoutInflater used to inflate the view
     * @param root If non-null, this will be the root View's parent.
     * @param attachToRoot Whether the root View will become a child of <code>root</code>.  Even
     *        if this is true, a data binding instance is created so {@link #getRoot()} will
     *        return this inflated object.  If this is false, a data binding instance is still
     *        created but once registered, the inflated data binding
     *        instance can be found by calling {@link #bind(View)} with the root
     *        parameter passed to this method. This is particularly useful when inflating the
     *        children of a RecyclerView, which cannot inflate a View using the AdapterView's
     *        inflated root View.
     * @param component The DataBindingComponent interface.
     * @return The inflated data binding for this layout.
     */
    @NonNull
    @Deprecated
    public static DoodleShopBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // The cast holds only while the given layout id maps to a subclass of this binding.
        return (DoodleShopBinding)inflateInternal(inflater, ResLAYOUT.activity_doodle_shop,
            root, attachToRoot, component);
    }

    /**
     * Inflates and returns an instance of this binding.
     *
     * @param inflater The LayoutInflater used to inflate the view.
     * @param component The DataBindingComponent interface.
     * @return The inflated data binding for this layout.
     */
    @NonNull
    @Deprecated
    public static DoodleShopBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
    
        // With a null root and attachToRoot false, layout params from the layout's root element
        // are not applied to a parent.
        return (DoodleShopBinding)inflateInternal(inflater, ResLAYOUT.activity_doodle_shop, null, false, component);
    }
}
