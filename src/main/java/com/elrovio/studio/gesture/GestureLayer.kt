package com.elrovio.studio.gesture

import android.opengl.GLES20
import com.elrovio.editengine.node.ImageLayerNode
import com.elrovio.statistics.AnalyticsAgent2
import com.elrovio.studio.CircleTextMarker
import com.elrovio.studio.bean.DoodleLayerInfo
import com.elrovio.studio.bean.FocusLayerInfo
import com.elrovio.studio.bean.GroupLayerInfo
import com.elrovio.studio.bean.PictureLayerInfo
import com.elrovio.studio.bean.StickerLayerInfo
import com.elrovio.studio.bean.TextLayerInfo
import com.elrovio.util.AppTools
import com.elrovio.util.MainThread2
import com.elrovio.util.common.BitmapUtils
import java.nio.ByteBuffer

class GestureLayer{

    private class TextHitTask(
        private val layerInfo: FocusLayerInfo,
        private val outer: HitAlphaSelect,
        private val timeoutMs: Int,
        private val sampleWidth: Int,
        private val sampleHeight: Int
    ) : Runnable {
        override fun run() {
            if (AppTools.isActivityDestroyed(outer.layer.context)) {
                return
            }
            outer.hitTask.invoke(layerInfo)
        }
    }

    private class GroupHitTask(
        private val layerInfo: FocusLayerInfo,
        private val outer: HitAlphaSelect,
        private val timeoutMs: Int,
        private val sampleWidth: Int,
        private val sampleHeight: Int
    ) : Runnable {
        override fun run() {
            if (AppTools.isActivityDestroyed(outer.layer.context)) {
                return
            }
            outer.hitTask.invoke(layerInfo)
        }
    }

    private class PixelHitTask(
        private val layerInfo: FocusLayerInfo,
        private val outer: HitAlphaSelect,
        private val timeoutMs: Int,
        private val sampleWidth: Int,
        private val sampleHeight: Int
    ) : Runnable {
        override fun run() {
            if (AppTools.isActivityDestroyed(outer.layer.context)) {
                return
            }
            outer.hitTask.invoke(layerInfo)
        }
    }

    private class HitAlphaSelect(
        val layer: GestureLayer,
        private val layerInfos: List<FocusLayerInfo>,
        val hitTask: (FocusLayerInfo?) -> Unit,
        private val hitPosition: FloatArray
    ) : () -> Unit {
        override fun invoke() {
            findHit()
        }

        /**
         * Walks layerInfos in order and stops at the first hit; the first GL-side step is always
         * binding the default framebuffer before handing off to the main thread.
         */
        private fun findHit() {
            for (layerInfo in layerInfos) {
                if (layerInfo is GroupLayerInfo) {
                    // A group only counts when it, or the group of the focused layer, is the
                    // focused one; other groups are passed over.
                    if (layer.focusedLayer?.groupLayerInfo == layerInfo || layer.focusedLayer == layerInfo) {
                        val sampleWidth = 10
                        val sampleHeight = 10
                        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0)
                        MainThread2.runOnMainThread(
                            GroupHitTask(
                                layerInfo,
                                this@HitAlphaSelect,
                                400,
                                sampleWidth,
                                sampleHeight
                            )
                        )
                        return
                    }
                } else if (layerInfo is TextLayerInfo) {
                        // A text layer is reported as hit as soon as it is reached, with no pixel
                        // test.
                        val sampleWidth = 10
                        val sampleHeight = 10
                        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0)
                        MainThread2.runOnMainThread(
                            TextHitTask(
                                layerInfo,
                                this@HitAlphaSelect,
                                400,
                                sampleWidth,
                                sampleHeight
                            )
                        )
                        return
                } else {
                    val node = layerInfo.layerNode
                    if (node is ImageLayerNode) {
                        var maskFbo = node.maskFbo

                        // Without a mask the layer's own texture framebuffer is sampled instead;
                        // with neither, the layer is skipped.
                        if (maskFbo == null) {
                            maskFbo = node.textureSource?.fboHandle
                        }

                        if (maskFbo != null) {
                            val position = FloatArray(2)
                            position[0] = hitPosition[0]
                            position[1] = hitPosition[1]

                            // The tap is mapped back through the inverse draw matrix so it
                            // addresses pixels in the layer's own framebuffer space.
                            layerInfo.drawMatrixBox.calculateInvertMatrix().mapPoints(position)
                            // 400 bytes is 10 x 10 pixels at 4 RGBA bytes each; this size must
                            // follow sampleWidth and sampleHeight.
                            val pixels = ByteBuffer.allocateDirect(400)
                            val sampleWidth = 10
                            val sampleHeight = 10
                            //读取点击位置附近10x10像素，取最大透明度
                            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, maskFbo!!.fboId)
                            // The read box is centred on the tap: at (50.7, 80.2) it starts at
                            // (45, 75) and spans 10 x 10 pixels.
                            GLES20.glReadPixels(
                                (position[0] - sampleWidth / 2).toInt(),
                                (position[1] - sampleHeight / 2).toInt(),
                                sampleWidth,
                                sampleHeight,
                                GLES20.GL_RGBA,
                                GLES20.GL_UNSIGNED_BYTE,
                                pixels
                            )

                            // array() reads the same bytes glReadPixels filled, so the scan below
                            // sees the sampled pixels.
                            val byteArray = pixels.array()
                            var maxAlpha = 0f
                            for (i in 0 until sampleWidth * sampleHeight) {
                                // Alpha is the fourth byte of each RGBA pixel; the loop keeps the
                                // largest over the box.
                                val alpha = BitmapUtils.unsignedByteToFloat(byteArray[i * 4 + 3])
                                if (alpha > maxAlpha) {
                                    maxAlpha = alpha
                                }
                            }
                            pixels.clear()
                            // A hit needs at least 0.25 alpha somewhere in the box, so nearly
                            // transparent edges pass through to layers below.
                            if (maxAlpha >= 0.25f) {
                                GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0)
                                MainThread2.runOnMainThread(
                                    PixelHitTask(
                                        layerInfo,
                                        this@HitAlphaSelect,
                                        400,
                                        sampleWidth,
                                        sampleHeight
                                    )
                                )
                                return
                            }
                        }
                    }
                }
            }

            // Reached only when no layer hit; the callback gets null so the caller can tell a miss
            // from a hit.
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0)
            MainThread2.runOnMainThread {
                // The callback is dropped if the activity was destroyed before the main thread ran
                // it.
                if (AppTools.isActivityDestroyed(layer.context)) {
                    return@runOnMainThread
                }
                hitTask.invoke(null)
            }
        }
    }

    class TapCanvasMultiSelectAction(
        private val group: GroupLayerInfo,
        private val layer: GestureLayer,
        private val hitPosition: FloatArray
    ): (FocusLayerInfo?) -> Unit {

        /**
         * A hit adds that layer to the multi-selection; a miss inside the group's bounds leaves
         * the selection unchanged.
         */
        override fun invoke(layerInfo: FocusLayerInfo?) {
            if (layerInfo != null) {
                layer.studioViewModel.multiSelectHelper.selectLayer(layerInfo)
            } else if (!group.hitTest(hitPosition)) {
                //不在group范围内,且没有点击到选中的图层,清空选中图层
                layer.studioViewModel.multiSelectHelper.clearSelect()
            }
        }
    }

    class FinishDragAction(
        type: Int,
        stringRes: Int?,
        val focusInfo: FocusLayerInfo,
        val layer: GestureLayer,
        val targetInfo: FocusLayerInfo
    ) : CircleTextMarker(type, null, stringRes) {

        override fun onScaleChanged(curUserScale: Float, targetRelativeScale: Float) {
            layer.studioViewModel.finishDragEvent.value = true
        }
    }

    class LayerClickStatAction(
        type: Int,
        name: String?,
        val focusInfo: FocusLayerInfo,
        val layer: GestureLayer,
        val targetInfo: FocusLayerInfo
    ): CircleTextMarker(type,name) {
        /**
         * Focus points are published only when the handler has some, then the click is logged with
         * a layer type label.
         */
        override fun onScaleChanged(curUserScale: Float, targetRelativeScale: Float) {
            val fs = layer.primaryHandler.getFocusPoints()
            if (fs != null) {
                layer.studioViewModel.focusPointsEvent.value = fs
            }
            //统计埋点
            val layerType = when(focusInfo) {
                is PictureLayerInfo -> "照片"
                is StickerLayerInfo -> "贴纸"
                is DoodleLayerInfo -> "涂鸦笔"
                is TextLayerInfo -> "文字"
                is GroupLayerInfo -> "多图层"
                else -> "其他"
            }
            AnalyticsAgent2.logSingleParamEvent("beauty_layer_clk","type",layerType)
        }
    }
}
