/*
 * Blurs the faces in each frame. renderToTexture2 reads the FaceDataHolder component stored on the
 * base class, copies it into a reused JNI face-data object and gives that to the blur renderer
 * before drawing. setStarted switches both the started flag and that component's enabled flag. The
 * renderer is built in initRender if the proxy is already started, and otherwise on the first
 * frame after it starts.
 */
package com.elrovio.camera.newrender.renderproxy;

import com.elrovio.camera.data.FaceDataHolder;
import com.renvozo.core.filtergl.facedata.MTFilterFaceDataJNI;
import com.renvozo.render.MTBlurAlongRender;
import com.res.ANRTrace;

/**
 * 利用传入的faceData信息,在对应的脸部渲染模糊.
 */
public class BlurRenderProxy extends RenderProxyBase {
    private MTBlurAlongRender blurRender;
    /**
     * One object is filled and passed on every frame rather than allocated per frame.
     */
    private MTFilterFaceDataJNI faceData = new MTFilterFaceDataJNI();

    private void initBlurRender() {
        ANRTrace.e(40662);
        this.blurRender = new MTBlurAlongRender();
        this.blurRender.init();
        this.blurRender.setBlurType(MTBlurAlongRender.BlurAlongType.Blur_Custom, 0);
        this.blurRender.setEnabled(true);
        ANRTrace.a(40662);
    }

    private void applyFaceData(FaceDataHolder dataHolder) {
        ANRTrace.e(40660);
        if (blurRender != null && dataHolder != null) {
            dataHolder.applyToFilterJni(this.faceData);
            this.blurRender.setFaceData(this.faceData);
        }
        ANRTrace.a(40660);
    }

    @Override
    public void initRender() {
        ANRTrace.e(40661);
        if (this.isStarted()) {
            this.initBlurRender();
        }
        ANRTrace.a(40661);
    }

    @Override
    public void releaseRender() {
        ANRTrace.e(40664);
        ANRTrace.a(40664);
    }

    @Override
    public int renderToTexture2(int srcFboId, int dstFboId, int srcTextureId, int dstTextureId, int width, int height, boolean needTransform) {
        ANRTrace.e(40663);
        if (!this.isStarted()) {
            ANRTrace.a(40663);
            // While stopped, the source texture is returned untouched and no renderer is created.
            return srcTextureId;
        } else {
            if (this.blurRender == null) {
                this.initBlurRender();
            }

            // getComponent returns null when no holder has been set, and applyFaceData then skips
            // setting face data for this frame.
            this.applyFaceData(this.getComponent(FaceDataHolder.class));
            int tex = this.blurRender.renderToTexture(srcFboId, srcTextureId, dstFboId, dstTextureId, width, height);
            ANRTrace.a(40663);
            return tex;
        }
    }

    @Override
    public void setStarted(boolean started) {
        ANRTrace.e(40659);
        super.setStarted(started);
        this.setComponentEnabled(started, FaceDataHolder.class);
        ANRTrace.a(40659);
    }

}
