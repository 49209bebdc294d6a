/*
 * Binds one DoodleMaterial row of a recycler list to the item_doodle_layout views. A full bind
 * reloads the thumbnail through Glide and tags the row with the material id, while a bind with
 * payloads skips both. Every bind then refreshes the download, paid, selected, color-ring and
 * collect or new badges.
 */
package com.elrovio.studio.doodle;

import android.widget.ImageView;
import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.beautyplus.databinding.ItemDoodleBinding;
import com.elrovio.studio.StudioSettings;
import com.elrovio.util.GlideProxy;
import com.elrovio.util.ViewUtils;
import com.elrovio.util.ViewUtils2;
import com.elrovio.widget.recycler.BaseViewHolder;
import com.elrovio.widget.recycler.ItemWrapper;
import com.res.ANRTrace;
import com.res.provider.ResDRAWABLE;
import com.res.provider.ResID;
import com.res.provider.ResLAYOUT;

import java.util.List;

/**
 * 涂鸦 view holder
 */
public final class DoodleViewHolder extends BaseViewHolder<DoodleMaterial> {

    public DoodleViewHolder(@NonNull Context context, @NonNull ViewGroup parent) {
        super(context, parent, ResLAYOUT.item_doodle_layout);
        // The binding object is not kept; each bind looks up its views by id on itemView.
        ItemDoodleBinding.bindView(itemView);
    }

    @Override
    public void bind(int position, @NonNull ItemWrapper<DoodleMaterial> item, @Nullable List<Object> payloads) {
        ANRTrace.e(3353);
        super.bind(position, item, payloads);

        // Null or empty payloads mean a full rebind; any payload leaves the loaded image and tag
        // alone.
        boolean needUpdateView = payloads == null || payloads.isEmpty();

        if (needUpdateView) {
            GlideProxy.createBuilder(context)
                    .setUrl(item.getEntity().getIcon())
                    .setPlaceholder(ResDRAWABLE.placeholder_stickers_45)
                    .into((ImageView) itemView.findViewById(ResID.ivThumb));

            itemView.setTag(item.getEntity().getId());
        }

        bindDownloadState(item.getEntity());
        ViewUtils2.setVisible(itemView.findViewById(ResID.ivPayMark), item.getEntity().needPaid());
        ViewUtils2.setVisible(itemView.findViewById(ResID.vSelected), item.isPinned());
        ViewUtils2.setVisible(itemView.findViewById(ResID.ivColorRing),
                item.getEntity().getCanEditColor() == StudioSettings.INSTANCE.getTertiaryState());

        // Collect state 1 hides the new badge even when needShowNew is true, so the two marks
        // never show together.
        if (item.getEntity().getCollectState() == 1) {
            ViewUtils.visible(itemView.findViewById(ResID.doodle_collect));
            ViewUtils.gone(itemView.findViewById(ResID.ivNew));
        } else {
            ViewUtils.gone(itemView.findViewById(ResID.doodle_collect));
            ViewUtils2.setVisible(itemView.findViewById(ResID.ivNew), item.getEntity().needShowNew());
        }
        ANRTrace.a(3353);
    }

    private void bindDownloadState(@NonNull DoodleMaterial doodleMaterial) {
        ANRTrace.e(3354);
        // Downloading is checked first, so a material that is both downloading and needing
        // download shows rlv rather than the download icon; when neither holds, both views are
        // hidden.
        if (doodleMaterial.isDownloading()) {
            ViewUtils.gone(itemView.findViewById(ResID.ivDownload));
            ViewUtils.visible(itemView.findViewById(ResID.rlv));
        } else if (doodleMaterial.needDownload()) {
            ViewUtils.visible(itemView.findViewById(ResID.ivDownload));
            ViewUtils.gone(itemView.findViewById(ResID.rlv));
        } else {
            ViewUtils.gone(itemView.findViewById(ResID.ivDownload));
            ViewUtils.gone(itemView.findViewById(ResID.rlv));
        }
        ANRTrace.a(3354);
    }
}
