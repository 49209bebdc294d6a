/*
 * Shows a video tip dialog when an AR material is posted and the downloader has a popup bean for
 * it. The material is flagged as checked and its show count is incremented before the dialog is
 * built. The AR view model stays locked while the dialog is open. Both cancelling and the positive
 * button unlock it and log an ar_video_clk event with the seconds the dialog stayed up. Only the
 * button also marks the material dismissed and applies it when downloaded.
 */
package com.elrovio.camera.xcamera.cover.transaction

import android.content.DialogInterface
import androidx.lifecycle.Observer
import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.ArGroupDownloader
import com.elrovio.statistics.AnalyticsAgent2
import com.elrovio.video.PlaySource
import com.elrovio.widget.dialog.common.CommonDialog
import com.elrovio.widget.dialog.delegate.DelegateDialogFragment
import com.elrovio.widget.dialog.delegate.addPositiveButton
import com.elrovio.widget.dialog.delegate.popupCenter
import com.elrovio.widget.dialog.delegate.showVideoPictureTips
import com.elrovio.widget.dialog.delegate.tips.VideoConfig
import com.renvozo.template.bean.ArMaterial

internal class PopupArVideoObserver(private val transaction: ArTransaction) : Observer<ArMaterial> {

    override fun onChanged(material: ArMaterial?) {
        showArPopWindow(material)
    }

    fun showArPopWindow(material: ArMaterial?) {
        if (material == null) {
            return
        }
        material.run {
            // The flag is set before the bean lookup, so it is recorded even when no popup
            // follows.
            hasCheckPopArVideoGuide = true
        }
        val popupBean = ArGroupDownloader.getInstance().getPopWindowBean(material) ?: return
        ArGroupDownloader.getInstance().run {
            incrementShowTimes(material)
        }
        // Both handlers subtract this start time and divide by 1000 with integer division, so 2500
        // ms is logged as 2.
        val startTime = System.currentTimeMillis()
        val videoDialog: DelegateDialogFragment = DelegateDialogFragment()
        videoDialog.showVideoPictureTips({
            content.add(popupBean.popupHashTag)
            canceledOnTouchOutside = true
            cancelable = true
            showClose = true
            popupCenter()
            // Dismissing the popup counts as a "maybe later" click.
            onCancelListener = DialogInterface.OnCancelListener {
                transaction.arViewModel.locked = false
                val params = HashMap<String, String>(1)
                val fromExt = if (transaction.cameraCaptureViewModel.isVideoMode()) {
                    "自拍视频"
                } else {
                    "自拍拍摄"
                }
                params["来源"] = fromExt
                params["AR素材ID"] = "AR${material.number}"
                params["视频请求结果"] = "已缓存"
                params["弹窗停留时间"] = ((System.currentTimeMillis() - startTime) / 1000).toString()
                params["clk"] = "maybe_later"
                AnalyticsAgent2.logEventInternal("ar_video_clk", params)
            }
            val btnName = popupBean.popupButtonName
            // Unlike cancel, this path marks the material dismissed in the downloader. A material
            // that is not downloaded is only unlocked, not applied.
            config@ addPositiveButton(btnName) {
                material.run {
                    ArGroupDownloader.getInstance().markMaterialDismissed(material)
                }
                (it as CommonDialog).dismiss()
                transaction.arViewModel.locked = false
                if (material.isDownload()) {
                    transaction.arViewModel.applyMaterial(material)
                }

                val params = HashMap<String, String>(1)
                val fromExt = if (transaction.cameraCaptureViewModel.isVideoMode()) {
                    "自拍视频"
                } else {
                    "自拍拍摄"
                }
                params["来源"] = fromExt
                params["AR素材ID"] = "AR${material.number}"
                params["视频请求结果"] = "已缓存"
                params["弹窗停留时间"] = ((System.currentTimeMillis() - startTime) / 1000).toString()
                params["clk"] = "try_now"
                AnalyticsAgent2.logEventInternal("ar_video_clk", params)
            }

            videoConfig = VideoConfig(PlaySource.FACTORY.ofOnline(popupBean.popupVideo), 0.684f, null)
        })

        // The lock is set just before showing. The cancel listener and the positive button are the
        // two places above that clear it.
        transaction.arViewModel.locked = true
        videoDialog.show()
    }
}
