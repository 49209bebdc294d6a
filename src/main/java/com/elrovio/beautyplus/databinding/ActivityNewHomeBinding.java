/*
 * Gives typed access to the views of the activity_new_home layout and creates the binding for it.
 * The static factories either bind a view that is already inflated or inflate the layout, in both
 * cases through the inherited ViewDataBinding helpers with the ResLAYOUT id, then cast the result
 * to this type. A concrete subclass passes every view into the protected constructor, which stores
 * each one in a final field that callers then read directly. The overloads without a component
 * argument forward to the ones that take one, passing DataBindingUtil.getDefaultComponent().
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elrovio.home.OutterRecyclerView;
import com.elrovio.widget.IconFrontView;
import com.elrovio.widget.PressAutoFitTextView;
import com.elrovio.widget.PressImageView;
import com.renvozo.ratiorelativelayout.RatioRelativeLayout;
import com.res.provider.ResLAYOUT;

public abstract class ActivityNewHomeBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ConstraintLayout titleBar;
    @NonNull
    public final IconFrontView menuIcon;
    @NonNull
    public final ImageView ivHomeLogoBeta;
    @NonNull
    public final View topBarView;
    @NonNull
    public final RatioRelativeLayout rlRoot;
    @NonNull
    public final RatioRelativeLayout rrlAdsort;
    @NonNull
    public final OutterRecyclerView rvContent;
    @NonNull
    public final SwipeRefreshLayout srlRoot;
    @NonNull
    public final PressAutoFitTextView tvGoAlbum;
    @NonNull
    public final PressAutoFitTextView tvGoMini;
    @NonNull
    public final View overlayView;
    @NonNull
    public final View miniappRedPoint;
    @NonNull
    public final View loadingView;
    @NonNull
    public final View footerView;
    @NonNull
    public final PressImageView closeButton;
    @NonNull
    public final ImageView backImageView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final LinearLayout bottomBar;
    @NonNull
    public final View dividerView;
    @NonNull
    public final PressImageView goCamera;
    @NonNull
    public final PressImageView shareButton;

    @NonNull
    public final View vSettingRed;

    /**
     * The arguments arrive in a different order from the field declarations, and many share a type
     * (View, ConstraintLayout, PressImageView, RatioRelativeLayout), so swapping two of the same
     * type still compiles and silently wires the wrong view. Match the arguments to the fields by
     * name. The bannerLayout argument is stored in rlRoot, not in a field of its own name.
     */
    protected ActivityNewHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView backImageView, ConstraintLayout rootLayout, View dividerView,
            PressImageView closeButton, LinearLayout bottomBar, PressImageView goCamera,
            PressImageView shareButton, ConstraintLayout contentLayout, ImageView ivHomeLogoBeta,
            IconFrontView menuIcon, View topBarView, View miniappRedPoint,
            RatioRelativeLayout bannerLayout, RatioRelativeLayout rrlAdsort,
            OutterRecyclerView rvContent, SwipeRefreshLayout srlRoot,
            ConstraintLayout titleBar, PressAutoFitTextView tvGoAlbum,
            PressAutoFitTextView tvGoMini, View overlayView, View loadingView, View footerView,
            View vSettingRed) {
        // The base class keeps the root view and the component, and receives _localFieldCount
        // unchanged; the view fields are assigned only after this call.
        super(_bindingComponent, _root, _localFieldCount);
        this.backImageView = backImageView;
        this.rootLayout = rootLayout;
        this.dividerView = dividerView;
        this.closeButton = closeButton;
        this.bottomBar = bottomBar;
        this.goCamera = goCamera;
        this.shareButton = shareButton;
        this.contentLayout = contentLayout;
        this.ivHomeLogoBeta = ivHomeLogoBeta;
        this.menuIcon = menuIcon;
        this.topBarView = topBarView;
        this.miniappRedPoint = miniappRedPoint;
        this.rlRoot = bannerLayout;
        this.rrlAdsort = rrlAdsort;
        this.rvContent = rvContent;
        this.srlRoot = srlRoot;
        this.titleBar = titleBar;
        this.tvGoAlbum = tvGoAlbum;
        this.tvGoMini = tvGoMini;
        this.overlayView = overlayView;
        this.loadingView = loadingView;
        this.footerView = footerView;
        this.vSettingRed = vSettingRed;
    }

    @Deprecated
    public static ActivityNewHomeBinding bindView(@NonNull View view,
            @Nullable Object component) {
        // This call takes an Object, a View and an int, so it resolves to the inherited
        // ViewDataBinding helper and not to bindView; it looks up the binding for the view under
        // the activity_new_home id. The cast succeeds only when that binding is an
        // ActivityNewHomeBinding.
        return (ActivityNewHomeBinding) bind(component, view, ResLAYOUT.activity_new_home);
    }

    public static ActivityNewHomeBinding bindView(@NonNull View view) {
        // DataBindingUtil.getDefaultComponent() returns whatever was registered with
        // setDefaultComponent, so the component may be null when nothing was set.
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityNewHomeBinding inflateView(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot go straight to the inflater. With true, the new tree is added to
        // root. With false, root only supplies layout parameters for the top view.
        return (ActivityNewHomeBinding) inflateInternal(inflater, ResLAYOUT.activity_new_home, root,
                attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityNewHomeBinding inflateView(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with a null root and attachToRoot false, so the returned tree is detached and
        // its top view gets no layout parameters from a parent. The caller must add it to a
        // hierarchy.
        return (ActivityNewHomeBinding) inflateInternal(inflater, ResLAYOUT.activity_new_home,
                null, false, component);
    }

    @NonNull
    public static ActivityNewHomeBinding inflateView(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, with the default component in the component slot.
        return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNewHomeBinding inflateView(@NonNull LayoutInflater inflater) {
        // Routes through the parentless overload, so the same detached-tree rule applies.
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }
}
