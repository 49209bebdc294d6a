/*
 * Binds a Filter into layout item_camera_filter_normal through a view binding created on first
 * use. bindData reads only the first payload. No payload, PAYLOAD_FULL_BIND or an unrecognized
 * value runs bindFilter, which sets the name, preset icon, thumbnail and left corner before
 * choosing a state. The four change payloads refresh only the state views. There are three states:
 * available, shown by updateProgressState with the pinned cover mask; downloading, which shows the
 * progress view; and normal, which shows the download icon.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.elrovio.beautyplus.databinding.ItemCameraFilterBinding;
import com.elrovio.camera.animation.FilterUtils;
import com.elrovio.util.GlideProxy;
import com.elrovio.util.ViewUtils;
import com.elrovio.widget.recycler.ItemWrapper;
import com.renvozo.template.bean.Filter;
import com.res.ANRTrace;
import com.res.provider.ResDRAWABLE;
import com.res.provider.ResLAYOUT;

import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.List;
import java.util.Objects;

public class NormalFilterViewHolder extends BaseFilterHolder<Filter> {

    //全部字段绑定
    public static final int PAYLOAD_FULL_BIND = 0;
    /**
     * Payloads are matched with Objects.equals against payloads.get(0), so they must arrive as
     * boxed Integer values. A payload of any other type gets a full bind.
     */
    public static final int PAYLOAD_STATE_CHANGE = 1;
    public static final int PAYLOAD_DOWNLOAD_CHANGE = 2;
    public static final int PAYLOAD_PROGRESS_CHANGE = 3;
    public static final int PAYLOAD_SELECTION_CHANGE = 4;

    public static final Companion Companion;

    static {
        ANRTrace.e(38050);
        // Companion has no members, and this is its only instance.
        Companion = new Companion();
        ANRTrace.a(38050);
    }

    public static final class Companion {
        private Companion() {
        }
    }

    /**
     * The binding is built from itemView on the first getViewBinding call and cached for the
     * holder's lifetime. Kotlin's default lazy mode synchronizes that first creation.
     */
    private final Lazy<ItemCameraFilterBinding> viewBinding = LazyKt.lazy(() -> {
        return ItemCameraFilterBinding.bind(itemView);
    });

    public NormalFilterViewHolder(@androidx.annotation.NonNull Context context,
                                  @androidx.annotation.NonNull ViewGroup parent) {
        super(context, parent, ResLAYOUT.item_camera_filter_normal);
    }

    /**
     * Used for filters that are already available. Both the progress view and the download icon
     * are hidden. The premium corner shows when the filter group is premium or the look needs
     * payment, and the cover mask follows the pinned flag.
     */
    private void updateProgressState(Filter filter, boolean pinned) {
        ANRTrace.e(38049);
        ViewUtils.gone(getViewBinding().vPvProgress);
        ViewUtils.gone(getViewBinding().vIfvDownload);
        if (FilterUtils.isFilterGroupPremium(filter) || filter.isLookNeedPay()) {
            getViewBinding().ivRightCorner.setImageResource(ResDRAWABLE.common_corner_premium_white_shadow);
            ViewUtils.visible(getViewBinding().ivRightCorner);
        } else {
            ViewUtils.gone(getViewBinding().ivRightCorner);
        }
        if (pinned) {
            ViewUtils.visible(getViewBinding().vIvCoverMask);
        } else {
            ViewUtils.gone(getViewBinding().vIvCoverMask);
        }
        ANRTrace.a(38049);
    }

    /**
     * Only the progress view is shown. ivRightCorner is not touched here, so it keeps whatever an
     * earlier bind set.
     */
    private void showDownloadingState(Filter filter) {
        ANRTrace.e(38048);
        ViewUtils.gone(getViewBinding().vIvCoverMask);
        ViewUtils.gone(getViewBinding().vIfvDownload);
        ViewUtils.visible(getViewBinding().vPvProgress);
        ANRTrace.a(38048);
    }

    /**
     * Used for a filter that is neither available nor downloading: the download icon shows, and
     * the premium corner is chosen the same way as in updateProgressState.
     */
    private void showNormalState(Filter filter) {
        ANRTrace.e(38047);
        ViewUtils.gone(getViewBinding().vIvCoverMask);
        ViewUtils.visible(getViewBinding().vIfvDownload);
        ViewUtils.gone(getViewBinding().vPvProgress);
        if (FilterUtils.isFilterGroupPremium(filter) || filter.isLookNeedPay()) {
            getViewBinding().ivRightCorner.setImageResource(ResDRAWABLE.common_corner_premium_white_shadow);
            ViewUtils.visible(getViewBinding().ivRightCorner);
        } else {
            ViewUtils.gone(getViewBinding().ivRightCorner);
        }
        ANRTrace.a(38047);
    }

    private void bindFilter(Filter filter) {
        ANRTrace.e(38046);
        TextView nameView = getViewBinding().vTvName;
        nameView.setText(filter.getFilterName(false));
        // getTextColor is used for both the name and the preset icon, so the two always match.
        nameView.setTextColor(getTextColor());
        if (filter.isPresetFilter()) {
            ViewUtils.visible(getViewBinding().ifvPreset);
            getViewBinding().ifvPreset.setTextColor(getTextColor());
        } else {
            ViewUtils.gone(getViewBinding().ifvPreset);
        }
        // The thumbnail path goes through FilterUtils.resolveAssetPath before loading, and the
        // placeholder shows until the load finishes.
        GlideProxy
                .createBuilder(context)
                .load(FilterUtils.resolveAssetPath(filter.getFilterThumbnail()))
                .placeholder(ResDRAWABLE.placeholder_stickers_45)
                .into(getViewBinding().vIvThumb);

        // A collected filter takes precedence over a new one. Collected shows vIvCollect and hides
        // the left corner. New shows corner_new_large and hides vIvCollect. Otherwise both are
        // hidden.
        if (FilterUtils.isCollected(filter)) {
            getViewBinding().vIvCollect.setShown(FilterUtils.isCollected(filter));
            ViewUtils.gone(getViewBinding().ivLeftCorner);
        } else if (filter.isNew()) {
            getViewBinding().ivLeftCorner.setImageResource(ResDRAWABLE.corner_new_large);
            ViewUtils.visible(getViewBinding().ivLeftCorner);
            ViewUtils.gone(getViewBinding().vIvCollect);
        } else {
            ViewUtils.gone(getViewBinding().vIvCollect);
            ViewUtils.gone(getViewBinding().ivLeftCorner);
        }
        // Either an internal state of 1 or a download state of 1 counts as available. The pinned
        // flag comes from the base holder's current item. The partial-bind branches below decide
        // availability with FilterUtils.isInternalOrDownloaded instead.
        if (filter.getInternalState() == 1) {
            updateProgressState(filter, getItem().isPinned());
        } else if (filter.getDownloadState() == 1) {
            updateProgressState(filter, getItem().isPinned());
        } else if (filter.isDownloading()) {
            showDownloadingState(filter);
        } else {
            showNormalState(filter);
        }
        ANRTrace.a(38046);
    }

    @Override
    public void bindData(int position, @Nullable ItemWrapper<Filter> item, @Nullable List<Object> payloads) {
        ANRTrace.e(38045);
        super.bindData(position, item, payloads);
        // A null item or a null filter returns after the base bind, leaving this holder's views as
        // they were.
        Filter filter = item == null ? null : item.getData();
        if (filter == null) {
            ANRTrace.a(38045);
            return;
        }
        boolean pay = payloads == null || payloads.isEmpty();
        if (pay) {
            bindFilter(filter);
        } else {
            // Only the first payload counts. For example, payloads [3, 0] take the progress branch
            // and never reach the full bind.
            Object payload = payloads.get(0);
            if (Objects.equals(payload, PAYLOAD_FULL_BIND)) {
                bindFilter(filter);
            } else if (Objects.equals(payload, PAYLOAD_PROGRESS_CHANGE)
                    || Objects.equals(payload, PAYLOAD_DOWNLOAD_CHANGE)) {
                // The progress, download, state and selection payloads all run the same three-way
                // choice. They refresh only the state views and leave the name, thumbnail and
                // corners untouched.
                if (FilterUtils.isInternalOrDownloaded(filter)) {
                    updateProgressState(filter, item.isPinned());
                } else if (filter.isDownloading()) {
                    showDownloadingState(filter);
                } else {
                    showNormalState(filter);
                }
            } else if (Objects.equals(payload, PAYLOAD_STATE_CHANGE)) {
                if (FilterUtils.isInternalOrDownloaded(filter)) {
                    updateProgressState(filter, item.isPinned());
                } else if (filter.isDownloading()) {
                    showDownloadingState(filter);
                } else {
                    showNormalState(filter);
                }
            } else if (Objects.equals(payload, PAYLOAD_SELECTION_CHANGE)) {
                if (FilterUtils.isInternalOrDownloaded(filter)) {
                    updateProgressState(filter, item.isPinned());
                } else if (filter.isDownloading()) {
                    showDownloadingState(filter);
                } else {
                    showNormalState(filter);
                }
            } else {
                // Any payload not listed above falls back to a full bind.
                bindFilter(filter);
            }
        }
        ANRTrace.a(38045);
    }

    /**
     * All view access in this holder goes through here, so the first call is the one that binds
     * itemView.
     */
    public final ItemCameraFilterBinding getViewBinding() {
        ANRTrace.e(38044);
        ItemCameraFilterBinding value = viewBinding.getValue();
        ANRTrace.a(38044);
        return value;
    }
}
