/*
 * Binds one filter row in the filter store: thumbnail, names, premium badge and a download button
 * whose stage follows the filter's download state. A full bind sets all of these and registers the
 * button for child clicks; a bind with payloads only redraws the button, animated. Both paths map
 * state the same way: downloaded or internal gives stage 3, downloading gives 2, anything else 1.
 */
package com.elrovio.store.filter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.settings.SubscribeManager
import com.elrovio.beautyfilter.NewBeautyFilterManager
import com.elrovio.beautyplus.databinding.ItemShopDetailBinding
import com.elrovio.camera.animation.FilterUtils
import com.elrovio.util.GlideProxy
import com.elrovio.util.ViewUtils
import com.elrovio.widget.recycler.BaseViewHolder
import com.elrovio.widget.recycler.ItemWrapper
import com.renvozo.template.bean.Filter
import com.renvozo.template.bean.FilterGroup
import com.res.provider.ResLAYOUT
import com.res.provider.ResSTRING

class FilterStoreDetailViewHolder(context: Context, parent: ViewGroup) :
    BaseViewHolder<Filter>(context, parent, ResLAYOUT.item_shop_detail) {
    private val viewBinding: ItemShopDetailBinding = ItemShopDetailBinding.bindView(itemView)
    /**
     * Resolved on first use from the holder's context, which must be a FragmentActivity or the
     * cast fails.
     */
    private val filterStoreViewModel: FilterStoreViewModel by lazy {
        ViewModelProvider(this.context as FragmentActivity).get<FilterStoreViewModel>(FilterStoreViewModel::class.java)
    }
    private var group: FilterGroup? = null

    init {
        viewBinding.executePendingBindings()
    }

    override fun bind(
        position: Int,
        item: ItemWrapper<Filter>,
        payloads: List<Any?>?
    ) {
        super.bind(position, item, payloads)
        val manager = NewBeautyFilterManager.getInstance()
        // A missing groupId becomes -1 before the lookup; group may still be null and is checked
        // below.
        group = manager.getGroup(ViewUtils.orDefault(item.getData()?.groupId, -1))
        if (group != null) {
            viewBinding.filterItem = group
        }
        addOnChildClickListener(viewBinding.downloadButton)
        // A non-empty payload list means a partial update, so thumbnail, names and labels are left
        // as they are.
        if (payloads != null && payloads.isNotEmpty()) {
            updateDownloadButton(true)
        } else {
            // Placeholder colour is the group's parsed colour, falling back to blue when there is
            // no group or it yields none.
            GlideProxy.createBuilder(context).setUrl(FilterUtils.resolveAssetPath(item.getData().filterShopThumbnail)).setPlaceholder(ColorDrawable(ViewUtils.orDefault(if (group != null) group!!.parseGroupColor() else null, Color.BLUE))).into(
                viewBinding.thumbImage
            )
            viewBinding.filter = item.getData()
            // Without an old name only the new name shows; otherwise both are shown.
            if (TextUtils.isEmpty(item.getData().filterOldName)) {
                ViewUtils.visible(viewBinding.filterNewName)
                viewBinding.filterNewName.text = item.getData().filterNewName
                ViewUtils.gone(viewBinding.filterOldName)
            } else {
                viewBinding.filterNewName.text = item.getData().filterNewName
                viewBinding.filterOldName.text = item.getData().filterOldName
                ViewUtils.visible(viewBinding.filterNewName)
                ViewUtils.visible(viewBinding.filterOldName)
            }
            // The badge is hidden only when a group exists with paid state 0, so a missing group
            // shows it.
            viewBinding.premiumGroupIcon.visibility = if (group != null && group!!.groupPaidState == 0) View.GONE else View.VISIBLE
            val executer = viewBinding.downloadButton.resetExecuter().setDownloadBefore(ViewUtils.getString(ResSTRING.download))
            // Free groups and subscribers get the use-now label after download; everyone else gets
            // the free-trial label.
            val useNow = if ((group != null && group!!.groupPaidState == 0) || SubscribeManager.isSubscribed()) ResSTRING.use_now else ResSTRING.t_free_trial
            executer
                .setDownloadNext(ViewUtils.getString(useNow))
                .withProgress(item.getData().downloadProgress)
                .withProgressMode(false)
                .withStage(
                    when {
                        // For example, a filter with downloadState 1 shows stage 3 even while it
                        // is also downloading, because the conditions are checked in order.
                        item.getData().downloadState == 1 -> 3
                        item.getData().internalState == 1 -> 3
                        item.getData().isDownloading() -> 2
                        else -> 1
                    }
                )
                .withStyle(3)
                .execute()
        }
    }

    /**
     * Sets only stage, progress and animation mode on the executer, not the labels or style that
     * the full bind sets.
     */
    private fun updateDownloadButton(withAnim: Boolean = false) {
        when {
            item.data.downloadState == 1 -> {
                viewBinding.downloadButton.resetExecuter().withProgressMode(withAnim).withStage(
                    3
                )
                    .execute()
            }
            item.data.internalState == 1 -> {
                viewBinding.downloadButton.resetExecuter().withProgressMode(withAnim).withStage(
                    3
                )
                    .execute()
            }
            item.data.isDownloading() -> {
                // Progress is passed only in the downloading stage.
                viewBinding.downloadButton.resetExecuter().withProgressMode(withAnim).withProgress(item.data.downloadProgress).withStage(
                    2
                ).execute()
            }
            else -> {
                viewBinding.downloadButton.resetExecuter().withProgressMode(withAnim).withStage(
                    1
                ).execute()
            }
        }
    }

    companion object {
        const val ITEM_VIEW_TYPE = 1
    }
}
