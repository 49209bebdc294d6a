/*
 * Builds and binds one cell of an AR material grid, whose view tree is assembled in code by
 * buildItemView. The properties below look up its children by the ids assigned there, so ids in
 * both places must stay in step. A full bind (no payloads) reloads the thumbnail through
 * GlideProxy, sets its padding and then refreshes the badges. A partial bind with payloads only
 * calls updateBadges, which derives every corner icon, the spinner, the dimming, the selection
 * overlay and the red dot from the material's flags.
 */
package com.elrovio.studio.function.ar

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
import com.elrovio.util.ResourceUtil
import com.elrovio.util.ViewUtils
import com.elrovio.widget.ArCoreChecker
import com.elrovio.widget.PressImageView
import com.elrovio.widget.RotateLoadingView
import com.elrovio.widget.recycler.BaseViewHolder
import com.elrovio.widget.recycler.ItemWrapper
import com.elrovio.widget.round.RoundFrameLayout
import com.renvozo.library.device2.DeviceUtils
import com.renvozo.template.bean.ArMaterial
import com.res.provider.ResCOLOR
import com.res.provider.ResDRAWABLE
import com.res.provider.ResID
import app.settings.MiniConfig
import java.io.File
import kotlin.jvm.JvmField

/**
 * The item view is built once per holder by buildItemView and handed to the base class.
 */
class ArMaterialItemHolder(context: Context, group: ViewGroup?) : BaseViewHolder<ArMaterial>(context, group, buildItemView(context)) {

    /**
     * Updated only when adapter.payload is a Boolean during a full bind; otherwise it keeps its
     * value from an earlier bind of this recycled holder.
     */
    private var adapterFlag = false

    /**
     * Each lookup depends on the matching id set in buildItemView; a missing id would make the
     * non-null property fail at construction.
     */
    val contentLayout: RoundFrameLayout = itemView.findViewById(ResID.rl_content)
    val thumbImage: PressImageView = itemView.findViewById(ResID.ar_material_item_iv)
    val selectView: View = itemView.findViewById(ResID.select_iv)
    val redDot: View = itemView.findViewById(ResID.iv_red)
    val loadingView: RotateLoadingView = itemView.findViewById(ResID.progress)
    val rightIcon: ImageView = itemView.findViewById(ResID.iv_right)
    val leftIcon: ImageView = itemView.findViewById(ResID.iv_left)
    val topRightIcon: ImageView = itemView.findViewById(ResID.iv_right_top)
    /**
     * ResID.iv is the 16dp image pinned to the top-left corner in buildItemView.
     */
    val switchIcon: ImageView = itemView.findViewById(ResID.iv)


    override fun bind(position: Int, item: ItemWrapper<ArMaterial>?, payloads: List<Any>?) {
        val now = System.currentTimeMillis()
        // Called first; note that updateBadges reads the holder's own item property rather than
        // this parameter.
        super.bind(position, item, payloads)

        // A null wrapper or null data returns before any view is touched, so the cell keeps
        // whatever the previous bind left.
        val material = item?.data ?: return
        // Null or empty payloads mean a full rebind; any payload means a partial update, which
        // keeps the loaded thumbnail and padding and refreshes only the badges.
        if (payloads.isNullOrEmpty()) {
            contentLayout.tag = material.number
            val payload = adapter.payload
            if (payload is Boolean) {
                adapterFlag = payload
            }

            var arCoreIconExists = false
            // The ArCore icon replaces the thumbnail only when the string is non-empty and
            // ArCoreChecker also accepts the material.
            if (!TextUtils.isEmpty(material.arCoreIcon) && ArCoreChecker.hasArCoreIcon(material)) {
                arCoreIconExists = true
            }

            thumbImage.setZoomEnable(true)
            thumbImage.setPressEnable(true)

            // For a downloaded material with number 1001, the primary path is the AR file dir
            // followed by 1001/thumb_1001.png; the fallback builder points at the thumbnail URL.
            // If the ArCore icon applies, both the primary and the fallback point at arCoreIcon.
            if (material.isDownload()) {
                var path = ArMaterialUtils.getArFileDir(context) + material.number + File.separator + "thumb_" + material.number + ".png"
                if (arCoreIconExists) path = material.arCoreIcon
                var thumbPath = if (arCoreIconExists) material.arCoreIcon else material.thumbnail
                // The context is cast to Activity, so the holder must be created with an Activity
                // context or this cast throws ClassCastException.
                GlideProxy.createBuilder((context as Activity))
                        .setUrl(path)
                        .setFallbackBuilder(GlideProxy.createBuilder((context as Activity)).setUrl(thumbPath).setCornerRadius(DeviceUtils.dpToPxInt(10f)).setPlaceholder(ResDRAWABLE.placeholder_stickers_45))
                        .setCornerRadius(DeviceUtils.dpToPxInt(10f))
                        .setSize(thumbSize, thumbSize)
                        .setPlaceholder(ResDRAWABLE.placeholder_stickers_45)
                        .into(thumbImage)
            } else {
                // Not downloaded, so there is no local file to try and the image is loaded
                // straight from arCoreIcon or thumbnail.
                var path = if (arCoreIconExists) material.arCoreIcon else material.thumbnail
                GlideProxy.createBuilder((context as Activity))
                        .setUrl(path)
                        .setCornerRadius(DeviceUtils.dpToPxInt(10f))
                        .setSize(thumbSize, thumbSize)
                        .setPlaceholder(ResDRAWABLE.placeholder_stickers_45)
                        .into(thumbImage)
            }

            // Montage AR thumbnails are inset by a padding on every side
            if (material.isMontageAr) {
                // Padding is reset in the other branch because holders are recycled; without it, a
                // plain item would inherit the inset from an earlier montage bind.
                thumbImage.setPadding(montagePadding, montagePadding, montagePadding, montagePadding)
            } else {
                thumbImage.setPadding(0, 0, 0, 0)
            }
            updateBadges()
        } else {
            updateBadges()
        }
    }

    /**
     * Each branch sets both the image and the visibility of its slot, so a recycled view never
     * shows a stale badge. The left slot gives the ArCore mark priority over the share icon.
     */
    private fun updateBadges() {
        val material = item.data ?: return
        if (ArCoreChecker.isArCoreMark(material)) {
            leftIcon.setImageResource(ResDRAWABLE.selfie_ar_icon_arcore_mark)
            ViewUtils.visible(leftIcon)
        } else if (material.isNeedShare && !material.isShared) {
            leftIcon.setImageResource(ResDRAWABLE.selfie_ar_icon_share)
            ViewUtils.visible(leftIcon)
        } else {
            ViewUtils.gone(leftIcon)
        }

        // Bottom-right priority: redirect, then downloaded (nothing), then downloading (spinner),
        // else the download icon. The spinner and the right icon overlap, so at most one of them
        // is ever visible.
        if (material.isNeedRedirect) {
            rightIcon.setImageResource(ResDRAWABLE.selfie_ar_icon_jump)
            ViewUtils.visible(rightIcon)
            ViewUtils.gone(loadingView)
        } else if (material.isDownload()) {
            ViewUtils.gone(loadingView)
            ViewUtils.gone(rightIcon)
        } else if (material.isDownLoading) {
            ViewUtils.visible(loadingView)
            ViewUtils.gone(rightIcon)
        } else {
            rightIcon.setImageResource(ResDRAWABLE.common_download_icon_border_white)
            ViewUtils.visible(rightIcon)
            ViewUtils.gone(loadingView)
        }

        // The dimming is applied to contentLayout only; the spinner is not its child, so it stays
        // fully opaque.
        if (material.isDownLoading) {
            contentLayout.alpha = 0.5f
        } else {
            contentLayout.alpha = 1.0f
        }

        // The pinned flag comes from the wrapper, not the material, and draws the "used" overlay
        // across the whole thumbnail.
        if (item.isPinned) {
            selectView.setBackgroundResource(ResDRAWABLE.selfie_ar_icon_used_black)
            ViewUtils.visible(selectView)
        } else {
            ViewUtils.gone(selectView)
        }
        // Only true when the switch is on and ArAdManager lists this material's valnoViaId.
        val isIpSubscribe = MiniConfig.isValnoViaSwitchOn() && ArAdManager.getInstance().containsSubsMaterial(material.valnoViaId.toString())
        if (isIpSubscribe) {
            // Size and margins are set in both branches because the two badges use different sizes
            // (16dp vs 18dp) on the same recycled view.
            ViewUtils.setSize(topRightIcon, ViewUtils.dpToPx(16), ViewUtils.dpToPx(16))
            ViewUtils.setMargins(topRightIcon, 0, ViewUtils.dpToPx(3), ViewUtils.dpToPx(3), 0)
            topRightIcon.setImageResource(ResDRAWABLE.vip_diamond_ip_store_stciker_icon)
            ViewUtils.visible(topRightIcon)
        } else if (material.isSubscriberAr) {
            ViewUtils.setSize(topRightIcon, ViewUtils.dpToPx(18), ViewUtils.dpToPx(18))
            ViewUtils.setMargins(topRightIcon, 0, ViewUtils.dpToPx(2), ViewUtils.dpToPx(2), 0)
            topRightIcon.setImageResource(ResDRAWABLE.common_corner_premium_white_shadow)
            ViewUtils.visible(topRightIcon)
        } else {
            ViewUtils.gone(topRightIcon)
        }
        if (material.isNeedSwitching) {
            switchIcon.setImageResource(ResDRAWABLE.selfie_ar_icon_switch)
            ViewUtils.visible(switchIcon)
        } else {
            ViewUtils.gone(switchIcon)
        }
        // The red dot shares the top-right corner with the subscription badge, so it is hidden
        // whenever that badge shows.
        if (material.isRed && !isIpSubscribe) {
            redDot.setBackgroundResource(ResDRAWABLE.camera_ar_material_red)
            ViewUtils.visible(redDot)
        } else {
            ViewUtils.gone(redDot)
        }
    }


    companion object {

        /**
         * A 7dp inset for montage thumbnails, computed once when the companion is initialised.
         */
        private val montagePadding = DeviceUtils.dpToPxInt(7f)
        /**
         * The cell is 63/375 of the shorter screen side; for 1080 px that is 1080 * 63 / 375 =
         * 181.44, truncated to 181. This size is shared by the content layout, the image, the
         * selection overlay and the Glide request.
         */
        @JvmField
        val thumbSize = (DeviceUtils.getMinScreenSide() * 63f / 375f).toInt()

        /**
         * Children are added in drawing order inside the rounded layout: the thumbnail first, the
         * selection overlay over it, then the corner badges.
         */
        private fun buildItemView(context: Context): View {
            val contaner = FrameLayout(context)
            val rl = RoundFrameLayout(context)
            rl.delegate.setCornerRadius(10)
            rl.delegate.backgroundColor = ViewUtils.getColor(ResCOLOR.Gray_Background)
            rl.id = ResID.rl_content

            val iv = PressImageView(context)
            iv.id = ResID.ar_material_item_iv
            val imageParams = FrameLayout.LayoutParams(thumbSize.toInt(), thumbSize.toInt()).apply {
                gravity = Gravity.CENTER
            }
            rl.addView(iv, imageParams)

            // The overlay matches the image size and is added after it, so it covers the thumbnail
            // when visible.
            val select = View(context)
            select.id = ResID.select_iv
            select.visibility = View.GONE
            val selectParams = FrameLayout.LayoutParams(thumbSize.toInt(), thumbSize.toInt()).apply {
                gravity = Gravity.CENTER
            }
            rl.addView(select, selectParams)


            // The 6dp red dot is placed top-right with no margin.
            val red = View(context)
            red.id = ResID.iv_red
            red.visibility = View.GONE
            val redParams = FrameLayout.LayoutParams(DeviceUtils.dpToPxInt(6f), DeviceUtils.dpToPxInt(6f)).apply {
                gravity = Gravity.END or Gravity.TOP
            }
            rl.addView(red, redParams)

            val right = ImageView(context)
            right.id = ResID.iv_right
            right.visibility = View.GONE
            val rightParams = FrameLayout.LayoutParams(DeviceUtils.dpToPxInt(18f), DeviceUtils.dpToPxInt(18f)).apply {
                gravity = Gravity.END or Gravity.BOTTOM
                rightMargin = DeviceUtils.dpToPxInt(3f)
                bottomMargin = DeviceUtils.dpToPxInt(3f)
            }
            rl.addView(right, rightParams)

            val left = ImageView(context)
            left.id = ResID.iv_left
            left.visibility = View.GONE
            val leftParams = FrameLayout.LayoutParams(DeviceUtils.dpToPxInt(16f), DeviceUtils.dpToPxInt(16f)).apply {
                gravity = Gravity.START or Gravity.BOTTOM
                leftMargin = DeviceUtils.dpToPxInt(3f)
                bottomMargin = DeviceUtils.dpToPxInt(3f)
            }
            rl.addView(left, leftParams)

            val rightTop = ImageView(context)
            rightTop.id = ResID.iv_right_top
            rightTop.visibility = View.GONE
            val rightTopParams = FrameLayout.LayoutParams(DeviceUtils.dpToPxInt(16f), DeviceUtils.dpToPxInt(16f)).apply {
                gravity = Gravity.END or Gravity.TOP
                topMargin = DeviceUtils.dpToPxInt(3f)
                rightMargin = DeviceUtils.dpToPxInt(3f)
            }
            rl.addView(rightTop, rightTopParams)

            val leftTop = ImageView(context)
            leftTop.id = ResID.iv
            leftTop.visibility = View.GONE
            val leftTopParams = FrameLayout.LayoutParams(DeviceUtils.dpToPxInt(16f), DeviceUtils.dpToPxInt(16f)).apply {
                gravity = Gravity.START or Gravity.TOP
                topMargin = DeviceUtils.dpToPxInt(3f)
                leftMargin = DeviceUtils.dpToPxInt(3f)
            }

            rl.addView(leftTop, leftTopParams)

            // The rounded layout is a fixed thumbSize square inside an outer FrameLayout; the
            // spinner goes into the outer layout afterwards, so it draws above the content and
            // escapes its alpha change.
            contaner.addView(rl, thumbSize.toInt(), thumbSize.toInt())
            val progress = RotateLoadingView(context, null, -1).apply {
                id = ResID.progress
                visibility = View.GONE
                background = ResourceUtil.getDrawable(ResDRAWABLE.common_loading_white_rotate_icon)
            }
            val progressParams = FrameLayout.LayoutParams(DeviceUtils.dpToPxInt(18f), DeviceUtils.dpToPxInt(18f)).apply {
                gravity = Gravity.END or Gravity.BOTTOM
                // The spinner uses a 2dp inset against the right icon's 3dp, because it sits in
                // the outer layout rather than the rounded one.
                rightMargin = ViewUtils.dpToPx(2)
                bottomMargin = ViewUtils.dpToPx(2)
            }
            contaner.addView(progress, progressParams)
            return contaner

        }
    }
}
