/*
 * Binds one GIPHY Media item into a recycler cell. The binding is created once per holder and
 * reused on every bind. Each bind shows the spinner, loads the item's fixed-height gif into the
 * image view with Glide, and hides the spinner from the request listener once the load succeeds or
 * fails.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.arSearch;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.elrovio.beautyplus.databinding.ItemArGiphyMaterialBinding;
import com.elrovio.widget.recycler.BaseViewHolder;
import com.elrovio.widget.recycler.ItemWrapper;
import com.giphy.sdk.core.models.Image;
import com.giphy.sdk.core.models.Media;
import com.res.provider.ResLAYOUT;

import java.util.List;

/**
 * One GIPHY sticker cell of the AR search and GIPHY panels: its fixed-height gif, with the loading
 * spinner shown until the gif is loaded or has failed.
 */
public class ImageRatioChecker extends BaseViewHolder<Media> {
    private final ItemArGiphyMaterialBinding binding;

    public ImageRatioChecker(Context context, ViewGroup parent) {
        super(context, parent, ResLAYOUT.item_ar_giphy_material);
        binding = ItemArGiphyMaterialBinding.bind(itemView);
    }

    @Override
    public void bind(int position, ItemWrapper<Media> item, List<Object> payloads) {
        super.bind(position, item, payloads);
        Media media = item.getData();
        // Missing media or a missing images set both give a null image and then a null model,
        // which Glide reports as a failed load, so the spinner is still hidden.
        Image image = media == null || media.getImages() == null ? null : media.getImages().getFixedHeight();
        // Reset on each bind, since a recycled holder may still have it GONE from its previous
        // item.
        binding.progressBar.setVisibility(View.VISIBLE);
        // into() on the same ImageView clears any earlier request for that view, so a recycled
        // cell does not show a stale gif.
        Glide.with(context).load(image == null ? null : image.getGifUrl())
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        binding.progressBar.setVisibility(View.GONE);
                        // Returning false lets Glide continue its normal failure handling on the
                        // target.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        binding.progressBar.setVisibility(View.GONE);
                        // Returning false lets Glide put the drawable into the image view; true
                        // would leave the view without it.
                        return false;
                    }
                })
                .into(binding.imageView);
    }
}
