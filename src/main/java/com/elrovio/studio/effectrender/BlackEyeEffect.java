/*
 * Removes dark circles on the CPU: the input frame is read back from its FBO into a bitmap,
 * processed with the current face data, and written into the output FBO. With no FaceDataHolder
 * component nothing is written, so the output FBO keeps its previous contents.
 */
package com.elrovio.studio.effectrender;

import androidx.annotation.NonNull;

import com.elrovio.camera.data.FaceDataHolder;
import com.elrovio.easyeditor.utils.opengl.FboEntity;
import com.elrovio.easyeditor.utils.opengl.TextureHelper;
import com.renvozo.core.processor.RemoveBlackEyeProcessor;
import com.renvozo.core.types.NativeBitmap;

/**
 * @description 消除黑眼圈
 */
public final class BlackEyeEffect extends FboEffect {

    public BlackEyeEffect(int width, int height) {
        super(width, height);
    }

    @Override
    public void applyPass(@NonNull FboEntity srcFBOEntity, @NonNull FboEntity disFBOEntity) {
        FaceDataHolder faceDataHolder = getComponent(FaceDataHolder.class);
        if(faceDataHolder != null) {
            NativeBitmap srcBitmap = NativeBitmap.createBitmap(TextureHelper.readBitmap(srcFBOEntity));
            RemoveBlackEyeProcessor.autoRemoveBlackEye(srcBitmap, faceDataHolder.getCurrentFaceData(),
                    faceDataHolder.buildInterPoint(), 1);
            TextureHelper.uploadBitmap(srcBitmap.getImage(), disFBOEntity);
            // The native copy is recycled only after the upload, because uploadBitmap reads its
            // image.
            srcBitmap.recycle();
        }
    }
}
