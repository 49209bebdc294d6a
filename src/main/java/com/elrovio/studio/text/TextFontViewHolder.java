/*
 * Binds a font material row: system fonts show a fixed text label in place of a thumbnail, and
 * other fonts show an image loaded through GlideProxy. After the thumbnail, updateDownloadState
 * picks the progress view or the download icon. The pinned flag drives both the selection marker
 * and whether the new badge may appear. Views are found by id on every bind.
 */
package com.elrovio.studio.text;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.beautyplus.databinding.ItemTextFontLayoutBinding;
import com.elrovio.util.ViewUtils;
import com.elrovio.util.ViewUtils2;
import com.elrovio.util.GlideProxy;
import com.elrovio.widget.AutoFitTextView;
import com.elrovio.widget.CircleImageView;
import com.elrovio.widget.recycler.BaseViewHolder;
import com.elrovio.widget.recycler.ItemWrapper;
import com.res.ANRTrace;
import com.res.provider.ResDRAWABLE;
import com.res.provider.ResID;
import com.res.provider.ResLAYOUT;
import com.res.provider.ResSTRING;

import java.util.List;

public class TextFontViewHolder extends BaseViewHolder<TextFontMaterial> {

    public TextFontViewHolder(@NonNull Context context, @NonNull ViewGroup parent) {
        super(context, parent, ResLAYOUT.item_text_font_layout);
        // The binding is built and flushed here but not stored; onBindViewHolder and
        // updateDownloadState reach every child through findViewById.
        ItemTextFontLayoutBinding bind = ItemTextFontLayoutBinding.bind(itemView);
        bind.executePendingBindings();
    }

    @Override
    public void onBindViewHolder(int position, @NonNull ItemWrapper<TextFontMaterial> item, @Nullable List<Object> payloads) {
        ANRTrace.enter(13164);
        super.onBindViewHolder(position, item, payloads);
        // Tags the row view with the material's id, replacing any tag left from the row's previous
        // item.
        itemView.setTag(item.getEntity().getId());
        if (item.getEntity().isSystemFont()) {
            CircleImageView ivThumb = itemView.findViewById(ResID.ivThumb);
            ViewUtils.gone(ivThumb);
            ViewUtils.visible(itemView.findViewById(ResID.ivThumbTxt));
            ((AutoFitTextView) itemView.findViewById(ResID.ivThumbTxt)).setText(ResSTRING.t_system_fonts);
        } else {
            ViewUtils.gone(itemView.findViewById(ResID.ivThumbTxt));
            ViewUtils.visible(itemView.findViewById(ResID.ivThumb));
            // Only load the thumbnail on a full bind, not on partial payload updates
            if (payloads == null || payloads.isEmpty()) {
                GlideProxy.with(context).load(item.getEntity().getIcon()).placeholder(ResDRAWABLE.placeholder_2).into((CircleImageView) itemView.findViewById(ResID.ivThumb));
            }
        }
        updateDownloadState(item.getEntity());
        ViewUtils2.setVisible(itemView.findViewById(ResID.vSelected), item.isPinned());
        // A pinned row never shows the new badge; an unpinned one shows it exactly when
        // needShowNew() is true.
        if (item.isPinned()) {
            ViewUtils.gone(itemView.findViewById(ResID.ivNew));
        } else {
            ViewUtils2.setVisible(itemView.findViewById(ResID.ivNew), item.getEntity().needShowNew());
        }
        ANRTrace.exit(13164);
    }

    /**
     * Shows at most one of the progress view rlv and the download icon. isDownloading is checked
     * first, so a material that is downloading and also needs download shows progress only, and a
     * ready material shows neither.
     */
    private void updateDownloadState(TextFontMaterial material) {
        ANRTrace.enter(13165);
        if (material.isDownloading()) {
            ViewUtils.visible(itemView.findViewById(ResID.rlv));
            ViewUtils.gone(itemView.findViewById(ResID.ivDownload));
        } else if (material.needDownload()) {
            ViewUtils.gone(itemView.findViewById(ResID.rlv));
            ViewUtils.visible(itemView.findViewById(ResID.ivDownload));
        } else {
            ViewUtils.gone(itemView.findViewById(ResID.rlv));
            ViewUtils.gone(itemView.findViewById(ResID.ivDownload));
        }
        ANRTrace.exit(13165);
    }
}
