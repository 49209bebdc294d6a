/*
 * Lets the user change the opacity of the focused layer with a seek bar, showing each change live,
 * then either keeping it or rolling it back. onCreateView saves the layer's starting alpha into
 * effectResult: one entry in values per sub-layer for a group, or scale for any other layer. It
 * also sets the seek bar to match. onViewCreated locks the canvas gesture handler, and every
 * seek-bar change is written straight to the layer's alpha. Confirm and cancel both compare the
 * layer against that saved state, push history or restore it, unlock the handler and exit.
 */
package com.elrovio.studio.function

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.elrovio.beautyplus.databinding.FragmentStudioAutoBinding
import com.elrovio.statistics.AnalyticsAgent2
import com.elrovio.studio.bean.FocusLayerInfo
import com.elrovio.studio.bean.GroupLayerInfo
import com.elrovio.studio.bean.PictureLayerInfo
import com.elrovio.studio.StudioLayoutSizes
import com.elrovio.studio.effect.BaseEffect
import com.elrovio.studio.effect.ScaleEffect
import com.elrovio.util.ViewUtils
import com.elrovio.widget.XSeekBar

/**
 * 图层透明度弹窗
 */
class LayerAlphaFragment : BaseSubFragment() {
    override var topOffset = StudioLayoutSizes.INSTANCE.itemHeight.toFloat()
    private lateinit var mViewBinding: FragmentStudioAutoBinding
    override var effectResult = ScaleEffect()
    /**
     * Backing field for readOnly; it starts as true.
     */
    private var keepAlpha = true//默认只读模式
    override var readOnly: Boolean
        get() = keepAlpha
        set(keepAlpha) {
            this.keepAlpha = keepAlpha
        }
    /**
     * Taken from the layer manager's current focus layer; it stays null if that layer is not a
     * FocusLayerInfo.
     */
    private var focusLayer: FocusLayerInfo? = null//所有的编辑对象都是focus的图层，所以直接使用

    /**
     * Compares live alphas with the saved state. For example, a saved 0.8 with the slider at 50
     * gives 0.5, so the result is true. A group reports true as soon as one sub-layer differs. A
     * null focus layer also reports true.
     */
    private val isAlphaChanged: Boolean
        get() {
            focusLayer?.let {
                if (it is GroupLayerInfo) {
                    it.subLayerInfos.forEachIndexed { index, info ->
                        if (info.first.alpha != effectResult.values[index].toFloat()) {
                            return true
                        }
                    }
                    return false
                } else {
                    return it.alpha != effectResult.scale
                }
            }
            return true
        }

    /**
     * Writes the saved alphas back. For groups it depends on values being in the same order as
     * subLayerInfos, which is how onCreateView appended them.
     */
    private fun restoreAlpha() {
        focusLayer?.let {
            if (it is GroupLayerInfo) {
                it.subLayerInfos.forEachIndexed { index, info ->
                    info.first.alpha = effectResult.values[index].toFloat()
                }
            } else {
                it.alpha = effectResult.scale
            }
        }
    }

    override fun restoreEffect(t: BaseEffect) {
        effectResult = t as ScaleEffect
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        visible = false
        mViewBinding = FragmentStudioAutoBinding.inflate(inflater)
        focusLayer = studioViewModel.layerManager.focusLayerInfo as? FocusLayerInfo
        // A null focus layer is not a GroupLayerInfo, so it falls to the else branch. There scale
        // becomes 1.0 and the bar shows 100.
        focusLayer.let {
            if (it is GroupLayerInfo) {
                it.subLayerInfos.forEachIndexed { index, info ->
                    effectResult.values.add(info.first.alpha)
                }
                // For a group the bar starts from the group's own alpha: 0.6 shows as 60.
                mViewBinding.seekBar.setProgress((it.alpha * 100).toInt())
            } else {
                effectResult.scale = it?.alpha ?: 1.0f
                mViewBinding.seekBar.setProgress((effectResult.scale * 100).toInt())
            }
        }
        mViewBinding.fragment = this
        ViewUtils.gone(mViewBinding.contrast)
        ViewUtils.gone(mViewBinding.preview)
        return mViewBinding.root
    }

    override fun animateIn(view: View?, action: () -> Unit) {
        // Always animates the binding's frameLayout, whatever view is passed in.
        super.animateIn(mViewBinding.frameLayout, action)
    }

    override fun onClickConfirm() {
        AnalyticsAgent2.logSimpleEvent("transparency_yes")
        // Releases the lock taken in onViewCreated, so canvas gestures work again after the dialog
        // closes.
        studioViewModel.canvasContainer.gestureLayer.primaryHandler.locked = false
        //底部点击取消或者滑动使用
        if (focusLayer is PictureLayerInfo) {
            val picLayer = focusLayer as PictureLayerInfo
            // For a picture layer, the saved effect is recorded in its imageResults before the
            // history step is pushed.
            picLayer.imageResults.add(effectResult)
        }
        if (isAlphaChanged) {
            //不滑动则不会产生历史节点
            studioViewModel.pushHistoryStep()
        }
        exit()
    }

    override fun onCancel2() {
        // Unlocks on the cancel path too, matching confirm.
        studioViewModel.canvasContainer.gestureLayer.primaryHandler.locked = false
        if (isAlphaChanged) {//滑动
            // Only when the alpha was moved: the layer node is rebuilt from the restored values
            // and a render is requested.
            restoreAlpha()
            //更新
            focusLayer?.updateLayerNode()
            //请求渲染
            studioViewModel.engine.requestRender(true)
        }
        exit()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Locked while the dialog is open, so dragging the slider cannot also move the layer.
        studioViewModel.canvasContainer.gestureLayer.primaryHandler.locked = true
        mViewBinding.seekBar.addListener(object : XSeekBar.ProgressListener {
            override fun onProgressChanging(progress: Int, fValue: Float, fromUser: Boolean) {
                // Maps progress 0–100 onto alpha 0.0–1.0; for example, 35 becomes 0.35. It changes
                // the focus layer's own alpha only.
                focusLayer?.alpha = progress / 100f
                studioViewModel.engine.requestRender(true)
            }
        })
    }
}
