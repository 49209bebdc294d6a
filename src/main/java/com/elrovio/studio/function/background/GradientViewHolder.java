/*
 * Binds one gradient material into a list row. A full bind loads the icon through the image proxy
 * with a gray placeholder, turns on the stroke and tags the row with the material id. Every bind,
 * including payload-only ones, then refreshes the download section: a progress ring while
 * downloading, or else the new, pro and download badges plus the highlight. Payload updates such
 * as progress ticks therefore skip reloading the image.
 */
package com.elrovio.studio.function.background;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.beautyplus.databinding.ItemBackgroundGradientBinding;
import com.elrovio.util.GlideProxy;
import com.elrovio.util.ViewUtils;
import com.elrovio.util.ViewUtils2;
import com.elrovio.widget.recycler.BaseViewHolder;
import com.elrovio.widget.recycler.ItemWrapper;
import com.res.provider.ResCOLOR;
import com.res.provider.ResLAYOUT;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class GradientViewHolder extends BaseViewHolder<GradientMaterial> {
    /**
     * Built on first getMViewBinding call from itemView, which the base constructor has already
     * inflated.
     */
    private final Lazy mViewBinding;

    public GradientViewHolder(@Nullable Context context, @Nullable ViewGroup parent) {
        super(context, parent, ResLAYOUT.item_background_gradient);
        mViewBinding = LazyKt.lazy(() -> ItemBackgroundGradientBinding.from(GradientViewHolder.this.itemView));
    }

    /**
     * While downloading, all badges and the highlight are hidden and only the progress shows.
     * Otherwise each badge follows its material predicate and the highlight follows isSelected.
     */
    private final void bindDownloadState(final GradientMaterial material, boolean isSelected) {
        if (material.isDownloading()) {
            getMViewBinding().cdpvProgress.setProgress(material.getDownloadProgress());
            ViewUtils.visible(getMViewBinding().cdpvProgress);
            ViewUtils.gone(getMViewBinding().ivNew);
            ViewUtils.gone(getMViewBinding().ivPro);
            ViewUtils.gone(getMViewBinding().ivDownload);
            getMViewBinding().backgroundItem.getGradientDrawer().setHighlighted(false);
        } else {
            ViewUtils.gone(getMViewBinding().cdpvProgress);
            ViewUtils2.setVisible(getMViewBinding().ivNew, material.needShowNew());
            ViewUtils2.setVisible(getMViewBinding().ivPro, material.needPaid());
            ViewUtils2.setVisible(getMViewBinding().ivDownload, material.needDownload());
            getMViewBinding().backgroundItem.getGradientDrawer().setHighlighted(isSelected);
        }
    }

    public final ItemBackgroundGradientBinding getMViewBinding() {
        return (ItemBackgroundGradientBinding) mViewBinding.getValue();
    }

    @Override // com.elrovio.widget.recycler.BaseViewHolder
    public void onBindViewHolder(int position, @NonNull ItemWrapper<GradientMaterial> item, @Nullable List<Object> payloads) {
        Intrinsics.checkNotNullParameter(item, "item");
        super.onBindViewHolder(position, item, payloads);
        // Full bind only when there is no partial-update payload
        if (payloads == null || payloads.isEmpty()) {
            GlideProxy.createBuilder(this.context).load(item.getEntity().getIcon()).placeholder(new ColorDrawable(ViewUtils.getColor(ResCOLOR.Gray_Background))).into(getMViewBinding().avatarImage);
            getMViewBinding().backgroundItem.getGradientDrawer().setStroke(true);
            View itemView = this.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            itemView.setTag(item.getEntity().getId());
        }
        Object data = item.getEntity();
        Intrinsics.checkNotNullExpressionValue(data, "item.entity");
        // The wrapper's pinned flag serves as the selected state for the highlight.
        bindDownloadState((GradientMaterial) data, item.isPinned());
    }
}
