package com.elrovio.home;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.home.banner.HomeBannerModuleVH;
import com.elrovio.home.entity.BannerItem;
import com.elrovio.home.entity.ContentModule;
import com.elrovio.home.entity.MediaItem;
import com.elrovio.video.PlaySource;
import com.elrovio.video.XPlayer;
import com.elrovio.video.view.XVideoContainer;
import com.elrovio.widget.recycler.ItemWrapper;
import com.res.provider.ResID;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The home list's video listener: once the list has been still for the delay, its callback runs
 * (the home page lets it start the video of a fully visible video banner); the videos of banners
 * on screen are paused when the page pauses.
 */
public class VisibleItemScrollListener extends RecyclerView.OnScrollListener {

    private final Handler handler = new Handler(Looper.getMainLooper());
    @Nullable
    private Comparator<RecyclerView.ViewHolder> comparator;
    private long delay;
    private boolean exposeAll;
    @Nullable
    private Function2<VisibleItemScrollListener, RecyclerView, Unit> listener;
    private int listenerId;
    private boolean playerStart;
    @Nullable
    private RecyclerView recyclerView;

    /**
     * Reads the listener and the list when it runs, so the values set last are the ones used.
     */
    private final Runnable settled = new Runnable() {
        @Override
        public void run() {
            if (listener != null && recyclerView != null) {
                listener.invoke(VisibleItemScrollListener.this, recyclerView);
            }
        }
    };

    /** The order in which fully visible items are looked at (null: list order). */
    public VisibleItemScrollListener setComparator(@Nullable Comparator<RecyclerView.ViewHolder> comparator) {
        this.comparator = comparator;
        return this;
    }

    /** How long (ms) the list must be still before the callback runs. */
    public VisibleItemScrollListener setDelay(long delay) {
        this.delay = delay;
        return this;
    }

    /** true: every fully visible video banner is handled; false: only the first. */
    public VisibleItemScrollListener setExposeAll(boolean exposeAll) {
        this.exposeAll = exposeAll;
        return this;
    }

    /** The callback run once the list is still; the id tells the callbacks of one page apart. */
    public VisibleItemScrollListener setListener(@Nullable Function2<VisibleItemScrollListener, RecyclerView, Unit> listener, int id) {
        this.listener = listener;
        this.listenerId = id;
        return this;
    }

    /** While true, checkFullyVisibleItems starts the videos it finds. */
    public void setPlayerStart(boolean playerStart) {
        this.playerStart = playerStart;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
        recyclerView = rv;
        // Every state change drops the pending callback, and only idle posts it again. With a 500
        // ms delay, a fling started 300 ms after stopping means no callback.
        handler.removeCallbacks(settled);
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            handler.postDelayed(settled, delay);
        }
    }

    @Override
    public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
        recyclerView = rv;
        if (dx == 0 && dy == 0) {
            // A new layout (no scroll): the list is still, so the callback is scheduled.
            handler.removeCallbacks(settled);
            handler.postDelayed(settled, delay);
        }
    }

    /** Runs the callback after the delay, on the list last seen (for example when the page resumes). */
    public void checkFullyVisibleItems() {
        handler.removeCallbacks(settled);
        handler.postDelayed(settled, delay);
    }

    /** Starts (while player start is on) the video of the fully visible video banners. */
    public void checkFullyVisibleItems(@NonNull RecyclerView rv) {
        recyclerView = rv;
        for (RecyclerView.ViewHolder holder : videoHolders(rv)) {
            View item = holder.itemView;
            // Checked only along y, in the list's own coordinates: an item whose top is at -1
            // counts as cut off.
            boolean fullyVisible = item.getTop() >= 0 && item.getBottom() <= rv.getHeight();
            if (!fullyVisible) {
                continue;
            }
            if (playerStart) {
                XVideoContainer container = item.findViewById(ResID.video_container);
                // Not null here: videoHolders keeps only holders with a video banner.
                MediaItem media = getBanner(holder).getVideoMedia();
                // A video already playing in this container is not started again on the next
                // settle.
                if (container != null && media != null && !XPlayer.INSTANCE.isPlayingIn(container)) {
                    container.play(PlaySource.FACTORY.ofOnline(media.getUrl()));
                }
            }
            // Without exposeAll only the first fully visible banner in comparator order is looked
            // at, even while player start is off.
            if (!exposeAll) {
                break;
            }
        }
    }

    /** Pauses the videos of the video banners on screen (the page is leaving). */
    public void checkVisibleItems() {
        // The pending callback is dropped, so it can't start a video after the page has paused.
        handler.removeCallbacks(settled);
        // Null until a scroll event or checkFullyVisibleItems(rv) has been seen.
        if (recyclerView == null) {
            return;
        }
        for (RecyclerView.ViewHolder holder : videoHolders(recyclerView)) {
            XVideoContainer container = holder.itemView.findViewById(ResID.video_container);
            if (container != null) {
                container.pause();
            }
        }
    }

    private List<RecyclerView.ViewHolder> videoHolders(RecyclerView rv) {
        List<RecyclerView.ViewHolder> holders = new ArrayList<>();
        // Only the list's attached child views are looked at.
        for (int i = 0; i < rv.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = rv.getChildViewHolder(rv.getChildAt(i));
            BannerItem banner = getBanner(holder);
            if (banner != null && banner.isVideo()) {
                holders.add(holder);
            }
        }
        if (comparator != null) {
            // Sorts this new list only. Without a comparator the order is the children's order.
            Collections.sort(holders, comparator);
        }
        return holders;
    }

    @Nullable
    private static BannerItem getBanner(RecyclerView.ViewHolder holder) {
        if (!(holder instanceof HomeBannerModuleVH)) {
            return null;
        }
        ItemWrapper<ContentModule> item = ((HomeBannerModuleVH) holder).getItem();
        ContentModule module = item == null ? null : item.getData();
        return module == null ? null : module.getBanner();
    }
}
