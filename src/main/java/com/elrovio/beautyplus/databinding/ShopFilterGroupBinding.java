/*
 * Gives typed access to the views of the item_shop_filter_group layout: a download button, avatar,
 * count, price, name and title texts, two dividers and a premium icon. It also holds one bindable
 * FilterGroup that layout expressions can read. Instances come from the inflate or bind factories.
 * The overloads without a component supply DataBindingUtil's default one and delegate to
 * deprecated variants, which call ViewDataBinding with this layout id and cast the result. The
 * template item is read through getTemplateItem and written through the abstract setTemplateItem,
 * which each concrete subclass must implement.
 */
package com.elrovio.beautyplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrovio.store.XDownloadButton;
import com.elrovio.widget.CircleImageView;
import com.renvozo.template.bean.FilterGroup;
import com.res.provider.ResLAYOUT;

public abstract class ShopFilterGroupBinding extends ViewDataBinding {

    @NonNull
    public final XDownloadButton downloadButton;

    @NonNull
    public final TextView filterCount;

    @NonNull
    public final CircleImageView avatarImage;

    @NonNull
    public final View divider;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView indicatorName;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView premiumGroupIcon;

    @Bindable
    protected FilterGroup mTemplateItem;

    /**
     * Two parameters are plain View and four are TextView, so swapping arguments of the same type
     * would still compile. Subclasses must keep this order. The template item is not passed in, so
     * it starts as null.
     */
    protected ShopFilterGroupBinding(Object _bindingComponent, View _root, int _localFieldCount, XDownloadButton downloadButton, TextView filterCount, CircleImageView avatarImage, View divider, View bottomDivider, TextView priceText, TextView indicatorName, TextView titleText, ImageView premiumGroupIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.downloadButton = downloadButton;
        this.filterCount = filterCount;
        this.avatarImage = avatarImage;
        this.divider = divider;
        this.bottomDivider = bottomDivider;
        this.priceText = priceText;
        this.indicatorName = indicatorName;
        this.titleText = titleText;
        this.premiumGroupIcon = premiumGroupIcon;
    }

    public static ShopFilterGroupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ShopFilterGroupBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id passed here is item_shop_filter_group, and the view being wrapped must
        // come from that layout.
        return (ShopFilterGroupBinding) bind(component, view, ResLAYOUT.item_shop_filter_group);
    }

    @NonNull
    public static ShopFilterGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ShopFilterGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Keeps the caller's parent and attach choice and fills in only the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ShopFilterGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated view is added to root. Otherwise root only
        // supplies layout parameters.
        return (ShopFilterGroupBinding) inflateInternal(inflater, ResLAYOUT.item_shop_filter_group, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ShopFilterGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller must place the returned root
        // view in a hierarchy.
        return (ShopFilterGroupBinding) inflateInternal(inflater, ResLAYOUT.item_shop_filter_group, null, false, component);
    }

    @Nullable
    public FilterGroup getTemplateItem() {
        // Returns the item most recently given to setTemplateItem, or null if none has been set
        // yet.
        return mTemplateItem;
    }

    /**
     * Abstract, so the concrete binding decides how storing the item affects the views. A null
     * item is allowed.
     */
    public abstract void setTemplateItem(@Nullable FilterGroup templateItem);
}
