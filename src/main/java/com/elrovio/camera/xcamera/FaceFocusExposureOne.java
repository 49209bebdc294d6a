package com.elrovio.camera.xcamera;

import android.graphics.RectF;

import com.renvozo.mtlab.beautyplus.utils.FaceDetectUtil;

import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.Lambda;

/**
 * The face exposure's brightness measure: the average brightness of the frame inside the face
 * rectangle, as FaceDetectUtil.calculateAvgBrightness gives it.
 */
final class FaceFocusExposureOne extends Lambda<Integer> implements Function5<byte[], Integer, Integer, Integer, RectF, Integer> {

    /**
     * It holds no state, so one shared instance serves all callers.
     */
    static final FaceFocusExposureOne INSTANCE = new FaceFocusExposureOne();

    private FaceFocusExposureOne() {
        // Kotlin's Lambda takes the arity, here 5 to match the five parameters of Function5.
        super(5);
    }

    @Override
    public Integer invoke(byte[] data, Integer width, Integer height, Integer step, RectF rect) {
        return FaceDetectUtil.calculateAvgBrightness(data, width, height, step, rect);
    }
}
