/*
 * Orientation listener that restyles the confirm cover's text each time the sensor-driven image
 * view reports a new angle.
 */
package com.elrovio.camera.xcamera.cover.confirm

import com.elrovio.beautymain.widget.gesturewidget.GsensorImageView
import com.elrovio.camera.fastcapture.SelfiePhotoData
import com.elrovio.camera.xcamera.bean.FaceFrameData
import com.res.ANRTrace

class ConfirmGsensorListener(private val data: SelfiePhotoData, private val cover: ConfirmCover, private val bean: FaceFrameData?) :
    GsensorImageView.OnOrientationChangeListener {
    override fun onOrientationChanged(angle: Float) {
        ANRTrace.e(8307)
        // The Boolean that isOrientationAllowed returns for the photo's saved screen orientation
        // and the new angle goes straight into setCoverTextStyle.
        cover.setCoverTextStyle(cover.isOrientationAllowed(data.screenOrientation, angle))
        ANRTrace.a(8307)
    }
}
