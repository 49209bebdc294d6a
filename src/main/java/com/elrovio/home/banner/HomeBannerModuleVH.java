/*
 * Binds a home-page banner module that shows either a video or a single image, sized from the
 * banner's aspect ratio and the shared content width in HomeItemStyle. bindData picks the first
 * "img" and the first "mp4" media entries, then shows or hides the card, the video container and
 * ivBanner and sets the root height. onRecycled releases the Glide request. The click and show
 * callbacks report to the content view model's tracker using 1-based positions.
 */
package com.elrovio.home.banner;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.elrovio.beautyplus.databinding.ItemHomeBannerModuleBinding;
import com.elrovio.home.BaseHomeModuleVH;
import com.elrovio.home.ContentTracker;
import com.elrovio.home.HomeItemStyle;
import com.elrovio.home.entity.BannerItem;
import com.elrovio.home.entity.ContentModule;
import com.elrovio.home.entity.MediaItem;
import com.elrovio.util.ActionType;
import com.elrovio.util.GlideProxy;
import com.elrovio.util.ViewUtils;
import com.elrovio.util.ViewUtils2;
import com.elrovio.video.view.XVideoContainer;
import com.elrovio.widget.recycler.ItemWrapper;
import com.res.ANRTrace;
import com.res.provider.ResID;
import com.res.provider.ResLAYOUT;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * 首页 Banner 模块组件.
 *
 */
public final class HomeBannerModuleVH extends BaseHomeModuleVH<ContentModule> {

    @NonNull
    private final Context context;
    @NonNull
    private final ViewGroup parent;

    /**
     * The context and parent are stored only for the getters below; the Glide calls use the
     * inherited mContext instead.
     */
    public HomeBannerModuleVH(@NonNull Context context, @NonNull ViewGroup parent) {
        super(context, parent, ResLAYOUT.item_home_banner_module);
        this.context = context;
        this.parent = parent;
        ItemHomeBannerModuleBinding.bind(itemView);

    }


    @NonNull
    public final Context getContext() {
        ANRTrace.enter(23135);
        Context context = this.context;
        ANRTrace.exit(23135);
        return context;
    }

    @NonNull
    public final ViewGroup getParent() {
        ANRTrace.enter(23136);
        ViewGroup parent = this.parent;
        ANRTrace.exit(23136);
        return parent;
    }

    @Override
    public void bindData(int position, @Nullable ItemWrapper<ContentModule> itemWrapper, @Nullable List<Object> payloads) {
        ANRTrace.enter(23131);
        super.bindData(position, itemWrapper, payloads);
        ContentModule module = itemWrapper == null ? null : itemWrapper.getData();
        BannerItem banner = module == null ? null : module.getBanner();
        // Each early return calls ANRTrace.exit first, so every enter is paired with an exit.
        if (banner == null) {
            ANRTrace.exit(23131);
            return;
        }
        Iterable<MediaItem> mediaList = banner.getMediaList();
        if (mediaList == null) {
            ANRTrace.exit(23131);
            return;
        }

        MediaItem imageItem = null;
        // Only the first media item of each type is used; any later "img" or "mp4" entries are
        // ignored.
        for (Object o : mediaList) {
            MediaItem next = (MediaItem) o;
            if (Intrinsics.areEqual(next.getType(), "img")) {
                imageItem = next;
                break;
            }
        }

        MediaItem videoItem = null;
        for (Object o : mediaList) {
            MediaItem next = (MediaItem) o;
            if (Intrinsics.areEqual(next.getType(), "mp4")) {
                videoItem = next;
                break;
            }
        }

        // The ratio defaults to 1, which gives a square box when the banner has no aspect ratio
        // string.
        float ratio = 1f;
        if (videoItem != null) {
            String aspectRatio = banner.getAspectRatio();
            if (aspectRatio != null) {
                ratio = ViewUtils.toAspectRatio(aspectRatio);
            }

            HomeItemStyle style = HomeItemStyle.INSTANCE;
            // The height is the content width divided by the ratio, then rounded: a content width
            // of 1080 with a ratio of 2.0 gives a root height of 540.
            int rootHeight = kotlin.math.MathKt.roundToInt(style.getContentWidth() / ratio);

            ViewUtils2.setViewHeight((FrameLayout) itemView.findViewById(ResID.fl_root), rootHeight);
            ViewUtils.visible((CardView) itemView.findViewById(ResID.card));
            ViewUtils.visible((XVideoContainer) itemView.findViewById(ResID.video_container));
            ((XVideoContainer) itemView.findViewById(ResID.video_container)).stop();
            // Without an "img" entry, setCoverImage is not called and the container's cover is
            // left as it was.
            if (imageItem != null) {
                ((XVideoContainer) itemView.findViewById(ResID.video_container)).setCoverImage(imageItem.getUrl(),
                        HomeItemStyle.createGradientDrawableWithDefaults(style, style.getGradientColor(position), 0.0F, 2, null));
            }
            ViewUtils.gone((ImageView) itemView.findViewById(ResID.ivBanner));
        } else {
            ((XVideoContainer) itemView.findViewById(ResID.video_container)).stop();
            ViewUtils.gone((CardView) itemView.findViewById(ResID.card));
            ViewUtils.gone((XVideoContainer) itemView.findViewById(ResID.video_container));
            ViewUtils.visible((ImageView) itemView.findViewById(ResID.ivBanner));
            // With neither media type present, ivBanner is made visible, but the root height is
            // not changed and nothing is loaded into it.
            if (imageItem != null) {
                String aspectRatio = banner.getAspectRatio();
                if (aspectRatio != null) {
                    ratio = ViewUtils.toAspectRatio(aspectRatio);
                }

                HomeItemStyle style = HomeItemStyle.INSTANCE;
                int rootHeight = kotlin.math.MathKt.roundToInt(style.getContentWidth() / ratio);

                ViewUtils2.setViewHeight((FrameLayout) itemView.findViewById(ResID.fl_root), rootHeight);
                // Glide is given the exact computed size, and a placeholder in this position's
                // colour while the image loads.
                GlideProxy.createBuilder(mContext)
                        .setUrl(imageItem.getUrl())
                        .setPlaceholder(HomeItemStyle.createGradientDrawableWithDefaults(style, style.getGradientColor(position), 0.0F, 2, null))
                        .setErrorRes(400)
                        .setOptions(style.getRoundedRequestOptions())
                        .setSize(style.getContentWidth(), rootHeight)
                        .into((ImageView) itemView.findViewById(ResID.ivBanner));
            }
        }
        ANRTrace.exit(23131);
    }

    @Override
    public void onRecycled() {
        ANRTrace.enter(23132);
        // Clears the Glide request on ivBanner so that a recycled holder does not later receive a
        // stale image; the video container is not touched here.
        GlideProxy.clear(mContext, (ImageView) itemView.findViewById(ResID.ivBanner));
        ANRTrace.exit(23132);
    }

    @Override
    protected boolean onItemClick(int position, @Nullable ItemWrapper<ContentModule> itemWrapper) {
        ANRTrace.enter(23134);
        BannerItem banner = null;
        ContentModule data = null;
        // Reads the holder's current item rather than the itemWrapper parameter. A null item, data
        // or banner skips all handling, but the method still returns true.
        ItemWrapper<ContentModule> item = getItem();
        if (item != null) {
            data = item.getData();
            if (data != null) {
                banner = data.getBanner();
                if (banner != null) {
                    getContentViewModel().onBannerClick(getActivity(), item.getData(), banner);
                    // Tracker positions are 1-based, so adapter position 0 is reported as 1.
                    getContentViewModel().getTracker().trackContentClick(getAdapterPosition() + 1,
                            item.getData(), 1, banner);
                    ViewUtils.log("page_event: position" + position, "MTAnalyticsAgent");
                    getContentViewModel().getTracker().fillSpmParams("HBR", getAdapterPosition() + 1,
                            item.getData(), 1, banner);
                }
            }
        }
        ANRTrace.exit(23134);
        return true;
    }

    @Override
    public void onShowStateChanged(@ActionType int actionId) {
        ANRTrace.enter(23133);
        // Action 1 reports only the module show. Action 2 also sends the fallback module show and
        // a content show for the banner. Any other action reports nothing.
        switch (actionId) {
            case 1:
                getContentViewModel().getTracker().trackModuleShow(getLayoutPosition() + 1, getItem().getData());
                break;
            case 2:
                getContentViewModel().getTracker().trackModuleShow(getLayoutPosition() + 1, getItem().getData());
                getContentViewModel().getTracker().trackModuleShowFallback(getLayoutPosition() + 1, getItem().getData());
                ContentTracker tracker = getContentViewModel().getTracker();
                int pos = getLayoutPosition() + 1;
                tracker.trackContentShow(pos, getItem().getData(), 1,
                        getItem().getData().getBanner());
                break;
        }
        ANRTrace.exit(23133);
    }
}
