/*
 * Binds one Filter row in a filter management list, showing its names, thumbnail, favorite icon
 * and a slide-out delete state. onBind sets the look from the Filter entity, then either snaps the
 * row to its open or closed position or, when payloads are present, plays slideAnimator through
 * doAnimator. Click handlers change the entity in place and publish it through a
 * FilterManagerViewModel shared by the hosting activity. Tapping a row's content clears the first
 * row marked for deletion and posts a rebind with a payload, which animates that row closed.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter.shop

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.toast.ToastUtils
import com.elrovio.beautyfilter.NewBeautyFilterManager
import com.elrovio.beautyplus.databinding.AbstractFilterItemBinding
import com.elrovio.camera.animation.FilterUtils
import com.elrovio.statistics.AnalyticsAgent2
import com.elrovio.util.GlideProxy
import com.elrovio.util.MainThread2
import com.elrovio.util.ResourceUtil
import com.elrovio.util.colorOrDefault
import com.elrovio.util.gone
import com.elrovio.util.visible
import com.elrovio.widget.recycler.BaseViewHolder
import com.elrovio.widget.recycler.ItemWrapper
import com.renvozo.library.device2.DeviceUtils
import com.renvozo.template.bean.Filter
import com.renvozo.template.bean.FilterGroup
import com.res.ANRTrace
import com.res.provider.ResCOLOR
import com.res.provider.ResDRAWABLE
import com.res.provider.ResLAYOUT
import com.res.provider.ResSTRING

/**
 * 滤镜管理页 滤镜item viewHolder
 */
class FilterManagerViewHolder(context: Context, parent: ViewGroup) : BaseViewHolder<Filter>(context, parent, ResLAYOUT.item_filter_manager) {

    /**
     * Group of the bound filter, looked up again on every bind and possibly null; only its parsed
     * color is used, for the thumbnail placeholder.
     */
    private var filterGroup: FilterGroup? = null

    /**
     * Fetched on first use from the hosting activity's ViewModelProvider, so rows in the same
     * activity share one instance; the cast fails if context is not a FragmentActivity.
     */
    private val viewModel: FilterManagerViewModel by lazy {
        ANRTrace.e(37191)
        val model = ViewModelProvider(context as FragmentActivity).get(FilterManagerViewModel::class.java)
        ANRTrace.a(37191)
        model
    }
    private val viewBinding: AbstractFilterItemBinding
    /**
     * Kept across binds; onBind resets it to match isDeleteState whenever it does not animate.
     */
    private val slideAnimator = FloatAnimator()

    /**
     * How far the content slides left when the row is open: 44 dp, converted to pixels once per
     * holder.
     */
    private var swipeOffset: Float = DeviceUtils.dpToPx(44f)

    init {
        viewBinding = AbstractFilterItemBinding.bind(itemView)
        viewBinding.executePendingBindings()
    }


    /**
     * Moves the row toward isDeleteState, with value 0 meaning closed and 1 meaning open. At 0.5
     * the content sits 22 dp left and the favorite icon is half transparent.
     */
    fun doAnimator() {
        ANRTrace.e(12305)
        slideAnimator.animate(item.entity.isDeleteState) { value ->
            ANRTrace.e(11282)
            viewBinding.contentContainer.translationX = -value * swipeOffset
            viewBinding.collectIcon.alpha = 1f - value
            // The delete icon travels up to 104 dp, farther than the content's 44 dp, and stops
            // updating once value reaches 51/52, keeping its last position.
            if (value < 51f / 52f) {
                viewBinding.deleteIcon.translationX = -value * DeviceUtils.dpToPx(104f)
            }
            // Only the fully open end gets the tinted background; every other frame, including
            // fully closed, is white.
            if (value == 1f) {
                (viewBinding.contentContainer as ViewGroup).setBackgroundColor(ResourceUtil.getColor(ResCOLOR.color_fbfbfd))
            } else {
                (viewBinding.contentContainer as ViewGroup).setBackgroundColor(ResourceUtil.getColor(ResCOLOR.white))
            }
            ANRTrace.a(11282)
        }
        ANRTrace.a(12305)
    }

    /**
     * Handlers are set again on every bind, so each one acts on the item bound here.
     */
    override fun onBind(position: Int, item: ItemWrapper<Filter>, payloads: List<Any>?) {
        ANRTrace.e(12304)
        super.onBind(position, item, payloads)
        viewBinding.filter = item.entity
        this.filterGroup = NewBeautyFilterManager.getInstance().getGroup(item.entity.groupId)
        viewBinding.collectIcon.setImageResource(if (item.entity.collectedState == 1) ResDRAWABLE.selfie_filter_manager_icon_collected else ResDRAWABLE.selfie_filter_manager_icon)
        viewBinding.deleteIcon.setBackgroundResource(if (item.entity.internalState == 1) ResCOLOR.color_cccccc else ResCOLOR.color_e45252)
        viewBinding.oldName.visibility = if (item.entity.filterOldName.isNullOrBlank()) {
            View.GONE
        } else {
            View.VISIBLE
        }

        // The placeholder color comes from the filter's group, with Color.BLUE given as the
        // default when the group is missing.
        GlideProxy.createBuilder(context).setUrl(FilterUtils.resolveAssetPath(item.entity.filterThumbnail))
                .setPlaceholder(ColorDrawable(colorOrDefault(filterGroup?.parseGroupColor(), Color.BLUE)))
                .into(viewBinding.thumbnail)

        // An open row always snaps into place, even when payloads are present; only closing can be
        // animated.
        if (item.entity.isDeleteState) {
            (viewBinding.contentContainer as ViewGroup).setBackgroundColor(ResourceUtil.getColor(ResCOLOR.color_fbfbfd))
            viewBinding.deleteIcon.translationX = -viewBinding.deleteIcon.width.toFloat()
            viewBinding.contentContainer.translationX = -swipeOffset
            viewBinding.collectIcon.alpha = (0f)
            slideAnimator.reset(true)
        } else {
            // A rebind with payloads, such as the one the content click posts, animates the row
            // closed.
            if (payloads != null) {
                doAnimator()
            } else {
                (viewBinding.contentContainer as ViewGroup).setBackgroundColor(ResourceUtil.getColor(ResCOLOR.white))
                viewBinding.deleteIcon.translationX = 0f
                viewBinding.contentContainer.translationX = 0f
                viewBinding.collectIcon.alpha = (1f)
                slideAnimator.reset(false)
            }
        }

        // Filters with internalState 1 cannot be deleted and only show a toast.
        viewBinding.deleteIcon.setOnClickListener {
            ANRTrace.e(4312)
            if (item.entity.internalState != 1) {
                AnalyticsAgent2.logEventInternal("filter_manage_clk_delete",
                        NewBeautyFilterManager.getStatisticParams(item.entity))
                // Clears the entity's favorite and download fields in place before handing it to
                // observers of filterRemoveEvent.
                item.entity.needShow = 2
                item.entity.collectedState = 0
                item.entity.downloadState = 0
                item.entity.downloadProgress = (0)
                item.entity.isDeleteState = (false)
                viewModel.filterRemoveEvent.value = item.entity
            } else {
                ToastUtils.showShortRes(ResSTRING.filter_not_support_delete)
            }
            ANRTrace.a(4312)
        }

        // Toggles favorite state in place and logs an event whose params hold the source page plus
        // the filter's statistic params.
        viewBinding.collectButton.setOnClickListener {
            ANRTrace.e(7252)
            val params = HashMap<String, String>()
            params["来源"] = "滤镜管理页"
            (viewBinding.contentContainer as ViewGroup).performClick()
            params.putAll(NewBeautyFilterManager.getStatisticParams(item.entity))
            if (item.entity.collectedState == 1) {
                item.entity.collectedState = 0
                item.entity.collectedTime = 0L
                AnalyticsAgent2.logEventInternal("filter_favorite_remove", params)
            } else {
                item.entity.collectedTime = System.currentTimeMillis()
                item.entity.collectedState = 1
                AnalyticsAgent2.logEventInternal("filter_favorite", params)
            }
            viewBinding.collectIcon.setImageResource(if (item.entity.collectedState == 1) {
                ResDRAWABLE.selfie_filter_manager_icon_collected
            } else {
                ResDRAWABLE.selfie_filter_manager_icon
            })
            // Observers get the same entity, with collectedTime set to 0 on removal or to the
            // current time in milliseconds on adding.
            viewModel.filterCollectedEvent.value = item.entity
            ANRTrace.a(7252)
        }

        (viewBinding.contentContainer as ViewGroup).setOnClickListener {
            ANRTrace.e(33697)
            // Only the first open row is cleared. Every adapter item is cast to Filter, so a
            // non-Filter entity would throw here.
            for (eveyItem in adapter.items) {
                val filter = eveyItem.entity as Filter
                if (filter.isDeleteState) {
                    filter.isDeleteState = false
                    // The flag changes at once, but the rebind is posted to the main thread with
                    // payload 123; that non-null payload makes onBind animate instead of snapping.
                    MainThread2.postToMain {
                        ANRTrace.e(13183)
                        adapter?.notifyDataChanged(filter, 123)
                        ANRTrace.a(13183)
                    }
                    break
                }
            }
            ANRTrace.a(33697)
        }

        // This check runs last in onBind, so it decides oldName's final visibility; the new name
        // is shown in both branches.
        if (TextUtils.isEmpty(item.entity.filterOldName)) {
            viewBinding.newName.visible()
            viewBinding.newName.text = (item.entity.filterNewName)
            viewBinding.oldName.gone()
        } else {
            viewBinding.newName.visible()
            viewBinding.newName.text = (item.entity.filterNewName)
            viewBinding.oldName.text = (item.entity.filterOldName)
            viewBinding.oldName.visible()
        }
        ANRTrace.a(12304)
    }
}
