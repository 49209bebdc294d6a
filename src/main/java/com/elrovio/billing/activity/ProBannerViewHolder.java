/*
 * Shows one ContentConfig as a banner: an image loaded from a URL or a local resource, and a title
 * in a configurable colour. The constructor binds the item_pro_banner layout once and fixes the
 * item's height and top margin from the screen width, so every banner gets the same size whatever
 * its data. bindItem then refills the image and title on each bind.
 */
package com.elrovio.billing.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.elrovio.beautyplus.databinding.ItemProBannerBinding;
import com.elrovio.billing.bean.subsconfig.ContentConfig;
import com.elrovio.util.GlideProxy;
import com.elrovio.util.ResourceUtil;
import com.elrovio.util.ViewUtils;
import com.elrovio.util.ViewUtils2;
import com.elrovio.widget.recycler.BaseViewHolder;
import com.elrovio.widget.recycler.ItemWrapper;
import com.renvozo.library.device2.DeviceUtils;
import com.res.ANRTrace;
import com.res.provider.ResCOLOR;
import com.res.provider.ResLAYOUT;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ProBannerViewHolder extends BaseViewHolder<ContentConfig> {

    /**
     * Non-null once construction finishes, because the constructor throws NullPointerException if
     * the inflated view has no data binding.
     */
    private final ItemProBannerBinding binding;

    private final int bannerHeight;

    private final int bannerMarginTop;

    public ProBannerViewHolder(@Nullable Context context, @Nullable ViewGroup parent) {
        super(context, parent, ResLAYOUT.item_pro_banner);
        binding = (ItemProBannerBinding) DataBindingUtil.bind(itemView);
        if (binding == null) {
            Intrinsics.throwNpe();
        }
        // Item size scales with the screen width
        bannerHeight = (int) (DeviceUtils.getScreenWidth() * 0.18f);
        // The margin is the banner height plus 10dp. For example, a 1080px-wide screen gives a
        // height of (int) 194.4 = 194, and where 10dp is 30px the margin is 224px.
        bannerMarginTop = bannerHeight + ViewUtils.dpToPx(10);
        ViewUtils2.setTopMargin(itemView, bannerMarginTop);
        ViewUtils2.setHeight(itemView, bannerHeight);

    }


    @Override
    public void bindItem(int index, @NonNull ItemWrapper<ContentConfig> item, @Nullable List<Object> payload) {
        ANRTrace.enter(21409);
        Intrinsics.checkParameterIsNotNull(item, "item");
        super.bindItem(index, item, payload);

        // A resId of -1 selects the picture URL, and any other value is loaded as a local
        // resource. Both branches show a gray placeholder until loading finishes.
        if (item.getData().getResId() == -1) {
            GlideProxy.with(context)
                    .loadUrl(item.getData().getPicture())
                    .placeholder(new ColorDrawable(ResourceUtil.getColor(ResCOLOR.Gray_Background)))
                    .into(binding.bannerImage);
        } else {

            GlideProxy.with(context)
                    .loadResource(item.getData().getResId())
                    .placeholder(new ColorDrawable(ResourceUtil.getColor(ResCOLOR.Gray_Background)))
                    .into(binding.bannerImage);
        }
        // A null title colour becomes opaque white. A malformed colour string makes
        // Color.parseColor throw, and the catch below also turns that into white.
        String text_color=item.getData().getTitleColor();
        if (text_color==null) {
            text_color = "#ffffffff";
        }
        int color;
        try {
            color = Color.parseColor(text_color);
        }catch (Exception e){
            color = Color.WHITE;
        }
        binding.tvBanner.setTextColor(color);

        TextView tvBanner=binding.tvBanner;
        Intrinsics.checkExpressionValueIsNotNull(tvBanner, "mViewBinding.tvBanner");
        tvBanner.setText(item.getData().getTitle());
        ANRTrace.exit(21409);
    }
}
