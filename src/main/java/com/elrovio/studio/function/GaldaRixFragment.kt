package com.elrovio.studio.function

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import app.galdarix.GaldaRixController
import com.elrovio.studio.effect.BaseEffect
import com.elrovio.studio.effect.BitmapEffect
import com.elrovio.studio.effect.DefaultEffect

/**
 * The studio's AI beauty (GaldaRix) function: the picture is sent to the AI beauty service through
 * [GaldaRixController], which shows its own progress and result; confirming keeps the returned
 * picture, and without a result the function is cancelled. Its pro badge is never shown (the
 * controller handles the unlock itself).
 */
class GaldaRixFragment : BaseSubFragment() {

    /**
     * Must stay a BitmapEffect, since the confirmed picture is stored with it.
     */
    private var effect: BitmapEffect = DefaultEffect()

    private var controller: GaldaRixController? = null

    private var resultBitmap: Bitmap? = null

    override val effectResult: BaseEffect
        get() = effect

    override fun restoreEffect(effect: BaseEffect) {
        // Anything but a BitmapEffect throws ClassCastException.
        this.effect = effect as BitmapEffect
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val frame = FrameLayout(mActivity)
        controller = GaldaRixController(this, mActivity, frame, GaldaRixController.BeautyMode.BEAUTY)
        return frame
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only a non-null picture overwrites, so a later empty result keeps the last one.
        controller?.resultData?.observe(viewLifecycleOwner, Observer { result ->
            result?.resultBitmap?.let { resultBitmap = it }
        })
    }

    override fun onPostEnter() {
        // With no current picture nothing is requested, and confirming will cancel.
        val bitmap = studioViewModel.currentBitmap ?: return
        controller?.requestBeauty(bitmap, studioViewModel.detectData.faceDataBox.faceData, null, true)
    }

    override fun onClickConfirm() {
        val bitmap = resultBitmap
        if (bitmap == null) {
            cancelEffect()
        } else {
            confirmEffect(effect, bitmap)
        }
    }

    override fun onDestroyView() {
        // Handlers are cleared and the controller dropped before the view goes, so no result is
        // handled after this.
        controller?.clearHandlers()
        controller = null
        super.onDestroyView()
    }
}
