/*
 * Binds a StylizeItem into the shared filter item layout of BaseFilterHolder. Each bind sets the
 * label from a string resource and loads the icon from the app's assets. It hides the download,
 * progress, preset and collect views, and sets the pin mask and paid badge, resetting every view
 * it touches on the reused holder.
 */
package com.elrovio.studio.function.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.camera.widget.BreathImageView;
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter.BaseFilterHolder;
import com.elrovio.studio.bean.StylizeItem;
import com.elrovio.util.GlideProxy;
import com.elrovio.util.ViewUtils;
import com.elrovio.widget.AutoFitTextView;
import com.elrovio.widget.CircleImageView;
import com.elrovio.widget.IconFrontView;
import com.elrovio.widget.RotateLoadingView;
import com.elrovio.widget.recycler.ItemWrapper;
import com.elrovio.widget.round.RoundIconfontTextView;
import com.renvozo.library.app.util.ResUtils;
import com.res.ANRTrace;
import com.res.provider.ResDRAWABLE;
import com.res.provider.ResID;
import com.res.provider.ResLAYOUT;

import java.util.List;

public final class StyleItemViewHolder extends BaseFilterHolder<StylizeItem> {

    public StyleItemViewHolder(@NonNull Context context, @NonNull ViewGroup parent) {
        super(context, parent, ResLAYOUT.item_camera_filter_normal);
    }

    @Override
    public void onBindViewHolder(int position, @Nullable ItemWrapper<StylizeItem> item, @Nullable List<Object> payloads) {
        ANRTrace.enter(39108);
        // The base class binds first; the content is filled only when both the wrapper and its
        // data are present.
        super.onBindViewHolder(position, item, payloads);
        if (item != null) {
            StylizeItem data = item.getData();
            if (data != null) {
                bindContent(data);
            }
        }
        ANRTrace.exit(39108);
    }

    private void bindContent(StylizeItem data) {
        ANRTrace.enter(39109);
        View root = itemView;
        AutoFitTextView vTvFilterName = root.findViewById(ResID.vTvFilterName);
        // The label reads its item from getItem(), while the icon below uses the data argument.
        StylizeItem stylizeItem = getItem().getData();
        // The item's name is looked up as a string resource name in the given package, so it must
        // match a defined string key.
        int resId = ResUtils.getIdentifier(stylizeItem.getName(), "string", "com.elrovio.beautyplus");
        vTvFilterName.setText(resId);
        // Opaque black in ARGB.
        vTvFilterName.setTextColor(0XFF000000);
        RotateLoadingView rotateLoadingView = root.findViewById(ResID.vPvProgress);
        // Hidden on every bind because the holder is reused; this item shows no download, loading
        // or preset state.
        ViewUtils.gone(rotateLoadingView);
        IconFrontView vIfvDownload = root.findViewById(ResID.vIfvDownload);
        ViewUtils.gone(vIfvDownload);
        IconFrontView ifvDownPreset = root.findViewById(ResID.ifvPreset);
        ViewUtils.gone(ifvDownPreset);

        ImageView iv_right_corner = root.findViewById(ResID.iv_right_corner);
        ViewUtils.gone(iv_right_corner);

        GlideProxy.RequestBuilder url = GlideProxy.createBuilder(mContext).setUrl("file:///android_asset/" + data.getIcon()).setPlaceholder(ResDRAWABLE.placeholder_stickers_45).setOnlyCacheSource(true);
        CircleImageView circleImageView = root.findViewById(ResID.vIvFilterCover);
        url.into(circleImageView);

        BreathImageView imageView = root.findViewById(ResID.vIvCollect);
        imageView.setShown(false);

        // Both branches set the mask explicitly, so a reused view does not keep the previous
        // item's visibility.
        if (getItem().isPinned()) {
            RoundIconfontTextView vIfvCollect = root.findViewById(ResID.vIvCoverMask);
            ViewUtils.visible(vIfvCollect);
        } else {
            RoundIconfontTextView vIfvCollect = root.findViewById(ResID.vIvCoverMask);
            ViewUtils.gone(vIfvCollect);
        }
        //是否角标
        if (data.getPaidType() == 1) {
            ImageView ivCollect = root.findViewById(ResID.iv_right_corner);
            ViewUtils.visible(ivCollect);
        }
        ANRTrace.exit(39109);
    }

}
