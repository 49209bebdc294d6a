/*
 * Row holder for one mosaic choice in a recycler list. bindItem writes the adapter position into
 * the entity's intensity, tags the row with the mosaic id and loads the thumbnail. It also shows
 * or hides the selection mark, pay mark, download icon and loading spinner from the entity's
 * fields. Thumbnails come either from a local drawable or from a Glide load that uses
 * rounded-corner options built once per holder in the constructor.
 */
package com.elrovio.studio.function;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.elrovio.beautymain.data.MosaicLocalEntity;
import com.elrovio.util.GlideProxy;
import com.elrovio.util.ViewUtils;
import com.elrovio.widget.RotateLoadingView;
import com.elrovio.widget.recycler.BaseViewHolder;
import com.elrovio.widget.recycler.ItemWrapper;
import com.renvozo.library.device2.DeviceUtils;
import com.res.ANRTrace;
import com.res.provider.ResDRAWABLE;
import com.res.provider.ResID;
import com.res.provider.ResLAYOUT;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class MosaicItemViewHolder extends BaseViewHolder<MosaicLocalEntity> {

    /**
     * Built once in the constructor and reused for every thumbnail this holder loads.
     */
    private final RequestOptions requestOptions;

    @Override
    public void bindItem(int position, @Nullable ItemWrapper<MosaicLocalEntity> item, @Nullable List<Object> payloads) {
        ANRTrace.enter(25334);
        // A null item skips all binding below, leaving the views as the previous bind left them.
        super.bindItem(position, item, payloads);
        if (item != null) {
            // Overwrites the entity's intensity with the adapter position on every bind, so
            // position 3 sets intensity 3.
            item.getData().setIntensity(position);
            View itemView = this.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            // The row's tag becomes the mosaic id, replacing any tag from a previous bind.
            itemView.setTag(item.getData().getMosaicId());
            this.bindThumb(item.getData());
            // Both branches set visibility explicitly because recycled holders keep the state of
            // the item they showed before.
            if (item.isPinned()) {
                View root = this.itemView;
                Intrinsics.checkNotNullExpressionValue(root, "itemView");
                // vSelected is looked up by id on each bind, as the holder keeps no view
                // references.
                View selected = root.findViewById(ResID.vSelected);
                Intrinsics.checkNotNullExpressionValue(selected, "itemView.vSelected");
                ViewUtils.visible(selected);
            } else {
                View root = this.itemView;
                Intrinsics.checkNotNullExpressionValue(root, "itemView");
                View selected = root.findViewById(ResID.vSelected);
                Intrinsics.checkNotNullExpressionValue(selected, "itemView.vSelected");
                ViewUtils.gone(selected);
            }

            // Only an isPaid value of exactly 1 shows the pay mark; 0 or any other value hides it.
            if (item.getData().getIsPaid() == 1) {
                View root = this.itemView;
                Intrinsics.checkNotNullExpressionValue(root, "itemView");
                ImageView payMark = (ImageView) root.findViewById(ResID.ivPayMark);
                Intrinsics.checkNotNullExpressionValue(payMark, "itemView.ivPayMark");
                ViewUtils.visible(payMark);
            } else {
                View root = this.itemView;
                Intrinsics.checkNotNullExpressionValue(root, "itemView");
                ImageView payMark = (ImageView) root.findViewById(ResID.ivPayMark);
                Intrinsics.checkNotNullExpressionValue(payMark, "itemView.ivPayMark");
                ViewUtils.gone(payMark);
            }

            // brushSize picks the status icons: 2 shows the spinner and hides the download icon, 3
            // shows the download icon and hides the spinner, and any other value hides both.
            int brushSize = item.getData().getBrushSize();
            if (brushSize != 2) {
                if (brushSize != 3) {
                    View root = this.itemView;
                    Intrinsics.checkNotNullExpressionValue(root, "itemView");
                    ImageView download = (ImageView) root.findViewById(ResID.ivDownload);
                    Intrinsics.checkNotNullExpressionValue(download, "itemView.ivDownload");
                    ViewUtils.gone(download);
                    View loadingRoot = this.itemView;
                    Intrinsics.checkNotNullExpressionValue(loadingRoot, "itemView");
                    RotateLoadingView loading = (RotateLoadingView) loadingRoot.findViewById(ResID.rlv);
                    Intrinsics.checkNotNullExpressionValue(loading, "itemView.rlv");
                    ViewUtils.gone(loading);
                } else {
                    View root = this.itemView;
                    Intrinsics.checkNotNullExpressionValue(root, "itemView");
                    ImageView download = (ImageView) root.findViewById(ResID.ivDownload);
                    Intrinsics.checkNotNullExpressionValue(download, "itemView.ivDownload");
                    ViewUtils.visible(download);
                    View loadingRoot = this.itemView;
                    Intrinsics.checkNotNullExpressionValue(loadingRoot, "itemView");
                    RotateLoadingView loading = (RotateLoadingView) loadingRoot.findViewById(ResID.rlv);
                    Intrinsics.checkNotNullExpressionValue(loading, "itemView.rlv");
                    ViewUtils.gone(loading);
                }
            } else {
                View root = this.itemView;
                Intrinsics.checkNotNullExpressionValue(root, "itemView");
                ImageView download = (ImageView) root.findViewById(ResID.ivDownload);
                Intrinsics.checkNotNullExpressionValue(download, "itemView.ivDownload");
                ViewUtils.gone(download);
                View loadingRoot = this.itemView;
                Intrinsics.checkNotNullExpressionValue(loadingRoot, "itemView");
                RotateLoadingView loading = (RotateLoadingView) loadingRoot.findViewById(ResID.rlv);
                Intrinsics.checkNotNullExpressionValue(loading, "itemView.rlv");
                ViewUtils.visible(loading);
            }
        }

        ANRTrace.exit(25334);
    }

    private void bindThumb(MosaicLocalEntity entity) {
        ANRTrace.enter(25335);
        // With brushSize 0 the thumbnail is a bundled drawable whose resource id is the entity's
        // position value; any other value loads getMosaicThumbnail through Glide.
        if (entity.getBrushSize() == 0) {
            View root = this.itemView;
            Intrinsics.checkNotNullExpressionValue(root, "itemView");
            ((ImageView) root.findViewById(ResID.ivThumb)).setImageResource(entity.getPosition());
        } else {
            View root = this.itemView;
            Intrinsics.checkNotNullExpressionValue(root, "itemView");
            // Uses the holder's shared options, so every remote thumbnail gets the same
            // placeholder, corners and size.
            GlideProxy.RequestBuilder builder = GlideProxy.createBuilder(root.getContext()).setUrl(entity.getMosaicThumbnail()).setOptions(requestOptions);
            View thumbRoot = this.itemView;
            Intrinsics.checkNotNullExpressionValue(thumbRoot, "itemView");
            builder.into((ImageView) thumbRoot.findViewById(ResID.ivThumb));
        }

        ANRTrace.exit(25335);
    }

    public MosaicItemViewHolder(@NonNull Context context, @NonNull ViewGroup parent) {
        // Passes item_mosaic_layout to the base holder as the row layout.
        super(context, parent, ResLAYOUT.item_mosaic_layout);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Combines a rounded-corner bitmap transform with a 27 dp radius, a placeholder shown
        // while the load runs, and an override of 53 dp, which Glide applies as both target width
        // and height. Both sizes are converted through DeviceUtils.dip2px.
        BaseRequestOptions options = ((RequestOptions) new RequestOptions()
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(DeviceUtils.dip2px(27.0F))))
                .placeholder(ResDRAWABLE.placeholder_mosaic)).override(DeviceUtils.dip2px(53.0F));
        Intrinsics.checkNotNullExpressionValue(options, "RequestOptions().apply(R…(DeviceUtils.dip2px(53f))");
        this.requestOptions = (RequestOptions) options;
    }

}
