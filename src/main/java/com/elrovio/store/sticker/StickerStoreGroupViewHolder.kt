/*
 * Binds one sticker group in the store list and drives its action button. A full bind loads the
 * cover, sets the tint and premium icons, and configures the button. A bind with payloads only
 * refreshes the download state and progress. A click on the overlay either applies an already
 * downloaded group or starts a download after network and availability checks. Applying a group
 * updates each sticker's downloadFrom, moves the group to the front, writes the database, posts
 * the group id to the activity-scoped StickerStoreViewModel and logs an event.
 */
package com.elrovio.store.sticker

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.core.context.AppContext
import app.settings.SubscribeManager
import com.elrovio.beautyplus.databinding.ItemShopStickerGroupBinding
import com.elrovio.camera.animation.FilterUtils
import com.elrovio.statistics.AnalyticsAgent2
import com.elrovio.studio.StudioSettings
import com.elrovio.studio.sticker.StickerManager
import com.elrovio.util.GlideProxy
import com.elrovio.util.dpf
import com.elrovio.util.setVisible
import com.elrovio.widget.dialog.common.CommonDialog
import com.elrovio.widget.recycler.BaseViewHolder
import com.elrovio.widget.recycler.ItemWrapper
import com.renvozo.library.device2.DeviceUtils
import com.renvozo.library.util.net.NetworkUtils
import com.renvozo.template.bean.StickerGroup
import com.res.ANRTrace
import com.res.provider.ResDRAWABLE
import com.res.provider.ResLAYOUT

class StickerStoreGroupViewHolder(context: Context, parent: ViewGroup) :
        BaseViewHolder<StickerGroup>(context, parent, ResLAYOUT.item_shop_sticker_group) {

    /**
     * The binding is created eagerly when the holder is constructed.
     */
    private var viewBinding: ItemShopStickerGroupBinding = ItemShopStickerGroupBinding.bind(itemView)

    private val viewModel: StickerStoreViewModel by lazy {
        ANRTrace.e(36066)
        // The context must be a FragmentActivity. Because the model is activity-scoped, every
        // holder in that activity shares one StickerStoreViewModel.
        val model = ViewModelProvider(context as FragmentActivity).get(StickerStoreViewModel::class.java)
        ANRTrace.a(36066)
        model
    }

    init {
        viewBinding.executePendingBindings()

        // The listener is set once. It reads item at click time, so it always acts on the most
        // recently bound group.
        viewBinding.overlay.setOnClickListener {
            ANRTrace.e(39472)
            // The status is refreshed first, so the branch below sees the current download state.
            item.entity.updateGroupDownloadState()
            if (item.entity.groupDownloadStatus == 1) {
                item.entity.stickerList?.run {
                    this.forEach {
                        // Only stickers whose downloadFrom differs are rewritten, so repeat clicks
                        // skip the database update.
                        if (it.downloadFrom != StudioSettings.INSTANCE.septenaryState) {
                            it.downloadFrom = StudioSettings.INSTANCE.septenaryState
                            StickerManager.INSTANCE.insertGroupToFirst(it.groupId)
                            StickerManager.INSTANCE.updateStickerDb(it)
                        }
                    }
                }
                // Observers of uiReplyEvent receive the id of the group that was chosen.
                viewModel.uiReplyEvent.value = item.entity.groupId
                // The event carries the source page, the category id and the group id.
                HashMap<String, String>(8).run {
                    this.put("来源", "贴纸商店页")
                    this.put("贴纸分类ID", item.entity.categoryId.toString())
                    this.put("贴纸包ID", item.entity.groupId.toString())
                    AnalyticsAgent2.logEventInternal("sticker_shop_clk_try", this)
                }
            } else if (item.entity.groupDownloadStatus == 0) {
                if (!NetworkUtils.isNetworkAvailable(AppContext.getContext())) {
                    CommonDialog.showNetworkErrorDialog(context)
                    ANRTrace.a(39472)
                    return@setOnClickListener
                }
                // A group whose available value differs from primaryState shows an update dialog
                // instead of downloading.
                if (item.entity.available != StudioSettings.INSTANCE.primaryState) {
                    CommonDialog.showUpdateDialog(context)
                    ANRTrace.a(39472)
                    return@setOnClickListener
                }
                // Setting the status to -1 and isDownloadAllState to true makes
                // updateDownloadButton choose stage 2 on later progress binds.
                item.entity.groupDownloadStatus = -1
                item.entity.isDownloadAllState = true
                StickerManager.INSTANCE.downloadGroup(item.entity, false, "贴纸商店页")
            }
            ANRTrace.a(39472)
        }
    }

    /**
     * The when has no else branch. If the status is neither 0 nor 1 and isDownloadAllState is
     * false, the button is left unchanged.
     */
    private fun updateDownloadButton() {
        ANRTrace.e(21224)
        when {
            item.entity.groupDownloadStatus == 1 ->
                viewBinding.downloadButton.resetExecuter()
                        .withStage(3)
                        .withProgress(item.entity.groupProgress).withProgressMode(true).execute()
            item.entity.groupDownloadStatus == 0 ->
                viewBinding.downloadButton.resetExecuter()
                        .withStage(1)
                        .withProgress(item.entity.groupProgress).withProgressMode(true).execute()
            item.entity.isDownloadAllState ->
                viewBinding.downloadButton.resetExecuter()
                        .withStage(2)
                        .withProgress(item.entity.groupProgress).withProgressMode(true).execute()
        }
        ANRTrace.a(21224)
    }

    private fun bindGroupView() {
        ANRTrace.e(21225)
        // 只有当该资源是付费等级，并且用户并未订阅时，才会显示 Try按钮
        val isTry = item.entity.groupPaidState == 0 || SubscribeManager.isSubscribed()

        viewBinding.premiumIcon.visibility = if (item.entity.groupPaidState == 0) View.GONE else View.VISIBLE

        item.entity.updateGroupDownloadState()
        viewBinding.nameText.text = item.entity.groupName
        viewBinding.downloadButton.resetExecuter().setMinWidth(20).withText(if (isTry) "Use" else "Try", 36.dpf)
                .withProgressMode(false).withStyle(3)
                .withStage(when (item.entity.groupDownloadStatus) {
                    1 -> 3
                    0 -> 1
                    else -> 2
                })
                .execute()
        ANRTrace.a(21225)
    }

    override fun onBind(position: Int, item: ItemWrapper<StickerGroup>, payloads: MutableList<Any>?) {
        ANRTrace.e(21223)
        super.onBind(position, item, payloads)
        // An empty sticker list returns before any view is touched. A null list still binds.
        if (item.entity?.stickerList?.isEmpty() == true) {
            ANRTrace.a(21223)
            return
        }
        // Payload binds skip the image load and only refresh the button's state and progress.
        if (payloads.isNullOrEmpty()) {
            GlideProxy.createBuilder(context)
                    .load(FilterUtils.resolveAssetPath(item.entity.groupCoverImage))
                    .placeholderRes(ResDRAWABLE.placeholder_stickers_45)
                    .override(DeviceUtils.getMinScreenSide() * 100 / 375, DeviceUtils.getMinScreenSide() * 100 / 375)
                    .into(viewBinding.avatar)

            // The tint icon shows only when enableTint is exactly 1.
            viewBinding.icon.setVisible(item.entity.enableTint == 1)

            bindGroupView()
        } else {
            item.entity.updateGroupDownloadState()
            updateDownloadButton()
        }
        ANRTrace.a(21223)
    }
}
