/*
 * Renders a face effect when a photo holds several faces. Every face except the selected one is
 * rendered into an intermediate FBO (faceFbo), so later edits apply only to the selected face on
 * top of that image. onEditStart creates faceFbo only when the face count is above one.
 * selectFaceIndex then rebuilds it on the GL thread through prepareMultiFaceMidFBO. drawToFbo
 * keeps faceFbo in step with what was drawn. onRenderFinished renders from faceFbo when it exists,
 * and otherwise falls back to the base behaviour. onEditEnd returns faceFbo to the pool.
 */
package com.elrovio.studio.processor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.camera.data.FaceDataHolder;
import com.elrovio.camera.data.FaceInfo;
import com.elrovio.camera.newrender.renderproxy.RenderProxyBase;
import com.elrovio.easyeditor.utils.opengl.FboEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class MultiFaceEffectProcessor<R extends RenderProxyBase> extends RenderProxyProcessor<R> {

    @Nullable
    private FboEntity faceFbo;

    private int faceIndex;

    public MultiFaceEffectProcessor(@NonNull R renderProxy) {
        super(renderProxy);
    }

    /**
     * prepareMultiFaceMidFBO 的默认参数版本：mask 第 1 位取 srcFBOEntity，第 2 位取 faceFbo
     */
    public static void prepareMultiFaceMidFBO$default(MultiFaceEffectProcessor processor, FboEntity fboSrc,
            FboEntity fboDis, int mask, Object marker) {
        if (marker == null) {
            if ((mask & 1) != 0) {
                fboSrc = processor.getSrcFBOEntity();
            }
            if ((mask & 2) != 0) {
                fboDis = processor.faceFbo;
            }
            processor.prepareMultiFaceMidFBO(fboSrc, fboDis);
            return;
        }
        // A non-null marker always ends here, whatever the mask bits are.
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: prepareMultiFaceMidFBO");
    }

    @Override
    public void onEditStart() {
        super.onEditStart();
        // The render proxy needs the face holder before any face-specific render, including the
        // rebuild that selectFaceIndex schedules below.
        getRenderProxy().setComponent(getDetectData().getFaceDataHolder(), FaceDataHolder.class);
        // 多人脸时选中当前人脸，并拷贝一份源图作为中间FBO
        if (getDetectData().getFaceDataHolder().getFaceCount() > 1) {
            faceFbo = getFboPool().copyFbo(getSrcFBOEntity(), "多人脸 onGlResourceInit");
            selectFaceIndex(getDetectData().getFaceDataHolder().getFaceIndex());
        }
    }

    @Override
    public void onEditEnd() {
        super.onEditEnd();
        // faceFbo is null for single-face photos, so the pool release here also runs with null.
        getFboPool().release(faceFbo);
        faceFbo = null;
    }

    @Override
    public void drawToFbo(@NonNull FboEntity fboEntity) {
        super.drawToFbo(fboEntity);
        if (faceFbo != null) {
            // Copies every result drawn into fboEntity over faceFbo, so the intermediate image
            // follows the latest drawing.
            getShader().copyFbo(fboEntity, faceFbo);
        }
    }

    @Override
    public void onRenderFinished(@NonNull FboEntity disFBO) {
        // Nothing is done while isActive2() is true. With faceFbo, the selected face is rendered
        // from the intermediate image into the display FBO, not from disFBO.
        if (!isActive2()) {
            if (faceFbo != null) {
                BaseEffectProcessor.renderToFBO$default(this, faceFbo, getDisFBOEntity(), getRenderProxy(), false, null, 24, null);
            } else {
                super.onRenderFinished(disFBO);
            }
        }
    }

    /**
     * 多人脸时，需要分别给除当前人脸外的每个人设置参数渲染后再叠加起来，
     * 生成中间图
     *
     * @param fboSrc 原始FBO
     * @param fboDis 目标FBO
     */
    public final void prepareMultiFaceMidFBO(@NonNull FboEntity fboSrc, @Nullable FboEntity fboDis) {
        // A null target means single-face mode, so there is nothing to build.
        if (fboDis == null) {
            return;
        }
        getRenderProxy().setComponent(getImageData().getFrameInfo(), FaceInfo.class);
        getRenderProxy().setComponent(getDetectData().getFaceDataHolder(), FaceDataHolder.class);

        // Two pooled FBOs are used as ping-pong buffers: each face render reads from
        // faceFbos[srcIndex] and may write to faceFbos[1 - srcIndex].
        FboEntity[] faceFbos = new FboEntity[2];
        faceFbos[0] = getFboPool().obtainFbo(getImageData().getBitmapWidth(), getImageData().getBitmapHeight(), "MultiFace first");
        faceFbos[1] = getFboPool().obtainFbo(getImageData().getBitmapWidth(), getImageData().getBitmapHeight(), "MultiFace second");

        getShader().copyFbo(fboSrc, faceFbos[0]);
        int srcIndex = 0;
        int currentIndex = getDetectData().getFaceDataHolder().getFaceIndex();
        int faceCount = getDetectData().getFaceDataHolder().getFaceCount();
        // Example with 3 faces and the selected face at 1: faces 0 and 2 are rendered. If both
        // renders return the target texture, srcIndex goes 0 to 1 and back to 0, and the final
        // copy reads faceFbos[0].
        for (int i = 0; i < faceCount; i++) {
            if (currentIndex == i) {
                continue;
            }
            // The holder's face index is moved to the face being rendered, so the proxy's
            // updateFromData sees that face.
            getDetectData().getFaceDataHolder().setFaceIndex(i);
            int textureId;
            int disIndex = 1 - srcIndex;

            applyFaceToRender(getRenderProxy(), i, new FboEntity(faceFbos[srcIndex].textureId, faceFbos[srcIndex].framebufferId, fboSrc.width, fboSrc.height, false));
            getRenderProxy().updateFromData(getImageData().getFrameData());

            textureId = getRenderProxy().renderToTexture2(faceFbos[srcIndex].framebufferId, faceFbos[disIndex].framebufferId,
                    faceFbos[srcIndex].textureId, faceFbos[disIndex].textureId, getImageData().getBitmapWidth(), getImageData().getBitmapHeight(), true);
            // The returned texture shows where the output landed. If it is not the source texture,
            // the result is in the other buffer, so that buffer becomes the next source.
            if (textureId != faceFbos[srcIndex].textureId) {
                srcIndex = disIndex;
            }
        }
        // Restores the selected face, so rendering after this loop targets it again.
        getDetectData().getFaceDataHolder().setFaceIndex(currentIndex);

        // 把最后的效果绘制到disFbo上
        getShader().copyFbo(faceFbos[srcIndex], fboDis);
        // Both pooled buffers are released after the copy, so fboDis is the only place the result
        // remains.
        getFboPool().release(faceFbos[1 - srcIndex]);
        getFboPool().release(faceFbos[srcIndex]);
    }

    public final void selectFaceIndex(int index){
        this.faceIndex = index;
        getDetectData().getFaceDataHolder().setFaceIndex(faceIndex);
        FboEntity tempFboEntity = faceFbo;
        if (tempFboEntity != null) {
            // Captures the faceFbo that exists when the task is scheduled. The rebuild is skipped
            // if isActive2() is true when the task runs on the GL thread.
            runOnGlThread(new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    if (!isActive2()) {
                        prepareMultiFaceMidFBO(getSrcFBOEntity(), tempFboEntity);
                    }
                    return Unit.INSTANCE;
                }
            });
        }
    }

    public abstract void applyFaceToRender(@NonNull R renderProxy, int faceIndex, @NonNull FboEntity faceFbo);

    @Nullable
    public final FboEntity getFaceFbo() {
        return faceFbo;
    }

    public final void setFaceFbo(@Nullable FboEntity faceFbo) {
        this.faceFbo = faceFbo;
    }

    public final int getFaceIndex() {
        return faceIndex;
    }
}
