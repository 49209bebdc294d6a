/*
 * Binds one DoodleMaterial in a store list to a row with an icon, a premium badge, an edit-color
 * badge and a download button. A full bind (no payloads) loads the icon through GlideProxy, tags
 * the image with the material id, sets the edit-color badge and calls bindButton. A bind with
 * payloads skips all of that and calls bindDownloadState, which only updates the button's stage
 * and progress. super.onBindViewHolder runs before either path, and both helpers read the item
 * back through getItem() rather than taking it as a parameter.
 */
package com.elrovio.store.doodle;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.beautyplus.databinding.ItemShopDoodleBinding;
import com.elrovio.camera.animation.FilterUtils;
import com.elrovio.store.XDownloadButton;
import com.elrovio.studio.StudioSettings;
import com.elrovio.studio.doodle.DoodleMaterial;
import com.elrovio.util.GlideProxy;
import com.elrovio.util.ViewUtils;
import com.elrovio.util.ViewUtils2;
import com.elrovio.widget.recycler.BaseViewHolder;
import com.elrovio.widget.recycler.ItemWrapper;
import com.res.ANRTrace;
import com.res.provider.ResDRAWABLE;
import com.res.provider.ResLAYOUT;

import app.settings.SubscribeManager;

import java.util.List;

public final class DoodleMaterialViewHolder extends BaseViewHolder<DoodleMaterial> {
    private ItemShopDoodleBinding binding;
    @NonNull
    private final Context context;

    public DoodleMaterialViewHolder(@NonNull Context context, @NonNull ViewGroup viewGroup) {
        super(context, viewGroup, ResLAYOUT.item_shop_doodle);
        this.context = context;
        // Wraps the itemView the superclass holds, and executePendingBindings runs pending binding
        // work at once so the views are ready before the first bind.
        ItemShopDoodleBinding bind = ItemShopDoodleBinding.bindView(itemView);
        this.binding = bind;
        bind.executePendingBindings();
    }


    /**
     * Only a paidType of 0 counts as free. Any other value shows the premium icon and labels the
     * button "Try", unless the user is subscribed. For example, paidType 2 with no subscription
     * gives a visible icon and "Try", while a subscribed user sees "Use".
     */
    private final void bindButton() {
        ANRTrace.begin(15820);
        ItemWrapper itemWrapper = getItem();
        int paidType = ((DoodleMaterial) itemWrapper.getData()).getPaidType();
        boolean isFree = true;
        if (paidType != 0) {
            isFree = false;
        }
        ImageView imageView = this.binding.premiumIcon;
        // 8 is View.GONE and 0 is View.VISIBLE.
        imageView.setVisibility(isFree ? 8 : 0);
        XDownloadButton.Executer executer = XDownloadButton.Executer.setDownloadNext$default(this.binding.downloadButton.resetExecuter().setTextSize(20), (isFree || SubscribeManager.isSubscribed()) ? "Use" : "Try", ViewUtils.dpToPx(36), 0.0f, 4, null).setAnimated(false);
        // needDownload() is checked before isDownloading(), so an item that reports both gets
        // stage 1. Stage 3 is used only when neither holds, and this full bind sets it without
        // animation.
        itemWrapper = getItem();
        // Button state: 1 = needs download, 2 = downloading, 3 = downloaded
        executer.withStage(((DoodleMaterial) itemWrapper.getData()).needDownload() ? 1 : ((DoodleMaterial) getItem().getData()).isDownloading() ? 2 : 3).withStyle(3).execute();
        ANRTrace.end(15820);
    }

    /**
     * Uses different checks from bindButton: an internal state or download state equal to 1 goes
     * straight to stage 3. Otherwise a downloading item gets stage 2 with its current progress,
     * and anything else gets stage 1. For example, states 0 and 0 with a download in progress at
     * 40 give stage 2 with progress 40. Every change here is animated.
     */
    private final void bindDownloadState() {
        ANRTrace.begin(15819);
        ItemWrapper itemWrapper = getItem();
        if (((DoodleMaterial) itemWrapper.getData()).getInternalState() != 1) {
            itemWrapper = getItem();
            if (((DoodleMaterial) itemWrapper.getData()).getDownloadState() != 1) {
                itemWrapper = getItem();
                if (((DoodleMaterial) itemWrapper.getData()).isDownloading()) {
                    XDownloadButton.Executer resetExecuter = this.binding.downloadButton.resetExecuter();
                    itemWrapper = getItem();
                    resetExecuter.withProgress(((DoodleMaterial) itemWrapper.getData()).getDownloadProgress()).withStage(2).setAnimated(true).execute();
                } else {
                    this.binding.downloadButton.resetExecuter().withStage(1).setAnimated(true).execute();
                }
                // Ends the trace before the early return so that each begin has exactly one
                // matching end.
                ANRTrace.end(15819);
                return;
            }
        }
        this.binding.downloadButton.resetExecuter().withStage(3).setAnimated(true).execute();
        ANRTrace.end(15819);
    }

    @Override
    public void onBindViewHolder(int position, @NonNull ItemWrapper<DoodleMaterial> itemWrapper, @Nullable List<Object> list) {
        ANRTrace.begin(15818);
        super.onBindViewHolder(position, itemWrapper, list);
        // A null or empty payload list means a full rebind. Any payload at all, whatever it
        // contains, only refreshes the download state, and the payload content is never inspected.
        if (list == null || list.isEmpty()) {
            GlideProxy.createBuilder(this.context).load(FilterUtils.resolveAssetPath(((DoodleMaterial) itemWrapper.getData()).getIcon())).placeholder(ResDRAWABLE.placeholder_stickers_45).into(this.binding.groupImage);
            ImageView imageView = this.binding.groupImage;
            imageView.setTag(((DoodleMaterial) itemWrapper.getData()).getId());
            ImageView imageView2 = this.binding.editColorIcon;
            // The color badge shows only when the material's flag equals the default settings'
            // editable flag.
            boolean canEditColor = ((DoodleMaterial) itemWrapper.getData()).getCanEditColor() == StudioSettings.DEFAULT_SETTINGS.getEditableFlag();
            ViewUtils2.setVisible(imageView2, canEditColor);
            bindButton();
        } else {
            bindDownloadState();
        }
        ANRTrace.end(15818);
    }

    @NonNull
    public final Context getContext() {
        ANRTrace.begin(15821);
        Context context = this.context;
        ANRTrace.end(15821);
        return context;
    }
}
