/*
 * Head scaling pass on MTHeadScale. initRender sets it up, and each render first copies the
 * current FaceDataHolder data into a reused face-data object, then draws with the stored strength.
 */
package com.elrovio.studio.effectrender;

import com.elrovio.camera.data.FaceDataHolder;
import com.elrovio.camera.newrender.renderproxy.RenderProxyBase;
import com.renvozo.core.MTRtEffectFaceData;
import com.renvozo.core.facelift.MTHeadScale;

/**
 * @description  头部缩放效果
 */
public final class HeadScaleEffect extends RenderProxyBase {

    private final MTHeadScale headScale = new MTHeadScale();

    private final MTRtEffectFaceData faceData = new MTRtEffectFaceData();

    /**
     * Defaults to 0 and is passed to drawFrame on every frame.
     */
    private float strength;

    /**
     * With no holder, setFaceData is not called for this frame.
     */
    private void applyFaceParams(FaceDataHolder holder) {
        if(holder != null) {
            holder.applyToEffectData(faceData, false);
            // The face index is applied only when that face exists. With 2 faces, index 1 is set;
            // for index 2, setAssignFaceIndex is not called.
            if(faceData.getFaceCount() > holder.getFaceIndex()) {
                headScale.setAssignFaceIndex(holder.getFaceIndex());
            }
            headScale.setFaceData(faceData);
        }
    }

    @Override
    public void initRender() {
        headScale.init();
        headScale.setHeadScale(1);
        headScale.setGroupfieMode(1);
    }

    @Override
    public void releaseRender() {
        headScale.release();
    }

    @Override
    public int renderToTexture2(int texFboId, int destTexFboId, int srcTexId, int destTexId, int width, int height, boolean isTransparentResult) {
        applyFaceParams(getComponent(FaceDataHolder.class));
        return headScale.drawFrame(srcTexId, destTexId, texFboId, destTexFboId, width, height, strength);
    }

    public final float getStrength() {
        return strength;
    }

    public final void setStrength(final float value) {
        this.strength = value;
    }
}
