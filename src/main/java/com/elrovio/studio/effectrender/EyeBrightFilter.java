/*
 * Eye-brightening pass done on the CPU: when face data is attached it reads the source framebuffer
 * into a native bitmap, runs the eye processor with that face's landmarks and inter points at
 * strength 1.0, and uploads the result into this effect's output framebuffer.
 */
package com.elrovio.studio.effectrender;

import androidx.annotation.NonNull;

import com.elrovio.camera.data.FaceDataHolder;
import com.elrovio.easyeditor.utils.opengl.FboEntity;
import com.elrovio.easyeditor.utils.opengl.TextureHelper;
import com.renvozo.core.processor.EyeBrightProcessor;
import com.renvozo.core.types.NativeBitmap;
import com.res.ANRTrace;

/**
 * <p>
 * 美眼Filter
 */
public final class EyeBrightFilter extends FboEffect {
    public EyeBrightFilter(int width, int height) {
        super(width, height);
    }

    @Override
    public void applyPass(@NonNull FboEntity srcFBOEntity, @NonNull FboEntity disFBOEntity) {
        ANRTrace.e(1034);
        FaceDataHolder faceContext = this.getComponent(FaceDataHolder.class);
        // Without face data nothing is uploaded, so the output framebuffer keeps whatever it held
        // before.
        if (faceContext != null) {
            NativeBitmap nativeBitmap = NativeBitmap.createBitmap(TextureHelper.readBitmap(srcFBOEntity));
            EyeBrightProcessor.autoBrightEyeOstu(nativeBitmap, faceContext.getCurrentFaceData(), faceContext.buildInterPoint(), 1.0f);
            TextureHelper.uploadBitmap(nativeBitmap.getImage(), getOutputFbo());
            // The native copy is freed only after its image has been uploaded.
            nativeBitmap.recycle();
        }
        ANRTrace.a(1034);
    }
}
