/*
 * Wrinkle smoothing on the CPU. The input FBO is read into a bitmap, a wrinkle mask is detected
 * against the FrameProcessor bitmap, and the cleaner runs with the mask and optional face data
 * before the result is uploaded into the output FBO.
 */
package com.elrovio.studio.effectrender;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import app.ai.image.AiEngineImageUtil;
import com.elrovio.camera.data.FaceDataHolder;
import com.elrovio.camera.data.FrameProcessor;
import com.elrovio.easyeditor.utils.opengl.FboEntity;
import com.elrovio.easyeditor.utils.opengl.TextureHelper;
import com.renvozo.core.processor.WrinkleSmoothProcessor;

public final class WrinkleSmoothEffect extends FboEffect {

    public WrinkleSmoothEffect(int width, int height) {
        super(width, height);
    }

    @Override
    public void applyPass(@NonNull FboEntity srcFBOEntity, @NonNull FboEntity disFBOEntity) {
        FrameProcessor frameProcessor = getComponent(FrameProcessor.class);
        // Needs a FrameProcessor component. Without one, or if readback yields null, the output
        // FBO is not written.
        if(frameProcessor != null) {
            Bitmap oriBitmap = TextureHelper.readBitmap(srcFBOEntity);
            if (oriBitmap != null) {
                Bitmap maskBitmap = AiEngineImageUtil.detectWrinkles(oriBitmap, frameProcessor.getBitmap());
                FaceDataHolder faceDataHolder = getComponent(FaceDataHolder.class);
                WrinkleSmoothProcessor.wrinkleCleanerAuto(oriBitmap, maskBitmap,
                        frameProcessor.getBitmap(), (faceDataHolder != null ? faceDataHolder.getFaceData() : null), 100);
                // oriBitmap itself is uploaded, so the cleaner's result is taken from that bitmap,
                // which is recycled only after the upload.
                TextureHelper.uploadBitmap(oriBitmap, disFBOEntity);
                oriBitmap.recycle();
            }
        }
    }
}
