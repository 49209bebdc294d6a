/*
 * List item holder for a texture material, shown as a square cell whose side is
 * StickerItemDecoration's item width. bind tags the item with the material id and loads the
 * thumbnail only on a full bind. On every bind, including payload-only updates, it refreshes the
 * download indicator and the two badges. The view binding is created lazily from itemView on the
 * first getBinding call.
 */
package com.elrovio.studio.function.background;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.beautyplus.databinding.BackgroundTextureItemBinding;
import com.elrovio.studio.sticker.StickerItemDecoration;
import com.elrovio.util.GlideProxy;
import com.elrovio.util.ViewUtils;
import com.elrovio.util.ViewUtils2;
import com.elrovio.widget.RotateLoadingView;
import com.elrovio.widget.recycler.BaseViewHolder;
import com.elrovio.widget.recycler.ItemWrapper;
import com.res.provider.ResDRAWABLE;
import com.res.provider.ResID;
import com.res.provider.ResLAYOUT;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import java.util.List;

/**
 * 表示背景纹理素材的 {@link ViewHolder}。
 */
public final class BackgroundTextureViewHolder extends BaseViewHolder<TextureMaterial> {

    @Override
    public void bind(int position, @NonNull ItemWrapper<TextureMaterial> item, @Nullable List<Object> payloads) {
        super.bind(position, item, payloads);
        View itemView = this.itemView;
        // Set on every bind, so a recycled view always carries the current material's id.
        itemView.setTag(item.getData().getId());


        // A non-empty payload marks a partial update; skipping the load leaves the current
        // thumbnail in place while the state views below are refreshed.
        if (payloads == null || payloads.isEmpty()) {
            GlideProxy
                    .createBuilder(mContext)
                    .setUrl(item.getData().getIcon())
                    .setPlaceholder(ResDRAWABLE.placeholder_stickers_45)
                    .into((ImageView) this.itemView.findViewById(ResID.ivThumb));
        }

        TextureMaterial material = item.getData();
        // Runs on full and partial binds alike, so a payload update is enough to refresh the
        // download state.
        this.bindDownloadState(material);

        // The third image shows for any non-zero paid type; the second shows when the material
        // reports it should be marked new.
        ViewUtils2.setVisible(getBinding().thirdImageView, item.getData().getPaidType() != 0);
        ViewUtils2.setVisible(getBinding().secondImageView, item.getData().needShowNew());

    }

    /**
     * Maps the material state to the spinner (rlv) and the download icon (ivDownload). Downloading
     * shows only the spinner, needing a download shows only the icon, and otherwise both are
     * hidden. Downloading is checked first, so it wins if needDownload is also true. Every branch
     * sets both views, so a recycled holder never keeps a stale state.
     */
    private void bindDownloadState(TextureMaterial material) {
        View itemView;
        if (material.isDownloading()) {
            itemView = this.itemView;
            RotateLoadingView loadingView = (RotateLoadingView) itemView.findViewById(ResID.rlv);
            ViewUtils.visible(loadingView);
            itemView = this.itemView;
            ImageView downloadView = (ImageView) itemView.findViewById(ResID.ivDownload);
            ViewUtils.gone(downloadView);
        } else {
            if (material.needDownload()) {
                itemView = this.itemView;
                RotateLoadingView loadingView = (RotateLoadingView) itemView.findViewById(ResID.rlv);
                ViewUtils.gone(loadingView);
                itemView = this.itemView;
                ImageView downloadView = (ImageView) itemView.findViewById(ResID.ivDownload);
                ViewUtils.visible(downloadView);
            } else {
                itemView = this.itemView;
                RotateLoadingView loadingView = (RotateLoadingView) itemView.findViewById(ResID.rlv);
                ViewUtils.gone(loadingView);
                itemView = this.itemView;
                ImageView downloadView = (ImageView) itemView.findViewById(ResID.ivDownload);
                ViewUtils.gone(downloadView);
            }
        }
    }

    public final BackgroundTextureItemBinding getBinding() {
        return (BackgroundTextureItemBinding) this.binding.getValue();
    }

    /**
     * Assigned in the constructor before getBinding is first used there.
     */
    private final Lazy binding;

    public BackgroundTextureViewHolder(@Nullable Context context, @Nullable ViewGroup parent) {
        super(context, parent, ResLAYOUT.item_background_texture);
        // Function0 wrapper whose invoke binds BackgroundTextureItemBinding to itemView; Lazy runs
        // it once.
        final class ViewBindingProvider extends Lambda implements Function0 {

            final BackgroundTextureViewHolder owner;

            ViewBindingProvider(BackgroundTextureViewHolder owner) {
                super(0);
                this.owner = owner;
            }

            public final BackgroundTextureItemBinding createBinding() {
                return BackgroundTextureItemBinding.bindView(this.owner.itemView);
            }

            @Override
            public Object invoke() {
                return this.createBinding();
            }
        }


        this.binding = LazyKt.lazy(new ViewBindingProvider(this));

        // Width and height both take the item width, making the cell square.
        View rootView = this.getBinding().getRoot();
        StickerItemDecoration.Companion companion = StickerItemDecoration.Companion;
        ViewUtils2.setViewWidth(rootView, companion.getItemWidth());

        rootView = this.getBinding().getRoot();
        ViewUtils2.setViewHeight(rootView, companion.getItemWidth());
    }
}
