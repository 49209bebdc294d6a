/*
 * Plays, pauses and stops banner videos in the home content list as scroll visibility changes.
 * VisibleItemScrollListener calls back with adapter positions, and each callback looks up the
 * holder in the activity's rvContent, reached through the factory that created this handler. A
 * callback acts only when that holder is a HomeBannerModuleVH whose banner is a video. Activation
 * starts the online media URL in the item's video container, a visible call pauses it and a fully
 * visible call stops it.
 */
package com.elrovio.home;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.home.banner.HomeBannerModuleVH;
import com.elrovio.home.entity.BannerItem;
import com.elrovio.home.entity.ContentModule;
import com.elrovio.home.entity.MediaItem;
import com.elrovio.util.scroll.VisibleItemScrollListener;
import com.elrovio.video.PlaySource;
import com.elrovio.video.XPlayer;
import com.elrovio.video.view.XVideoContainer;
import com.elrovio.widget.recycler.BaseViewHolder;
import com.elrovio.widget.recycler.ItemWrapper;
import com.res.ANRTrace;
import com.res.provider.ResID;

import kotlin.jvm.internal.Intrinsics;

/**
 * Drives the video of banner modules in the home content list while it scrolls.
 */
public final class VideoScrollHandler extends VisibleItemScrollListener {
    /**
     * The factory that created this handler. Its activity field is the route to rvContent, read
     * again on every callback.
     */
    final VideoScrollListenerFactory outerListener;

    /**
     * overlapStrategy is only passed on to the base listener.
     */
    VideoScrollHandler(VideoScrollListenerFactory videoScrollListenerFactory, RecyclerView recyclerView, lib.recycler.scroll.item.visibility.strategy.VisibilityStrategy overlapStrategy) {
        super(recyclerView, overlapStrategy);
        this.outerListener = videoScrollListenerFactory;
    }

    @Override
    public void onItemActive(int position, boolean active) {
        ANRTrace.e(15885);
        // findViewHolderForAdapterPosition returns null for positions that are not laid out, and
        // the instanceof test then skips them.
        RecyclerView.ViewHolder findViewHolderForAdapterPosition = ((RecyclerView) NewHomeActivity.getViewBinding(this.outerListener.activity).rvContent).findViewHolderForAdapterPosition(position);
        if (findViewHolderForAdapterPosition instanceof HomeBannerModuleVH) {
            ItemWrapper item = ((HomeBannerModuleVH) findViewHolderForAdapterPosition).getItem();
            Intrinsics.checkNotNullExpressionValue(item, "bannerViewHolder.item");
            // The item data is cast to ContentModule, and a module without a banner skips the
            // video steps.
            BannerItem banner = ((ContentModule) item.getData()).getBanner();
            // Only activation acts; a false active flag leaves playback untouched here.
            if (active && banner != null && banner.isVideo()) {
                // While the shared player state reports playing, a newly active banner does not
                // start. The early return calls ANRTrace.a first so the e/a pair stays matched.
                if (XPlayer.PlayerState.isPlaying()) {
                    ANRTrace.a(15885);
                    return;
                }
                View view = findViewHolderForAdapterPosition.itemView;
                Intrinsics.checkNotNullExpressionValue(view, "viewHolder.itemView");
                XVideoContainer xVideoContainer = (XVideoContainer) view.findViewById(ResID.video_container);
                PlaySource.PlaySourceFactory playSourceFactory = PlaySource.FACTORY;
                MediaItem media = banner.getVideoMedia();
                // A video banner without video media throws NullPointerException here instead of
                // playing.
                if (media == null) {
                    Intrinsics.throwNpe();
                }
                xVideoContainer.play(playSourceFactory.ofOnline(media.getUrl()), true);
            }
        }
        ANRTrace.a(15885);
    }

    @Override
    @Nullable
    public View findViewByPosition(int position) {
        View view;
        ANRTrace.e(15884);
        // Both the video-banner branch and the fallback return the holder's itemView. The result
        // is the row view for any laid-out position and null otherwise.
        RecyclerView.ViewHolder findViewHolderForAdapterPosition = ((RecyclerView) NewHomeActivity.getViewBinding(this.outerListener.activity).rvContent).findViewHolderForAdapterPosition(position);
        if (findViewHolderForAdapterPosition instanceof HomeBannerModuleVH) {
            HomeBannerModuleVH homeBannerModuleVH = (HomeBannerModuleVH) findViewHolderForAdapterPosition;
            ItemWrapper item = ((BaseViewHolder) homeBannerModuleVH).getItem();
            Intrinsics.checkNotNullExpressionValue(item, "bannerViewHolder.item");
            BannerItem banner = ((ContentModule) item.getData()).getBanner();
            if (banner != null && banner.isVideo()) {
                view = ((RecyclerView.ViewHolder) homeBannerModuleVH).itemView;
                ANRTrace.a(15884);
                return view;
            }
        }
        if (findViewHolderForAdapterPosition != null) {
            view = findViewHolderForAdapterPosition.itemView;
        } else {
            view = null;
        }
        ANRTrace.a(15884);
        return view;
    }

    @Override
    public void onItemVisible(int position) {
        ANRTrace.e(15882);
        RecyclerView.ViewHolder findViewHolderForAdapterPosition = ((RecyclerView) NewHomeActivity.getViewBinding(this.outerListener.activity).rvContent).findViewHolderForAdapterPosition(position);
        if (findViewHolderForAdapterPosition instanceof HomeBannerModuleVH) {
            ItemWrapper item = ((HomeBannerModuleVH) findViewHolderForAdapterPosition).getItem();
            Intrinsics.checkNotNullExpressionValue(item, "bannerViewHolder.item");
            BannerItem banner = ((ContentModule) item.getData()).getBanner();
            // Pausing happens for any video banner reported visible, whatever its playback state.
            if (banner != null && banner.isVideo()) {
                View view = findViewHolderForAdapterPosition.itemView;
                Intrinsics.checkNotNullExpressionValue(view, "viewHolder.itemView");
                ((XVideoContainer) view.findViewById(ResID.video_container)).pause();
            }
        }
        ANRTrace.a(15882);
    }

    @Override
    public void onItemFullyVisible(int position) {
        ANRTrace.e(15883);
        RecyclerView.ViewHolder findViewHolderForAdapterPosition = ((RecyclerView) NewHomeActivity.getViewBinding(this.outerListener.activity).rvContent).findViewHolderForAdapterPosition(position);
        if (findViewHolderForAdapterPosition instanceof HomeBannerModuleVH) {
            ItemWrapper item = ((HomeBannerModuleVH) findViewHolderForAdapterPosition).getItem();
            Intrinsics.checkNotNullExpressionValue(item, "bannerViewHolder.item");
            BannerItem banner = ((ContentModule) item.getData()).getBanner();
            // A fully visible video banner is stopped rather than paused.
            if (banner != null && banner.isVideo()) {
                View view = findViewHolderForAdapterPosition.itemView;
                Intrinsics.checkNotNullExpressionValue(view, "viewHolder.itemView");
                ((XVideoContainer) view.findViewById(ResID.video_container)).stop();
            }
        }
        ANRTrace.a(15883);
    }
}
