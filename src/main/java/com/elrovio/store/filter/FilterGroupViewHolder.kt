/*
 * Binds one filter group into a store list row and drives its download button. A full bind fills
 * the title data, filter count, first-to-last filter name range and thumbnail, refreshes the
 * group's download status, and then sets up the button through bindButtons. A bind with payloads
 * skips the other views: it refreshes the status and only moves the button's progress through
 * handleDownloadClick. Both helpers read the row's current item and the shared viewBinding, so
 * they depend on bind having just run for this item.
 */
package com.elrovio.store.filter

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import app.settings.SubscribeManager
import com.elrovio.beautyplus.databinding.ItemShopFilterGroupBinding
import com.elrovio.camera.animation.FilterUtils
import com.elrovio.camera.animation.ListUtils
import com.elrovio.store.XDownloadButton
import com.elrovio.util.GlideProxy
import com.elrovio.util.ViewUtils
import com.elrovio.widget.recycler.BaseViewHolder
import com.elrovio.widget.recycler.ItemWrapper
import com.renvozo.template.bean.FilterGroup
import com.res.provider.ResCOLOR
import com.res.provider.ResLAYOUT
import com.res.provider.ResSTRING

/**
 * @Description : 滤镜分组列表
 */
class FilterGroupViewHolder(context: Context, parent: ViewGroup) :
    BaseViewHolder<FilterGroup>(context, parent, ResLAYOUT.item_shop_filter_group) {

    private var viewBinding: ItemShopFilterGroupBinding

    init {
        // The binding is created once per holder and reused for every item this holder later
        // shows.
        viewBinding = ItemShopFilterGroupBinding.bind(itemView)
        viewBinding.executePendingBindings()

    }

    companion object {
        const val ITEM_TYPE = 1
    }

    override fun bind(position: Int, item: ItemWrapper<FilterGroup>, payloads: MutableList<Any>?) {
        super.bind(position, item, payloads)
        // Only a list that is present and empty stops here; a null filterList continues. On return
        // no view is updated and the click listener is not added.
        if (item.data?.filterList?.isEmpty() == true) {
            return
        }
        //处理downloadButton的点击事件
        addOnChildClickListener(viewBinding.downloadButton)
        // A non-empty payload list marks a partial update: only the button's progress and stage
        // change.
        if (payloads != null && !ListUtils.isEmpty(payloads)) {
            item.data.checkDownloadStatus()
            handleDownloadClick()
        } else {
            viewBinding.templateItem = item.data
            // Each "n" in the string resource is replaced with the filter count, or 0 when the
            // list is null. For example, 12 filters gives " ‧ " followed by the text with 12 in
            // place of each n.
            viewBinding.filterCount.text =
                    " \u2027 " + ViewUtils.getString(ResSTRING.filter_count).replace(
                            "n",
                            "${ViewUtils.orDefault(item.data?.filterList?.size, 0)}"
                    )
            viewBinding.indicatorName.text =
                    "${item.data.filterList?.firstOrNull()?.getFilterName()}-${item.data.filterList?.lastOrNull()?.getFilterName()}"
            GlideProxy.createBuilder(context).load(FilterUtils.resolveAssetPath(item.data.groupThumbnail))
                    .placeholder(
                            ColorDrawable(
                                    ViewUtils.getColor(ResCOLOR.Gray_PlaceHolder)
                            )
                    ).into(viewBinding.avatarImage)
            // The status is refreshed before bindButtons, because the stage chosen there reads
            // downloadStatus, internalState and isNeedUpdate.
            item.data.checkDownloadStatus()
            bindButtons()
        }
    }

    private fun bindButtons() {
        // A groupPaidState of 0 counts as free; any other value shows the premium icon.
        val isFree = item.data.groupPaidState == 0
        viewBinding.premiumGroupIcon.visibility =
                if ((item.data.groupPaidState == 0)) View.GONE else View.VISIBLE
        val builder = viewBinding.downloadButton.resetExecuter()
                .withProgress(0).setDownloadBefore(ViewUtils.getString(ResSTRING.download))
        // The label after download reads free trial only for a paid group when the user is not
        // subscribed; otherwise it reads use now.
        builder.setDownloadNext(
                ViewUtils.getString(if (!isFree && !SubscribeManager.isSubscribed()) ResSTRING.t_free_trial else ResSTRING.t_use_now)
        ).withProgressMode(false).withStage(
                when {
                    // The branches are checked in order. A group with downloadStatus -2 that also
                    // needs an update still gets stage 3, and stage 2 applies only when neither
                    // earlier test matches.
                    item.data.downloadStatus == -2 -> 3
                    item.data.internalState == 1 -> 3
                    item.data.isNeedUpdate == true -> 2
                    else -> 1
                }
        ).withStyle(1).execute()
    }

    /**
     * Uses the same stage priority as bindButtons, but with progress mode on and the item's
     * progress value. A downloadStatus of -3 clears isNeedUpdate and sets stage 1. Any other
     * status leaves the button as it was.
     */
    private fun handleDownloadClick() {
        if (item.data.downloadStatus == -2 || item.data.internalState == 1) {
            viewBinding.downloadButton.run {
                resetExecuter().withProgressMode(true)
                        .withProgress(item.data.progress)
                        .withStage(3)
                        .execute()
            }
        } else if (item.data.isNeedUpdate == true) {
            viewBinding.downloadButton.run {
                resetExecuter().withProgressMode(true)
                        .withProgress(item.data.progress)
                        .withStage(2)
                        .execute()
            }
        } else if (item.data.downloadStatus == -3) {
            item.data.isNeedUpdate = false
            viewBinding.downloadButton.run {
                resetExecuter().withProgressMode(true)
                        .withProgress(item.data.progress)
                        .withStage(1)
                        .execute()
            }
        }
    }
}
