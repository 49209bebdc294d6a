/*
 * Holds typed references to twenty-one views of share_new_fragment and provides static factories
 * that inflate that layout or wrap a view already inflated from it. The views include a
 * NativeAdView, a RecyclerView, ImageViews, TextViews, frames and panels. Two of the fields are
 * typed as another binding, ViewProcessShareLinkBinding, rather than as views. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent() to deprecated twins, and those
 * call ViewDataBinding's inflateInternal or bind with the layout id. The views reach the final
 * fields only through the protected constructor, which a generated subclass calls.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.widget.PressImageView;
import com.elrovio.widget.PressTextView;
import com.renvozo.hwbusinesskit.core.widget.NativeAdView;
import com.res.provider.ResLAYOUT;

public abstract class ShareNewFragmentBinding extends ViewDataBinding {

    @NonNull
    public final PressImageView closeButton;
    @NonNull
    public final PressTextView shareButton;
    @NonNull
    public final RelativeLayout footer;
    @NonNull
    public final ImageView previewImage;
    @NonNull
    public final RelativeLayout adContainer;
    @NonNull
    public final LinearLayout bottomBar;
    /**
     * A nested binding, not a view. Its own views are reached through this object's fields, and
     * the same holds for firstOption.
     */
    @NonNull
    public final ViewProcessShareLinkBinding secondOption;
    @NonNull
    public final RelativeLayout leftPanel;
    @NonNull
    public final FrameLayout frameTwo;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ImageView badgeImage;
    /**
     * The ad view is stored like any other view; nothing in this class loads or shows an ad.
     */
    @NonNull
    public final NativeAdView nativeAd;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final FrameLayout frameOne;
    @NonNull
    public final RelativeLayout topBar;
    @NonNull
    public final ViewProcessShareLinkBinding firstOption;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final PressImageView moreButton;
    @NonNull
    public final RelativeLayout rightPanel;
    @NonNull
    public final PressTextView saveButton;
    /**
     * Separate from the _root given to super. getRoot() returns _root, while rootView is the first
     * view the subclass passes.
     */
    @NonNull
    public final View rootView;

    /**
     * Twenty-one views arrive in an order unrelated to the field declarations. Several share a
     * type: frameOne and frameTwo; previewImage and badgeImage; moreButton and closeButton;
     * shareButton and saveButton; the five RelativeLayouts topBar, adContainer, leftPanel,
     * rightPanel and footer; firstOption and secondOption; titleText and hintText. Within each
     * group a swapped argument still compiles and stores the other view under the field, so keep
     * the order.
     */
    protected ShareNewFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, View rootView, NativeAdView nativeAd, FrameLayout frameOne, FrameLayout frameTwo, ImageView previewImage, PressImageView moreButton, ImageView badgeImage, RelativeLayout topBar, LinearLayout bottomBar, PressImageView closeButton, PressTextView shareButton, PressTextView saveButton, RelativeLayout adContainer, RelativeLayout leftPanel, RelativeLayout rightPanel, RecyclerView recyclerView, ViewProcessShareLinkBinding firstOption, ViewProcessShareLinkBinding secondOption, RelativeLayout footer, TextView titleText, TextView hintText) {
        // super must run first. It records _root and the observed-field count before any of the
        // view fields are set.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootView = rootView;
        this.nativeAd = nativeAd;
        this.frameOne = frameOne;
        this.frameTwo = frameTwo;
        this.previewImage = previewImage;
        this.moreButton = moreButton;
        this.badgeImage = badgeImage;
        this.topBar = topBar;
        this.bottomBar = bottomBar;
        this.closeButton = closeButton;
        this.shareButton = shareButton;
        this.saveButton = saveButton;
        this.adContainer = adContainer;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.recyclerView = recyclerView;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
        this.footer = footer;
        this.titleText = titleText;
        this.hintText = hintText;
    }

    @NonNull
    public static ShareNewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ShareNewFragmentBinding inflate(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        // With a null parent and attachToRoot false the returned root is detached and has no
        // parent layout parameters.
        return ViewDataBinding.<ShareNewFragmentBinding>inflateInternal(inflater, ResLAYOUT.share_new_fragment, null, false, component);
    }

    @NonNull
    public static ShareNewFragmentBinding inflate(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ShareNewFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                              @androidx.annotation.Nullable ViewGroup root,
                                              boolean attachToRoot,
                                              @androidx.annotation.Nullable Object component) {
        // If attachToRoot is true the inflated tree is added to root. If it is false, root only
        // provides layout parameters for the returned view.
        return ViewDataBinding.<ShareNewFragmentBinding>inflateInternal(inflater, ResLAYOUT.share_new_fragment, root, attachToRoot, component);
    }

    public static ShareNewFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ShareNewFragmentBinding bind(@NonNull View view, @androidx.annotation.Nullable Object
            component) {
        // The base result is cast to this class, so the view must be the root of an inflated
        // share_new_fragment.
        return (ShareNewFragmentBinding) bind(component, view, ResLAYOUT.share_new_fragment);
    }
}
