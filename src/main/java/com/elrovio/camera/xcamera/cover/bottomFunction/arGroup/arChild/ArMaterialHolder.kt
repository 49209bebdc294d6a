/*
 * Builds and binds one square cell of an AR material list. The companion builds the view tree in
 * code and gives each child an id, and the holder's fields then look those ids up, so the ids set
 * in buildItemLayout and the ids read by the fields must match. bind runs a full rebind only when
 * no payloads are passed: it reads the music flag, loads the thumbnail and sets padding. A partial
 * bind skips all of that. Both paths end in bindBadges, which sets every corner icon, the spinner,
 * the dimming, the used frame and the red dot from the material's flags.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.arChild

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.elrovio.beautyplus.util.ArMaterialUtils
import com.elrovio.camera.arads.ArAdManager
import com.elrovio.util.GlideProxy
import com.elrovio.util.ViewUtils
import com.elrovio.util.ResourceUtil
import com.elrovio.widget.ArCoreChecker
import com.elrovio.widget.PressImageView
import com.elrovio.widget.RotateLoadingView
import com.elrovio.widget.recycler.BaseViewHolder
import com.elrovio.widget.recycler.ItemWrapper
import com.renvozo.library.device2.DeviceUtils
import com.renvozo.template.bean.ArMaterial
import com.res.provider.ResDRAWABLE
import com.res.provider.ResID
import app.settings.MiniConfig
import java.io.File

/**
 * @Decs AR 素材Item holder
 */
class ArMaterialHolder(context: Context, parent: ViewGroup?) : BaseViewHolder<ArMaterial>(context, parent, buildItemLayout(context)) {

    /**
     * Values shared by every holder, computed once when the companion is first initialised.
     */
    companion object {
        /**
         * Inset used only for montage materials, so their artwork sits 7dp inside the cell edge.
         */
        private val padding = ViewUtils.dpToPx(7)
        /**
         * Scales the cell to 63/375 of the screen width. For example, a 1080 px wide screen gives
         * 1080 * 63 / 375 = 181.44, which truncates to 181 px. The value is fixed at first use, so
         * a later change in screen width is not reflected.
         */
        @JvmField
        val itemSize = (DeviceUtils.getScreenWidth() * 63f / 375f).toInt()

        /**
         * Stacks the thumbnail, then a same-size selection overlay, then the badges inside
         * contentLayout. Children added later draw on top, so this order decides what overlaps
         * what.
         */
        private fun buildItemLayout(context: Context): View {
            val itemWrapper = FrameLayout(context)

            val contentLayout = FrameLayout(context)
            contentLayout.id = ResID.rl_content

            val thumbnailView = PressImageView(context)
            thumbnailView.id = ResID.ar_material_item_iv
            // The same variable is reassigned to a fresh params object before each addView, so no
            // two children share one params instance.
            var layoutParams = FrameLayout.LayoutParams(ArMaterialHolder.itemSize, ArMaterialHolder.itemSize)
            layoutParams.gravity = Gravity.CENTER
            contentLayout.addView(thumbnailView, layoutParams)

            val selectView = View(context)
            selectView.id = ResID.select_iv
            selectView.visibility = View.GONE
            layoutParams = FrameLayout.LayoutParams(ArMaterialHolder.itemSize, ArMaterialHolder.itemSize)
            layoutParams.gravity = Gravity.CENTER
            contentLayout.addView(selectView, layoutParams)

            // The 6dp red dot sits in the top-end corner with no margin. That is the same corner
            // as topRightIconView, which is why bindBadges never shows both at once.
            val redDotView = View(context)
            redDotView.id = ResID.iv_red
            redDotView.visibility = View.GONE
            layoutParams = FrameLayout.LayoutParams(ViewUtils.dpToPx(6), ViewUtils.dpToPx(6))
            layoutParams.gravity = Gravity.TOP or Gravity.END
            contentLayout.addView(redDotView, layoutParams)

            val rightBottomView = ImageView(context)
            rightBottomView.id = ResID.iv_right
            rightBottomView.visibility = View.GONE
            layoutParams = FrameLayout.LayoutParams(ViewUtils.dpToPx(16), ViewUtils.dpToPx(16))
            layoutParams.gravity = Gravity.BOTTOM or Gravity.END
            layoutParams.rightMargin = ViewUtils.dpToPx(3)
            layoutParams.bottomMargin = ViewUtils.dpToPx(3)
            contentLayout.addView(rightBottomView, layoutParams)

            val leftBottomView = ImageView(context)
            leftBottomView.id = ResID.iv_left
            leftBottomView.visibility = View.GONE
            layoutParams = FrameLayout.LayoutParams(ViewUtils.dpToPx(16), ViewUtils.dpToPx(16))
            layoutParams.gravity = Gravity.BOTTOM or Gravity.START
            layoutParams.leftMargin = ViewUtils.dpToPx(3)
            layoutParams.bottomMargin = ViewUtils.dpToPx(3)
            contentLayout.addView(leftBottomView, layoutParams)

            val rightTopView = ImageView(context)
            rightTopView.id = ResID.iv_right_top
            rightTopView.visibility = View.GONE
            layoutParams = FrameLayout.LayoutParams(ViewUtils.dpToPx(16), ViewUtils.dpToPx(16))
            layoutParams.gravity = Gravity.TOP or Gravity.END
            layoutParams.topMargin = ViewUtils.dpToPx(3)
            layoutParams.rightMargin = ViewUtils.dpToPx(3)
            contentLayout.addView(rightTopView, layoutParams)

            val leftTopView = ImageView(context)
            leftTopView.id = ResID.iv
            leftTopView.visibility = View.GONE
            layoutParams = FrameLayout.LayoutParams(ViewUtils.dpToPx(16), ViewUtils.dpToPx(16))
            layoutParams.gravity = Gravity.TOP or Gravity.START
            layoutParams.topMargin = ViewUtils.dpToPx(3)
            layoutParams.leftMargin = ViewUtils.dpToPx(3)
            contentLayout.addView(leftTopView, layoutParams)

            // contentLayout is forced to an itemSize square, so the thumbnail and overlay fill it
            // exactly.
            itemWrapper.addView(contentLayout, ArMaterialHolder.itemSize, ArMaterialHolder.itemSize)

            // The spinner is a child of itemWrapper, not contentLayout. Because of this, the 0.5
            // alpha set on contentLayout during download does not dim the spinner itself.
            val loadingView = RotateLoadingView(context, null, -1)
            loadingView.id = ResID.progress
            loadingView.visibility = View.GONE
            loadingView.setBackground(ResourceUtil.getDrawable(ResDRAWABLE.common_loading_white_rotate_icon))
            layoutParams = FrameLayout.LayoutParams(DeviceUtils.dip2px(18f), DeviceUtils.dip2px(18f))
            layoutParams.gravity = Gravity.BOTTOM or Gravity.END
            layoutParams.rightMargin = ViewUtils.dpToPx(2)
            layoutParams.bottomMargin = ViewUtils.dpToPx(2)
            itemWrapper.addView(loadingView, layoutParams)


            return itemWrapper
        }
    }

    /**
     * Resolved once, at construction, from the ids assigned in buildItemLayout.
     */
    val contentLayout: FrameLayout = itemView.findViewById(ResID.rl_content)          //内容布局

    val thumbnailView: PressImageView = itemView.findViewById(ResID.ar_material_item_iv) //封面
    val selectView: View = itemView.findViewById(ResID.select_iv)       //选中框

    val redDotView: View = itemView.findViewById(ResID.iv_red)          //红点
    val loadingView: RotateLoadingView = itemView.findViewById(ResID.progress)          //下载中
    val bottomRightIconView: ImageView = itemView.findViewById(ResID.iv_right)    //下载/跳转的右下角 IconView
    val bottomLeftIconView: ImageView = itemView.findViewById(ResID.iv_left)      //左下角 ArCore/音乐/分享 Icon
    val topRightIconView: ImageView = itemView.findViewById(ResID.iv_right_top)   //右上角 IP Store/VIP
    val topLeftIconView: ImageView = itemView.findViewById(ResID.iv)              //switch

    /**
     * Taken from the adapter payload on full binds only. When true, the music badge is hidden. If
     * the payload is not a Boolean, the value left by an earlier bind stays in place.
     */
    private var isMusicEnabled = false

    override fun bind(position: Int, itemWrapper: ItemWrapper<ArMaterial>?, payloads: MutableList<Any>?) {
        val startTime = System.currentTimeMillis()
        super.bind(position, itemWrapper, payloads)

        // With no material, the method returns after super.bind and leaves every view as it was.
        val data = itemWrapper?.data ?: return

        // An empty or null payload list means a full rebind. Any payload means only the badges are
        // refreshed, which keeps the already loaded thumbnail and avoids a reload.
        if (payloads == null || payloads.isEmpty()) {
            // Tags the content layout with the material number, so code holding only the view can
            // tell which material it shows.
            contentLayout.tag = data.number
            if (adapter.payload is Boolean) {
                isMusicEnabled = (adapter.payload as Boolean)
            }
            // Needs both a non-empty arCoreIcon and availability from ArCoreChecker. When true,
            // that icon URL replaces both the local file and the remote thumbnail.
            val isArCore = !TextUtils.isEmpty(data.arCoreIcon) && ArCoreChecker.isArCoreAvailable(data)
            thumbnailView.setZoomEnable(true)
            thumbnailView.setPressEnable(true)
            if (data.isDownload()) {
                // The path is material dir + number + separator + "thumb_" + number + ".png". For
                // example, number 12 gives <dir>12/thumb_12.png. The remote thumbnail is passed as
                // the thumbnail request and shows while the local file loads. Both requests cast
                // context to Activity, so the holder must be created with an Activity context.
                val localPath = ArMaterialUtils.getMaterialDir(context) + data.number + File.separator + "thumb_" + data.number + ".png"
                GlideProxy.with(context as Activity).load(if (isArCore) data.arCoreIcon else localPath)
                        .thumbnail(GlideProxy.with(context as Activity).load(if (isArCore) data.arCoreIcon else data.thumbnail).roundCorner(DeviceUtils.dip2px(10f)).placeHolder(ResDRAWABLE.selfie_ar_icon_placeholder))
                        .roundCorner(DeviceUtils.dip2px(10f))
                        .override(itemSize, itemSize)
                        .placeHolder(ResDRAWABLE.selfie_ar_icon_placeholder)
                        .into(thumbnailView)
            } else {
                // Not downloaded, so there is no local file and the remote thumbnail is loaded
                // straight away.
                GlideProxy.with(context as Activity).load(if (isArCore) data.arCoreIcon else data.thumbnail)
                        .roundCorner(DeviceUtils.dip2px(10f))
                        .override(itemSize, itemSize)
                        .placeHolder(ResDRAWABLE.selfie_ar_icon_placeholder)
                        .into(thumbnailView)
            }

            // Padding is set on both branches because a recycled holder may still carry the
            // montage inset from its previous item.
            if (data.isMontageAr) {
                thumbnailView.setPadding(padding, padding, padding, padding)
            } else {
                thumbnailView.setPadding(0, 0, 0, 0)
            }
            bindBadges()
        } else {
            bindBadges()
        }
    }


    /**
     * Reads item.data, which super.bind has set, so it works on partial binds that never reach the
     * full-rebind branch.
     */
    private fun bindBadges() {
        val data = item.data ?: return

        //左下角图标：ArCore > 音乐 > 分享
        if (ArCoreChecker.showArCoreMark(data)) {
            bottomLeftIconView.setImageResource(ResDRAWABLE.selfie_ar_icon_arcore_mark)
            ViewUtils.visible(bottomLeftIconView)
        } else if (data.isBgm && !isMusicEnabled) {
            bottomLeftIconView.setImageResource(ResDRAWABLE.selfie_ar_icon_music)
            ViewUtils.visible(bottomLeftIconView)
        } else if (data.isNeedShare && !data.isShared) {
            bottomLeftIconView.setImageResource(ResDRAWABLE.selfie_ar_icon_share)
            ViewUtils.visible(bottomLeftIconView)
        } else {
            ViewUtils.gone(bottomLeftIconView)
        }

        // 右下角图标：跳转 > 已下载 > 下载中 > 下载
        if (data.isNeedRedirect) {
            bottomRightIconView.setImageResource(ResDRAWABLE.selfie_ar_icon_jump)
            ViewUtils.visible(bottomRightIconView)
            ViewUtils.gone(loadingView)
        } else if (data.isDownload()) {
            ViewUtils.gone(loadingView)
            ViewUtils.gone(bottomRightIconView)
        } else if (data.isDownLoading) {
            ViewUtils.visible(loadingView)
            ViewUtils.gone(bottomRightIconView)
        } else {
            bottomRightIconView.setImageResource(ResDRAWABLE.common_download_icon_circle_gray)
            ViewUtils.visible(bottomRightIconView)
            ViewUtils.gone(loadingView)
        }

        // Dims the thumbnail and its badges while downloading. The spinner sits outside
        // contentLayout and stays at full opacity.
        if (data.isDownLoading) {
            contentLayout.alpha = 0.5f
        } else {
            contentLayout.alpha = 1.0f
        }

        // 使用后
        if (item.isPinned) {
            selectView.setBackgroundResource(ResDRAWABLE.selfie_ar_icon_used)
            ViewUtils.visible(selectView)
        } else {
            ViewUtils.gone(selectView)
        }

        // The IP Store check compares the material's valnoViaId as a string against the ad
        // manager's subscribed materials.
        val shouldShowValnoVia = MiniConfig.isValnoViaSwitchOn() && ArAdManager.getInstance().containsSubsMaterial(data.valnoViaId.toString())

        //右上角图标：IP Store > VIP > 隐藏
        if (shouldShowValnoVia) {
            // The IP Store and VIP badges use different sizes and margins: 16dp with a 3dp margin
            // against 18dp with a 2dp margin. Each branch resets both, because a recycled view may
            // still have the other badge's layout.
            ViewUtils.setLayoutSize(topRightIconView, ViewUtils.dpToPx(16), ViewUtils.dpToPx(16))
            ViewUtils.setMargins(topRightIconView, 0, ViewUtils.dpToPx(3), ViewUtils.dpToPx(3), 0)
            topRightIconView.setImageResource(ResDRAWABLE.vip_diamond_ip_store_stciker_icon)
            ViewUtils.visible(topRightIconView)
        } else if (data.isSubscriberAr) {
            ViewUtils.setLayoutSize(topRightIconView, ViewUtils.dpToPx(18), ViewUtils.dpToPx(18))
            ViewUtils.setMargins(topRightIconView, 0, ViewUtils.dpToPx(2), ViewUtils.dpToPx(2), 0)
            topRightIconView.setImageResource(ResDRAWABLE.common_corner_premium_white_shadow)
            ViewUtils.visible(topRightIconView)
        } else {
            ViewUtils.gone(topRightIconView)
        }

        // The switch badge is independent of the other corners and depends only on
        // isNeedSwitching.
        if (data.isNeedSwitching) {
            topLeftIconView.setImageResource(ResDRAWABLE.selfie_ar_icon_switch)
            ViewUtils.visible(topLeftIconView)
        } else {
            ViewUtils.gone(topLeftIconView)
        }

        // Hidden whenever the IP Store badge shows, because both use the top-end corner. For
        // example, isRed true with shouldShowValnoVia true leaves the dot gone.
        if (data.isRed && !shouldShowValnoVia) {
            redDotView.setBackgroundResource(ResDRAWABLE.camera_ar_material_red)
            ViewUtils.visible(redDotView)
        } else {
            ViewUtils.gone(redDotView)
        }
    }
}
